/*
 * Parses JSON into a PointF, delegating to JsonUtils.jsonToPoint with the given scale.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import android.graphics.PointF;

import java.io.IOException;

public class PointFParser implements ValueParser<PointF> {
  /**
   * The parser keeps no state, so one shared instance serves all callers.
   */
  public static final PointFParser INSTANCE = new PointFParser();

  @Override public PointF parse(JsonReader reader, float scale) throws IOException {
    return JsonUtils.jsonToPoint(reader, scale);
  }
}
