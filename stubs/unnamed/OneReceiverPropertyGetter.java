// Stand-in for kotlin.reflect.KProperty1.Getter under the short name OneReceiverPropertyGetter.
package unnamed;

import kotlin.reflect.KProperty1;

public interface OneReceiverPropertyGetter extends KProperty1.Getter, ReflectCallable {
}
