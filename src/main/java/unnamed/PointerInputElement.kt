/*
 * Builds and updates a PointerInputNode from two keys and a handler, resetting the node's pointer
 * handling when a key or the handler's class changes.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

class PointerInputElement(
    key1: Any?,
    key2: Any?,
    handler: PointerInputEventHandler,
    mask: Int,
) : NodeElement<ModifierNode>() {

    @JvmField val key1: Any? = key1

    // bit 2 of the mask drops the second key
    @JvmField val key2: Any? = if ((mask and 2) != 0) null else key2

    @JvmField val handler: PointerInputEventHandler = handler

    override fun create(): ElementNode = PointerInputNode(key1, key2, handler)

    override fun update(element: ElementNode) {
        val node = element as PointerInputNode
        val keyChanged = node.key1 != key1
        node.key1 = key1

        val keyChangedBeforeInvalidation = if (node.key2 == key2) {
            keyChanged
        } else {
            true
        }
        node.key2 = key2

        // Example: unchanged keys with a handler of a new class reset the node; a new instance of
        // the same class with unchanged keys is swapped in without a reset.
        val classChanged = if (node.pointerHandler!!::class == handler::class) {
            keyChangedBeforeInvalidation
        } else {
            true
        }

        if (classChanged) node.onReset()
        node.pointerHandler = handler
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointerInputElement) return false
        // Keys match by equals, the handler only by identity.
        return key1 == other.key1 && key2 == other.key2 && handler === other.handler
    }

    override fun hashCode(): Int {
        var result = (key1?.hashCode() ?: 0) * 31
        result = (result + (key2?.hashCode() ?: 0)) * 961
        return handler.hashCode() + result
    }
}
