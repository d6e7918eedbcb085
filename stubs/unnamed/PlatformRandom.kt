// Stand-in for kotlin.random's AbstractPlatformRandom (a kotlin.random.Random over a java.util.Random) and the
// per-thread java.util.Random store of FallbackThreadLocalRandom, under the names PlatformRandomBase and RandomThreadLocal.
package unnamed

import java.util.Random

abstract class PlatformRandomBase(@JvmField val kind: Int) : kotlin.random.Random() {
    abstract fun getRandom(): Random

    override fun nextBits(bitCount: Int): Int = getRandom().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = getRandom().nextInt()

    override fun nextLong(): Long = getRandom().nextLong()
}

class RandomThreadLocal : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
