// Stand-in for zxing's GeneralAppIdDecoder (package-private in com.google.zxing.oned.rss.expanded.decoders) under the
// name InputConnectionHelper: reads numbers out of an RSS Expanded payload. The (char, int) form is another class
// under the same name: EventBusState's conflated channel with its handler and started flag; copy is the state copy
// of a composed layout node's controller.
package unnamed;

public final class InputConnectionHelper {
    public final Object information;

    public InputConnectionHelper(BitField information) {
        this.information = information;
        this.kind = 0;
    }

    public final int kind;
    public ConnectionHandler handler;
    public kotlinx.coroutines.channels.Channel channel;
    public java.util.concurrent.atomic.AtomicBoolean started;

    public InputConnectionHelper(char unused, int kind) {
        this.information = null;
        this.kind = kind;
    }

    /** The bits pos .. pos + bits - 1 of information as an unsigned number, first bit highest. */
    public static int extractNumber(int pos, int bits, BitField information) {
        int value = 0;
        for (int i = 0; i < bits; i++) {
            if (information.get(pos + i)) {
                value |= 1 << (bits - i - 1);
            }
        }
        return value;
    }

    /**
     * LayoutNodeController's state with [drawer], [position] and [bounds] put in; a set bit of [mask] (1, 2, 4)
     * keeps the old value of that field instead (a data class copy with its defaults).
     */
    public static NodeState copy(NodeState state, ContentDrawer drawer, Object position, LayoutBounds bounds, int mask) {
        return new NodeState((mask & 1) != 0 ? state.drawer : drawer, (mask & 2) != 0 ? state.position : position, (mask & 4) != 0 ? state.bounds : bounds);
    }
}
