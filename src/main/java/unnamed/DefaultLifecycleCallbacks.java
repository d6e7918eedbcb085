package unnamed;

/**
 * Empty defaults let implementers override only the lifecycle events they need.
 */
public interface DefaultLifecycleCallbacks extends Observer {

    default void onResume(Owner owner) {}

    default void onStart(Owner owner) {}

    default void onStop(Owner owner) {}
}
