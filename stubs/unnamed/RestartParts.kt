// Stand-in for the library objects RestartCoroutine's library modes act on, under R8 or invented names: a
// controller's handler (ControllerHolder), Animatable (ff) with its default spec (Focus), the text-toolbar
// selection source (a64) and its classify task (ScopedTask, TextClassifyTask), and a waiter failed on timeout
// (SuspendHolder, TimeoutExceededException).
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Takes a time to act on. */
fun interface DelayDispatcher {
    fun dispatch(value: Long)
}

class ControllerHolder(@JvmField val handler: DelayDispatcher)

/** Animatable (R8 ff): its value as state [c]; animations reach their target at once. */
open class ff(initialValue: Any?) {
    /** Animatable(initialValue, typeConverter, visibilityThreshold). */
    constructor(initialValue: Any?, converter: Any?, visibilityThreshold: Any?) : this(initialValue)

    /** Animatable(initialValue, typeConverter, visibilityThreshold, label) with the default label. */
    constructor(initialValue: Any?, converter: Any?, visibilityThreshold: Any?, mask: Int) : this(initialValue)

    @JvmField
    val c = StateImpl(initialValue)

    /** isRunning, as state. */
    @JvmField
    val d = StateImpl(false)

    /** The target value, as state. */
    @JvmField
    val e = StateImpl(initialValue)

    /** The current value. */
    fun d(): Any? = value

    var value: Any?
        get() = c.getValue()
        set(v) {
            c.setValue(v)
        }

    suspend fun animateTo(target: Any?, spec: Any?) {
        e.setValue(target)
        value = target
    }
}

object Focus {
    /** The default spec of an animateTo. */
    @JvmField
    val defaultSpec: Any? = TweenSpec()

    /** The packed value's vector converter and visibility threshold an Animatable of it takes. */
    @JvmField
    val converter: Any? = "VectorConverter"

    @JvmField
    val threshold: Long = 1L
}

/** A selection source (R8 a64): the selected text with its range, and the classifier handler. */
open class a64 {
    @JvmField
    var classifierHandler: Any? = null

    @JvmField
    var selection: Pair<Any?, Any?>? = null

    fun currentSelection(): Pair<Any?, Any?>? = selection
}

/** Classifies [text] in [range] through [request] (the toolbar's classify step). */
class TextClassifyTask(
    @JvmField val range: Long,
    completion: Continuation<*>?,
    @JvmField val request: SelectionRequest,
    @JvmField val text: Any?,
)

/** Runs a classify task on [request] (kind 14). */
class ScopedTask(
    private val request: SelectionRequest,
    private val task: TextClassifyTask,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val classifier = request.classifier ?: return Unit
        request.classify(task.text.toString(), task.range, classifier)
        return Unit
    }
}

/**
 * Something waiting that a timeout fails. A pointer-input handler coroutine (node, density, completion, the pass it
 * waits for, context) is one too: its [waiter] is that [continuation].
 */
class SuspendHolder() : Continuation<Unit> {
    @JvmField
    var continuation: Continuation<Any?>? = null

    private var completion: Continuation<*>? = null
    @JvmField var pass: PointerEventPass = PointerEventPass.Main
    override var context: CoroutineContext = EmptyCoroutineContext

    constructor(node: Any?, density: Any?, completion: Continuation<*>, pass: PointerEventPass, context: CoroutineContext) : this() {
        this.completion = completion
        this.pass = pass
        this.context = context
    }

    @Suppress("UNCHECKED_CAST")
    var waiter: Continuation<ModifierKey>?
        get() = continuation as Continuation<ModifierKey>?
        set(value) {
            continuation = value as Continuation<Any?>?
        }

    /** Drops the waiting continuation. */
    fun clear() {
        continuation = null
    }

    /** The handler finished: its completion hears the result. */
    @Suppress("UNCHECKED_CAST")
    override fun resumeWith(result: Result<Unit>) {
        (completion as Continuation<Any?>?)?.resumeWith(result)
    }
}

class TimeoutExceededException(@JvmField val timeMillis: Long) :
    java.util.concurrent.CancellationException("Timed out waiting for $timeMillis ms")
