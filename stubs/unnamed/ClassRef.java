// Stand-in for kotlin.reflect.KClass under the name ClassRef.
package unnamed;

import kotlin.reflect.KClass;

public interface ClassRef extends KClass {
}
