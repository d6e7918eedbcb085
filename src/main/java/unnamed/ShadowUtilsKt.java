/*
 * Two composable helpers with the same restartable shape. Each calls composerImpl.Y with a fixed
 * key, builds change flags for its parameters, and then either emits content or calls R.
 * Afterwards it attaches a restart lambda holding the same arguments to the scope from s(), when
 * there is one. ShadowBox places ShadowBoxContent inside TickBox.c, driven by tick. ShadowPadding
 * passes the modifier through LayoutSizeModifiers.g with shadowRadius and 25 and adds a drawBehind
 * background in the color read from ContentColorLocal.a.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class ShadowUtilsKt {
    public static final float shadowRadius;

    static {
        // 25 * 2 / 2.4142137 evaluates to about 20.71.
        shadowRadius = 25.0F * 2.0F / 2.4142137F;
    }

    public static final void ShadowBox(TickSource tick, Modifier2 modifier, long color, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Y(1776202187);
        // Bit 128 is always set for color. tick adds 4 when f(tick) returns true, otherwise 2, and
        // modifier adds 32 or 16 the same way.
        int dirty = 128 | changed;
        if (composerImpl.f(tick)) {
            dirty |= 4;
        } else {
            dirty |= 2;
        }
        if (composerImpl.f(modifier)) {
            dirty |= 32;
        } else {
            dirty |= 16;
        }
        // The mask keeps bits 0, 1, 4 and 7. With changed=0 and both f calls false, dirty is 146
        // and the second argument is false. With f(tick) true, the masked value is 144 and it is
        // true.
        if (composerImpl.O(dirty & 1, (dirty & 0x93) != 146)) {
            composerImpl.T();
            // When bit 0 of changed is clear or y() returns true, the color argument is replaced
            // by the fixed value below; otherwise the caller's color is kept.
            if ((changed & 1) == 0 || composerImpl.y()) {
                // Both branches clear bits 7 to 9 (0x380), so the color flag is not passed on.
                dirty &= ~0x380;
                // default used when the caller passes no value
                color = 9205357640488583168L;
            } else {
                composerImpl.R();
                dirty &= ~0x380;
            }
            composerImpl.q();
            // With changed=0, tickChanged is 4 when f(tick) returned true and 2 otherwise. Only 4,
            // or the EmptyComposable.a marker from L(), rebuilds the filter lambda.
            int tickChanged = dirty & 14;
            Object filter = composerImpl.L();
            if (tickChanged == 4 || filter == EmptyComposable.a) {
                e0 onFilter = new e0(9);
                filter = onFilter;
                onFilter.f = tick;
                VarHandle.storeStoreFence();
                composerImpl.h0(filter);
            }
            Modifier2 fill = SemanticsModifierKt.b(modifier, false, (UnaryFunction) filter);
            as alignment = AlignmentConstants.X;
            ShadowBoxContent content = new ShadowBoxContent(0);
            content.f = color;
            content.i = fill;
            VarHandle.storeStoreFence();
            // tickChanged | 0x1b0 passes tick's flags with bits 4, 5, 7 and 8 also set.
            TickBox.c(tick, alignment, ComposeRuntime.L(-1653527038, content, composerImpl), composerImpl, tickChanged | 0x1b0);
        } else {
            composerImpl.R();
        }
        RecomposeScopeBase scope = composerImpl.s();
        if (scope != null) {
            ShadowBoxRestart restart = new ShadowBoxRestart();
            restart.e = tick;
            restart.f = modifier;
            // The restart holds color after any default replacement, not the caller's original
            // argument.
            restart.i = color;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final void ShadowPadding(Modifier2 modifier, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Y(694251107);
        // When bit 0 of defaults is set, dirty gets 6 without calling f, and modifier is replaced
        // by SpacingConstants.a in the composing branch.
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else {
            if (composerImpl.f(modifier)) {
                dirty = changed | 4;
            } else {
                dirty = changed | 2;
            }
        }
        // Example: changed=0 with f false gives 2, so the second argument is false. With the
        // defaults bit set, 6 & 3 is also 2.
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            if (modifierDefault != 0) {
                modifier = SpacingConstants.a;
            }
            Modifier2 padded = LayoutSizeModifiers.g(modifier, shadowRadius, 25.0f);
            long color = ((ColorSpace) composerImpl.j(ContentColorLocal.a)).a;
            ShadowPaddingDrawBehind background = new ShadowPaddingDrawBehind(0);
            background.f = color;
            VarHandle.storeStoreFence();
            hf2.j(composerImpl, DrawModifiers.drawBehind(padded, background));
        } else {
            composerImpl.R();
        }
        RecomposeScopeBase scope = composerImpl.s();
        if (scope != null) {
            ShadowPaddingRestart restart = new ShadowPaddingRestart(0);
            // The restart holds the modifier after any default replacement, plus the original
            // defaults bits rather than changed.
            restart.f = modifier;
            restart.i = defaults;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }
}
