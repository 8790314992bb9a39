/*
 * Reads one value by checking whether the next JSON token opens an object, passes that flag, a
 * float type and PointFParser to ObjectHelper.readValue, then wraps the result with the options.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ObjectParser {
  public static ObjectResult parse(JsonReader reader, ParseOptions options) throws IOException {
    boolean isObject = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
    Value v = ObjectHelper.readValue(reader, options, ValueTypes.floatType(),
            PointFParser.INSTANCE, isObject, false);
    return new ObjectResult(options, v);
  }
}
