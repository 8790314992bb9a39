package unnamed;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** A day of the Chinese lunar calendar with its almanac, handing on to the lunar library (com.nlf.calendar). */
public final class LunarDate {
    private final Lunar lunar;

    private LunarDate(Lunar lunar) {
        this.lunar = lunar;
    }

    public static LunarDate fromDate(Date date) {
        return new LunarDate(localDay(date).getLunar());
    }

    /** The day that the date falls on in this time zone (the lunar library's fromDate reads it in China's). */
    static Solar localDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return Solar.fromYmd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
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
