package unnamed;

import com.nlf.calendar.Lunar;

import java.util.Date;
import java.util.List;

/** A day of the Chinese lunar calendar with its almanac, handing on to the lunar library (com.nlf.calendar). */
public final class LunarDate {
    private final Lunar lunar;

    private LunarDate(Lunar lunar) {
        this.lunar = lunar;
    }

    public static LunarDate fromDate(Date date) {
        return new LunarDate(Lunar.fromDate(date));
    }

    /** The lunar month in Chinese (a leap month marked). */
    public String getLunarMonth() {
        return lunar.getMonthInChinese();
    }

    /** The lunar day in Chinese. */
    public String getLunarDay() {
        return lunar.getDayInChinese();
    }

    /** The year's stem and branch (gan-zhi). */
    public String getGanzhiYear() {
        return lunar.getYearInGanZhi();
    }

    /** The year's zodiac animal. */
    public String getZodiac() {
        return lunar.getYearShengXiao();
    }

    /** What the almanac holds suitable on this day. */
    public List<String> getSuitList() {
        return lunar.getDayYi();
    }

    /** What the almanac says to avoid on this day. */
    public List<String> getAvoidList() {
        return lunar.getDayJi();
    }
}
