package unnamed;

public final class ContentLambda4 implements JvmFunction2 {
    public boolean modifier;
    public int requiredAlpha;
    public final int index;

    public ContentLambda4(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object unit = UnitHolder.a;
        switch (this.index) {
            case 0: {
                boolean modifier = this.modifier;
                int requiredAlpha = this.requiredAlpha;
                ComposerBase composer = (ComposerBase) obj;
                ((Integer) obj2).intValue();
                RememberComposableLambda.c(modifier, requiredAlpha, composer, hf2.b0(7));
                return unit;
            }
            case 1: {
                boolean modifier = this.modifier;
                int requiredAlpha = this.requiredAlpha;
                ComposerBase composer = (ComposerBase) obj;
                ((Integer) obj2).intValue();
                LayoutNodeVisitor.d(modifier, composer, hf2.b0(requiredAlpha | 1));
                return unit;
            }
            default: {
                boolean modifier = this.modifier;
                int requiredAlpha = this.requiredAlpha;
                ComposerBase composer = (ComposerBase) obj;
                ((Integer) obj2).intValue();
                SnapshotStateKt.g(modifier, composer, hf2.b0(requiredAlpha | 1));
                return unit;
            }
        }
    }
}
