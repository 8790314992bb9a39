/*
 * Callback interface receiving the SurfaceTexture that has a new frame available.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public interface SurfaceFrameListener {
    void onFrameAvailable(SurfaceTexture surfaceTexture);
}
