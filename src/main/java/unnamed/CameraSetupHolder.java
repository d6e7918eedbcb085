/*
 * Mutable holder pairing a camera id, session config and device setup.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public final class CameraSetupHolder {
   public String cameraId;
   public CameraSetupConfig sessionConfig;
   public CameraDevice.CameraDeviceSetup deviceSetup;
}
