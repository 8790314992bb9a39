/* CameraX stand-in (the library is not served and the camera is a device): torch and zoom of a bound camera. */
package androidx.camera.core;

public interface CameraControl {
    void enableTorch(boolean torch);

    void setZoomRatio(float ratio);
}
