/*
 * Lazy provider whose kind picks the result: kind 0 returns the property descriptor's setter, or a
 * default setter built from that descriptor with SemanticsKeys.NONE when none exists. Any other
 * kind computes a caller for the accessor with false.
 */
package unnamed;

public final class PropertySetterProvider implements NoArgProducer {
    public SetterAccessor accessor;
    public final int kind;

    public PropertySetterProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        PropertyAccessor accessor = this.accessor;
        switch (kind) {
            case 0 -> {
                SetterDescriptor setter = accessor.getProperty().getDescriptor().getSetter();
                return setter == null ? DpUtils.defaultSetter(accessor.getProperty().getDescriptor(), SemanticsKeys.NONE) : setter;
            }
            default -> {
                return AccessorCallers.computeCaller(accessor, false);
            }
        }
    }
}
