/*
 * Handles a ready image by cross-fading from whatever the target currently shows to the new
 * drawable. A TransitionDrawable layers the old and new drawables, takes the configured duration
 * and cross-fade flag, and replaces the target's drawable before the listener returns true.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class CrossFadeTransition implements RequestListener<Drawable> {
   public final int duration;
   public final boolean crossFade;

   public CrossFadeTransition(int duration, boolean crossFade) {
      this.duration = duration;
      this.crossFade = crossFade;
   }

   @Override
   public boolean onResourceReady(Drawable drawable, RequestListener.Target target) {
      Drawable current = target.getDrawable();
      Drawable previous = current;
      // With nothing shown yet, a transparent ColorDrawable(0) becomes the first layer, so the new
      // image fades in from clear.
      if (current == null) {
         previous = new ColorDrawable(0);
      }

      TransitionDrawable transition = new TransitionDrawable(new Drawable[]{previous, drawable});
      transition.setCrossFadeEnabled(this.crossFade);
      transition.startTransition(this.duration);
      target.setDrawable(transition);
      return true;
   }
}
