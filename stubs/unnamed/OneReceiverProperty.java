// Stand-in for kotlin.reflect.KProperty1 (its getter under the name OneReceiverPropertyGetter) under the short name OneReceiverProperty.
package unnamed;

import kotlin.reflect.KProperty1;

public interface OneReceiverProperty extends KProperty1 {
    @Override
    OneReceiverPropertyGetter getGetter();
}
