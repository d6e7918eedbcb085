// Stand-in for androidx.concurrent's futures under R8 names: the resolvable future (ResolvableFuture), CallbackToFutureAdapter's
// SafeFuture and Completer (FutureCompleter), handing on to java.util.concurrent.CompletableFuture.
package unnamed

import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

open class ResolvableFuture : CompletableFuture<Any?>() {
    override fun get(): Any? = super.get()

    override fun get(timeout: Long, unit: TimeUnit): Any? = super.get(timeout, unit)
}

class SafeFuture {
    @JvmField val f = ResolvableFuture()

    fun cancel(mayInterruptIfRunning: Boolean): Boolean = f.cancel(mayInterruptIfRunning)

    fun isCancelled(): Boolean = f.isCancelled
}

class FutureCompleter(@JvmField val future: SafeFuture) {
    fun a(value: Any?): Boolean = future.f.complete(value)

    fun c(error: Throwable): Boolean = future.f.completeExceptionally(error)
}
