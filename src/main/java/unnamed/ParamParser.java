/*
 * Declares one method that turns a parameter string into a string-to-string map.
 */
package unnamed;

import java.util.Map;

/**
 * 参数解析类
 */
public interface ParamParser {
    Map<String, String> parseParams(String paramString);
}
