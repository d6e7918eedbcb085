package unnamed;

public final class GraphStoppedState extends ak1 {
  public static final GraphStoppedState INSTANCE;

  static {
    GraphStoppedState state = new GraphStoppedState();
    state.a = "GRAPH_STOPPED";
    INSTANCE = state;
  }
}
