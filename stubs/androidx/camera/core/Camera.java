/* CameraX stand-in (the library is not served and the camera is a device): a bound camera. */
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
