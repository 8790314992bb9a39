/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (not served): keeps the player options and the playing
 * player, and stops it on releaseAllVideos().
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public final class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private final List<VideoOptionModel> options = new ArrayList<>();
    private StandardGSYVideoPlayer currentPlayer;

    private GSYVideoManager() {
    }

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /**
     * The options are only stored in this stub and nothing reads them, while the library passes
     * them to its IJK player.
     */
    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        options.clear();
        options.addAll(optionModelList);
    }

    public void setCurrentPlayer(StandardGSYVideoPlayer player) {
        currentPlayer = player;
    }

    public static void releaseAllVideos() {
        if (INSTANCE.currentPlayer != null) {
            INSTANCE.currentPlayer.release();
            INSTANCE.currentPlayer = null;
        }
    }
}
