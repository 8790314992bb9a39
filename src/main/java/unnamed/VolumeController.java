package unnamed;

import android.content.Context;

/**
 * Which ad the loader preloads next: index 0 an interstitial, 1 a reward video. Each shown ad moves it on to
 * the other kind; the placement id of a kind is the one the app's table gives for its index.
 */
public final class VolumeController {
    public static final VolumeController INSTANCE = new VolumeController();
    private int volume;

    private VolumeController() {
    }

    public synchronized int getVolume() {
        return volume;
    }

    public String getVolumeName(Context context, int index) {
        return AdActivityHelper.INSTANCE.lookupTileValue(context, String.valueOf(index));
    }

    public synchronized void resetVolume() {
        volume = (volume + 1) % 2;
    }
}
