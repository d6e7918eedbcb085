// Stand-ins for the library values ModuleProvider's suppliers make, under invented names: Compose's ScrollState
// (ScrollState2 with its int value ScrollValue), an id generator and registry, a capture-result filter holder
// (ConditionHolder with its predicate ValueTest), and a colour scheme (ColorSet) with its defaults (ColorDefaults).
package unnamed

import java.util.concurrent.atomic.AtomicLong

/** An int state: value() and setValue. */
class ScrollValue(private var current: Int) {
    fun value(): Int = current

    fun setValue(value: Int) {
        current = value
    }
}

/** Compose's ScrollState: the scroll position, its maximum, and the fraction left over from the last delta. */
class ScrollState2(initial: Int) {
    @JvmField
    val scroll = ScrollValue(initial)

    @JvmField
    val limit = ScrollValue(Int.MAX_VALUE)

    @JvmField
    var remainder = 0f
}

/** Hands out increasing ids from a start. */
class IdGenerator(start: Long) {
    private val next = AtomicLong(start)

    fun nextId(): Long = next.getAndIncrement()
}

/** Ids and what they stand for. */
class IdRegistry {
    @JvmField
    val entries = HashMap<Long, Any?>()
}

/** A test of one value. */
fun interface ValueTest {
    fun test(value: Any?): Boolean
}

/** Capture-result filters by key, with an optional predicate over whole results. */
class ConditionHolder(@JvmField val filters: MutableMap<Any?, Any?>) {
    @JvmField
    var predicate: ValueTest? = null
}

/** A colour scheme of five colours (packed as Compose colours: ARGB in the high 32 bits). */
class ColorSet(
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val borderColor: Long,
    @JvmField val dividerColor: Long,
    @JvmField val surfaceColor: Long,
)

object ColorDefaults {
    private fun color(argb: Long): Long = argb shl 32

    @JvmField
    val primary = color(0xFF3F51B5)

    @JvmField
    val secondary = color(0xFF1A1A1A)

    @JvmField
    val tertiary = color(0xFFBDBDBD)

    @JvmField
    val background = color(0xFFE0E0E0)

    @JvmField
    val surface = color(0xFFFFFFFF)
}
