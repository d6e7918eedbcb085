// Stand-in for Compose foundation's interactions under invented names (handed on to the real
// androidx.compose.foundation.interaction classes), and for the nodes that read them: the indication
// flags, the ripple node and its state layer (material ripple), the pressable node; the object list
// (androidx.collection's MutableObjectList, whose arrays Kotlin cannot reach) and layout bounds snapshots.
package unnamed

import android.graphics.Rect
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

typealias UiInteraction = Interaction
typealias HoverEnter = HoverInteraction.Enter
typealias HoverExit = HoverInteraction.Exit
typealias FocusGained = FocusInteraction.Focus
typealias FocusLost = FocusInteraction.Unfocus
typealias PressEvent = PressInteraction
typealias PressStart = PressInteraction.Press
typealias PressEnd = PressInteraction.Release
typealias PressCancelled = PressInteraction.Cancel
typealias DragStarted = DragInteraction.Start
typealias DragStopped = DragInteraction.Stop
typealias DragCancelled = DragInteraction.Cancel

typealias FlagState = MutableState
typealias LayoutState = MutableState

/** A list of objects in an array that callers read directly: [content] up to [size]. */
class ObjectList {
    @JvmField
    var content: Array<Any?> = arrayOfNulls(16)

    @JvmField
    var size = 0

    fun add(element: Any?): Boolean {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = element
        return true
    }

    fun remove(element: Any?): Boolean {
        val index = (0 until size).firstOrNull { content[it] == element } ?: return false
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return true
    }
}

/** An indication's state bits (1 hovered, 2 focused, 4 pressed). */
class IndicationFlags {
    @JvmField
    var flags = 0

    fun setFlags(value: Int) {
        flags = value
    }
}

class IndicationTarget {
    @JvmField
    val flagState = IndicationFlags()
}

/** The ripple's alpha for the current interaction. */
typealias AlphaProvider = () -> Any?

/** The ripple's state layer: drawn at the alpha its interactions call for. */
class StateLayer {
    @JvmField
    var bounded = false

    @JvmField
    var alphaProvider: Any? = null

    @JvmField
    var animatedAlpha: Any? = null

    @JvmField
    var interactions: Any? = null

    @JvmField
    var currentInteraction: Any? = null
}

/** A ripple node: press ripples once it has a size, and a state layer for focus, hover and drag. */
abstract class RippleNodeBase(@JvmField val bounded: Boolean, @JvmField val rippleAlpha: AlphaProvider) {
    @JvmField
    var hasValidSize = false

    @JvmField
    val pendingInteractions = ArrayList<Any?>()

    @JvmField
    var stateLayer: StateLayer? = null

    abstract fun addRipple(press: PressEvent)
}

/** Animates the state layer's alpha to [strength] (kind 2). */
class StateLayerAnimation(val layer: StateLayer, val strength: Float, val spec: TweenAnimSpec, completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (layer.animatedAlpha as AnimatedValue?)?.value = strength
    }
}

/** Fades the state layer out (kind 27). */
class StateLayerReset(val layer: StateLayer, val spec: TweenAnimSpec, completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (layer.animatedAlpha as AnimatedValue?)?.value = 0.0f
    }
}

/** A node that shows whether it is pressed. */
class PressableNode {
    @JvmField
    var pressed = false
}

object DrawInvalidation {
    /** Asks for the node to be drawn again; the stand-in draws nothing. */
    @JvmStatic
    fun invalidate(node: Any?) {}
}

object ListHelpers {
    @JvmStatic
    fun lastOrNull(list: List<*>): Any? = list.lastOrNull()

    /** collectionSizeOrDefault: the size of a collection, else [default]. */
    @JvmStatic
    fun sizeOr(default: Int, elements: Iterable<*>): Int = if (elements is Collection<*>) elements.size else default
}

/** Where a layout's bounds come from. */
interface LayoutSource

/** Identifies the content whose layout is reported. */
interface ContentToken

/** Bounds reported for a layout: its mode, whether it is enabled, and its rectangle. */
class BoundsInfo(@JvmField val mode: Int, @JvmField val enabled: Boolean, @JvmField val bounds: Rect)

class BoundsSnapshot {
    @JvmField var mode = 0
    @JvmField var enabled = false
    @JvmField var left = 0f
    @JvmField var top = 0f
    @JvmField var right = 0f
    @JvmField var bottom = 0f
}

class LayoutSnapshot {
    @JvmField var token: ContentToken? = null
    @JvmField var source: LayoutSource? = null
    @JvmField var bounds: BoundsSnapshot? = null
}
