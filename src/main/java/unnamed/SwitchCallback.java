/*
 * Unary callback whose body is picked by switchField, all built around one supplier. 0 feeds the
 * supplier's number as a float to StyleBuilder.set; 1 to 4 delegate to KtorLambdaBodies.call with
 * a Ktor class, a lambda name, the supplier and the argument; 5 to 7 call the supplier and return
 * UnitHolder.a. 8 and any value outside 0 to 10 return the supplier's result cast to
 * DurationValue, 9 returns it unchanged, and 10 returns it as a boxed Float.
 */
package unnamed;

import android.content.Context;

import io.ktor.server.application.ApplicationCallPipeline;
import io.ktor.server.application.CreatePluginUtilsKt;
import io.ktor.util.collections.ConcurrentMap;
import io.ktor.utils.io.ByteWriteChannelOperationsKt;

public final class SwitchCallback implements UnaryFunction {
    // Selects which callback body invoke runs
    public final int switchField;
    public NoArgProducer supplier;

    public SwitchCallback(int i) {
        this.switchField = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.switchField;
        Object unit = UnitHolder.a;
        NoArgProducer noArgProducer = this.supplier;
        switch (i) {
            case 0:
                ((StyleBuilder) obj).set(((Number) noArgProducer.invoke()).floatValue());
                return unit;
            case 1:
                return KtorLambdaBodies.call(ByteWriteChannelOperationsKt.class, "invokeOnCompletion$lambda$0", noArgProducer, (Throwable) obj);
            case 2:
                return KtorLambdaBodies.call(ConcurrentMap.class, "computeIfAbsent$lambda$0", noArgProducer, obj);
            case 3:
                return KtorLambdaBodies.call(CreatePluginUtilsKt.class, "createRouteScopedPlugin$lambda$0", noArgProducer, (ApplicationCallPipeline) obj);
            case 4:
                return KtorLambdaBodies.call(CreatePluginUtilsKt.class, "createApplicationPlugin$lambda$0", noArgProducer, (ApplicationCallPipeline) obj);
            case 5:
                // The argument is only cast, and a null passes; the supplier runs just for its
                // effect.
                Throwable th = (Throwable) obj;
                noArgProducer.invoke();
                return unit;
            case 6:
                DurationValue durationValue = (DurationValue) obj;
                noArgProducer.invoke();
                return unit;
            case 7:
                ((Context) obj).getClass();
                noArgProducer.invoke();
                return unit;
            case 8:
                RenderContext renderContext = (RenderContext) obj;
                return (DurationValue) noArgProducer.invoke();
            case 9:
                obj.getClass();
                return noArgProducer.invoke();
            case 10:
                ((Float) obj).floatValue();
                return Float.valueOf(((Number) noArgProducer.invoke()).floatValue());
            default:
                RenderContext defaultContext = (RenderContext) obj;
                return (DurationValue) noArgProducer.invoke();
        }
    }
}
