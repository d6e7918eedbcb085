/*
 * A reflective property that sets up two lazily computed values in its constructor: the getter
 * implementation and the underlying member. get and invoke both call through the getter, and
 * getDelegate passes the member to DelegateAccess to read the property's delegate.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.lang.reflect.Member;

public class ReflectiveGetter extends ReflectProperty implements PropertyAccessor {
    public final LazyValue getterLazy;
    public final LazyValue memberLazy;

    public ReflectiveGetter(ReflectContainer owner, String name, Object receiver, PropertySignature signature) {
        super(owner, name, receiver, signature);
        LazyMode mode = LazyMode.PUBLICATION;
        // Each factory receives this property before the fence, so its field is written before the
        // lazy that holds it is published.
        AccessorFactory getterFactory = new AccessorFactory(0);
        getterFactory.property = this;
        VarHandle.storeStoreFence();
        this.getterLazy = KtUtils.lazyOf(mode, getterFactory);
        AccessorFactory memberFactory = new AccessorFactory(1);
        memberFactory.property = this;
        VarHandle.storeStoreFence();
        this.memberLazy = KtUtils.lazyOf(mode, memberFactory);
    }

    @Override
    public final PropertyGetter getGetter() {
        // getGetter and getGetterValue return the same cached getter from getterLazy.
        return (GetterImpl) this.getterLazy.getValue();
    }

    @Override
    public final AccessorImpl getGetterValue() {
        return (GetterImpl) this.getterLazy.getValue();
    }

    @Override
    public final Object get(Object obj) {
        return ((GetterImpl) this.getterLazy.getValue()).call(obj);
    }

    @Override
    public final Object getDelegate(Object obj) {
        return DelegateAccess.resolveDelegate(this, (Member) this.memberLazy.getValue(), obj);
    }

    @Override
    public final Object invoke(Object obj) {
        // Same as get, so calling the property as a function reads its value through the getter.
        return get(obj);
    }
}
