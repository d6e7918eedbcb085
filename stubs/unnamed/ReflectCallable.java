// Stand-in for kotlin.reflect.KCallable (called with call(args)) under the short name ReflectCallable.
package unnamed;

import kotlin.reflect.KCallable;

public interface ReflectCallable extends KCallable {
}
