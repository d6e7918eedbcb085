// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under the name ValueRef; value is a second name for its element.
package unnamed

import kotlin.jvm.internal.Ref

typealias ValueRef = Ref.ObjectRef<Any?>

var Ref.ObjectRef<Any?>.value: Any?
    get() = element
    set(value) {
        element = value
    }
