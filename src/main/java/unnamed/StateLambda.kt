/*
 * Implements a zero-argument lambda class whose behaviour is picked by `stateIndex`, with up to
 * three captured values held in `capturedReceiver`, `capturedSecond` and `capturedThird`. The
 * creator must set the captures before `invoke`. Each branch casts the captures it uses to the
 * types it needs, so a capture of the wrong type makes `invoke` throw ClassCastException. The
 * branches cover an atomic counter release, visibility and dialog state, bring-into-view
 * scrolling, building lazy-list providers, tracking layer outlines, merging segments, mirror start
 * and navigation, building a camera graph, and removing view listeners. Most branches return Unit;
 * a few return a built object, bounds, a boolean or null.
 */
package unnamed

import android.content.Context
import android.provider.Settings
import android.util.Log
import android.view.View
import com.fentedor.plain.enums.MirrorFeature
import com.fentedor.plain.ui.nav.Routing
import com.fentedor.plaincast.R
import java.lang.invoke.VarHandle
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StateLambda(
    @JvmField
    val stateIndex: kotlin.Int
) : kotlin.jvm.functions.Function0<kotlin.Any?> {
    /**
     * Set after construction; each branch gives it its own type and meaning, as do the two fields
     * below.
     */
    @JvmField
    var capturedReceiver: kotlin.Any? = null

    @JvmField
    var capturedSecond: kotlin.Any? = null

    @JvmField
    var capturedThird: kotlin.Any? = null

    /**
     * Any stateIndex above 16 runs the text-submit branch.
     */
    override operator fun invoke(): kotlin.Any? {
        return when (stateIndex) {
            0 -> {
                val release = capturedReceiver as PendingRelease
                val holder = capturedSecond as CounterHolder
                val token = capturedThird as IntHolder
                // The release runs before the counter is touched.
                release.release()
                val counter: AtomicInteger = holder.counter as PackedCounter
                val generation = token.value
                // Bits 27-30 hold the generation; the count drops only while it still matches.
                var current: Int
                // The compare-and-set loop retries until its write lands, so concurrent updates
                // are not lost. A stale generation writes the same value back. Example: with
                // generation 2, 0x10000005 (bits 27-30 give 2) becomes 0x10000004; with generation
                // 3 it stays unchanged.
                do {
                    current = counter.get()
                } while (!counter.compareAndSet(current, if ((current ushr 27 and 0xf) == generation) current - 1 else current))
                Unit
            }
            1 -> {
                val visibility = capturedReceiver as VisibilityState
                val scope = capturedSecond as CoroutineScope
                val visibleState = capturedThird as MutableStateHolder
                val visibilityImpl = visibility as VisibilityStateImpl
                // Only when visible: launches the dismiss coroutine and clears the visible flag at
                // once, without waiting for the coroutine.
                if (visibilityImpl.isVisible()) {
                    scope.launch(block = DismissLambda(visibilityImpl, null, 1) as suspend CoroutineScope.() -> Unit)
                    visibleState.value = false
                }
                Unit
            }
            2 -> {
                val node = capturedReceiver as BringIntoViewResponderNode
                // Returns null when localRect finds no bounds; otherwise it returns the bounds
                // shifted by the negated relocation offset.
                val bounds = BringIntoViewResponderNode.localRect(node, capturedSecond as LayoutNodeCoordinator, capturedThird as BoundsProvider)
                if (bounds != null) {
                    val scrollNode = node.scrollNode
                    if (PackedSizes.isEqual(scrollNode.viewportSize, -1L)) {
                        Preconditions.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flipping the sign bit of both packed coordinates negates the offset.
                    bounds.translate(scrollNode.relocationOffset(bounds, scrollNode.containerSize(), 0L) xor -0x7fffffff80000000L)
                } else {
                    null
                }
            }
            3 -> {
                val node = capturedReceiver as ScrollIntoViewNode
                val delta = capturedSecond as ValueRef
                val target = capturedThird as ScrollTarget
                val queue = node.requestQueue
                // Pops requests from the end of the queue while each one's bounds are null or
                // already fully visible, and resumes every popped continuation with Unit. It stops
                // at the first request that is still not fully visible, or when the queue is
                // empty.
                while (true) {
                    val requests = queue.requests as ObjectVector
                    var index = requests.size
                    if (index == 0) {
                        break
                    }
                    if (index == 0) {
                        Errors.noSuchElement("MutableVector is empty.")
                        return null
                    }
                    index--
                    val requestBounds = (requests.content[index] as BringIntoViewRequest).currentBounds.invoke() as Bounds?
                    if (if (requestBounds == null) false else !ScrollIntoViewNode.isFullyVisible(node, requestBounds, 0L, 0L, 3)) {
                        break
                    }
                    val current = queue.requests as ObjectVector
                    (current.removeAt(current.size - 1) as BringIntoViewRequest).continuation.resumeWith(Result.success(Unit))
                }
                // Focus tracking ends once the focused child's bounds are fully visible; null
                // bounds leave it on.
                if (node.trackingFocusedChild) {
                    val focusedBounds = node.focusedChildBounds.invoke() as Bounds?
                    if (focusedBounds != null && ScrollIntoViewNode.isFullyVisible(node, focusedBounds, 0L, 0L, 3)) {
                        node.trackingFocusedChild = false
                    }
                }
                // The scroll delta for target is passed out through the captured ref, not through
                // the return value.
                delta.value = node.scrollDelta(target, 0L)
                Unit
            }
            4 -> {
                val composer = capturedReceiver as ComposerState
                val owner = capturedSecond as SlotOwner
                val paused = capturedThird as PausedComposition
                val tracker = composer.tracker
                // Owner, paused state, pending indices and entries and the enabled flag are each
                // swapped and then restored in nested finally blocks in reverse order, so the
                // composer is left as it was before the throw.
                val previousOwner = tracker.owner
                try {
                    tracker.owner = owner
                    val previousPaused = composer.pausedState
                    val previousIndices = composer.pendingIndices
                    val previousEntries = composer.pendingEntries
                    composer.pendingIndices = null
                    composer.pendingEntries = null
                    try {
                        composer.pausedState = paused
                        val wasEnabled = tracker.enabled
                        try {
                            tracker.enabled = false
                            // The paused block has no body, so running it always throws.
                            throw NullPointerException()
                        } finally {
                            tracker.enabled = wasEnabled
                        }
                    } finally {
                        composer.pausedState = previousPaused
                        composer.pendingIndices = previousIndices
                        composer.pendingEntries = previousEntries
                    }
                } finally {
                    tracker.owner = previousOwner
                }
            }
            5 -> {
                val contentState = capturedReceiver as MutableStateHolder
                val keyState = capturedSecond as MutableStateHolder
                val countProvider = capturedThird as () -> Any?
                val content = contentState.value as ItemContent
                val key = keyState.value as (Any?) -> Any?
                val count = (countProvider.invoke() as Number).toInt()
                // Builds a provider with a single interval of count items that carries the current
                // key and content. The store-store fences order the field writes before the
                // provider is handed out.
                val provider = IntervalContentProvider()
                val intervals = IndexedIntervals()
                val item = IntervalItem()
                item.key = key
                item.content = content
                VarHandle.storeStoreFence()
                intervals.addInterval(count, item)
                provider.intervals = intervals
                VarHandle.storeStoreFence()
                provider
            }
            6 -> {
                val contentState = capturedReceiver as ComputedState
                val listState = capturedSecond as ListState
                val itemScope = capturedThird as ItemScope
                val content = contentState.value as ListIntervalContent
                // The key-index map covers only the nearest range from the scroll position and is
                // paired with the content read at this call.
                val range = (listState.scrollPosition.nearestRangeState as ReadableState).value as IndexRange
                val keyIndexMap = IndexedIntervals(range, content)
                val provider = ListItemProvider()
                provider.state = listState
                provider.intervalContent = content
                provider.itemScope = itemScope
                provider.keyIndexMap = keyIndexMap
                VarHandle.storeStoreFence()
                provider
            }
            7 -> {
                val action = capturedReceiver as (Any?, Any?) -> Any?
                val registryRef = capturedSecond as ObjectHolder
                val key = capturedThird as EntryKey
                val registry = registryRef.value as ScopeRegistry
                var entries = registry.entries
                // The map is created on first use and one entry per key, so repeat calls with the
                // same key reuse it. Each call clears stale before passing the entry and the key
                // to action.
                if (entries == null) {
                    MapDefaults.EMPTY_GROUP
                    entries = ObjectMap()
                    registry.entries = entries
                }
                var entry = entries.get(key)
                if (entry == null) {
                    entry = RegistryEntry(registry)
                    entries.set(key, entry)
                }
                val registryEntry = entry as RegistryEntry
                registryEntry.stale = false
                action.invoke(registryEntry, key)
                Unit
            }
            8 -> {
                val context = capturedReceiver as Context
                val navigator = capturedSecond as Navigator
                val wifiDebugAsked = capturedThird as MutableStateHolder
                val access = FeatureStore.access.value as BillingUiState
                val featureFlow = MirrorState.feature
                // Nothing happens when the selected feature is not enabled for the current access
                // state.
                if (access.isFeatureEnabled(featureFlow.value as MirrorFeature)) {
                    val notActivated = ActivationState.status.value != ActivationStatus.ACTIVATED
                    val feature = featureFlow.value as MirrorFeature
                    val ordinal = feature.ordinal
                    // Ordinal 1 needs a network; without one, the error message is set and the
                    // start stops before the error is cleared.
                    if (ordinal == 1) {
                        if (!PlatformHelpers.isNetworkAvailable(context)) {
                            MirrorUiState.errorMessage.value = AppContext.instance.getString(R.string.parallel_no_network)
                            return Unit
                        }
                    }
                    // A start that goes on clears the last error.
                    MirrorUiState.errorMessage.value = ""
                    if (ordinal == 1) {
                        val asked = wifiDebugAsked.value as Boolean
                        val permitted = ParallelPermissions.isGranted()
                        // If reading the global setting fails, wireless debugging counts as off.
                        val wifiDebuggingEnabled = runCatching {
                            Settings.Global.getInt(context.contentResolver, "adb_wifi_enabled", 0) == 1
                        }.getOrDefault(false)
                        // Sends a user who is not activated and lacks the parallel permission to
                        // the method chooser, unless they were already asked and wireless
                        // debugging is on. Example: asked is true but wifi is off, so the chooser
                        // opens; asked is true and wifi is on, so the start goes ahead.
                        if (notActivated && !permitted && (!asked || !wifiDebuggingEnabled)) {
                            Navigator.navigate(navigator, Routing.ParallelWizardMethodChooser)
                            return Unit
                        }
                    }
                    // Marks the start as in progress, then sends the parallel or mirror event
                    // based on the feature at that moment.
                    MirrorUiState.starting.value = true
                    AppEvents.send(if (MirrorState.feature.value == MirrorFeature.PARALLEL) StartParallelEvent() else StartMirrorEvent())
                }
                Unit
            }
            9 -> {
                val sheetState = capturedReceiver as BottomSheetState
                val scope = capturedSecond as CoroutineScope
                val targetState = capturedThird as BottomSheetState
                // Launches the sheet action only if the sheet's confirm check accepts Expanded;
                // the branch returns true either way.
                if ((sheetState.dragState.confirmValueChange as (Any?) -> Any?).invoke(SheetPosition.Expanded) as Boolean) {
                    scope.launch(block = SheetActionLambda(targetState, null, 6) as suspend CoroutineScope.() -> Unit)
                }
                true
            }
            10 -> {
                val configure = capturedReceiver as (Any?) -> Any?
                val coordinator = capturedSecond as LayoutNodeCoordinator
                val boundsChanged = capturedThird as BooleanHolder
                // Runs configure on the shared layer scope, then compares the resulting shape,
                // clip and outline bounds with the last values stored on the coordinator.
                val scope = LayoutNodeCoordinator.sharedLayerScope
                configure.invoke(scope)
                val sameShape = coordinator.lastShape == scope.shape
                val clipChanged = coordinator.lastClip != scope.clip
                val outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
                scope.outline = outline
                val sameBounds = coordinator.lastOutlineBounds == outline?.bounds()
                // The flag reports only a change of outline bounds, not a change of shape or clip.
                boundsChanged.value = !sameBounds
                if (!sameShape || clipChanged || !sameBounds) {
                    coordinator.lastShape = scope.shape
                    coordinator.lastClip = scope.clip
                    coordinator.lastOutlineBounds = scope.outline?.bounds() ?: Bounds.ZERO
                    var rounded = Bounds.ZERO
                    val currentBounds = scope.outline?.bounds()
                    if (currentBounds != null) {
                        // The stored rounded bounds are the outline bounds snapped to whole
                        // numbers, or ZERO when there is no outline.
                        val snapped = GeometryUtils.round(currentBounds)
                        rounded = Bounds(snapped.left.toFloat(), snapped.top.toFloat(), snapped.right.toFloat(), snapped.bottom.toFloat())
                    }
                    coordinator.lastRoundedBounds = rounded
                    // The layer is never invalidated on the first call, because initialized is set
                    // only afterwards. Later it is invalidated when the clip changed, or when
                    // clipping is on and the shape changed.
                    if (coordinator.initialized && (clipChanged || coordinator.lastClip && !sameShape)) {
                        coordinator.layoutNode.invalidateLayer()
                    }
                }
                coordinator.initialized = true
                Unit
            }
            11 -> {
                val marker = capturedReceiver as Marker?
                val buffer = capturedSecond as SegmentBuffer
                val pending = capturedThird as PendingSegments
                if (marker != null) {
                    // Moves the buffer to the marker's position, taken relative to the buffer
                    // offset, before collecting.
                    buffer.moveTo(buffer.positionOf(marker) - buffer.offset)
                }
                val segments = SegmentUtils.collectSegments(buffer, null, buffer.offset, null) as List<SegmentSpan>
                val tag = segments.lastOrNull()?.tag
                var tail = pending.take(tag) as List<SegmentSpan>
                // When the pending tail is not empty, its first span is replaced by one with the
                // same start and the last collected tag, so the joined list carries that tag on.
                // Example: collected spans end with tag T and the tail is [A starting at 5, B],
                // giving [(5, null, T), B].
                if (tag != null && tail.isNotEmpty()) {
                    val first = tail.first()
                    val rest = tail.drop(1)
                    val start = first.start
                    tail = listOf(SegmentSpan(start, null, tag)) + rest
                }
                val combined = segments + tail
                val hasMore = pending.hasMore()
                SegmentResult(combined, hasMore)
            }
            12 -> {
                val request = capturedReceiver as DialogRequest?
                val requestState = capturedSecond as MutableStateHolder
                val visibleState = capturedThird as MutableStateHolder
                // Stores the request, even when it is null, and hides the dialog.
                requestState.value = request
                visibleState.value = false
                Unit
            }
            13 -> {
                val navigator = capturedReceiver as Navigator
                val statusState = capturedSecond as MutableStateHolder
                val dialogState = capturedThird as MutableStateHolder
                val status = statusState.value as ActivationStatus
                // Activated users go to Main. Others see the dialog, and an activation request is
                // offered to the channel with trySend, which does not suspend and drops the
                // request if it is not accepted.
                if (status != ActivationStatus.ACTIVATED) {
                    dialogState.value = true
                    ActivationEvents.channel.trySend(ActivationRequest)
                } else {
                    navigator.navigateTo(Routing.Main::class)
                }
                Unit
            }
            14 -> {
                val countState = capturedReceiver as MutableStateHolder
                val statusState = capturedSecond as MutableStateHolder
                val toggleState = capturedThird as MutableStateHolder
                // Every call counts a click. While a task is running (neither IDLE nor DONE) the
                // toggle flips; otherwise it is forced on.
                countState.value = (countState.value as Number).toInt() + 1
                if (statusState.value as TaskStatus != TaskStatus.IDLE && statusState.value as TaskStatus != TaskStatus.DONE) {
                    toggleState.value = !(toggleState.value as Boolean)
                } else {
                    toggleState.value = true
                }
                Unit
            }
            15 -> {
                val config = capturedReceiver as CameraGraphConfig
                val factory = capturedSecond as CameraGraphFactory
                val listener = capturedThird as GraphListener
                // The session config is used only while its state is enabled; with no config the
                // mode is 0.
                val sessionConfig = if ((config.configState.value as SessionConfigState).isEnabled()) {
                    config.sessionConfig.value as SessionConfig?
                } else {
                    null
                }
                var mode: Int
                if (sessionConfig != null) {
                    mode = sessionConfig.operatingMode
                    if (mode == 1) {
                        mode = 1
                    } else if (mode != 0) {
                        if (mode == 0 || mode == 1) {
                            Log.e("CXCP", "Custom operating mode $mode conflicts with standard modes")
                            Errors.nullCast("kotlin.Unit")
                            return null
                        }
                    } else {
                        mode = 0
                    }
                } else {
                    mode = 0
                }
                // Builds the graph with the chosen mode, the config, the listener and the current
                // parameter and template maps, and returns it.
                factory.create(mode, sessionConfig, false, listener, null, config.sessionParameters.value as Map<*, *>, config.sessionTemplates.value as Map<*, *>)
            }
            16 -> {
                val view: View = capturedReceiver as ComposeHostView
                val attachListener = capturedSecond as AttachListener
                val poolListener = capturedThird as PoolReleaseListener
                // Detaches the attach listener from the view and removes the pool listener from
                // the view's listener holder.
                view.removeOnAttachStateChangeListener(attachListener)
                AppUiHelpers.listenerHolder(view).listeners.remove(poolListener)
                Unit
            }
            else -> {
                val textState = capturedReceiver as MutableStateHolder
                // Submits the current text together with the captured scope and the other state
                // holder.
                TextActions.submit(capturedSecond as CoroutineScope, capturedThird as MutableStateHolder, textState, textState.value as String)
                Unit
            }
        }
    }
}
