// Stand-in for Compose UI's platform text-input session pieces that TextInputSessions uses under invented names:
// modifier locals (ModifierLocalKey with its default, ModifierLocalMap, LocalLookup), the node the session is
// asked from (ModifierNodeElementHolder) and its layout node and owner (NodeAccess, TextInputModifierNode,
// PlatformOwner), the session block, and the hand-written frames of the two suspending calls. Nodes here are never
// attached, so asking for a session fails as Compose does for an unattached node.
package unnamed

import kotlin.coroutines.Continuation

/** Makes a modifier local's default value (kind 14: none). */
class DefaultValueProvider(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

/** modifierLocalOf(defaultFactory). */
class ModifierLocalKey(@JvmField val defaultFactory: () -> Any?)

/** The modifier locals provided to a layout node. */
class ModifierLocalMap {
    @JvmField
    val values = HashMap<ModifierLocalKey, Any?>()
}

object LocalLookup {
    /** The value provided for [key], or its default. */
    @JvmStatic
    fun get(locals: ModifierLocalMap, key: ModifierLocalKey): Any? =
        if (locals.values.containsKey(key)) locals.values[key] else key.defaultFactory()
}

/** A modifier node: [node] itself, and the layout node it is attached to, if any. */
interface ModifierNodeElementHolder {
    val node: ModifierNode

    val layoutNode: LayoutNode?
        get() = null
}

/** The owner that gives text-input sessions. */
interface TextInputModifierNode

/** The platform owner: starts an input session running [block] (with the caller's frame as continuation). */
interface PlatformOwner : TextInputModifierNode {
    fun startInputSession(block: Lambda2, continuation: Continuation<*>): Any?
}

/** The block run in a text-input session. */
interface SessionBlock : Lambda2

object NodeAccess {
    /** requireLayoutNode(). */
    @JvmStatic
    fun layoutNode(node: Any?): LayoutNode = (node as? ModifierNodeElementHolder)?.layoutNode
        ?: throw IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?")

    /** requireOwner(). */
    @JvmStatic
    fun requireOwner(node: Any?): TextInputModifierNode = layoutNode(node).owner as? TextInputModifierNode
        ?: throw IllegalStateException("LayoutNode should be attached to an owner")
}

/** The frame of establishTextInputSession: a session never returns, so resuming it only rethrows or fails. */
class EstablishSessionContinuation(completion: Continuation<*>?) : BaseContinuation(completion) {
    @JvmField var label = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        ErrorReporter.rethrowIfFailure(result)
        Errors.throwNothingValue()
    }
}

/** The frame of startTextInputSession. */
class StartSessionContinuation(completion: Continuation<*>?) : BaseContinuation(completion) {
    @JvmField var label = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        ErrorReporter.rethrowIfFailure(result)
        Errors.throwNothingValue()
    }
}
