// Stand-in for camera-pipe's closed camera state (see CameraStates.kt): error is null after a normal close.
package unnamed;

public final class CameraStateClosed implements CameraState {
    private final CameraError error;

    public CameraStateClosed(CameraError error) {
        this.error = error;
    }

    public CameraError getError() {
        return error;
    }
}
