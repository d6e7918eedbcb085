package unnamed;

public final class Defaults2 {
  public static final e63 DEFAULT_SPEC = new e63(14);
}
