// Stand-in for the library pieces MirrorContentLambda's library kinds use under invented names: three layout
// containers (ContainerComposables, HostComposables, PanelComposables with their style and state values), a
// float target an update task moves (FloatTarget, FloatTargetHost, FloatUpdateTask), a scrollable's scroll logic
// (ScrollProgress, ScrollLogic, ScrollLogicHolder), the activity-result launcher (LauncherHandle) and the effect
// that runs a callback when the screen resumes (CallbackEffects).
package unnamed

import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.CoroutineScope

class ContainerStyle

class PanelStyle

class HostConfig

open class HostState

open class PanelState

object ContainerComposables {
    @JvmStatic
    fun container(modifier: Any?, style: ContainerStyle?, content: Any?, composer: Any?, changed: Int) {
        Emit.node(composer, "Box", modifier, null) { ComposeCalls.invoke(content, composer, 6) }
    }
}

object HostComposables {
    @JvmStatic
    fun host(state: HostState?, config: HostConfig?, content: Any?, composer: Any?, changed: Int) {
        Emit.node(composer, "Box", null, null) { ComposeCalls.invoke(content, composer, 6) }
    }
}

object PanelComposables {
    @JvmStatic
    fun panel(modifier: Any?, style: PanelStyle?, content: Any?, composer: Any?, changed: Int) {
        Emit.node(composer, "Box", modifier, null) { ComposeCalls.invoke(content, composer, 6) }
    }

    @JvmStatic
    fun clickablePanel(state: PanelState?, modifier: Any?, onClick: Any?, composer: Any?, changed: Int) {
        Emit.node(composer, "Box", ModifierChain.with(modifier, UiClick(onClick, true)), null, null)
    }
}

/** A value an animation moves to. */
open class FloatTarget {
    @JvmField var value: Float = 0f
}

open class FloatTargetHost

/** Moves [target] to [value] (at once: nothing is animated). */
class FloatUpdateTask(private val value: Float, private val target: FloatTarget, private val host: FloatTargetHost?, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target.value = value
    }
}

/** How much of a drag a scrollable has used so far. */
class ScrollProgress {
    @JvmField var consumed: Float = 0f
}

/** A scrollable's orientation and direction: floats to offsets and back. */
open class ScrollLogic {
    @JvmField var reverseDirection: Boolean = false
    @JvmField var vertical: Boolean = true

    fun reverse(value: Float): Float = if (reverseDirection) -value else value

    fun toOffset(value: Float): Long = if (vertical) Offsets.pack(0f, value) else Offsets.pack(value, 0f)

    fun reverseOffset(offset: Long): Long = if (reverseDirection) Offsets.pack(-Offsets.x(offset), -Offsets.y(offset)) else offset

    fun toFloat(offset: Long): Float = if (vertical) Offsets.y(offset) else Offsets.x(offset)

    /** Other names for [reverseOffset] and [toFloat]. */
    fun reverseIfNeeded(offset: Long): Long = reverseOffset(offset)

    fun offsetToFloat(offset: Long): Float = toFloat(offset)

    /** Scrolls by [offset] and returns what was used: everything, as nothing here bounds the scroll. */
    fun performScroll(scope: Any?, offset: Long, source: Int): Long = offset

    @JvmField var scrollScope: Any? = null
}

class ScrollLogicHolder(@JvmField val logic: ScrollLogic)

/** Packed float pairs (x in the high 32 bits). */
object Offsets {
    @JvmStatic
    fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
}

typealias LauncherHandle = ActivityResultLauncher<String>

object CallbackEffects {
    /** LifecycleResumeEffect: here the callback runs after the composition that first shows it. */
    @JvmStatic
    fun effect(callback: Any?, composer: Any?, changed: Int) =
        Effects.launch(composer, { _: Any?, _: Any? -> ComposeCalls.invoke(callback) }, callback)
}
