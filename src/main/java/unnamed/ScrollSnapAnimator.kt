/*
 * Scrolls a pager to targetIndex as a suspending scroll block. It first records the target, then
 * jumps close to it when it lies off screen at least 3 items away. It then computes the remaining
 * pixel distance, adds extraOffset and passes the total to yh2.o with a step object bound to the
 * scroll scope.
 */
package unnamed

import kotlin.math.roundToInt

class ScrollSnapAnimator(
    private val scrollState: PagerState,
    private val targetIndex: Int,
    private val extraOffset: Float,
    private val animationSpec: BaseAnimationSpec,
) : suspend (PagerScrollScope) -> Unit {
    override suspend fun invoke(scope: PagerScrollScope) {
        val scrollBy = ScrollScopeRef(1)
        scrollBy.b = scope
        scrollState.q.h(scrollState.j(targetIndex))

        val isLtrSnap = targetIndex > scrollState.e
        // Number of items from e through the last listed item; for example, e 4 and a last item of
        // 7 gives 4.
        val _isOneArmedBandit = scrollState.m().a.last().a - scrollState.e + 1
        // Jump near the target first when it is far outside the visible range.
        if ((isLtrSnap && targetIndex > scrollState.m().a.last().a || !isLtrSnap && targetIndex < scrollState.e) &&
            Math.abs(targetIndex - scrollState.e) >= 3
        ) {
            // Lands that many items short of the target, but never behind e in the direction of
            // travel; for example, target 20, e 4 and a count of 4 gives 16.
            val direct = if (isLtrSnap) targetIndex - _isOneArmedBandit else targetIndex + _isOneArmedBandit
            val average = if (isLtrSnap) direct.coerceAtLeast(scrollState.e) else direct.coerceAtMost(scrollState.e)
            val f = scrollState.p()
            val tileTypeName = 0.0f
            scrollState.u(if (f == 0.0f) 0.0f else tileTypeName / f, average, true)
        }
        val gs = targetIndex - scrollState.k()
        val forKey = 0.0f
        val currentValue = (scrollState.p() * gs - scrollState.l() * scrollState.p() + forKey).roundToInt()
        val forIndex = scrollState.h
        val isRepeat = scrollState.g
        // The target offset is clamped to the range h..g before the current offset is subtracted,
        // so the distance to animate stays within those bounds.
        val targetOffset = (hf2.u(scrollState) + currentValue).coerceIn(forIndex, isRepeat)
        val currentOffset = hf2.u(scrollState)
        val coerceServerStatus = (targetOffset - currentOffset).toInt()

        val pixelCount = coerceServerStatus + extraOffset

        val previousValue = bs3()
        val block = PerFrameScrollStep(24)
        block.f = previousValue
        block.i = scrollBy
        yh2.o(0.0f, pixelCount, animationSpec, block, 4)
    }
}
