package unnamed;

public final class TextContentLambda implements qf1 {
    public si0 content;
    public final int index;

    public TextContentLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object unit = y05.a;
        si0 content = this.content;
        switch (this.index) {
            case 0: {
                sf0 composer = (sf0) obj;
                int changed = (Integer) obj2;
                kh1 composerImpl = (kh1) composer;
                if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
                    if (content.a.length() > 0) {
                        composerImpl.X(-1958733026);
                        fs4.b(content.a, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 0x3FFFE);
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
                sf0 composer = (sf0) obj;
                int changed = (Integer) obj2;
                kh1 composerImpl = (kh1) composer;
                if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
                    fs4.b(content.b, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 0x3FFFE);
                } else {
                    composerImpl.R();
                }
                return unit;
            }
        }
    }
}
