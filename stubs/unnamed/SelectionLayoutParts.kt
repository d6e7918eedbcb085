// Stand-ins for Compose foundation's multi-selectable text selection pieces under invented names: the
// SelectionLayout interface (SelectionLayoutModel), SelectableInfo (SelectableEntry), CrossStatus, the visitor
// of middle infos (SelectableVisitor), androidx.collection's LongIntMap and LongObjectMap (not served here), the
// lambdas a layout passes when it builds its sub-selections (SubSelectionLambda, SelectionLambda) and
// kotlin's StringBuilder finishing step (StringHelpers).
package unnamed

enum class CrossStatus { CROSSED, NOT_CROSSED, COLLAPSED }

/** One selectable's part of a selection: its id and where the selection starts and ends in it. */
class SelectableEntry(@JvmField val selectableId: Long, @JvmField val startOffset: Int, @JvmField val endOffset: Int) {
    fun getCrossStatus(): CrossStatus = when {
        startOffset < endOffset -> CrossStatus.NOT_CROSSED
        startOffset > endOffset -> CrossStatus.CROSSED
        else -> CrossStatus.COLLAPSED
    }

    override fun toString() = "SelectableInfo(id=$selectableId, range=($startOffset-$endOffset))"
}

fun interface SelectableVisitor {
    fun invoke(entry: Any?)
}

/** The layout of a selection across selectables. */
interface SelectionLayoutModel {
    fun getSize(): Int

    fun getStartSlot(): Int

    fun getEndSlot(): Int

    fun isStartHandle(): Boolean

    fun getCrossStatus(): CrossStatus

    fun getStartInfo(): SelectableEntry

    fun getEndInfo(): SelectableEntry

    fun getCurrentInfo(): SelectableEntry

    fun getFirstInfo(): SelectableEntry

    fun getSelection(): SelectionState?

    fun getInfoById(selectableId: Long): SelectableEntry?

    fun forEachMiddleInfo(selectableBlock: SelectableVisitor)

    fun shouldRecomputeSelection(other: SelectionLayoutModel?): Boolean

    fun createSubSelections(selection: SelectionState): LongObjectMap
}

/** A map from long keys to ints; [getOrThrow] fails for a missing key. */
class LongIntMap {
    private val map = HashMap<Long, Int>()

    fun put(key: Long, value: Int) {
        map[key] = value
    }

    fun getOrThrow(key: Long): Int = map[key] ?: throw NoSuchElementException("Cannot find value for key $key")
}

/** A map from long keys to objects, written slot by slot: [findSlot] gives a key's slot in [keys] and [values]. */
class LongObjectMap {
    @JvmField
    var keys = LongArray(4)

    @JvmField
    var values = arrayOfNulls<Any?>(4)

    private val slots = HashMap<Long, Int>()

    fun findSlot(key: Long): Int = slots.getOrPut(key) {
        val slot = slots.size
        if (slot == keys.size) {
            keys = keys.copyOf(slot * 2)
            values = values.copyOf(slot * 2)
        }
        keys[slot] = key
        slot
    }

    fun set(key: Long, value: Any?) {
        values[findSlot(key)] = value
    }

    operator fun get(key: Long): Any? = slots[key]?.let { values[it] }

    fun getSize(): Int = slots.size
}

/** Kind 1: a selectable's id, the key of its sub-selection. */
class SubSelectionLambda(@JvmField val kind: Int) : UnaryFunction {
    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> (p1 as SelectableEntry).selectableId
        else -> throw IllegalStateException("SubSelectionLambda $kind")
    }
}

/** Kind 0: the sub-selection of a selectable, which is the whole [selection]; kind 1: whether it takes part. */
class SelectionLambda(@JvmField val kind: Int) : UnaryFunction {
    @JvmField
    var selection: SelectionState? = null

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> selection
        else -> selection != null
    }
}

object StringHelpers {
    @JvmStatic
    fun appendAndFinish(builder: StringBuilder, text: String, end: String): String = builder.append(text).append(end).toString()
}
