// Stand-in for kotlin.Result's failure box and its helpers (throwOnFailure, createFailure, exceptionOrNull)
// under the names FailureMarker, FailureValue, FailureResult, Results, ResultChecks and ErrorRethrower.
package unnamed

interface FailureValue

interface FailureResult

/** The value a resumed coroutine body receives in place of a result when the call it waited on failed. */
class FailureMarker : FailureValue, FailureResult, java.io.Serializable {
    lateinit var exception: Throwable
}

object Results {
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is FailureMarker) {
            throw result.exception
        }
    }
}

typealias ResultChecks = Results

object ErrorRethrower {
    @JvmStatic
    fun exceptionOf(result: Any?): Throwable? = (result as? FailureMarker)?.exception

    @JvmStatic
    fun exceptionOrNull(result: Any?): Throwable? = exceptionOf(result)
}
