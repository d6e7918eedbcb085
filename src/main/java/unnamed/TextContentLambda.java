package unnamed;

public final class TextContentLambda implements JvmFunction2 {
    public TwoTextContent content;
    public final int index;

    public TextContentLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object unit = UnitHolder.a;
        TwoTextContent content = this.content;
        switch (this.index) {
            case 0: {
                ComposerBase composer = (ComposerBase) obj;
                int changed = (Integer) obj2;
                kh1 composerImpl = (kh1) composer;
                if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
                    if (content.a.length() > 0) {
                        composerImpl.X(-1958733026);
                        MaterialText.b(content.a, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 0x3FFFE);
                    } else {
                        composerImpl.X(-591165323);
                    }
                    composerImpl.p(false);
                } else {
                    composerImpl.R();
                }
                return unit;
            }
            default: {
                ComposerBase composer = (ComposerBase) obj;
                int changed = (Integer) obj2;
                kh1 composerImpl = (kh1) composer;
                if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
                    MaterialText.b(content.b, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 0x3FFFE);
                } else {
                    composerImpl.R();
                }
                return unit;
            }
        }
    }
}
