/*
 * CameraX stand-in (the library is not served and the camera is a device): binds a camera of the selector's lens facing
 * through Camera2's CameraManager; the torch is CameraManager.setTorchMode, the zoom a LiveData state clamped to
 * 1..SCALER_AVAILABLE_MAX_DIGITAL_ZOOM. No frames are captured; the torch goes off when the camera is unbound or its
 * lifecycle ends.
 */
package androidx.camera.lifecycle;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.AbstractFuture;

import unnamed.ListenableFuture;

/**
 * Does less than CameraX: getInstance returns an already completed future. bindToLifecycle binds
 * the first camera whose lens facing matches the selector and ignores every use case passed to it,
 * while CameraX attaches each one.
 */
public final class ProcessCameraProvider {
    private final CameraManager manager;
    private BoundCamera bound;

    private ProcessCameraProvider(Context context) {
        manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        Done<ProcessCameraProvider> future = new Done<>();
        future.set(new ProcessCameraProvider(context.getApplicationContext()));
        return future;
    }

    public void unbindAll() {
        if (bound != null) {
            bound.enableTorch(false);
            bound = null;
        }
    }

    /**
     * A selector matching no camera ends in IllegalArgumentException, as in CameraX, but binding a
     * new camera does not unbind the previous one's use cases.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, Preview... useCases) throws CameraAccessException {
        for (String id : manager.getCameraIdList()) {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
            Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == selector.lensFacing) {
                BoundCamera camera = new BoundCamera(id, characteristics);
                bound = camera;
                owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onDestroy(@NonNull LifecycleOwner source) {
                        if (bound == camera) {
                            unbindAll();
                        }
                    }
                });
                return camera;
            }
        }
        throw new IllegalArgumentException("No camera matches the selector");
    }

    private static final class Done<V> extends AbstractFuture<V> implements ListenableFuture<V> {
        @Override
        protected boolean set(V value) {
            return super.set(value);
        }
    }

    private static final class Zoom implements ZoomState {
        final float ratio;
        final float max;

        Zoom(float ratio, float max) {
            this.ratio = ratio;
            this.max = max;
        }

        @Override
        public float getZoomRatio() {
            return ratio;
        }

        @Override
        public float getMaxZoomRatio() {
            return max;
        }

        @Override
        public float getMinZoomRatio() {
            return 1f;
        }
    }

    private final class BoundCamera implements Camera, CameraControl, CameraInfo {
        private final String id;
        private final boolean hasFlash;
        private final MutableLiveData<ZoomState> zoom = new MutableLiveData<>();

        BoundCamera(String id, CameraCharacteristics characteristics) {
            this.id = id;
            hasFlash = Boolean.TRUE.equals(characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE));
            Float max = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            zoom.setValue(new Zoom(1f, max == null ? 1f : Math.max(1f, max)));
        }

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public LiveData<ZoomState> getZoomState() {
            return zoom;
        }

        @Override
        public void enableTorch(boolean torch) {
            if (!hasFlash) {
                return;
            }
            try {
                manager.setTorchMode(id, torch);
            } catch (CameraAccessException e) {
                // the torch stays as it was, as CameraX's failed future leaves it
            }
        }

        @Override
        public void setZoomRatio(float ratio) {
            float max = zoom.getValue().getMaxZoomRatio();
            // An out-of-range ratio is clamped here, whereas CameraX fails the returned future
            // with IllegalArgumentException.
            zoom.setValue(new Zoom(Math.max(1f, Math.min(max, ratio)), max));
        }
    }
}
