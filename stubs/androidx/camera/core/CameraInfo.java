/* CameraX stand-in (the library is not served and the camera is a device): the zoom state of a bound camera. */
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<ZoomState> getZoomState();
}
