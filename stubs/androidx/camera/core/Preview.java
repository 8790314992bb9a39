/* CameraX stand-in (the library is not served and the camera is a device): the preview use case; it shows no frames. */
package androidx.camera.core;

public final class Preview {
    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
