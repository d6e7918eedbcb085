// Stand-in for Compose animation-core's spec types around InfiniteRepeatableSpec: AnimationSpec (Transformer: made
// concrete for a TwoWayConverter, Request), DurationBasedAnimationSpec (Source3), its vectorized form with delay and
// duration (Response), RepeatMode (Value2), VectorizedAnimationSpec (VectorizedSpec) and
// VectorizedInfiniteRepeatableSpec (ResponseWrapper).
package unnamed

/** The converter between a value and its animation vector. */
open class Request

interface VectorizedSpec

interface Transformer {
    fun transform(request: Request): VectorizedSpec
}

/** A spec with a delay and a duration in milliseconds. */
interface Response : VectorizedSpec {
    fun startMillis(): Int

    fun lengthMillis(): Int
}

interface Source3 {
    fun load(request: Request): Response
}

enum class Value2 { Restart, Reverse }

/** Repeats [response] forever: one iteration takes [totalNanos]; [startNanos] is the initial offset. */
class ResponseWrapper : VectorizedSpec {
    @JvmField var response: Response? = null
    @JvmField var value: Value2? = null
    @JvmField var totalNanos: Long = 0L
    @JvmField var startNanos: Long = 0L
}
