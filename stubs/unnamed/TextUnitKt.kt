// Stand-in for Compose's TextUnit helpers (a TextUnit packed in a long: unit in bits 32..39 — 1 sp, 2 em —
// and the float value in the low 32 bits) under the name TextUnitKt: sp, isEm, value, format, checkUnit and
// packFloat (TextUnitKt.pack).
package unnamed

object TextUnitKt {
    private const val UNIT_MASK = 0xFF00000000L
    private const val SP = 0x100000000L
    private const val EM = 0x200000000L

    @JvmStatic
    fun sp(value: Int): Long = packFloat(value.toFloat(), SP)

    @JvmStatic
    fun isEm(unit: Long): Boolean = unit and UNIT_MASK == EM

    @JvmStatic
    fun value(unit: Long): Float = Float.fromBits((unit and 0xFFFFFFFFL).toInt())

    @JvmStatic
    fun format(unit: Long): String = when (unit and UNIT_MASK) {
        SP -> "${value(unit)}.sp"
        EM -> "${value(unit)}.em"
        else -> "Unspecified"
    }

    /** Arithmetic needs a specified unit. */
    @JvmStatic
    fun checkUnit(unit: Long) {
        require(unit and UNIT_MASK != 0L) { "Cannot perform operation for Unspecified type." }
    }

    @JvmStatic
    fun packFloat(value: Float, unitBits: Long): Long = unitBits or (value.toBits().toLong() and 0xFFFFFFFFL)
}
