package com.ixvetia.idfpodrelx.kotlin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import unnamed.DurationCompanion;
import unnamed.DurationMath;
import unnamed.ExposedByteStream;
import unnamed.FileEntry;
import unnamed.FileUtils;
import unnamed.FilteredSequence;
import unnamed.FloatArrayBuffer;
import unnamed.HandledCause;
import unnamed.IntArrayBuffer;
import unnamed.MainDispatcherLoader;

@RunWith(RobolectricTestRunner.class)
public class KotlinPiecesTest {
    private static List<Integer> dropWhileBelow3(Integer... values) {
        List<Integer> out = new ArrayList<>();
        new FilteredSequence<Integer>(() -> Arrays.asList(values).iterator(), x -> x < 3).iterator().forEachRemaining(out::add);
        return out;
    }

    @Test
    public void filteredSequenceDropsOnlyTheLeadingElementsThePredicateHolds() {
        assertEquals(Arrays.asList(5, 1, 7), dropWhileBelow3(1, 2, 5, 1, 7));
        assertEquals(Arrays.asList(), dropWhileBelow3(1, 2));
        assertEquals(Arrays.asList(4, 1), dropWhileBelow3(4, 1));
    }

    @Test
    public void durationMathSaturatesAtTheBounds() {
        long tenNanos = DurationKt.toDuration(10, DurationUnit.NANOSECONDS);
        assertEquals(15, DurationMath.plus(5, tenNanos));
        assertEquals(Long.MAX_VALUE, DurationMath.plus(Long.MAX_VALUE - 5, tenNanos));
        assertEquals(Long.MIN_VALUE, DurationMath.plus(Long.MIN_VALUE + 5, DurationCompanion.unaryMinus(tenNanos)));
        // a duration too long for a long of nanoseconds is added in halves
        assertEquals(3_000_000_000_000_000_000L,
                DurationMath.plus(-9_000_000_000_000_000_000L, DurationKt.toDuration(12_000_000_000_000L, DurationUnit.MILLISECONDS)));
        long negativeInfinity = DurationKt.toDuration(Long.MIN_VALUE, DurationUnit.DAYS);
        assertEquals(Long.MAX_VALUE, DurationMath.plus(Long.MAX_VALUE, tenNanos));
        assertThrows(IllegalArgumentException.class, () -> DurationMath.plus(Long.MAX_VALUE, negativeInfinity));
        assertEquals(DurationKt.toDuration(7, DurationUnit.NANOSECONDS), DurationMath.minus(10, 3));
        assertEquals(negativeInfinity, DurationMath.minus(5, Long.MAX_VALUE));
    }

    @Test
    public void arrayBuffersKeepWhatWasAddedInOrder() {
        IntArrayBuffer ints = new IntArrayBuffer(4);
        ints.add(3);
        ints.add(1);
        ints.add(2);
        assertArrayEquals(new int[]{3, 1, 2}, ints.toArray());
        FloatArrayBuffer floats = new FloatArrayBuffer(2);
        floats.add(0.5f);
        floats.add(2f);
        assertArrayEquals(new float[]{0.5f, 2f}, floats.toArray(), 0f);
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> floats.add(1f));

        ExposedByteStream stream = new ExposedByteStream(8);
        stream.write(7);
        assertSame(stream.getBuffer$app_release(), stream.getBuffer$app_release());
        assertEquals(7, stream.getBuffer$app_release()[0]);
    }

    @Test
    public void handledCauseIsHandledOnlyOnce() {
        RuntimeException error = new RuntimeException("x");
        HandledCause cause = new HandledCause(error, false);
        assertTrue(cause.tryHandle());
        assertFalse(cause.tryHandle());
        assertTrue(cause.isHandled());
        assertFalse(new HandledCause(error, true, 2, null).isHandled());
        assertEquals("HandledCause[java.lang.RuntimeException: x]", cause.toString());
    }

    @Test
    public void fileUtilsFindsAFolderThatLoopsBackToAnAncestor() throws Exception {
        Path root = Files.createTempDirectory("walk");
        Path sub = Files.createDirectory(root.resolve("sub"));
        Path link = Files.createSymbolicLink(sub.resolve("up"), root);
        LinkOption[] follow = new LinkOption[0];
        FileEntry rootEntry = new FileEntry(root, FileUtils.readFileKey(root, follow), null);
        FileEntry subEntry = new FileEntry(sub, FileUtils.readFileKey(sub, follow), rootEntry);
        assertFalse(FileUtils.isRecursive(subEntry));
        assertTrue(FileUtils.isRecursive(new FileEntry(link, FileUtils.readFileKey(link, follow), subEntry)));
        // without file keys the paths themselves are compared
        assertTrue(FileUtils.isRecursive(new FileEntry(link, null, new FileEntry(root, null, null))));
    }

    @Test
    public void loadedMainDispatcherRunsWorkOnTheMainLooper() {
        boolean[] ran = {false};
        MainDispatcherLoader.mainDispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> ran[0] = true);
        assertFalse(ran[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }
}
