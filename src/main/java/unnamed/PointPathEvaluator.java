/*
 * Interpolates a point along a straight line from a start position to an end position, writing
 * each step into a PointF that the caller supplies.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.PointF;

@TargetApi(14)
public class PointPathEvaluator extends AnimatedTarget {

    public float startX, startY, endX, endY;

    public PointPathEvaluator(Object target, PropertyAccessor property) {
        super(target, property);
    }

    public static float lerp(float fraction, float start, float end) {
        // Linear interpolation: a fraction of 0.25 from 10 to 30 gives 10 + 0.25 * 20 = 15;
        // fractions outside 0 to 1 extrapolate.
        return start + (fraction * (end - start));
    }

    public static <T> PointPathEvaluator create(T target, PropertyAccessor<T> property, float startX, float startY, float endX, float endY) {
        // Returns null instead of throwing when target or property is null, so callers must check
        // the result.
        PointPathEvaluator evaluator = null;
        if (target != null && property != null) {
            evaluator = new PointPathEvaluator(target, property);
            evaluator.startX = startX;
            evaluator.startY = startY;
            evaluator.endX = endX;
            evaluator.endY = endY;
        }
        return evaluator;
    }

    @Override
    public void interpolate(PointF point, float progress) {
        // Each axis is interpolated on its own into the caller's PointF, so no new object is
        // allocated.
        point.x = lerp(progress, startX, endX);
        point.y = lerp(progress, startY, endY);
    }
}
