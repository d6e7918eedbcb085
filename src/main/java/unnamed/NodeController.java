/*
 * Links a node to an Emitter host. Events go through the host's invalidate, detach releases the
 * host and drops every reference, and one bit of flags serves as a dirty marker. isAttached needs
 * both a host and a valid binding.
 */
package unnamed;

public final class NodeController {
    public Emitter host;
    public TrackedInstances target;
    public DerivedValues source;
    public SuspendFunction2 handler;
    public int flags;
    public AnchorHandle binding;
    public int mode;

    public NodeController(Emitter host) {
        this.host = host;
    }

    public final boolean isAttached() {
        AnchorHandle observeHandler;
        Emitter emitter = host;
        return (emitter == null || (observeHandler = binding) == null || !observeHandler.isValid()) ? false : true;
    }

    public final InvalidationResult dispatchEvent(Object event) {
        Emitter emitter = host;
        if (emitter != null) {
            InvalidationResult willNexteFocus = emitter.invalidate(this, event);
            if (willNexteFocus != null) {
                return willNexteFocus;
            }
        }
        // IGNORED covers both a detached controller (host null) and a host that returns null.
        return InvalidationResult.IGNORED;
    }

    public final void detach() {
        Emitter model = host;
        if (model != null) {
            model.released = true;
            // The host is marked released and emptied before the references are cleared; a second
            // detach finds host null and only re-clears the fields.
            model.changes.clear();
        }
        host = null;
        target = null;
        source = null;
        handler = null;
    }

    public final void setDirtyFlag(boolean dirty) {
        // Bit value 32 is the dirty bit and -33 is its complement, so other bits survive: flags
        // 0x25 cleared becomes 0x05.
        flags = dirty ? flags | 32 : flags & -33;
    }

    public final void setHandler(SuspendFunction2 handler) {
        this.handler = handler;
    }
}
