/*
 * Draws a label from text and modifier, using the composition context passed as the first
 * argument. Id 0 draws through SelectionUtils.drawText with changed-flags 49, and any other id
 * through StringResources.drawLabel with flags 7. The second argument is cast to Integer and
 * unboxed, so a value of another type fails, but its number is otherwise unused. Both branches
 * return Unit.
 */
package unnamed;

public final class ScopedAction implements Lambda2 {
    public String text;
    public Modifier2 modifier;
    public final int id;

    public ScopedAction(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object parameter1, Object parameter2) {
        int id = this.id;
        Object action = UnitValue.INSTANCE;
        switch (id) {
            // default is written first but still covers only ids other than 0.
            default: {
                String idString = this.text;
                Modifier2 color = this.modifier;
                ComposeContext state = (ComposeContext) parameter1;
                ((Integer) parameter2).intValue();
                StringResources.drawLabel(idString, color, state, SpecialBoxingInlineUtilities.changedFlags(7));
                return action;
            }
            case 0: {
                String label = this.text;
                Modifier2 mod = this.modifier;
                ComposeContext context = (ComposeContext) parameter1;
                ((Integer) parameter2).intValue();
                SelectionUtils.drawText(label, mod, context, SpecialBoxingInlineUtilities.changedFlags(49));
                return action;
            }
        }
    }
}
