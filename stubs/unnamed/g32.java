// Stand-in for kotlin.reflect.KProperty1 (its getter under the name f32) under the short name g32.
package unnamed;

import kotlin.reflect.KProperty1;

public interface g32 extends KProperty1 {
    @Override
    f32 getGetter();
}
