/*
 * Callback that receives a loaded resource together with a target exposing a view and a drawable
 * it can read or replace; the listener answers with a boolean.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

public interface RequestListener<R> {
    boolean onResourceReady(R resource, Target target);

    interface Target {
        void setDrawable(Drawable drawable);

        /**
         * May return null when the target holds no drawable.
         */
        @Nullable
        Drawable getDrawable();

        View getView();
    }
}
