/*
 * Draws a light streak that sweeps left to right across an AppCompatButton, repeating on a 1450 ms
 * cycle. startFlash builds a ValueAnimator whose update callback moves offsetX, and onDraw paints
 * the scaled highlight bitmap at that offset, then composites a full-size mask over it so the
 * streak shows only inside the button's bounds. onSizeChanged must run before anything is drawn,
 * because it scales the highlight to the view height and creates the mask. The running flag is
 * shared by the animator, onDraw and stopFlash, and pressed is applied to the blend mode only at
 * each repeat boundary.
 */
package com.ixvetia.idfpodrelx.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.ixvetia.idfpodrelx.R;

import unnamed.ImageUtils;

/**
 * 闪烁按钮：按钮上会从左到右划过闪烁光影
 */
public final class FlashButton extends AppCompatButton {

    /**
     * 绘制高光与遮罩用的画笔
     */
    @NonNull
    private final Paint paint = new Paint();
    /**
     * 按钮上面的高光图形
     */
    private Bitmap sourceBitmap;
    /**
     * 突出高光范围用的遮罩图形
     */
    private Bitmap maskBitmap;
    /**
     * 高光与遮罩的混合模式：SRC_IN 正常显示，按下时为 CLEAR
     */
    @NonNull
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    /**
     * offsetX is the highlight's left edge in view pixels; sweepDistance is how far it travels in
     * one sweep, set by onSizeChanged.
     */
    private float offsetX, sweepDistance;
    /**
     * 是否开启特效
     */
    private boolean running;
    /**
     * 重复次数，-1 即为一直重复（默认）
     */
    private int repeatCount = -1;
    /**
     * 按钮是否按下，按下时动画会重设 xfermode 给高光，从而避免按钮按下时有闪烁效果
     */
    private boolean pressed;
    /**
     * Holds the current animator so onAnimationEnd can tell it apart from older ones and
     * onDetachedFromWindow can cancel it.
     */
    private ValueAnimator sweepAnimator;

    public FlashButton(@NonNull Context context) {
        super(context);
        initBitmaps(context);
    }

    public FlashButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBitmaps(context);
    }

    public FlashButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBitmaps(context);
    }

    private void initBitmaps(@NonNull Context context) {
        Bitmap bitmap = ImageUtils.INSTANCE.copyToBitmap(context.getResources()
                .getDrawable(R.drawable.oOOOoOoOoOoOOoooOoOoOo));
        // If the drawable could not be turned into a bitmap, a 1x1 bitmap is used so later width
        // and height reads never hit null.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        sourceBitmap = bitmap;
        // Starts the highlight one full width to the left of the button, so it is off screen
        // before the first update.
        offsetX = -sourceBitmap.getWidth();
        paint.setAntiAlias(true);
        paint.setColor(0xFFFFFFFF);
    }

    public final int getRepeatCount() {
        return repeatCount;
    }

    public final void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    /**
     * 开启特效
     */
    public final void startFlash() {
        // Guards against stacking a second animator while one is running.
        if (running) {
            return;
        }
        running = true;

        sweepAnimator = ValueAnimator.ofFloat(0f, 1f);
        sweepAnimator.addUpdateListener(animation -> updateSweep(this, animation));
        sweepAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
                // stopFlash only clears the flag, so the animator is cancelled here at the next
                // cycle boundary; posting keeps the cancel out of the listener callback.
                if (!running) {
                    post(() -> cancelAnimator(animation));
                    return;
                }
                // While the button is held, CLEAR erases the layer so the next cycle shows no
                // streak; on release the next cycle returns to SRC_IN.
                FlashButton.setXfermode(FlashButton.this,
                        new PorterDuffXfermode(pressed ? PorterDuff.Mode.CLEAR : PorterDuff.Mode.SRC_IN));
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // Only the current animator resets running, so an older animator ending late
                // cannot stop a newer one.
                if (animation == sweepAnimator) {
                    running = false;
                }
            }
        });
        // The repeat count is read here, so setRepeatCount only affects later startFlash calls.
        sweepAnimator.setRepeatCount(repeatCount);
        sweepAnimator.setRepeatMode(ValueAnimator.RESTART);
        ValueAnimator animator = sweepAnimator.setDuration(1450);
        animator.setInterpolator(new LinearInterpolator());
        sweepAnimator.start();

    }

    /**
     * 关闭特效，动画在下一次重复时取消
     */
    public final void stopFlash() {
        running = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (sweepAnimator != null) {
            sweepAnimator.cancel();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // Drawing stops at once after stopFlash, even before the animator is cancelled, and
        // nothing is drawn until onSizeChanged has built the mask.
        if (!running || maskBitmap == null) {
            return;
        }
        int saveFlag = canvas.saveLayer(0f, 0f, (float) getWidth(), (float) getHeight(), paint, 31);
        canvas.drawBitmap(sourceBitmap, offsetX, 0.0f, paint);
        paint.setXfermode(xfermode);
        // The mask is drawn with the paint's white color, and SRC_IN keeps it only where the
        // highlight has alpha, so the visible streak is white and clipped to the button.
        canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, paint);
        paint.setXfermode(null);
        canvas.restoreToCount(saveFlag);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Sizes that are zero or negative, wider than the screen or taller than 100 dp are
        // skipped, which leaves the mask null and the effect hidden.
        if (w <= 0 || h <= 0 || w > ImageUtils.INSTANCE.getScreenWidth()
                || h > ImageUtils.INSTANCE.dpToPx(100f)) {
            return;
        }
        // Example: a 40x60 highlight in a 600x120 view gives scale 2, so it becomes 80x120 and
        // sweepDistance is 600 + 160 = 760.
        float scale = h / (float) sourceBitmap.getHeight();
        if (scale > 5f) {
            return;
        }
        sourceBitmap = ImageUtils.INSTANCE.scaleBitmap(sourceBitmap,
                (int) ((float) sourceBitmap.getWidth() * scale), h);
        sweepDistance = (float) w + 2f * (float) sourceBitmap.getWidth();
        maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
        new Canvas(maskBitmap).drawRect(new RectF(0.0f, 0.0f, (float) w,
                (float) h), paint);
    }

    /**
     * 高光只在每个周期的前 450ms（1450ms 中的 0.31034482）内划过整个按钮
     */
    private static void updateSweep(FlashButton button, ValueAnimator valueAnimator) {
        // The threshold is 450/1450 and 3.2222223 is about 1450/450, so the sweep covers its whole
        // distance in the first 450 ms; with the numbers above, offsetX goes from -80 to 680. For
        // the rest of the cycle nothing is invalidated, and the streak stays past the right edge.
        if (valueAnimator.getAnimatedFraction() < 0.31034482f) {
            button.offsetX = -button.sourceBitmap.getWidth()
                    + button.sweepDistance * valueAnimator.getAnimatedFraction() * 3.2222223f;
            button.invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // Only the flag is recorded here; it affects drawing at the next repeat, not in the
            // middle of a sweep.
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                pressed = false;
        }
        return super.onTouchEvent(motionEvent);
    }

    public static final boolean isRunning(FlashButton button) {
        return button.running;
    }

    public static final boolean isPressedFlag(FlashButton button) {
        return button.pressed;
    }

    public static final void setXfermode(FlashButton button, PorterDuffXfermode porterDuffXfermode) {
        button.xfermode = porterDuffXfermode;
    }

    private static final void cancelAnimator(Animator animator) {
        animator.cancel();
    }
}
