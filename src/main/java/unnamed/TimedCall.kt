/*
 * Runs a bind-then-spawn sequence in which each stage has its own time budget and logs its outcome
 * and elapsed time. runWithBudget wraps one block in withTimeoutOrNull, turns a timeout into an
 * IllegalStateException, and logs in finally. bindAndSpawn runs bind and then spawn, and catches
 * any failure. It runs cleanup under NonCancellable with the bound value and the failure, then
 * rethrows the failure. invoke adapts typed ISpawnService lambdas onto bindAndSpawn.
 */
package unnamed

import android.os.IBinder
import com.fentedor.plain.shizuku.ISpawnService
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/** ShizukuSpawner's name for the timed call. */
typealias TimedCallLogger = TimedCall

class TimedCall {
    var bindNanos: Long = 0L
    var spawnNanos: Long = 0L
    var lastNanos: Long = 0L
    var logger: UnaryFunction? = null

    constructor(bindNanos: Long, spawnNanos: Long, lastNanos: Long, logger: (String) -> Unit) {
        this.bindNanos = bindNanos
        this.spawnNanos = spawnNanos
        this.lastNanos = lastNanos
        this.logger = object : UnaryFunction {
            override fun invoke(p1: Any?): Any? = logger(p1 as String)
        }
    }

    suspend fun runWithBudget(label: String, budgetNanos: Long, block: suspend () -> Any?): Any? {
        val log = this.logger
        val t0 = System.nanoTime()
        // outcome stays "failed" unless the block finishes in time, so a timeout and a thrown
        // exception both log as failed.
        var outcome = "failed"
        return try {
            val result = withTimeoutOrNull(budgetNanos, TimedBlock(block, null, 0)) as ResultBox?
            if (result != null) {
                outcome = "completed"
                result.value
            } else {
                throw IllegalStateException(
                    "SHIZUKU_TIMEOUT: Shizuku ${label} exceeded ${budgetNanos} ms (no detail) \u2014 restart Shizuku and try again"
                )
            }
        } finally {
            // Integer division truncates; for example, 2,500,000 ns logs as elapsedMs=2.
            val elapsedMs = (System.nanoTime() - t0) / 1_000_000L
            val budgetMs = budgetNanos
            log!!.invoke("${label} ${outcome} elapsedMs=${elapsedMs} budgetMs=${budgetMs}")
        }
    }

    suspend fun bindAndSpawn(
        bindBlock: suspend () -> Any?,
        spawnTarget: suspend (Any?) -> Unit,
        route: suspend (ISpawnService) -> Unit,
        cleanupBlock: suspend () -> Any?
    ) {
        val bound = ValueRef()
        val failure = ValueRef()
        // The failure is caught instead of thrown at once, so cleanup still runs after a bind or
        // spawn error before the failure is rethrown.
        var the: Throwable? = null
        try {
            val b = runWithBudget(
                label = "bind",
                budgetNanos = this.bindNanos,
                block = bindBlock
            )
            bound.value = b
            runWithBudget(
                label = "spawn call",
                budgetNanos = this.spawnNanos,
                block = SpawnBlock(spawnTarget, b, null, 0)
            )
        } catch (th: Throwable) {
            the = th
        }
        if (the != null) {
            failure.value = the
        }
        // NonCancellable lets cleanup finish even when the calling coroutine is already cancelled.
        withContext(
            NonCancellable,
            CleanupBlock(bound, cleanupBlock, this, route, failure, null)
        )
        if (the != null) {
            throw the
        }
    }

    /**
     * The stages as lambdas: [spawn] runs on the service that [bind] gave, with its binder, and
     * [unbind] is handed that binder, or null when the bind gave no service.
     */
    suspend operator fun invoke(
        bind: suspend () -> Any?,
        spawn: suspend ISpawnService.(IBinder) -> Unit,
        route: suspend (ISpawnService) -> Unit,
        unbind: suspend (IBinder?) -> Unit,
    ) {
        var service: ISpawnService? = null
        // spawn records the service it receives, so unbind later gets that service's binder; if
        // bind fails before spawn runs, service stays null and unbind receives null.
        bindAndSpawn(bind, { service = it as ISpawnService; it.spawn(it.asBinder()) }, route, { unbind(service?.asBinder()) })
    }
}
