package unnamed;

import android.widget.ImageView;

/** The controls of the video player: its fullscreen and back buttons, and whether touch gestures work. */
public interface PlayerUiControl {
    ImageView getFullscreenButton();

    ImageView getBackButton();

    void setIsTouchWiget(boolean isTouchWiget);
}
