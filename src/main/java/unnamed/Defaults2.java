package unnamed;

/**
 * Holds one shared SurfaceConfigFactory, built once with argument 14.
 */
public final class Defaults2 {
  public static final SurfaceConfigFactory DEFAULT_SPEC = new SurfaceConfigFactory(14);
}
