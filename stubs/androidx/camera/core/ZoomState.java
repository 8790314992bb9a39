/* CameraX stand-in (the library is not served and the camera is a device): a zoom ratio and its range. */
package androidx.camera.core;

public interface ZoomState {
    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();
}
