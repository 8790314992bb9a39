/*
 * Checks Glide-side helpers and a motion helper. BitmapLoader is checked for how it splits free
 * memory among weighted requests and for pre-filling a bitmap pool. Other tests cover
 * ByteBufferFileLoader's success and failure callbacks, CrossFadeTransition when nothing is shown,
 * DiskCacheFiles naming together with DataFileEncoder writing, and ViewAnimUtils' straight-line
 * motion animator. The TemporaryFolder rule gives each test fresh files and removes them
 * afterwards.
 */
package com.ixvetia.idfpodrelx.unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapFillQueue;
import unnamed.BitmapLoader;
import unnamed.BitmapRequest;
import unnamed.ByteBufferFileLoader;
import unnamed.CrossFadeTransition;
import unnamed.DataFileEncoder;
import unnamed.DiskCacheFiles;
import unnamed.EncodeOptions;
import unnamed.PointPathEvaluator;
import unnamed.PropertyAccessor;
import unnamed.RequestListener;
import unnamed.ViewAnimUtils;

/** Glide and transition pieces of unnamed/. */
@RunWith(RobolectricTestRunner.class)
public class ImageAndMotionPiecesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void bitmapLoaderSharesFreeSpaceByWeightAndFillsThePool() {
        LruResourceCache cache = new LruResourceCache(4_000_000);
        LruBitmapPool pool = new LruBitmapPool(4_000_000);
        BitmapLoader loader = new BitmapLoader(cache, pool, DecodeFormat.PREFER_ARGB_8888);
        BitmapRequest argb = new BitmapRequest.Builder(100, 100).setConfig(Bitmap.Config.ARGB_8888).build();
        BitmapRequest rgb = new BitmapRequest.Builder(100, 100).setConfig(Bitmap.Config.RGB_565).setWeight(3).build();
        // Cache plus pool is 8,000,000 bytes, split by weight 1:3 into 2,000,000 and 6,000,000; at
        // 40,000 bytes per ARGB_8888 bitmap that is 50, and at 20,000 per RGB_565 it is 300.
        BitmapFillQueue queue = loader.computeSizes(argb, rgb);
        assertEquals(Integer.valueOf(50), queue.counts.get(argb));
        assertEquals(Integer.valueOf(300), queue.counts.get(rgb));

        LruBitmapPool small = new LruBitmapPool(200_000);
        // With no cache and a 200,000-byte pool, a 100x100 bitmap at 4 bytes per pixel is 40,000
        // bytes, so five fill the pool exactly.
        BitmapLoader filler = new BitmapLoader(new LruResourceCache(0), small, DecodeFormat.PREFER_ARGB_8888);
        filler.load(new BitmapRequest.Builder(100, 100));
        // The fill runs as posted work, and idling drains it until the loader's queue is empty.
        ShadowLooper.idleMainLooper();
        assertTrue(filler.cachedBitmap.queue.isEmpty());
        assertEquals(200_000, small.getCurrentSize());
    }

    @Test
    public void byteBufferFileLoaderReadsTheFileOrReportsTheFailure() throws Exception {
        File file = tmp.newFile("data.bin");
        Files.write(file.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        ByteBufferFileLoader loader = new ByteBufferFileLoader();
        assertTrue(loader.handles(file));
        List<Object> results = new ArrayList<>();
        DataFetcher.DataCallback<ByteBuffer> callback = new DataFetcher.DataCallback<ByteBuffer>() {
            @Override public void onDataReady(ByteBuffer data) {
                byte[] bytes = new byte[data.remaining()];
                data.get(bytes);
                results.add(new String(bytes, StandardCharsets.UTF_8));
            }
            @Override public void onLoadFailed(Exception e) { results.add(e); }
        };
        // Results are checked right after these calls without idling, so both fetches report back
        // synchronously, the first with the file's bytes and the second through onLoadFailed.
        loader.buildLoadData(file, 1, 1, new Options()).fetcher.loadData(Priority.NORMAL, callback);
        loader.buildLoadData(new File(tmp.getRoot(), "none"), 1, 1, new Options()).fetcher.loadData(Priority.NORMAL, callback);
        assertEquals("hello", results.get(0));
        assertTrue(results.get(1) instanceof java.io.IOException);
    }

    @Test
    public void crossFadeTransitionFadesFromTransparentWhenNothingIsShown() {
        // The target holds one drawable, starting null, so nothing is shown when the transition
        // runs.
        Drawable[] shown = new Drawable[1];
        RequestListener.Target target = new RequestListener.Target() {
            @Override public void setDrawable(Drawable drawable) { shown[0] = drawable; }
            @Override public Drawable getDrawable() { return shown[0]; }
            @Override public View getView() { return null; }
        };
        ColorDrawable red = new ColorDrawable(Color.RED);
        // true means the transition set the drawable itself, as a TransitionDrawable with a
        // transparent colour-0 layer first and the new drawable second.
        assertTrue(new CrossFadeTransition(300, true).onResourceReady(red, target));
        TransitionDrawable transition = (TransitionDrawable) shown[0];
        assertEquals(0, ((ColorDrawable) transition.getDrawable(0)).getColor());
        assertSame(red, transition.getDrawable(1));
    }

    @Test
    public void diskCacheFilesAndDataFileEncoderWriteUnderTheCacheFolder() throws Exception {
        File dir = tmp.newFolder("cache");
        // The key mapper decides each file's name, so key k1 becomes f_k1 inside the cache folder.
        DiskCacheFiles files = new DiskCacheFiles(dir, key -> "f_" + key, null, null, null);
        File entry = files.getFile("k1");
        assertEquals(new File(dir, "f_k1"), entry);
        // The encoder holds a write function, the data and options; encode(file) runs that
        // function on the file and returns its result.
        DataFileEncoder<String> encoder = new DataFileEncoder<>((data, file, options) -> {
            try {
                Files.write(file.toPath(), data.getBytes(StandardCharsets.UTF_8));
                return true;
            } catch (java.io.IOException e) {
                return false;
            }
        }, "cached", new EncodeOptions());
        assertTrue(encoder.encode(entry));
        assertEquals("cached", new String(Files.readAllBytes(entry.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void motionAnimatorMovesAPointStraightBetweenTheEnds() {
        PointF[] at = {null};
        PropertyAccessor<View> position = new PropertyAccessor<View>("position") {
            @Override public PointF get(View view) { return at[0]; }
            // set stores a copy of each point, so later changes to the animator's point do not
            // alter what the test reads.
            @Override public void set(View view, PointF point) { at[0] = new PointF(point.x, point.y); }
        };
        View view = new View(org.robolectric.RuntimeEnvironment.getApplication());
        // Moves from (0, 0) to (10, 20) with no path given, so halfway the point is (5, 10).
        ValueAnimator animator = (ValueAnimator) ViewAnimUtils.createMotionAnimator(view, position, null, 0, 0, 10, 20);
        assertTrue(animator instanceof PointPathEvaluator);
        animator.setCurrentFraction(0.5f);
        assertEquals(5f, at[0].x, 0.001f);
        assertEquals(10f, at[0].y, 0.001f);
        // Equal start and end points give no animator at all.
        assertNull(ViewAnimUtils.createMotionAnimator(view, position, null, 3, 3, 3, 3));
    }
}
