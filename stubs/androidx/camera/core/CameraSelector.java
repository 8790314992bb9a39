/* CameraX stand-in (the library is not served and the camera is a device): picks a camera by lens facing. */
package androidx.camera.core;

import android.hardware.camera2.CameraCharacteristics;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(CameraCharacteristics.LENS_FACING_BACK);

    public final int lensFacing;

    private CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
