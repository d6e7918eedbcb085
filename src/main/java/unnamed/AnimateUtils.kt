package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * animateFloat compares against this exact instance, not an equal copy.
 */
@JvmField
val DefaultSpec: ch4 = iz4.E(0.0f, 0.0f, null, 7)

// Initialized together with DefaultSpec and not read afterwards.
private val sharedMap = i85.a
private val slowSpec = iz4.E(0.0f, 0.0f, dy0.b(0.4f), 3)
private val unitFloatPair =
    dd4.a((1.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL))
private val unitFloatPairAlt =
    m13.a((1.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL))
private val unitIntPair = pt1.a(4294967297L)
private val unitIntPairAlt = xt1.a(4294967297L)

fun animateDp(target: Float, spec: ch4, composer: sf0): ei4 =
    animateCore(
        dy0.b(target),
        q45.c,
        spec,
        null,
        "DpAnimation",
        composer,
        0,
        8,
    )

fun animateFloat(
    target: Float,
    spec: w91,
    label: String?,
    composer: sf0,
    changed: Int,
    mask: Int,
): ei4 {
    // Bit 8 of mask means no label was passed, so the default label is used.
    val resolvedLabel = if ((mask and 8) != 0) "FloatAnimation" else label
    val resolvedSpec: w91
    // Only the DefaultSpec instance itself is replaced. An equal but distinct spec is used
    // unchanged.
    if (spec === DefaultSpec) {
        val composerImpl = composer as kh1
        // Each branch opens its own keyed group and closes it with p(false). Keep both keys
        // distinct and every X paired with a p(false).
        composerImpl.X(1144115775)
        val thresholdChanged = composerImpl.c(0.01f)
        var cached = composerImpl.L()
        // The spec is rebuilt only when the threshold check reports a change or the slot is still
        // empty.
        if (thresholdChanged || cached === rf0.a) {
            cached = iz4.E(0.0f, 0.0f, 0.01f, 3)
            composerImpl.h0(cached)
        }
        val floatSpec = cached as ch4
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
        q45.a,
        resolvedSpec,
        null,
        resolvedLabel,
        composer,
        changed shl 3 and 0xe000,
        0,
    )
}

fun animateCore(
    targetValue: Any?,
    converter: yw4,
    spec: og,
    visibilityThreshold: Float?,
    label: String?,
    composer: sf0,
    changed: Int,
    mask: Int,
): ei4 {
    // Bit 8 of mask drops the visibility threshold even when a value is passed.
    val threshold = if ((mask and 8) != 0) null else visibilityThreshold
    val composerImpl = composer as kh1
    val empty = rf0.a
    var cachedState = composerImpl.L()
    if (cachedState === empty) {
        cachedState = nj2.A(null)
        composerImpl.h0(cachedState)
    }
    val overrideState = cachedState as cv2
    var cachedAnimatable = composerImpl.L()
    if (cachedAnimatable === empty) {
        // The animatable is built once from the first target. Later targets reach it through the
        // channel.
        cachedAnimatable = ff(targetValue, converter, threshold)
        composerImpl.h0(cachedAnimatable)
    }
    val animatable = cachedAnimatable as ff
    val listenerState = nj2.C(null, composerImpl)
    var resolvedSpec = spec
    // Only a ch4 spec with a different threshold is copied. Other specs pass through unchanged.
    if (threshold != null && resolvedSpec is ch4) {
        if (resolvedSpec.c != threshold) {
            resolvedSpec = ch4(resolvedSpec.a, resolvedSpec.b, threshold)
        }
    }
    val specState = nj2.C(resolvedSpec, composerImpl)
    var cachedChannel = composerImpl.L()
    if (cachedChannel === empty) {
        // -1 is Channel.CONFLATED, so only the latest unread target is kept.
        cachedChannel = Channel<Any?>(-1)
        composerImpl.h0(cachedChannel)
    }
    val channel = cachedChannel as Channel<*>
    val targetChanged = composerImpl.h(channel) or composerImpl.h(targetValue)
    var cachedEffect = composerImpl.L()
    // The effect is rebuilt when the channel or target changes, so each new target gets its own
    // send.
    if (targetChanged || cachedEffect === empty) {
        val effect = e4(4)
        effect.f = channel
        effect.i = targetValue
        cachedEffect = effect
        composerImpl.h0(cachedEffect)
    }
    e21.f(cachedEffect as () -> Unit, composerImpl)
    val launchChanged =
        composerImpl.h(channel) or composerImpl.h(animatable) or composerImpl.f(specState) or
            composerImpl.f(listenerState)
    var cachedLaunch = composerImpl.L()
    if (launchChanged || cachedLaunch === empty) {
        val launch = TargetChannelTask(channel, animatable, specState, listenerState, null)
        composerImpl.h0(launch)
        cachedLaunch = launch
    }
    e21.d(composerImpl, cachedLaunch as suspend CoroutineScope.() -> Unit, channel)
    // A non-null override replaces the animatable's value. The override is created as null and is
    // never set here.
    val value = overrideState.value as ei4?
    return value ?: animatable.c
}
