/*
 * Each create call returns a new nu2 constructed with 6.
 */
package unnamed;

public abstract class InstanceFactory {

    static {
        new nu2(0);
    }

    public static final nu2 create() {
        return new nu2(6);
    }
}
