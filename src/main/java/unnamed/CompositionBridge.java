package unnamed;

public interface CompositionBridge {
    static Object invokeWithDefaults(CompositionBridge bridge, String name, int index, dn4 continuation) {
        return ((NamedSuspendCall) bridge).b(name, null, index, continuation);
    }
}
