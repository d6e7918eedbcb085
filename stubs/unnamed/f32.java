// Stand-in for kotlin.reflect.KProperty1.Getter under the short name f32.
package unnamed;

import kotlin.reflect.KProperty1;

public interface f32 extends KProperty1.Getter, ot3 {
}
