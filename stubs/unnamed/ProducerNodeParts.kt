// Stand-in for the node ProducerKey makes (NodeHolder: a delegating node with its producer and the pointer-input
// node it delegates to) and for the pointer-input handler it gives that node (NodeBuilder 6: each press runs the
// holder's producer), over Compose's real PointerInputEventHandler and gesture waits.
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class NodeHolder : DelegatingNode(null) {
    @JvmField
    var producer: NoArgProducer? = null

    @JvmField
    var pointerInput: ModifierNode? = null
}

class NodeBuilder(@JvmField val kind: Int) : PointerInputEventHandler {
    @JvmField
    var node: NodeHolder? = null

    override suspend fun PointerInputScope.invoke() {
        when (kind) {
            6 -> awaitEachGesture {
                awaitFirstDown()
                node?.producer?.invoke()
            }
            else -> throw IllegalStateException("NodeBuilder $kind")
        }
    }
}
