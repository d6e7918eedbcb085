/*
 * Lambda whose behavior is picked by kind. Kinds 0 and 1 map a transition segment to an
 * AnimationSpec, taken from the fade settings (kind 0) or the scale settings (kind 1) of the enter
 * or exit transition. When no spec is found, they return EnterExitTransitions.b. Any other kind
 * places a Placeable at the z index stored on a ZIndexModifierNode and returns UnitHolder.a. The
 * two Object fields are cast to different types depending on kind.
 */
package unnamed;

public final class TransitionPropertyLambda extends ArityLambda implements SingleArgFunction {
    /**
     * kind is fixed at construction. Any value other than 0 or 1 takes the placement branch, which
     * casts the fields to ZIndexModifierNode and Placeable.
     */
    public final int kind;
    public final Object enterTransition;
    public final Object exitTransition;

    public TransitionPropertyLambda(int kind, Object enterTransition, Object exitTransition) {
        super(1);
        this.kind = kind;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object enter = this.enterTransition;
        Object exit = this.exitTransition;
        switch (kind) {
            case 0: {
                AnimatedContentTransitionScope segment = (AnimatedContentTransitionScope) obj;
                EnterExitState preEnter = EnterExitState.PreEnter;
                EnterExitState visible = EnterExitState.Visible;
                AnimationSpec spec;
                // Only PreEnter to Visible uses enter's spec, and only Visible to PostExit uses
                // exit's. Every other segment, and any null along the chain, falls back to EnterExitTransitions.b.
                if (segment.b(preEnter, visible)) {
                    // For kinds 0 and 1, enter must be an EnterTransition and exit a ExitTransition.
                    TransitionFade fade = ((EnterTransition) enter).a.a;
                    if (fade != null) {
                        spec = fade.b;
                        // A null fade and a fade whose b is null both fall through to the default.
                        // For example, a PreEnter to Visible segment whose enter transition has no
                        // fade returns EnterExitTransitions.b.
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = EnterExitTransitions.b;
                } else if (segment.b(visible, EnterExitState.PostExit)) {
                    TransitionFade fade = ((ExitTransition) exit).a.a;
                    if (fade != null) {
                        spec = fade.b;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = EnterExitTransitions.b;
                } else {
                    spec = EnterExitTransitions.b;
                }
                return spec;
            }
            case 1: {
                AnimatedContentTransitionScope segment = (AnimatedContentTransitionScope) obj;
                EnterExitState preEnter = EnterExitState.PreEnter;
                EnterExitState visible = EnterExitState.Visible;
                AnimationSpec spec;
                // Same segment selection and fallback as kind 0, but it reads the scale settings
                // at a.d and their c spec instead of the fade at a.a.
                if (segment.b(preEnter, visible)) {
                    TransitionScale scale = ((EnterTransition) enter).a.d;
                    if (scale != null) {
                        spec = scale.c;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = EnterExitTransitions.b;
                } else if (segment.b(visible, EnterExitState.PostExit)) {
                    TransitionScale scale = ((ExitTransition) exit).a.d;
                    if (scale != null) {
                        spec = scale.c;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = EnterExitTransitions.b;
                } else {
                    spec = EnterExitTransitions.b;
                }
                return spec;
            }
            default: {
                LayoutPlacementScope scope = (LayoutPlacementScope) obj;
                // In this branch the roles are swapped: exit holds the ZIndexModifierNode and enter holds the
                // Placeable.
                ZIndexModifierNode modifier = (ZIndexModifierNode) exit;
                Placeable placeable = (Placeable) enter;
                // modifier.j0 is read once before placement, so the z index used is the value at
                // the moment of this call.
                float zIndex = modifier.j0;
                // The placeable is first passed to scope.f and only then placed through g0.
                scope.f(placeable);
                // Places the Placeable at offset zero, using the modifier's j0 as the z index.
                placeable.g0(IntOffsetMath.d(0L, placeable.X), zIndex, null);
                return UnitHolder.a;
            }
        }
    }
}
