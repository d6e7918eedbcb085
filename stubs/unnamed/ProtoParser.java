// Stand-in for protobuf-lite's Parser: the real Parser interface.
package unnamed;

import androidx.datastore.preferences.protobuf.Parser;

public interface ProtoParser extends Parser {
}
