// Stand-in for Compose animation-core (not served) under invented names: AnimationVector (AnimVector),
// TwoWayConverter (VectorConverter, VectorConverters), AnimationSpec / spring (AnimSpec, SpringSpec, UiFactories),
// Animation / TargetBasedAnimation / DecayAnimation (TimedAnimation, TargetAnimation, DecayRun), AnimationScope
// (FrameScope), AnimationState (AnimState), the float decay spec and its fling physics (DecaySpec, FloatDecaySpec,
// FlingCalculator, FlingDefaults), Animatable<Float> (FloatAnimatable, Animatables), MotionDurationScale
// (DurationScale) and the frame callbacks of animate() (FirstFrameCallback, NextFrameCallback, FrameLambdas,
// FloatFrameLambda, StopLambda, NoOpLambda). Springs follow the closed-form spring equations; decays the fling curve.
package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.sign
import kotlin.math.sin
import kotlin.math.sqrt

/** A value as a vector of floats. */
class AnimVector(size: Int) {
    private val values = FloatArray(size)

    fun getSize(): Int = values.size

    operator fun get(index: Int): Float = values[index]

    operator fun set(index: Int, value: Float) {
        values[index] = value
    }

    /** A vector of the same size, all zero. */
    fun newVector(): AnimVector = AnimVector(values.size)

    fun copy(): AnimVector = AnimVector(values.size).also { values.copyInto(it.values) }

    override fun toString(): String = values.joinToString(", ", "AnimationVector(", ")")
}

/** Converts a value to its vector and back. */
class VectorConverter(@JvmField val convertToVector: Callback1, @JvmField val convertFromVector: Callback1)

object VectorConverters {
    @JvmField val floatConverter = VectorConverter(
        { value -> AnimVector(1).also { it[0] = (value as Number).toFloat() } },
        { vector -> (vector as AnimVector)[0] },
    )
}

/** An animation spec: how one float component moves from a start to a target with a start velocity. */
abstract class AnimSpec {
    abstract fun valueAt(playTimeNanos: Long, initial: Float, target: Float, velocity: Float): Float

    abstract fun velocityAt(playTimeNanos: Long, initial: Float, target: Float, velocity: Float): Float

    abstract fun durationNanos(initial: Float, target: Float, velocity: Float): Long
}

/** spring(dampingRatio, stiffness): the damped spring's closed-form motion, settled within [threshold]. */
class SpringSpec(
    @JvmField val dampingRatio: Float = 1f,
    @JvmField val stiffness: Float = 1500f,
    @JvmField val visibilityThreshold: Any? = null,
) : AnimSpec() {
    private val threshold: Float = (visibilityThreshold as? Number)?.toFloat() ?: 0.01f

    /** Displacement from the target and velocity at [t] seconds. */
    private fun motion(t: Double, x0: Double, v0: Double): Pair<Double, Double> {
        val w = sqrt(stiffness.toDouble())
        val z = dampingRatio.toDouble()
        return when {
            z > 1.0 -> {
                val r = w * sqrt(z * z - 1)
                val gPlus = -z * w + r
                val gMinus = -z * w - r
                val b = (gMinus * x0 - v0) / (gMinus - gPlus)
                val a = x0 - b
                Pair(a * exp(gMinus * t) + b * exp(gPlus * t), a * gMinus * exp(gMinus * t) + b * gPlus * exp(gPlus * t))
            }
            z == 1.0 -> {
                val b = v0 + w * x0
                val e = exp(-w * t)
                Pair((x0 + b * t) * e, (x0 + b * t) * e * -w + b * e)
            }
            else -> {
                val d = w * sqrt(1 - z * z)
                val s = (z * w * x0 + v0) / d
                val e = exp(-z * w * t)
                val x = e * (x0 * cos(d * t) + s * sin(d * t))
                Pair(x, x * -z * w + e * (-d * x0 * sin(d * t) + d * s * cos(d * t)))
            }
        }
    }

    override fun valueAt(playTimeNanos: Long, initial: Float, target: Float, velocity: Float): Float {
        if (playTimeNanos >= durationNanos(initial, target, velocity)) return target
        return (target + motion(playTimeNanos / 1e9, (initial - target).toDouble(), velocity.toDouble()).first).toFloat()
    }

    override fun velocityAt(playTimeNanos: Long, initial: Float, target: Float, velocity: Float): Float {
        if (playTimeNanos >= durationNanos(initial, target, velocity)) return 0f
        return motion(playTimeNanos / 1e9, (initial - target).toDouble(), velocity.toDouble()).second.toFloat()
    }

    override fun durationNanos(initial: Float, target: Float, velocity: Float): Long {
        val x0 = (initial - target).toDouble()
        var ms = 0L
        while (ms < 60_000L) {
            val (x, v) = motion(ms / 1000.0, x0, velocity.toDouble())
            if (abs(x) < threshold && abs(v) < threshold) break
            ms++
        }
        return ms * 1_000_000L
    }
}

object UiFactories {
    /** spring(dampingRatio, stiffness, visibilityThreshold); set bits of [defaults] take the default for that argument. */
    @JvmStatic
    fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, defaults: Int): AnimSpec = SpringSpec(
        if ((defaults and 1) != 0) 1f else dampingRatio,
        if ((defaults and 2) != 0) 1500f else stiffness,
        if ((defaults and 4) != 0) null else visibilityThreshold,
    )

    /** graphicsLayer { block }. */
    @JvmStatic
    fun graphicsLayer(modifier: Any?, block: Callback1): ModifierChain = ModifierChain.prop(modifier, "graphicsLayer", block)

    @JvmStatic
    fun aspectRatio(modifier: Any?, ratio: Float): ModifierChain = ModifierChain.prop(modifier, "aspectRatio", ratio)
}

/** An animation that knows its value and velocity at any play time. */
interface TimedAnimation {
    fun getDurationNanos(): Long

    fun getValueFromNanos(playTimeNanos: Long): Any?

    fun getVelocityVectorFromNanos(playTimeNanos: Long): AnimVector

    fun isFinishedFromNanos(playTimeNanos: Long): Boolean = playTimeNanos >= getDurationNanos()

    fun getTypeConverter(): VectorConverter

    fun getTargetValue(): Any?

    fun isInfinite(): Boolean = false
}

/** TargetBasedAnimation: from [initialValue] to [targetValue] along [spec], component by component. */
class TargetAnimation(
    @JvmField val spec: AnimSpec,
    @JvmField val converter: VectorConverter,
    @JvmField val initialValue: Any?,
    private val targetValue: Any?,
    initialVelocity: AnimVector?,
) : TimedAnimation {
    private val initialVector = converter.convertToVector(initialValue) as AnimVector
    private val targetVector = converter.convertToVector(targetValue) as AnimVector
    private val velocityVector = initialVelocity?.copy() ?: initialVector.newVector()
    private val duration: Long = (0 until initialVector.getSize()).maxOfOrNull {
        spec.durationNanos(initialVector[it], targetVector[it], velocityVector[it])
    } ?: 0L

    override fun getDurationNanos(): Long = duration

    override fun getValueFromNanos(playTimeNanos: Long): Any? {
        if (isFinishedFromNanos(playTimeNanos)) return targetValue
        val v = initialVector.newVector()
        for (i in 0 until v.getSize()) v[i] = spec.valueAt(playTimeNanos, initialVector[i], targetVector[i], velocityVector[i])
        return converter.convertFromVector(v)
    }

    override fun getVelocityVectorFromNanos(playTimeNanos: Long): AnimVector {
        val v = initialVector.newVector()
        if (isFinishedFromNanos(playTimeNanos)) return v
        for (i in 0 until v.getSize()) v[i] = spec.velocityAt(playTimeNanos, initialVector[i], targetVector[i], velocityVector[i])
        return v
    }

    override fun getTypeConverter(): VectorConverter = converter

    override fun getTargetValue(): Any? = targetValue
}

/** DecayAnimation: slows down from its start velocity along the decay spec ([vectorSpec], kind 26). */
class DecayRun : TimedAnimation {
    lateinit var vectorSpec: ContinuationOwner
    lateinit var converter: VectorConverter
    @JvmField var initialValue: Any? = null
    lateinit var initialValueVector: AnimVector
    lateinit var initialVelocityVector: AnimVector
    @JvmField var targetValue: Any? = null
    @JvmField var durationNanos: Long = 0L
    lateinit var endVelocity: AnimVector

    override fun getDurationNanos(): Long = durationNanos

    override fun getValueFromNanos(playTimeNanos: Long): Any? {
        if (isFinishedFromNanos(playTimeNanos)) return targetValue
        return converter.convertFromVector(vectorSpec.getValueFromNanos(playTimeNanos, initialValueVector, initialVelocityVector))
    }

    override fun getVelocityVectorFromNanos(playTimeNanos: Long): AnimVector {
        if (isFinishedFromNanos(playTimeNanos)) return endVelocity
        return vectorSpec.getVelocityFromNanos(playTimeNanos, initialValueVector, initialVelocityVector)
    }

    override fun getTypeConverter(): VectorConverter = converter

    override fun getTargetValue(): Any? = targetValue
}

object FlingDefaults {
    /** ln(0.78) / ln(0.9), the rate a fling slows down at. */
    @JvmField val decelerationRate: Double = ln(0.78) / ln(0.9)
}

/** A fling's physics: how far and how long a fling at a velocity (px/s) goes. */
class FlingCalculator(@JvmField val friction: Float, @JvmField val density: Float) {
    private val magicPhysicalCoefficient = 9.80665 * 39.37 * density * 160.0 * 0.84

    fun deceleration(velocity: Float): Double = ln(INFLEXION * abs(velocity) / (friction * magicPhysicalCoefficient))

    fun flingDurationNanos(velocity: Float): Long {
        if (velocity == 0f) return 0L
        return (exp(deceleration(velocity) / (FlingDefaults.decelerationRate - 1.0)) * 1000.0).toLong() * 1_000_000L
    }

    fun flingDistance(velocity: Float): Float {
        if (velocity == 0f) return 0f
        val rate = FlingDefaults.decelerationRate
        return (friction * magicPhysicalCoefficient * exp(rate / (rate - 1.0) * deceleration(velocity))).toFloat() * sign(velocity)
    }

    companion object {
        private const val INFLEXION = 0.35
    }
}

/** The float decay spec of a fling: the distance is covered along an easing-out curve. */
class FloatDecaySpec @JvmOverloads constructor(density: Float = 1f) {
    @JvmField val flingCalculator = FlingCalculator(0.015f, density)

    private fun fraction(playTimeNanos: Long, velocity: Float): Float {
        val duration = flingCalculator.flingDurationNanos(velocity)
        if (duration <= 0L) return 1f
        return (playTimeNanos.toFloat() / duration).coerceIn(0f, 1f)
    }

    fun getDurationNanos(initialValue: Float, initialVelocity: Float): Long = flingCalculator.flingDurationNanos(initialVelocity)

    fun getTargetValue(initialValue: Float, initialVelocity: Float): Float = initialValue + flingCalculator.flingDistance(initialVelocity)

    fun getValueFromNanos(playTimeNanos: Long, initialValue: Float, initialVelocity: Float): Float {
        val f = 1f - fraction(playTimeNanos, initialVelocity)
        return initialValue + flingCalculator.flingDistance(initialVelocity) * (1f - f * f * f)
    }

    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: Float, initialVelocity: Float): Float {
        val duration = flingCalculator.flingDurationNanos(initialVelocity)
        if (duration <= 0L) return 0f
        val f = 1f - fraction(playTimeNanos, initialVelocity)
        return flingCalculator.flingDistance(initialVelocity) * 3f * f * f / (duration / 1e9f)
    }
}

/** DecayAnimationSpec: a float decay spec applied to each component. */
class DecaySpec @JvmOverloads constructor(@JvmField val floatSpec: FloatDecaySpec = FloatDecaySpec()) {
    /** Another name for [floatSpec]. */
    val spec: FloatDecaySpec
        get() = floatSpec
}

/** AnimationScope: one run of animate(), with the value and velocity of the frame last run. */
class FrameScope(
    initialValue: Any?,
    @JvmField val converter: VectorConverter,
    initialVelocity: AnimVector,
    @JvmField var lastFrameTimeNanos: Long,
    @JvmField val targetValue: Any?,
    @JvmField val startTimeNanos: Long,
    private val onCancel: Callback0,
) {
    @JvmField val valueState: StateImpl = StateImpl(initialValue)
    @JvmField var velocity: AnimVector = initialVelocity.copy()
    @JvmField var finishedTimeNanos: Long = Long.MIN_VALUE
    @JvmField val runningState: StateImpl = StateImpl(true)

    val value: Any?
        get() = valueState.getValue()

    fun cancelAnimation() {
        runningState.setValue(false)
        onCancel()
    }

    /** Other names: the converter, the velocity, cancelAnimation. */
    val typeConverter: VectorConverter
        get() = converter

    val velocityVector: AnimVector
        get() = velocity

    fun cancel() = cancelAnimation()
}

/** AnimationState: a value with its velocity, and the frame times of the animation that last drove it. */
class AnimState(@JvmField val converter: VectorConverter, initialValue: Any?, initialVelocity: AnimVector?) {
    @JvmField val valueState: StateImpl = StateImpl(initialValue)
    @JvmField var velocity: AnimVector =
        initialVelocity?.copy() ?: (converter.convertToVector(initialValue) as AnimVector).newVector()
    @JvmField var lastFrameTimeNanos: Long = Long.MIN_VALUE
    @JvmField var finishedTimeNanos: Long = Long.MIN_VALUE
    @JvmField var isRunning: Boolean = false

    val value: Any?
        get() = valueState.getValue()
}

/** MotionDurationScale: the factor animation durations are scaled by, kept in a coroutine context. */
interface DurationScale : CoroutineContext.Element {
    fun scaleFactor(): Float

    override val key: CoroutineContext.Key<*>
        get() = Key

    companion object Key : CoroutineContext.Key<DurationScale>
}

/** animate()'s first frame: starts the scope at the frame's time and runs that frame. */
class FirstFrameCallback : (Long) -> Any? {
    lateinit var scopeRef: ValueRef
    @JvmField var initialValue: Any? = null
    lateinit var animation: TimedAnimation
    lateinit var initialVelocity: AnimVector
    lateinit var state: AnimState
    @JvmField var durationScale: Float = 1f
    lateinit var block: Callback1

    override fun invoke(frameTimeNanos: Long): Any? {
        val onCancel = StopLambda(1)
        onCancel.target = state
        val scope = FrameScope(
            initialValue, animation.getTypeConverter(), initialVelocity, frameTimeNanos, animation.getTargetValue(),
            frameTimeNanos, onCancel,
        )
        scopeRef.element = scope
        ErrorReporter.doAnimationFrame(scope, frameTimeNanos, durationScale, animation, state, block)
        return Unit
    }
}

/** animate()'s later frames: runs the frame on the scope the first frame made. */
class NextFrameCallback : (Long) -> Any? {
    lateinit var scopeRef: ValueRef
    @JvmField var durationScale: Float = 1f
    lateinit var animation: TimedAnimation
    lateinit var state: AnimState
    lateinit var block: Callback1

    override fun invoke(frameTimeNanos: Long): Any? {
        ErrorReporter.doAnimationFrame(scopeRef.element as FrameScope, frameTimeNanos, durationScale, animation, state, block)
        return Unit
    }
}

/** Frame callbacks switched by kind; 15 hands the frame time on to [callback]. */
class FrameLambdas(@JvmField val kind: Int) : (Long) -> Any? {
    @JvmField var callback: ((Long) -> Any?)? = null

    override fun invoke(frameTimeNanos: Long): Any? = callback!!.invoke(frameTimeNanos)
}

/** animate(initial, target, …) { value, velocity -> }: each frame's value and velocity, as floats, go to [block]. */
class FloatFrameLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    lateinit var block: Callback2
    lateinit var converter: VectorConverter

    override fun invoke(scope: Any?): Any? {
        val frame = scope as FrameScope
        block(frame.valueState.getValue(), converter.convertFromVector(frame.velocity))
        return Unit
    }
}

/** An animation scope's cancel action; kind 1 marks [target] as no longer running. */
class StopLambda(@JvmField val kind: Int) : () -> Any? {
    @JvmField var target: AnimState? = null

    override fun invoke(): Any? {
        target?.isRunning = false
        return Unit
    }
}

/** A callback that does nothing, with any number of arguments (the default frame block, an empty action). */
class NoOpLambda(@JvmField val kind: Int) : (Any?) -> Any?, Supplier0 {
    override fun invoke(p1: Any?): Any? = Unit

    override fun invoke(): Any? = Unit
}

/** Animatable<Float>: a float animated towards targets, one animation at a time. */
class FloatAnimatable(initialValue: Float) {
    @JvmField val state = AnimState(VectorConverters.floatConverter, initialValue, null)
    private var running: Job? = null

    val value: Float
        get() = (state.valueState.getValue() as Number).toFloat()

    val isRunning: Boolean
        get() = state.isRunning

    private suspend fun <T> exclusive(block: suspend () -> T): T {
        val job = coroutineContext[Job]
        running?.let { if (it !== job) it.cancel() }
        running = job
        try {
            return block()
        } finally {
            if (running === job) running = null
        }
    }

    suspend fun animateTo(targetValue: Float, spec: AnimSpec = UiFactories.spring(0f, 0f, null, 7)) = exclusive {
        ErrorReporter.animateTo(state, targetValue, spec)
    }

    suspend fun snapTo(targetValue: Float) = exclusive {
        state.valueState.setValue(targetValue)
        state.velocity = state.velocity.newVector()
        state.isRunning = false
    }

    fun stop() {
        running?.cancel()
        running = null
    }
}

object Animatables {
    @JvmStatic
    fun create(initialValue: Float): FloatAnimatable = FloatAnimatable(initialValue)
}

/** The frame clock of a coroutine: the context's, or frames every 16 ms when it has none. */
internal object FallbackFrameClock : MonotonicFrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        delay(16L)
        return onFrame(System.nanoTime())
    }
}
