/*
 * Animates a target's point property along a Path: the path is measured once when the animator is
 * built, and each interpolate call maps progress to the point that lies that fraction of the
 * path's length from its start. The AnimatedTarget base holds the target and property.
 */
package unnamed;

import android.animation.Animator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

/** Moves a point property along a path, measured by length. */
public final class PathAnimatorCompat extends AnimatedTarget {
    private final PathMeasure measure;
    private final float length;
    private final float[] position = new float[2];

    private PathAnimatorCompat(Object target, PropertyAccessor<?> property, Path path) {
        super(target, property);
        // false: an open path is not closed, so its length leaves out the segment back to the
        // start.
        measure = new PathMeasure(path, false);
        length = measure.getLength();
    }

    public static <T> Animator create(T target, PropertyAccessor<T> property, Path path) {
        // A null target or property gives no animator at all, so callers must handle null.
        return target != null && property != null ? new PathAnimatorCompat(target, property, path) : null;
    }

    @Override
    public void interpolate(PointF point, float progress) {
        // With a length of 200 and progress 0.25 this gives the point 50 along the path; getPosTan
        // pins distances below 0 or above the length to the ends.
        measure.getPosTan(length * progress, position, null);
        point.set(position[0], position[1]);
    }
}
