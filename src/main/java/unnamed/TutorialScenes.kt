package unnamed

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.fentedor.plaincast.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The parts of ErrorReporter.tutorialPreview, the wizard's animated preview of opening Developer options: the mock
 * phone goes through three scenes (Settings, About phone, Software information), each entering and then holding with
 * the row to tap highlighted, while the progress bar below fills. A tap or drag on the bar seeks and pauses; a click
 * on the card plays it again from the start.
 */

/** The preview's phases in play order; the scene shown is worked out from this order. */
enum class TutorialPhase(@JvmField val endFraction: Float, @JvmField val millis: Long) {
    IDLE(0f, 0L),
    S1_ENTER(1f / 6, 600L),
    S1_HOLD(2f / 6, 1200L),
    S2_ENTER(3f / 6, 600L),
    S2_HOLD(4f / 6, 1200L),
    S3_ENTER(5f / 6, 600L),
    S3_HOLD(1f, 1200L),
    DONE(1f, 0L);

    companion object {
        /** The phase the progress bar at [fraction] stands in. */
        @JvmStatic
        fun at(fraction: Float): TutorialPhase =
            if (fraction >= 1f) DONE else entries.first { it != IDLE && fraction < it.endFraction }
    }
}

/** A LaunchedEffect block: [run] is the suspending body, started in the effect's scope. */
abstract class EffectBlock : (Any?, Any?) -> Any? {
    abstract suspend fun run(scope: CoroutineScope)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend CoroutineScope.() -> Unit = { run(this) }
        return body.startCoroutineUninterceptedOrReturn(scope as CoroutineScope, continuation as Continuation<Unit>)
    }
}

/** What the preview's parts reach the preview through (kind 15): its state, reset and seek. */
class TutorialController(@JvmField val kind: Int) {
    lateinit var phaseGetter: Callback0
    lateinit var progressGetter: Callback0
    lateinit var counterGetter: Callback0
    lateinit var resetAction: Callback0
    lateinit var tapHandler: Callback1

    /** Seeks to [fraction] of the preview and pauses there. */
    fun seek(fraction: Float) {
        tapHandler(fraction)
    }

    /** Plays the preview again from the start. */
    fun restart() {
        resetAction()
    }
}

/** Plays the preview: unless paused, moves through the phases from the current one while the progress bar fills. */
class ProgressEffect(
    private val progress: FloatAnimatable,
    private val paused: MutableValue,
    private val phase: MutableValue,
    completion: Continuation<*>?,
) : EffectBlock() {
    override suspend fun run(scope: CoroutineScope) {
        if (paused.getValue() as Boolean) return
        var current = phase.getValue() as TutorialPhase
        if (current == TutorialPhase.IDLE || current == TutorialPhase.DONE) {
            current = TutorialPhase.IDLE
            progress.snapTo(0f)
        }
        for (next in TutorialPhase.entries) {
            if (next <= current) continue
            phase.setValue(next)
            if (next == TutorialPhase.DONE) break
            progress.animateTo(next.endFraction, SpringSpec(1f, 60f))
            delay(next.millis)
        }
    }
}

/** On each phase: when a scene holds, marks its holder with this run's counter, so its row stays shown as tapped. */
class TutorialEffect(
    private val controller: TutorialController,
    private val firstHolder: ValueHolder,
    private val secondHolder: ValueHolder,
    private val thirdHolder: ValueHolder,
    completion: Continuation<*>?,
) : EffectBlock() {
    override suspend fun run(scope: CoroutineScope) {
        val holder = when (controller.phaseGetter() as TutorialPhase) {
            TutorialPhase.S1_HOLD -> firstHolder
            TutorialPhase.S2_HOLD -> secondHolder
            TutorialPhase.S3_HOLD -> thirdHolder
            else -> return
        }
        holder.first = controller.counterGetter()
    }
}

/** Reads for the preview: 22 is the card's click (play again), 23 the progress bar's fraction. */
class ValueLambda(@JvmField val kind: Int) : () -> Any? {
    @JvmField var target: Any? = null

    override fun invoke(): Any? = when (kind) {
        22 -> (target as TutorialController).restart()
        else -> (target as FloatAnimatable).value
    }
}

/** The preview's reset (kind 14): back to the start, playing, as a new run. */
class ResetLambda(@JvmField val kind: Int) : () -> Any? {
    lateinit var counter: MutableValue
    lateinit var phase: MutableValue
    lateinit var paused: MutableValue

    override fun invoke(): Any? {
        paused.setValue(false)
        phase.setValue(TutorialPhase.IDLE)
        counter.setValue((counter.getValue() as Number).toInt() + 1)
        return Unit
    }
}

/** The preview's seek (kind 5): pauses and moves the progress bar and phase to the fraction given. */
class LaunchLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    lateinit var scope: CoroutineScope
    lateinit var counter: MutableValue
    lateinit var phase: MutableValue
    lateinit var progress: FloatAnimatable
    lateinit var paused: MutableValue

    override fun invoke(fraction: Any?): Any? {
        val f = (fraction as Number).toFloat().coerceIn(0f, 1f)
        paused.setValue(true)
        scope.launch {
            progress.snapTo(f)
            phase.setValue(TutorialPhase.at(f))
        }
        return Unit
    }
}

/** The progress bar's pointer input: 0 seeks while dragged, 1 seeks where tapped. */
class GestureHandler(@JvmField val kind: Int) : PointerInputEventHandler {
    @JvmField var controller: TutorialController? = null

    override suspend fun PointerInputScope.invoke() {
        val c = controller!!
        if (kind == 0) {
            detectHorizontalDragGestures { change, _ -> c.seek(change.position.x / size.width) }
        } else {
            detectTapGestures(onTap = { c.seek(it.x / size.width) })
        }
    }
}

/** AnimatedContent's transition between scenes (kind 26): the new scene fades in as the old fades out. */
class TransitionSpecLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? =
        Transitions.togetherWith(VisibilityTransitions.fadeIn(null, 3), VisibilityTransitions.fadeOut(null, 3))
}

/** One scene of the mock phone: its status bar, top bar and rows, the row to tap highlighted while the scene holds. */
class SceneContent : (Any?, Any?, Any?, Any?) -> Any? {
    lateinit var phase: TutorialPhase
    lateinit var controller: TutorialController
    lateinit var firstHolder: ValueHolder
    lateinit var secondHolder: ValueHolder
    lateinit var thirdHolder: ValueHolder

    private fun tapped(holder: ValueHolder, hold: TutorialPhase): Boolean =
        phase == hold || holder.first == controller.counterGetter()

    override fun invoke(scope: Any?, scene: Any?, composer: Any?, changed: Any?): Any? {
        val impl = composer as ComposerImpl
        fun s(id: Int) = Resources.string(impl, id)
        val tint = ShotColors.muted
        Emit.node(impl, "Column", SizeModifiers.fillMaxWidth(EmptyModifier.instance, 1.0f), null) {
            ErrorReporter.shotStatusBar(impl, 0)
            when (scene as Int) {
                2 -> {
                    ErrorReporter.shotTopBar(s(R.string.mock_about), impl, 0)
                    ErrorReporter.shotListItem(s(R.string.mock_device_name), s(R.string.mock_model), impl, 0)
                    ErrorReporter.shotListItem(s(R.string.mock_android_version), "14", impl, 0)
                    ErrorReporter.shotSection(s(R.string.mock_software_info), tapped(secondHolder, TutorialPhase.S2_HOLD), impl, 0, 0)
                }
                3 -> {
                    ErrorReporter.shotTopBar(s(R.string.mock_software_info), impl, 0)
                    ErrorReporter.shotListItem(s(R.string.mock_build_version), "14", impl, 0)
                    ErrorReporter.shotSection(
                        s(R.string.mock_build), phase == TutorialPhase.DONE || tapped(thirdHolder, TutorialPhase.S3_HOLD), impl, 0, 0,
                    )
                }
                else -> {
                    ErrorReporter.shotTopBar(s(R.string.mock_settings_title), impl, 0)
                    ErrorReporter.shotRow(s(R.string.mock_wlan), "", R.drawable.shot_wifi, tint, false, impl, 0, 0)
                    ErrorReporter.shotRow(s(R.string.mock_battery), s(R.string.mock_battery_sub), R.drawable.shot_battery, tint, false, impl, 0, 0)
                    ErrorReporter.shotRow(
                        s(R.string.mock_about), s(R.string.mock_sub_version), R.drawable.shot_info, tint,
                        tapped(firstHolder, TutorialPhase.S1_HOLD), impl, 0, 0,
                    )
                }
            }
        }
        return Unit
    }
}
