package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;

/** An animator that moves a point property of a target; subclasses say where the point is at each moment. */
public abstract class AnimatedTarget extends ValueAnimator {
    public final Object target;
    public final PropertyAccessor property;
    public final PointF point = new PointF();

    @SuppressWarnings("unchecked")
    public AnimatedTarget(Object target, PropertyAccessor property) {
        this.target = target;
        this.property = property;
        setFloatValues(0f, 1f);
        addUpdateListener(animation -> {
            interpolate(point, animation.getAnimatedFraction());
            property.set(target, point);
        });
    }

    public abstract void interpolate(PointF point, float progress);
}
