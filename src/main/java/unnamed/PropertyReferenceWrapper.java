package unnamed;

public class PropertyReferenceWrapper extends PropertyReference1Base implements OneReceiverProperty {
    public PropertyReferenceWrapper(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    public PropertyReferenceWrapper(Class owner, String name, String signature, int flags) {
        super(CallableReferenceNoReceiver.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        return ReflectionFactory.a.h(this);
    }

    @Override
    public Object get(Object receiver) {
        OneReceiverPropertyGetter getter = this.getGetter();
        return ((ReflectCallable) getter).call(new Object[]{receiver});
    }

    @Override
    public final OneReceiverPropertyGetter getGetter() {
        return ((OneReceiverProperty) this.getReflected()).getGetter();
    }

    @Override
    public final Object getDelegate(Object receiver) {
        return ((OneReceiverProperty) this.getReflected()).getDelegate(receiver);
    }

    @Override
    public final Object invoke(Object receiver) {
        return this.get(receiver);
    }
}
