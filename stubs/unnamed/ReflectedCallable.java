// Stand-in for kotlin.reflect.KCallable (what a callable reference reflects to) under the short name ReflectedCallable.
package unnamed;

import kotlin.reflect.KCallable;

public interface ReflectedCallable extends KCallable {
}
