// Stand-in for kotlin.reflect.KCallable (called with call(args)) under the short name ot3.
package unnamed;

import kotlin.reflect.KCallable;

public interface ot3 extends KCallable {
}
