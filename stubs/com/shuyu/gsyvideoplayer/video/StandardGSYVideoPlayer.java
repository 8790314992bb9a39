/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served; its IJK player is native): a plain player
 * that hands on to android.widget.VideoView, with a title, a back button and a fullscreen button.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import unnamed.PlayerUiControl;
import unnamed.VideoController;

public class StandardGSYVideoPlayer extends FrameLayout implements VideoController, PlayerUiControl {
    private final VideoView videoView;
    private final TextView titleView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private boolean started;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int button = Math.round(40 * getResources().getDisplayMetrics().density);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        backButton = new ImageView(context);
        backButton.setImageDrawable(new ColorDrawable(0x99FFFFFF));
        addView(backButton, new LayoutParams(button, button, Gravity.TOP | Gravity.START));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(button + button / 4, button / 4, 0, 0);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageDrawable(new ColorDrawable(0xCCFFFFFF));
        addView(fullscreenButton, new LayoutParams(button, button, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * cacheWithPlay is ignored here, so nothing is cached, while the library uses the flag to
     * cache the video as it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        videoView.setVideoPath(url);
        titleView.setText(title);
        return true;
    }

    public void startPlayLogic() {
        GSYVideoManager.instance().setCurrentPlayer(this);
        videoView.start();
        started = true;
    }

    /** Fills the window with the player (its content view), hiding the status bar when asked. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Context base = context;
        while (!(base instanceof Activity) && base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        Activity activity = (Activity) base;
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (actionBar && activity.getActionBar() != null) {
            activity.getActionBar().hide();
        }
        // The stub moves this player itself into the content view and returns it, while the
        // library creates a new player instance for fullscreen.
        ViewGroup content = activity.findViewById(android.R.id.content);
        ((ViewGroup) getParent()).removeView(this);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    @Override
    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    @Override
    public ImageView getBackButton() {
        return backButton;
    }

    @Override
    public void setIsTouchWiget(boolean isTouchWiget) {
        // The stub only enables or disables the VideoView here, while in the library the flag
        // turns on the touch gestures that change volume, brightness and position.
        videoView.setEnabled(isTouchWiget);
    }

    /**
     * The callback is dropped in this stub, so player events are never reported, while the library
     * calls the registered callback on them.
     */
    @Override
    public void setVideoAllCallBack(Object callBack) {
    }

    @Override
    public void onVideoPause() {
        videoView.pause();
    }

    @Override
    public void onVideoResume() {
        if (started) {
            videoView.start();
        }
    }

    public void release() {
        videoView.stopPlayback();
        started = false;
    }
}
