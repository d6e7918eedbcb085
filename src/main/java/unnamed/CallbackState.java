/*
 * Plain mutable holder for a completion flag, an atomic result reference and a listener.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackState {
    public boolean isDone;
    public AtomicReference resultRef;
    public Listener2 listener;
}
