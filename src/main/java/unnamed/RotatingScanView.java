/*
 * Custom FrameLayout that spins an inflated background image with two animators sharing one
 * accumulated rotation angle. The idle animator repeats without end. The scan animator runs
 * three-second cycles and restarts itself while the scanning flag is set. Once the flag is
 * cleared, the current cycle finishes, the listener gets onScanStop and the idle rotation is
 * restarted. The file also holds a small XOR helper that turns a byte array and a repeating key
 * into a UTF-8 string.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scanner.app.R;

import java.nio.charset.StandardCharsets;

public final class RotatingScanView extends FrameLayout {
    /**
     * Field initializers run before any constructor body, so the layout is already attached when
     * the constructors look up the background image.
     */
    private final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_rotating_scan, this, true);
    /**
     * Set by startRotating but only read by the scan update, so it changes the speed during
     * scanning only.
     */
    private boolean reverse;
    @Nullable
    private ScanListener scanListener;
    /**
     * Checked each time a scan cycle ends to decide between restarting the scan and returning to
     * idle.
     */
    private boolean scanning;
    @NonNull
    private ValueAnimator scanAnimator;
    /**
     * One angle is shared by both animators, so switching between them continues from the current
     * angle instead of jumping.
     */
    private float rotation;
    @NonNull
    private ValueAnimator rotateAnimator;


    public interface ScanListener {
        void onScanStop();
        void onScanStart();
    }


    /**
     * All three constructors perform the same animator setup, so a change to one must be repeated
     * in the other two.
     */
    public RotatingScanView(@NonNull Context context) {
        super(context);

        ImageView rotateBackground = contentView.findViewById(R.id.rotate_background);

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        rotateAnimator = valueAnimator;
        // The angle advances by a fixed step on each update callback and ignores the animated
        // value, so this duration sets the cycle length, not the spin speed.
        rotateAnimator.setDuration(6000L);
        // A repeat count of -1 is ValueAnimator.INFINITE, so the idle rotation runs until it is
        // cancelled.
        rotateAnimator.setRepeatCount(-1);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.addUpdateListener((ValueAnimator.AnimatorUpdateListener) (animator) -> {
            updateRotation(this, 6.0012F, rotateBackground, animator);
        });

        valueAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        scanAnimator = valueAnimator;
        // No repeat count is set here; the end listener below restarts the animator to make it
        // loop.
        scanAnimator.setDuration(3000L);
        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.addUpdateListener((ValueAnimator.AnimatorUpdateListener) (animator) -> {
            updateReverseRotation(this, 6.0012F, rotateBackground, animator);
        });
        scanAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                // Keep scanning while requested, otherwise fall back to the idle rotation
                if (isScanning(RotatingScanView.this)) {
                    // Starting again from onAnimationEnd begins another three-second cycle, which
                    // repeats until stopScanning clears the flag.
                    getScanAnimator(RotatingScanView.this).start();
                } else {
                    getScanAnimator(RotatingScanView.this).cancel();
                    invalidate();
                    ScanListener it = getScanListener(RotatingScanView.this);
                    if (it != null) {
                        it.onScanStop();
                    }

                    // Idle rotation resumes after scanning has stopped and the listener has been
                    // notified.
                    getRotateAnimator(RotatingScanView.this).start();
                }

            }
        });
    }

    public RotatingScanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        ImageView rotateBackground = contentView.findViewById(R.id.rotate_background);

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        rotateAnimator = valueAnimator;
        rotateAnimator.setDuration(6000L);
        rotateAnimator.setRepeatCount(-1);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.addUpdateListener((ValueAnimator.AnimatorUpdateListener) (animator) -> {
            updateRotation(this, 6.0012F, rotateBackground, animator);
        });

        valueAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        scanAnimator = valueAnimator;
        scanAnimator.setDuration(3000L);
        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.addUpdateListener((ValueAnimator.AnimatorUpdateListener) (animator) -> {
            updateReverseRotation(this, 6.0012F, rotateBackground, animator);
        });
        scanAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                if (isScanning(RotatingScanView.this)) {
                    getScanAnimator(RotatingScanView.this).start();
                } else {
                    getScanAnimator(RotatingScanView.this).cancel();
                    invalidate();
                    ScanListener scanListeners = getScanListener(RotatingScanView.this);
                    if (scanListeners != null) {
                        scanListeners.onScanStop();
                    }

                    getRotateAnimator(RotatingScanView.this).start();
                }

            }
        });
    }

    public RotatingScanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ImageView rotateBackground = contentView.findViewById(R.id.rotate_background);

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        rotateAnimator = valueAnimator;
        rotateAnimator.setDuration(6000L);
        rotateAnimator.setRepeatCount(-1);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.addUpdateListener((ValueAnimator.AnimatorUpdateListener) (animator) -> {
            updateRotation(this, 6.0012F, rotateBackground, animator);
        });

        valueAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        scanAnimator = valueAnimator;
        scanAnimator.setDuration(3000L);
        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.addUpdateListener((ValueAnimator.AnimatorUpdateListener) (animator) -> {
            updateReverseRotation(this, 6.0012F, rotateBackground, animator);
        });
        scanAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                if (isScanning(RotatingScanView.this)) {
                    getScanAnimator(RotatingScanView.this).start();
                } else {
                    getScanAnimator(RotatingScanView.this).cancel();
                    invalidate();
                    ScanListener scanListeners = getScanListener(RotatingScanView.this);
                    if (scanListeners != null) {
                        scanListeners.onScanStop();
                    }

                    getRotateAnimator(RotatingScanView.this).start();
                }

            }
        });
    }


    /**
     * The second argument is not read. The reverse flag is stored even when the rotation is
     * already running.
     */
    public final void startRotating(boolean reverse, boolean ignored) {
        this.reverse = reverse;
        if (!rotateAnimator.isRunning()) {
            rotateAnimator.start();
        }

    }

    public final void startScanning() {
        // The flag is set before the running check, so a call made during a cycle that was about
        // to stop re-arms it: the cycle end sees true and restarts, and onScanStart is not sent a
        // second time.
        scanning = true;
        if (scanAnimator.isRunning()) return;
        scanAnimator.start();
        ScanListener scanListeners = scanListener;
        if (scanListeners != null) {
            scanListeners.onScanStart();
        }
    }


    public final void stopScanning() {
        // Nothing is cancelled here: the current cycle runs to its end, up to three seconds,
        // before onScanStop fires.
        scanning = false;
    }


    public final void setScanListener(@Nullable ScanListener listener) {
        scanListener = listener;
    }


    private static final void updateRotation(RotatingScanView scanView, float degrees, ImageView view, ValueAnimator animator) {
        // Each update adds half the step, 3.0006 degrees, with wrap-around: 358.5 becomes 361.5006
        // % 360 = 1.5006.
        scanView.rotation = (scanView.rotation + degrees / 2) % 360.0F;
        if (view != null) {
            view.setRotation(scanView.rotation);
        }

    }

    // Rotates at full speed when reversed, at half speed otherwise
    private static final void updateReverseRotation(RotatingScanView scanView, float degrees, ImageView view, ValueAnimator animator) {
        scanView.rotation = (scanView.rotation + (!scanView.reverse ? degrees / 2 : degrees)) % 360.0F;
        if (view != null) {
            view.setRotation(scanView.rotation);
        }

    }

    /**
     * Static accessors used by the scan animator's end listener to reach the view's state.
     */
    public static final boolean isScanning(RotatingScanView scanView) {
        return scanView.scanning;
    }

    public static final ScanListener getScanListener(RotatingScanView scanView) {
        return scanView.scanListener;
    }

    public static final ValueAnimator getScanAnimator(RotatingScanView scanView) {
        return scanView.scanAnimator;
    }

    public static final ValueAnimator getRotateAnimator(RotatingScanView scanView) {
        return scanView.rotateAnimator;
    }

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        final int dataLen = data.length;
        final int keyLen = key.length;
        // The class-name lengths cancel out, so the loop runs exactly data.length times and an
        // empty array is returned unchanged.
        for (int i = 0, j = 0; i < RotatingScanView.class.getName().length() + dataLen - RotatingScanView.class.getName().length(); i++, j++) {
            // Wraps the key index so the key repeats. With an empty key and non-empty data, key[0]
            // throws ArrayIndexOutOfBoundsException.
            if (j >= keyLen) {
                j = 0;
            }
            data[i] ^= key[j];
        }
        return data;
    }

    /**
     * The passed array is changed in place by xorBytes before the result is decoded as UTF-8.
     */
    public static String decodeConstString(byte[] data, byte[] key) {
        final byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }
}
