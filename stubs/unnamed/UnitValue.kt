// Stand-in for kotlin.Unit under the names UnitValue and UnitResult: every field is kotlin.Unit itself.
package unnamed

class UnitValue private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Unit = Unit
    }
}

class UnitResult private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Unit = Unit

        @JvmField
        val VALUE: Unit = Unit

        @JvmField
        val instance: Unit = Unit
    }
}
