/*
 * Drawer that draws nothing. draw ignores every argument except controller, on which it calls
 * k(0). DEFAULT is built with 0, 0 and 3.
 */
package unnamed;

public final class EmptyDrawer extends ThreeIntDrawerBase {
    public static final EmptyDrawer DEFAULT = new EmptyDrawer(0, 0, 3);

    public EmptyDrawer(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void draw(CodedInputStreamReader canvas, DrawerScrollState scrollState, DrawerController controller, tu3 accessor, h43 onCommit) {
        controller.k(0);
    }
}
