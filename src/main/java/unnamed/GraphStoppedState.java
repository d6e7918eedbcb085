package unnamed;

/**
 * Singleton state whose a field is set to "GRAPH_STOPPED" once, during class initialization.
 */
public final class GraphStoppedState extends CameraGraphState {
  public static final GraphStoppedState INSTANCE;

  static {
    GraphStoppedState state = new GraphStoppedState();
    state.a = "GRAPH_STOPPED";
    INSTANCE = state;
  }
}
