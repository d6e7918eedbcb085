/*
 * Holds three converter singletons and two helpers. createElement builds a ScrollableElement from
 * its arguments. performScroll runs a scroll of amount through state.g and then reads the consumed
 * total from a holder that the scroll filled in.
 */
package unnamed

object TimeoutUtils {
    val FIRST_CONVERTER = l34()
    val SECOND_CONVERTER = cx0(1)
    val THIRD_CONVERTER = q83(1)

    fun createElement(
        target: ScrollableTargetState,
        settings: ScrollOrientation,
        enabledFlag: Boolean,
        reverseFlag: Boolean,
        source: MutableInteractionSource,
    ): rr2 {
        return ScrollableElement(target, settings, enabledFlag, reverseFlag, source)
    }

    suspend fun performScroll(state: ScrollingLogic, amount: Long): Any? {
        val consumed = bs3()
        state.g(jv2.Default, y(state, amount, consumed, null, 2))
        return VelocityBoxing.a(state.i(consumed.e))
    }
}
