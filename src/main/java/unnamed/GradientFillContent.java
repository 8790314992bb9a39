/*
 * Draws a shape filled with a linear or radial gradient whose colors and endpoints are driven by
 * three keyframe animations. The constructor registers each animation with the container and
 * listens for its updates. On each draw, the animations' current progress is rounded into a cache
 * key, and a shader is built only when none is cached for that key. An optional color callback,
 * set through addValueCallback, supplies the colors used when shaders are built. The chosen shader
 * gets the parent matrix and is set on the inherited paint before the superclass draws.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.content.GradientType;

public class GradientFillContent extends BaseDrawableContent {
  /**
   * The composition duration divided by this value gives cacheSteps, so longer compositions get
   * finer cache keys.
   */
  public static final int CACHE_SCALE = 32;
  public final String name;
  public final boolean hidden;
  /**
   * There is one shader cache per gradient type, both keyed by computeCacheKey; draw reads only
   * the one that matches gradientType.
   */
  public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
  public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
  public final RectF bounds = new RectF();
  public final GradientType gradientType;
  public final int cacheSteps;
  public final KeyframeAnimation<GradientColor, GradientColor> gradientColors;
  public final KeyframeAnimation<PointF, PointF> startPoint;
  public final KeyframeAnimation<PointF, PointF> endPoint;
  /**
   * This is non-null only after addValueCallback receives a non-null callback for GRADIENT_COLOR.
   */
  @Nullable public ValueAnimation colorCallback;

  public GradientFillContent(DrawableHost drawableHost, AnimationContainer animationContainer,
      GradientData gradientData) {
    super(drawableHost, animationContainer, gradientData.getCapType().toPaintCap(),
        gradientData.getJoinType().toPaintJoin(), gradientData.getMiterLimit(), gradientData.getOpacity(),
        gradientData.getWidth(), gradientData.getLineDashPattern(), gradientData.getDashOffset());

    this.name = gradientData.getName();
    this.gradientType = gradientData.getGradientType();
    this.hidden = gradientData.isHidden();

    // A duration of 320 gives 10 steps, and any duration under 32 truncates to 0.
    cacheSteps =
        (int) (drawableHost.getComposition().getDuration() / (float) CACHE_SCALE);

    gradientColors = gradientData.getGradientColor().createAnimation();
    // Each animation is created, given this object as its listener, and then added to the
    // container, in the same order for all three.
    gradientColors.addUpdateListener(this);
    animationContainer.addAnimation(gradientColors);

    startPoint = gradientData.getStartPoint().createAnimation();
    startPoint.addUpdateListener(this);
    animationContainer.addAnimation(startPoint);

    endPoint = gradientData.getEndPoint().createAnimation();
    endPoint.addUpdateListener(this);
    animationContainer.addAnimation(endPoint);
  }

  @Override public String getName() {
    return name;
  }

  public final int[] copyColorsInto(int[] oldColors) {
    // When no callback is set, the given array is returned unchanged.
    ValueAnimation colorCallback = this.colorCallback;
    if (colorCallback != null) {
      Integer[] callbackColors = (Integer[]) colorCallback.getValue();
      // With equal lengths the callback values overwrite the passed array itself. Otherwise a new
      // array of the callback's length is filled and returned. A null element in the callback
      // array throws NullPointerException on unboxing.
      if (oldColors.length == callbackColors.length) {
        for (int i = 0; i < oldColors.length; i++) {
          oldColors[i] = callbackColors[i];
        }
      } else {
        oldColors = new int[callbackColors.length];
        for (int i = 0; i < callbackColors.length; i++) {
          oldColors[i] = callbackColors[i];
        }
      }
    }
    return oldColors;
  }

  public final LinearGradient createLinearGradient() {
    int gradientHash = computeCacheKey();
    // Any two frames whose rounded progress gives the same key share one shader object.
    LinearGradient gradient = linearGradientCache.get(gradientHash);
    if (gradient != null) {
      return gradient;
    }

    PointF startPoint = this.startPoint.getValue();
    PointF endPoint = this.endPoint.getValue();
    GradientColor gradientColor = gradientColors.getValue();

    int[] colors = copyColorsInto(gradientColor.getColors());
    float[] positions = gradientColor.getPositions();
    // CLAMP repeats the end colors beyond the start and end points.
    gradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);

    linearGradientCache.put(gradientHash, gradient);

    return gradient;
  }

  public final RadialGradient createRadialGradient() {
    int gradientHash = computeCacheKey();
    RadialGradient radialGradient = radialGradientCache.get(gradientHash);
    if (radialGradient != null) {
      return radialGradient;
    }

    PointF startPoint = this.startPoint.getValue();
    PointF endPoint = this.endPoint.getValue();
    GradientColor gradientColor = gradientColors.getValue();

    int[] colors = copyColorsInto(gradientColor.getColors());
    float[] positions = gradientColor.getPositions();
    // The radial gradient is centered on the start point, and its radius is the distance to the
    // end point: start (0,0) and end (3,4) give a radius of 5.
    float r = (float) Math.hypot(endPoint.x - startPoint.x, endPoint.y - startPoint.y);
    radialGradient =
        new RadialGradient(
            startPoint.x,
            startPoint.y,
            r,
            colors,
            positions,
            Shader.TileMode.CLAMP);

    radialGradientCache.put(gradientHash, radialGradient);

    return radialGradient;
  }

  @Override public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // Hidden content returns before bounds, shader or paint are touched.
    if (hidden) {
      return;
    }
    getBounds(bounds, parentMatrix, false);

    Shader shader;
    if (gradientType == GradientType.LINEAR) {
      shader = createLinearGradient();
    } else {
      shader = createRadialGradient();
    }
    // The cached shader is shared across frames, so its local matrix is reset on every draw to
    // follow the current parent transform.
    shader.setLocalMatrix(parentMatrix);
    paint.setShader(shader);

    super.draw(canvas, parentMatrix, parentAlpha);
  }

  // Quantizes the animation progress into steps so that gradients can be cached and reused.
  public final int computeCacheKey() {
    // For example, with cacheSteps 10, progress of 0.5, 0.0 and 0.25 gives 5, 0 and 3 (round(2.5)
    // is 3).
    int startPointProgress = Math.round(startPoint.getProgress() * cacheSteps);
    int endPointProgress = Math.round(endPoint.getProgress() * cacheSteps);
    int colorProgress = Math.round(gradientColors.getProgress() * cacheSteps);

    // Zero components are skipped so they do not zero the product. The example above gives 17*31*5
    // = 2635, then 2635*31*3 = 245055. If cacheSteps is 0, every key is 17. Large products wrap
    // around as int overflow.
    int hash = 17;
    if (startPointProgress != 0) {
      hash = hash * 31 * startPointProgress;
    }
    if (endPointProgress != 0) {
      hash = hash * 31 * endPointProgress;
    }
    if (colorProgress != 0) {
      hash = hash * 31 * colorProgress;
    }
    return hash;
  }

  @Override public <T> void addValueCallback(T property,
      @Nullable ValueCallback<T> callback) {
    super.addValueCallback(property, callback);
    // The property is compared by reference, not with equals.
    if (property == PropertyKeys.GRADIENT_COLOR) {
      if (colorCallback != null) {
        // The previous callback animation is removed from the layer before it is replaced or
        // cleared, so only one stays attached.
        layer.removeAnimation(colorCallback);
      }
      if (callback == null) {
        colorCallback = null;
      } else {
        colorCallback = new ValueAnimation<>(callback);
        colorCallback.addUpdateListener(this);
        layer.addAnimation(colorCallback);
      }
    }
  }
}
