package unnamed;

import java.io.Serializable;

/**
 * Neutral context: plus returns the other context, minusKey returns this, get finds nothing, and
 * fold returns initial unchanged.
 */
public final class EmptyCoroutineContext implements jm0, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final Object fold(Object initial, qf1 operation) {
        // The getClass calls are null checks, so a null argument throws even though it is not
        // used.
        operation.getClass();
        return initial;
    }

    @Override
    public final hm0 get(im0 key) {
        key.getClass();
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final jm0 minusKey(im0 key) {
        key.getClass();
        return this;
    }

    @Override
    public final jm0 plus(jm0 context) {
        context.getClass();
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
