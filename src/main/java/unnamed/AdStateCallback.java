package unnamed;

/** Told when an ad the app asked for is shown and when it is gone (closed, or failed to load). */
public interface AdStateCallback {
    void onShow();

    void onClose();
}
