/*
 * Implements a single no-argument callable whose behaviour is chosen by the switch code given at
 * construction, with receiver and argument filled in afterwards as its two inputs. invoke
 * dispatches on switch and casts receiver and argument to the types that branch needs, so a
 * mismatched pair fails with ClassCastException. Branches cover dialog and sheet dismissal,
 * back-stack trimming and back-navigation info, serial descriptor building, camera stream use-case
 * checks, text-selection handle positioning, link and text-classification launching, and
 * forwarding to library lambda bodies through KtorLambdaBodies.call. Most branches return
 * UnitResult.INSTANCE; others return a Boolean, a boxed packed offset, a built descriptor, a match
 * result or whatever the delegated call returns.
 */
package unnamed

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import com.fentedor.plain.enums.ScreenMirrorMode
import io.ktor.http.CookieEncoding
import io.ktor.http.Url
import io.ktor.server.netty.NettyApplicationCall
import io.ktor.server.request.RequestCookies
import io.ktor.websocket.WebSocketExtensionFactory
import io.ktor.websocket.WebSocketExtensionsConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * switch is fixed per instance; any value not listed, including negatives or anything above 22,
 * falls through to the WebSocket extension install branch.
 */
class SwitchingLambda(@JvmField val switch: Int) : Supplier0 {

    /**
     * Both inputs start null and are read only by invoke; branches cast them to the types they
     * need, and a null cast to a non-null type throws.
     */
    @JvmField var receiver: Any? = null
    @JvmField var argument: Any? = null

    override fun invoke(): Any? {
        return when (switch) {
            // The dialog's dismiss request runs before the held state is cleared to null; branch 1
            // follows the same order for a DismissState's onDismiss.
            0 -> {
                val host = receiver as DialogHost
                val state = argument as MutableStateHolder
                (host.properties.onDismissRequest as Supplier0).invoke()
                state.setValue(null)
                UnitResult.INSTANCE
            }
            1 -> {
                val dismissState = argument as MutableStateHolder
                ((receiver as DismissState).onDismiss as Supplier0).invoke()
                dismissState.setValue(null)
                UnitResult.INSTANCE
            }
            2 -> {
                val sheetState = receiver as ModalSheetState
                val scope = argument as CoroutineScope
                // The sheet moves to PartiallyExpanded only if confirmValueChange accepts that
                // target; the branch returns true either way.
                if ((sheetState.state.confirmValueChange as ListenerDispatcher)
                        .invoke(SheetPosition.PartiallyExpanded) as Boolean) {
                    scope.launch(block = ModalSheetLambda(sheetState, null, 7) as suspend CoroutineScope.() -> Unit)
                }
                true
            }
            3 -> {
                val holder = receiver as BackStackHolder
                val target = argument as BackStackEntry
                // Holding holder.lock makes the read of entries.value and its replacement a single
                // step for any other code that takes the same lock.
                synchronized(holder.lock) {
                    val entries = holder.entries
                    val value = entries.value as Iterable<*>
                    // keep only the entries in front of the target
                    val list = ArrayList<BackStackEntry>()
                    // Example: entries [A, B, C] with target B leave [A]; if no entry equals the
                    // target, every entry is copied and the content is unchanged.
                    for (entry in value) {
                        if ((entry as BackStackEntry) == target) {
                            break
                        }
                        list.add(entry)
                    }
                    entries.value = list
                }
                UnitResult.INSTANCE
            }
            4 -> {
                val state = receiver as BackHandlerCallback
                val entries = argument as MutableStateHolder
                // Back handling is enabled only with at least two entries, since a lone entry has
                // nothing before it to return to.
                state.setEnabled((entries.getValue() as List<*>).size > 1)
                val current = BackStackEntryWrapper(ListUtils.last(entries.getValue() as List<*>) as BackStackEntry)
                // Example: [A, B, C] gives current C and back infos [B, A], nearest first; forward
                // info is always empty here.
                val previous = ListUtils.reversed(ListUtils.dropLast(1, entries.getValue() as List<*>))
                val infos = ArrayList<BackStackEntryWrapper>(previous.size)
                val size = previous.size
                for (i in 0 until size) {
                    infos.add(BackStackEntryWrapper(previous[i] as BackStackEntry))
                }
                val forward = EmptyListValue.INSTANCE
                state.currentInfo = current
                state.backInfo = infos
                state.forwardInfo = forward
                val dispatcher = state.dispatcher
                // The listener hears of the change only when a dispatcher is attached; otherwise
                // the new infos are just stored on the callback.
                if (dispatcher != null) {
                    val listener = dispatcher.listener as BackInfoListener?
                    listener?.onInfoChanged(state)
                }
                UnitResult.INSTANCE
            }
            // This branch and branches 11, 22 and the default pass both inputs to a named lambda
            // body of a library class via KtorLambdaBodies.call and return its result unchanged.
            5 -> KtorLambdaBodies.call(Class.forName("io.ktor.server.netty.cio.NettyHttpResponsePipeline"), "processElement\$lambda\$0", receiver, argument as NettyApplicationCall)
            6 -> {
                val counter = receiver as PendingCounter
                val action = argument as Runnable0
                // The action runs only when the counter reads exactly zero at this moment; a
                // nonzero count skips it with no retry.
                if ((counter.count as AtomicCounter).get() == 0) {
                    action.invoke()
                }
                UnitResult.INSTANCE
            }
            7 -> {
                val serialName = receiver as String
                val serializer = argument as SealedSerializerSource
                // Builds a descriptor named serialName with the sealed kind and no type-parameter
                // descriptors, passing a builder that holds the serializer; branch 12 does the
                // same for the contextual kind.
                val builder = SealedDescriptorBuilder(0)
                builder.serializer = serializer
                DescriptorBuilders.build(serialName, SealedKindHolder.KIND, arrayOf<SerialDescriptor>(), builder)
            }
            8 -> {
                val holder = receiver as ContextActionHolder
                val context = argument as Context
                holder.action.invoke(context)
                UnitResult.INSTANCE
            }
            9 -> {
                val set = receiver as HashedSet
                val sink = argument as ElementSink
                val elements = set.elements
                val metadata = set.metadata
                // Each metadata Long holds eight slot bytes, one group; groups 0 to size minus 2
                // are scanned, so four Longs give groups 0 to 2 and fewer than two Longs visit
                // nothing.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        // The bit test below skips a whole group when none of its bytes marks an
                        // occupied slot, saving the per-byte loop.
                        var slot = metadata[i]
                        // each metadata byte below 0x80 marks an occupied slot
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // count is 8 for every group before the last and 7 for the last: at i
                            // == lastIndex, 0.inv() ushr 31 is 1, while a negative difference
                            // inverts to a non-negative value whose top bit is 0.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xFFL) < 128L) {
                                    // Byte j of group i maps to elements[i * 8 + j]; for example i
                                    // = 2, j = 3 reads elements[19]. Shifting slot right by 8 then
                                    // brings the next byte to the bottom.
                                    sink.accept(elements[(i shl 3) + j])
                                }
                                slot = slot shr 8
                            }
                            // Only the last group has count 7, so this break ends the scan after
                            // it; the i == lastIndex check covers a last group that was skipped as
                            // empty.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                UnitResult.INSTANCE
            }
            10 -> {
                val regex = receiver as RegexWrapper
                val input = argument as CharSequence
                // Searches input from index 0 with a fresh matcher and returns
                // MatchUtils.findNext's result directly.
                val matcher = regex.nativePattern.matcher(input)
                MatchUtils.findNext(matcher, 0, input)
            }
            11 -> KtorLambdaBodies.call(RequestCookies::class.java, "get\$lambda\$0", receiver as String, argument as CookieEncoding)
            12 -> {
                val serialName = receiver as String
                val serializer = argument as ContextualSerializerSource
                val builder = ContextualDescriptorBuilder(0)
                builder.serializer = serializer
                DescriptorBuilders.build(serialName, ContextualKindHolder.KIND, arrayOf<SerialDescriptor>(), builder)
            }
            13 -> {
                (receiver as ComputedHolder).value = CommonUtils.compute(argument as ComputeSource, ComputeOptions.DEFAULT)
                UnitResult.INSTANCE
            }
            14 -> {
                // packed unspecified offset (both coordinates NaN)
                var position = 9205357640488583168L
                val controller = receiver as SelectionContainerManager
                val size = ((argument as MutableStateHolder).getValue() as PackedSize).packed
                // The position stays unspecified when there is no selection or no handle is being
                // dragged; START and END each adjust one end of the selection for the container
                // size.
                val selection = controller.selection()
                if (selection != null) {
                    when (controller.draggingHandle()) {
                        null -> {}
                        HandleType.START -> position = SelectionGeometry.adjustedPosition(controller, size, selection.start)
                        HandleType.END -> position = SelectionGeometry.adjustedPosition(controller, size, selection.end)
                        // A cursor handle is not valid in a selection container:
                        // Errors.illegalState reports it, and if that call returns, invoke returns
                        // null instead of a boxed offset.
                        HandleType.CURSOR -> {
                            Errors.illegalState("SelectionContainer does not support cursor")
                            return null
                        }
                    }
                }
                PackedOffset.box(position)
            }
            15 -> {
                val mode = receiver as ScreenMirrorMode
                val scope = argument as CoroutineScope
                val all = ScreenMirrorMode.entries
                // Advances to the next mode in declaration order, wrapping around: with three
                // entries, ordinal 2 gives (2 + 1) % 3 = 0, the first mode.
                val index = (mode.ordinal + 1) % ScreenMirrorMode.entries.size
                val next = all[index]
                scope.launch(block = TaskContinuation(28, next) as suspend CoroutineScope.() -> Unit)
                UnitResult.INSTANCE
            }
            16 -> {
                val onBack = receiver as Supplier0
                val save = argument as MutableStateHolder
                // While the flag is true, a back press only clears it; onBack runs on a press made
                // while it is already false.
                if (save.getValue() as Boolean) save.setValue(false) else onBack.invoke()
                UnitResult.INSTANCE
            }
            17 -> {
                val checker = receiver as StreamUseCaseChecker
                val entries = argument as List<*>
                val useCases = (checker.characteristics as CameraCharacteristicsWrapper)
                    .get(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES) as LongArray?
                var supported = true
                // Returns true only when the camera lists at least one stream use case and every
                // entry's use case is among them; a null or empty list, or any entry outside the
                // set, gives false, while an empty entry list passes. Example: available {1, 4}
                // with entries using 1 and 4 gives true, with 1 and 3 false.
                if (useCases != null && useCases.size != 0) {
                    val set = HashSet<Long>()
                    for (useCase in useCases) {
                        set.add(useCase)
                    }
                    val iterator = entries.iterator()
                    // The loop returns true once the iterator is exhausted and drops out to false
                    // at the first entry whose use case is missing.
                    do {
                        if (!iterator.hasNext()) {
                            return supported
                        }
                    } while (set.contains((iterator.next() as PointerEntry).spec.streamUseCase))
                }
                supported = false
                supported
            }
            18 -> {
                val context = receiver as Context
                val m = argument as TextClassification
                val text = m.text
                // The request code is the text's hash code, or 0 when there is no text, so texts
                // with different hash codes get separate PendingIntents, while FLAG_UPDATE_CURRENT
                // refreshes the extras of a matching one.
                val b = PendingIntent.getActivity(context, text?.hashCode() ?: 0, m.intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                try {
                    val opts = ActivityOptions.makeBasic()
                    // SDK 36 and above request start mode 4, SDK 34 and 35 mode 1, and older
                    // versions leave the options as made.
                    if (Build.VERSION.SDK_INT >= 0x24) {
                        opts.setPendingIntentBackgroundActivityStartMode(4)
                    } else if (Build.VERSION.SDK_INT >= 0x22) {
                        opts.setPendingIntentBackgroundActivityStartMode(1)
                    }
                    // A cancelled PendingIntent is only logged, so the branch still returns
                    // normally.
                    b.send(opts.toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: " + b + " error: " + e)
                }
                UnitResult.INSTANCE
            }
            19 -> {
                val scope = receiver as CoroutineScope
                val action = argument as ListenerDispatcher
                // UNDISPATCHED starts BoxLambda at once in the calling thread, up to its first
                // suspension, instead of queuing it on the scope's dispatcher.
                scope.launch(start = CoroutineStart.UNDISPATCHED,
                    block = BoxLambda(action, null, 1) as suspend CoroutineScope.() -> Unit)
                UnitResult.INSTANCE
            }
            20 -> {
                // packed unspecified offset (both coordinates NaN)
                var position = 9205357640488583168L
                val controller = receiver as TextSelectionController
                val size = ((argument as MutableStateHolder).getValue() as PackedSize).packed
                val dragPosition = controller.dragPosition()
                // The position stays unspecified unless there is a drag position, non-empty
                // visible text and a dragged handle, and both text layout lookups succeed.
                if (dragPosition != null) {
                    val handleOffset = dragPosition.packed
                    val visible = controller.visibleText()
                    if (visible != null && visible.text.length != 0) {
                        val handle = controller.draggingHandle.getValue() as HandleType?
                        if (handle != null) {
                            // START and CURSOR take the high 32 bits of the packed selection, END
                            // the low 32 bits.
                            val bound = when (handle) {
                                HandleType.START, HandleType.CURSOR -> controller.fieldValue().selection shr 32
                                HandleType.END -> controller.fieldValue().selection and 0xFFFFFFFFL
                            }
                            val off = bound.toInt()
                            val tl = controller.textState
                            if (tl != null) {
                                val vl = tl.layoutResult()
                                if (vl != null) {
                                    val tl2 = controller.textState
                                    if (tl2 != null) {
                                        val rt = tl2.delegate.text as AnnotatedText?
                                        if (rt != null) {
                                            // The selection offset is mapped into the transformed
                                            // text and clamped to the range 0 to text length
                                            // before its line is looked up.
                                            val lx = controller.offsetMapping.originalToTransformed(off).coerceIn(0, rt.text.length)
                                            // Only the horizontal part of the drag position is
                                            // used: the high 32 bits of the layout-translated
                                            // offset, reinterpreted as a Float.
                                            val x = Float.fromBits((vl.translateToLayout(handleOffset) shr 32).toInt())
                                            val bx = vl.layout
                                            val ln = bx.lines
                                            val line = ln.lineForOffset(lx)
                                            val tx = bx.lineLeft(line)
                                            val bt = bx.lineRight(line)
                                            val clamped = x.coerceIn(min(tx, bt), max(tx, bt))
                                            if (size == 0L || !(abs(x - clamped) > (size shr 32).toInt() / 2)) {
                                                val top = ln.lineTop(line)
                                                val cy = (ln.lineBottom(line) - top) / 2.0f + top
                                                // Packs the clamped x into the high 32 bits and the
                                                // line's vertical middle into the low 32 bits, the
                                                // same layout the x was read from.
                                                position = (clamped.toRawBits().toLong() shl 32) or
                                                    (cy.toRawBits().toLong() and 0xFFFFFFFFL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                PackedOffset.box(position)
            }
            21 -> {
                val link = receiver as AnnotatedLink
                val launcher = argument as UriLauncher
                // Only UrlLink items open a VIEW intent; any other link item does nothing.
                val item = link.item as LinkItem?
                if (item is UrlLink) {
                    // A missing handler is rethrown as IllegalArgumentException naming the URL,
                    // and the outer catch then drops it.
                    try {
                        val url = item.url
                        try {
                            launcher.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                        } catch (e: ActivityNotFoundException) {
                            throw IllegalArgumentException("Can't open $url.", e)
                        }
                    } catch (e: IllegalArgumentException) {
                        // no activity can open the link; ignore
                    }
                }
                UnitResult.INSTANCE
            }
            22 -> KtorLambdaBodies.call(Url::class.java, "encodedPath_delegate\$lambda\$0", receiver as List<*>, argument as Url)
            else -> KtorLambdaBodies.call(WebSocketExtensionsConfig::class.java, "install\$lambda\$1", receiver as WebSocketExtensionFactory<*, *>, argument as ListenerDispatcher)
        }
    }
}
