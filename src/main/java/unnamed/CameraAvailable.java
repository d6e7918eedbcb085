/*
 * A camera-state event that carries a camera id and prints it through CameraId.describe.
 */
package unnamed;

public final class CameraAvailable extends CameraStateEvent {
    public String camera;

    @Override
    public final String toString() {
        return "CameraAvailable(camera=" + CameraId.describe(this.camera) + ")";
    }
}
