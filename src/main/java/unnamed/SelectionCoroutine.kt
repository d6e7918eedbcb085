/*
 * Runs one of two suspend actions. Mode 0 asks the platform TextClassifier to suggest a selection
 * for a packed position. It stores the classification result under the request's mutex, or hands
 * off to classify, and returns the packed range. The other mode applies a drag delta to scrolling
 * logic and writes the consumed amount into the holder's offset, then returns Unit.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection

class SelectionCoroutine(private val mode: Int, private val owner: Any, private val payload: Any, private val position: Long) {
    suspend fun run(argument: Any): Any {
        when (mode) {
            0 -> {
                val request = owner as SelectionRequest
                val text = payload as CharSequence
                val classifier = argument as TextClassifier
                // The request's start and end are both unpacked from position, and classification
                // is requested together with the selection.
                val selected = TextSelection.Request.Builder(text, ss4.g(position), ss4.f(position))
                selected.setDefaultLocales(request.locales()).setIncludeTextClassification(true)
                val suggestion = classifier.suggestSelection(selected.build())
                // Packs the suggested start and end into one value, which is used for storage and
                // for the return.
                val range = SelectionUtils.packRange(suggestion.selectionStartIndex, suggestion.selectionEndIndex)
                // When the suggestion carries no classification, classify is asked for one;
                // otherwise the built result is stored directly.
                if (suggestion.textClassification == null) request.classify(text, range, classifier)
                else {
                    val classification = suggestion.textClassification!!
                    val label = request.buildResult(text, range, classification)
                    // Unlocking in finally keeps the mutex from staying held if setValue throws.
                    request.mutex.lock(null)
                    try {
                        request.result.setValue(label)
                    } finally {
                        request.mutex.unlock(null)
                    }
                }
                return ss4.a(range)
            }

            else -> {
                val state = owner as ScrollingLogic
                val density = argument as x34
                val fsm = payload as ValueHolder2
                val dragState = DragState().apply {
                    this.owner = state
                    this.scope = density
                }
                val previous = fsm.offset

                // Takes the x or y component of position depending on orientation, adjusts it,
                // passes it to the handler, and adjusts the handler's result again.
                val state2 = state.adjust(if (state.orientation == ScrollOrientation.Horizontal) DimensionUtilsKt.xOf(position) else DimensionUtilsKt.yOf(position))
                val consumed = state.adjust((state.handler.perform(dragState, state2) as Number).toFloat())
                // The new offset is copied from the previous one, with consumed placed in the slot
                // that matches the orientation.
                fsm.offset = if (state.orientation == ScrollOrientation.Horizontal) DimensionUtilsKt.copyOf(previous, consumed, 0f, 2)
                else DimensionUtilsKt.copyOf(previous, 0f, consumed, 1)
            }
        }
        return Unit
    }
}
