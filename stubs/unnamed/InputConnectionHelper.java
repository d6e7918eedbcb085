// Stand-in for zxing's GeneralAppIdDecoder (package-private in com.google.zxing.oned.rss.expanded.decoders) under the
// name InputConnectionHelper: reads numbers out of an RSS Expanded payload. The (char, int) form is another class
// under the same name: EventBusState's conflated channel with its handler and started flag.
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
}
