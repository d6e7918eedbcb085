/*
 * Lifecycle observer whose resume, start and stop callbacks default to no-ops, so implementers
 * override only those they need.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface DefaultLifecycleCallbacks extends LifecycleObserver {

    default void onResume(LifecycleOwner owner) {}

    default void onStart(LifecycleOwner owner) {}

    default void onStop(LifecycleOwner owner) {}
}
