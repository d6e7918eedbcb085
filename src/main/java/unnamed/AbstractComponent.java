/*
 * Abstract base class whose constructor passes null and 0 to sd5; DEFAULT_FLAGS is always 0.
 */
package unnamed;

public abstract class AbstractComponent extends sd5 implements qn1 {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected AbstractComponent() {
        super(null, 0);
    }
}
