package unnamed;

public final class ContentLambda4 implements qf1 {
    public boolean modifier;
    public int requiredAlpha;
    public final int index;

    public ContentLambda4(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object unit = y05.a;
        switch (this.index) {
            case 0: {
                boolean modifier = this.modifier;
                int requiredAlpha = this.requiredAlpha;
                sf0 composer = (sf0) obj;
                ((Integer) obj2).intValue();
                sk3.c(modifier, requiredAlpha, composer, hf2.b0(7));
                return unit;
            }
            case 1: {
                boolean modifier = this.modifier;
                int requiredAlpha = this.requiredAlpha;
                sf0 composer = (sf0) obj;
                ((Integer) obj2).intValue();
                pt3.d(modifier, composer, hf2.b0(requiredAlpha | 1));
                return unit;
            }
            default: {
                boolean modifier = this.modifier;
                int requiredAlpha = this.requiredAlpha;
                sf0 composer = (sf0) obj;
                ((Integer) obj2).intValue();
                nj2.g(modifier, composer, hf2.b0(requiredAlpha | 1));
                return unit;
            }
        }
    }
}
