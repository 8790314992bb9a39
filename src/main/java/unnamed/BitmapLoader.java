/*
 * Divides a byte budget, made of the memory cache's free space plus the bitmap pool's maximum
 * size, among bitmap requests in proportion to their weights. Each share is then turned into a
 * count of bitmaps of that request's size. load() fills in a missing config on each builder,
 * computes the counts, and posts a fill task on the UI thread, cancelling any task posted by an
 * earlier call.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.Util;

import java.util.HashMap;
import java.util.Map;

/** Shares the free memory cache and pool space among bitmap requests and posts a task to fill them. */
public final class BitmapLoader {

  public final MemoryCache memoryCache;
  public final BitmapPool sizeCalculator;
  public final DecodeFormat preferredConfig;
  public BitmapFillTask cachedBitmap;

  public BitmapLoader(MemoryCache memoryCache, BitmapPool sizeCalculator,
               DecodeFormat preferredConfig) {
    this.memoryCache = memoryCache;
    this.sizeCalculator = sizeCalculator;
    this.preferredConfig = preferredConfig;
  }

  /**
   * Bytes for one bitmap of the request's size and config; for example, 100 by 100 in ARGB_8888 at
   * 4 bytes per pixel is 40,000.
   */
  public static int getSampleSize(BitmapRequest request) {
    return Util.getBitmapByteSize(request.getWidth(), request.getHeight(), request.getConfig());
  }

  @VisibleForTesting
  public BitmapFillQueue computeSizes(BitmapRequest... requests) {
    long currentSize = memoryCache.getMaxSize() - memoryCache.getCurrentSize();
    long maxSize = currentSize + sizeCalculator.getMaxSize();
    int totalWeight = 0;
    for (BitmapRequest request : requests) {
      totalWeight += request.getWeight();
    }
    // Bytes per unit of weight: a budget of 8,000,000 bytes with weights 1 and 3 gives shares of
    // 2,000,000 and 6,000,000.
    float scale = (float) maxSize / totalWeight;
    Map<BitmapRequest, Integer> sizes = new HashMap<>();
    for (BitmapRequest request : requests) {
      int idealSize = Math.round(request.getWeight() * scale);
      int sampleSize = getSampleSize(request);
      // Integer division gives whole bitmaps per share, for example 2,000,000 / 40,000 = 50.
      sizes.put(request, idealSize / sampleSize);
    }
    return new BitmapFillQueue(sizes);
  }

  public void load(BitmapRequest.Builder... builders) {
    if (cachedBitmap != null) {
      cachedBitmap.cancel();
    }

    BitmapRequest[] requests = new BitmapRequest[builders.length];
    for (int i = 0; i < builders.length; i++) {
      BitmapRequest.Builder builder = builders[i];
      if (builder.getConfig() == null) {
        Bitmap.Config config =
            preferredConfig == DecodeFormat.PREFER_ARGB_8888
                ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        builder.setConfig(config);
      }
      requests[i] = builder.build();
    }

    BitmapFillQueue sizes = computeSizes(requests);
    cachedBitmap = new BitmapFillTask(sizeCalculator, memoryCache, sizes);
    Util.postOnUiThread(cachedBitmap);
  }
}
