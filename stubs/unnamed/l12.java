// Stand-in for kotlin.reflect.KCallable (what a callable reference reflects to) under the short name l12.
package unnamed;

import kotlin.reflect.KCallable;

public interface l12 extends KCallable {
}
