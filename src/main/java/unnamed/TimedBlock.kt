package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs a timed stage and boxes its result, so that a null result is told apart from a timeout. */
class TimedBlock(val block: suspend () -> Any?, completion: Continuation<*>?, val id: Int) : suspend (CoroutineScope) -> ResultBox {
    override suspend fun invoke(scope: CoroutineScope): ResultBox = ResultBox(block())
}
