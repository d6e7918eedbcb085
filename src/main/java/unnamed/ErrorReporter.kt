/*
 * Gathers many unrelated helpers in one companion object, next to five abstract hooks that a
 * subclass implements to set links and compare-and-swap fields on WaiterNode and FutureState.
 * Several helper groups call each other. Compose UI functions (a themed button, an arrow,
 * shot-prefixed rows and bars, a tutorial preview and a collapsible video section) all follow one
 * restart-group and dirty-bit pattern. enterSnapshot and exitSnapshot must be called as a pair.
 * animateFloat, animateTo and animateDecay all run through animate, which calls doAnimationFrame
 * and then updateState once per frame. Stored data moves through savePairing and readPairing,
 * which round-trip via parseActivationKey, and through two functions that share one AtomicFile;
 * cameraUseCaseAdapterProvider must be set before simulateAddUseCases runs.
 */
package unnamed

import android.content.Context
import android.graphics.Region
import android.os.Build
import android.util.AtomicFile
import android.util.Range
import android.view.View
import android.window.BackEvent
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.fentedor.plain.billing.WebsiteInstallation
import com.fentedor.plain.enums.ButtonSize
import com.fentedor.plain.enums.ButtonType
import com.fentedor.plain.enums.DarkTheme
import com.fentedor.plaincast.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer
import java.io.File
import java.io.FileOutputStream
import java.lang.annotation.Annotation
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.math.exp
import kotlin.math.max
import kotlin.math.min

/**
 * The abstract members are write hooks over a future's internal nodes. Subclasses decide how the
 * writes happen. The three cas methods report through their Boolean whether the field still held
 * the expected value and was replaced. None of the companion helpers below call these hooks.
 */
abstract class ErrorReporter {
    /**
     * Writes a link on waiter to the given node, which may be null. It returns nothing, so unlike
     * the cas methods it gives the caller no success signal.
     */
    abstract fun setPrev(waiter: WaiterNode, next: WaiterNode?)

    /**
     * Stores thread on waiter. Null is accepted, so the same call can clear the stored thread.
     */
    abstract fun setThread(waiter: WaiterNode, thread: Thread?)

    /**
     * Replaces the future's listener node with update only if it currently holds expect. Null is
     * allowed for both, and the result says whether the comparison matched.
     */
    abstract fun casCompletion(future: FutureState, expect: ListenerNode?, update: ListenerNode?): Boolean

    /**
     * Same compare-and-swap contract for the future's value. Because the type is Any?, null is a
     * real value that can be both expected and stored.
     */
    abstract fun casValue(future: FutureState, expect: Any?, update: Any?): Boolean

    /**
     * Compare-and-swap for the waiter node held by the future, with null allowed on both sides.
     */
    abstract fun casNext(future: FutureState, expect: WaiterNode?, update: WaiterNode?): Boolean

    companion object {
        /** MotionSchemeKeyTokens.value(): the motion spec of [token] (the token itself here: nothing animates). */
        @JvmStatic
        fun motionSpec(token: MotionTokens, composer: Any?): Any? = token

        /** The title-and-subtitle column (LabelContentLambda 0's body), as a composable of its own. */
        @JvmStatic
        fun labelContent(title: String?, subtitle: String?, composer: Receiver, changed: Int) {
            // The lambda object gets title and subtitle set before invoke, so its body runs with
            // these values. changed is passed through as the caller's recomposition bits.
            val column = LabelContentLambda(0)
            column.title = title
            column.subtitle = subtitle
            column.invoke(composer, changed)
        }

        @JvmField
        @Volatile
        var maxAttempts: Int = 0

        @JvmField
        @Volatile
        var pollIntervalMs: Int = 0

        @JvmField
        @Volatile
        var pendingCount: Int = 0

        @JvmField
        @Volatile
        var retryCount: Int = 0

        @JvmField
        @Volatile
        var sessionVersion: Int = 0

        /**
         * simulateAddUseCases reads this provider and ends in Checks.throwState when it is still
         * null, so it has to be assigned before that call.
         */
        @JvmField
        var cameraUseCaseAdapterProvider: ContinuationOwner? = null

        /**
         * Returns the left edge, in layout pixels, of the line that holds offset, not the
         * horizontal position of the offset itself, so two offsets on the same line give the same
         * value. It returns 0 for a negative offset, for empty text, or for an offset past the end
         * of the chosen line.
         */
        @JvmStatic
        fun getCursorX(layout: TextLayoutResult, offset: Int): Float {
            if (offset >= 0) {
                val input = layout.layoutInput
                val paragraphs = layout.multiParagraph
                if (input.text.text.length != 0) {
                    val line = min(
                        paragraphs.getLineForOffset(offset),
                        min(paragraphs.lineCount - 1, paragraphs.visibleLineCount - 1),
                    )
                    if (offset <= paragraphs.getLineEnd(line, false)) {
                        // Throws if the index is outside the laid-out lines. For non-empty text
                        // the clamp above keeps it inside.
                        paragraphs.requireLineIndexInRange(line)
                        val infos = paragraphs.paragraphInfoList
                        // MultiParagraph numbers lines across all paragraphs, while each
                        // paragraph's own layout counts from zero, so first find which paragraph
                        // owns the global line index.
                        val info = infos.get(SharedUtils.findParagraphByLineIndex(line, infos)) as ParagraphInfo
                        val paragraph = info.paragraph
                        val localLine = line - info.startLineIndex
                        // Asks that paragraph's layout for the line's left; nothing on this path
                        // uses offset's position within the line.
                        return paragraph.layout.getLineLeft(localLine)
                    }
                }
            }
            return 0.0f
        }

        /**
         * Reads the stored pairing text and hands it to parseActivationKey. An empty stored
         * string, which is what savePairing writes for null, comes back as null. The cast requires
         * the stored value to be a non-null String.
         */
        @JvmStatic
        suspend fun readPairing(store: KeyValueStore): PairingKey? {
            return parseActivationKey(store.readValue() as String)
        }

        /**
         * Creates at most one PoolingListenerHolder per view, lazily, and caches it in the view's
         * tag under pooling_container_listener_holder_tag. Later calls for the same view return
         * that same holder and its listener list.
         */
        @JvmStatic
        fun getPoolingContainerHolder(view: View): PoolingListenerHolder {
            var tag = view.getTag(R.id.pooling_container_listener_holder_tag) as PoolingListenerHolder?
            if (tag == null) {
                tag = PoolingListenerHolder()
                // The holder starts with an empty list, so callers can add listeners without a
                // null check.
                tag.listeners = ArrayList<Any?>()
                view.setTag(R.id.pooling_container_listener_holder_tag, tag)
            }
            return tag
        }

        /**
         * Pairs with exitSnapshot. A transparent snapshot already owned by the current thread is
         * reused with its read observer cleared. The caller must pass both the original snapshot
         * and the returned one to exitSnapshot, which checks by identity whether anything new was
         * created. In every other case, including a null snapshot, a new transparent snapshot is
         * built over snapshot and made current.
         */
        @JvmStatic
        fun enterSnapshot(snapshot: SnapshotState?): SnapshotState {
            if (snapshot is TransparentMutableSnapshot) {
                if (snapshot.threadId == ThreadIds.current()) {
                    // With the observer cleared, reads inside the caller's block are not reported.
                    // exitSnapshot later sets whatever observer the caller passes it.
                    snapshot.readObserver = null
                    return snapshot
                }
            }
            // A read-only transparent snapshot owned by this thread is reused the same way as a
            // mutable one.
            if (snapshot is TransparentReadonlySnapshot) {
                if (snapshot.threadId == ThreadIds.current()) {
                    snapshot.readObserver = null
                    return snapshot
                }
            }
            // makeCurrent installs the new snapshot as this thread's snapshot. exitSnapshot later
            // restores the previous one and disposes this one.
            val created = Snapshots.createTransparentSnapshot(snapshot, null, false)
            created.makeCurrent()
            return created
        }

        /**
         * Tries three ways, in this order, to get a non-null form of type: a definitely-not-null
         * type, then an intersection whose nullable members were made non-null, then the plain
         * non-nullable variant. This function and makeIntersectionNotNull call each other, so
         * nested intersections are handled member by member.
         */
        @JvmStatic
        fun makeDefinitelyNotNullOrNotNull(type: UnwrappedType, useCorrectedNullability: Boolean): UnwrappedType {
            val definitelyNotNull = DefinitelyNotNullTypes.makeDefinitelyNotNull(type, useCorrectedNullability)
            if (definitelyNotNull != null) {
                return definitelyNotNull
            }
            val intersection = makeIntersectionNotNull(type)
            if (intersection != null) {
                return intersection
            }
            return type.makeNullableAsSpecified(false)
        }

        /**
         * Returns null when type is not an intersection or when none of its supertypes is
         * nullable, which sends makeDefinitelyNotNullOrNotNull on to its last fallback. For {A?,
         * B}, A? is rewritten through makeDefinitelyNotNullOrNotNull and B is kept, giving a new
         * intersection of two non-null members.
         */
        @JvmStatic
        fun makeIntersectionNotNull(type: UnwrappedType): SimpleType? {
            val constructor = type.getConstructor()
            val intersection: IntersectionTypeConstructor? = if (constructor is IntersectionTypeConstructor) {
                constructor
            } else {
                null
            }
            if (intersection != null) {
                val supertypes = intersection.supertypes
                val list = ArrayList<KotlinType>(Iterables.sizeOrDefault(10, supertypes))
                // Records whether any member was rewritten. When none was, updated stays null and
                // no new constructor is built.
                var changed = false
                for (supertype in supertypes as Iterable<KotlinType>) {
                    var current: KotlinType = supertype
                    if (TypeUtils.isNullableType(current)) {
                        // The nested call passes false for useCorrectedNullability whatever flag
                        // the outermost call received, since this function has no such parameter
                        // to forward.
                        current = makeDefinitelyNotNullOrNotNull(current.unwrap(), false)
                        changed = true
                    }
                    list.add(current)
                }
                val updated: IntersectionTypeConstructor?
                if (!changed) {
                    updated = null
                } else {
                    // The intersection's alternative type, when present and nullable, gets the
                    // same non-null treatment as the members.
                    var alternative = intersection.alternative
                    if (alternative != null) {
                        if (TypeUtils.isNullableType(alternative)) {
                            alternative = makeDefinitelyNotNullOrNotNull(alternative.unwrap(), false)
                        }
                    } else {
                        alternative = null
                    }
                    list.isEmpty()
                    // LinkedHashSet keeps member order and keeps only one copy of any members that
                    // turn into the same type after rewriting.
                    val set = LinkedHashSet<KotlinType>(list)
                    set.hashCode()
                    updated = IntersectionTypeConstructor(set)
                    // The rewritten alternative is attached to the new constructor before
                    // createType builds the resulting type.
                    updated.alternative = alternative
                }
                if (updated != null) {
                    return updated.createType()
                }
            }
            return null
        }

        /**
         * Runs block with readObserver told about state reads and returns block's result. If the
         * thread already owns a transparent mutable snapshot, the observer is merged into it for
         * the duration of block and both observers are put back afterward. Otherwise block runs in
         * a fresh snapshot: a nested one of a non-global current snapshot, or a new transparent
         * mutable one over the global snapshot or none.
         */
        @JvmStatic
        fun observe(readObserver: ObserverCallback, block: Callback0): Any? {
            val current = Snapshots.threadSnapshot.get() as SnapshotState?
            if (current is TransparentMutableSnapshot) {
                // Only the owning thread patches the snapshot in place; a snapshot owned by
                // another thread goes down the nested path below.
                if (current.threadId == ThreadIds.current()) {
                    val previousRead = current.readObserver
                    val previousWrite = current.writeObserver
                    // The finally block restores both observers even when block throws, so an
                    // exception does not leave readObserver attached to the thread's snapshot.
                    try {
                        current.readObserver = Snapshots.mergedReadObserver(readObserver, previousRead, true)
                        current.writeObserver = previousWrite
                        return block.invoke()
                    } finally {
                        current.readObserver = previousRead
                        current.writeObserver = previousWrite
                    }
                }
            }
            // The global snapshot is never nested into. When current is null or global, `current
            // as? GlobalSnapshot` passes it, or null, as the parent of a new
            // TransparentMutableSnapshot.
            val snapshot: SnapshotState = if (current != null && current !is GlobalSnapshot) {
                current.takeNestedSnapshot(readObserver)
            } else {
                TransparentMutableSnapshot(current as? GlobalSnapshot, readObserver, null, true, false)
            }
            // Order matters: restoreCurrent puts back the previous snapshot before dispose runs,
            // and dispose runs even if block throws, so the thread is not left pointing at a
            // disposed snapshot.
            val result = try {
                val previous = snapshot.makeCurrent()
                try {
                    block.invoke()
                } finally {
                    SnapshotState.restoreCurrent(previous)
                }
            } finally {
                snapshot.dispose()
            }
            return result
        }

        /**
         * Splits a stored key at the hyphen into a PairingKey of name and suffix. "ABC-123" gives
         * ("ABC", "123"), a string with no hyphen gives (str, ""), and the empty string gives
         * null. Pieces after the second are not used.
         */
        @JvmStatic
        fun parseActivationKey(str: String): PairingKey? {
            if (str.length == 0) {
                return null
            }
            val parts = StringOps.split(str, arrayOf("-"), 0, 6)
            if (parts.size > 1) {
                return PairingKey(parts.get(0) as String, parts.get(1) as String)
            }
            return PairingKey(str, "")
        }

        /**
         * Inverse of parseActivationKey. It stores the name alone when the suffix is empty,
         * name-suffix otherwise, and "" for a null pairing, which reads back as null. So ("ABC",
         * "123") is stored as "ABC-123" and ("ABC", "") as "ABC".
         */
        @JvmStatic
        suspend fun savePairing(store: KeyValueStore, pairing: PairingKey?) {
            val value: String
            if (pairing != null) {
                val suffix = pairing.suffix
                var name = pairing.name
                if (suffix.length > 0) {
                    name = name + "-" + suffix
                }
                value = name
            } else {
                value = ""
            }
            // The store is written first. ComposeHelpers.rememberPairing runs only after
            // writeValue returns, so if the write throws, nothing is remembered.
            CommonOps.writeValue(store, value)
            ComposeHelpers.rememberPairing(pairing)
        }

        /**
         * Reads website-activation.json from noBackupFilesDir, a directory Android leaves out of
         * automatic backup, and decodes it with the shared JsonHolder.json. A missing base file
         * yields a default WebsiteInstallation instead of an error. Errors thrown by decode are
         * not caught here.
         */
        @JvmStatic
        fun readWebsiteInstallation(): WebsiteInstallation {
            val context: Context = AppGlobals.context
            val noBackupFilesDir: File = context.noBackupFilesDir
            val file = File(noBackupFilesDir, "website-activation.json")
            val atomicFile = AtomicFile(file)
            if (!atomicFile.baseFile.exists()) {
                return WebsiteInstallation()
            }
            val bytes: ByteArray = atomicFile.readFully()
            // This must stay the charset that writeWebsiteInstallation encodes with; both use
            // TextCharsets.defaultCharset.
            val charset: Charset = TextCharsets.defaultCharset
            val text = String(bytes, charset)
            val json = JsonHolder.json
            @Suppress("UNCHECKED_CAST")
            return json.decode(
                WebsiteInstallation.serializer() as Deserializer<WebsiteInstallation>,
                text,
            ) as WebsiteInstallation
        }

        /**
         * Undoes enterSnapshot. previous is what the caller had before, snapshot is what
         * enterSnapshot returned, and readObserver is the observer to put back. When previous and
         * snapshot are the same transparent object, only the observer is restored. The same object
         * of any other kind is reported through Failures.failWith. Otherwise the previous snapshot
         * is made current again and then the created one is disposed.
         */
        @JvmStatic
        fun exitSnapshot(previous: SnapshotState?, snapshot: SnapshotState?, readObserver: Callback1?) {
            if (previous === snapshot) {
                if (previous is TransparentMutableSnapshot) {
                    previous.readObserver = readObserver
                    return
                }
                if (previous is TransparentReadonlySnapshot) {
                    previous.readObserver = readObserver
                    return
                }
                Failures.failWith(previous, "Non-transparent snapshot was reused: ")
                return
            }
            // Reached only when previous and snapshot differ, so snapshot is expected to be the
            // one enterSnapshot created. A null here throws.
            val current = snapshot!!
            // The previous snapshot is restored before dispose, so the thread never points at a
            // snapshot that is being disposed.
            SnapshotState.restoreCurrent(previous)
            current.dispose()
        }

        /**
         * Computes stream specs on an adapter made for cameraInfo's camera. The set is the
         * adapter's current app use cases plus those in group, with group's effects and frame-rate
         * range applied. If calculateStreamSpecs accepts the combination, the method returns
         * normally; an IllegalArgumentException from it surfaces as CameraException. Without
         * cameraUseCaseAdapterProvider set, the method ends in Checks.throwState.
         */
        @JvmStatic
        @Throws(CameraException::class)
        fun simulateAddUseCases(cameraInfo: CameraInfoView, group: UseCaseGroup, featureGroup: FeatureGroup?) {
            val provider = cameraUseCaseAdapterProvider
            if (provider != null) {
                val cameraId: String = cameraInfo.getCameraId()
                // provider.source has to be a CameraRepository, and the id taken from cameraInfo
                // selects the camera.
                val camera = (provider.source as CameraRepository).getCamera(cameraId)
                // The same default LayerSettings value is passed for both settings arguments.
                val settings = LayerSettings.defaultSettings
                val adapter = provider.createAdapter(
                    camera,
                    null,
                    CameraInfoWrapper(camera.getCameraInfo(), CameraConfigs.defaultConfig),
                    null,
                    settings,
                    settings,
                )
                synchronized(adapter.lock) {}
                val effects = group.effects
                // Effects and frame-rate range are written under the adapter's lock, the same lock
                // held during the calculation further down.
                synchronized(adapter.lock) {
                    adapter.effects = effects
                }
                synchronized(adapter.lock) {}
                val frameRateRange = group.frameRateRange as Range<*>
                synchronized(adapter.lock) {
                    adapter.frameRateRange = frameRateRange
                }
                val useCases = group.useCases as List<*>
                SharedUtils.logDebug(
                    "CameraUseCaseAdapter",
                    "simulateAddUseCases: appUseCasesToAdd = " + useCases + ", featureGroup = " + featureGroup,
                )
                synchronized(adapter.lock) {
                    val primary = adapter.primaryCamera
                    val config = adapter.cameraConfig
                    // The primary camera, and the secondary one when present, get the adapter's
                    // camera config before specs are computed.
                    primary.setConfig(config)
                    val secondary = adapter.secondaryCamera
                    if (secondary != null) {
                        secondary.setConfig(config)
                    }
                    // LinkedHashSet keeps the existing use cases first, in their order. A use case
                    // in group that the adapter already holds is not added twice.
                    val set = LinkedHashSet<Any?>(adapter.appUseCases)
                    set.addAll(useCases)
                    // applyFeatureGroup returns the prior feature state. The finally block hands
                    // it to restoreFeatureGroup whether the calculation succeeds or throws.
                    val previousFeatures = UseCaseAdapter.applyFeatureGroup(set, featureGroup)
                    try {
                        // The second argument is true exactly when a secondary camera exists.
                        adapter.calculateStreamSpecs(set, adapter.secondaryCamera != null)
                    } catch (e: IllegalArgumentException) {
                        throw CameraException(e)
                    } finally {
                        UseCaseAdapter.restoreFeatureGroup(previousFeatures)
                    }
                }
                return
            }
            Checks.throwState("mCameraUseCaseAdapterProvider must be initialized first!")
        }

        /**
         * Counterpart of wrapFailure. A FailureMarker result has its exception thrown; any other
         * value, null included, returns normally.
         */
        @JvmStatic
        fun rethrowIfFailure(result: Any?) {
            if (result is FailureMarker) {
                throw result.exception
            }
        }

        /**
         * Copies a platform BackEvent into a BackEventData. getFrameTimeMillis is looked up by
         * reflection only on SDK 36 and above; on lower levels frameTimeMillis is 0, so a 0 there
         * can mean the time was not available.
         */
        @JvmStatic
        fun toBackEventData(event: BackEvent): BackEventData {
            val touchX = event.touchX
            val touchY = event.touchY
            val progress = event.progress
            val swipeEdge = event.swipeEdge
            // getMethod throws if the method is missing, so the SDK check must stay in front of
            // the reflective call.
            val frameTimeMillis = if (Build.VERSION.SDK_INT >= 36) BackEvent::class.java.getMethod("getFrameTimeMillis").invoke(event) as Long else 0L
            val data = BackEventData()
            data.swipeEdge = swipeEdge
            data.progress = progress
            data.touchX = touchX
            data.touchY = touchY
            data.frameTimeMillis = frameTimeMillis
            return data
        }

        /**
         * Copies the latest frame from scope into state: value, each velocity component, finish
         * and last-frame times, and the running flag.
         */
        @JvmStatic
        fun updateState(scope: FrameScope, state: AnimState) {
            val value = scope.valueState.getValue()
            state.valueState.setValue(value)
            val target = state.velocity
            val source = scope.velocity
            val size = target.getSize()
            for (index in 0 until size) {
                // Velocity is copied element by element into state's existing vector rather than
                // replacing it, so state keeps its own vector object. The loop length comes from
                // the target's size.
                target.set(index, source.get(index))
            }
            state.finishedTimeNanos = scope.finishedTimeNanos
            state.lastFrameTimeNanos = scope.lastFrameTimeNanos
            state.isRunning = scope.runningState.getValue() as Boolean
        }

        /**
         * Picks a text style by role's ordinal from TypeScale statics: 0 extraSmall, 1 small, 2
         * medium, 3 large, 4 extraLarge, 5 huge. A role with ordinal 2 gets TypeScale.medium.
         * Reordering TextRole's constants changes which style each role gets. Any other ordinal
         * goes to Checks.noWhenBranch, and null is returned if that call comes back.
         */
        @JvmStatic
        fun styleFor(role: TextRole, composer: Composer): TextStyleSpec? {
            val key = TypeScaleLocals.local
            val scale = (composer as ComposerImpl).consume(key) as TypeScale
            return when (role.ordinal) {
                0 -> TypeScale.extraSmall
                1 -> TypeScale.small
                2 -> TypeScale.medium
                3 -> TypeScale.large
                4 -> TypeScale.extraLarge
                5 -> TypeScale.huge
                else -> {
                    Checks.noWhenBranch()
                    null
                }
            }
        }

        /**
         * Error types are returned unchanged rather than wrapped, so they never carry an
         * abbreviation. Any other type becomes an AbbreviatedType pairing type with abbreviation.
         */
        @JvmStatic
        fun withAbbreviation(type: SimpleType, abbreviation: SimpleType): SimpleType {
            if (ErrorTypes.isErrorType(type)) {
                return type
            }
            return AbbreviatedType(type, abbreviation)
        }

        /**
         * Each call makes a new RegistrationHolder around registration; no holder is shared
         * between calls.
         */
        @JvmStatic
        fun holdRegistration(registration: Registration): RegistrationHolder {
            val holder = RegistrationHolder()
            holder.registration = registration
            return holder
        }

        /**
         * Writes installation as JSON to the same website-activation.json that
         * readWebsiteInstallation reads. AtomicFile writes to a new file that finishWrite swaps
         * in, so a reader sees either the old content or the complete new content. Any exception
         * during encoding or writing makes failWrite drop the partial file, and the exception is
         * rethrown.
         */
        @JvmStatic
        fun writeWebsiteInstallation(installation: WebsiteInstallation) {
            val context: Context = AppGlobals.context
            val noBackupFilesDir: File = context.noBackupFilesDir
            val file = File(noBackupFilesDir, "website-activation.json")
            val atomicFile = AtomicFile(file)
            val stream: FileOutputStream = atomicFile.startWrite()
            try {
                val json = JsonHolder.json
                @Suppress("UNCHECKED_CAST")
                val bytes: ByteArray = json.encode(
                    WebsiteInstallation.serializer() as KSerializer<WebsiteInstallation>,
                    installation,
                ).toByteArray(TextCharsets.defaultCharset)
                stream.write(bytes)
                atomicFile.finishWrite(stream)
            } catch (e: Exception) {
                atomicFile.failWrite(stream)
                throw e
            }
        }

        /**
         * Draws a 16 by 16 dp arrow whose rotation follows expanded and whose fill is color. For
         * expanded, 4 means changed and 2 unchanged; for color, 32 and 16. With changed 0 and
         * neither argument changed, dirty is 2 or 16 = 18, (18 and 0x13) == 18, and the body may
         * be skipped. If only expanded changed, dirty is 20, (20 and 0x13) is 16, and the body
         * runs.
         */
        @JvmStatic
        fun expandArrow(expanded: Boolean, color: Long, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1514896638)
            val dirty = changed or (if (impl.changedBoolean(expanded)) 4 else 2) or
                (if (impl.changedLong(color)) 32 else 16)
            if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val sized = SizeModifiers.size(EmptyModifier.instance, 16.0f, 16.0f)
                val expandedChanged = (dirty and 0xe) == 4
                // Remembered slots are read back by position, so the rotation slot must stay ahead
                // of the draw slot. It is rebuilt only when expanded's bits read 4 or on first
                // composition.
                var rotation = impl.rememberedValue()
                val empty = Composables.Empty
                if (expandedChanged || rotation === empty) {
                    val layer = LayerLambda(2)
                    layer.flag = expanded
                    rotation = layer
                    impl.updateRememberedValue(rotation)
                }
                val rotated = UiFactories.graphicsLayer(sized, rotation as Callback1)
                // The draw lambda is rebuilt when color's bits read 32, meaning changed, or when
                // its slot is still empty.
                val colorChanged = (dirty and 0x70) == 32
                var draw = impl.rememberedValue()
                if (colorChanged || draw === empty) {
                    val canvas = CanvasLambda(9)
                    canvas.color = color
                    draw = canvas
                    impl.updateRememberedValue(draw)
                }
                UiKit.canvas(rotated, draw as Callback1, impl, 0)
            } else {
                impl.skipToGroupEnd()
            }
            // endRestartGroup returns a scope only when this group can be recomposed on its own.
            // The ArrowRestart stored there keeps expanded and color for that.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                val restart = ArrowRestart()
                restart.expanded = expanded
                restart.color = color
                scope.block = restart
            }
        }

        /**
         * Themed button: colors come from ButtonType; height, corner radius and elevation come
         * from ButtonSize. defaults bits mark omitted arguments (4 modifier, 0x10 type, 0x20 size,
         * 0x40 loading, 0x80 enabled), which resolve to EmptyModifier, PRIMARY, LARGE, false and
         * true. changed carries each argument's change state in 3-bit slots from bit 1: text,
         * onClick, modifier, a slot fixed at 0xc00, type, size, loading, enabled.
         */
        @JvmStatic
        fun plainButton(
            text: String,
            onClick: Callback0,
            modifier: Modifier?,
            type: ButtonType?,
            size: ButtonSize?,
            loading: Boolean,
            enabled: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            var isLoading = loading
            var isEnabled = enabled
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-748165894)
            // Only when the caller left text's slot unstated (bits 6 clear) is it compared here,
            // giving 4 if changed and 2 if not.
            var dirty: Int = if ((changed and 6) == 0) {
                (if (impl.changed(text)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(onClick)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var actualModifier: Modifier?
            if (modifierDefault != 0) {
                // An omitted modifier gets 0x180, the static marker, so it is never compared.
                dirty = dirty or 0x180
                actualModifier = modifier
            } else if ((changed and 0x180) == 0) {
                actualModifier = modifier
                dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
            } else {
                actualModifier = modifier
            }
            // The slot at bits 10 to 12 is set to 0xc00 unconditionally.
            var dirty2 = dirty or 0xc00
            val typeDefault = defaults and 0x10
            if (typeDefault != 0) {
                // This starts from dirty rather than dirty2, but 0x6c00 already contains 0xc00, so
                // the result equals ORing 0x6000 into dirty2.
                dirty2 = dirty or 0x6c00
            } else if ((changed and 0x6000) == 0) {
                // A null type is compared as -1, so a missing type differs from every ordinal.
                dirty2 = dirty2 or (if (impl.changedInt(if (type == null) -1 else type.ordinal)) 16384 else 8192)
            }
            val sizeDefault = defaults and 0x20
            if (sizeDefault != 0) {
                dirty2 = dirty2 or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty2 = dirty2 or (if (impl.changedInt(if (size != null) size.ordinal else -1)) 131072 else 65536)
            }
            val loadingDefault = defaults and 0x40
            if (loadingDefault != 0) {
                dirty2 = dirty2 or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty2 = dirty2 or (if (impl.changedBoolean(isLoading)) 1048576 else 524288)
            }
            val enabledDefault = defaults and 0x80
            if (enabledDefault != 0) {
                dirty2 = dirty2 or 0xc00000
            } else if ((0xc00000 and changed) == 0) {
                dirty2 = dirty2 or (if (impl.changedBoolean(isEnabled)) 8388608 else 4194304)
            }
            val resolvedSize: ButtonSize?
            val resolvedType: ButtonType?
            if (impl.shouldExecute(dirty2 and 1, (0x492493 and dirty2) != 4793490)) {
                if (modifierDefault != 0) {
                    actualModifier = EmptyModifier.instance
                }
                resolvedType = if (typeDefault != 0) ButtonType.PRIMARY else type
                resolvedSize = if (sizeDefault != 0) ButtonSize.LARGE else size
                if (loadingDefault != 0) {
                    isLoading = false
                }
                if (enabledDefault != 0) {
                    isEnabled = true
                }
                // A null type reaching this point throws through !!, so a caller passing null must
                // also set the matching default bit; the same holds for size below.
                val buttonType = resolvedType!!
                val containerColor: Long
                // Each branch is its own replace group with a distinct key, so a type change swaps
                // groups instead of reusing slots across branches.
                when (buttonType) {
                    ButtonType.PRIMARY -> {
                        impl.startReplaceGroup(-1727873727)
                        containerColor = AppTheme.colors(impl).primary
                        impl.endGroup(false)
                    }
                    ButtonType.DANGER -> {
                        impl.startReplaceGroup(-1727871713)
                        containerColor = AppTheme.colors(impl).error
                        impl.endGroup(false)
                    }
                    ButtonType.TERTIARY -> {
                        impl.startReplaceGroup(-1727869694)
                        containerColor = AppTheme.colors(impl).tertiary
                        impl.endGroup(false)
                    }
                    else -> {
                        impl.startReplaceGroup(-1727875764)
                        impl.endGroup(false)
                        Checks.noWhenBranch()
                        return
                    }
                }
                val contentColor: Long
                when (buttonType) {
                    ButtonType.PRIMARY -> {
                        impl.startReplaceGroup(-1727859997)
                        contentColor = AppTheme.colors(impl).onPrimary
                        impl.endGroup(false)
                    }
                    ButtonType.DANGER -> {
                        impl.startReplaceGroup(-1727857919)
                        contentColor = AppTheme.colors(impl).onError
                        impl.endGroup(false)
                    }
                    ButtonType.TERTIARY -> {
                        impl.startReplaceGroup(-1727855836)
                        contentColor = AppTheme.colors(impl).onTertiary
                        impl.endGroup(false)
                    }
                    else -> {
                        impl.startReplaceGroup(-1727862030)
                        impl.endGroup(false)
                        Checks.noWhenBranch()
                        return
                    }
                }
                val buttonSize = resolvedSize!!
                // SMALL uses LayoutHelpers.defaultPadding(2); every other size uses
                // ButtonStyles.contentPadding.
                val padding = if (buttonSize == ButtonSize.SMALL) LayoutHelpers.defaultPadding(2) else ButtonStyles.contentPadding
                val sized = SizeModifiers.height(actualModifier, buttonSize.height)
                val shape = Shapes.rounded(buttonSize.cornerRadius)
                // Shifting by 15 moves size's slot from bits 16 to 18 down to bits 1 to 3, so
                // elevation reads size's change state as its own first slot. An unchanged size,
                // 65536, becomes 2.
                val elevation = buttonSize.elevation(impl, (dirty2 shr 15) and 0xe)
                // The third color is the container color at 80% alpha while loading and at 30%
                // otherwise; the fourth reuses contentColor.
                val colors = ButtonStyles.colors(
                    containerColor,
                    contentColor,
                    ColorValues.withAlpha(if (isLoading) 0.8f else 0.3f, containerColor),
                    contentColor,
                    impl,
                    0,
                )
                // A loading button cannot be clicked even when enabled.
                val clickable = isEnabled && !isLoading
                // ButtonContent is built fresh on each run of the body and carries loading, type,
                // size, color and text for the label area.
                val content = ButtonContent()
                content.loading = isLoading
                content.type = buttonType
                content.size = buttonSize
                content.contentColor = contentColor
                content.text = text
                // ((dirty2 shr 3) and 0xe) moves onClick's slot from bits 4 to 6 down to bits 1 to
                // 3, matching onClick's place as UiKit.button's first argument. A changed onClick,
                // 32, becomes 4.
                UiKit.button(
                    onClick,
                    sized,
                    clickable,
                    shape,
                    colors,
                    elevation,
                    null,
                    padding,
                    ComposableLambdas.rememberLambda(1828595946, content, impl),
                    impl,
                    ((dirty2 shr 3) and 0xe) or 0x30000000,
                    320,
                )
            } else {
                impl.skipToGroupEnd()
                // On the skip path the raw arguments stand in for the resolved ones, so the
                // restart below stores them unchanged.
                resolvedType = type
                resolvedSize = size
            }
            // ButtonRestart keeps the resolved type and size, the possibly defaulted loading and
            // enabled, and the original changed and defaults, so the next recomposition applies
            // the same default handling.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                val restart = ButtonRestart()
                restart.text = text
                restart.onClick = onClick
                restart.modifier = actualModifier
                restart.type = resolvedType
                restart.size = resolvedSize
                restart.loading = isLoading
                restart.enabled = isEnabled
                restart.changed = changed
                restart.defaults = defaults
                scope.block = restart
            }
        }

        /**
         * Draws a 26 dp canvas through a CanvasLambda tinted with color. The skip test uses only
         * the caller-supplied bits, (changed and 3) != 2.
         */
        @JvmStatic
        fun progressIndicator(color: Long, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-761533775)
            if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val sized = SizeModifiers.size(EmptyModifier.instance, 26.0f)
                var draw = impl.rememberedValue()
                // The canvas lambda is created only while the slot is empty, which is on this
                // group's first composition.
                if (draw === Composables.Empty) {
                    val canvas = CanvasLambda(8)
                    canvas.color = color
                    draw = canvas
                    impl.updateRememberedValue(draw)
                }
                UiKit.canvas(sized, draw as Callback1, impl, 6)
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // ColorRestartLambda(4) keeps color for the group's own recomposition.
                val restart = ColorRestartLambda(4)
                restart.color = color
                scope.block = restart
            }
        }

        /**
         * Full-width row, padded 16 dp with space between its children, showing the formatter's
         * label for holder's current state in 14 sp text whose color depends on the dark-theme
         * setting. The formatter is resolved between startDefaults and endDefaults: when
         * recomposing with valid defaults the passed formatter is kept, otherwise a
         * FormatterLambda bound to holder is used.
         */
        @JvmStatic
        fun statusText(holder: ProgressHolder, formatter: Callback3?, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-357765690)
            var dirty: Int = if ((changed and 6) == 0) {
                changed or (if (impl.changed(holder)) 4 else 2)
            } else {
                changed
            }
            // 0x10 marks formatter as unchanged when the caller did not state it, so formatter by
            // itself does not force the body to run.
            if ((changed and 0x30) == 0) {
                dirty = dirty or 0x10
            }
            val actualFormatter: Callback3?
            if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                impl.startDefaults()
                if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                    impl.skipToGroupEnd()
                    actualFormatter = formatter
                } else {
                    val defaultFormatter = FormatterLambda(11)
                    defaultFormatter.holder = holder
                    actualFormatter = defaultFormatter
                }
                impl.endDefaults()
                // holder.state is captured the first time the group composes and read back from
                // the slot on later compositions.
                var stateSlot = impl.rememberedValue()
                if (stateSlot === Composables.Empty) {
                    stateSlot = holder.state
                    impl.updateRememberedValue(stateSlot)
                }
                val state = stateSlot as StateValue
                val rowModifier = LayoutHelpers.paddingAll(SizeModifiers.fillMaxWidth(EmptyModifier.instance, 1.0f), 16.0f)
                val vertical = Alignments.centerVertically
                val policy = RowLayout.measurePolicy(Arrangements.spaceBetween, vertical, impl, 54)
                val keyHash = impl.compoundKeyHash.hashCode()
                val locals = impl.currentLocals()
                val materialized = UiKit.materialize(impl, rowModifier)
                // startReusableNode opens a layout-node group that the endGroup(true) at the end
                // of the body closes. inserting decides whether a node is created or the existing
                // one is reused.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(LayoutNodes.constructor)
                } else {
                    impl.useNode()
                }
                // Measure policy, locals, key hash (committed through commitKeyHash) and the
                // materialized modifier are applied to the node just opened.
                ComposeHelpers.update(impl, NodeSetters.setMeasurePolicy, policy)
                ComposeHelpers.update(impl, NodeSetters.setLocals, locals)
                ComposeHelpers.update(impl, NodeSetters.setCompositeKeyHash, keyHash)
                ComposeHelpers.commitKeyHash(impl)
                ComposeHelpers.update(impl, NodeSetters.setModifier, materialized)
                // The formatter has to be non-null here; it turns the current ProgressValue into
                // the displayed string.
                val label = actualFormatter!!.invoke(state.getValue() as ProgressValue, impl, 0) as String
                val fontSize = TextUnits.spInt(14)
                impl.consume(ColorSchemeLocal.key) as ColorScheme
                // The flag chooses between the two ARGB literals below for the text color.
                val darkTheme = DarkTheme.isDarkTheme((impl.consume(ThemeLocals.darkThemeKey) as Number).toInt(), impl, 48)
                TextWidgets.text(
                    label, null,
                    Colors.fromArgb(if (darkTheme) 4287466899L else 4287532691L),
                    null, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 24576, 0, 262122,
                )
                impl.endGroup(true)
            } else {
                impl.skipToGroupEnd()
                actualFormatter = formatter
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                val restart = StatusRestartLambda(8)
                restart.holder = holder
                restart.formatter = actualFormatter
                restart.changed = changed
                scope.block = restart
            }
        }

        /**
         * Header row: a left chevron icon, the title filling the remaining width through a weight
         * of 1, and a search icon at the end, all tinted ShotColors.foreground. Only title takes
         * part in the skip test, with 4 or 2 in slot 0.
         */
        @JvmStatic
        fun shotTopBar(title: String, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(289953329)
            val dirty = changed or (if (impl.changed(title)) 4 else 2)
            if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val root = EmptyModifier.instance
                val rowModifier = LayoutHelpers.paddingSymmetric(SizeModifiers.fillMaxWidth(root, 1.0f), 10.0f, 8.0f)
                val vertical = Alignments.centerVertically
                val policy = RowLayout.measurePolicy(Arrangements.start, vertical, impl, 48)
                val keyHash = impl.compoundKeyHash.hashCode()
                val locals = impl.currentLocals()
                val materialized = UiKit.materialize(impl, rowModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(LayoutNodes.constructor)
                } else {
                    impl.useNode()
                }
                ComposeHelpers.update(impl, NodeSetters.setMeasurePolicy, policy)
                ComposeHelpers.update(impl, NodeSetters.setLocals, locals)
                ComposeHelpers.update(impl, NodeSetters.setCompositeKeyHash, keyHash)
                ComposeHelpers.commitKeyHash(impl)
                ComposeHelpers.update(impl, NodeSetters.setModifier, materialized)
                // The chevron and its 10 dp spacer sit in their own replace group with a fixed
                // key.
                impl.startReplaceGroup(-1749420917)
                val chevron = Resources.painter(R.drawable.shot_chevron_left, impl, 0)
                val tint = ShotColors.foreground
                Icons.icon(chevron, null, SizeModifiers.size(root, 15.0f), tint, impl, 440, 0)
                LayoutWidgets.spacer(impl, SizeModifiers.width(root, 10.0f))
                impl.endGroup(false)
                val fontSize = TextUnits.spInt(17)
                val weight = FontWeights.strong
                // (dirty and 0xe) hands title's change state on as the text call's first slot.
                TextWidgets.text(
                    title, WeightModifier(1.0f, true), tint, null, fontSize, weight, null, 0L, null, null, 0L, 2,
                    false, 1, 0, null, impl, (dirty and 0xe) or 0x186000, 24960, 241576,
                )
                Icons.icon(Resources.painter(R.drawable.shot_search, impl, 0), null, SizeModifiers.size(root, 13.0f), tint, impl, 440, 0)
                impl.endGroup(true)
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                val restart = TitleRestartLambda(3)
                restart.title = title
                scope.block = restart
            }
        }

        /**
         * Two-line column padded 14 by 7 dp: title at 14.5 sp in the foreground color above
         * subtitle at 11.5 sp in the muted color. Only title is compared for the skip test;
         * subtitle is not.
         */
        @JvmStatic
        fun shotListItem(title: String, subtitle: String, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-2108067587)
            val dirty = changed or (if (impl.changed(title)) 4 else 2)
            if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val columnModifier = LayoutHelpers.paddingSymmetric(SizeModifiers.fillMaxWidth(EmptyModifier.instance, 1.0f), 14.0f, 7.0f)
                val policy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, impl, 0)
                val keyHash = impl.compoundKeyHash.hashCode()
                val locals = impl.currentLocals()
                val materialized = UiKit.materialize(impl, columnModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(LayoutNodes.constructor)
                } else {
                    impl.useNode()
                }
                ComposeHelpers.update(impl, NodeSetters.setMeasurePolicy, policy)
                ComposeHelpers.update(impl, NodeSetters.setLocals, locals)
                ComposeHelpers.update(impl, NodeSetters.setCompositeKeyHash, keyHash)
                ComposeHelpers.commitKeyHash(impl)
                ComposeHelpers.update(impl, NodeSetters.setModifier, materialized)
                val titleSize = TextUnits.spDouble(14.5)
                TextWidgets.text(
                    title, null, ShotColors.foreground, null, titleSize, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, impl, (dirty and 0xe) or 0x6000, 24960, 241642,
                )
                val subtitleSize = TextUnits.spDouble(11.5)
                TextWidgets.text(
                    subtitle, null, ShotColors.muted, null, subtitleSize, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, impl, 24582, 24960, 241642,
                )
                impl.endGroup(true)
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                val restart = PairRestartLambda(1)
                restart.title = title
                restart.subtitle = subtitle
                scope.block = restart
            }
        }

        /**
         * Row of icon, color, title and subtitle built by a RowContent lambda, wrapped in a
         * full-width card when highlighted and drawn directly otherwise. defaults bit 0x10 means
         * highlighted was omitted and resolves to false. Title, subtitle, icon and color are
         * compared on every call, even when the caller's changed bits already state them.
         */
        @JvmStatic
        fun shotRow(
            title: String,
            subtitle: String,
            icon: Int,
            color: Long,
            highlighted: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            var isHighlighted = highlighted
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-844253699)
            var dirty = (if (impl.changed(title)) 4 else 2) or changed or
                (if (impl.changed(subtitle)) 32 else 16) or
                (if (impl.changedInt(icon)) 256 else 128) or
                (if (impl.changedLong(color)) 2048 else 1024)
            val highlightDefault = defaults and 0x10
            if (highlightDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changedBoolean(isHighlighted)) 16384 else 8192)
            }
            // 0x2492 is the unchanged marker for five slots. Title, subtitle, icon, color and
            // highlighted all unchanged give 2 + 16 + 128 + 1024 + 8192 = 9362, and the body may
            // be skipped.
            if (impl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                if (highlightDefault != 0) {
                    isHighlighted = false
                }
                val content = RowContent()
                content.highlighted = isHighlighted
                content.icon = icon
                content.color = color
                content.title = title
                content.subtitle = subtitle
                val rowLambda = ComposableLambdas.rememberLambda(698900635, content, impl)
                // The card and plain branches use different replace-group keys, so flipping
                // highlighted discards the other branch's slots instead of reusing them.
                if (isHighlighted) {
                    impl.startReplaceGroup(421041740)
                    val cardModifier = SizeModifiers.fillMaxWidth(EmptyModifier.instance, 1.0f)
                    val card = CardContentLambda(7)
                    card.content = rowLambda
                    SharedUtils.card(cardModifier, ComposableLambdas.rememberLambda(2143406318, card, impl), impl, 54)
                } else {
                    impl.startReplaceGroup(421043394)
                    rowLambda.invoke(impl, 6)
                }
                impl.endGroup(false)
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // RowRestart stores the resolved highlighted value with the original changed and
                // defaults.
                val restart = RowRestart()
                restart.title = title
                restart.subtitle = subtitle
                restart.icon = icon
                restart.color = color
                restart.highlighted = isHighlighted
                restart.changed = changed
                restart.defaults = defaults
                scope.block = restart
            }
        }

        /**
         * Section header: a box padded 6 by 2 dp around a HeaderContentLambda that shows text,
         * wrapped in a card when highlighted. defaults bit 2 marks highlighted as omitted, which
         * makes it false and sets its slot to the static marker 0x30.
         */
        @JvmStatic
        fun shotSection(text: String, highlighted: Boolean, composer: Composer, changed: Int, defaults: Int) {
            var isHighlighted = highlighted
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-953250423)
            var dirty = (if (impl.changed(text)) 4 else 2) or changed
            val highlightDefault = defaults and 2
            if (highlightDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedBoolean(isHighlighted)) 32 else 16)
            }
            if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                if (highlightDefault != 0) {
                    isHighlighted = false
                }
                val content = HeaderContentLambda(3)
                content.highlighted = isHighlighted
                content.text = text
                val headerLambda = ComposableLambdas.rememberLambda(-599096190, content, impl)
                val root = EmptyModifier.instance
                val boxModifier = LayoutHelpers.paddingSymmetric(SizeModifiers.fillMaxWidth(root, 1.0f), 6.0f, 2.0f)
                val policy = BoxLayout.measurePolicy(Alignments.topStart, false)
                val keyHash = impl.compoundKeyHash.hashCode()
                val locals = impl.currentLocals()
                val materialized = UiKit.materialize(impl, boxModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(LayoutNodes.constructor)
                } else {
                    impl.useNode()
                }
                ComposeHelpers.update(impl, NodeSetters.setMeasurePolicy, policy)
                ComposeHelpers.update(impl, NodeSetters.setLocals, locals)
                ComposeHelpers.update(impl, NodeSetters.setCompositeKeyHash, keyHash)
                ComposeHelpers.commitKeyHash(impl)
                ComposeHelpers.update(impl, NodeSetters.setModifier, materialized)
                // The card and plain paths are separate replace groups, as in shotRow. The
                // endGroup(true) after them closes the box node.
                if (isHighlighted) {
                    impl.startReplaceGroup(-1621088653)
                    val cardModifier = SizeModifiers.fillMaxWidth(root, 1.0f)
                    val card = CardContentLambda(8)
                    card.content = headerLambda
                    SharedUtils.card(cardModifier, ComposableLambdas.rememberLambda(1123702452, card, impl), impl, 54)
                } else {
                    impl.startReplaceGroup(-1621086967)
                    headerLambda.invoke(impl, 6)
                }
                impl.endGroup(false)
                impl.endGroup(true)
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                val restart = HeaderRestartLambda(0)
                restart.text = text
                restart.highlighted = isHighlighted
                restart.changed = changed
                restart.defaults = defaults
                scope.block = restart
            }
        }

        /**
         * Status strip with fixed content: the text "16:46", a wifi icon, the text "79%" and a
         * battery icon, pushed to the right by a weighted spacer. Nothing here reads a clock or
         * battery level. The function takes no inputs, so the skip test depends only on changed.
         */
        @JvmStatic
        fun shotStatusBar(composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-941885217)
            if (impl.shouldExecute(changed and 1, changed != 0)) {
                val root = EmptyModifier.instance
                val rowModifier = LayoutHelpers.paddingSymmetric(SizeModifiers.fillMaxWidth(root, 1.0f), 12.0f, 4.0f)
                val vertical = Alignments.centerVertically
                val policy = RowLayout.measurePolicy(Arrangements.start, vertical, impl, 48)
                val keyHash = impl.compoundKeyHash.hashCode()
                val locals = impl.currentLocals()
                val materialized = UiKit.materialize(impl, rowModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(LayoutNodes.constructor)
                } else {
                    impl.useNode()
                }
                ComposeHelpers.update(impl, NodeSetters.setMeasurePolicy, policy)
                ComposeHelpers.update(impl, NodeSetters.setLocals, locals)
                ComposeHelpers.update(impl, NodeSetters.setCompositeKeyHash, keyHash)
                ComposeHelpers.commitKeyHash(impl)
                ComposeHelpers.update(impl, NodeSetters.setModifier, materialized)
                val timeSize = TextUnits.spInt(10)
                val tint = ShotColors.foreground
                TextWidgets.text(
                    "16:46", null, tint, null, timeSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl,
                    24582, 0, 262122,
                )
                LayoutWidgets.spacer(impl, WeightModifier(1.0f, true))
                Icons.icon(Resources.painter(R.drawable.shot_wifi, impl, 0), null, SizeModifiers.size(root, 10.0f), tint, impl, 440, 0)
                LayoutWidgets.spacer(impl, SizeModifiers.width(root, 4.0f))
                TextWidgets.text(
                    "79%", null, tint, null, TextUnits.spInt(9), null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    impl, 24582, 0, 262122,
                )
                LayoutWidgets.spacer(impl, SizeModifiers.width(root, 3.0f))
                Icons.icon(Resources.painter(R.drawable.shot_battery, impl, 0), null, SizeModifiers.size(root, 9.0f), tint, impl, 440, 0)
                impl.endGroup(true)
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                val restart = StatusBarRestartLambda(0)
                scope.block = restart
            }
        }

        /**
         * Each call returns a new holder with its own empty Region.
         */
        @JvmStatic
        fun newRegionHolder(): RegionHolder {
            val holder = RegionHolder(0)
            holder.region = Region()
            return holder
        }

        /**
         * Self-contained tutorial demo: a card holding a header row, a preview box that switches
         * among three scenes by phase, a dimming overlay with a spinner, and a progress bar at the
         * bottom with drag and tap input. State is remembered locally in a fixed order: phase
         * (IDLE), paused (false), counter (0), a progress animatable at 0, a coroutine scope, then
         * effects, getters, reset and tap lambdas, and three ValueHolders. Slots are matched by
         * position, so adding or moving a remember call shifts every later slot.
         */
        @JvmStatic
        fun tutorialPreview(composer: Composer, changed: Int) {
            val center = Alignments.center
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1049787260)
            if (impl.shouldExecute(changed and 1, changed != 0)) {
                var phaseSlot = impl.rememberedValue()
                val empty = Composables.Empty
                if (phaseSlot === empty) {
                    phaseSlot = States.mutable(TutorialPhase.IDLE)
                    impl.updateRememberedValue(phaseSlot)
                }
                val phase = phaseSlot as MutableValue
                var pausedSlot = impl.rememberedValue()
                if (pausedSlot === empty) {
                    pausedSlot = States.mutable(false)
                    impl.updateRememberedValue(pausedSlot)
                }
                val paused = pausedSlot as MutableValue
                var counterSlot = impl.rememberedValue()
                if (counterSlot === empty) {
                    counterSlot = States.mutable(0)
                    impl.updateRememberedValue(counterSlot)
                }
                val counter = counterSlot as MutableValue
                var progressSlot = impl.rememberedValue()
                if (progressSlot === empty) {
                    progressSlot = Animatables.create(0.0f)
                    impl.updateRememberedValue(progressSlot)
                }
                val progress = progressSlot as FloatAnimatable
                var scopeSlot = impl.rememberedValue()
                if (scopeSlot === empty) {
                    scopeSlot = Effects.coroutineScope(impl)
                    impl.updateRememberedValue(scopeSlot)
                }
                val coroutineScope = scopeSlot as CoroutineScope
                val pausedKey = paused.getValue() as Boolean
                val counterKey = (counter.getValue() as Number).toInt()
                val progressChanged = impl.changedInstance(progress)
                var progressEffect = impl.rememberedValue()
                if (progressChanged || progressEffect === empty) {
                    progressEffect = ProgressEffect(progress, paused, phase, null)
                    impl.updateRememberedValue(progressEffect)
                }
                // The progress effect gets the current paused and counter values as its keys,
                // together with a lambda rebuilt only when the progress instance changes.
                Effects.launched(pausedKey, counterKey, progressEffect as Callback2, impl)
                var phaseGetterSlot = impl.rememberedValue()
                if (phaseGetterSlot === empty) {
                    val getter = StateReadLambda(17)
                    getter.state = phase
                    phaseGetterSlot = getter
                    impl.updateRememberedValue(phaseGetterSlot)
                }
                // The getters wrap state reads in lambdas, so the controller reads phase, paused,
                // progress and counter when it invokes them, not values captured at composition.
                val phaseGetter = phaseGetterSlot as Callback0
                var pausedGetterSlot = impl.rememberedValue()
                if (pausedGetterSlot === empty) {
                    val getter = StateReadLambda(18)
                    getter.state = paused
                    pausedGetterSlot = getter
                    impl.updateRememberedValue(pausedGetterSlot)
                }
                val pausedGetter = pausedGetterSlot as Callback0
                val progressChanged2 = impl.changedInstance(progress)
                var progressGetterSlot = impl.rememberedValue()
                if (progressChanged2 || progressGetterSlot === empty) {
                    val getter = ValueLambda(23)
                    getter.target = progress
                    progressGetterSlot = getter
                    impl.updateRememberedValue(progressGetterSlot)
                }
                val progressGetter = progressGetterSlot as Callback0
                var counterGetterSlot = impl.rememberedValue()
                if (counterGetterSlot === empty) {
                    val getter = StateReadLambda(19)
                    getter.state = counter
                    counterGetterSlot = getter
                    impl.updateRememberedValue(counterGetterSlot)
                }
                val counterGetter = counterGetterSlot as Callback0
                var resetSlot = impl.rememberedValue()
                if (resetSlot === empty) {
                    // The reset lambda holds counter, phase and paused, the three states it can
                    // rewrite.
                    val reset = ResetLambda(14)
                    reset.counter = counter
                    reset.phase = phase
                    reset.paused = paused
                    resetSlot = reset
                    impl.updateRememberedValue(resetSlot)
                }
                val resetAction = resetSlot as Callback0
                val tapChanged = impl.changedInstance(coroutineScope) or impl.changedInstance(progress)
                var tapSlot = impl.rememberedValue()
                if (tapChanged || tapSlot === empty) {
                    val tap = LaunchLambda(5)
                    tap.scope = coroutineScope
                    tap.counter = counter
                    tap.phase = phase
                    tap.progress = progress
                    tap.paused = paused
                    tapSlot = tap
                    impl.updateRememberedValue(tapSlot)
                }
                val tapHandler = tapSlot as Callback1
                // The controller is built on each run of this body rather than remembered, and
                // collects the five lambdas above.
                val controller = TutorialController(15)
                controller.phaseGetter = phaseGetter
                controller.progressGetter = progressGetter
                controller.counterGetter = counterGetter
                controller.resetAction = resetAction
                controller.tapHandler = tapHandler
                var firstSlot = impl.rememberedValue()
                if (firstSlot === empty) {
                    // Three remembered ValueHolder(0) objects; the same three go to the tutorial
                    // effect and to the scene content.
                    firstSlot = ValueHolder(0)
                    impl.updateRememberedValue(firstSlot)
                }
                val firstHolder = firstSlot as ValueHolder
                var secondSlot = impl.rememberedValue()
                if (secondSlot === empty) {
                    secondSlot = ValueHolder(0)
                    impl.updateRememberedValue(secondSlot)
                }
                val secondHolder = secondSlot as ValueHolder
                var thirdSlot = impl.rememberedValue()
                if (thirdSlot === empty) {
                    thirdSlot = ValueHolder(0)
                    impl.updateRememberedValue(thirdSlot)
                }
                val thirdHolder = thirdSlot as ValueHolder
                // Phase and counter are read here and passed as keys to the tutorial effect.
                val currentPhase = phaseGetter.invoke()
                val currentCount = counterGetter.invoke()
                val controllerChanged = impl.changedInstance(controller)
                var tutorialEffect = impl.rememberedValue()
                if (controllerChanged || tutorialEffect === empty) {
                    tutorialEffect = TutorialEffect(controller, firstHolder, secondHolder, thirdHolder, null)
                    impl.updateRememberedValue(tutorialEffect)
                }
                Effects.launched(currentPhase, currentCount, tutorialEffect as Callback2, impl)
                val root = EmptyModifier.instance
                val clipped = Clips.clip(SizeModifiers.fillMaxWidth(root, 1.0f), Shapes.rounded(16.0f))
                val cardColor = Colors.fromArgb(4279243028L)
                val rectangle = LayoutHelpers.rectangleShape
                val cardBackground = CommonOps.background(clipped, cardColor, rectangle)
                val clickChanged = impl.changedInstance(controller)
                var clickSlot = impl.rememberedValue()
                if (clickChanged || clickSlot === empty) {
                    val click = ValueLambda(22)
                    click.target = controller
                    clickSlot = click
                    impl.updateRememberedValue(clickSlot)
                }
                // Tapping anywhere on the rounded card runs ValueLambda(22), bound to the
                // controller.
                val cardModifier = ModifierFactories.clickable(cardBackground, false, null, null, clickSlot as Callback0, 15)
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, impl, 0)
                val columnKeyHash = impl.compoundKeyHash.hashCode()
                val columnLocals = impl.currentLocals()
                val columnMaterialized = UiKit.materialize(impl, cardModifier)
                impl.startReusableNode()
                val inserting = impl.inserting
                val nodeConstructor = LayoutNodes.constructor
                if (inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposeHelpers.update(impl, setMeasurePolicy, columnPolicy)
                val setLocals = NodeSetters.setLocals
                ComposeHelpers.update(impl, setLocals, columnLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                ComposeHelpers.update(impl, setKeyHash, columnKeyHash)
                ComposeHelpers.commitKeyHash(impl)
                val setModifier = NodeSetters.setModifier
                ComposeHelpers.update(impl, setModifier, columnMaterialized)
                // Header row padded 14 by 10 dp: a fixed "12:05" caption, a weighted spacer, a 10
                // dp circle, and an 18 by 10 dp rounded block in the same color.
                val headerModifier = LayoutHelpers.paddingSymmetric(SizeModifiers.fillMaxWidth(root, 1.0f), 14.0f, 10.0f)
                val vertical = Alignments.centerVertically
                val rowPolicy = RowLayout.measurePolicy(Arrangements.start, vertical, impl, 48)
                val rowKeyHash = impl.compoundKeyHash.hashCode()
                val rowLocals = impl.currentLocals()
                val rowMaterialized = UiKit.materialize(impl, headerModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                ComposeHelpers.update(impl, setMeasurePolicy, rowPolicy)
                ComposeHelpers.update(impl, setLocals, rowLocals)
                NodeUpdates.setCompositeKeyHash(rowKeyHash, impl, setKeyHash, impl)
                ComposeHelpers.update(impl, setModifier, rowMaterialized)
                TextWidgets.text(
                    "12:05", null, Colors.fromArgb(4294111989L), null, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, (impl.consume(TypographyLocal.key) as Typography).caption, impl, 390, 0, 131066,
                )
                LayoutWidgets.spacer(impl, WeightModifier(1.0f, true))
                val dotModifier = SizeModifiers.size(root, 10.0f)
                val indicatorColor = Colors.fromArgb(4283059026L)
                val circle = Shapes.circle
                BoxLayout.box(CommonOps.background(dotModifier, indicatorColor, circle), impl, 0)
                LayoutWidgets.spacer(impl, SizeModifiers.width(root, 5.0f))
                BoxLayout.box(
                    CommonOps.background(SizeModifiers.size(root, 18.0f, 10.0f), Colors.fromArgb(4283059026L), Shapes.rounded(2.0f)),
                    impl,
                    0,
                )
                impl.endGroup(true)
                // Preview box with aspect ratio 0.5625, width over height, so a box 360 dp wide is
                // 640 dp tall. It is clipped to 12 dp corners and filled with the color scheme's
                // background.
                val previewModifier = CommonOps.background(
                    Clips.clip(
                        UiFactories.aspectRatio(
                            LayoutHelpers.paddingWithDefaults(SizeModifiers.fillMaxWidth(root, 1.0f), 12.0f, 0.0f, 2),
                            0.5625f,
                        ),
                        Shapes.rounded(12.0f),
                    ),
                    (impl.consume(ColorSchemeLocal.key) as ColorScheme).background,
                    rectangle,
                )
                val topStart = Alignments.topStart
                val previewPolicy = BoxLayout.measurePolicy(topStart, false)
                val previewKeyHash = impl.compoundKeyHash.hashCode()
                val previewLocals = impl.currentLocals()
                val previewMaterialized = UiKit.materialize(impl, previewModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                ComposeHelpers.update(impl, setMeasurePolicy, previewPolicy)
                ComposeHelpers.update(impl, setLocals, previewLocals)
                NodeUpdates.setCompositeKeyHash(previewKeyHash, impl, setKeyHash, impl)
                ComposeHelpers.update(impl, setModifier, previewMaterialized)
                val phaseNow = phaseGetter.invoke() as TutorialPhase
                val secondEnter = TutorialPhase.S2_ENTER
                // Scene 2 and 3 cover their enter..hold phases; DONE stays on scene 3.
                val scene: Int
                // S2_ENTER, S2_HOLD and any phase declared between them give 2. S3_ENTER through
                // S3_HOLD, and DONE wherever it is declared, give 3. Every other phase gives 1.
                // compareTo follows TutorialPhase's declaration order, so reordering its constants
                // changes this mapping.
                if (phaseNow.compareTo(TutorialPhase.S2_HOLD) <= 0 && phaseNow.compareTo(secondEnter) >= 0) {
                    scene = 2
                } else {
                    val thirdEnter = TutorialPhase.S3_ENTER
                    val comparison = phaseNow.compareTo(TutorialPhase.S3_HOLD)
                    scene = if ((comparison > 0 || phaseNow.compareTo(thirdEnter) < 0) && phaseNow != TutorialPhase.DONE) 1 else 3
                }
                var specSlot = impl.rememberedValue()
                if (specSlot === empty) {
                    specSlot = TransitionSpecLambda(26)
                    impl.updateRememberedValue(specSlot)
                }
                val transitionSpec = specSlot as Callback1
                val sceneContent = SceneContent()
                sceneContent.phase = phaseNow
                sceneContent.controller = controller
                sceneContent.secondHolder = secondHolder
                sceneContent.thirdHolder = thirdHolder
                sceneContent.firstHolder = firstHolder
                // animatedContent is keyed by the scene number, so phase changes inside one scene
                // start no transition. The phase itself reaches the content through SceneContent.
                Transitions.animatedContent(
                    scene, null, transitionSpec, null, "tutorialScene", null,
                    ComposableLambdas.rememberLambda(-1116825218, sceneContent, impl), impl, 1597824, 42,
                )
                val isPaused = pausedGetter.invoke() as Boolean
                val boxScope = BoxScopeImpl.INSTANCE
                // The dim overlay (black at 25%) with a 64 dp circle (black at 60%) around a white
                // progressIndicator shows while paused is false and goes away when it is true. The
                // empty replace group on the other branch keeps the two paths' group keys
                // distinct.
                if (!isPaused) {
                    impl.startReplaceGroup(-981837058)
                    val parentSize = boxScope.matchParentSize()
                    val black = ColorValues.black
                    val overlayModifier = CommonOps.background(parentSize, ColorValues.withAlpha(0.25f, black), rectangle)
                    val overlayPolicy = BoxLayout.measurePolicy(center, false)
                    val overlayKeyHash = impl.compoundKeyHash.hashCode()
                    val overlayLocals = impl.currentLocals()
                    val overlayMaterialized = UiKit.materialize(impl, overlayModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    ComposeHelpers.update(impl, setMeasurePolicy, overlayPolicy)
                    ComposeHelpers.update(impl, setLocals, overlayLocals)
                    NodeUpdates.setCompositeKeyHash(overlayKeyHash, impl, setKeyHash, impl)
                    ComposeHelpers.update(impl, setModifier, overlayMaterialized)
                    val badgeModifier = CommonOps.background(SizeModifiers.size(root, 64.0f), ColorValues.withAlpha(0.6f, black), circle)
                    val badgePolicy = BoxLayout.measurePolicy(center, false)
                    val badgeKeyHash = impl.compoundKeyHash.hashCode()
                    val badgeLocals = impl.currentLocals()
                    val badgeMaterialized = UiKit.materialize(impl, badgeModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    ComposeHelpers.update(impl, setMeasurePolicy, badgePolicy)
                    ComposeHelpers.update(impl, setLocals, badgeLocals)
                    NodeUpdates.setCompositeKeyHash(badgeKeyHash, impl, setKeyHash, impl)
                    ComposeHelpers.update(impl, setModifier, badgeMaterialized)
                    progressIndicator(ColorValues.white, impl, 6)
                    // The first two calls close the badge and overlay nodes; the third closes the
                    // replace group.
                    impl.endGroup(true)
                    impl.endGroup(true)
                    impl.endGroup(false)
                } else {
                    impl.startReplaceGroup(-981287366)
                    impl.endGroup(false)
                }
                // Bar 24 dp tall, aligned to the preview's bottom center and padded 12 by 4 dp.
                // GestureHandler(0) and GestureHandler(1), both bound to the controller, receive
                // its pointer input.
                val barModifier = SizeModifiers.height(
                    LayoutHelpers.paddingSymmetric(
                        SizeModifiers.fillMaxWidth(boxScope.align(root, Alignments.bottomCenter), 1.0f),
                        12.0f,
                        4.0f,
                    ),
                    24.0f,
                )
                val dragChanged = impl.changedInstance(controller)
                var dragSlot = impl.rememberedValue()
                if (dragChanged || dragSlot === empty) {
                    val gesture = GestureHandler(0)
                    gesture.controller = controller
                    dragSlot = gesture
                    impl.updateRememberedValue(dragSlot)
                }
                val dragHandler = dragSlot as PointerInputEventHandler
                // The pointerInput key is Unit, a value that never changes between compositions.
                val withDrag = PointerInputs.pointerInput(barModifier, Unit, dragHandler)
                val tapGestureChanged = impl.changedInstance(controller)
                var tapGestureSlot = impl.rememberedValue()
                if (tapGestureChanged || tapGestureSlot === empty) {
                    val gesture = GestureHandler(1)
                    gesture.controller = controller
                    tapGestureSlot = gesture
                    impl.updateRememberedValue(tapGestureSlot)
                }
                val withTap = PointerInputs.pointerInput(withDrag, Unit, tapGestureSlot as PointerInputEventHandler)
                val barPolicy = BoxLayout.measurePolicy(topStart, false)
                val barKeyHash = impl.compoundKeyHash.hashCode()
                val barLocals = impl.currentLocals()
                val barMaterialized = UiKit.materialize(impl, withTap)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                ComposeHelpers.update(impl, setMeasurePolicy, barPolicy)
                ComposeHelpers.update(impl, setLocals, barLocals)
                NodeUpdates.setCompositeKeyHash(barKeyHash, impl, setKeyHash, impl)
                ComposeHelpers.update(impl, setModifier, barMaterialized)
                // Track: a full-width, 3 dp rounded line behind the progress fill.
                BoxLayout.box(
                    CommonOps.background(
                        Clips.clip(
                            SizeModifiers.height(SizeModifiers.fillMaxWidth(boxScope.align(root, center), 1.0f), 3.0f),
                            Shapes.rounded(2.0f),
                        ),
                        Colors.fromArgb(4282006337L),
                        rectangle,
                    ),
                    impl,
                    0,
                )
                // The fill's width fraction is progress clamped to 0..1: 0.4 fills 40% of the
                // track, 1.3 fills all of it, and a negative value fills none.
                BoxLayout.box(
                    CommonOps.background(
                        Clips.clip(
                            SizeModifiers.height(
                                SizeModifiers.fillMaxWidth(
                                    boxScope.align(root, Alignments.centerStart),
                                    Ranges.clamp((progressGetter.invoke() as Number).toFloat(), 0.0f, 1.0f),
                                ),
                                3.0f,
                            ),
                            Shapes.rounded(2.0f),
                        ),
                        Colors.fromArgb(4283203056L),
                        rectangle,
                    ),
                    impl,
                    0,
                )
                // Closes the bar node, then the preview box node. The 10 dp spacer after them
                // still sits inside the card column, which the last endGroup(true) closes.
                impl.endGroup(true)
                impl.endGroup(true)
                Spacers.verticalSpace(10.0f, impl, 6)
                impl.endGroup(true)
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // RestartLambdas(17) captures nothing, since this function has no arguments to
                // replay.
                val restart = RestartLambdas(17)
                scope.block = restart
            }
        }

        /**
         * Collapsible section: a clickable header whose label switches between the
         * wizard_video_expand and wizard_video_collapse strings and whose arrow follows the same
         * flag, above CommonOps.videoPanel shown with animation. The flag comes from
         * rememberSaveable with no inputs, so it is restored from saved instance state;
         * SaveableInit(8) supplies its first value.
         */
        @JvmStatic
        fun wizardVideoSection(composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(733345342)
            if (impl.shouldExecute(changed and 1, changed != 0)) {
                val inputs = arrayOfNulls<Any>(0)
                var initSlot = impl.rememberedValue()
                val empty = Composables.Empty
                if (initSlot === empty) {
                    initSlot = SaveableInit(8)
                    impl.updateRememberedValue(initSlot)
                }
                val expanded = LayoutWidgets.rememberSaveable(inputs, initSlot as Callback0, impl) as MutableValue
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, impl, 0)
                val columnKeyHash = impl.compoundKeyHash.hashCode()
                val columnLocals = impl.currentLocals()
                val root = EmptyModifier.instance
                val columnMaterialized = UiKit.materialize(impl, root)
                impl.startReusableNode()
                val inserting = impl.inserting
                val nodeConstructor = LayoutNodes.constructor
                if (inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposeHelpers.update(impl, setMeasurePolicy, columnPolicy)
                val setLocals = NodeSetters.setLocals
                ComposeHelpers.update(impl, setLocals, columnLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                ComposeHelpers.update(impl, setKeyHash, columnKeyHash)
                ComposeHelpers.commitKeyHash(impl)
                val setModifier = NodeSetters.setModifier
                ComposeHelpers.update(impl, setModifier, columnMaterialized)
                val headerClip = Clips.clip(SizeModifiers.fillMaxWidth(root, 1.0f), Shapes.rounded(12.0f))
                // The toggle lambda is rebuilt when the expanded state object itself compares as
                // changed, not when its value flips.
                val expandedChanged = impl.changed(expanded)
                var toggleSlot = impl.rememberedValue()
                if (expandedChanged || toggleSlot === empty) {
                    val toggle = StateReadLambda(16)
                    toggle.state = expanded
                    toggleSlot = toggle
                    impl.updateRememberedValue(toggleSlot)
                }
                val rowModifier = LayoutHelpers.paddingSymmetric(
                    ModifierFactories.clickable(headerClip, false, null, null, toggleSlot as Callback0, 15),
                    16.0f,
                    8.0f,
                )
                val vertical = Alignments.centerVertically
                val rowPolicy = RowLayout.measurePolicy(Arrangements.start, vertical, impl, 48)
                val rowKeyHash = impl.compoundKeyHash.hashCode()
                val rowLocals = impl.currentLocals()
                val rowMaterialized = UiKit.materialize(impl, rowModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                ComposeHelpers.update(impl, setMeasurePolicy, rowPolicy)
                ComposeHelpers.update(impl, setLocals, rowLocals)
                NodeUpdates.setCompositeKeyHash(rowKeyHash, impl, setKeyHash, impl)
                ComposeHelpers.update(impl, setModifier, rowMaterialized)
                val label = Resources.string(
                    impl,
                    if (expanded.getValue() as Boolean) R.string.wizard_video_collapse else R.string.wizard_video_expand,
                )
                val style = (impl.consume(TypographyLocal.key) as Typography).subtitle
                val weight = FontWeights.strong
                val fill = WeightModifier(1.0f, true)
                TextWidgets.text(
                    label, fill, 0L, null, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0, style, impl,
                    1572864, 0, 131004,
                )
                // Passing 0 as changed leaves every slot unstated, so expandArrow compares
                // expanded and the onSurfaceVariant color itself.
                expandArrow(
                    expanded.getValue() as Boolean,
                    (impl.consume(ColorSchemeLocal.key) as ColorScheme).onSurfaceVariant,
                    impl,
                    0,
                )
                impl.endGroup(true)
                Spacers.verticalSpace(6.0f, impl, 6)
                // Showing uses expand plus fade-in; hiding uses shrink plus fade-out.
                LayoutHelpers.animatedVisibility(
                    expanded.getValue() as Boolean,
                    null,
                    VisibilityTransitions.expand().plus(VisibilityTransitions.fadeIn(null, 3)),
                    VisibilityTransitions.shrink().plus(VisibilityTransitions.fadeOut(null, 3)),
                    null,
                    CommonOps.videoPanel,
                    impl,
                    1600518,
                    18,
                )
                impl.endGroup(true)
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                val restart = RestartLambdas(16)
                scope.block = restart
            }
        }

        /**
         * Animates a Float from initialValue to targetValue, handing each frame to block through a
         * FloatFrameLambda. The default spec is a spring. Passing Long.MIN_VALUE as the start time
         * tells animate to wait for the first frame instead of starting at a given time.
         */
        @JvmStatic
        suspend fun animateFloat(
            initialValue: Float,
            targetValue: Float,
            initialVelocity: Float = 0.0f,
            animationSpec: AnimSpec = UiFactories.spring(0.0f, 0.0f, null, 7),
            block: Callback2,
        ) {
            val converter = VectorConverters.floatConverter
            val start: Float = initialValue
            val target: Float = targetValue
            val velocityValue: Float = initialVelocity
            val velocityVector = converter.convertToVector.invoke(velocityValue) as AnimVector?
            val velocity = velocityVector ?: (converter.convertToVector.invoke(start) as AnimVector).newVector()
            val animation = TargetAnimation(animationSpec, converter, start, target, velocity)
            val state = AnimState(converter, start, velocity)
            val frameBlock = FloatFrameLambda(5)
            frameBlock.block = block
            frameBlock.converter = converter
            animate(state, animation, Long.MIN_VALUE, frameBlock)
        }

        /**
         * Runs animation until it reports finished, one frame per withFrameNanos callback, calling
         * block after each frame. With a real startTimeNanos (animateTo and animateDecay pass
         * state.lastFrameTimeNanos when sequential), the first frame is computed at once at that
         * time, so a chained animation continues without a gap. With Long.MIN_VALUE, the
         * FrameScope is created inside the first frame callback. In both modes scopeRef holds the
         * scope that the loop and the cancellation handler read.
         */
        @JvmStatic
        suspend fun animate(state: AnimState, animation: TimedAnimation, startTimeNanos: Long, block: Callback1) {
            val frameClockKey = NodeSetters.frameClockKey
            // The value and velocity at play time 0 seed the scope in both modes.
            val initialValue = animation.getValueFromNanos(0L)
            val initialVelocity = animation.getVelocityVectorFromNanos(0L)
            val scopeRef = ValueRef()
            try {
                if (startTimeNanos != Long.MIN_VALUE) {
                    val converter = animation.getTypeConverter()
                    val target = animation.getTargetValue()
                    val onCancel = StopLambda(1)
                    onCancel.target = state
                    val scope = FrameScope(initialValue, converter, initialVelocity, startTimeNanos, target, startTimeNanos, onCancel)
                    val durationScale = getDensityScale(coroutineContext)
                    doAnimationFrame(scope, startTimeNanos, durationScale, animation, state, block)
                    scopeRef.element = scope
                } else {
                    val durationScale = getDensityScale(coroutineContext)
                    val firstFrame = FirstFrameCallback()
                    firstFrame.scopeRef = scopeRef
                    firstFrame.initialValue = initialValue
                    firstFrame.animation = animation
                    firstFrame.initialVelocity = initialVelocity
                    firstFrame.state = state
                    firstFrame.durationScale = durationScale
                    firstFrame.block = block
                    if (animation.isInfinite()) {
                        if (coroutineContext.get(frameClockKey) != null) {
                            throw ClassCastException()
                        }
                        ComposeHelpers.frameClock(coroutineContext).withFrameNanos(firstFrame)
                    } else {
                        val wrapper = FrameLambdas(15)
                        wrapper.callback = firstFrame
                        ComposeHelpers.frameClock(coroutineContext).withFrameNanos(wrapper)
                    }
                }
                // The loop ends when doAnimationFrame marks the scope as no longer running, which
                // happens once animation is finished at the computed play time. The duration scale
                // is re-read on each pass.
                while ((scopeRef.element as FrameScope).runningState.getValue() as Boolean) {
                    val durationScale = getDensityScale(coroutineContext)
                    val nextFrame = NextFrameCallback()
                    nextFrame.scopeRef = scopeRef
                    nextFrame.durationScale = durationScale
                    nextFrame.animation = animation
                    nextFrame.state = state
                    nextFrame.block = block
                    if (animation.isInfinite()) {
                        if (coroutineContext.get(frameClockKey) != null) {
                            throw ClassCastException()
                        }
                        ComposeHelpers.frameClock(coroutineContext).withFrameNanos(nextFrame)
                    } else {
                        val wrapper = FrameLambdas(15)
                        wrapper.callback = nextFrame
                        ComposeHelpers.frameClock(coroutineContext).withFrameNanos(wrapper)
                    }
                }
            } catch (e: CancellationException) {
                // On cancellation the scope is marked stopped. state.isRunning is cleared only if
                // state's last frame time still equals this scope's, so if another animation has
                // since written newer frames into state, its running flag is left alone. The
                // exception is rethrown so cancellation keeps propagating.
                val running = scopeRef.element as FrameScope?
                if (running != null) {
                    running.runningState.setValue(false)
                }
                val last = scopeRef.element as FrameScope?
                if (last != null && last.lastFrameTimeNanos == state.lastFrameTimeNanos) {
                    state.isRunning = false
                }
                throw e
            }
        }

        /**
         * Decays from state's current value and velocity. Each component's duration is
         * exp(deceleration / (decelerationRate - 1)) seconds, multiplied by 1000, truncated to
         * whole milliseconds, then multiplied by 1,000,000 into nanoseconds; the longest component
         * wins. A raw 0.4567 s becomes 456 ms, stored as 456,000,000 ns.
         */
        @JvmStatic
        suspend fun animateDecay(state: AnimState, decaySpec: DecaySpec, sequentialAnimation: Boolean, block: Callback1) {
            val value = state.valueState.getValue()
            val velocity = state.velocity
            val converter = state.converter
            val floatSpec = decaySpec.floatSpec
            val vectorSpec = ContinuationOwner(26)
            vectorSpec.source = floatSpec
            val animation = DecayRun()
            animation.vectorSpec = vectorSpec
            animation.converter = converter
            animation.initialValue = value
            val initialValueVector = converter.convertToVector.invoke(value) as AnimVector
            animation.initialValueVector = initialValueVector
            animation.initialVelocityVector = UiKit.copyVector(velocity)
            // The target is where the decay comes to rest from the initial value and velocity,
            // converted back from vector form.
            animation.targetValue = converter.convertFromVector.invoke(vectorSpec.getTargetValue(initialValueVector, velocity))
            // The cache vector is created on first use from the initial value's shape, and its
            // size sets how many components the loop checks.
            var cache = vectorSpec.cache as AnimVector?
            if (cache == null) {
                cache = initialValueVector.newVector()
                vectorSpec.cache = cache
            }
            val size = cache.getSize()
            var durationNanos = 0L
            for (index in 0 until size) {
                val spec = vectorSpec.source as FloatDecaySpec
                val component = velocity.get(index)
                durationNanos = max(
                    durationNanos,
                    (exp((spec.flingCalculator as FlingCalculator).deceleration(component) / (FlingDefaults.decelerationRate - 1.0)) * 1000.0).toLong() * 1000000L,
                )
            }
            animation.durationNanos = durationNanos
            animation.endVelocity = UiKit.copyVector(vectorSpec.getVelocityFromNanos(durationNanos, animation.initialValueVector, velocity))
            val endSize = animation.endVelocity.getSize()
            for (index in 0 until endSize) {
                val endVelocity = animation.endVelocity
                // Clamping into -0.0..0.0 turns every end-velocity component into a signed zero,
                // so the decay ends at rest.
                endVelocity.set(index, Ranges.clamp(endVelocity.get(index), -0.0f, 0.0f))
            }
            // When sequential, the decay continues from state's last frame time; otherwise it
            // waits for a fresh first frame.
            animate(state, animation, if (sequentialAnimation) state.lastFrameTimeNanos else Long.MIN_VALUE, block)
        }

        /**
         * Builds a TargetAnimation from state's current value and velocity to targetValue and runs
         * it through animate; block defaults to NoOpLambda(5).
         */
        @JvmStatic
        suspend fun animateTo(
            state: AnimState,
            targetValue: Float,
            animationSpec: AnimSpec,
            sequentialAnimation: Boolean = false,
            block: Callback1 = NoOpLambda(5),
        ) {
            val value = state.valueState.getValue()
            val converter = state.converter
            val velocity = state.velocity
            animate(
                state,
                TargetAnimation(animationSpec, converter, value, targetValue, velocity),
                if (sequentialAnimation) state.lastFrameTimeNanos else Long.MIN_VALUE,
                block,
            )
        }

        /**
         * Binds a type alias's parameters to arguments by position: the n-th parameter's original
         * descriptor maps to the n-th argument, so parameters (K, V) with arguments (String, Int)
         * map K to String and V to Int. The returned ContinuationOwner(24) carries parent,
         * descriptor, the raw argument list and that map.
         */
        @JvmStatic
        fun createExpansion(parent: ContinuationOwner?, descriptor: TypeAliasInfo, arguments: List<*>): ContinuationOwner {
            val parameters = descriptor.typeConstructor.getParameters()
            val originals = ArrayList<Any?>(Iterables.sizeOrDefault(10, parameters))
            for (parameter in parameters as Iterable<TypeParameter>) {
                originals.add(parameter.getOriginal())
            }
            val mapping = MapOps.toMap(ListOps.zip(originals, arguments))
            val expansion = ContinuationOwner(24)
            expansion.source = parent
            expansion.owner = descriptor
            expansion.cache = arguments
            expansion.extra = mapping
            return expansion
        }

        /**
         * Wraps a reflected annotation argument in the matching argument type, tested in this
         * order: enum, annotation, array, class, and anything else as a literal. The enum test
         * uses isAssignableFrom, so a constant with its own body, whose runtime class is a
         * subclass, still counts. A primitive array such as IntArray is not an Array<*> in Kotlin
         * and falls through to the literal case.
         */
        @JvmStatic
        fun createArgumentValue(name: ArgumentName?, value: Any): ReflectArgument {
            val valueClass = value.javaClass
            if (Enum::class.java.isAssignableFrom(valueClass)) {
                val enumValue = value as Enum<*>
                val argument = ReflectEnumArgument(name)
                argument.value = enumValue
                return argument
            }
            if (value is Annotation) {
                val argument = ReflectAnnotationArgument(name)
                argument.value = value
                return argument
            }
            if (value is Array<*>) {
                val argument = ReflectArrayArgument(name)
                argument.value = value
                return argument
            }
            if (value is Class<*>) {
                val argument = ReflectClassArgument(name)
                argument.value = value
                return argument
            }
            val argument = ReflectLiteralArgument(name)
            argument.value = value
            return argument
        }

        /**
         * Boxes exception in a FailureMarker so a failure can be passed along as an ordinary value
         * until rethrowIfFailure throws it again.
         */
        @JvmStatic
        fun wrapFailure(exception: Throwable): FailureMarker {
            val marker = FailureMarker()
            marker.exception = exception
            return marker
        }

        /**
         * Computes one frame. Play time is elapsed frame time divided by durationScale: with scale
         * 2, 32 ms after start gives 16 ms of play, so the animation runs at half speed. Scale 0
         * jumps straight to the full duration and finishes on this frame. A finished animation
         * records its finish time and stops running.
         */
        @JvmStatic
        fun doAnimationFrame(
            scope: FrameScope,
            frameTimeNanos: Long,
            durationScale: Float,
            animation: TimedAnimation,
            state: AnimState,
            block: Callback1,
        ) {
            val playTimeNanos: Long = if (durationScale == 0.0f) {
                animation.getDurationNanos()
            } else {
                ((frameTimeNanos - scope.startTimeNanos) / durationScale).toLong()
            }
            scope.lastFrameTimeNanos = frameTimeNanos
            val value = animation.getValueFromNanos(playTimeNanos)
            scope.valueState.setValue(value)
            scope.velocity = animation.getVelocityVectorFromNanos(playTimeNanos)
            if (animation.isFinishedFromNanos(playTimeNanos)) {
                scope.finishedTimeNanos = scope.lastFrameTimeNanos
                scope.runningState.setValue(false)
            }
            // state is brought up to date before block runs, so a block that reads state sees this
            // frame's values.
            updateState(scope, state)
            block.invoke(scope)
        }

        // Layout: 'V', kind, two zero bytes, big-endian id, big-endian timestamp, then the payload.
        @JvmStatic
        fun buildPacket(payload: ByteArray, id: Int, timestamp: Long, kind: Byte): ByteArray {
            // The 16 header bytes come before the payload, so a 100-byte payload makes a 116-byte
            // packet.
            val packet = ByteArray(payload.size + 16)
            packet[0] = 86
            packet[1] = kind
            packet[2] = 0
            packet[3] = 0
            // An id of 0x01020304 fills bytes 4 to 7 with 01, 02, 03, 04.
            packet[4] = ((id ushr 24) and 0xff).toByte()
            packet[5] = ((id ushr 16) and 0xff).toByte()
            packet[6] = ((id ushr 8) and 0xff).toByte()
            var index = 7
            packet[7] = (id and 0xff).toByte()
            var remaining = timestamp
            // Walks index 7 down to 0, writing packet[index + 8], so the low byte of timestamp
            // lands in packet[15] and the high byte in packet[8]. A timestamp of 0x1122 leaves
            // bytes 8 to 13 zero, with 0x11 in byte 14 and 0x22 in byte 15.
            while (-1 < index) {
                packet[index + 8] = (0xffL and remaining).toInt().toByte()
                remaining = remaining ushr 8
                index--
            }
            ArrayOps.copyInto(payload, packet, 16, 0, 0, 12)
            return packet
        }

        /**
         * Union of every source's values. A single source whose values() is null makes the whole
         * result null and discards what was collected so far; no sources gives an empty set.
         * HashSet keeps one copy of equal values and no order.
         */
        @JvmStatic
        fun unionOf(sources: Iterable<*>): HashSet<Any?>? {
            val set = HashSet<Any?>()
            for (source in sources as Iterable<ValueSource>) {
                val values = source.values() as Iterable<*>?
                if (values == null) {
                    return null
                }
                CollectionOps.addAll(set, values)
            }
            return set
        }

        /**
         * The snapshot bound to the current thread, or null when none is.
         */
        @JvmStatic
        fun currentSnapshot(): SnapshotState? = Snapshots.threadSnapshot.get() as SnapshotState?

        @JvmStatic
        fun getDensityScale(context: CoroutineContext): Float {
            // Reads the DurationScale element of the coroutine context, defaulting to 1 when it is
            // absent.
            val element = context.get(Alignments.durationScaleKey) as DurationScale?
            val scale: Float = if (element != null) {
                element.scaleFactor()
            } else {
                1.0f
            }
            // Zero passes and makes doAnimationFrame jump to the end; a negative factor goes to
            // Arguments.requireFailed.
            if (scale >= 0.0f) {
                return scale
            }
            Arguments.requireFailed("negative scale factor")
            return scale
        }
    }
}
