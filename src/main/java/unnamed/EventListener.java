package unnamed;

public interface EventListener {
   void onEvent(xo event);
}
