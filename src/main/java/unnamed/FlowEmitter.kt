/*
 * One FlowCollector whose constructor `branch` selects among fifteen unrelated handlers: camera
 * availability and camera state, layout bounds snapshots, hover, focus and press tracking,
 * parallel-screen activation state, forwarding UI events to actions, ripple state layers, point
 * animation and press counting. emit passes the value and its own continuation to handle, which
 * casts the untyped `context` and `collaborator` fields to whatever the chosen branch expects.
 * Both fields must therefore hold matching objects before the first emission. Branches that
 * forward to actions or animations pass that same continuation along.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.util.Log
import com.fentedor.plain.MainActivity
import com.fentedor.plain.enums.MirrorFeature
import com.fentedor.plain.mirror.ScreenMirrorService
import com.fentedor.plaincast.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.lang.invoke.VarHandle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * `branch` is fixed at construction, while `context` and `collaborator` are plain mutable fields
 * whose types vary with the branch; a mismatched type fails at the cast inside handle.
 */
class FlowEmitter(@JvmField val branch: Int) : FlowCollector<Any?> {
    @JvmField
    var context: Any? = null

    @JvmField
    var collaborator: Any? = null

    /**
     * suspendCoroutineUninterceptedOrReturn gives the branches the raw continuation to hand to
     * suspending actions and animations without intercepting it first.
     */
    @Override
    override suspend fun emit(value: Any?) =
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> handle(value, continuation) }

    // Returns Unit, or COROUTINE_SUSPENDED when a delegated call suspends.
    @Suppress("UNCHECKED_CAST")
    private fun handle(value: Any?, continuation: Continuation<Unit>): Any? {
        when (branch) {
            // Branch 0: `context` holds the awaited device id, and only an emission with an equal
            // id completes the waiting deferreds in `collaborator`; other ids are ignored. The
            // waiters stay in the list, and completing an already completed deferred has no
            // further effect, so a repeated announcement changes nothing.
            0 -> {
                val id: String? = (value as DeviceIdWrapper).id
                if (ValueChecks.areEqual(id, context as String?)) {
                    Log.d("CXCP", DeviceIdWrapper.format(id) + " has become available! Notifying listeners...")
                    val iterator = (collaborator as CameraAvailabilityWatcher).waiters.iterator()
                    while (iterator.hasNext()) {
                        (iterator.next() as CompletableDeferred<Unit>).complete(Unit)
                    }
                }
                return Unit
            }
            // Branch 1 handles camera state events for the controller held in `context` and the
            // session held in `collaborator`; a null or other event type matches nothing and just
            // returns Unit.
            1 -> {
                val event = value as CameraState?
                if (event is CameraStateOpen) {
                    val controller = (context as ValueRef).value as CameraController
                    val device = event.device
                    // The state check and the device assignment share stateLock, so an open that
                    // arrives after closing has begun neither stores the device nor launches
                    // ControllerTask.
                    synchronized(controller.stateLock) {
                        val state = controller.state
                        if (state != ControllerState.CLOSING && state != ControllerState.CLOSED) {
                            controller.device = device
                            controller.scope.launch(
                                block = ControllerTask(controller, null, 0) as suspend CoroutineScope.() -> Unit
                            )
                        }
                    }
                } else if (event is CameraStateClosing) {
                    ((context as ValueRef).value as CameraController).handleClosed()
                } else if (event is CameraStateClosed) {
                    ((context as ValueRef).value as CameraController).handleClosed()
                    // Only a Closed event updates the session, and the isClosed check under the
                    // session lock skips sessions that already report closed.
                    val session = collaborator as CameraSessionState
                    synchronized(session.lock) {
                        if (!session.isClosed()) {
                            val error = event.error
                            if (error != null) {
                                session.lastError = error
                                val code = error.code
                                // Codes 1, 2 and 6 are treated as a plain disconnect.
                                if (code == 6 || (code == 1 || code == 2)) {
                                    session.status = SessionStatus.DISCONNECTED
                                    Log.d("CXCP", "$session is disconnected")
                                } else {
                                    session.status = SessionStatus.FAILED
                                    Log.d("CXCP", session.toString() + " encountered error: " + CameraError.describe(event.error.code))
                                }
                            } else {
                                session.status = SessionStatus.CLOSED
                            }
                            // The listener is told before cleanUp runs, both still inside the
                            // lock.
                            session.listener.onClosed()
                            session.cleanUp()
                        }
                    }
                }
                return Unit
            }
            // Branch 2 turns each (source, bounds info) pair into a new LayoutSnapshot holding the
            // rect's four edges as floats, the mode and the enabled flag, plus the token from
            // `collaborator`, and stores it in the LayoutState in `context`. A fresh object per
            // emission means an earlier snapshot is never changed after observers receive it.
            2 -> {
                val pair = value as ObjectPair
                val src = pair.first as LayoutSource?
                val info = pair.second as BoundsInfo
                val viewModel = context as LayoutState
                val provider = collaborator as ContentToken?
                val mode: Int = info.mode
                val enabled: Boolean = info.enabled
                val rect: Rect = info.bounds
                val left: Float = rect.left.toFloat()
                val top: Float = rect.top.toFloat()
                val right: Float = rect.right.toFloat()
                val bottom: Float = rect.bottom.toFloat()
                val obj = BoundsSnapshot()
                obj.mode = mode
                obj.enabled = enabled
                obj.left = left
                obj.top = top
                obj.right = right
                obj.bottom = bottom
                // The fences keep the field writes ordered before each object is stored into its
                // parent and finally published through setValue.
                VarHandle.storeStoreFence()
                val snapshot = LayoutSnapshot()
                snapshot.token = provider
                snapshot.source = src
                snapshot.bounds = obj
                VarHandle.storeStoreFence()
                viewModel.setValue(snapshot)
                return Unit
            }
            // Branch 3 keeps the hover enters still active in `context`, and an exit removes the
            // enter it belongs to. For example, two enters followed by one exit leave one entry,
            // so the flag in `collaborator` stays true; it turns false only when the list is
            // empty. Other interaction types change nothing but still set the flag again.
            3 -> {
                val interaction = value as UiInteraction?
                val active = context as ArrayList<Any?>
                if (interaction is HoverEnter) {
                    active.add(interaction)
                } else if (interaction is HoverExit) {
                    active.remove(interaction.enter)
                }
                (collaborator as FlagState).setValue(!active.isEmpty())
                return Unit
            }
            // Branch 4 adds every start event (focus gained, hover enter, press start) to the list
            // and removes the matching start when its end, exit or cancel arrives; other types are
            // neither added nor removed.
            4 -> {
                val interaction = value as UiInteraction?
                val target = collaborator as IndicationTarget
                val list = context as ObjectList
                if (interaction !is FocusGained && interaction !is HoverEnter && interaction !is PressStart) {
                    if (interaction is FocusLost) {
                        list.remove(interaction.focus)
                    } else if (interaction is HoverExit) {
                        list.remove(interaction.enter)
                    } else if (interaction is PressEnd) {
                        list.remove(interaction.press)
                    } else if (interaction is PressCancelled) {
                        list.remove(interaction.press)
                    }
                } else {
                    list.add(interaction)
                }
                // The flags are rebuilt from the whole list each time, so a bit clears as soon as
                // its last start is removed; for example an active hover plus an active press give
                // 1 or 4 = 5.
                val items = list.content
                val available: Int = list.size
                // Bit 1: hovered, bit 2: focused, bit 4: pressed.
                var flags = 0
                var index = 0
                while (index < available) {
                    val item = items[index] as UiInteraction?
                    if (item is FocusGained) {
                        flags = flags or 2
                    } else if (item is HoverEnter) {
                        flags = flags or 1
                    } else if (item is PressStart) {
                        flags = flags or 4
                    }
                    index++
                }
                target.flagState.setFlags(flags)
                return Unit
            }
            // Branch 5 follows the parallel-screen state. `collaborator` holds the state from the
            // previous emission and is only overwritten at the end, so the checks below compare
            // against the prior state.
            5 -> {
                val state = value as ParallelState
                if (state == ParallelState.ACTIVATING) {
                    // Entering ACTIVATING clears any earlier error message before the ordinal
                    // checks run.
                    ParallelStatus.errorMessage.value = ""
                }
                val ordinal = state.ordinal
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        ParallelStatus.pending.value = false
                        // The session's failure code is parsed and mapped to a string resource;
                        // without an application context the English fallback text is used.
                        val code = ParallelSession.errorCode.value as String?
                        val messageId: Int
                        when (ActivationFailure.parse(code).ordinal) {
                            0 -> messageId = R.string.wizard_err_no_service
                            1 -> messageId = R.string.wizard_err_bad_code
                            2 -> messageId = R.string.parallel_connect_failed
                            3 -> messageId = R.string.wizard_err_connect
                            4 -> messageId = R.string.parallel_core_failed
                            5 -> messageId = R.string.gate_shz_dead
                            6 -> messageId = R.string.parallel_activation_failed
                            else -> {
                                Failures.unexpectedBranch()
                                return null
                            }
                        }
                        var message: String? = null
                        val appContext: Context? = AppGlobals.context
                        if (appContext != null) {
                            message = appContext.getString(messageId)
                        }
                        if (message == null) {
                            message = "Parallel screen activation failed"
                        }
                        ParallelStatus.errorMessage.value = message
                    }
                } else {
                    // The activation prompt is shown only when the previous state was ACTIVATING,
                    // the selected feature is PARALLEL, the mirror service is absent or not
                    // running and the error message is empty; in every other case the pending flag
                    // is cleared instead.
                    val activity = context as MainActivity?
                    WindowController.instance.attach(activity)
                    val current = (collaborator as ValueRef).value as ParallelState
                    val mode = MirrorSettings.feature.value as MirrorFeature
                    val service: ScreenMirrorService? = ScreenMirrorService.instance
                    val running = service != null && service.running
                    val errorBlank = (ParallelStatus.errorMessage.value as CharSequence).length == 0
                    if (current == ParallelState.ACTIVATING && mode == MirrorFeature.PARALLEL && !running && errorBlank) {
                        ParallelPrompt.show(activity)
                    } else {
                        ParallelStatus.pending.value = false
                    }
                }
                (collaborator as ValueRef).value = state
                return Unit
            }
            // Branches 6, 7, 8, 11 and 12 forward an event to the action in `collaborator`
            // together with the scope in `context` and this continuation. Each one filters by
            // event type, and branch 6 accepts any non-null event.
            6 -> {
                val event = value as UiEvent?
                if (event != null) {
                    (collaborator as UiEventAction).invoke(context as CoroutineScope?, event, continuation)
                }
                return Unit
            }
            7 -> {
                val event = value as UiEvent?
                if (event is ShowEvent) {
                    (collaborator as ShowAction).invoke(context as CoroutineScope?, event, continuation)
                }
                return Unit
            }
            // Branch 8 hands HideEvent to a HideAction; branch 11 below uses the same action type
            // for DismissEvent.
            8 -> {
                val event = value as UiEvent?
                if (event is HideEvent) {
                    (collaborator as HideAction).invoke(context as CoroutineScope?, event, continuation)
                }
                return Unit
            }
            // Branch 9 drives ripple feedback on the node in `context`. Presses become ripples
            // straight away once the node has a valid size, and before that they are queued in
            // pendingInteractions.
            9 -> {
                val interaction = value as UiInteraction?
                val isPress = interaction is PressEvent
                val node = context as RippleNodeBase
                if (isPress) {
                    if (node.hasValidSize) {
                        node.addRipple(interaction as PressEvent)
                    } else {
                        node.pendingInteractions.add(interaction)
                    }
                } else {
                    val nearestScope = collaborator as CoroutineScope
                    var layer = node.stateLayer
                    var strength = 0.0f
                    // The state layer is created lazily on the first non-press interaction, with
                    // its alpha animation starting at 0, and the node's drawing is invalidated
                    // before the layer is attached.
                    if (layer == null) {
                        val bounded = node.bounded
                        val alphaProvider = node.rippleAlpha
                        layer = StateLayer()
                        layer.bounded = bounded
                        layer.alphaProvider = alphaProvider
                        layer.animatedAlpha = AnimatableFactory.create(0.0f)
                        layer.interactions = ArrayList<Any?>()
                        VarHandle.storeStoreFence()
                        DrawInvalidation.invalidate(node)
                        node.stateLayer = layer
                    }
                    val interactions = layer.interactions as ArrayList<Any?>
                    val isFocus = interaction is FocusGained
                    if (isFocus) {
                        interactions.add(interaction)
                    } else if (interaction is FocusLost) {
                        interactions.remove(interaction.focus)
                    } else if (interaction is HoverEnter) {
                        interactions.add(interaction)
                    } else if (interaction is HoverExit) {
                        interactions.remove(interaction.enter)
                    } else if (interaction is DragStarted) {
                        interactions.add(interaction)
                    } else if (interaction is DragStopped) {
                        interactions.remove(interaction.start)
                    } else {
                        // Interaction types outside the focus, hover and drag pairs return here
                        // without touching the layer.
                        if (interaction !is DragCancelled) {
                            return Unit
                        }
                        interactions.remove(interaction.start)
                    }
                    // Only the most recently added interaction that is still active decides the
                    // visuals, and nothing is launched when it equals the current one. For
                    // example, hovering while focused makes the hover newest, giving strength 0.1
                    // with a 45 tween; ending the hover brings focus back with 0.08 and the
                    // default tween.
                    val newest = ListHelpers.lastOrNull(interactions) as UiInteraction?
                    if (!ValueChecks.areEqual(layer.currentInteraction as UiInteraction?, newest)) {
                        if (newest != null) {
                            (layer.alphaProvider as AlphaProvider).invoke()
                            // The strength follows the newest active interaction: 0.08 for focus, 0.1
                            // for hover, 0.16 for drag, and 0 otherwise.
                            if (newest is FocusGained) {
                                strength = 0.08f
                            } else if (newest is HoverEnter) {
                                strength = 0.1f
                            } else if (newest is DragStarted) {
                                strength = 0.16f
                            }
                            var spec: TweenAnimSpec = AnimationDefaults.defaultTween
                            if (newest !is FocusGained) {
                                if (newest is HoverEnter) {
                                    spec = TweenAnimSpec(45, 0, Easings.linear)
                                } else if (newest is DragStarted) {
                                    spec = TweenAnimSpec(45, 0, Easings.linear)
                                }
                            }
                            nearestScope.launch(
                                block = StateLayerAnimation(layer, strength, spec, null, 2) as suspend CoroutineScope.() -> Unit
                            )
                        } else {
                            // When no interaction remains the layer is reset; only a previously
                            // shown drag uses the 150 tween, and any other previous interaction
                            // keeps the default tween.
                            val previous = layer.currentInteraction as UiInteraction?
                            var spec: TweenAnimSpec = AnimationDefaults.defaultTween
                            if (previous !is FocusGained && (previous !is HoverEnter && previous is DragStarted)) {
                                spec = TweenAnimSpec(150, 0, Easings.linear)
                            }
                            nearestScope.launch(
                                block = StateLayerReset(layer, spec, null, 27) as suspend CoroutineScope.() -> Unit
                            )
                        }
                        // Recording the newest interaction after launching lets the next emission
                        // compare against it.
                        layer.currentInteraction = newest
                    }
                }
                return Unit
            }
            // Branch 10 forwards SubmitEvent and returns COROUTINE_SUSPENDED when the action
            // suspends, so emit waits until the action resumes the continuation; any other result
            // ends the call with Unit.
            10 -> {
                val event = value as UiEvent?
                var result: Any? = Unit
                if (event is SubmitEvent) {
                    val outcome = (collaborator as SubmitAction).invoke(context as CoroutineScope?, event, continuation)
                    if (outcome === COROUTINE_SUSPENDED) {
                        result = outcome
                    }
                }
                return result
            }
            11 -> {
                val event = value as UiEvent?
                if (event is DismissEvent) {
                    (collaborator as HideAction).invoke(context as CoroutineScope?, event, continuation)
                }
                return Unit
            }
            12 -> {
                val event = value as UiEvent?
                if (event is NavigateEvent) {
                    (collaborator as UiEventAction).invoke(context as CoroutineScope?, event, continuation)
                }
                return Unit
            }
            // Branch 13 moves the AnimatedValue in `context` to the emitted packed point.
            13 -> {
                val packed: Long = (value as PackedPoint).packed
                var result: Any? = Unit
                // The masks clear the top bit of each 32-bit half before comparing with the
                // unspecified marker. An animation job is launched in `collaborator` only when
                // both points are specified and the floats in their low 32 bits differ; for
                // example, two points that differ only in their high halves are snapped.
                val animated = context as AnimatedValue
                // 0x7fc000007fc00000 marks an unspecified point.
                if (((animated.currentValue() as PackedPoint).packed and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (packed and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && Float.fromBits(((animated.currentValue() as PackedPoint).packed and 0xffffffffL).toInt())
                    != Float.fromBits((packed and 0xffffffffL).toInt())
                ) {
                    (collaborator as CoroutineScope).launch(
                        block = AnimatedValueJob(animated, packed, null, 4) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    // Snapping passes this continuation, and a suspended snap is reported so emit
                    // waits for it.
                    val outcome = animated.snapTo(PackedPoint.box(packed), continuation)
                    if (outcome === COROUTINE_SUSPENDED) {
                        result = outcome
                    }
                }
                return result
            }
            else -> {
                // The last branch counts presses in progress in the IntHolder from `context`: a
                // start adds one, and an end or a cancel subtracts one. For example, two starts
                // and one end leave a count of 1, so the node stays pressed and is not refreshed;
                // the refresh runs only when the pressed flag flips.
                val interaction = value as UiInteraction?
                val store = context as IntHolder
                if (interaction is PressStart) {
                    store.count++
                } else if (interaction is PressEnd) {
                    store.count--
                } else if (interaction is PressCancelled) {
                    store.count--
                }
                val pressed = store.count > 0
                val node = collaborator as PressableNode
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    NodeUpdates.refresh(node)
                }
                return Unit
            }
        }
    }
}
