// Stand-in for the small kotlinx.coroutines / lifecycle / DataStore pieces that the coroutine and lambda files
// (LaunchTask, RunLoopCoroutine, ScopedBlockContinuation, CollectFlowLambda, RetryCoroutine, ScopedJobController,
// JobLaunchingCollector, LifecycleJobObserver, LifecycleScopeObserver) use under invented or R8 names; lifecycle
// names lead to androidx.lifecycle, flows and scopes to kotlinx.coroutines.
package unnamed

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Work that a [TargetLambda] runs. */
fun interface TaskTarget {
    suspend fun runTask(kind: Int)
}

/** Runs [target]'s work with its [kind] (LaunchTask). */
class TargetLambda(
    private val target: TaskTarget?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target?.runTask(kind)
    }
}

/** A host with two loops that RunLoopCoroutine runs. */
interface RunLoopHost {
    suspend fun T0()

    suspend fun U0()
}

/** What a scope made by [OwnedScope] belongs to. */
interface ScopeOwner {
    /** The scope its work runs in. */
    fun scope(): kotlinx.coroutines.CoroutineScope = OwnedScope(this, kotlinx.coroutines.Dispatchers.Main)
}

/** A coroutine scope owned by [owner] in [coroutineContext]. */
class OwnedScope(@JvmField val owner: ScopeOwner, override val coroutineContext: CoroutineContext) : CoroutineScope

/**
 * A stream of values (a MutableInteractionSource-like source): [emit] posts without suspending, [flow] is what
 * collectors read.
 */
class FlowHolder {
    @JvmField
    val flow = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    fun emit(value: Any?) {
        flow.tryEmit(value)
    }
}

/** Takes each collected value. */
fun interface Collector {
    fun onValue(value: Any?)
}

/** A flow collector handing each value to [collector]. */
class FlowCollector2(@JvmField val kind: Int) : FlowCollector<Any?> {
    @JvmField
    var collector: Collector? = null

    override suspend fun emit(value: Any?) {
        collector?.onValue(value)
    }
}

/** The store version counter: [nextDelay] is the count to carry after a refresh. */
fun interface StoreVersion {
    fun nextDelay(): Int
}

/** The stored bytes as read by [read]. */
fun interface StoreContent {
    suspend fun read(request: DataStoreRequest): Any?
}

/** The read request a [StoreContent] runs. */
class DataStoreRequest(@JvmField val mode: Int, completion: Continuation<*>?, @JvmField val kind: Int)

/** A DataStore reader: [load] reads the data, [state] holds the file, [handle] the version counter. */
interface DataStoreScope {
    val state: StateFlow<StoreContent>

    suspend fun load(succeeded: Boolean): Any?

    suspend fun handle(): StoreVersion

    /** Reads the data (DataStoreImpl.readDataOrHandleCorruption); [request] is null for a plain read. */
    suspend fun readData(request: Any?): Any?

    /** The file storage the store reads (FileStorage's inputs). */
    val registry: StorageRegistry

    /** The store's connection to its file, made on first use (a DataStoreState). */
    val stateHolder: Lazy<Any?>
}

/** Data read with its hash and the failure count (DataStore's Data). */
class HashedResult(@JvmField val contentHash: Int, @JvmField val failureCount: Int, @JvmField val bytes: Any?)

/** A read that failed (DataStore's ReadException). */
class FailedResult(@JvmField val error: Throwable, @JvmField val failureCount: Int)

fun failedResult(error: Throwable, failures: Int): FailedResult = FailedResult(error, failures)

/** kotlin's Ref.ObjectRef under several names: [element], [value], [job], [state] are one slot. */
class StateHolder {
    @JvmField
    var element: Any? = null

    var value: Any?
        get() = element
        set(v) {
            element = v
        }

    var job: Job?
        get() = element as Job?
        set(v) {
            element = v
        }

    var state: Any?
        get() = element
        set(v) {
            element = v
        }
}

/** A job that can be cancelled, stopped and restarted. */
interface JobObserver {
    fun cancelJob()

    fun stopJob()

    fun restartJob()
}

/** A context element told of a failure in a scope. */
interface ExceptionListener : CoroutineContext.Element {
    fun onException(source: Any?, exception: Throwable)

    override val key: CoroutineContext.Key<*>
        get() = ExceptionListener

    companion object Key : CoroutineContext.Key<ExceptionListener>
}

/** The cancellation a stopped job gets. */
class JobCancellation(@JvmField val reason: Int) :
    java.util.concurrent.CancellationException(if (reason == 1) "Job stopped" else "Job cancelled")

typealias PolicyProvider = LifecycleOwner
typealias LifecycleSource = LifecycleOwner
typealias Lifecycle = androidx.lifecycle.Lifecycle
typealias LifecycleState = androidx.lifecycle.Lifecycle.State
typealias ScopeContext = CoroutineContext

/** androidx's LifecycleEventObserver; an observer that only needs the event overrides [destroy]. */
interface LifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) = destroy(source, event)

    fun destroy(source: LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {}
}

/** The block a lifecycle observer collects while started. */
fun interface MultiCaseSuspendLambda {
    suspend fun collect()
}

/** Compose foundation's MutationInterruptedException. */
class MutationInterruptedException : java.util.concurrent.CancellationException("Mutation interrupted")

/** A source read by JobLaunchingCollector: [a] gives the current value, [d] the state. */
class ValueStateSource(@JvmField val a: Reader, @JvmField val d: ComposeMutableState) {
    fun interface Reader {
        fun d0(): Any?
    }
}

/** A settable value. */
class SettableValue(@JvmField var value: Any? = null)
