// Stand-in for kotlin.jvm.internal.CallableReference's NO_RECEIVER under the short name CallableReferenceNoReceiver.
package unnamed;

import kotlin.jvm.internal.CallableReference;

public final class CallableReferenceNoReceiver {
    public static final Object NO_RECEIVER = CallableReference.NO_RECEIVER;

    private CallableReferenceNoReceiver() {
    }
}
