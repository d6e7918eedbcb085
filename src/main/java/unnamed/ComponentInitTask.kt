/*
 * Packs several unrelated jobs into one function object: kind picks the branch, and the untyped
 * slots first, second, third and extra hold that branch's arguments. invoke casts each slot to the
 * type its branch expects, so the slots must be filled to match kind first, or the cast throws
 * ClassCastException. Two branches set up camera objects and log how long the setup took. The
 * others start or update animations, set the specs on a sheet, or start a billing flow.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import com.fentedor.plaincast.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Any kind other than 0 to 5 takes the billing branch.
 */
class ComponentInitTask(val kind: Int) : () -> Any? {
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var extra: Any? = null

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (first as ActionRunner).run(second as () -> Any?, third as Project, extra as RunOptions)
                return Unit
            }
            1 -> {
                val context = first as Context
                val threads = second as CameraThreads
                val setup = third as CameraSetup
                val config = extra as ConfigHolder
                Trace.beginSection("CameraFactoryAdapter#appComponent")
                // The elapsed-time base for the debug log below.
                val start = SystemClock.elapsedRealtimeNanos()
                // Reading the Lazy value creates the pipe on first access, so that cost falls
                // inside the timed section.
                val pipe = (setup.pipe as Lazy<*>).value as CameraPipeHandle
                val callbacks = setup.callbacks as CameraCallbacks
                val cameraFilter = setup.cameraFilter as CameraFilter
                val builder = AppComponentBuilder()
                builder.context = context
                builder.threads = threads
                builder.pipe = pipe
                builder.config = config
                builder.callbacks = callbacks
                builder.cameraFilter = cameraFilter
                val component = AppComponent()
                // The component holds a reference to itself, alongside the builder with all the
                // collected dependencies.
                component.component = component
                component.builder = builder
                if (LogLevels.isEnabled(3, "CXCP")) {
                    Log.d(
                        "CXCP",
                        "Created CameraFactoryAdapter in " +
                            String.format(null, "%.3f ms", (SystemClock.elapsedRealtimeNanos() - start) / 1E06)
                    )
                }
                Trace.endSection()
                return component
            }
            2 -> {
                val factory = first as CameraPipeFactory
                val context = second as Context
                val threads = third as CameraThreads
                val stateListener = extra as StateListener
                val pipe: CameraPipeHandle
                // The finally block closes the trace section even when pipe creation throws.
                try {
                    Trace.beginSection("Create CameraPipe")
                    val start = SystemClock.elapsedRealtimeNanos()
                    val appContext = ContextUtils.appContext(context)
                    val threadConfig = PipeThreadConfig()
                    // The camera executor is wrapped as a coroutine dispatcher for the pipe's
                    // threads.
                    threadConfig.dispatcher = Utils.asDispatcher(threads.executor)
                    val config = factory.config
                    // The factory config is a pair: first holds the device callback and second
                    // holds the session callback.
                    val deviceCallback = config.first as DeviceCallback
                    val sessionCallback = config.second as SessionCallback
                    val interopConfig = InteropConfig()
                    interopConfig.deviceCallback = deviceCallback
                    interopConfig.sessionCallback = sessionCallback
                    interopConfig.stateListener = stateListener
                    pipe = CameraPipes.create(PipeConfig(appContext, threadConfig, interopConfig))
                    if (LogLevels.isEnabled(3, "CXCP")) {
                        Log.d(
                            "CXCP",
                            "Created CameraPipe in " +
                                String.format(null, "%.3f ms", (SystemClock.elapsedRealtimeNanos() - start) / 1E06)
                        )
                    }
                } finally {
                    Trace.endSection()
                }
                return pipe
            }
            3 -> {
                val initialValue = first as Float
                val state = second as InfiniteAnimationState
                val targetValue = third as Float
                val spec = extra as FloatSpec
                // Float.equals treats NaN as equal to NaN and 0.0f as different from -0.0f. If
                // both endpoints are unchanged, nothing is touched and the running animation goes
                // on.
                if (!initialValue.equals(state.initialValue) || !targetValue.equals(state.targetValue)) {
                    state.initialValue = initialValue
                    state.targetValue = targetValue
                    state.animation = TargetAnimation(spec, state.typeConverter, initialValue, targetValue, null)
                    // A new animation is built from the new endpoints, the transition is marked
                    // for refresh, and the state is set to start on the next frame.
                    state.transition.refreshNeeded.value = true
                    state.isFinished = false
                    state.startOnNextFrame = true
                }
                return Unit
            }
            4 -> {
                val sheet = first as SheetController
                val showSpec = second as MotionSpec
                val hideSpec = third as MotionSpec
                val settleSpec = extra as MotionSpec
                sheet.showSpec = showSpec
                sheet.hideSpec = hideSpec
                sheet.settleSpec = settleSpec
                return Unit
            }
            5 -> {
                val sheet = first as SheetController
                val coroutineScope = third as CoroutineScope
                val progress = extra as BackProgress
                val onDismiss = second as () -> Any?
                if ((sheet.dragState.currentValueState as MutableStateHolder).value as SheetPosition == SheetPosition.Expanded) {
                    val anchors = sheet.dragState.anchors()
                    if (anchors.positions.containsKey(SheetPosition.PartiallyExpanded)) {
                        coroutineScope.launch(block = ProgressLambda(progress, null, 1))
                        coroutineScope.launch(block = SheetLambda(sheet, null, 0))
                        return Unit
                    }
                }
                // In every other case the hide animation is launched, and onDismiss is attached to
                // its job.
                val job = coroutineScope.launch(block = SheetLambda(sheet, null, 1))
                val completion = CompletionLambda(5)
                completion.action = onDismiss
                // invokeOnCompletion fires when the job ends for any reason, including
                // cancellation, so onDismiss also runs if the hide is interrupted.
                job.invokeOnCompletion(completion)
                return Unit
            }
            else -> {
                val scope = first as CoroutineScope
                val message = second as MutableValue
                val ready = third as MutableValue
                val busy = extra as MutableValue
                // Any earlier message is cleared first. If billing is not ready, a not-ready
                // message is shown and an event is posted; otherwise busy is set before the work
                // is launched.
                message.value = null
                if (!(ready.value as Boolean)) {
                    message.value = R.string.billing_not_ready
                    BillingEvents
                    NotificationHelper.post(BillingEvent(0, null, true))
                } else {
                    busy.value = true
                    scope.launch(block = BillingLambda(message, busy, null, 2))
                }
                return Unit
            }
        }
    }
}
