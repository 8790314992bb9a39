/*
 * Reads one animated property from the JSON of an animation file into a Value of parallel frame
 * and value lists. readValue picks the shape from the next token: a string gives an empty Value
 * plus a warning in the ParseOptions, a bare value gives a single value at frame 0, and an object
 * is searched for its "k" key. readKeyframe reads each keyframe object of a "k" array. The
 * ValueParser turns each value's JSON into T, scaled by scale.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads an animated property {"k": value} or {"k": [{"t": frame, "s": value}, ...]}; a bare value
 * is a static one, an expression string is skipped with a warning.
 */
public final class ObjectHelper {
    private ObjectHelper() {
    }

    public static <T> Value<T> readValue(JsonReader reader, ParseOptions options, float scale, ValueParser<T> parser,
            boolean multiDimensional, boolean isDiscrete) throws IOException {
        Value<T> value = new Value<>(multiDimensional);
        // The warning goes into the shared options, so the caller sees it after the whole parse;
        // the returned Value has no frames.
        if (reader.peek() == JsonReader.Token.STRING) {
            reader.skipValue();
            options.warnings.add("Expressions are not supported.");
            return value;
        }
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            value.frames.add(0f);
            value.values.add(parser.parse(reader, scale));
            return value;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys other than "k" are skipped; if "k" occurs more than once, every occurrence
            // appends to the same lists.
            if (!"k".equals(reader.nextName())) {
                reader.skipValue();
                continue;
            }
            if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                reader.beginArray();
                // A number as the first element means the array is itself one value, such as [10,
                // 20]; the parser starts inside the array and must consume the rest of its
                // elements before endArray. An empty array matches neither case and adds nothing.
                if (reader.peek() == JsonReader.Token.NUMBER) {
                    value.frames.add(0f);
                    value.values.add(parser.parse(reader, scale));
                } else {
                    while (reader.hasNext()) {
                        readKeyframe(reader, scale, parser, value);
                    }
                }
                reader.endArray();
            } else {
                value.frames.add(0f);
                value.values.add(parser.parse(reader, scale));
            }
        }
        reader.endObject();
        return value;
    }

    private static <T> void readKeyframe(JsonReader reader, float scale, ValueParser<T> parser, Value<T> value)
            throws IOException {
        float frame = 0f;
        T start = null;
        reader.beginObject();
        // For [{"t": 0, "s": [1]}, {"t": 30, "s": [5]}] the calls give frames [0, 30], each paired
        // with its parsed "s".
        while (reader.hasNext()) {
            String name = reader.nextName();
            if ("t".equals(name)) {
                frame = (float) reader.nextDouble();
            } else if ("s".equals(name)) {
                start = parser.parse(reader, scale);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // A keyframe without "s" is dropped; one without "t" keeps frame 0.
        if (start != null) {
            value.frames.add(frame);
            value.values.add(start);
        }
    }
}
