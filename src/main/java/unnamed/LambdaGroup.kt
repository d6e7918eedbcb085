package unnamed

import android.os.SystemClock

/** Small one-argument functions by [kind]: 27 is OpusEncoder's clock, the monotonic time in µs (its argument is ignored). */
class LambdaGroup(@JvmField val kind: Int) : SingleArgFunction {
    override fun invoke(p1: Any?): Any? = SystemClock.elapsedRealtimeNanos() / 1000
}
