/*
 * Strokes a path that subclasses fill into the public path field. The paint's stroke style is
 * fixed in the constructor. Drawing and bounds both map the path through the parent matrix into a
 * reused scratch path, and value changes only ask the host to redraw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/** Strokes a path with the paint's cap, join, width, opacity and dashes. */
public abstract class BaseDrawableContent implements KeyframeAnimation.UpdateListener {
    public final DrawableHost host;
    public final AnimationContainer layer;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final int opacity;
    /**
     * This scratch path is overwritten by every getBounds and draw call rather than allocated each
     * time.
     */
    private final Path drawn = new Path();

    public BaseDrawableContent(DrawableHost host, AnimationContainer layer, Paint.Cap cap, Paint.Join join,
            float miterLimit, int opacity, float width, float[] dashPattern, float dashOffset) {
        this.host = host;
        this.layer = layer;
        this.opacity = opacity;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        paint.setStrokeWidth(width);
        // A dash effect is set only when the pattern has at least two entries, so otherwise the
        // line is solid.
        if (dashPattern != null && dashPattern.length >= 2) {
            paint.setPathEffect(new DashPathEffect(dashPattern, dashOffset));
        }
    }

    public abstract String getName();

    @Override
    public void onValueChanged() {
        host.invalidateSelf();
    }

    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        path.transform(parentMatrix, drawn);
        drawn.computeBounds(outBounds, false);
        float halfWidth = paint.getStrokeWidth() / 2f;
        // The stroke straddles the outline, so the bounds grow by half its width on every side.
        outBounds.inset(-halfWidth, -halfWidth);
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Opacity is a percentage of the parent alpha and is clamped: a parent of 255 at 50 gives
        // 127.
        paint.setAlpha(Math.max(0, Math.min(255, parentAlpha * opacity / 100)));
        path.transform(parentMatrix, drawn);
        canvas.drawPath(drawn, paint);
    }

    /** The stroke has no replaceable properties of its own. */
    public <T> void addValueCallback(T property, ValueCallback<T> callback) {
    }
}
