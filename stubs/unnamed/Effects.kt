// Stand-in for Compose's effects: LaunchedEffect (a coroutine in the composition's scope, restarted when a key
// changes and cancelled when it leaves), DisposableEffect (its result's dispose runs on leave; R8 result type
// DisposeCallback), SideEffect (runs after each pass) and rememberCoroutineScope. Names: ComposeEffects, EffectLauncher,
// EffectRunner, Effects.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** DisposableEffectResult: what a DisposableEffect's block returns. */
interface DisposeCallback {
    fun dispose()
}

class LaunchedEffectImpl internal constructor(private val host: ComposeHost, private val block: Any?) : RememberObserver {
    private var job: Job? = null

    override fun onRemembered() {
        job = host.scope.launch {
            suspendCoroutineUninterceptedOrReturn<Any?> { cont -> ComposeCalls.invoke(block, this, cont) }
        }
    }

    override fun onForgotten() {
        job?.cancel()
        job = null
    }
}

class DisposableEffectImpl internal constructor(private val scope: Any?, private val effect: Any?) : RememberObserver {
    private var result: Any? = null

    override fun onRemembered() {
        result = ComposeCalls.invoke(effect, scope)
    }

    override fun onForgotten() {
        (result as? DisposeCallback)?.dispose()
        result = null
    }
}

/** rememberCoroutineScope: a child of the composition's scope, cancelled when it leaves. */
class RememberedCoroutineScope internal constructor(parent: CoroutineScope) : CoroutineScope, RememberObserver {
    override val coroutineContext: CoroutineContext =
        parent.coroutineContext + SupervisorJob(parent.coroutineContext[Job])

    override fun onRemembered() {}

    override fun onForgotten() = cancel()
}

object Effects {
    /** LaunchedEffect(keys…) { block }. */
    @JvmStatic
    fun launch(composer: Any?, block: Any?, vararg keys: Any?) {
        val c = composer as kh1
        var invalid = false
        for (k in keys) invalid = c.changed(k) or invalid
        val cur = c.rememberedValue()
        if (invalid || cur === EmptyMarker.EMPTY) c.updateRememberedValue(LaunchedEffectImpl(c.host, block))
    }

    /** LaunchedEffect(key1, key2) { block }, as the invented files call it. */
    @JvmStatic
    fun launched(key1: Any?, key2: Any?, block: Any?, composer: Any?) = launch(composer, block, key1, key2)

    /** DisposableEffect(keys…) { effect }: the effect gets the composer as its DisposableEffectScope. */
    @JvmStatic
    fun disposable(composer: Any?, effect: Any?, vararg keys: Any?) {
        val c = composer as kh1
        var invalid = false
        for (k in keys) invalid = c.changed(k) or invalid
        val cur = c.rememberedValue()
        if (invalid || cur === EmptyMarker.EMPTY) c.updateRememberedValue(DisposableEffectImpl(c, effect))
    }

    /** SideEffect { effect }: runs after the pass that composed it. */
    @JvmStatic
    fun run(effect: Any?, composer: Any?) = (composer as kh1).host.sideEffect(effect)

    /** rememberCoroutineScope(). */
    @JvmStatic
    fun coroutineScope(composer: Any?): CoroutineScope {
        val c = composer as kh1
        return Emit.remember(c) { RememberedCoroutineScope(c.host.scope) }
    }
}

object ComposeEffects {
    /** LaunchedEffect(key1, block). */
    @JvmStatic
    fun d(composer: Any?, block: Any?, key1: Any?) = Effects.launch(composer, block, key1)

    /** SideEffect(effect). */
    @JvmStatic
    fun f(effect: Any?, composer: Any?) = Effects.run(effect, composer)
}

object EffectLauncher {
    /** LaunchedEffect(key1, block). */
    @JvmStatic
    fun launch(composer: Any?, block: Any?, key1: Any?) = Effects.launch(composer, block, key1)
}

object EffectRunner {
    /** LaunchedEffect(key1, block). */
    @JvmStatic
    fun launch(composer: Any?, block: Any?, key1: Any?) = Effects.launch(composer, block, key1)
}
