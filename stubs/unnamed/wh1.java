// Stand-in for protobuf-lite's GeneratedMessageLite.Builder under its R8 name wh1: the real builder over a di1 message.
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public abstract class wh1 extends GeneratedMessageLite.Builder {
    protected wh1(di1 defaultInstance) {
        super(defaultInstance);
    }
}
