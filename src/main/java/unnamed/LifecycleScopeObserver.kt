package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * [CoroutineScope] bound to a [Lifecycle]: once the lifecycle has reached [LifecycleState.DESTROYED]
 * the observer removes itself and cancels its context.
 */
class LifecycleScopeObserver : LifecycleObserver, CoroutineScope {
    lateinit var lifecycle: Lifecycle

    lateinit var scopeContext: ScopeContext

    override fun destroy(source: LifecycleSource, event: LifecycleEvent) {
        val lifecycle = this.lifecycle
        // Acts only when the current state compares at or below DESTROYED. Any other event leaves
        // the observer registered and the scope active.
        if (lifecycle.currentState.compareTo(LifecycleState.DESTROYED) <= 0) {
            // The observer removes itself, then cancels the context behind coroutineContext, which
            // cancels work launched in this scope.
            lifecycle.removeObserver(this)
            scopeContext.cancel()
        }
    }

    override val coroutineContext: ScopeContext
        get() = scopeContext
}
