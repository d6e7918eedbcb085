/*
 * Carries a text field's semantics inputs as a modifier element and copies them onto a
 * TextFieldSemanticsNode. equals compares state and manager by identity, imeOptions and
 * focusRequester through areEqual, and the rest with ==. Both create and update copy every field
 * to the node and register a TextHolderNode, which points at the node, as the manager's listener.
 * update re-registers only when the manager instance changes, and invalidates semantics on some
 * input changes.
 */
package unnamed

import java.lang.invoke.VarHandle

class TextFieldSemanticsModifier : ModifierElement() {
    var transformedText: TransformedTextValue? = null
    var value: FieldValue? = null
    var state: Label? = null
    var enabled: Boolean = false
    var offsetMapping: Block? = null
    var manager: TextHolder? = null
    var imeOptions: ImeSettings? = null
    var focusRequester: FocusHandle? = null

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is TextFieldSemanticsModifier) {
                // The !! checks throw when this element's fields are unset, so equals expects
                // fully filled elements.
                if (this.transformedText!! == other.transformedText && this.value!! == other.value) {
                    if (this.state !== other.state) {
                        return false
                    }
                    if (this.enabled == other.enabled && this.offsetMapping!! == other.offsetMapping) {
                        if (this.manager !== other.manager) {
                            return false
                        }
                        if (CommonUtils.areEqual(this.imeOptions, other.imeOptions) && CommonUtils.areEqual(this.focusRequester, other.focusRequester)) {
                            return true
                        }
                    }
                }
            }
            return false
        }
        return true
    }

    /**
     * Every field must be non-null here, because each one is dereferenced with !!.
     */
    override fun hashCode(): Int {
        var result = transformedText!!.hashCode() * 31
        result = (value!!.hashCode() + result) * 31
        result = HashUtils.combine(
            HashUtils.combine(HashUtils.combine((state!!.hashCode() + result) * 31, 31, false), 31, enabled),
            31,
            false
        )
        result = (offsetMapping!!.hashCode() + result) * 31
        result = (manager!!.hashCode() + result) * 31
        result = (imeOptions!!.hashCode() + result) * 31
        return focusRequester!!.hashCode() + result
    }

    override fun toString(): String {
        // readOnly and isPassword are printed as fixed false values, not read from fields.
        return "CoreTextFieldSemanticsModifier(transformedText=" + transformedText + ", value=" + value + ", state=" + state +
            ", readOnly=false, enabled=" + enabled + ", isPassword=false, offsetMapping=" + offsetMapping + ", manager=" + manager +
            ", imeOptions=" + imeOptions + ", focusRequester=" + focusRequester + ")"
    }

    override fun create(): ModifierNode {
        val node = TextFieldSemanticsNode().also {
            it.transformedText = this.transformedText
            it.value = this.value
            it.state = this.state
            it.enabled = this.enabled
            it.offsetMapping = this.offsetMapping
            it.manager = this.manager
            it.imeOptions = this.imeOptions
            it.focusRequester = this.focusRequester
        }
        val holder = TextHolderNode(4)
        holder.node = node
        // The fence orders the write of holder.node before the holder becomes reachable as the
        // manager's listener, so the listener never sees a null node.
        VarHandle.storeStoreFence()
        this.manager!!.listener = holder
        return node
    }

    override fun update(node: ModifierNode) {
        (node as TextFieldSemanticsNode).let { semanticsNode ->
            val enabled = this.enabled
            val imeOptions = this.imeOptions
            val manager = this.manager
            // The old values are read before the copy below, so the checks after it can compare
            // new against old.
            val oldEnabled = semanticsNode.enabled
            val oldImeOptions = semanticsNode.imeOptions
            val oldTextFieldManager = semanticsNode.manager
            semanticsNode.transformedText = this.transformedText
            semanticsNode.value = this.value
            semanticsNode.state = this.state
            semanticsNode.enabled = enabled
            semanticsNode.offsetMapping = this.offsetMapping
            semanticsNode.manager = manager
            semanticsNode.imeOptions = imeOptions
            semanticsNode.focusRequester = this.focusRequester
            // When any of these conditions holds, semantics are invalidated so the node's
            // semantics are rebuilt with the new values.
            if (enabled != oldEnabled || enabled != oldEnabled || !CommonUtils.areEqual(imeOptions, oldImeOptions) || !ss4.d(this.value!!.selection)) {
                ComposeUtils.invalidateSemantics(semanticsNode)
            }
            // The holder is replaced only for a different manager instance; the same manager keeps
            // its existing listener.
            if (manager !== oldTextFieldManager) {
                val holder = TextHolderNode(0)
                holder.node = semanticsNode
                VarHandle.storeStoreFence()
                manager!!.listener = holder
            }
        }
    }
}
