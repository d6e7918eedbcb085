package unnamed;

import java.lang.invoke.VarHandle;

public final class SelectionHandler implements SingleArgFunction {
    public TextFieldValue scope;
    public p13 pointerState;
    public LegacyTextFieldState owner;
    public boolean isActive;
    public WindowInfo selection;
    public TextFieldSelectionManager gesture;

    @Override
    public final Object invoke(Object o) {
        LegacyTextFieldState owner = this.owner;
        ComposeMutableState cursorState = owner.o;
        boolean isActive = this.isActive;
        WindowInfo selection = this.selection;
        TextFieldSelectionManager gesture = this.gesture;
        TextFieldValue scope = this.scope;
        p13 pointerState = this.pointerState;
        LayoutCoordinates coordinates = owner.h = (LayoutCoordinates) o;
        TextLayoutResultProxy layout = owner.d();
        if (layout != null) {
            layout.b = coordinates;
        }

        if (isActive) {
            if (owner.a() == TextHandleState.Selection) {
                if ((Boolean) owner.l.getValue() && ((WindowInfoImpl) selection).a()) {
                    gesture.s();
                } else {
                    gesture.m();
                }

                boolean startVisible = PainterResources.x(gesture, true);
                owner.m.setValue(startVisible);
                boolean endVisible = PainterResources.x(gesture, false);
                owner.n.setValue(endVisible);
                cursorState.setValue(ss4.d(scope.b));
            } else if (owner.a() == TextHandleState.Cursor) {
                cursorState.setValue(PainterResources.x(gesture, true));
            }

            p70.D(owner, scope, pointerState);
            TextLayoutResultProxy currentLayout = owner.d();
            if (currentLayout != null) {
                TextInputSession handler = owner.e;
                if (handler != null && owner.b()) {
                    LayoutCoordinates start = currentLayout.b;
                    if (start != null && start.n()) {
                        LayoutCoordinates end = currentLayout.c;
                        if (end != null) {
                            TextLayoutResultStandIn scale = currentLayout.a;
                            h provider = new h(29);
                            provider.f = start;
                            VarHandle.storeStoreFence();
                            LayoutRect startBounds = LayoutCanvasUtils.P(start);
                            LayoutRect endBounds = start.N(end, false);
                            if (BorderColorFactories.u((TextInputSession) handler.a.b.get(), handler)) {
                                handler.b.e(scope, pointerState, scale, provider, startBounds, endBounds);
                            }
                        }
                    }
                }
            }
        }

        return UnitHolder.a;
    }
}
