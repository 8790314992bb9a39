package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.graphics.Path;
import android.util.Property;
import android.view.View;

/**
 * Animator helpers that delegate to an API-level specific implementation.
 */
public class ViewAnimUtils {
    public static final AnimatorImplBase impl;

    @TargetApi(21)
    public static class Api21AnimatorImpl extends Api19AnimatorImpl {
        @Override
        public <T> Animator createPathAnimator(T target, PropertyAccessor<T> accessor, Path path) {
            return ObjectAnimator.ofObject(target, accessor, null, path);
        }
    }

    public static class AnimatorImplBase {
        public boolean hasOverlappingRendering(View view) {
            return true;
        }

        public boolean isStarted(Animator animator) {
            return false;
        }

        public void resume(Animator animator) {
        }

        public void pauseOrCancel(Animator animator) {
        }

        public void addPauseListener(Animator animator, Animator.AnimatorPauseListener listener) {
        }

        public <T> Animator createPathAnimator(T target, PropertyAccessor<T> accessor, Path path) {
            return null;
        }

        public <T> Animator createAnimator(T target, PropertyAccessor<T> accessor, float startX, float startY, float endX, float endY) {
            return null;
        }

        public ObjectAnimator createFloatAnimator(View target, Property<View, Float> property, float startScaleX, float endScaleX) {
            return null;
        }

        public ObjectAnimator createIntAnimator(View target, Property<View, Integer> property, float startScaleX, float endScaleX) {
            return null;
        }
    }

    @TargetApi(14)
    public static class Api14AnimatorImpl extends AnimatorImplBase {
        @Override
        public void pauseOrCancel(Animator animator) {
            animator.cancel();
        }

        @Override
        public boolean isStarted(Animator animator) {
            return animator.isStarted();
        }

        @Override
        public ObjectAnimator createFloatAnimator(View target, Property<View, Float> property, float startScaleX, float endScaleX) {
            float startVal = property.get(target).floatValue() * startScaleX;
            float endVal = property.get(target).floatValue() * endScaleX;
            if (startVal == endVal) {
                return null;
            }
            property.set(target, Float.valueOf(startVal));
            return ObjectAnimator.ofFloat(target, property, endVal);
        }

        @Override
        public ObjectAnimator createIntAnimator(View target, Property<View, Integer> property, float startScaleX, float endScaleX) {
            int startVal = (int) (((float) property.get(target).intValue()) * startScaleX);
            int endVal = (int) (((float) property.get(target).intValue()) * endScaleX);
            if (startVal == endVal) {
                return null;
            }
            property.set(target, Integer.valueOf(startVal));
            return ObjectAnimator.ofInt(target, property, endVal);
        }

        @Override
        public <T> Animator createAnimator(T target, PropertyAccessor<T> accessor, float startX, float startY, float endX, float endY) {
            return PointPathEvaluator.create(target, accessor, startX, startY, endX, endY);
        }

        @Override
        public <T> Animator createPathAnimator(T target, PropertyAccessor<T> accessor, Path path) {
            return PathAnimatorCompat.create(target, accessor, path);
        }
    }

    @TargetApi(16)
    public static class Api16AnimatorImpl extends Api14AnimatorImpl {
        @Override
        public boolean hasOverlappingRendering(View view) {
            return view.hasOverlappingRendering();
        }
    }

    @TargetApi(19)
    public static class Api19AnimatorImpl extends Api16AnimatorImpl {
        @Override
        public void pauseOrCancel(Animator animator) {
            animator.pause();
        }

        @Override
        public void resume(Animator animator) {
            animator.resume();
        }

        @Override
        public void addPauseListener(Animator animator, Animator.AnimatorPauseListener listener) {
            animator.addPauseListener(listener);
        }
    }

    static {
        impl = new Api21AnimatorImpl();
    }

    public static boolean hasOverlappingRendering(View view) {
        return impl.hasOverlappingRendering(view);
    }

    public static boolean isStarted(Animator animator) {
        return impl.isStarted(animator);
    }

    public static void resume(Animator animator) {
        impl.resume(animator);
    }

    public static void pauseOrCancel(Animator animator) {
        impl.pauseOrCancel(animator);
    }

    public static void addPauseListener(Animator animator, Animator.AnimatorPauseListener listener) {
        impl.addPauseListener(animator, listener);
    }

    public static <T> Animator createMotionAnimator(T target, PropertyAccessor<T> accessor, MotionPathFactory interpolator, float startX, float startY, float endX, float endY) {
        if (startX == endX && startY == endY) {
            return null;
        }
        if (interpolator == null || interpolator.equals(MotionPathFactory.DEFAULT)) {
            return createAnimator(target, accessor, startX, startY, endX, endY);
        }
        return createPathAnimator(target, accessor, interpolator.createPath(startX, startY, endX, endY));
    }

    public static <T> Animator createAnimator(T target, PropertyAccessor<T> accessor, float startX, float startY, float endX, float endY) {
        return impl.createAnimator(target, accessor, startX, startY, endX, endY);
    }

    public static ObjectAnimator createFloatAnimator(View target, Property<View, Float> property, float startScaleX, float endScaleX) {
        return impl.createFloatAnimator(target, property, startScaleX, endScaleX);
    }

    public static ObjectAnimator createIntAnimator(View target, Property<View, Integer> property, float startScaleX, float endScaleX) {
        return impl.createIntAnimator(target, property, startScaleX, endScaleX);
    }

    public static <T> Animator createPathAnimator(T target, PropertyAccessor<T> accessor, Path path) {
        if (path != null) {
            return impl.createPathAnimator(target, accessor, path);
        }
        return null;
    }
}
