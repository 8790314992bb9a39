/*
 * Builds one animator that slides a view up from its measured height to its resting position.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;

public final class SlideInAnimator implements AnimatorFactory {
   @Override
   @NonNull
   public Animator[] createAnimators(@NonNull View view) {
      // Uses the measured height, so a view not yet measured starts at 0 and does not move.
      ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{(float)view.getMeasuredHeight(), 0.0F});
      animator.setDuration(400L);
      // A factor above 1 makes the slowdown toward the end stronger than the default.
      animator.setInterpolator(new DecelerateInterpolator(1.3F));
      return new Animator[]{animator};
   }
}
