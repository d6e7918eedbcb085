// Stand-in for protobuf-lite's Parser under its R8 name od3: the real Parser interface.
package unnamed;

import androidx.datastore.preferences.protobuf.Parser;

public interface od3 extends Parser {
}
