/*
 * Routes many unrelated two-argument callbacks through one invoke, with the arity value choosing
 * the body and captured supplying that body's receiver. Some bodies render Compose content and
 * skip it when the composer allows, and others are UI helpers such as sheet anchor layout, text
 * selection, rectangle tests and modifier folding. Others call a static method by reflection, or
 * notify listeners through channels. The return value depends on the body: Unit, Boolean, Long,
 * null, a modifier, a String or an anchor selection.
 */
package unnamed

import android.content.Context
import android.graphics.RectF
import com.fentedor.plaincast.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

/** Shared implementation of several two-argument lambdas; [arity] selects which body runs. */
public class DispatchingLambda(public val arity: Int) : BinaryFunction {
    /**
     * Each body casts this to a different type according to arity. A value of the wrong type fails
     * with ClassCastException at that cast.
     */
    public var captured: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (arity) {
            0 -> {
                val block = captured as ComposableBlock
                val composer = p1 as ComposeContextImpl
                val changed = p2 as Int
                // The composer decides from the low two bits of changed whether to draw. When it
                // says no, the rest of the group is skipped.
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    block.render(composer, 0)
                } else {
                    composer.skipRemaining()
                }
                UnitValue.INSTANCE
            }
            1 -> {
                val node = captured as GestureNode
                val p1Float = p1 as Float
                val p2Float = p2 as Float
                // The scroll runs in the node's own coroutine scope. True is returned at once,
                // before the scroll finishes.
                node.nodeScope().launch(block = ScrollByTask(node, p1Float, p2Float, null))
                true
            }
            2 -> {
                val comparator = captured as RectComparator
                val current = UiUtils.toBounds(p1 as RectF)
                val target = UiUtils.toBounds(p2 as RectF)
                // Mode 8 asks whether the two rectangles overlap. Any other mode asks whether the
                // target contains the center of the current rectangle.
                when (comparator.mode) {
                    8 -> current.overlaps(target)
                    else -> target.contains(current.center())
                }
            }
            3 -> {
                val filter = captured as RangeFilter
                val value = p2 as Long
                // The filter keeps a value or drops it. For example, an accepted 42L comes back as
                // 42L and a rejected one as null.
                if (RangeFilters.accepts(filter, value)) value else null
            }
            4 -> {
                HeaderViews.header(captured as HeaderArgs, p1 as ComposeContext, ComposeSupport.changedFlags(1))
                UnitValue.INSTANCE
            }
            5 -> {
                (captured as ContentSlot).invoke(p1 as ComposeContext, ComposeSupport.changedFlags(1))
                UnitValue.INSTANCE
            }
            6 -> {
                val composer = captured as ComposeContext
                val accumulated = p1 as UiModifier
                var element: UiModifier = p2 as UiModifierElement
                // This is one step of a fold over modifier elements. A composed element is first
                // turned into a real modifier by applying its factory to the empty modifier, and
                // then it is chained after the accumulated modifier, which keeps left-to-right
                // order.
                if (element is ComposedUiModifier) {
                    val factory = element.factory
                    element = ModifierMaterializer.materialize(
                        composer,
                        factory.invoke(EmptyUiModifier.INSTANCE, composer, 0) as UiModifier
                    )
                }
                accumulated.then(element)
            }
            7 -> {
                val tracker = captured as ForgetTracker
                // The three type checks are separate ifs, not else-ifs, so a value that matches
                // more than one gets every matching action. The pending set is created on first
                // use.
                if (p2 is RememberedEntry) {
                    var pending = tracker.pending
                    if (pending == null) {
                        pending = MutableEntrySet()
                        tracker.pending = pending
                    }
                    pending.add(p2)
                    tracker.observers.record(p2)
                }
                if (p2 is ReleasableNode) {
                    tracker.release(p2)
                }
                if (p2 is Deactivatable) {
                    p2.deactivate()
                }
                UnitValue.INSTANCE
            }
            8 -> {
                FooterViews.footer(captured as FooterArgs, p1 as ComposeContext, ComposeSupport.changedFlags(1))
                UnitValue.INSTANCE
            }
            9 -> {
                val label = captured as TextLabel
                val composer = p1 as ComposeContextImpl
                // The read of label.text sits between the start and end of a composer group.
                composer.startGroup(666084174)
                val text = label.text
                composer.endGroup(false)
                text
            }
            10 -> {
                BannerViews.banner(captured as BannerArgs, p1 as ComposeContext, ComposeSupport.changedFlags(1))
                UnitValue.INSTANCE
            }
            11 -> {
                (captured as DialogContent).render(p1 as ComposeContext, ComposeSupport.changedFlags(1))
                UnitValue.INSTANCE
            }
            12 -> {
                val holder = captured as OffsetHolder
                val scope = p1 as DragScope
                val value = p2 as Float
                scope.consume()
                holder.offset = value
                UnitValue.INSTANCE
            }
            13 -> LibraryLambdas.completeDeferred(captured as CompletableDeferred<Any?>, p1, p2 as Throwable?)
            // Class.forName and the method name pick a static method at run time. A missing class
            // throws ClassNotFoundException before the call.
            14 -> KtorLambdaBodies.call(Class.forName("kotlinx.coroutines.future.FutureKt"), "setupCancellation\$lambda\$2", captured as Job, p1, p2 as Throwable?)
            15 -> {
                val composer = p1 as ComposeContextImpl
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    throw NullPointerException()
                }
                composer.skipRemaining()
                UnitValue.INSTANCE
            }
            16 -> {
                (captured as ChipContent).render(p1 as ComposeContext, ComposeSupport.changedFlags(1))
                UnitValue.INSTANCE
            }
            17 -> {
                val handler = captured as DragHandler
                handler.onDelta((p2 as PointerDelta).packedValue)
                UnitValue.INSTANCE
            }
            18 -> {
                (captured as BadgeContent).render(p1 as ComposeContext, ComposeSupport.changedFlags(1))
                UnitValue.INSTANCE
            }
            19 -> {
                val spec = captured as SheetAnchorsSpec
                val size = p1 as SizeValue
                // Sheet positions are measured down from the top, with Hidden at the full
                // available height. For example, if fullHeight is 1000 and the sheet is 700 high,
                // Hidden is 1000, PartiallyExpanded is 500 and Expanded is 300. A 400-high sheet
                // gets no partial anchor and Expanded at 600.
                val fullHeight = LayoutConstraints.maxHeight((p2 as LayoutConstraints).value).toFloat()
                val anchors: MutableMap<SheetPosition, Float> = LinkedHashMap()
                var target = SheetPosition.Hidden
                anchors[target] = fullHeight
                // The sheet height is read from the low 32 bits of the packed size.
                val sheetHeight = (size.packed and 0xffffffffL).toInt().toFloat()
                val halfHeight = fullHeight / 2.0f
                if (sheetHeight > halfHeight && !spec.skipPartiallyExpanded) {
                    anchors[SheetPosition.PartiallyExpanded] = halfHeight
                }
                val height = (size.packed and 0xffffffffL).toInt()
                // A sheet with zero height gets no Expanded anchor. A sheet taller than the space
                // is clamped to 0, so a height of 1200 in 1000 gives Expanded at 0.
                if (height != 0) {
                    anchors[SheetPosition.Expanded] = Math.max(0.0f, fullHeight - height)
                }
                val anchorMap = AnchorMap(anchors)
                // keep the current position if it is still an anchor, otherwise fall back
                when (((spec.sheetState.currentValue as ObservableValue).value as SheetPosition).ordinal) {
                    0 -> {
                    }
                    // From ordinal 1, the target moves to Expanded only if that anchor exists, and
                    // otherwise stays Hidden.
                    1 -> {
                        if (anchors.containsKey(SheetPosition.Expanded)) {
                            target = SheetPosition.Expanded
                        }
                    }
                    2 -> {
                        // From ordinal 2, the target tries PartiallyExpanded first, then Expanded,
                        // and falls back to Hidden if neither exists.
                        if (anchors.containsKey(SheetPosition.PartiallyExpanded)) {
                            target = SheetPosition.PartiallyExpanded
                        } else if (anchors.containsKey(SheetPosition.Expanded)) {
                            target = SheetPosition.Expanded
                        }
                    }
                    else -> {
                        Unreachable.fail()
                        return null
                    }
                }
                AnchorSelection(anchorMap, target)
            }
            20 -> {
                val spec = captured as SelectAllSpec
                val scope = p1 as TextSelectionScope
                // Reversed puts the selection's start at the end of the text, so the range runs
                // from the text length back to 0.
                if (spec.reversed) {
                    scope.select(scope.state.layout.input.text.length, 0)
                } else {
                    scope.select(0, scope.state.layout.input.text.length)
                }
            }
            21 -> {
                val notifier = captured as ChangeNotifier
                val changed = p1 as Set<*>
                val ref = ValueRef()
                // Listeners are walked and channels signalled while notifier.lock is held. trySend
                // does not suspend, so nothing waits while the lock is held.
                synchronized(notifier.lock) {
                    val listeners = notifier.listeners
                    // The callback gets the changed set, the notifier and ref. Any channels it
                    // collects come back through ref.element.
                    val callback = CapturingLambda(21)
                    callback.first = changed
                    callback.second = notifier
                    callback.third = ref
                    // walk the occupied slots of the hashed set, eight control bytes per metadata word
                    val elements = listeners.elements
                    val metadata = listeners.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            // A metadata word that fails this test is skipped without looking at
                            // any of its bytes.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Every word before the last one scans 8 bytes. When index equals
                                // lastIndex, index minus lastIndex is 0, its inverse is -1, and
                                // the shift gives 1, so the count drops to 7 and the loop stops
                                // afterward.
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (offset in 0 until count) {
                                    // A byte below 128 marks an occupied slot. Its element sits at
                                    // word index times 8 plus the byte offset.
                                    if ((slot and 0xffL) < 128L) {
                                        callback.invoke(elements[(index shl 3) + offset])
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    val channels = ref.element as List<*>?
                    if (channels != null) {
                        val size = channels.size
                        for (i in 0 until size) {
                            val channel = channels[i] as SendChannel<Any?>
                            channel.trySend(UnitValue.INSTANCE)
                        }
                    }
                }
                UnitValue.INSTANCE
            }
            22 -> KtorLambdaBodies.call(Class.forName("io.ktor.server.netty.http2.NettyHttp2ApplicationResponse"), "respondOutgoingContent\$lambda\$0\$0",
                captured, p1 as String, p2 as List<*>
            )
            23 -> KtorLambdaBodies.call(Class.forName("io.ktor.server.netty.http3.NettyHttp3ApplicationResponse"), "respondOutgoingContent\$lambda\$0\$0",
                captured, p1 as String, p2 as List<*>
            )
            24 -> {
                TileViews.tile(captured as TileArgs, p1 as ComposeContext, ComposeSupport.changedFlags(1))
                UnitValue.INSTANCE
            }
            25 -> {
                ToolbarViews.toolbar(captured as ToolbarArgs, p1 as ComposeContext, ComposeSupport.changedFlags(1))
                UnitValue.INSTANCE
            }
            26 -> {
                CardViews.card(captured as CardArgs, p1 as ComposeContext, ComposeSupport.changedFlags(1))
                UnitValue.INSTANCE
            }
            27 -> {
                ComposeSupport.itemView(captured as ItemArgs, p1 as ComposeContext, ComposeSupport.changedFlags(1))
                UnitValue.INSTANCE
            }
            28 -> {
                val context = captured as Context
                val composer = p1 as ComposeContextImpl
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    val modifier = SizeModifiers.fillWidth(EmptyUiModifier.INSTANCE, 1.0f)
                    val contextChanged = composer.changed(context)
                    var onClick = composer.rememberedValue()
                    // The click action is rebuilt only when the context changed or nothing has
                    // been remembered yet. Otherwise the remembered action is reused.
                    if (contextChanged || onClick === RememberSentinel.EMPTY) {
                        val action = ActionLambda(5)
                        onClick = action
                        action.captured = context
                        composer.updateRememberedValue(onClick)
                    }
                    SettingRows.settingRow(
                        ClickModifiers.clickable(modifier, false, null, null, onClick as Action, 15),
                        false,
                        UiUtils.stringResource(composer, R.string.setup_item_notif),
                        UiUtils.stringResource(composer, R.string.setup_item_notif_sub),
                        null, R.drawable.notification, null, null,
                        false, true, null, composer, 0, 6, 3026
                    )
                } else {
                    composer.skipRemaining()
                }
                UnitValue.INSTANCE
            }
            else -> {
                (captured as PageContent).render(p1 as ComposeContext, ComposeSupport.changedFlags(1))
                UnitValue.INSTANCE
            }
        }
    }
}
