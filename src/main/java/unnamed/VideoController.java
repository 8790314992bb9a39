package unnamed;

/** The playback side of the video player: its callbacks, pause and resume. */
public interface VideoController {
    void setVideoAllCallBack(Object callBack);

    void onVideoPause();

    void onVideoResume();
}
