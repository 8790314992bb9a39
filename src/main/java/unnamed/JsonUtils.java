/*
 * Converts objects to and from JSON through a shared Gson instance, and reads points from Lottie's
 * JSON reader.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.gson.Gson;

import java.io.IOException;

/** JSON text to objects and back, through Gson. */
public final class JsonUtils {
    /**
     * A single Gson instance serves every call; Gson instances can be used from several threads.
     */
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /** A point written as two numbers, an array [x, y] or an object {"x": .., "y": ..}, times scale. */
    public static PointF jsonToPoint(JsonReader reader, float scale) throws IOException {
        switch (reader.peek()) {
            // This case is reached inside an array whose first element is a number: it takes the
            // next two numbers, skips the rest and leaves the closing bracket for the caller.
            case NUMBER: {
                float x = (float) reader.nextDouble();
                float y = (float) reader.nextDouble();
                // Extra values such as a z coordinate are skipped, so [1, 2, 3] still yields (1,
                // 2) times scale.
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                return new PointF(x * scale, y * scale);
            }
            case BEGIN_ARRAY: {
                reader.beginArray();
                float x = (float) reader.nextDouble();
                float y = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return new PointF(x * scale, y * scale);
            }
            case BEGIN_OBJECT: {
                // A missing x or y stays 0.
                float x = 0f;
                float y = 0f;
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if ("x".equals(name)) {
                        // Each coordinate may be a number or an array; for example {"x": [3, 9],
                        // "y": 4} with scale 2 gives (6, 8).
                        x = valueFromObject(reader);
                    } else if ("y".equals(name)) {
                        y = valueFromObject(reader);
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                return new PointF(x * scale, y * scale);
            }
            default:
                // Any other token, such as a string or null, is rejected.
                throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
        }
    }

    private static float valueFromObject(JsonReader reader) throws IOException {
        // A plain number is taken as is. For an array, the first element is used and the rest are
        // skipped.
        if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
            return (float) reader.nextDouble();
        }
        reader.beginArray();
        float value = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    }
}
