/*
 * Adapts a FloatFunction to FloatSupplier by unboxing each call's Number result to float. Equality
 * and hashing go to the wrapped function, so two wrappers of equal functions compare equal.
 */
package unnamed;

public final class FloatFunctionWrapper implements FloatSupplier, DelegateProvider {
    public FloatFunction function;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FloatSupplier && obj instanceof DelegateProvider) {
            FunctionDelegate functionDelegate = ((DelegateProvider) obj).getFunctionDelegate();
            return this.function.equals(functionDelegate);
        }
        return false;
    }

    @Override
    public final FunctionDelegate getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final float invoke() {
        return ((Number) this.function.invoke()).floatValue();
    }
}
