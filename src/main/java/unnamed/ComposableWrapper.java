/*
 * Holds every argument of one ComposableFactory.render call so the call can be rerun as a
 * two-argument function of a Composer and an int. invoke only unboxes the int, derives new flags
 * from the saved changed value, and calls render with the saved values and defaults, returning
 * Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ComposableWrapper extends Lambda implements SuspendFunction2 {
    public final Object content;
    public final Modifier2 modifier;
    public final UnaryFunction onSelection;
    public final ColorSet colors;
    public final String title;
    public final UnaryFunction onNext;
    public final ContentLambda code;
    public final int changed;
    public final int defaults;

    public ComposableWrapper(Object content, Modifier2 modifier, UnaryFunction onSelection, ColorSet colors, String title, UnaryFunction onNext, ContentLambda code, int changed, int defaults) {
        // Arity 2 matches the two parameters of invoke.
        super(2);
        this.content = content;
        this.modifier = modifier;
        this.onSelection = onSelection;
        this.colors = colors;
        this.title = title;
        this.onNext = onNext;
        this.code = code;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer comp = (Composer) p1;
        ((Number) p2).intValue();
        // ORs 1 into the saved flags before updateChangedFlags, so a saved changed of 4 is passed
        // in as 5.
        int f = RecomposeFlags.updateChangedFlags(this.changed | 1);
        int mod = this.defaults;
        ComposableFactory.render(this.content, this.modifier, this.onSelection, this.colors, this.title, this.onNext, this.code, comp, f, mod);
        return Unit.INSTANCE;
    }
}
