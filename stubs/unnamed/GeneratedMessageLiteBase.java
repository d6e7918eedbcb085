// Stand-in for protobuf-lite's GeneratedMessageLite: the real one (androidx.datastore.preferences.protobuf)
// with its dynamicMethod reached through c(ordinal + 1) and its protected helpers under the R8 names the messages call.
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.MessageLite;

public abstract class GeneratedMessageLiteBase extends GeneratedMessageLite {
    // dynamicMethod for GeneratedMessageLite.MethodToInvoke ordinal i - 1
    public abstract Object c(int i);

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        return c(method.ordinal() + 1);
    }

    // newMessageInfo
    public static Object i(MessageLite defaultInstance, String info, Object[] objects) {
        return newMessageInfo(defaultInstance, info, objects);
    }

    // registerDefaultInstance
    public static void k(Class type, GeneratedMessageLiteBase defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    // isInitialized(message, shouldMemoize)
    public static boolean f(GeneratedMessageLiteBase message, boolean shouldMemoize) {
        return isInitialized(message, shouldMemoize);
    }

    // newMutableInstance
    public final GeneratedMessageLiteBase j() {
        return (GeneratedMessageLiteBase) dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
    }

    final void freeze() {
        makeImmutable();
    }
}
