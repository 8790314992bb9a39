/*
 * Holds, unchanged after construction, every property of a gradient stroke. The colour and the two
 * end points are keyframe lists, from which animations are made with Keyframes.createAnimation,
 * while the other properties are single values.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;

/** A gradient stroke as the animation file describes it. */
public final class GradientData {
    private final String name;
    private final GradientType gradientType;
    /**
     * The colours of the gradient over time.
     */
    private final Keyframes<GradientColor> gradientColor;
    /**
     * Where the gradient starts and ends; each point has its own keyframes.
     */
    private final Keyframes<PointF> startPoint;
    private final Keyframes<PointF> endPoint;
    private final int opacity;
    private final float width;
    private final ShapeStroke.LineCapType capType;
    private final ShapeStroke.LineJoinType joinType;
    private final float miterLimit;
    /**
     * The array is stored as passed, so a caller that keeps it shares it with this object.
     */
    private final float[] lineDashPattern;
    private final float dashOffset;
    private final boolean hidden;

    /**
     * Every argument is stored as given, with no checks or copies; getOpacity's documented 0..100
     * range is not enforced here.
     */
    public GradientData(String name, GradientType gradientType, Keyframes<GradientColor> gradientColor,
            Keyframes<PointF> startPoint, Keyframes<PointF> endPoint, int opacity, float width,
            ShapeStroke.LineCapType capType, ShapeStroke.LineJoinType joinType, float miterLimit,
            float[] lineDashPattern, float dashOffset, boolean hidden) {
        this.name = name;
        this.gradientType = gradientType;
        this.gradientColor = gradientColor;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.opacity = opacity;
        this.width = width;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.lineDashPattern = lineDashPattern;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public GradientType getGradientType() {
        return gradientType;
    }

    public Keyframes<GradientColor> getGradientColor() {
        return gradientColor;
    }

    public Keyframes<PointF> getStartPoint() {
        return startPoint;
    }

    public Keyframes<PointF> getEndPoint() {
        return endPoint;
    }

    /** 0..100. */
    public int getOpacity() {
        return opacity;
    }

    public float getWidth() {
        return width;
    }

    public ShapeStroke.LineCapType getCapType() {
        return capType;
    }

    public ShapeStroke.LineJoinType getJoinType() {
        return joinType;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    /** Dash and gap lengths, or null for a solid line. */
    public float[] getLineDashPattern() {
        return lineDashPattern;
    }

    public float getDashOffset() {
        return dashOffset;
    }

    public boolean isHidden() {
        return hidden;
    }
}
