package unnamed

import kotlinx.coroutines.CoroutineScope

/** The task DispatchFunction 20 launches in its owner's scope (kind 4): it runs once the owner is set up, and has nothing left to do. */
class OwnerTask(private val owner: ScopeOwner, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
