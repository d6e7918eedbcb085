// Stand-in for the suspend pieces of Compose foundation that CameraConfigSuspendLambda's first two blocks use, under
// invented names: MutatePriority (InputPriority), a target that takes new anchors (UpdateTarget), the scope a
// drag runs in (TargetScope) and its runner (SuspendRunner), the lambdas passed on (ForwardingLambda,
// SuspendBlock, PendingOperationLambda), an operation awaited with a timeout (PendingOperation) and the input lock
// it holds (InputBlocker); and for kotlin's SuspendLambda under the R8 name dn4.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

enum class InputPriority { Default, UserInput, PreventUserInput }

/** Takes a new value before a block runs on it. */
fun interface UpdateTarget {
    fun update(value: Any?)
}

/** The scope a block runs in: its [target]. */
class TargetScope(@JvmField val kind: Int) {
    @JvmField
    var target: Any? = null
}

object SuspendRunner {
    /** Runs [block] on [scope]. */
    suspend fun run(scope: Any?, block: suspend (Any?) -> Any?): Any? = block(scope)
}

/**
 * A block launched in a coroutine scope; [first] and [second] are what it works on. Each file that makes one
 * with its own [kind] gives that kind its body here: kind 1 (SwitchLambda2 20) flings the scroll target [first]
 * with the velocity [second], moving it by the distance a decay from that velocity covers.
 */
class SuspendBlock(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) {
            val velocity = (second as Number).toFloat()
            (first as ScrollTarget).scrollBy(FloatDecaySpec().getTargetValue(0f, velocity))
        }
    }
}

/** Runs [block] in a child scope (kind 5). */
class ForwardingLambda(
    private val block: SuspendBlock,
    private val target: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = coroutineScope { block(this) }
}

/** An operation that completes [done]. */
class PendingOperation {
    @JvmField
    val done = CompletableDeferred<Any?>()
}

/** Awaits [operation] (kind 7). */
class PendingOperationLambda(
    private val operation: PendingOperation,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = operation.done.await()
}

/** Holds user input off until released. */
class InputBlocker {
    @Volatile
    @JvmField
    var held = true

    fun release() {
        held = false
    }
}

abstract class dn4(arity: Int, completion: Continuation<*>?) : SuspendLambdaBase(arity, completion)
