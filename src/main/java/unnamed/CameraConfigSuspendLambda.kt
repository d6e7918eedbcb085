/*
 * Runs one of several suspend actions on three untyped slots, casting each slot to whatever type
 * the chosen branch expects, so a mismatched slot throws ClassCastException. Branch 1 bounds a
 * pending operation with a 1500 ms timeout. The last branch rewrites the camera-control config
 * entry, then merges and applies all configs.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.withTimeout

// Four suspend blocks sharing one class; [variant] selects which block runs.
class CameraConfigSuspendLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val variant: Int,
) {
    /**
     * Fixes variant 2, so invoking submits the options under the DEFAULT config type.
     */
    constructor(
        control: CameraRequestControl,
        configs: Map<*, *>,
        options: RequestOptions,
    ) : this(control, configs, options, 2)

    suspend operator fun invoke(): Any? =
        when (variant) {
            0 -> {
                val target = first as UpdateTarget
                target.update(second)
                val scope = TargetScope(3)
                scope.target = target
                SuspendRunner.run(scope, ForwardingLambda(third as SuspendBlock, target, null, 5))
                Unit
            }
            1 -> {
                val priority = third as InputPriority
                val operation = second as PendingOperation
                val blocker = first as InputBlocker
                try {
                    withTimeout(1500L, PendingOperationLambda(operation, null, 7))
                } finally {
                    // The finally runs on success, on timeout and on cancellation alike, so the
                    // blocker is released on every path unless priority is PreventUserInput.
                    if (priority != InputPriority.PreventUserInput) {
                        blocker.release()
                    }
                }
                Unit
            }
            2 -> {
                val control = first as CameraRequestControl
                control.submitConfig(RequestConfigType.DEFAULT, second as Map<*, *>, third as RequestOptions)
            }
            else -> {
                // Any variant other than 0, 1 or 2 reaches this branch.
                val control = first as CameraRequestControl
                if (LogGate.isLoggable(3, "CXCP")) {
                    Log.d("CXCP", "UseCaseCameraRequestControlImpl#updateCamera2ConfigAsync")
                }
                val configs = control.configs
                val builder = OptionsBuilder(0)
                builder.addAll(second as CameraOptions)
                // Replaces any earlier camera-control entry; copying into a LinkedHashMap keeps
                // later changes to the caller's map out of the stored config.
                configs[RequestConfigType.CAMERA2_CAMERA_CONTROL] =
                    RequestConfig(builder, LinkedHashMap(third as Map<*, *>))
                val merged = CameraRequestControl.mergeConfigs(control.configs)
                control.applyConfig(merged, null)
            }
        }
}
