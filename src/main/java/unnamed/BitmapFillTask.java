/*
 * Fills the bitmap pool on whatever thread runs it, creating one bitmap per queue removal until
 * the queue is empty or cancel is called.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.MemoryCache;

/** Makes the queued bitmaps and puts them into the pool, until done or cancelled. */
public final class BitmapFillTask implements Runnable {
    public final BitmapPool bitmapPool;
    public final MemoryCache memoryCache;
    public final BitmapFillQueue queue;
    /**
     * The flag is volatile so a cancel from another thread is seen at the next check of the loop.
     */
    private volatile boolean cancelled;

    public BitmapFillTask(BitmapPool bitmapPool, MemoryCache memoryCache, BitmapFillQueue queue) {
        this.bitmapPool = bitmapPool;
        this.memoryCache = memoryCache;
        this.queue = queue;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        // Cancellation is checked before each bitmap, so a bitmap already being created still goes
        // into the pool.
        while (!cancelled && !queue.isEmpty()) {
            BitmapRequest request = queue.remove();
            // Each bitmap has the request's exact size and config.
            bitmapPool.put(Bitmap.createBitmap(request.getWidth(), request.getHeight(), request.getConfig()));
        }
    }
}
