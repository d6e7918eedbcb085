/*
 * Supplier whose every switchField branch returns type, so the result depends only on that field,
 * which is null until set.
 */
package unnamed;

import java.lang.reflect.Type;

public final class TypeSupplier implements NoArgProducer {
    public final int switchField;
    public Type type;

    public TypeSupplier(int i) {
        this.switchField = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switchField) {
            case 0:
                return this.type;
            case 1:
                return this.type;
            case 2:
                return this.type;
            default:
                return this.type;
        }
    }
}
