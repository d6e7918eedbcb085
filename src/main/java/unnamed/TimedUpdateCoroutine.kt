package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

// Resolves the drag start from the anchor, then tracks the drag until it ends.
fun selectionDrag(
    dragState: DragState,
    host: SelectionHost,
    anchor: Anchor,
    position: Long,
    job: Job,
): suspend InputScope.() -> Unit = {
    val scope = this
    dragState.start = host.resolve(anchor, position)
    val onUpdate = CapturingLambda(9).apply {
        first = host
        second = job
        third = scope
    }
    val onEnd = CapturingAction(3).apply {
        first = host
        second = dragState
        third = anchor
    }
    dragState.track(onUpdate, onEnd)
}

// Resolves a range for the text on the resolver's dispatcher and applies it through the
// offset mapping, as long as the field still shows the same text with the same mapping.
fun rangeUpdate(
    resolver: RangeResolver,
    text: String,
    range: PackedRange,
    previous: PackedRange?,
    controller: FieldController,
    mapper: OffsetMapper,
): suspend CoroutineScope.() -> Unit = {
    val impl = resolver as RangeResolverImpl
    val resolved: PackedRange? = if (text.length != 0 && !range.isCollapsed) {
        // Empty text or a collapsed range skips the lookup, so nothing is applied.
        val lookup = RangeLookup(range, null, impl, text)
        @Suppress("UNCHECKED_CAST")
        withContext(impl.dispatcher, ContextTask(impl, lookup, null, 14) as suspend CoroutineScope.() -> PackedRange?)
    } else {
        null
    }
    if (resolved != null) {
        val packed = resolved.packedValue
        // Start sits in the upper 32 bits, end in the lower 32 bits.
        val mapped = SelectionUtils.rangeOf(
            mapper.mapOffset((packed shr 32).toInt()),
            mapper.mapOffset((packed and 0xffffffffL).toInt()),
        )
        // The lookup suspends, so the field may change meanwhile. A result is applied only if it
        // differs from previous and the field still holds the same text and the same mapping
        // instance.
        if (mapped != previous?.packedValue && controller.currentState().value.text == text && mapper === controller.mapping) {
            controller.onChange.invoke(FieldController.withRange(controller.currentState().value, mapped))
            controller.lastRange = mapped
        }
    }
}
