/*
 * Animates a Float or Dp towards a target inside composition: animateFloat and animateDp pick a
 * spec and label, then hand over to animateCore. animateCore keeps an override state, an ff
 * animatable, a channel, an effect and a launch task in composer slots, read with L() and filled
 * with h0 when empty. These slots are read in a fixed order on every call, so moving or skipping
 * one would hand a cached object to the wrong slot. The effect is built from the channel and the
 * target. TargetChannelTask is launched keyed on the channel and receives the animatable and the
 * spec state. The returned value comes from the override state when it is set, otherwise from
 * animatable.c.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * animateFloat compares the passed spec with this object by identity and, on a match, swaps in a
 * remembered spring spec with a 0.01f threshold.
 */
@JvmField
val DefaultSpec: SpringAnimationSpec = AnimationSpecFactory.E(0.0f, 0.0f, null, 7)

// Initialized together with DefaultSpec and not read afterwards.
private val sharedMap = VisibilityThresholds.a
private val slowSpec = AnimationSpecFactory.E(0.0f, 0.0f, DpHelpers.b(0.4f), 3)
private val unitFloatPair =
    OffsetBoxing.a((1.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL))
private val unitFloatPairAlt =
    VelocityBoxing.a((1.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL))
private val unitIntPair = IntOffsetMath.a(4294967297L)
private val unitIntPairAlt = PackedIntSize.a(4294967297L)

fun animateDp(target: Float, spec: SpringAnimationSpec, composer: ComposerBase): ei4 =
    animateCore(
        DpHelpers.b(target),
        AnimationConverters.c,
        spec,
        null,
        "DpAnimation",
        composer,
        0,
        8,
    )

/**
 * Bit 8 of mask makes the label "FloatAnimation" and ignores the passed label. The changed flags
 * are shifted left by 3 and masked with 0xe000 before being passed on to animateCore.
 */
fun animateFloat(
    target: Float,
    spec: AnimationSpec,
    label: String?,
    composer: ComposerBase,
    changed: Int,
    mask: Int,
): ei4 {
    val resolvedLabel = if ((mask and 8) != 0) "FloatAnimation" else label
    val resolvedSpec: AnimationSpec
    // The check uses identity, so a spec that equals DefaultSpec but is a different object is used
    // as given.
    if (spec === DefaultSpec) {
        val composerImpl = composer as kh1
        composerImpl.X(1144115775)
        // The 0.01f spec is rebuilt only when c(0.01f) reports a change or the slot is still
        // empty. Otherwise the same cached instance is reused on every call.
        val thresholdChanged = composerImpl.c(0.01f)
        var cached = composerImpl.L()
        if (thresholdChanged || cached === ComposerEmpty.a) {
            cached = AnimationSpecFactory.E(0.0f, 0.0f, 0.01f, 3)
            composerImpl.h0(cached)
        }
        val floatSpec = cached as SpringAnimationSpec
        composerImpl.p(false)
        resolvedSpec = floatSpec
    } else {
        val composerImpl = composer as kh1
        composerImpl.X(1144225701)
        composerImpl.p(false)
        resolvedSpec = spec
    }
    return animateCore(
        target,
        AnimationConverters.a,
        resolvedSpec,
        null,
        resolvedLabel,
        composer,
        changed shl 3 and 0xe000,
        0,
    )
}

/**
 * Bit 8 of mask discards visibilityThreshold, so the animatable is created without one and no
 * spring spec is copied.
 */
fun animateCore(
    targetValue: Any?,
    converter: yw4,
    spec: BaseAnimationSpec,
    visibilityThreshold: Float?,
    label: String?,
    composer: ComposerBase,
    changed: Int,
    mask: Int,
): ei4 {
    val threshold = if ((mask and 8) != 0) null else visibilityThreshold
    val composerImpl = composer as kh1
    val empty = ComposerEmpty.a
    var cachedState = composerImpl.L()
    // The override state starts as null, so the animatable's value is returned until something
    // else writes to this state.
    if (cachedState === empty) {
        cachedState = SnapshotStateKt.A(null)
        composerImpl.h0(cachedState)
    }
    val overrideState = cachedState as ComposeMutableState
    var cachedAnimatable = composerImpl.L()
    if (cachedAnimatable === empty) {
        cachedAnimatable = ff(targetValue, converter, threshold)
        composerImpl.h0(cachedAnimatable)
    }
    val animatable = cachedAnimatable as ff
    val listenerState = SnapshotStateKt.C(null, composerImpl)
    var resolvedSpec = spec
    // Only a SpringAnimationSpec spec with a different threshold is copied. Other specs pass through unchanged.
    if (threshold != null && resolvedSpec is SpringAnimationSpec) {
        // For example, a spring spec with c = 0.01f and a threshold of 0.5f becomes a new spec
        // that keeps a and b and uses c = 0.5f.
        if (resolvedSpec.c != threshold) {
            resolvedSpec = SpringAnimationSpec(resolvedSpec.a, resolvedSpec.b, threshold)
        }
    }
    val specState = SnapshotStateKt.C(resolvedSpec, composerImpl)
    var cachedChannel = composerImpl.L()
    if (cachedChannel === empty) {
        cachedChannel = Channel<Any?>(-1)
        composerImpl.h0(cachedChannel)
    }
    val channel = cachedChannel as Channel<*>
    // A new target value or channel rebuilds the effect, so it always carries the latest target
    // together with the channel.
    val targetChanged = composerImpl.h(channel) or composerImpl.h(targetValue)
    var cachedEffect = composerImpl.L()
    if (targetChanged || cachedEffect === empty) {
        val effect = e4(4)
        effect.f = channel
        effect.i = targetValue
        cachedEffect = effect
        composerImpl.h0(cachedEffect)
    }
    ComposeEffects.f(cachedEffect as () -> Unit, composerImpl)
    val launchChanged =
        composerImpl.h(channel) or composerImpl.h(animatable) or composerImpl.f(specState) or
            composerImpl.f(listenerState)
    var cachedLaunch = composerImpl.L()
    // The launch task is rebuilt whenever the channel, the animatable or either state holder
    // changes. It is then registered keyed on the channel.
    if (launchChanged || cachedLaunch === empty) {
        val launch = TargetChannelTask(channel, animatable, specState, listenerState, null)
        composerImpl.h0(launch)
        cachedLaunch = launch
    }
    ComposeEffects.d(composerImpl, cachedLaunch as suspend CoroutineScope.() -> Unit, channel)
    val value = overrideState.value as ei4?
    return value ?: animatable.c
}
