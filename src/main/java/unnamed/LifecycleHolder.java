/*
 * Forwards stop and start to the binding's observer. Start is forwarded only while the owner
 * reference still returns an owner.
 */
package unnamed;

public final class LifecycleHolder implements LifecycleAware {
    public LifecycleBinding binding;

    public final void onStop() {
        this.binding.observer.onStop();
    }

    public final void onStart() {
        LifecycleBinding lifecycleBinding = this.binding;
        if ((HostOwner) lifecycleBinding.ownerRef.get() != null) {
            lifecycleBinding.observer.onStart();
        }
    }
}
