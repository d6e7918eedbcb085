/*
 * Handles activity results for the mirroring start flow, with id choosing which request the result
 * answers. For id 0, an OK result with data starts the mirror foreground service when no instance
 * exists and the status text is empty; otherwise starting is reset and a cancellation toast is
 * shown. Id 1 reacts to an OK or other result depending on whether a run was already active. Any
 * other id checks the notification permission before launching mirroring.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.fentedor.plain.MainActivity;
import com.fentedor.plain.enums.GateSheet;
import com.fentedor.plain.mirror.ScreenMirrorService;
import com.fentedor.plaincast.R;

public final class GateResultHandler implements Callback {
    public ScreenCaptureController controller;
    public final int id;

    public GateResultHandler(int resultId) {
        this.id = resultId;
    }

    @Override
    public final void onResult(Object result) {
        int currentState = this.id;
        ScreenCaptureController controller = this.controller;
        ActivityResultLike activityResult = (ActivityResultLike) result;
        switch (currentState) {
            case 0: {
                activityResult.getClass();
                // -1 is Activity.RESULT_OK. A non-OK code or missing data falls through to the
                // cancellation path below.
                if (activityResult.resultCode == -1 && activityResult.data != null) {
                    ScreenMirrorService instance = ScreenMirrorService.instance;
                    // An existing service instance or non-empty status text also leads to the
                    // cancellation path: starting is reset and the toast is shown.
                    if (ScreenMirrorService.instance == null && ((CharSequence) MirrorConfig.statusText.getValue()).length() == 0) {
                        // The result code and data travel to the service as the extras "code" and
                        // "data". Audio is joined right after the service is started.
                        controller.activity.startForegroundService(new Intent(controller.activity, ScreenMirrorService.class).putExtra("code", activityResult.resultCode)
                                .putExtra("data", activityResult.data));
                        controller.joinAudio();
                        return;
                    }
                }
                MirrorConfig.starting.setValue(Boolean.FALSE);
                MainActivity activity = controller.activity;
                Context context = AppContext.app;
                context.getClass();
                String message = context.getString(R.string.gate_capture_cancelled);
                message.getClass();
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                activityResult.getClass();
                int resultCode = activityResult.resultCode;
                // running is read before it is changed, so the branches act on the state that held
                // when the result arrived.
                boolean isRunning = controller.running;
                if (resultCode == -1) {
                    // With an OK code, an active run is cleared and an ActivityTask is launched in
                    // the background. An inactive run instead proceeds to request screen capture.
                    if (isRunning) {
                        controller.running = false;
                        MainActivity activity = controller.activity;
                        BackgroundTasks.launch(new ActivityTask(activity, null, 1));
                    } else {
                        controller.requestScreenCapture();
                    }
                } else {
                    // Any non-OK code clears running. An active run just resets starting, while an
                    // inactive one shows the VPN-blocked sheet.
                    controller.running = false;
                    if (isRunning) {
                        MirrorConfig.starting.setValue(Boolean.FALSE);
                    } else {
                        GateStateHolder.sheet.setValue(GateSheet.VPN_BLOCKED);
                    }
                }
                return;
            }
            default: {
                activityResult.getClass();
                // checkSelfPermission returns 0 only when the permission is granted. Any other
                // value shows the notifications-blocked sheet and mirroring is not launched.
                if (controller.activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                    GateStateHolder.sheet.setValue(GateSheet.NOTIF_BLOCKED);
                } else {
                    GateStateHolder.sheet.setValue(GateSheet.NONE);
                    controller.launchMirror();
                }
                return;
            }
        }
    }
}
