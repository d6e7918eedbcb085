/*
 * Empty context that acts as a neutral element. fold returns initial without calling operation,
 * get finds nothing, minusKey returns this, and plus returns the other context unchanged. Each
 * method checks its argument with getClass, so a null argument throws NullPointerException.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContextStandIn, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final Object fold(Object initial, JvmFunction2 operation) {
        operation.getClass();
        return initial;
    }

    @Override
    public final CoroutineContextElementStandIn get(CoroutineContextKeyStandIn key) {
        key.getClass();
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final CoroutineContextStandIn minusKey(CoroutineContextKeyStandIn key) {
        key.getClass();
        return this;
    }

    @Override
    public final CoroutineContextStandIn plus(CoroutineContextStandIn context) {
        context.getClass();
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
