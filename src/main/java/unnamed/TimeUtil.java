package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Times shown to the user. */
public final class TimeUtil {
    private TimeUtil() {
    }

    /** The moment in milliseconds as local date and time, "2024-05-01 08:30". */
    public static CharSequence format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
