/*
 * Checks media classes of the unnamed package under Robolectric, each test building one object,
 * driving it with fixed input and asserting the state it leaves behind. The child helper supplies
 * two-period timelines for the ConcatenatedTimeline test, whose overrides give the index maps the
 * timeline reads. CapturingOutput records what Id3Reader writes to a track. SampleQueue instances
 * act as track outputs for the chunk and extractor tests, exposing the format, bytes and sample
 * records they received. VideoLog keeps its enabled flag across calls, so its test turns it off
 * again at the end.
 */
package com.ixvetia.idfpodrelx.unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.BitReader;
import unnamed.BooleanLatch;
import unnamed.ConcatenatedTimeline;
import unnamed.DataRange;
import unnamed.DataSourceHost;
import unnamed.DiscardingTrackOutput;
import unnamed.EntryCache;
import unnamed.LoadException;
import unnamed.LoadTask;
import unnamed.ExtractorHost;
import unnamed.Id3Reader;
import unnamed.SampleQueue;
import unnamed.SingleSampleChunk;
import unnamed.TextStyle;
import unnamed.TextStyle3;
import unnamed.Timeline;
import unnamed.TrackOutputCollection;
import unnamed.TrackOutputSet;
import unnamed.VideoLog;

/** ExoPlayer pieces of unnamed/. */
@RunWith(RobolectricTestRunner.class)
public class MediaPiecesTest {

    /** A child timeline of count items, all in one window. */
    private static Timeline child(int count) {
        // Each period reports window 0, and the single window spans every period, so a child of
        // count periods is one window with uids "p0" to "p(count-1)".
        return new Timeline() {
            @Override
            public int getPeriodCount() {
                return count;
            }

            @Override
            public Period getPeriod(int index, Period period, boolean setIds) {
                period.windowIndex = 0;
                period.uid = "p" + index;
                return period;
            }

            @Override
            public Window getWindow(int index, Window window, boolean setIds, long defaultPositionMs) {
                window.firstPeriodIndex = 0;
                window.lastPeriodIndex = count - 1;
                return window;
            }

            @Override
            public int getIndexOfPeriod(Object uid) {
                // Parses the digits after the first character, so "p1" gives 1; a non-String uid
                // gives -1, and a String without digits after its first character throws
                // NumberFormatException.
                return uid instanceof String ? Integer.parseInt(((String) uid).substring(1)) : -1;
            }
        };
    }

    @Test
    public void concatenatedTimelineMovesAcrossChildrenInOrder() {
        Timeline[] children = {child(2), child(2)};
        // Two children of two periods and one window each, so child i starts at period 2*i and
        // window i, and global period p belongs to child p/2.
        ConcatenatedTimeline timeline = new ConcatenatedTimeline(false, new ShuffleOrder.UnshuffledShuffleOrder(2)) {
            @Override public Object getUidOfChild(int i) { return "c" + i; }
            @Override public int getIndexOfChildUid(Object uid) { return Integer.parseInt(((String) uid).substring(1)); }
            @Override public Timeline getTimelineAt(int i) { return children[i]; }
            @Override public int getWindowOffset(int i) { return i; }
            @Override public int getPeriodOffset(int i) { return 2 * i; }
            @Override public int getChildIndexForPeriod(int index) { return index / 2; }
            @Override public int getChildIndexForWindow(int index) { return index; }
            @Override public int getPeriodCount() { return 4; }
        };
        // Period 1 is the last in child 0, so the next period is the first of child 1 at offset 2.
        assertEquals(2, timeline.getNextPeriodIndex(1, 0, false));
        // Repeat mode 0 is ExoPlayer's REPEAT_MODE_OFF, so stepping past the final period 3 gives
        // -1.
        assertEquals(-1, timeline.getNextPeriodIndex(3, 0, false));
        // Repeat mode 2 is REPEAT_MODE_ALL, so stepping past period 3 wraps around to period 0.
        assertEquals(0, timeline.getNextPeriodIndex(3, 2, false));
        assertEquals(1, timeline.getPreviousPeriodIndex(2, 0, false));
        // Under REPEAT_MODE_ALL the period before 0 wraps to the last period, 3.
        assertEquals(3, timeline.getPreviousPeriodIndex(0, 2, false));
        assertEquals(3, timeline.getLastPeriodIndex(false));

        // Period 3 lies in child 3/2 = 1 at local index 3 - 2 = 1, so its window is the child's
        // window 0 plus offset 1, and its uid pairs child uid "c1" with the child's "p1".
        Timeline.Period period = timeline.getPeriod(3, new Timeline.Period(), true);
        assertEquals(1, period.windowIndex);
        assertEquals(Pair.create("c1", "p1"), period.uid);
        // The pair resolves back through getIndexOfChildUid("c1") = 1 and the child's index of
        // "p1" = 1, giving 2 + 1 = 3.
        assertEquals(3, timeline.getIndexOfPeriod(period.uid));
        Timeline.Window window = timeline.getWindow(1, new Timeline.Window(), false, 0);
        // The child's window covers local periods 0 and 1, which shift by period offset 2 to 2 and
        // 3.
        assertEquals(2, window.firstPeriodIndex);
        assertEquals(3, window.lastPeriodIndex);
    }

    @Test
    public void booleanLatchSignalWakesEveryWaiter() throws InterruptedException {
        BooleanLatch latch = new BooleanLatch();
        CountDownLatch woken = new CountDownLatch(2);
        for (int i = 0; i < 2; i++) {
            new Thread(() -> {
                try {
                    latch.await();
                    woken.countDown();
                } catch (InterruptedException ignored) {
                }
            }).start();
        }
        // Lets both threads reach await before the signal, so the test normally exercises waking
        // blocked waiters rather than passing through an already open latch.
        Thread.sleep(200);
        latch.signal();
        // The count reaches zero only if both threads have returned from await.
        assertTrue(woken.await(2, TimeUnit.SECONDS));
        latch.setOpen(false);
        assertFalse(latch.open);
    }

    /** Collects what a reader writes to one track. */
    private static final class CapturingOutput implements TrackOutput {
        Format format;
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        /**
         * -1 means no sampleMetadata call has been made yet.
         */
        long sampleTimeUs = -1;
        int sampleFlags;
        int sampleSize;

        @Override public void format(Format format) { this.format = format; }
        @Override public int sampleData(DataReader input, int length, boolean allowEnd, int part) { return 0; }
        @Override public void sampleData(ParsableByteArray bytes, int length, int part) {
            // Copies length bytes from the current position and then skips them, which consumes
            // the input the way a real output would.
            data.write(bytes.getData(), bytes.getPosition(), length);
            bytes.skipBytes(length);
        }
        @Override public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            sampleTimeUs = timeUs;
            sampleFlags = flags;
            sampleSize = size;
        }
    }

    @Test
    public void id3ReaderWritesOneWholeTagAsAKeyFrameSample() {
        CapturingOutput output = new CapturingOutput();
        Id3Reader reader = new Id3Reader();
        reader.createTracks(new ExtractorOutput() {
            // Every track id and type maps to the same recorder.
            @Override public TrackOutput track(int id, int type) { return output; }
            @Override public void endTracks() { }
            @Override public void seekMap(com.google.android.exoplayer2.extractor.SeekMap seekMap) { }
        }, new TsPayloadReader.TrackIdGenerator(1, 2));
        // The format is published as soon as the tracks are created, before any packet arrives.
        assertEquals("application/id3", output.format.sampleMimeType);

        // A ten-byte ID3v2 header ("ID3", version 4, revision 0, flags 0, then the syncsafe size
        // 0,0,0,3) followed by three payload bytes gives 13 bytes in all.
        byte[] tag = {'I', 'D', '3', 4, 0, 0, 0, 0, 0, 3, 'a', 'b', 'c'};
        reader.packetStarted(5000, TsPayloadReader.FLAG_DATA_ALIGNMENT_INDICATOR);
        reader.consume(new ParsableByteArray(tag));
        reader.packetFinished();
        assertArrayEquals(tag, output.data.toByteArray());
        assertEquals(5000, output.sampleTimeUs);
        // Flag 1 is ExoPlayer's C.BUFFER_FLAG_KEY_FRAME.
        assertEquals(1, output.sampleFlags);
        assertEquals(13, output.sampleSize);

        // a packet that is not an ID3 tag is dropped
        reader.packetStarted(6000, TsPayloadReader.FLAG_DATA_ALIGNMENT_INDICATOR);
        reader.consume(new ParsableByteArray(new byte[]{'X', 'Y', 'Z', 4, 0, 0, 0, 0, 0, 1, 'q'}));
        reader.packetFinished();
        // The recorded time stays 5000, so no sample metadata was written for the XYZ packet.
        assertEquals(5000, output.sampleTimeUs);
    }

    @Test
    public void singleSampleChunkLoadsTheWholeSourceAsOneSample() throws Exception {
        byte[] bytes = "0123456789".getBytes();
        DataSourceHost source = new DataSourceHost() {
            ByteArrayInputStream in;

            // The stream starts at range.position and the returned length is what remains, here 10
            // - 0 = 10 bytes.
            @Override public long open(DataRange range) {
                in = new ByteArrayInputStream(bytes, (int) range.position, bytes.length);
                return bytes.length - range.position;
            }
            @Override public int read(byte[] buffer, int offset, int length) { return in.read(buffer, offset, length); }
            @Override public void close() { }
        };
        SampleQueue video = new SampleQueue();
        SampleQueue text = new SampleQueue();
        Format sampleFormat = new Format.Builder().setSampleMimeType("text/vtt").build();
        SingleSampleChunk chunk = new SingleSampleChunk(source, new DataRange(0, -1), sampleFormat, 0, null,
                1_000, 2_000, 7, 3, sampleFormat);
        TrackOutputSet outputs = new TrackOutputSet(new int[]{2, 3}, new SampleQueue[]{video, text});
        chunk.init(outputs);
        chunk.load();

        assertTrue(chunk.isLoadCompleted());
        assertEquals(10, chunk.getLoadPosition());
        // All ten bytes land in the queue paired with 3 in the TrackOutputSet, the type passed to
        // the chunk.
        assertEquals("0123456789", text.bytes.toString());
        assertSame(sampleFormat, text.format);
        // The record holds the start time 1000, the key-frame flag 1 and the sample size 10.
        assertArrayEquals(new long[]{1_000, 1, 10}, text.samples.get(0));
        assertArrayEquals(new int[]{0, 1}, outputs.getIndices());
        // Type 1 is not among the set's types {2, 3}, so the set gives a DiscardingTrackOutput.
        assertTrue(outputs.createTrackOutput(0, 1) instanceof DiscardingTrackOutput);
    }

    @Test
    public void trackOutputCollectionRoutesTracksToTheProviderAndSeeksOnRestart() {
        // Slot 0 counts seek calls and slot 1 keeps the time of the last one.
        long[] seeks = new long[2];
        ExtractorHost host = new ExtractorHost() {
            @Override public void init(unnamed.ExtractorOutput output) { }
            @Override public void seek(long position, long timeUs) { seeks[0]++; seeks[1] = timeUs; }
        };
        Format manifest = new Format.Builder().setLanguage("de").build();
        TrackOutputCollection collection = new TrackOutputCollection(host, 2, manifest);
        SampleQueue first = new SampleQueue();
        // -9223372036854775807 is ExoPlayer's C.TIME_UNSET, and starting with it triggers no seek.
        collection.startOutput((id, type) -> first, -9223372036854775807L);
        assertEquals(0, seeks[0]);

        collection.track(0, 2).onFormatChanged(new Format.Builder().setSampleMimeType("audio/mp4a-latm").build());
        collection.endTracks();
        // The collection's track format takes the language "de" from the manifest format, while
        // the queue gets the mime type the extractor reported.
        assertEquals("de", collection.getFormats()[0].language);
        assertEquals("audio/mp4a-latm", first.format.sampleMimeType);
        // Once endTracks has run, asking for a track id that was not seen before throws.
        assertThrows(IllegalStateException.class, () -> collection.track(1, 1));

        SampleQueue second = new SampleQueue();
        // A restart with a real time seeks the host to 500, and the new queue receives the merged
        // format straight away.
        collection.startOutput((id, type) -> second, 500);
        assertEquals(1, seeks[0]);
        assertEquals(500, seeks[1]);
        assertEquals("de", second.format.language);
    }

    @Test
    public void textStylesMergeUnsetPropertiesAndScoreSelectors() {
        TextStyle parent = new TextStyle().setBold(true).setBackgroundColor(7).setFontFamily("serif");
        TextStyle inherited = new TextStyle().setItalic(true).inherit(parent);
        assertEquals(TextStyle.STYLE_BOLD_ITALIC, inherited.getStyle());
        assertFalse(inherited.hasBackgroundColor());
        assertEquals(7, new TextStyle().chain(parent).getBackgroundColor());
        // A style with nothing set reports -1.
        assertEquals(-1, new TextStyle().getStyle());

        TextStyle3 css = new TextStyle3();
        // With nothing set on either side the score is 1.
        assertEquals(1, css.matchFont("", "", new String[0], ""));
        css.setFontName("c");
        css.setFallbackFamilies(new String[]{"x"});
        // The matching font name "c" adds 2 and the matching fallback "x" adds 4.
        assertEquals(2 + 4, css.matchFont("", "c", new String[]{"x", "y"}, ""));
        // A font name that differs ("b" against "c") scores 0 outright.
        assertEquals(0, css.matchFont("", "b", new String[]{"x"}, ""));
        // setText lower-cases what it stores.
        assertEquals("serif", new TextStyle3().setText("SERIF").getText());
    }

    @Test
    public void entryCacheMakesOneEntryPerIdUntilCleared() {
        EntryCache cache = new EntryCache();
        assertSame(cache.get(3), cache.get(3));
        // A new entry starts at Long.MAX_VALUE, which is above any real timestamp.
        assertEquals(Long.MAX_VALUE, cache.get(3).firstSampleTimestampUs);
        Object first = cache.get(3);
        cache.clear();
        // clear drops the cached entries, so the same id then yields a new instance.
        assertTrue(first != cache.get(3));
    }

    @Test
    public void loadTaskRunsOnlyWhenItsHeaderIsAccepted() throws LoadException {
        StringBuilder ran = new StringBuilder();
        LoadTask task = new LoadTask(new SampleQueue()) {
            @Override public boolean canRun(BitReader reader) { return reader.bytesLeft() > 1; }
            @Override public void execute(BitReader reader, long position) { ran.append(position); }
            @Override public void onStop() { }
        };
        // A one-byte reader fails canRun's rule of more than one byte left, so position 5 is never
        // recorded.
        task.run(new BitReader(new byte[1]), 5);
        task.run(new BitReader(new byte[2]), 7);
        assertEquals("7", ran.toString());
    }

    @Test
    public void videoLogShowsToastsOnlyWhenEnabled() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        VideoLog.disable();
        VideoLog.showToast(activity, "quiet");
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        VideoLog.enable();
        // Empty text shows no toast, which is why the count below is 1.
        VideoLog.showToast(activity, "");
        VideoLog.showToast(activity, "loud");
        assertEquals("loud", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        // The enabled flag is static, so it is turned off again to keep it from affecting other
        // tests.
        VideoLog.disable();
    }
}
