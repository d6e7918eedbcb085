// Stand-in for kotlin.UNINITIALIZED_VALUE (the marker of a lazy value not computed yet) under the name Sentinels.UNINITIALIZED.
package unnamed;

public final class Sentinels {
    public static final Object UNINITIALIZED = kotlin.UNINITIALIZED_VALUE.INSTANCE;

    private Sentinels() {
    }
}
