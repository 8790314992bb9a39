package unnamed;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The mark a calendar day carries: its solar and lunar festivals and its solar term, from the lunar library. */
public final class SchemeUtils {
    private SchemeUtils() {
    }

    /** The day's festivals and solar term, separated by spaces; "" for a day with none. */
    public static String getSchemeText(long timeInMillis) {
        Solar solar = LunarDate.localDay(new Date(timeInMillis));
        Lunar lunar = solar.getLunar();
        List<String> marks = new ArrayList<>(solar.getFestivals());
        marks.addAll(lunar.getFestivals());
        if (!lunar.getJieQi().isEmpty()) {
            marks.add(lunar.getJieQi());
        }
        return String.join(" ", marks);
    }
}
