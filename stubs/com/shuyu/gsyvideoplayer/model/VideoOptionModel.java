/*
 * Stand-in for GSYVideoPlayer's VideoOptionModel (not served): one player option, its category, name and value
 * (a number or a text).
 */
package com.shuyu.gsyvideoplayer.model;

public final class VideoOptionModel {
    public final int category;
    public final String name;
    public final Object value;

    public VideoOptionModel(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }

    public VideoOptionModel(int category, String name, String value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }
}
