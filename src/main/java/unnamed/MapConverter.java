/*
 * Converts a command-line value such as "a=1,b=2" into the map {a=1, b=2} for JCommander.
 */
package unnamed;

import com.beust.jcommander.IStringConverter;
import com.beust.jcommander.Strings;

import java.util.HashMap;
import java.util.Map;

public class MapConverter implements IStringConverter<Map<String, String>> {

    @Override
    public Map<String, String> convert(String value) {

        // Empty input yields null rather than an empty map.
        if (Strings.isStringEmpty(value)) {
            return null;
        }

        String[] items = value.split(",");
        Map<String, String> retval = new HashMap<>(items.length);

        for (String item : items) {

            String[] pair = item.split("=");

            // Items without exactly one "=", such as "c" or "d=1=2", are dropped; a repeated key
            // keeps its last value.
            if (pair.length == 2) {
                retval.put(pair[0], pair[1]);
            }

        }

        return retval;
    }
}
