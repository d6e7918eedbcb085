/*
 * Packs several unrelated callbacks into one function object. kind picks the branch, the five
 * fields hold the values that branch reads, and arg is the per-call input. The fields must be
 * filled with exactly the types the chosen branch casts to before invoke runs, or a
 * ClassCastException follows. Kinds 0 and 2 register something and return a DisposeHandle aimed at
 * the holder or popup. Kind 3 returns whether a pointer change was found, kind 6 returns what
 * KtorLambdaBodies returns, and the other kinds return Unit, with the fallback branch drawing a
 * text cursor.
 */
package unnamed

import android.graphics.Paint
import android.os.Bundle

import io.ktor.server.application.PluginBuilder
import io.ktor.util.pipeline.Pipeline
import io.ktor.util.pipeline.PipelinePhase

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Several small callbacks sharing one class; [kind] selects which one runs on the captured values. */
@Suppress("UNCHECKED_CAST")
class MultiCallbackHandler2(@JvmField val kind: Int) : (Any?) -> Any? {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    @JvmField
    var fifth: Any? = null

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Registers a result callback under key and immediately delivers any result already
            // waiting for that key. A parsed result from parsedPendingResults comes first, then a
            // raw one from the pending bundle run through the contract's parseResult.
            0 -> {
                val holder = first as LauncherHolder
                val registry = second as ResultRegistry
                val key = third as String
                val contract = fourth as ResultContract
                val currentOnResult = fifth as MutableValue
                val callback = CurrentResultCallback()
                callback.currentOnResult = currentOnResult
                val pendingResults: Bundle = registry.pendingResults
                registry.registerKey(key)
                registry.keyToCallback[key] = RegisteredCallback().apply {
                    this.callback = callback
                    this.contract = contract
                }
                val parsedPendingResults = registry.parsedPendingResults
                // The parsed entry is removed before delivery, so it reaches the callback only
                // once; if both kinds are waiting, the callback fires twice.
                if (parsedPendingResults.containsKey(key)) {
                    val parsed = parsedPendingResults[key]
                    parsedPendingResults.remove(key)
                    callback.onResult(parsed)
                }
                // A raw pending result is likewise removed from the bundle before its parsed form
                // is delivered, so a later registration under the same key will not replay it.
                val pending = pendingResults.getParcelable(key, ResultPayload::class.java)
                if (pending != null) {
                    pendingResults.remove(key)
                    val resultCode = pending.resultCode
                    callback.onResult(contract.parseResult(pending.data, resultCode))
                }
                // The launcher stored on the holder carries the same registry, key and contract
                // that were just registered.
                holder.launcher = RegistryHandle(1).apply {
                    this.registry = registry
                    this.key = key
                    this.contract = contract
                }
                return DisposeHandle(0).apply { target = holder }
            }
            // Copies the captured text-field values into the binding passed as arg. Options,
            // actions and the input controller come from the holder's node and stay null while
            // there is no node.
            1 -> {
                val value = first as TextValue
                val holder = second as TextFieldNodeHolder
                val inputHandler = third as InputHandler
                val style = fourth as TextStyleSpec
                val onValueChange = fifth as (TextValue) -> Unit
                val binding = arg as TextFieldBinding
                val node = holder.node
                binding.value = value
                binding.inputHandler = inputHandler
                binding.style = style
                binding.onValueChange = onValueChange
                binding.inputOptions = node?.inputOptions
                binding.inputActions = node?.inputActions
                binding.inputController = node?.let {
                    CompositionLocals.currentValueOf(it, LocalKeys.textInputController) as TextInputController?
                }
                return Unit
            }
            2 -> {
                val popup = first as PopupWindowLayout
                val onDismiss = second as () -> Unit
                val settings = fourth as PopupSettings
                val testTag = third as String
                val direction = fifth as WritingDirection
                // The popup view is attached to the window manager before its parameters are
                // applied; the returned handle targets the same popup.
                popup.windowManager.addView(popup, popup.layoutParams)
                popup.updateParameters(onDismiss, settings, testTag, direction)
                return DisposeHandle(2).apply { target = popup }
            }
            3 -> {
                // Feeds the latest pointer change into both axis velocity trackers, folds it into
                // the accumulated sample and recomputes the axis value. moved becomes true when
                // that value differs from target by more than FloatChecks treats as negligible.
                // With no change it returns false and leaves every ref untouched.
                val tracker = first as PointerTracker
                val accumulated = second as Ref.ObjectRef<PointerSample>
                val axisValue = third as Ref.FloatRef
                val axis = fourth as ScrollAxisState
                val moved = fifth as Ref.BooleanRef
                val target = arg as Float
                val change = PointerTracker.latestChange(tracker.history)
                if (change != null) {
                    val velocity = tracker.velocityTracker as VelocityTracker2D
                    val uptime = change.uptime
                    val position = change.position
                    // The position packs x in the high and y in the low 32 bits.
                    (velocity.xTracker as AxisVelocityTracker).addDataPoint(Float.fromBits((position shr 32).toInt()), uptime)
                    (velocity.yTracker as AxisVelocityTracker).addDataPoint(Float.fromBits((position and 0xffffffffL).toInt()), uptime)
                    // accumulated, axisValue and moved are shared refs, so these writes are what
                    // the code holding them sees after the call.
                    val merged = accumulated.element.merge(change)
                    accumulated.element = merged
                    // The merged position is reversed when the axis requires it and then reduced
                    // to a single axis value.
                    axisValue.element = axis.toAxisValue(axis.reverseIfNeeded(merged.position))
                    moved.element = !FloatChecks.isNegligible(axisValue.element - target)
                }
                return change != null
            }
            // Marks that restoring happened and adds entry to the back stack. When entry is in
            // entries, it also passes the slice from nextIndex up to and including entry, then
            // moves nextIndex past it. Example: entries [A, B, C] with nextIndex 0 and entry B
            // gives [A, B] and nextIndex 2; a later C gives [C].
            4 -> {
                val restored = first as Ref.BooleanRef
                val entries = second as ArrayList<BackStackEntry>
                val nextIndex = third as Ref.IntRef
                val controller = fourth as NavigationController
                val args = fifth as Bundle?
                val entry = arg as BackStackEntry
                restored.element = true
                val index = entries.indexOf(entry)
                val restoredEntries: List<BackStackEntry> = if (index != -1) {
                    val end = index + 1
                    entries.subList(nextIndex.element, end).also { nextIndex.element = end }
                } else {
                    // An entry that is not in the list gets no restored entries and leaves
                    // nextIndex unchanged.
                    emptyList()
                }
                controller.addEntryToBackStack(entry.destination, args, entry, restoredEntries)
                return Unit
            }
            // Maps progress to a loading stage and launches the progress coroutine. At 0.999 or
            // above it instead sets DONE, launches the completion task and hides the indicator.
            // Every call, finished or not, first bumps launchCount.
            5 -> {
                val scope = first as CoroutineScope
                val launchCount = fifth as MutableValue
                val stage = second as MutableValue
                val target = third as ProgressTarget
                val visible = fourth as MutableValue
                // Clamping keeps out-of-range input from producing a negative threshold or one
                // beyond the weighted range.
                val progress = (arg as Float).coerceIn(0.0f, 1.0f)
                launchCount.value = (launchCount.value as Number).toInt() + 1
                if (!(progress >= 0.999f)) {
                    // Pick the first stage whose cumulative weight passes the progress point.
                    val threshold = (StageWeights.totalWeight * progress).toInt()
                    val stages = StageWeights.stages
                    // This fallback is kept when the threshold reaches the sum of all weights,
                    // because then the loop finishes without breaking.
                    var selected = CollectionHelpers.boundaryElement(stages) as LoadingStage
                    var cumulative = 0
                    for (candidate in stages as List<LoadingStage>) {
                        cumulative += candidate.weight
                        // Strict comparison: with weights 2, 3, 5 and a threshold of 4, the
                        // running sum goes 2 then 5, so the second stage is picked; a threshold of
                        // exactly 2 also moves on to the second stage.
                        if (threshold < cumulative) {
                            selected = candidate
                            break
                        }
                    }
                    stage.value = selected
                    scope.launch(block = ProgressTask(target, progress, null, 2) as suspend CoroutineScope.() -> Unit)
                    return Unit
                }
                stage.value = LoadingStage.DONE
                scope.launch(block = CompletionTask(target, null, 3) as suspend CoroutineScope.() -> Unit)
                visible.value = false
                return Unit
            }
            // Forwards the five captured values, plus the pipeline passed as arg, to the
            // PluginBuilder lambda body named here through KtorLambdaBodies, and returns its
            // result.
            6 -> return KtorLambdaBodies.call(PluginBuilder::class.java, "onDefaultPhaseWithMessage\$lambda\$0",
                first as PipelinePhase,
                second as PluginBuilder<*>,
                third as String,
                fourth as Function4<Any?, Any?, Any?, Any?, Any?>,
                fifth as Function2<Any?, Any?, Any?>,
                arg as Pipeline<*, *>,
            )
            else -> {
                // Draws the content and then, while the blink alpha is non-zero, a vertical cursor
                // line over it. The line sits at the offset taken from the high 32 bits of the
                // selection and mapped through offsetMapper. Without a layout result, the line is
                // placed from an all-zero rectangle.
                val cursor = first as CursorBlinkState
                val offsetMapper = second as OffsetMapper
                val textValue = third as TextValue
                val layoutHolder = fourth as TextLayoutHolder
                val brush = fifth as BrushSpec
                val drawing = arg as ContentDrawing
                drawing.drawContent()
                val drawScope = drawing.drawScope
                val alpha = cursor.alpha.currentValue()
                if (alpha != 0.0f) {
                    val selection = textValue.selection
                    val transformedOffset = offsetMapper.originalToTransformed((selection shr 32).toInt())
                    val layoutResult = layoutHolder.layoutResult()
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.layout.cursorRect(transformedOffset)
                    } else {
                        Bounds(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // Stroke width is toPx(2.0f) rounded down but never below 1: for example 3.0
                    // stays 3, while 0.8 falls back to 1.
                    var strokeWidth = 1.0f
                    val roundedWidth = Math.floor(drawing.toPx(2.0f).toDouble()).toFloat()
                    if (!(roundedWidth < 1.0f)) {
                        strokeWidth = roundedWidth
                    }
                    // Keep the cursor line inside the drawing area.
                    var x = strokeWidth / 2.0f
                    // Example: width 3 on a 100-wide area with left 99 gives centerX 100.5, capped
                    // to 98.5, which becomes x. A left of -5 gives -3.5, below 1.5, so x stays
                    // 1.5.
                    var centerX = cursorRect.left + x
                    val maxX = Float.fromBits((drawScope.size() shr 32).toInt()) - x
                    if (centerX > maxX) {
                        centerX = maxX
                    }
                    if (!(centerX < x)) {
                        x = centerX
                    }
                    // Odd widths sit on half pixels, even widths on whole pixels.
                    val snappedX = if (strokeWidth.toInt() % 2 == 1) {
                        Math.floor(x.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(x.toDouble()).toFloat()
                    }
                    // Both points carry the snapped x in their high 32 bits and the rectangle's
                    // top or bottom in the low bits, giving a vertical line.
                    val start = (snappedX.toRawBits().toLong() shl 32) or (cursorRect.top.toRawBits().toLong() and 0xffffffffL)
                    val end = (snappedX.toRawBits().toLong() shl 32) or (cursorRect.bottom.toRawBits().toLong() and 0xffffffffL)
                    val canvas = drawScope.drawParams.canvas
                    // The paint is created once and cached on the draw scope. Because a cached
                    // paint can keep settings from an earlier draw, every property this line needs
                    // is checked below.
                    var paint = drawScope.strokePaint
                    if (paint == null) {
                        paint = Paints.create()
                        paint.applyStyle(1)
                        drawScope.strokePaint = paint
                    }
                    val nativePaint = paint.nativePaint as Paint
                    brush.applyTo(alpha, drawScope.size(), paint)
                    // Each property is written only when it differs, which avoids redundant native
                    // paint updates. These checks run after the brush so they override whatever it
                    // left.
                    if (paint.colorFilter != null) {
                        paint.applyColorFilter(null)
                    }
                    if (paint.blendMode != 3) {
                        paint.applyBlendMode(3)
                    }
                    if (nativePaint.strokeWidth != strokeWidth) {
                        paint.applyStrokeWidth(strokeWidth)
                    }
                    if (nativePaint.strokeMiter != 4.0f) {
                        nativePaint.strokeMiter = 4.0f
                    }
                    if (paint.strokeCapValue() != 0) {
                        paint.applyStrokeCap(0)
                    }
                    if (paint.strokeJoinValue() != 0) {
                        paint.applyStrokeJoin(0)
                    }
                    if (paint.pathEffect != null) {
                        paint.applyPathEffect(null)
                    }
                    if (!nativePaint.isFilterBitmap) {
                        paint.applyFilterQuality(1)
                    }
                    canvas.drawLine(start, end, paint)
                }
                return Unit
            }
        }
    }
}
