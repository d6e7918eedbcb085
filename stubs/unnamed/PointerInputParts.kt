// Stand-in for Compose UI's pointer-input plumbing under the names PointerInputNode uses: PointerInputModifierNode,
// PointerEvent (ModifierKey) with its changes (InputChange, PointerInputChange), PointerEventPass, IntSize, the reset
// exception, Density (the real one), and the PointerInputScope side of the node (ViewConfiguration, over the real
// PointerInputScope so a real PointerInputEventHandler runs on it). This host delivers no pointer events: a handler
// waits in awaitPointerEventScope until its node is reset.
package unnamed

import android.content.res.Resources
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.AndroidViewConfiguration
import kotlinx.coroutines.awaitCancellation
import java.util.concurrent.CancellationException

/** A node that receives pointer events, pass by pass, and hears when input is cancelled or changed. */
interface PointerInputModifierNode {
    fun onPointerEvent(event: ModifierKey, pass: PointerEventPass, bounds: IntSize)

    fun onCancelPointerInput()

    fun onPointerInputChanged() {}
}

/** The passes a pointer event goes through. */
enum class PointerEventPass { Initial, Main, Final }

/** A size packed in one long (IntSize). */
class IntSize(@JvmField val value: Long)

/** PointerEvent: its changes, one per pointer, and the platform event behind it. */
class ModifierKey(changes: List<Any?>, @JvmField val internalEvent: Any?) {
    @Suppress("UNCHECKED_CAST")
    val changes: List<InputChange> = changes as List<InputChange>
}

/** PointerInputChange: one pointer's id, times, positions, pressure, pressed states and type. */
class InputChange(
    val id: Long,
    val timestamp: Long,
    val previousTimestamp: Long,
    val pressed: Boolean,
    val pressure: Float,
    val uptimeMillis: Long,
    val position: Long,
    val previousPressed: Boolean,
    val isInitiallyConsumed: Boolean,
    val type: Int,
    val scrollDelta: Long,
    val scale: Float,
    val originalEventPosition: Long,
) {
    var isConsumed: Boolean = isInitiallyConsumed
}

class PointerInputResetException(message: String, mask: Int) : CancellationException(message)

/** Density under its short name: the real one. */
typealias Density = androidx.compose.ui.unit.Density

/** The PointerInputNode itself under the name StateNodeElement uses. */
internal typealias InputNode = PointerInputNode

object InputDefaults {
    /** The empty pointer event. */
    @JvmField
    val emptyEvent: ModifierKey = ModifierRegistry.EMPTY_EVENT
}

/**
 * The PointerInputScope a pointer-input node is: no layout gives it a size, and no pointer events arrive, so
 * awaitPointerEventScope waits until the handler is cancelled.
 */
interface ViewConfiguration : PointerInputScope {
    override val size: androidx.compose.ui.unit.IntSize
        get() = androidx.compose.ui.unit.IntSize.Zero

    override val viewConfiguration: androidx.compose.ui.platform.ViewConfiguration
        get() = AndroidViewConfiguration(android.view.ViewConfiguration.get(AppContext.context))

    override suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R = awaitCancellation()
}

/** requireLayoutNode(): a node is never attached here, so this fails as it does for a detached node. */
fun ModifierNode.findLayoutNode(): LayoutNode = NodeAccess.layoutNode(this)

/** The layout node's coordinator, as a Density: the display's. */
val LayoutNode.coordinator: Density
    get() = Resources.getSystem().let { androidx.compose.ui.unit.Density(it.displayMetrics.density, it.configuration.fontScale) }
