/*
 * Connects a layout node to an optional controller. Measurement and intrinsic sizes go straight to
 * delegate, while attach, detach, draw, reset, pause and resume update the controller when one is
 * set. The attached flag lets attach and detach fire the controller callbacks only on a real
 * change, so repeated calls do nothing. Drawing, reset, pause and resume each replace the
 * controller's state with the result of InputConnectionHelper.copy. Reset and resume also walk the
 * tree with findBounds to supply bounds.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ComposedLayoutNode extends DelegatingNode implements MeasuringNode, DrawingNode, PositionedNode, ResettableNode, ObservingNode, LayoutAwareNode, TraversalNode {
    /**
     * May be null; each hook that reaches it checks for null first and otherwise does nothing.
     */
    public LayoutNodeController controller;
    /**
     * Receives every measure and intrinsic call without a null check, so it must be set before the
     * first layout pass.
     */
    public MeasureDelegate delegate;
    public boolean attached;

    /**
     * The four intrinsic methods pass the scope, measurable and size argument through untouched,
     * so this node adds nothing to intrinsic sizing.
     */
    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int i) {
        return this.delegate.minIntrinsicWidth(scope, measurable, i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int i) {
        return this.delegate.maxIntrinsicHeight(scope, measurable, i);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int i) {
        return this.delegate.minIntrinsicHeight(scope, measurable, i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int i) {
        return this.delegate.maxIntrinsicWidth(scope, measurable, i);
    }

    @Override
    public final MeasureOutcome measure(MeasureContext context, MeasurableItem measurable, long j) {
        return this.delegate.measure(context, measurable, j);
    }

    @Override
    public final void applyConfiguration(NodeConfig config) {
        this.delegate.applyConfiguration(config);
    }

    @Override
    public final void onAttach(TransformContext transformContext) {
        // With this guard, a second onAttach without an onDetach in between does not call
        // onAttached again.
        if (!this.attached) {
            this.attached = true;
            // Read into a local once, so the null check and the call use the same reference.
            LayoutNodeController controller = this.controller;
            if (controller != null) {
                controller.onAttached();
            }
        }
    }

    @Override
    public final void onDetach() {
        if (this.attached) {
            this.attached = false;
            LayoutNodeController controller = this.controller;
            if (controller != null) {
                controller.onDetached();
            }
        }
    }

    @Override
    public final void drawContent(ContentDrawer drawer) {
        // Copies the state with the drawer supplied, clears the tracker's dirty flag, then reports
        // the controller id to the tracker callback if one is set.
        LayoutNodeController controller = this.controller;
        if (controller != null) {
            controller.state = InputConnectionHelper.copy(controller.state, drawer, null, null, 6);
            DrawTracker tracker = controller.tracker;
            long id = controller.id;
            // Cleared before the callback runs, so the callback already sees the tracker as clean.
            tracker.dirty = false;
            LongCallback callback = tracker.callback;
            if (callback != null) {
                callback.invoke(id);
            }
        }
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onReset() {
        LayoutNodeController controller = this.controller;
        if (controller != null) {
            // Bounds are recomputed by a fresh tree walk on every reset and are never cached.
            LayoutBounds bounds = findBounds();
            controller.state = InputConnectionHelper.copy(controller.state, null, null, bounds, 3);
        }
    }

    @Override
    public final void onPause() {
        LayoutNodeController controller = this.controller;
        if (controller != null) {
            // Unlike reset and resume, pause passes null for the bounds in the copy.
            controller.state = InputConnectionHelper.copy(controller.state, null, null, null, 3);
        }
    }

    @Override
    public final void onResume() {
        LayoutNodeController controller = this.controller;
        if (controller != null) {
            LayoutBounds bounds = findBounds();
            controller.state = InputConnectionHelper.copy(controller.state, null, null, bounds, 3);
        }
    }

    /** Walks the node tree from this node and returns the bounds the visitor collected. */
    public final LayoutBounds findBounds() {
        // Each call gets a new holder to collect its result, so separate calls never share a
        // result.
        StateHolder stateHolder = new StateHolder();
        BoundsVisitor visitor = new BoundsVisitor(13);
        visitor.holder = stateHolder;
        visitor.node = this;
        // The fence orders the writes to holder and node before the visitor is handed to the
        // traversal.
        VarHandle.storeStoreFence();
        RangeUtils.traverse(this, visitor);
        return (LayoutBounds) stateHolder.element;
    }
}
