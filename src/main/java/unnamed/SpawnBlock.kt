package unnamed

import kotlin.coroutines.Continuation

/** The spawn stage: runs the spawn target on what the bind stage gave. */
class SpawnBlock(val target: suspend (Any?) -> Unit, val bound: Any?, completion: Continuation<*>?, val id: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        target(bound)
        return Unit
    }
}
