package unnamed;

/**
 * Kind 0 reads the spec through .a.a and kind 1 through .a.d. Any other kind places a layout
 * instead.
 */
public final class TransitionPropertyLambda extends p82 implements ff1 {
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
                aw4 segment = (aw4) obj;
                k41 preEnter = k41.PreEnter;
                k41 visible = k41.Visible;
                w91 spec;
                // Only PreEnter to Visible uses enter's spec, and only Visible to PostExit uses
                // exit's. Every other segment, and any null along the chain, falls back to v41.b.
                if (segment.b(preEnter, visible)) {
                    // For kinds 0 and 1, enter must be an a51 and exit a w61.
                    o71 fade = ((a51) enter).a.a;
                    if (fade != null) {
                        spec = fade.b;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = v41.b;
                } else if (segment.b(visible, k41.PostExit)) {
                    o71 fade = ((w61) exit).a.a;
                    if (fade != null) {
                        spec = fade.b;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = v41.b;
                } else {
                    spec = v41.b;
                }
                return spec;
            }
            case 1: {
                aw4 segment = (aw4) obj;
                k41 preEnter = k41.PreEnter;
                k41 visible = k41.Visible;
                w91 spec;
                if (segment.b(preEnter, visible)) {
                    o14 scale = ((a51) enter).a.d;
                    if (scale != null) {
                        spec = scale.c;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = v41.b;
                } else if (segment.b(visible, k41.PostExit)) {
                    o14 scale = ((w61) exit).a.d;
                    if (scale != null) {
                        spec = scale.c;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = v41.b;
                } else {
                    spec = v41.b;
                }
                return spec;
            }
            default: {
                xf3 scope = (xf3) obj;
                // In this branch the roles are swapped: exit holds the hd5 and enter holds the
                // yf3.
                hd5 modifier = (hd5) exit;
                yf3 placeable = (yf3) enter;
                float zIndex = modifier.j0;
                scope.f(placeable);
                // Places the yf3 at offset zero, using the modifier's j0 as the z index.
                placeable.g0(pt1.d(0L, placeable.X), zIndex, null);
                return y05.a;
            }
        }
    }
}
