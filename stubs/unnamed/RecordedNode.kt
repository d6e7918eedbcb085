// Stand-in for Compose UI's LayoutNode: what a composition emits, recorded as a plain tree. Each node keeps its
// kind, text, resource id, modifier chain and the click / toggle / select / pointer handlers it was given.
package unnamed

class RecordedNode internal constructor(internal val group: SlotGroup) {
    /** What the node is: Row, Column, Box, Text, Image, Button, Switch… */
    var kind: String = "Layout"
    var text: String? = null
    /** The drawable (or other resource) an image shows; 0 when none. */
    var resId: Int = 0
    /** The modifier chain as set on the node. */
    var modifier: Any? = null
    /** The measure policy as set on the node; it names the node's kind when the caller set nothing else. */
    var policy: Any? = null
    /** Handlers given to the node itself rather than through its modifier (a button's onClick …). */
    val handlers = ArrayList<Any>()

    /** Child nodes, in composition order. */
    fun children(): List<RecordedNode> = nodesUnder(group)

    /** The nearest node that holds this one. */
    fun parent(): RecordedNode? {
        var g = group.parent
        while (g != null) {
            g.node?.let { return it }
            g = g.parent
        }
        return null
    }

    /** The modifier's elements (with the handlers that handler elements keep) followed by the node's own handlers. */
    fun elements(): List<Any> = ModifierChain.elementsOf(modifier).flatMap(ElementRecords::expand) + handlers

    fun clickHandler(): UiClick? = elements().firstOrNull { it is UiClick && it.enabled } as UiClick?

    fun toggle(): UiToggle? = elements().firstOrNull { it is UiToggle } as UiToggle?

    fun select(): UiSelect? = elements().firstOrNull { it is UiSelect } as UiSelect?

    /** Calls this node's click, toggle or select handler, or the nearest ancestor's; false when none is enabled. */
    fun performClick(): Boolean {
        var n: RecordedNode? = this
        while (n != null) {
            n.clickHandler()?.let {
                ComposeCalls.invoke(it.onClick)
                return true
            }
            n.toggle()?.let {
                if (it.enabled && it.onValueChange != null) {
                    ComposeCalls.invoke(it.onValueChange, !it.value)
                    return true
                }
            }
            n.select()?.let {
                if (it.enabled && it.onClick != null) {
                    ComposeCalls.invoke(it.onClick)
                    return true
                }
            }
            n = n.parent()
        }
        return false
    }

    internal fun print(sb: StringBuilder, depth: Int) {
        repeat(depth) { sb.append("  ") }
        sb.append(policyKind())
        text?.let { sb.append(" \"").append(it.replace("\n", "\\n")).append('"') }
        if (resId != 0) sb.append(" res=").append(AppTheme.resourceName(resId))
        for (e in elements()) {
            when (e) {
                is UiClick -> sb.append(if (e.enabled) " [clickable]" else " [disabled]")
                is UiToggle -> sb.append(if (e.value) " [on]" else " [off]")
                is UiSelect -> sb.append(if (e.selected) " [selected]" else " [selectable]")
                is UiPointer -> sb.append(" [pointer]")
                is UiEdit -> sb.append(" [editable]")
                is UiProp -> if (e.name == "testTag" || e.name == "route") sb.append(' ').append(e)
            }
        }
        sb.append('\n')
        for (c in children()) c.print(sb, depth + 1)
    }

    private fun policyKind(): String {
        if (kind != "Layout") return kind
        return (policy as? LayoutPolicyStandIn)?.kind ?: kind
    }

    override fun toString(): String = "RecordedNode($kind${text?.let { " \"$it\"" } ?: ""})"

    companion object {
        internal fun nodesUnder(g: SlotGroup): List<RecordedNode> {
            val out = ArrayList<RecordedNode>()
            fun walk(c: SlotGroup) {
                val n = c.node
                if (n != null) out.add(n) else for (cc in c.children) walk(cc)
            }
            for (c in g.children) walk(c)
            return out
        }
    }
}

/** A clickable modifier or a component's onClick: the handler is called with no arguments. */
class UiClick(@JvmField val onClick: Any?, @JvmField val enabled: Boolean)

/** A toggleable modifier or a switch / checkbox: onValueChange is called with the new value. */
class UiToggle(@JvmField val value: Boolean, @JvmField val enabled: Boolean, @JvmField val onValueChange: Any?)

/** A selectable modifier or a radio button. */
class UiSelect(@JvmField val selected: Boolean, @JvmField val enabled: Boolean, @JvmField val onClick: Any?)

/** A text field: onValueChange is called with the text typed. */
class UiEdit(@JvmField val onValueChange: Any?)

/** A pointer-input modifier with its keys and handler. */
class UiPointer(@JvmField val key1: Any?, @JvmField val key2: Any?, @JvmField val handler: Any?)

/** Any other modifier element (size, padding, background, testTag …), kept by name for reading back. */
class UiProp(@JvmField val name: String, @JvmField val value: Any?) {
    override fun toString() = "$name=$value"
}

/** A measure policy: only the kind of layout it stands for is kept (no layout maths). */
open class LayoutPolicyStandIn(@JvmField val kind: String) : LayoutPolicy {
    override fun toString() = "$kind policy"
}
