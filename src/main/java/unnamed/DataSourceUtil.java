package unnamed;

import java.io.IOException;
import java.util.Locale;

/** Small helpers for data sources and the text read from them. */
public final class DataSourceUtil {
    private DataSourceUtil() {
    }

    public static void closeQuietly(DataSourceHost dataSource) {
        try {
            if (dataSource != null) {
                dataSource.close();
            }
        } catch (IOException ignored) {
        }
    }

    public static String normalize(String text) {
        return text == null ? null : text.toLowerCase(Locale.US);
    }
}
