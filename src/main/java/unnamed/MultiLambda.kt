/*
 * Runs one branch for each call, picked by id. The branch casts cap and the argument to the types
 * it expects, so a value of the wrong type throws ClassCastException. Every branch except 19 also
 * fails when cap is null. The branches cover drawing, layout-tree traversal, edit-command
 * formatting, Ktor route setup, navigation-graph setup, drag handling and disposable effects.
 * Branch 1 recurses through new instances that share its cap. Most branches return Unit; the rest
 * return a Boolean, a String, a traversal mode, a new disposable or whatever their callee returns.
 */
package unnamed

import android.app.Dialog
import com.fentedor.plain.enums.HttpServerState
import com.fentedor.plain.services.HttpServerService
import com.fentedor.plain.ui.nav.Routing
import io.ktor.http.ContentType
import io.ktor.http.cio.MultipartEvent
import io.ktor.server.engine.CommandLineConfig
import io.ktor.server.netty.EngineMain
import io.ktor.server.netty.NettyApplicationCall
import io.ktor.server.netty.NettyApplicationEngine
import io.ktor.server.routing.get
import io.ktor.server.websocket.webSocket
import io.netty.buffer.ByteBuf
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.concurrent.CompletableFuture
import kotlin.math.abs
import kotlinx.coroutines.channels.Channel

/**
 * Holds the bodies of several single-argument lambdas; [id] selects the body and [cap] is the
 * captured value it works on.
 */
class MultiLambda(val id: Int) : Function1<Any?, Any?> {
    /**
     * Must be set before the first invoke. It is read on every call and never changed here.
     */
    var cap: Any? = null

    override fun invoke(a: Any?): Any? =
        when (id) {
            0 -> {
                val cap = cap as BooleanStateHolder
                val it = a as DrawScope
                val background = (cap.getValue() as Color).value
                // Nothing is drawn when the stored color equals Color.UNSPECIFIED. The fill uses
                // only the color value; the other arguments are fixed.
                if (!UnsignedLong.areEqual(background, Color.UNSPECIFIED)) {
                    DrawScope.fillRect(it, background, 0L, 0L, 0.0f, 126)
                }
                Unit
            }
            1 -> {
                val node = cap as TraversalContext
                val it = a as LayoutNode
                // A node that is not attached has its whole subtree skipped, and its pending
                // fields are left as they are.
                if (!it.node.attached) {
                    TraversalMode.SkipSubtreeAndContinueTraversal
                } else {
                    val vs = it.pendingChild
                    if (vs != null) {
                        // A new branch-1 instance with the same cap first tests vs itself. Only
                        // when that returns ContinueTraversal are vs's matching descendants
                        // visited with it, so the attached and pending rules apply at every depth.
                        val visitor = MultiLambda(1)
                        visitor.cap = node
                        if (visitor.invoke(vs) == TraversalMode.ContinueTraversal) {
                            ComposeUtils.visitSubtreeMatching(
                                vs,
                                visitor
                            )
                        }
                    }
                    // Both pending fields are cleared after the pending child is handled, so a
                    // later traversal of this node finds vs null and skips the nested visit.
                    it.pendingChild = null
                    it.pendingTarget = null
                    TraversalMode.ContinueTraversal
                }
            }
            2 -> {
                val onDismissRequest = cap as Action
                val it = a as Callback
                onDismissRequest.invoke()
                Unit
            }
            3 -> {
                val navController = cap as StepState
                val it = a as PointerChange
                navController.invoke(
                    it,
                    Float.fromBits((PointerChanges.positionDelta(it, false) shr 32).toInt())
                )
                // The change is consumed only after the callback has received it.
                it.consume()
                Unit
            }
            4 -> {
                val contentMap = cap as StateCheck
                val it = a as TreeElement
                // Only MatchedElement values go through the check; any other element passes with
                // true.
                if (it is MatchedElement) contentMap.invoke(it) as Boolean else true
            }
            5 -> {
                val currentState = cap as Frame2
                val it = a as Frame2
                val stateString =
                    if (currentState === it) " > " else "   "
                stateString + when (it) {
                    is CommitTextCommand -> "CommitTextCommand(text.length=${it.annotatedText.text.length}, newCursorPosition=${it.newCursorPosition})"
                    is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${it.annotatedText.text.length}, newCursorPosition=${it.newCursorPosition})"
                    is SetComposingRegionCommand -> it.toString()
                    is DeleteSurroundingTextCommand -> it.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> it.toString()
                    is SetSelectionCommand -> it.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: ${it::class.simpleName ?: "{anonymous EditCommand}"}"
                }
            }
            // Branches 6, 7, 9, 23, 25, 27 and 28 only forward to LibraryLambdas, passing cap
            // first and the argument second, and return what it returns.
            6 -> {
                LibraryLambdas.engineConfig(cap as CommandLineConfig, a as NettyApplicationEngine.Configuration)
            }
            7 -> {
                LibraryLambdas.copyException(cap as Method, a as Throwable)
            }
            8 -> {
                val sr = cap as ClassOrProvider
                val it = a as ParamsHolder
                val textStyle = it.textStyle
                val start = it.start
                val end = it.end
                val colorTransformation = it.brushTransformation
                sr.resolve(
                    ParamsHolder(
                        null,
                        textStyle,
                        start,
                        end,
                        colorTransformation
                    )
                ).value
            }
            9 -> {
                LibraryLambdas.completeFuture(cap as CompletableFuture<*>, a as Throwable?)
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val channel = cap as Channel<Unit>
                // compareAndSet lets only the first call that finds the flag false send. Later
                // calls do nothing until the flag is false again. trySend does not suspend, and
                // its result is ignored.
                if (SnapshotNotifier.sent.compareAndSet(false, true)) channel.trySend(
                    Unit
                )
                Unit
            }
            11 -> {
                val listenerData = cap as ListenerHolder
                val it = a as DrawScope
                val canvas = it.drawContext().canvas()
                // onDraw is optional. When it is null, nothing is drawn, although the canvas has
                // already been read.
                listenerData.onDraw?.invoke(
                    canvas,
                    it.drawContext().graphicsLayer as LayerHandle
                )
                Unit
            }
            12 -> {
                val listenerData = cap as InputHandler
                val it = a as InputEvent
                with(listenerData) {
                    // The handler is updated first, so onEvent runs after update(it) has applied
                    // the event.
                    update(it)
                    onEvent?.invoke(it)
                }
                Unit
            }
            13 -> {
                val self = cap as HttpServerService
                val it = a as HttpServerState
                self.state = it
                Unit
            }
            14 -> {
                val registry = cap as ConnectionRegistry
                val it = a as InputConnectionEntry
                val kind = it.session
                // The session is closed and then set to null, so a second call for the same entry
                // does not close it again.
                if (kind != null) {
                    kind.closeConnection()
                    it.session = null
                }
                val connections = registry.connections
                val content = connections.content
                val size = connections.size
                // Index of this connection in the registry, or -1 when it is not there.
                var index = 0
                while (true) {
                    if (index >= size) {
                        index = -1
                        break
                    }
                    // Entries are matched with ==, so the first equal entry is removed. Example:
                    // with size 3 and no match, index reaches 3, becomes -1, and nothing is
                    // removed.
                    if (content[index] == it) {
                        break
                    }
                    index++
                }
                if (index >= 0) {
                    connections.removeAt(index)
                }
                // onEmpty fires whenever the registry is empty after this call. That includes the
                // case where the entry was never found and the list was already empty.
                if (connections.size == 0) registry.onEmpty.invoke()
                Unit
            }
            15 -> {
                val holder = cap as RouteHolder
                val it = a as io.ktor.server.routing.Routing

                // toList() makes a copy, so registration walks a snapshot of the holder's routes.
                // Each route becomes a GET handler that wraps the current call in a
                // KtorRouteContext.
                holder.routes.toList().forEach { route ->
                    it.get(
                        route.path,
                        { route.handler(KtorRouteContext(this)) }
                    )
                }
                // Every websocket handler is registered on the same "/ws" path, whatever entry it
                // comes from.
                holder.webSockets.toList().forEach { route ->
                    it.webSocket(
                        "/ws",
                        handler = route
                    )
                }
                Unit
            }
            16 -> {
                val effect = cap as Provider
                val obj = a as Scope
                // Returns a new CloseOnDispose(8) holding the captured value as its target.
                CloseOnDispose(8).apply {
                    target = effect
                }
            }
            17 -> {
                val owner = cap as Handler
                val obj = a as Scope
                // Same pattern as branch 16, with CloseOnDispose(10) and the captured handler as
                // target.
                CloseOnDispose(10).apply {
                    target = owner
                }
            }
            18 -> {
                val state = cap as DragState
                // The sign of the delta is flipped on entry and flipped back on return. Example: a
                // = -0.3 with forward movement allowed gives remaining 0.3, and pendingScroll goes
                // from 0 to 0.3. That is below half a step, so nothing moves and -0.3 is returned,
                // the whole delta.
                var remaining = -(a as Float)

                // When the drag points in a direction the state cannot move, the delta is dropped
                // and the result is zero.
                if (remaining < 0.0f && !state.canMoveBackward() || remaining > 0.0f && !state.canMoveForward()) {
                    remaining = 0.0f
                } else {
                    // Each drag step must start with pendingScroll within ±0.5; otherwise
                    // Preconditions.fail is called.
                    if (!(abs(state.pendingScroll) <= 0.5f)) {
                        Preconditions.fail("entered drag with non-zero pending scroll")
                    }
                    state.dragging = true
                    state.pendingScroll += remaining
                    // Once the total exceeds half a step, it is rounded to a whole step count. For
                    // example, 0.8 rounds to 1, while 0.3 stays pending.
                    if (abs(state.pendingScroll) > 0.5f) {
                        val oldValue = state.pendingScroll
                        val newValue = Math.round(oldValue)
                        val newDest =
                            (state.current.getValue() as Anchor).shifted(newValue, !state.reversed)
                        var target: Anchor? = null
                        // When a pending anchor exists, the move happens only if that anchor can
                        // also be shifted by the same count. Otherwise, target stays null.
                        if (newDest != null) {
                            val tempDest = state.pendingAnchor
                            if (tempDest != null) {
                                val newTempDest =
                                    tempDest.shifted(newValue, true)
                                if (newTempDest != null) {
                                    state.pendingAnchor = newTempDest
                                    target = newDest
                                }
                            } else {
                                target = newDest
                            }
                        }
                        if (target != null) {
                            // After the move, changeSignal is written and the state settles on the
                            // new target, using the difference between the rounded-from value and
                            // the current pendingScroll.
                            state.moveTo(
                                target,
                                state.reversed,
                                true
                            )
                            state.changeSignal.setValue(Unit)
                            state.settle(oldValue - state.pendingScroll, target)
                        } else {
                            // With no valid target, any running animation is stopped and the state
                            // settles on the current anchor instead.
                            val currentAnimation =
                                state.animation
                            currentAnimation?.stop()
                            state.settle(
                                oldValue - state.pendingScroll,
                                state.currentAnchor()
                            )
                        }
                    }
                    // Any offset still beyond half a step is taken off the consumed amount and
                    // pendingScroll is reset to zero, so the next call meets the precondition
                    // above.
                    if (!(abs(state.pendingScroll) <= 0.5f)) {
                        remaining -= state.pendingScroll
                        state.pendingScroll = 0.0f
                    }
                }

                -remaining
            }
            19 -> {
                val originalFunc = cap as Predicate?
                if (originalFunc != null) {
                    // The captured predicate may be null, and then every value is accepted.
                    originalFunc.test(a)
                } else {
                    true
                }
            }
            20 -> {
                val session = cap as Lazy<*>
                val it = a as Void?
                session.value
            }
            21 -> {
                val navBuilder = cap as NavBuilder
                val graph = a as NavGraphBuilder
                // Registers each Routing destination with its own ScreenLambda, and every
                // ScreenLambda shares navBuilder. Ids run from 0 to 12, with 9 for Onboarding and
                // 0 for Main. The ContentLambda integers are passed through as given.
                NavDestinations.composable(
                    graph,
                    Routing.Onboarding::class,
                    ContentLambda(
                        162187826,
                        ScreenLambda(9).apply { cap = navBuilder },
                        true
                    ),
                )
                NavDestinations.composable(
                    graph,
                    Routing.Main::class,
                    ContentLambda(
                        -1047254487,
                        ScreenLambda(0).apply { cap = navBuilder },
                        true
                    ),
                )

                NavDestinations.composable(
                    graph,
                    Routing.Settings::class,
                    ContentLambda(
                        -797976086,
                        ScreenLambda(1).apply { cap = navBuilder },
                        true
                    ),
                )
                NavDestinations.composable(
                    graph,
                    Routing.ParallelWizardMethodChooser::class,
                    ContentLambda(
                        -548697685,
                        ScreenLambda(2).apply { cap = navBuilder },
                        true
                    ),
                )
                NavDestinations.composable(
                    graph,
                    Routing.ParallelWizardChecklist::class,
                    ContentLambda(
                        -299419284,
                        ScreenLambda(3).apply { cap = navBuilder },
                        true
                    ),
                )
                NavDestinations.composable(
                    graph,
                    Routing.ParallelWizardShizuku::class,
                    ContentLambda(
                        -50140883,
                        ScreenLambda(4).apply { cap = navBuilder },
                        true
                    ),
                )
                NavDestinations.composable(
                    graph,
                    Routing.ParallelWizardDevOptionsGuide::class,
                    ContentLambda(
                        199137518,
                        ScreenLambda(5).apply { cap = navBuilder },
                        true
                    ),
                )
                NavDestinations.composable(
                    graph,
                    Routing.ParallelWizardTutorial::class,
                    ContentLambda(
                        448415919,
                        ScreenLambda(6).apply { cap = navBuilder },
                        true
                    ),
                )
                NavDestinations.composable(
                    graph,
                    Routing.Theme::class,
                    ContentLambda(
                        697694320,
                        ScreenLambda(7).apply { cap = navBuilder },
                        true
                    ),
                )
                NavDestinations.composable(
                    graph,
                    Routing.Logs::class,
                    ContentLambda(
                        946972721,
                        ScreenLambda(8).apply { cap = navBuilder },
                        true
                    ),
                )

                NavDestinations.composable(
                    graph,
                    Routing.Language::class,
                    ContentLambda(
                        -1941594113,
                        ScreenLambda(10).apply { cap = navBuilder },
                        true
                    ),
                )

                NavDestinations.composable(
                    graph,
                    Routing.Paywall::class,
                    ContentLambda(
                        -1692315712,
                        ScreenLambda(11).apply { cap = navBuilder },
                        true
                    ),
                )

                NavDestinations.composable(
                    graph,
                    Routing.Faq::class,
                    ContentLambda(
                        -1443037311,
                        ScreenLambda(12).apply { cap = navBuilder },
                        true
                    ),
                )
                Unit
            }
            22 -> {
                (cap as IntProvider).valueAt(
                    (a as Int)
                )
            }
            23 -> {
                LibraryLambdas.mimeEntry(cap as ContentType, a as String)
            }
            24 -> {
                val dialog: Dialog = cap as PopupDialogWrapper
                val scope = a as Scope
                // The dialog is shown as soon as the effect starts. The returned
                // CloseOnDispose(11) holds the dialog as its target.
                dialog.show()
                CloseOnDispose(11).apply {
                    target = dialog
                }
            }
            25 -> {
                val channel = cap as MultipartEvent.MultipartPart
                val throwable = a as Throwable?
                LibraryLambdas.releasePart(channel, throwable)
            }
            26 -> {
                val navigator = cap as Navigator
                val backStackEntry = a as BackStackEntry
                val destination = backStackEntry.destination
                var result: Any? = null
                // Returns null when there is no destination or when resolve gives null. It returns
                // the same entry when resolve gives back the same destination. Otherwise it
                // returns a new entry for the resolved destination, with that destination's
                // defaults applied to the original arguments.
                if (destination != null) {
                    backStackEntry.arguments()
                    val actualTargetDestination =
                        navigator.resolve(destination)
                    if (actualTargetDestination != null) {
                        result = if (actualTargetDestination == destination) {
                            backStackEntry
                        } else {
                            navigator.state().createEntry(
                                actualTargetDestination,
                                actualTargetDestination.withDefaults(backStackEntry.arguments())
                            )
                        }
                    }
                }
                result
            }
            27 -> {
                val call = cap as NettyApplicationCall
                val throwable = a as Throwable?
                LibraryLambdas.responseWritten(call, throwable)
            }
            28 -> {
                val byteBuf = cap as ByteBuf
                val it = a as ByteBuffer
                LibraryLambdas.transferInto(byteBuf, it)
            }
            else -> {
                // Every id not matched above, including negative ones, reaches this branch. The
                // event goes to the consumer and the result is always true.
                val watchManager = cap as Consumer
                val d = a as Event
                watchManager.accept(d)
                true
            }
        }
}
