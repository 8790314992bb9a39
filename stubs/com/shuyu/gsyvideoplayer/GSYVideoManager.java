/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (not served): keeps the player options and the playing
 * player, and stops it on releaseAllVideos().
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import unnamed.MenuItem2;

public final class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private final List<MenuItem2> options = new ArrayList<>();
    private StandardGSYVideoPlayer currentPlayer;

    private GSYVideoManager() {
    }

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setOptionModelList(List<MenuItem2> optionModelList) {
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
