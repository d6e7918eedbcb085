/*
 * Holds the default ShizukuMode constant, which is set to SHIZUKU.
 */
package unnamed;

public abstract class ShizukuConfig {
    public static final ShizukuMode DEFAULT_MODE = ShizukuMode.SHIZUKU;
}
