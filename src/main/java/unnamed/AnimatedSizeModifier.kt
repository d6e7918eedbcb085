/*
 * Animates a layout's size towards the size found in the lookahead pass. During lookahead, c
 * records the constraints and the child's measured size. In the main pass it measures the child
 * with those recorded constraints and takes the lookahead size as the target. It then creates or
 * retargets an animatable kept in sizeAnimation and reports the animated size, clamped to the
 * incoming constraints. L0 restores the unset markers, and N0 drops the animation data.
 */
package unnamed

import kotlinx.coroutines.launch

// Layout node that animates its measured size towards the lookahead size.
class AnimatedSizeModifier : LayoutModifierNode() {
    lateinit var animationSpec: SpringAnimationSpec
    lateinit var alignment: `as`
    var lookaheadSize: Long = 0L
    var lookaheadConstraints: Long = 0L
    var hasLookaheadConstraints: Boolean = false
    lateinit var sizeAnimation: ComposeMutableState

    override fun L0() {
        // Until a lookahead pass runs again, the main pass falls back to the child's own measured
        // size as the target.
        lookaheadSize = -9223372034707292160L
        hasLookaheadConstraints = false
    }

    override fun N0() {
        sizeAnimation.value = null
    }

    override fun c(
        scope: MeasureScope,
        measurable: ChildMeasurable,
        constraints: Long,
    ): MeasureResult {
        val state = sizeAnimation
        val placeable: Placeable =
            if (scope.Z()) {
                lookaheadConstraints = constraints
                hasLookaheadConstraints = true
                measurable.x(constraints)
            } else {
                // Reusing the lookahead constraints makes the child's main-pass size match the
                // size that was recorded during lookahead.
                measurable.x(if (hasLookaheadConstraints) lookaheadConstraints else constraints)
            }
        // Width in the high 32 bits, height in the low 32 bits.
        var size = (placeable.f.toLong() and 0xffffffffL) or (placeable.e.toLong() shl 32)
        val measuredSize: Long
        if (scope.Z()) {
            lookaheadSize = size
            measuredSize = size
        } else {
            // -9223372034707292160L marks an unset lookahead size.
            val targetSize =
                if (!PackedIntSize.b(lookaheadSize, -9223372034707292160L)) lookaheadSize else size
            var data = state.value as SizeAnimationData?
            if (data != null) {
                val animatable = data.a
                val current = animatable.d() as PackedIntSize
                measuredSize = size
                // A restart is needed when the current value differs from the target and the
                // animatable's d flag is false.
                val needsRestart = !(PackedIntSize.b(targetSize, current.a) || (animatable.d.value as Boolean))
                // Before launching ns, data.b is set to the current animated value. The launch
                // happens when the target differs from the animatable's e value or a restart is
                // needed.
                if (!PackedIntSize.b(targetSize, (animatable.e.value as PackedIntSize).a) || needsRestart) {
                    data.b = (animatable.d() as PackedIntSize).a
                    H0().launch(block = ns(data, targetSize, this, null, 4))
                }
            } else {
                measuredSize = size
                // The first main pass starts the animatable at the target itself, so nothing
                // animates until the target changes.
                val animatable = ff(PackedIntSize.a(targetSize), AnimationConverters.h, PackedIntSize.a(4294967297L), 8)
                data = SizeAnimationData()
                data.a = animatable
                data.b = targetSize
            }
            state.value = data
            size = SizeConstrainer.d(constraints, (data.a.d() as PackedIntSize).a)
        }
        val width = (size shr 32).toInt()
        val height = (size and 0xffffffffL).toInt()
        // The placement receives the child's real measured size, while the layout reports the
        // animated width and height.
        val placement = AnimatedSizePlacement(this, measuredSize, width, height, scope, placeable)
        return scope.d0(width, height, EmptyAlignmentLines.e, placement)
    }
}
