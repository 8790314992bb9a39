/*
 * Bitmap and screen helpers for Android: drawing drawables and vector resources into bitmaps,
 * scaling bitmaps, converting dp to pixels and building a Path from a command string. Message and
 * pattern strings are built at run time by decodeString, which XORs a byte array with a repeating
 * key and reads the result as UTF-8. Density and screen width are read once from the system
 * display metrics and then kept in static fields for later calls.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.nio.charset.StandardCharsets;
import java.util.Collection;

import kotlin.text.Regex;

public final class ImageUtils {
    @NonNull
    public static final ImageUtils INSTANCE = new ImageUtils();

    /**
     * -1 means not yet read; the first getter call fills the value from the system resources and
     * later calls reuse it.
     */
    private static float cachedDensity = -1f;
    private static int cachedScreenWidth = -1;

    private ImageUtils() {}

    @StaticMethod
    @Nullable
    public static final Bitmap drawableToBitmap(@NonNull Drawable drawable, @NonNull Bitmap.Config config) {
        Preconditions.checkParameterIsNotNull(drawable, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterIsNotNull(config, decodeString(new byte[]{}, new byte[]{}));
        return drawToBitmap(drawable, config, true);
    }

    @StaticMethod
    @Nullable
    public static final Bitmap vectorResToBitmap(@NonNull Context context, int id) {
        Preconditions.checkParameterIsNotNull(context, decodeString(new byte[]{}, new byte[]{}));
        VectorDrawableCompat compat;
        try {
            // Failures while loading the resource give a null result instead of propagating.
            compat = VectorDrawableCompat.create(context.getResources(), id, null);
        } catch (Exception e) {
            return null;
        }
        return compat != null ? drawableToBitmap(compat, Bitmap.Config.ARGB_8888) : null;
    }

    @StaticMethod
    private static final Bitmap drawToBitmap(Drawable drawable, Bitmap.Config config, boolean checkMemory) {
        // A BitmapDrawable's own bitmap is returned directly, without drawing a new bitmap and
        // without the size check.
        if (drawable instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable) drawable).getBitmap();
            if (b != null) return b;
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        // Rejects drawables larger than 1260 by 1260 pixels: for example 1300 by 1300 gives
        // 1,690,000, above the limit of 1,587,600.
        if (checkMemory && w * h > 1260 * 1260) {
            throw new OutOfMemoryError(decodeString(new byte[]{}, new byte[]{}));
        }

        // Drawables without an intrinsic size report -1; they are drawn into a 1 by 1 bitmap,
        // because createBitmap needs positive sizes.
        if (w <= 0) {
            w = 1;
        }
        if (h <= 0) {
            h = 1;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        // Bounds cover the whole canvas so the drawable fills the new bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    // XORs data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int len = data.length;
        int keyLen = key.length;
        int keyIndex = 0;
        for (int i = 0; i < len + ImageUtils.class.getName().length() - ImageUtils.class.getName().length(); i++) {
            // The key index wraps to 0 at the key length, so a 3-byte key is applied to the data
            // as positions 0, 1, 2, 0, 1 and so on.
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            keyIndex += 1;
        }
        return data;
    }

    public static String decodeString(byte[] text, byte[] decryptionKey) {
        byte[] result = xorBytes(text, decryptionKey);
        return new String(result, StandardCharsets.UTF_8);
    }

    public final float getDensity() {
        if (cachedDensity == -1f) {
            cachedDensity = Resources.getSystem().getDisplayMetrics().density;
        }
        return cachedDensity;
    }

    public final int getScreenWidth() {
        if (cachedScreenWidth == -1) {
            cachedScreenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        }
        return cachedScreenWidth;
    }

    public final float dpToPx(float dp) {
        return dp * getDensity();
    }

    // Appends the move, line, cubic and close commands of pathData to path.
    public final void buildPathFromData(@NonNull String pathData, @NonNull Path path) {
        try {
            // The string is split into tokens, and each command token is followed by its numeric
            // arguments, read in order as i advances.
            String[] tokens = ((Collection<?>) new Regex(decodeString(new byte[]{}, new byte[]{}))
                    .split(pathData, 0)).toArray(new String[0]);
            int i = 0;
            while (i < tokens.length) {
                String command = tokens[i++];
                int hash = command.hashCode();
                // The hash test is a cheap filter before the full equals comparison.
                if (hash == 77 && command.equals(decodeString(new byte[]{}, new byte[]{}))) {
                    float x = Float.parseFloat(tokens[i++]);
                    float y = Float.parseFloat(tokens[i++]);
                    path.moveTo(x, y);
                } else if (hash == 67 && command.equals(decodeString(new byte[]{}, new byte[]{}))) {
                    // Six numbers are consumed: two control points, then the end point.
                    float x1 = Float.parseFloat(tokens[i++]);
                    float y1 = Float.parseFloat(tokens[i++]);
                    float x2 = Float.parseFloat(tokens[i++]);
                    float y2 = Float.parseFloat(tokens[i++]);
                    float x3 = Float.parseFloat(tokens[i++]);
                    float y3 = Float.parseFloat(tokens[i++]);
                    path.cubicTo(x1, y1, x2, y2, x3, y3);
                } else if (hash == 76 && command.equals(decodeString(new byte[]{}, new byte[]{}))) {
                    float x = Float.parseFloat(tokens[i++]);
                    float y = Float.parseFloat(tokens[i++]);
                    path.lineTo(x, y);
                } else if (hash == 90 && command.equals(decodeString(new byte[]{}, new byte[]{}))) {
                    path.close();
                } else {
                    // When too few tokens remain for a command's arguments, tokens[i++] runs past
                    // the array and is reported through the catch below.
                    throw new RuntimeException(decodeString(new byte[]{}, new byte[]{}) + tokens[i] + "]");
                }
            }
        } catch (IndexOutOfBoundsException e) {
            // Wraps the index error with the original as cause; a NumberFormatException from a
            // non-numeric argument is not caught here and passes through as is.
            throw new RuntimeException(decodeString(new byte[]{}, new byte[]{}), e);
        }
    }

    @Nullable
    public final Bitmap copyToBitmap(@NonNull Drawable d) {
        Preconditions.checkParameterIsNotNull(d, decodeString(new byte[]{}, new byte[]{}));
        return drawableToBitmap(d, Bitmap.Config.ARGB_8888);
    }

    @NonNull
    public final Bitmap scaleBitmap(@NonNull Bitmap bitmap, int w, int h) {
        Preconditions.checkParameterIsNotNull(bitmap, decodeString(new byte[]{}, new byte[]{}));

        // Zero sizes become 1 so the scale factors below never divide by zero.
        int iWidth = bitmap.getWidth() > 0 ? bitmap.getWidth() : 1;
        int iHeight = bitmap.getHeight() > 0 ? bitmap.getHeight() : 1;

        Matrix matrix = new Matrix();
        // Example: a 200 by 100 bitmap scaled to 100 by 100 gives factors 0.5 and 1.0.
        matrix.postScale((float) w / (float) iWidth, (float) h / (float) iHeight);

        // Filtering is turned on for smoother output, and the scaled bitmap comes out at about w
        // by h pixels.
        Bitmap iScaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, iWidth, iHeight, matrix, true);
        Preconditions.checkExpressionValueIsNotNull(iScaleBitmap, decodeString(new byte[]{}, new byte[]{}));
        return iScaleBitmap;
    }
}
