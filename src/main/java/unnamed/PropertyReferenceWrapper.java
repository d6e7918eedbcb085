package unnamed;

public class PropertyReferenceWrapper extends tl3 implements g32 {
    public PropertyReferenceWrapper(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    public PropertyReferenceWrapper(Class owner, String name, String signature, int flags) {
        super(vx.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public final l12 computeReflected() {
        return zt3.a.h(this);
    }

    @Override
    public Object get(Object receiver) {
        f32 getter = this.getGetter();
        return ((ot3) getter).call(new Object[]{receiver});
    }

    @Override
    public final f32 getGetter() {
        return ((g32) this.getReflected()).getGetter();
    }

    @Override
    public final Object getDelegate(Object receiver) {
        return ((g32) this.getReflected()).getDelegate(receiver);
    }

    @Override
    public final Object invoke(Object receiver) {
        return this.get(receiver);
    }
}
