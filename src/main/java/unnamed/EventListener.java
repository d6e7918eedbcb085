package unnamed;

public interface EventListener {
   void onEvent(ListenerEvent event);
}
