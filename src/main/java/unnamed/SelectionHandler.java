package unnamed;

import java.lang.invoke.VarHandle;

public final class SelectionHandler implements ff1 {
    public ur4 scope;
    public p13 pointerState;
    public ie2 owner;
    public boolean isActive;
    public ka5 selection;
    public mr4 gesture;

    @Override
    public final Object invoke(Object o) {
        ie2 owner = this.owner;
        cv2 cursorState = owner.o;
        boolean isActive = this.isActive;
        ka5 selection = this.selection;
        mr4 gesture = this.gesture;
        ur4 scope = this.scope;
        p13 pointerState = this.pointerState;
        a92 coordinates = owner.h = (a92) o;
        js4 layout = owner.d();
        if (layout != null) {
            layout.b = coordinates;
        }

        if (isActive) {
            if (owner.a() == pk1.Selection) {
                if ((Boolean) owner.l.getValue() && ((yd2) selection).a()) {
                    gesture.s();
                } else {
                    gesture.m();
                }

                boolean startVisible = jf5.x(gesture, true);
                owner.m.setValue(startVisible);
                boolean endVisible = jf5.x(gesture, false);
                owner.n.setValue(endVisible);
                cursorState.setValue(ss4.d(scope.b));
            } else if (owner.a() == pk1.Cursor) {
                cursorState.setValue(jf5.x(gesture, true));
            }

            p70.D(owner, scope, pointerState);
            js4 currentLayout = owner.d();
            if (currentLayout != null) {
                cs4 handler = owner.e;
                if (handler != null && owner.b()) {
                    a92 start = currentLayout.b;
                    if (start != null && start.n()) {
                        a92 end = currentLayout.c;
                        if (end != null) {
                            is4 scale = currentLayout.a;
                            h provider = new h(29);
                            provider.f = start;
                            VarHandle.storeStoreFence();
                            vr3 startBounds = l80.P(start);
                            vr3 endBounds = start.N(end, false);
                            if (jv1.u((cs4) handler.a.b.get(), handler)) {
                                handler.b.e(scope, pointerState, scale, provider, startBounds, endBounds);
                            }
                        }
                    }
                }
            }
        }

        return y05.a;
    }
}
