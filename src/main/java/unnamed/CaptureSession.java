/*
 * Declares a closable camera capture session. Callers submit single, burst or repeating capture
 * requests with a camera2 capture callback; each call returns an Integer and may throw
 * CameraAccessException. Callers can also read the configuration and the input surface, and ask
 * whether the session is closed or stopped. Because it is AutoCloseable, a session can be held in
 * try-with-resources.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public interface CaptureSession extends Unwrappable, AutoCloseable {
   Integer capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException;

   Integer captureBurst(ArrayList requests, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException;

   boolean enqueueBurst(List outputs);

   CaptureConfiguration getConfiguration();

   Surface getInputSurface();

   boolean isClosed();

   boolean isStopped();

   Integer setRepeatingBurst(ArrayList requests, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException;

   Integer setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException;
}
