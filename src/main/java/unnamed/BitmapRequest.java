/*
 * An immutable request for bitmaps to prepare ahead. Since its constructor is package-private,
 * outside code gets one through the Builder, which starts with a weight of 1 and a null config
 * until one is set.
 */
package unnamed;

import android.graphics.Bitmap;

/** A size and config of bitmap to make ahead, with its share (weight) of the free space. */
public final class BitmapRequest {
    private final int width;
    private final int height;
    private final Bitmap.Config config;
    private final int weight;

    /**
     * The value is stored as given, with no check of size or weight.
     */
    BitmapRequest(int width, int height, Bitmap.Config config, int weight) {
        this.width = width;
        this.height = height;
        this.config = config;
        this.weight = weight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Bitmap.Config getConfig() {
        return config;
    }

    public int getWeight() {
        return weight;
    }

    public static final class Builder {
        private final int width;
        private final int height;
        private Bitmap.Config config;
        /**
         * Every request counts once unless a weight is set.
         */
        private int weight = 1;

        public Builder(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * This lets a caller see whether a config is still unset, in which case it is null.
         */
        public Bitmap.Config getConfig() {
            return config;
        }

        public Builder setConfig(Bitmap.Config config) {
            this.config = config;
            return this;
        }

        public Builder setWeight(int weight) {
            this.weight = weight;
            return this;
        }

        /**
         * The builder can be reused, and each call makes a new request from its current values.
         */
        public BitmapRequest build() {
            return new BitmapRequest(width, height, config, weight);
        }
    }
}
