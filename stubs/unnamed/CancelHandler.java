// Stand-in for kotlinx.coroutines' CancelHandler: given to invokeOnCancellation, it runs onCancelled with the cause.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class CancelHandler implements Function1<Throwable, Unit> {
    /** Makes a later cancellation do nothing. */
    public abstract void reset();

    public abstract void onCancelled(Throwable e);

    @Override
    public final Unit invoke(Throwable cause) {
        onCancelled(cause);
        return Unit.INSTANCE;
    }
}
