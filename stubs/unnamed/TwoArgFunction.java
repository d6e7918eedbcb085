// Stand-in for kotlin.jvm.functions.Function2 under the name TwoArgFunction, raw as compiled callable references implement it.
package unnamed;

import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public interface TwoArgFunction extends Function2 {
}
