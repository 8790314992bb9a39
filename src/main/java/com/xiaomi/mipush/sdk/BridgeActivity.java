/*
 * Shows a full-screen back-camera preview with the torch on and lets a slider set the zoom.
 * onCreate finds the preview view and the seek bar, then calls setupCamera, which waits for the
 * camera provider future on the main executor and hands it to startCamera. startCamera binds the
 * preview to this activity's lifecycle, switches on the torch and observes zoom state. Each
 * zoom-state update stores the camera's min and max ratios in fields, and applyZoom later reads
 * those fields to scale the slider value. Until the first update both bounds stay 1.0, so any
 * slider value gives ratio 1.0.
 */
package com.xiaomi.mipush.sdk;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.app.torch.R;
import com.gyf.immersionbar.ImmersionBar;
import com.jaygoo.widget.RangeSeekBar;

import java.nio.charset.StandardCharsets;

import unnamed.ListenableFuture;
import unnamed.Preconditions;

public final class BridgeActivity extends AppCompatActivity {
    /**
     * Single shared instance built in the static initializer; callers use its start method to open
     * this activity.
     */
    @NonNull
    public static final BridgeActivityCompanion Companion;
    
    /**
     * Set in onCreate before setupCamera runs; startCamera reads it to give the Preview use case
     * its surface.
     */
    public PreviewView previewView;
    /**
     * Null until startCamera binds a camera; used there to reach the zoom-state LiveData.
     */
    @Nullable
    public CameraInfo cameraInfo;
    /**
     * Null until binding succeeds, so applyZoom does nothing if the slider moves before the camera
     * is ready.
     */
    @Nullable
    public CameraControl cameraControl;
    public RangeSeekBar rangeSeekBar;
    
    @NonNull
    public final String message;
    /**
     * Both ratios start at 1.0 and are replaced on each zoom-state update; applyZoom uses them as
     * the zoom range.
     */
    public float maxZoomRatio;
    public float minZoomRatio;
    
    public BridgeActivity() {
        this.message = decode(new byte[] {}, new byte[] {});
        this.maxZoomRatio = 1.0F;
        this.minZoomRatio = 1.0F;
    }
    
    // XORs the data in place with the key, repeating the key as needed
    public static byte[] xor(final byte[] data, final byte[] key) {
        final int length = data.length;
        final int keyLength = key.length;
        int i = 0;
        int k = 0;
        // The class-name length is added and then subtracted, so the loop runs exactly data.length
        // times. A key shorter than the data is reused from its start, and an empty key with
        // non-empty data makes key[0] throw ArrayIndexOutOfBoundsException.
        while (i < BridgeActivity.class.getName().length() + length - BridgeActivity.class.getName().length()) {
            if (k >= keyLength) {
                k = 0;
            }
            // Changes the caller's array in place, so applying the same key twice restores the
            // original bytes.
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }
    
    /**
     * The array passed in is left altered by xor before its bytes are read as UTF-8.
     */
    public static String decode(final byte[] data, final byte[] key) {
        final byte[] decoded = xor(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }
    
    public static final String getMessage(final BridgeActivity bridgeActivity) {
        return bridgeActivity.message;
    }
    
    /**
     * Runs for each zoom-state change; a null state resets both bounds to 1.0, which pins
     * applyZoom's result at 1.0 whatever the slider says.
     */
    public static final void onZoomStateChanged(final BridgeActivity bridgeActivity, final ZoomState zoomState) {
        Preconditions.checkParameterIsNotNull(bridgeActivity, decode(new byte[] {}, new byte[] {}));
        float maxZoomRatio;
        if (zoomState != null) {
            maxZoomRatio = zoomState.getMaxZoomRatio();
        }
        else {
            maxZoomRatio = 1.0f;
        }
        bridgeActivity.maxZoomRatio = maxZoomRatio;
        float minZoomRatio;
        if (zoomState != null) {
            minZoomRatio = zoomState.getMinZoomRatio();
        }
        else {
            minZoomRatio = 1.0f;
        }
        bridgeActivity.minZoomRatio = minZoomRatio;
        if (zoomState != null) {
            final float zoomRatio = zoomState.getZoomRatio();
        }
    }
    
    // Binds the back camera preview, turns on the torch and follows the zoom state
    public static final void startCamera(final ListenableFuture listenableFuture, final BridgeActivity bridgeActivity) {
        try {
            Preconditions.checkParameterIsNotNull(listenableFuture, decode(new byte[] {}, new byte[] {}));
            Preconditions.checkParameterIsNotNull(bridgeActivity, decode(new byte[] {}, new byte[] {}));
            // Called from the listener added in setupCamera, which runs once the future is done,
            // so get() returns its result without waiting.
            final Object value = listenableFuture.get();
            Preconditions.checkExpressionValueIsNotNull(value, decode(new byte[] {}, new byte[] {}));
            final ProcessCameraProvider processCameraProvider = (ProcessCameraProvider)value;
            final Preview build = new Preview.Builder().build();
            final PreviewView previewView = bridgeActivity.previewView;
            if (previewView == null) {
                Preconditions.throwUninitializedPropertyAccessException(decode(new byte[] {}, new byte[] {}));
            }
            build.setSurfaceProvider(previewView.getPreviewSurfaceProvider());
            Preconditions.checkExpressionValueIsNotNull(build, decode(new byte[] {}, new byte[] {}));
            final CameraSelector defaultBackCamera = CameraSelector.DEFAULT_BACK_CAMERA;
            Preconditions.checkExpressionValueIsNotNull(defaultBackCamera, decode(new byte[] {}, new byte[] {}));
            try {
                // Unbinding first removes use cases from any earlier binding, so a repeated
                // startCamera does not bind a second Preview alongside the first.
                processCameraProvider.unbindAll();
                // Binding to the activity's lifecycle lets CameraX open and close the camera as
                // the activity starts and stops.
                final Camera bindToLifecycle = processCameraProvider.bindToLifecycle(bridgeActivity, defaultBackCamera, build);
                Preconditions.checkExpressionValueIsNotNull(bindToLifecycle, decode(new byte[] { 116, -24, -61, -9, 122, 64, -43, -71, -113, 26, 126, -19, -53, -32, 38, 67, -20, -91, -124, 56, 120, -59, -57, -12, -22, -95, 35, -69, -110, 9, 97, -32, -53, -27, 2, 1, -91, -21, -64, 76, 55, -87, -114, -78, 40, 1, -91, -21, -64, 76, 55, -96 }, new byte[] { 23, -119, -82, -110, 8, 33, -123, -53, -32, 108 }));
                bridgeActivity.cameraInfo = bindToLifecycle.getCameraInfo();
                final CameraControl cameraControl = bindToLifecycle.getCameraControl();
                bridgeActivity.cameraControl = cameraControl;
                if (cameraControl != null) {
                    // The torch goes on as soon as the camera is bound.
                    cameraControl.enableTorch(true);
                }
                final CameraInfo cameraInfo = bridgeActivity.cameraInfo;
                if (cameraInfo != null) {
                    final LiveData<ZoomState> zoomState = cameraInfo.getZoomState();
                    if (zoomState != null) {
                        // The observer is tied to the activity lifecycle, and each new state
                        // refreshes the bounds applyZoom uses.
                        zoomState.observe(bridgeActivity, (Observer<ZoomState>) state -> onZoomStateChanged(bridgeActivity, state));
                    }
                }
            }
            catch (Exception ex) {
                // Binding errors end here without rethrowing, so cameraControl can remain null and
                // later zoom requests are ignored.
                decode(new byte[] {}, new byte[] {});
            }
        }
        catch (Throwable thrown) {
            // Any other throwable, including checked ones from get(), escapes unchanged through
            // rethrow.
            throw rethrow(thrown);
        }
    }
    
    /**
     * Static entry used by the range listener; forwards straight to applyZoom.
     */
    public static final void setZoom(final BridgeActivity bridgeActivity, final float n) {
        bridgeActivity.applyZoom(n);
    }
    
    public final float getMaxZoomRatio() {
        return this.maxZoomRatio;
    }
    
    public final void setupCamera() {
        // Requests the process-wide camera provider asynchronously; the listener runs on the main
        // thread, where CameraX expects use cases to be bound.
        final ListenableFuture instance = ProcessCameraProvider.getInstance(this);
        Preconditions.checkExpressionValueIsNotNull(instance, decode(new byte[] {}, new byte[] {}));
        instance.addListener(() -> startCamera(instance, this), ContextCompat.getMainExecutor(this));
    }
    
    public final float getMinZoomRatio() {
        return this.minZoomRatio;
    }
    
    public final void setMaxZoomRatio(final float maxZoomRatio) {
        this.maxZoomRatio = maxZoomRatio;
    }
    
    public final void setMinZoomRatio(final float minZoomRatio) {
        this.minZoomRatio = minZoomRatio;
    }
    
    // Maps the 0..1 slider value onto the camera's min..max zoom ratio
    public final void applyZoom(final float n) {
        final StringBuilder sb = new StringBuilder();
        final StringBuilder append = sb.append(decode(new byte[] {}, new byte[] {}));
        append.append(this.minZoomRatio).append(' ').append(this.maxZoomRatio).append(' ').append(n);
        final CameraControl cameraControl = this.cameraControl;
        if (cameraControl != null) {
            final float minZoomRatio = this.minZoomRatio;
            // Linear interpolation: with min 1.0, max 8.0 and slider 0.5 the ratio is 1.0 + 7.0 *
            // 0.5 = 4.5; slider 0 gives the min and 1 gives the max.
            cameraControl.setZoomRatio(minZoomRatio + (this.maxZoomRatio - minZoomRatio) * n);
        }
    }
    
    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_bridge);
        // Transparent status bar with dark icons, and the layout draws under it, so the preview
        // fills the screen.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(false).init();
        final View viewById = this.findViewById(R.id.preview_view);
        Preconditions.checkExpressionValueIsNotNull(viewById, decode(new byte[] {}, new byte[] {}));
        this.previewView = (PreviewView)viewById;
        final View viewById2 = this.findViewById(R.id.zoom_seek_bar);
        Preconditions.checkExpressionValueIsNotNull(viewById2, decode(new byte[] {}, new byte[] {}));
        this.rangeSeekBar = (RangeSeekBar)viewById2;
        // setupCamera only schedules the binding, so the slider listener below is attached before
        // a camera exists; early changes are ignored until cameraControl is set.
        this.setupCamera();
        final RangeSeekBar rangeSeekBar = this.rangeSeekBar;
        if (rangeSeekBar == null) {
            Preconditions.throwUninitializedPropertyAccessException(decode(new byte[] {}, new byte[] {}));
        }
        rangeSeekBar.setOnRangeChangedListener(new BridgeActivityRangeListener(this));
    }
    
    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as is; the declared
        // RuntimeException return lets callers write throw rethrow(...).
        throw (T) thrown;
    }
    
    static {
        Companion = new BridgeActivityCompanion(null);
    }
}
