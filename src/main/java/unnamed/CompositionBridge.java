package unnamed;

public interface CompositionBridge {
    static Object invokeWithDefaults(CompositionBridge bridge, String name, int index, dn4 continuation) {
        return ((l82) bridge).b(name, null, index, continuation);
    }
}
