/*
 * Holds one value holder, created once during class initialization from a supplier.
 */
package unnamed;

public abstract class SharedLazy {
    public static final LocalHolder lazyValue = ValueFactories.create(new ValueSupplier(23));
}
