/*
 * Moves an Animator to a target, either directly or, when bouncing back, with a spec chosen by
 * where the current value sits relative to the bounds in cfg.
 */
package unnamed

suspend fun Animator.snapToValue(
    target: Dimension,
    isBouncingBack: Boolean,
    cfg: Any,
    scope: ScopeBase,
    mode: Int,
) {
    if (state.value == target) return
    if (!isBouncingBack) {
        animateTo(target)
        return
    }
    // Mode 0 reads cfg as SnapBounds and any other mode reads it as SnapRange; a value matching no
    // case gives a null spec, while mode 0 at ds.upper gives TweenSpec.
    val spec = when (mode) {
        0 -> {
            val ds = cfg as SnapBounds
            when (state.value) {
                ds.lower -> TimeStamp(0L)
                ds.upper -> TweenSpec()
                Dimension(0f) -> SnapSpec()
                else -> null
            }
        }
        else -> {
            val bs = cfg as SnapRange
            when (state.value) {
                Dimension(0f) -> SnapSpec()
                bs.low -> TweenSpec()
                Dimension(0f) -> SnapSpec()
                bs.high -> DecaySpec()
                else -> null
            }
        }
    }
    animateSnap(this, target, spec, scope)
}
