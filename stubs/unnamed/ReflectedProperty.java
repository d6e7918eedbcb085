// Stand-in for kotlin-reflect's KProperty1Impl and its getter under the names the first commit casts them to (OneReceiverProperty /
// ReflectedCallable, OneReceiverPropertyGetter / ReflectCallable): each hands every call on to the real kotlin-reflect object.
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.reflect.KParameter;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty1;
import kotlin.reflect.KType;
import kotlin.reflect.KVisibility;

/**
 * Wraps a kotlin-reflect one-receiver property and hands every call on to it; equals and hashCode
 * are not overridden, so two wrappers of one property compare unequal, unlike kotlin-reflect's
 * property, which compares by owner, name, signature and bound receiver.
 */
public final class ReflectedProperty implements OneReceiverProperty, ReflectedCallable {
    private final KProperty1 property;

    public ReflectedProperty(KProperty1 property) {
        this.property = property;
    }

    @Override
    public Object get(Object receiver) {
        return property.get(receiver);
    }

    @Override
    public Object getDelegate(Object receiver) {
        return property.getDelegate(receiver);
    }

    @Override
    public OneReceiverPropertyGetter getGetter() {
        // A new wrapper is made on each call, whereas kotlin-reflect gives the same getter object
        // each time.
        return new Getter(property.getGetter());
    }

    @Override
    public Object invoke(Object receiver) {
        return property.invoke(receiver);
    }

    @Override
    public boolean isLateinit() {
        return property.isLateinit();
    }

    @Override
    public boolean isConst() {
        return property.isConst();
    }

    @Override
    public String getName() {
        return property.getName();
    }

    @Override
    public List<KParameter> getParameters() {
        return property.getParameters();
    }

    @Override
    public KType getReturnType() {
        return property.getReturnType();
    }

    @Override
    public List getTypeParameters() {
        return property.getTypeParameters();
    }

    @Override
    public Object call(Object... args) {
        return property.call(args);
    }

    @Override
    public Object callBy(Map args) {
        return property.callBy(args);
    }

    @Override
    public KVisibility getVisibility() {
        return property.getVisibility();
    }

    @Override
    public boolean isFinal() {
        return property.isFinal();
    }

    @Override
    public boolean isOpen() {
        return property.isOpen();
    }

    @Override
    public boolean isAbstract() {
        return property.isAbstract();
    }

    @Override
    public boolean isSuspend() {
        return property.isSuspend();
    }

    @Override
    public List getAnnotations() {
        return property.getAnnotations();
    }

    @Override
    public String toString() {
        return property.toString();
    }

    /** The property's getter. */
    public static final class Getter implements OneReceiverPropertyGetter {
        private final KProperty1.Getter getter;

        Getter(KProperty1.Getter getter) {
            this.getter = getter;
        }

        @Override
        public KProperty getProperty() {
            // Gives the kotlin-reflect property rather than the wrapper this getter came from,
            // unlike kotlin-reflect, where a getter gives back its own property.
            return getter.getProperty();
        }

        @Override
        public Object invoke(Object receiver) {
            return getter.invoke(receiver);
        }

        @Override
        public boolean isInline() {
            return getter.isInline();
        }

        @Override
        public boolean isExternal() {
            return getter.isExternal();
        }

        @Override
        public boolean isOperator() {
            return getter.isOperator();
        }

        @Override
        public boolean isInfix() {
            return getter.isInfix();
        }

        @Override
        public String getName() {
            return getter.getName();
        }

        @Override
        public List<KParameter> getParameters() {
            return getter.getParameters();
        }

        @Override
        public KType getReturnType() {
            return getter.getReturnType();
        }

        @Override
        public List getTypeParameters() {
            return getter.getTypeParameters();
        }

        @Override
        public Object call(Object... args) {
            return getter.call(args);
        }

        @Override
        public Object callBy(Map args) {
            return getter.callBy(args);
        }

        @Override
        public KVisibility getVisibility() {
            return getter.getVisibility();
        }

        @Override
        public boolean isFinal() {
            return getter.isFinal();
        }

        @Override
        public boolean isOpen() {
            return getter.isOpen();
        }

        @Override
        public boolean isAbstract() {
            return getter.isAbstract();
        }

        @Override
        public boolean isSuspend() {
            return getter.isSuspend();
        }

        @Override
        public List getAnnotations() {
            return getter.getAnnotations();
        }

        @Override
        public String toString() {
            return getter.toString();
        }
    }
}
