/*
 * Tests Lottie-side pieces of the unnamed package. PointFParser and ObjectParser read JSON through
 * Lottie's moshi JsonReader, GradientFillContent caches gradients and wires its animations to a
 * layer, and an init lambda is applied to a LottieAnimationView. The json helper wraps a string in
 * an okio Buffer for each parse. Hosts and layers are anonymous classes that count redraws and
 * collect animations, so the tests can see what the content registers and when it asks to redraw.
 */
package com.ixvetia.idfpodrelx.unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.PointF;
import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okio.Buffer;
import unnamed.AnimationContainer;
import unnamed.DrawableHost;
import kotlin.jvm.functions.Function1;
import unnamed.GradientData;
import unnamed.GradientFillContent;
import unnamed.KeyframeAnimation;
import unnamed.Keyframes;
import unnamed.ObjectParser;
import unnamed.ObjectResult;
import unnamed.ParseOptions;
import unnamed.PointFParser;
import unnamed.PropertyKeys;
import unnamed.Unit;

/** Lottie pieces of unnamed/. */
@RunWith(RobolectricTestRunner.class)
public class LottiePiecesTest {

    private static JsonReader json(String text) {
        // The Buffer holds the UTF-8 bytes in memory, so the reader needs no stream or file.
        return JsonReader.of(new Buffer().writeUtf8(text));
    }

    @Test
    public void objectParserReadsStaticPointsAndKeyframes() throws Exception {
        // x is read from a number and y from the first array element, both multiplied by the scale
        // 2, so (3, 4) becomes (6, 8).
        assertEquals(new PointF(6, 8), PointFParser.INSTANCE.parse(json("{\"x\":3,\"y\":[4]}"), 2f));

        ParseOptions options = new ParseOptions();
        // An "a" of 0 with a plain number array under "k" gives a single static, multi-dimensional
        // value, scaled by the device's dpScale.
        ObjectResult still = ObjectParser.parse(json("{\"a\":0,\"k\":[1,2]}"), options);
        assertTrue(still.value.isStatic());
        assertTrue(still.value.multiDimensional);
        float scale = com.airbnb.lottie.utils.Utils.dpScale();
        assertEquals(new PointF(scale, 2 * scale), still.value.values.get(0));

        ObjectResult moving = ObjectParser.parse(
                json("{\"k\":[{\"t\":0,\"s\":[0,0]},{\"t\":10,\"s\":[5,5],\"h\":1}]}"), options);
        assertEquals(2, moving.value.values.size());
        assertEquals(10f, (Float) moving.value.frames.get(1), 0f);

        // A string starting with an expression is not evaluated; the parser adds one warning to
        // the options instead.
        ObjectParser.parse(json("\"$bm_rt = 1\""), options);
        assertEquals(1, options.warnings.size());
    }

    @Test
    public void gradientFillContentCachesGradientsPerProgressStep() {
        LottieComposition composition = new LottieComposition();
        // A 100x100 composition running frames 0 to 64 at 32 frames per second, with no layers,
        // assets or markers.
        composition.init(new Rect(0, 0, 100, 100), 0, 64, 32, new ArrayList<>(), new LongSparseArray<>(),
                new HashMap<>(), new HashMap<>(), 1f, new SparseArrayCompat<>(), new HashMap<>(), new ArrayList<>());
        int[] redraws = {0};
        DrawableHost host = new DrawableHost() {
            @Override public LottieComposition getComposition() { return composition; }
            @Override public void invalidateSelf() { redraws[0]++; }
        };
        List<KeyframeAnimation<?, ?>> animations = new ArrayList<>();
        AnimationContainer layer = new AnimationContainer() {
            @Override public void addAnimation(KeyframeAnimation<?, ?> animation) { animations.add(animation); }
            @Override public void removeAnimation(KeyframeAnimation<?, ?> animation) { animations.remove(animation); }
        };
        // The colour and end point are single keyframes, while the start point moves from (0, 0)
        // to (5, 5).
        GradientData data = new GradientData("stroke", GradientType.LINEAR,
                new Keyframes<>(new GradientColor(new float[]{0f, 1f}, new int[]{Color.RED, Color.BLUE})),
                new Keyframes<>(new PointF(0, 0), new PointF(5, 5)), new Keyframes<>(new PointF(10, 0)),
                100, 2f, ShapeStroke.LineCapType.ROUND, ShapeStroke.LineJoinType.BEVEL, 4f, null, 0f, false);
        GradientFillContent content = new GradientFillContent(host, layer, data);
        assertEquals("stroke", content.getName());
        // Constructing the content registers three animations on the layer: colour, start point
        // and end point.
        assertEquals(3, animations.size());

        LinearGradient first = content.createLinearGradient();
        // At unchanged progress the cached gradient object is returned again.
        assertSame(first, content.createLinearGradient());
        // Moving the start point's progress calls invalidateSelf once, and the next gradient is a
        // new object.
        content.startPoint.setProgress(0.5f);
        assertEquals(1, redraws[0]);
        assertNotSame(first, content.createLinearGradient());

        content.addValueCallback(PropertyKeys.GRADIENT_COLOR, () -> new Integer[]{Color.GREEN, Color.BLACK, Color.WHITE});
        // A colour callback adds a fourth animation to the layer.
        assertEquals(4, animations.size());
        // Three callback colours do not fit the two-slot array passed in, and the full three are
        // returned.
        assertArrayEquals(new int[]{Color.GREEN, Color.BLACK, Color.WHITE}, content.copyColorsInto(new int[2]));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void lottieScaleLambdaSetsRepeatModeAndScaleOnTheView() throws Exception {
        // The class is loaded by name and its static INSTANCE is read, so no direct reference is
        // needed.
        Field instance = Class.forName("unnamed.LottieScaleOneHalfInit").getField("INSTANCE");
        instance.setAccessible(true);
        Function1<Object, Object> init = (Function1<Object, Object>) instance.get(null);
        LottieAnimationView view = new LottieAnimationView(RuntimeEnvironment.getApplication());
        // An empty failure listener receives the load error for the animation.
        view.setFailureListener(error -> { });
        // the asset name and folder are hidden strings (""): the animation itself never loads
        assertSame(Unit.INSTANCE, init.invoke(view));
        // Repeat mode 1 is ValueAnimator.RESTART, and the lambda also sets the X scale to 1.5.
        assertEquals(1, view.getRepeatMode());
        assertEquals(1.5f, view.getScaleX(), 0f);
    }
}
