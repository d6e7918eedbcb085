/*
 * One callback class whose body is chosen by switchingId, with its two inputs in first and second
 * and the call argument in obj. Each branch casts these to the types it expects, so callers must
 * fill them to match the id. Several branches return dispose tasks or nested instances carrying
 * the same pair, tying setup to teardown. Id 16 builds an id 19 instance to route callbacks by
 * thread. Branches that produce no value fall through to return Unit.
 */
package unnamed

import android.os.Looper
import android.view.View
import io.ktor.server.application.Application
import io.ktor.server.http.content.StaticContentConfig
import io.ktor.utils.io.ByteWriteChannel
import java.nio.file.Path
import java.nio.file.WatchService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SwitchLambda(val switchingId: Int) : (Any?) -> Any? {
    /**
     * Untyped slots read by invoke; a wrong type for the chosen id fails with ClassCastException
     * at the cast.
     */
    var first: Any? = null
    var second: Any? = null

    override fun invoke(obj: Any?): Any? {
        when (switchingId) {
            21 -> {
                // obj is ignored here; only the job in second is unregistered.
                val registry = first as JobRegistry
                val job = second as Job

                synchronized(registry.lock) {
                    registry.activeJobs.remove(job)
                }
            }
            16 -> {
                val handlerThread = first as TaskHost
                val coroutineScope = second as CoroutineScope

                // Captures the thread running this branch; the id 19 executor built below compares
                // against it for each callback.
                val thread = Thread.currentThread()
                (handlerThread as TaskHostImpl).setCallbackExecutor(
                    CallbackExecutor(
                        SwitchLambda(19).also { it.first = thread; it.second = coroutineScope }
                    )
                )

                // Returns a CloseOnDispose bound to the host instead of Unit.
                return CloseOnDispose(14).also { it.target = (handlerThread) }
            }
            19 -> {
                val owners = first as Thread
                val scope = second as CoroutineScope
                // obj must be a zero-argument function; its result is discarded and the branch
                // returns Unit.
                val runnable = obj as () -> Any?
                // Runs inline on the owning thread, otherwise hops through the scope
                if (owners === Thread.currentThread()) {
                    runnable.invoke()
                } else {
                    scope.launch { runnable.invoke() }
                }
            }
            22 -> {
                val attacher = first as ViewAttacher
                val view = second as View
                // Attaches immediately and returns a DisposeTask carrying the same attacher and
                // view.
                attacher.attach(view)

                return DisposeTask(13).also {
                    it.first = attacher
                    it.second = view
                }
            }
            20 -> {
                val frameChecker = first as AnimationRunner2

                val callback = second as (Any?) -> Any?
                obj as Long
                // The value is read and reset to zero before the callback runs, so a second call
                // with no update in between passes 0.0; the Long in obj is cast but not used.
                val remainingTime = frameChecker.remaining

                frameChecker.remaining = 0.0F
                callback.invoke(remainingTime)
            }
            12 -> {
                val source = first as SelectionSource
                val range = second as AnchorRange
                val clc = obj as StyleBuilder
                val textModifier = source.chain
                val weakReference = source.layoutState
                var aVar: SelectionPath? = null
                // A path is built only when the source's chain matches the chain of the current
                // layout snapshot and the range resolves in it; otherwise the style builder is
                // left untouched.
                if (textModifier == (weakReference.value as TextLayoutSnapshot?)?.input?.chain) {
                    val currentParagraph = weakReference.value as TextLayoutSnapshot?
                    if (currentParagraph != null) {
                        val textLayoutInfo = currentParagraph.layout
                        val cursorElement = SelectionSource.findRange(range, currentParagraph)
                        if (cursorElement != null) {
                            // The range covers offsets start to end, so boundsAt(end - 1) gives
                            // the box of its last character.
                            val lineNumber = cursorElement.end
                            val offset = cursorElement.start
                            aVar = currentParagraph.pathForRange(offset, lineNumber)
                            val cahBound = currentParagraph.boundsAt(offset)
                            val prevBound = currentParagraph.boundsAt(lineNumber - 1)
                            // When the first and last characters share a line, the high half of
                            // the translation is the smaller of their left edges; across lines it
                            // is 0. The low half is the first character's top. Masking with
                            // 4294967295L keeps a negative low value from sign-extending over the
                            // high half.
                            val previousLineBottom =
                                if (textLayoutInfo.lineForOffset(offset) == textLayoutInfo.lineForOffset(lineNumber - 1))
                                    minOf(prevBound.left, cahBound.left)
                                else 0.0f
                            // Packs both coordinates into one long and flips the sign of each half
                            aVar.translate(
                                ((previousLineBottom.toBits().toLong() shl 32) or (cahBound.top.toBits().toLong() and 4294967295L))
                                    xor -0x7fffffff80000000L
                            )
                        }
                    }
                }

                if (aVar != null) {
                    clc.applyPath(PathHolder().also { it.path = aVar })
                    clc.setEnabled(true)
                }
            }
            9 -> {
                val floatValueEntries = first as ShapeOutline
                val colorSource = second as ColorSource
                val target = obj as DrawTarget
                // The color is read from its producer on each draw, while the outline comes
                // prebuilt from first.
                OutlineDrawing.drawOutline(target, floatValueEntries, (colorSource.colorProducer.invoke() as ColorBox).value)
            }
            8 -> {
                val shape = first as OutlineShape
                val colorSource = second as ColorSource
                val scope = obj as DrawCacheScope
                // The outline is built from the cache scope's size and layout direction, then
                // handed to an id 9 instance inside the draw lambda along with the color source.
                val drawCache = shape.createOutline(scope.cacheParams.size(), scope.cacheParams.layoutDirection, scope)

                return scope.drawWith(ContentDrawLambda(20).also {
                    it.first = SwitchLambda(9).also { x -> x.first = drawCache; x.second = colorSource }
                })
            }
            7 -> {
                val scale = first as BooleanStateHolder
                val state = second as MutableStateHolder
                val offset = obj as FloatMath

                // Each packed half holds a float's bits, high first. Example: scale 2 with halves
                // 3 and -1.5 gives 6 and -3; if the stored value already holds 6 and -3, nothing
                // is written.
                val k = (scale.value as Number).toFloat()
                val w = Float.fromBits((offset.packed shr 32).toInt()) * k
                val h = Float.fromBits((offset.packed and 4294967295L).toInt()) * k
                val oldP = state.value as FloatMath
                // Only writes the scaled offset back when it actually changed
                if (Float.fromBits((oldP.packed shr 32).toInt()) != w || Float.fromBits((oldP.packed and 4294967295L).toInt()) != h) {
                    state.value = FloatMath.fromPacked(
                        (w.toBits().toLong() shl 32) or (h.toBits().toLong() and 4294967295L)
                    )
                }

            }
            11 -> {
                val range = first as AnchorRange
                val flagSource = (second as StyleConfig).flagSource
                val holder = obj as ChainHolder
                val provider = range.anchor as StyleProvider
                val primary = provider.current()?.primary
                // Flag bits 1, 2 and 4 enable the secondary, tertiary and quaternary layers, each
                // merged onto the result so far. Example: with flags 5, tertiary starts null, so
                // the result is primary.merge(secondary), then .merge(null), then
                // .merge(quaternary). If primary is null, secondary is used unmerged.
                var secondary = if ((flagSource.flags() and 1) != 0) provider.current()?.secondary else null
                if (primary != null) {
                    secondary = primary.merge(secondary)
                }
                var tertiary = if ((flagSource.flags() and 2) != 0) provider.current()?.tertiary else null
                if (secondary != null) {
                    tertiary = secondary.merge(tertiary)
                }
                val quaternary = if ((flagSource.flags() and 4) != 0) provider.current()?.quaternary else null
                val merged = if (tertiary != null) tertiary.merge(quaternary) else quaternary
                // A fresh StateRef per call is captured with the range and merged style in an id
                // 29 lambda; appending it to the holder's chain replaces holder.result.
                val ref = StateRef()
                val chain = holder.source

                holder.result = chain.append(CaptureLambda(29).also {
                    it.first = ref
                    it.second = range
                    it.third = merged
                })
            }
            13 -> {
                val placed = first as ArrayList<KeyedEntry>?
                val animated = second as ArrayList<KeyedEntry>?
                val xf = obj as LayoutPlacer
                // Placed entries use their stored position; animated entries call their position
                // function each time, and a null function places the child at 0. A null list is
                // skipped.
                placed?.forEach { entry ->
                    LayoutPlacer.placeAt(xf, entry.key as LayoutChild, (entry.value as PackedPosition).packed)
                }
                animated?.forEach { entry ->
                    val position = entry.value as (() -> Any?)?
                    LayoutPlacer.placeAt(
                        xf,
                        entry.key as LayoutChild,
                        if (position != null) (position.invoke() as PackedPosition).packed else 0L
                    )
                }
            }
            10 -> {
                val state = first as MutableStateHolder
                val handle = second as EffectHandle
                // Does no work at call time; it only returns a DisposeTask carrying the state and
                // handle.
                return DisposeTask(7).also {
                    it.first = state; it.second = handle
                }
            }
            17 -> {
                val target = first as ObservableNode
                val observer = second as ObservableNode
                // The observer joins the target's children now; the returned DisposeTask holds
                // both nodes.
                target.children.add(observer)

                return DisposeTask(9).also {
                    it.first = target; it.second = observer
                }
            }
            18 -> {
                val node = first as ObservableNode
                val callback = second as NodeCallback
                return DisposeTask(10).also {
                    it.first = node
                    it.second = callback
                }
            }
            15 -> {
                val node = first as ObservableNode
                val listener = second as NodeListener
                // Same pattern as id 17, but for the node's listener list.
                node.listeners.add(listener)
                return DisposeTask(11).also {
                    it.first = node
                    it.second = listener
                }
            }
            14 -> {
                val scope = first as CoroutineScope
                val observable = second as ObservableNode

                // UNDISPATCHED runs the observer block on the calling thread up to its first
                // suspension before this call returns.
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = NodeObserverBlock(observable, null))

                return EmptyDisposeTask(4)
            }
            5 -> {
                val callback = first as (Any?, Any?) -> Any?
                val mapper = second as ValueMapper
                val entry = obj as StatefulEntry

                callback.invoke(entry.state.value, mapper.transform.invoke(entry.key))
            }
            6 -> {
                return TlsLambdas.closeNotify(first, second as ByteWriteChannel, obj as Throwable?)
            }

            3 -> {
                val watchService = first as WatchService
                val job = second as Job
                // Ids 1 to 3 look up a method by name through KtorLambdaBodies.call and pass the
                // stored pair and obj through; Class.forName throws ClassNotFoundException if the
                // class is absent.
                return KtorLambdaBodies.call(Class.forName("io.ktor.server.http.content.StaticContentKt"), "watchDefaultPathForUpdates\$lambda\$2", watchService, job, obj as Application)
            }

            2 -> {
                val roots = first as Path
                val knownRoots = second as Array<Path>

                return KtorLambdaBodies.call(Class.forName("io.ktor.server.http.content.StaticContentKt"), "watchDefaultPathForUpdates\$lambda\$1", roots, knownRoots, obj as Path)
            }

            1 -> {
                val handler = first as (Any?) -> Any?
                val config = second as StaticContentConfig<*>
                return KtorLambdaBodies.call(StaticContentConfig::class.java, "contentType\$lambda\$0", handler, config, obj)
            }
            4 -> {
                val sources = first as HashMap<ValueFactory, ArgumentPair>
                val host = second as ValueHost

                val sub = obj as ValueFactory
                // A factory missing from the map fails with IllegalStateException from
                // kotlin.error; otherwise its stored pair supplies the two extra create arguments.
                val args = sources[sub] ?: kotlin.error("Required value was null.")
                return sub.create(host, args.first, args.second)
            }
            0 -> {
                val locks = first as List<CompletableDeferred<Unit>>
                val ps = second as DeferredTracker

                val cause = obj as Throwable?
                if (cause != null) {
                    locks.forEach {
                        it.completeExceptionally(cause)
                    }
                } else {
                    locks.forEach {
                        it.complete(Unit)
                    }
                }

                synchronized(ps.lock) {
                    ps.pendingDeferreds.removeAll(locks)
                }
            }
            else -> {
                val composition = first as HostedComposition
                val content = second as (Any?, Any?) -> Any?
                val owners = obj as ViewOwners
                // A disposed composition is left untouched. A call with no lifecycle yet only
                // records content and attaches the lifecycle; content is set on later calls once
                // the lifecycle is at least CREATED.
                if (!composition.disposed) {
                    val lifecycleHolder = owners.lifecycleHolder()
                    val view = owners.view
                    val lifecycle = lifecycleHolder.lifecycle()
                    composition.lastContent = content
                    if (composition.lifecycle == null) {
                        // Observers must be registered on the view's own thread
                        if (Looper.myLooper() != view.handler.looper) {
                            // When posting, composition.lifecycle is not set in this call, so a
                            // repeat call before the post runs takes this attach path again.
                            view.post(LifecycleAttachRunnable(7).also {
                                it.first = composition
                                it.second = lifecycle
                            })
                        } else {
                            composition.lifecycle = lifecycle
                            lifecycle.addObserver(composition)
                        }
                    } else if (lifecycle.state >= LifecycleStage.CREATED) {
                        val target = composition.inner
                        val block = CompositionContentLambda(13).also {
                            it.first = composition
                            it.second = owners
                            it.third = content
                        }
                        // The new content runs through an id 13 block that carries the
                        // composition, owners and content.
                        target.setContent(TrackedLambda(-1723985096, block, true))
                    }
                }
            }
        }
        return Unit
    }
}
