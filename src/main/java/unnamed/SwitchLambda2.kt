/*
 * Runs one of many small function bodies through a single UnaryFunction, choosing the body by the
 * constructor's arity and reading its inputs from three untyped captured fields. A caller sets
 * arity, fills captured1..captured3, then calls invoke, and the chosen branch casts those fields
 * to the types it needs. A field of the wrong type makes the cast throw ClassCastException. The
 * branches cover effect setups that return DisposeLambda objects, draw and placement blocks,
 * per-frame animation callbacks, coroutine completion handlers, and menu building. Some branches
 * forward the captured values to named Ktor methods by reflection. Most branches return
 * UnitResult.VALUE, and the rest return a disposable, a result from elsewhere, or null.
 */
package unnamed

import android.content.Context
import android.view.View
import io.ktor.network.tls.certificates.KeyType
import io.ktor.network.tls.extensions.HashAndSign
import io.ktor.server.config.ApplicationConfig
import io.ktor.server.engine.ApplicationEnvironmentBuilder
import java.net.URL
import java.security.KeyStore
import java.security.Signature
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

/**
 * Shared lambda body: [arity] selects which body runs and
 * [captured1]..[captured3] hold the values it captured.
 */
public class SwitchLambda2(@JvmField val arity: Int) : UnaryFunction {
    /**
     * First captured value. Its type depends on arity, and each branch casts it on every call, so
     * it must be set before invoke runs.
     */
    @JvmField
    var captured1: Any? = null

    /**
     * Second captured value, cast by the active branch. Branch 27 never reads it, and branch 24
     * uses it uncast as a map key.
     */
    @JvmField
    var captured2: Any? = null

    /**
     * Third captured value, cast by the active branch. Branches 12 and 22 read it with no null
     * check.
     */
    @JvmField
    var captured3: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (arity) {
        0 -> {
            val threadPoolExecutor = captured1 as AtomicBoolean
            val promise = captured2 as Promise
            val executor = captured3 as ExecutorService
            arg as EffectScope
            // Builds a DisposeLambda(0) that carries the same three values, and returns it as the
            // effect's disposable. The EffectScope argument is only cast to check its type.
            val disposable = DisposeLambda(0)
            disposable.captured1 = threadPoolExecutor
            disposable.captured2 = promise
            disposable.captured3 = executor
            disposable
        }

        1 -> {
            val layoutNodeDrawScope = captured1 as FactoryHolderView
            val layoutNode = captured2 as TreeNode
            val composeView: View = captured3 as FactoryHolderView
            val canvas = (arg as PaintScope).drawContext().canvas()
            // Draws only when the wrapped view's visibility is not 8 (View.GONE). Otherwise the
            // flag stays untouched and nothing is drawn.
            if (layoutNodeDrawScope.wrappedView.getVisibility() != 8) {
                // wasDrawnWithZ stays true only while the native draw runs below, and it is reset
                // afterwards even when no HostView owner exists.
                layoutNodeDrawScope.wasDrawnWithZ = true
                val owner = layoutNode.owner
                val host = if (owner is HostView) owner else null
                if (host != null) {
                    val nativeCanvas = CanvasHelper.toNativeCanvas(canvas)
                    // The handler is fetched but not used here. The actual draw goes to
                    // composeView through the native canvas wrapper.
                    host.`getAndroidViewsHandler$ui`()
                    composeView.draw(nativeCanvas)
                }
                layoutNodeDrawScope.wasDrawnWithZ = false
            }
            UnitResult.VALUE
        }

        2 -> {
            val duration = captured1 as BoundedAnimatable
            val calculateVelocity = captured2 as AnimationTarget
            val updateFlingOffset = captured3 as BooleanHolder
            val animationScope = arg as AnimScope
            // Syncs the animation scope into the bounded animatable's state before clamping, so
            // the clamp check below sees this frame's value.
            AnimationStates.updateState(animationScope, duration.state)
            val current = animationScope.valueState
            // Compares the value with its clamped form. For example, with bounds 0..100 and a
            // value of 130, clamped is 100, so the branch writes 100 and stops.
            val clamped = duration.clamp(current.getValue())
            // When the value left the bounds, this writes the clamped value to both the animatable
            // and the target, cancels the animation, and sets the holder flag for the caller to
            // read.
            if (clamped != current.getValue()) {
                duration.state.valueState.setValue(clamped)
                calculateVelocity.valueState.setValue(clamped)
                animationScope.cancel()
                updateFlingOffset.value = true
            }
            UnitResult.VALUE
        }

        3 -> {
            val reverseDeltaDirection = captured1 as FloatHolder
            val lazyLayoutAnimateScrollScope = captured2 as ScrollTarget
            val updateScrollOffset = captured3 as FloatHolder
            val animationScope = arg as AnimScope
            val current = (animationScope.valueState.getValue() as Number).toFloat()
            // Delta since the previous frame. For example, if the value was 4 last frame and is
            // now 10, the delta is 6.
            val floatValue = current - reverseDeltaDirection.value
            val g = lazyLayoutAnimateScrollScope.position.offset()
            // Requests a scroll by the delta. The position may move less than requested, for
            // example at the list edge.
            lazyLayoutAnimateScrollScope.setOffset(g + floatValue)
            // Distance actually moved, measured by reading the offset again after setOffset.
            val abs = Math.abs(g - lazyLayoutAnimateScrollScope.position.offset())
            // Stores the current value so the next frame's delta starts from here. This must
            // happen after the delta above is computed.
            reverseDeltaDirection.value = (animationScope.valueState.getValue() as Number).toFloat()
            updateScrollOffset.value =
                (animationScope.typeConverter.convertFromVector.invoke(animationScope.velocityVector) as Number).toFloat()
            // Cancels when the requested delta exceeds the moved distance by more than 0.5. A
            // request of 6 with a move of 6 continues, while a request of 6 with a move of 2
            // cancels.
            if (Math.abs(floatValue - abs) > 0.5f) {
                animationScope.cancel()
            }
            UnitResult.VALUE
        }

        4 -> {
            val onContentCaptureSession = captured1 as UnaryFunction
            val previousContentCaptureSession = captured2 as StateBox
            val newContentCaptureSession = captured3 as StateBox
            val contentCaptureSession = arg as TextState
            // Always stores the latest TextState, even when the text is unchanged.
            previousContentCaptureSession.setValue(contentCaptureSession)
            // Compares against the last reported string. On the first call that box may hold null,
            // so any text counts as a change.
            val unchanged = (newContentCaptureSession.getValue() as String?) == contentCaptureSession.annotated.text
            val annotated = contentCaptureSession.annotated
            newContentCaptureSession.setValue(annotated.text)
            // The callback fires only on a real text change. The box is updated first, so a
            // reentrant call sees the new text as the current one.
            if (!unchanged) {
                onContentCaptureSession.invoke(annotated.text)
            }
            UnitResult.VALUE
        }

        5 -> {
            val requester = captured1 as String
            val shouldBeExpedited = captured2 as CoroutineScope
            val networkState = captured3 as ActionTarget
            val networkState2 = arg as PropertyReceiver
            // Action body 9 receives the scope and the target. It runs whenever the registered
            // action is triggered.
            val shouldBeExpedited2 = ActionLambda(9)
            shouldBeExpedited2.captured1 = shouldBeExpedited
            shouldBeExpedited2.captured2 = networkState
            // Registers the action under SemanticKeys.actionKey with the captured string as its
            // label. A later put with the same key on this receiver replaces it.
            networkState2.put(SemanticKeys.actionKey, LabeledAction(requester, shouldBeExpedited2))
            UnitResult.VALUE
        }

        6 -> {
            val publicKey = captured1 as ByteArray
            val privateKey = captured2 as ByteArray
            val certDerBytes = captured3 as String
            val expires = arg as PacketBuilder
            // Passes the three captured values and then the argument, in that order, to the named
            // static method found by reflection, and returns whatever that method returns.
            // Class.forName throws if the class is not on the classpath.
            KtorLambdaBodies.call(Class.forName("io.ktor.network.tls.certificates.CertificatesKt"), "writeCertificate\$lambda\$2", publicKey, privateKey, certDerBytes, expires)
        }

        7 -> {
            val trustedAnchor = captured1 as KeyType
            val subject = captured2 as List<*>
            val issuer = captured3 as List<*>
            val name = arg as PacketBuilder
            // Same reflective forwarding as branch 6, but into the X.509 info writer, with the key
            // type, the two lists and the packet builder.
            KtorLambdaBodies.call(Class.forName("io.ktor.network.tls.certificates.CertificatesKt"), "writeX509Info\$lambda\$0\$1\$0", trustedAnchor, subject, issuer, name)
        }

        8 -> {
            val url = captured1 as LaunchConfig
            val logger = captured2 as Array<String>
            val defaultArguments = captured3 as ApplicationConfig
            val noneMatch = arg as ApplicationEnvironmentBuilder
            // Reflective forwarding into the command-line config builder. The argument order must
            // match that method's parameters exactly.
            KtorLambdaBodies.call(Class.forName("io.ktor.server.engine.CommandLineKt"), "CommandLineConfig\$lambda\$1", url, logger, defaultArguments, noneMatch)
        }

        9 -> {
            val hasAnyNonConsumedScroll = captured1 as ScrollNode
            val calculateScrollDelta = captured2 as Job
            val animateTo = captured3 as ScrollingScope
            val scrollDelta = arg as Float
            // Turns the positive or negative direction setting into a multiplier of 1 or -1,
            // applied both to the input delta and to the consumed result.
            val sign = if (hasAnyNonConsumedScroll.positiveDirection) 1f else -1f
            val delta = sign * scrollDelta
            val logic = hasAnyNonConsumedScroll.scrollLogic
            val consumed = logic.reverseIfNeeded(logic.toOffset(delta))
            val availableScroll = animateTo.logic
            // Runs the scroll and converts the consumed offset back to a signed float in the
            // caller's direction, undoing the reverse applied on the way in.
            val consumedScroll2 = logic.offsetToFloat(
                logic.reverseIfNeeded(availableScroll.performScroll(availableScroll.scrollScope, consumed, 1))
            ) * sign
            // When less is consumed than was asked for, the animation job is cancelled. For
            // example, asking for 10 and consuming 4 cancels it with a message holding both
            // numbers.
            if (Math.abs(consumedScroll2) < Math.abs(scrollDelta)) {
                calculateScrollDelta.cancel(
                    "Scroll animation cancelled because scroll was not consumed ($consumedScroll2 < $scrollDelta)"
                )
            }
            UnitResult.VALUE
        }

        10 -> {
            val highlight = captured1 as TextFieldDrawState
            val selectionRange = (captured2 as TextState).selection
            val textController = captured3 as OffsetMapping
            val drawScope = arg as PaintScope
            val textLayoutResultProxy = highlight.layoutResultProxy()
            // With no layout yet, nothing at all is drawn, neither highlights nor text.
            if (textLayoutResultProxy != null) {
                val canvas = drawScope.drawContext().canvas()
                // The three ranges are checked in order: primary, then secondary, then the field's
                // selection. Only the first non-collapsed one gets a highlight.
                val primaryRange = (highlight.primaryRangeState.getValue() as TextRangeValue).packed
                val secondaryRange = (highlight.secondaryRangeState.getValue() as TextRangeValue).packed
                val layoutResult = textLayoutResultProxy.result
                val layoutSize = layoutResult.size
                val layoutInput = layoutResult.input
                val paragraph = layoutResult.paragraph
                val paint = highlight.highlightPaint
                val highlightColor = highlight.highlightColor
                if (!TextRangeValue.isCollapsed(primaryRange)) {
                    paint.setColor(highlightColor)
                    val d = textController.toTransformed(TextRangeValue.start(primaryRange))
                    val d2 = textController.toTransformed(TextRangeValue.end(primaryRange))
                    // If the transformed start and end map to the same offset, no path is drawn,
                    // even though the original range was not collapsed.
                    if (d != d2) {
                        canvas.drawPath(layoutResult.pathForRange(d, d2), paint)
                    }
                } else if (!TextRangeValue.isCollapsed(secondaryRange)) {
                    // A packed style color of 16 counts as no color, and ColorValue.FALLBACK is
                    // used in its place.
                    val boxed = ColorValue.box(layoutInput.style.color())
                    val textColor = if (boxed.packed == 16L) null else boxed
                    val baseColor = if (textColor != null) textColor.packed else ColorValue.FALLBACK
                    // The secondary highlight is the text color at a fifth of its alpha. An alpha
                    // of 1.0 becomes 0.2, and 0.5 becomes 0.1.
                    paint.setColor(ColorValue.withAlpha(ColorValue.alpha(baseColor) * 0.2f, baseColor))
                    val d3 = textController.toTransformed(TextRangeValue.start(secondaryRange))
                    val d4 = textController.toTransformed(TextRangeValue.end(secondaryRange))
                    if (d3 != d4) {
                        canvas.drawPath(layoutResult.pathForRange(d3, d4), paint)
                    }
                } else if (!TextRangeValue.isCollapsed(selectionRange)) {
                    paint.setColor(highlightColor)
                    val d5 = textController.toTransformed(TextRangeValue.start(selectionRange))
                    val d6 = textController.toTransformed(TextRangeValue.end(selectionRange))
                    if (d5 != d6) {
                        canvas.drawPath(layoutResult.pathForRange(d5, d6), paint)
                    }
                }
                // Clip to the layout bounds when the text overflows them.
                val clip = ((layoutSize shr 32).toInt() < paragraph.width || layoutResult.didOverflow()) &&
                    layoutInput.overflow != 3
                if (clip) {
                    // The clip size repacks the integer width and height as float bits in the high
                    // and low 32 bits. A layout of 300 by 50 becomes a size of (300f, 50f) at
                    // offset 0.
                    val bounds = RectFactory.fromOffsetAndSize(
                        0L,
                        ((layoutSize shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
                            ((layoutSize and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
                    )
                    // The save is paired with the restore in the finally block below. Both depend
                    // on the same clip flag, so the canvas stack stays balanced even if painting
                    // throws.
                    canvas.save()
                    PaintCanvas.clipToRect(canvas, bounds)
                }
                val spanStyle = layoutInput.style.spanStyle
                val foreground = spanStyle.foreground
                // Missing decoration, shadow and draw style fall back to NONE and fill defaults,
                // so the paint calls always receive non-null values.
                val decoration = spanStyle.textDecoration ?: Decoration.NONE
                val shadow = spanStyle.shadow ?: ShadowData.NONE
                val drawStyle = spanStyle.drawStyle ?: FillStyle.INSTANCE
                try {
                    val brush = foreground.brush()
                    val none = NoForeground.INSTANCE
                    // A brush foreground paints with the brush and with the foreground alpha, or
                    // with 1.0 when the foreground is NoForeground. Otherwise it paints with a
                    // solid color.
                    if (brush != null) {
                        MultiLineText.paintWithBrush(
                            paragraph,
                            canvas,
                            brush,
                            if (foreground !== none) foreground.alpha() else 1.0f,
                            shadow,
                            decoration,
                            drawStyle
                        )
                    } else {
                        // For NoForeground, the text is painted in ColorValue.FALLBACK.
                        val color = if (foreground !== none) foreground.color() else ColorValue.FALLBACK
                        MultiLineText.paintWithColor(paragraph, canvas, color, shadow, decoration, drawStyle)
                    }
                } finally {
                    if (clip) {
                        canvas.restore()
                    }
                }
            }
            UnitResult.VALUE
        }

        11 -> {
            val channel = captured1 as Deferred<*>
            val disposer = captured2 as CompletableDeferred<Any?>
            val onSuccess = captured3 as ResultCallback
            // This runs when the watched Deferred completes. The result is passed on only on
            // success, and the error outcome is mirrored onto the second deferred.
            val error = arg as Throwable?
            if (error != null) {
                if (error is CancellationException) {
                    // A cancellation cancels the downstream deferred instead of failing it, so it
                    // ends as cancelled, not as an exceptional failure.
                    disposer.cancel(error)
                } else {
                    disposer.completeExceptionally(error)
                }
            } else {
                // getCompleted is safe here only because this branch runs after the Deferred has
                // finished without error. Called earlier, it throws IllegalStateException.
                onSuccess.accept(channel.getCompleted())
                disposer.complete(UnitResult.VALUE)
            }
            UnitResult.VALUE
        }

        12 -> {
            val sensorsResponse = captured1 as MenuState
            val context = captured2 as Context?
            val launchAccountPicker = captured3 as TextMenuOwner
            val actions = arg as MenuBuilder
            val items = sensorsResponse.items
            // Items are added to the builder in list order. Item types not matched below are
            // skipped without adding anything.
            for (index in 0 until items.size) {
                val sensor = items[index] as MenuItem
                if (sensor is CustomMenuItem) {
                    val label = LabelLambda(9)
                    label.captured1 = sensor
                    // An iconId of 0 means no icon slot, so the item is added with a null icon.
                    val icon = if (sensor.iconId == 0) {
                        null
                    } else {
                        val iconContent = IconLambda(0)
                        iconContent.captured1 = sensor
                        ComposableBlock(-1930700965, iconContent, true)
                    }
                    val onClick = ActionLambda(17)
                    onClick.captured1 = sensor
                    onClick.captured2 = launchAccountPicker
                    MenuBuilder.addItem(actions, label, icon, onClick, 6)
                } else if (sensor is ClassificationItem) {
                    // Classification items are dropped entirely when no Context is captured.
                    if (context != null) {
                        val actionIndex = sensor.actionIndex
                        val title = sensor.classification
                        val desc = sensor.icon
                        // A negative actionIndex uses the classification itself for the label and
                        // click. Any other value selects that entry of its actions list, which
                        // must exist.
                        if (actionIndex < 0) {
                            val label = ClassificationLabelLambda(13)
                            label.captured1 = title
                            val icon = if (desc != null) {
                                val iconContent = DrawableIconLambda(0)
                                iconContent.captured1 = desc
                                ComposableBlock(-1123224187, iconContent, true)
                            } else {
                                null
                            }
                            val onClick = ClassificationClickLambda(18)
                            onClick.captured2 = context
                            onClick.captured1 = title
                            MenuBuilder.addItem(actions, label, icon, onClick, 6)
                        } else {
                            val action = title.actions[actionIndex]
                            val label = ClassificationLabelLambda(14)
                            label.captured1 = action
                            val icon = if (desc != null) {
                                val iconContent = DrawableIconLambda(1)
                                iconContent.captured1 = desc
                                ComposableBlock(1106162332, iconContent, true)
                            } else {
                                null
                            }
                            val onClick = RemoteActionClickLambda(22)
                            onClick.captured1 = action
                            MenuBuilder.addItem(actions, label, icon, onClick, 6)
                        }
                    }
                } else if (sensor is SeparatorItem) {
                    // Separators add the shared entry directly, with no label or click.
                    actions.entries.add(SharedUtils.SEPARATOR)
                }
            }
            UnitResult.VALUE
        }

        13 -> {
            val parent = captured1 as ChildList
            val child = captured2 as ChildNode
            val forceRecomposeChildren = captured3 as ParentScope
            arg as EffectScope
            // The child joins the parent list at setup time. The returned DisposeLambda(2)
            // receives the scope, the child and the parent so disposal can undo this.
            parent.add(child)
            val disposable = DisposeLambda(2)
            disposable.captured1 = forceRecomposeChildren
            disposable.captured2 = child
            disposable.captured3 = parent
            disposable
        }

        14 -> {
            val txr = captured1 as ModifierNode
            val promise = captured2 as DraggableNode
            val currentOffset = captured3 as PlaceableItem
            val drawScope = arg as PlacementScope
            // When attached, the node is placed at the anchor position of the target state. When
            // not, it is placed at the current drag offset.
            val canAnimate = txr.isAttached
            val anchoredState = promise.anchoredState
            val availableScroll =
                if (canAnimate) {
                    anchoredState.anchors().positionOf((promise.anchoredState.targetState as StateValue).getValue())
                } else {
                    anchoredState.offset()
                }
            val orientation = promise.orientation
            var offsetX = 0f
            var offsetY = 0f
            // Only the axis matching the orientation receives the offset, and the other stays 0.
            // Both values are rounded before placing.
            if (orientation == Axis.Horizontal) {
                offsetX = availableScroll
            }
            if (orientation == Axis.Vertical) {
                offsetY = availableScroll
            }
            // isPlacing is true only for the duration of the place call and is reset right after.
            drawScope.isPlacing = true
            PlacementScope.place(drawScope, currentOffset, SharedUtils.round(offsetX), SharedUtils.round(offsetY))
            drawScope.isPlacing = false
            UnitResult.VALUE
        }

        15 -> {
            val trustedAlias = captured1 as String
            val keyStorePassword = captured2 as String
            val privateKeyPassword = captured3 as String
            val keyStore = arg as KeyStore
            KtorLambdaBodies.call(Class.forName("io.ktor.server.engine.EnvironmentUtilsJvmKt"), "configureSSLConnectors\$lambda\$0", trustedAlias, keyStorePassword, privateKeyPassword, keyStore)
        }

        16 -> {
            val currentFocus = captured1 as FocusNode
            val focusOwner = captured2 as FocusOwner
            val function = captured3 as UnaryFunction
            val sourceNode = arg as FocusNode?
            if (sourceNode != currentFocus) {
                // A search that reaches the root is reported and yields null. A search that lands
                // back on the current focus yields false, and any other node is handed to the
                // function.
                if (sourceNode == focusOwner.rootNode) {
                    Errors.report("Focus search landed at the root.")
                    null
                } else {
                    // The function's result must be a Boolean, or this cast throws.
                    function.invoke(sourceNode) as Boolean
                }
            } else {
                false
            }
        }

        17 -> {
            val focusedRect = captured1 as StateBox
            val content = captured2 as ArrayList<*>
            val children = captured3 as List<*>
            val drawScope = arg as PlacementScope
            drawScope.isPlacing = true
            // Content placeables are placed before children, so children are placed later in the
            // same pass.
            for (i in 0 until content.size) {
                (content[i] as PlaceAction).placeIn(drawScope)
            }
            for (i in 0 until children.size) {
                (children[i] as PlaceAction).placeIn(drawScope)
            }

            drawScope.isPlacing = false
            // The state's value is read and the result is discarded.
            focusedRect.getValue()
            UnitResult.VALUE
        }

        18 -> {
            val value = captured1 as SettingsApplier
            val prefs = captured2 as SettingsKey
            val context = captured3 as Context
            val promise = arg as Void?
            value.applyTo(prefs, ContextUtils.wrap(context))
            // Returns the argument unchanged after applying the settings to a Context wrapped by
            // ContextUtils.
            promise
        }

        19 -> {
            val downstream = captured1 as ObservableOwner
            val trimmer = captured2 as ObserverTarget
            val sharingConfig = captured3 as UnaryFunction
            arg as EffectScope
            // A fresh StateHolder is created per setup and shared by the observer and the
            // disposable, so both work on the same instance.
            val looper = StateHolder()
            val observer = RegisteredCallback()
            observer.captured1 = trimmer
            observer.captured2 = looper
            observer.captured3 = sharingConfig
            downstream.registry().addObserver(observer)
            // The returned DisposeLambda(3) holds the owner, the observer and the holder, which is
            // everything the teardown needs to find this registration.
            val disposable = DisposeLambda(3)
            disposable.captured1 = downstream
            disposable.captured2 = observer
            disposable.captured3 = looper
            disposable
        }

        20 -> {
            val coroutineScope = captured1 as CoroutineScope
            val rectReserve = captured2 as FlingTarget
            val decayAnimation = captured3 as NullaryFunction
            val velocity = arg as Float
            // Starts the fling body in the captured scope with the given velocity. The completion
            // handler is attached afterwards, so it runs whether the job finishes, fails or is
            // cancelled.
            val job = coroutineScope.launch(
                block = SuspendBlock(rectReserve, velocity, null, 1) as suspend CoroutineScope.() -> Unit
            )
            val completion = CompletionLambda(1)
            completion.captured1 = rectReserve
            completion.captured2 = decayAnimation
            job.invokeOnCompletion(completion)
            UnitResult.VALUE
        }

        21 -> {
            val ids = captured1 as Set<Any?>
            val affectedChannels = captured2 as ChannelRegistry
            val bufferedChannel = captured3 as StateHolder
            val sendChannelId = arg
            // Only keys present in the captured set are looked up. The matching channels are
            // appended to a list that is created lazily in the holder.
            if (ids.contains(sendChannelId)) {
                val it = affectedChannels.channelsByKey.get(sendChannelId)
                if (it != null) {
                    // A key maps either to a single channel or to a HashedSet of channels. The set
                    // is walked through its metadata words.
                    if (it is HashedSet) {
                        val channels = it.elements
                        val array = it.metadata
                        // The last metadata word is skipped by the scan bound. With 4 words,
                        // bucketSize is 2, so words 0 to 2 are scanned.
                        val bucketSize = array.size - 2
                        if (bucketSize >= 0) {
                            var index = 0
                            // Each metadata word covers 8 slots; a byte below 0x80 marks an occupied slot.
                            run scan@{
                                while (true) {
                                    var mask = array[index]
                                    // Skips any word in which every byte has its top bit set and
                                    // its bottom bit clear. All other words are inspected byte by
                                    // byte.
                                    if ((mask.inv() shl 7) and mask and -9187201950435737472L != -9187201950435737472L) {
                                        // This is 8 for every word before the last scanned one and
                                        // 7 for the last one. In the example above, word 2 scans
                                        // only 7 slots and then the loop stops.
                                        val bucketOffsetShift = 8 - ((index - bucketSize).inv() ushr 31)
                                        for (slot in 0 until bucketOffsetShift) {
                                            if ((mask and 0xffL) < 128L) {
                                                // Slot index is word index times 8 plus the byte
                                                // position. Byte 3 of word 2 maps to elements[19].
                                                val sendChannel = channels[(index shl 3) + slot] as SendChannel<*>
                                                var sends = bufferedChannel.value
                                                if (sends == null) {
                                                    sends = ArrayList<Any?>()
                                                    bufferedChannel.value = sends
                                                }
                                                (sends as MutableList<Any?>).add(sendChannel)
                                            }
                                            // Shifts the next slot's byte into the low 8 bits for
                                            // the occupied test.
                                            mask = mask shr 8
                                        }
                                        if (bucketOffsetShift != 8) {
                                            return@scan
                                        }
                                    }
                                    if (index == bucketSize) {
                                        return@scan
                                    }
                                    index++
                                }
                            }
                        }
                    } else {
                        // The single-channel case appends to the same lazily created list.
                        val sendChannel = it as SendChannel<*>
                        var sends = bufferedChannel.value
                        if (sends == null) {
                            sends = ArrayList<Any?>()
                            bufferedChannel.value = sends
                        }
                        (sends as MutableList<Any?>).add(sendChannel)
                    }
                }
            }
            UnitResult.VALUE
        }

        22 -> {
            val controller = captured1 as () -> Any?
            val marker = captured2 as Insets
            val cureHook = captured3 as HorizontalAligner
            val scope = arg as LayerDrawScope
            // The packed size holds the width in its high 32 bits and the height in its low 32
            // bits, both as float bits. A width of 0 or less skips clipping and draws the content
            // plainly.
            val selection = (controller.invoke() as SizeValue).packed
            val selectionWidth = Float.fromBits((selection shr 32).toInt())
            if (selectionWidth > 0.0f) {
                // A 4dp margin in pixels, added on both horizontal sides of the clip.
                val density = scope.toPx(4.0f)
                val drawContext = scope.drawContext
                // The start and end insets follow the layout direction. Their pixel values are
                // removed from the available width and then added back to the aligned position.
                val offsetPx = scope.toPx(marker.start(scope.getLayoutDirection()))
                val startPadding = scope.toPx(marker.end(scope.getLayoutDirection()))
                val selectPoint =
                    cureHook.align(
                        SharedUtils.round(selectionWidth),
                        SharedUtils.round(
                            Float.fromBits((drawContext.size() shr 32).toInt()) - offsetPx - startPadding
                        ),
                        scope.getLayoutDirection()
                    ) + offsetPx

                val halfWidth = selectionWidth / 2.0f
                val center = selectPoint + halfWidth
                // startPosition equals selectPoint and endPosition equals selectPoint plus the
                // width. With selectPoint 30, width 40 and a 4dp margin of 8px, the clip runs from
                // 22 to 78.
                val startPosition = center - halfWidth
                val endPosition = center + halfWidth

                // The clip is held within 0 and the draw width, so the margin never extends it
                // past either edge.
                val startRectPos = (startPosition - density).coerceAtLeast(0.0f)
                val endRectPos =
                    (endPosition + density).coerceAtMost(Float.fromBits((drawContext.size() shr 32).toInt()))

                val height = Float.fromBits((selection and 0xffffffffL).toInt())
                // The vertical clip is centred on y = 0. A height of 20 gives a top of -10 and a
                // bottom of 10.
                val top = -height / 2.0f
                val bottom = height / 2.0f

                val transform = drawContext.transform
                // The transform state is saved before the clip, and the finally block restores it
                // even if drawing the content throws.
                val savedState = transform.saveState()
                transform.canvas().save()
                try {
                    ((transform.owner as TransformOwner).drawer as DrawTransform).canvas()
                        .clipRect(startRectPos, top, endRectPos, bottom, 0)
                    scope.drawContent()
                } finally {
                    TransformUtils.restoreState(transform, savedState)
                }
            } else {
                scope.drawContent()
            }
            UnitResult.VALUE
        }

        23 -> {
            val requester = captured1 as String
            val listOfParams = captured2 as String
            val meters = captured3 as UnaryFunction
            val url = arg as URL
            // Reflective forwarding into the pre-compressed content lookup, with the two strings,
            // the function and the URL, in that order.
            KtorLambdaBodies.call(Class.forName("io.ktor.server.http.content.PreCompressedKt"), "bestCompressionFit\$lambda\$5", requester, listOfParams, meters, url)
        }

        24 -> {
            val mode = captured1 as SaveableHolder
            val resultKey = captured2
            val state = captured3 as SaveableEntry
            arg as EffectScope
            val registry = mode.registryMap
            // Each key may be registered only once. A new key clears any pending value held for it
            // and returns DisposeLambda(4) for later removal.
            if (!registry.containsKey(resultKey)) {
                mode.pendingValues.remove(resultKey)
                registry.put(resultKey, state)
                val disposable = DisposeLambda(4)
                disposable.captured1 = mode
                disposable.captured2 = resultKey
                disposable.captured3 = state
                disposable
            } else {
                // A duplicate key is reported through ErrorUtils.fail, and the branch returns null
                // instead of a disposable.
                ErrorUtils.fail("Key ", resultKey, " was used multiple times ")
                null
            }
        }

        25 -> {
            val channel = captured1 as StepHandler
            val contextSender = captured2 as StepTarget
            val requestResult = captured3 as BooleanHolder
            val messageLine = arg as AnimationStep
            // When the handler accepts the step's current value, the animation is stopped and the
            // flag is raised for the caller.
            if (channel.handle(messageLine.currentValue, contextSender)) {
                messageLine.stop()
                requestResult.value = true
            }
            UnitResult.VALUE
        }

        26 -> {
            val func = captured1 as ThrowableHandler
            val channel = captured2 as ChannelOwner
            val onReset = captured3 as BinaryFunction
            val cause = arg as Throwable?
            func.invoke(cause)
            // The channel is closed before draining, so no new element can arrive while the loop
            // runs.
            val pending = channel.channel
            pending.close(cause)
            while (true) {
                // Each remaining element goes to onReset with the same cause. The loop ends at the
                // first failed receive or at a null element.
                val element = pending.tryReceive().getOrNull()
                if (element == null) break
                onReset.invoke(element, cause)
            }
            UnitResult.VALUE
        }

        27 -> {
            val channelProvider = captured1 as UploadCoordinator
            val endPoint = captured3 as WorkItem
            val succeeded = arg as Throwable?
            if (succeeded !is StatusException || succeeded.code != 3) {
                // Only a StatusException with code 3 gets past this check. Null and every other
                // cause end in a NullPointerException.
                throw NullPointerException()
            }
            // The retry runs as a new coroutine in the coordinator owner's scope, given the
            // coordinator and the work item.
            channelProvider.owner.scope.launch(
                block = RetryBlock(channelProvider, endPoint, null, null) as suspend CoroutineScope.() -> Unit
            )
            UnitResult.VALUE
        }

        28 -> {
            val hash = captured1 as HashAndSign
            val supportedSignatureAlgorithms = captured2
            val cipherSuites = captured3 as Signature
            val name = arg as PacketBuilder
            // Reflective forwarding into the client certificate verify step, with the hash pair,
            // the uncast second value, the signature and the packet builder.
            KtorLambdaBodies.call(Class.forName("io.ktor.network.tls.TLSClientHandshake"), "sendClientCertificateVerify\$lambda\$1", hash, supportedSignatureAlgorithms, cipherSuites, name)
        }

        else -> {
            // The holder carries state between calls. It records whether the previous argument
            // equalled the captured range, and the result depends on that earlier call.
            val availabilityStrategy = captured1 as BooleanHolder
            val lastTapTime = captured2 as RangeItem
            val inputLocalPosition = captured3 as SpanStyleData?
            val newTappedPosition = arg as RangeItem
            // Replaces the style item of a range equal to the previous one with the given (or default) style.
            val result =
                if (availabilityStrategy.value) {
                    val groundTappedPosition = newTappedPosition.item
                    val rippleActive = newTappedPosition.end
                    val start = newTappedPosition.start
                    // Replacement needs the flag from the previous call, a SpanStyleData item, and
                    // the same start and end as the captured range. The supplied style is used, or
                    // a default one when none is given.
                    if ((groundTappedPosition is SpanStyleData) && start == lastTapTime.start && rippleActive == lastTapTime.end) {
                        RangeItem(
                            start,
                            rippleActive,
                            inputLocalPosition ?: SpanStyleData(
                                0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535
                            )
                        )
                    } else {
                        newTappedPosition
                    }
                } else {
                    newTappedPosition
                }
            // Updated after the result is computed. For example, if call 1 passes a range equal to
            // the captured one, the flag becomes true, and call 2, with a same-span SpanStyleData
            // item, gets its style replaced.
            availabilityStrategy.value = lastTapTime == newTappedPosition
            result
        }
    }
}
