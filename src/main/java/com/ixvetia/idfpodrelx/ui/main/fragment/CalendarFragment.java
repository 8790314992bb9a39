/*
 * Shows a month calendar with a day-detail panel. onCreateView inflates the layout, binds the
 * arrow buttons, detail labels, header and recycler views to fields, and wires the arrows to page
 * the calendar back or forward. onViewCreated then binds the calendar and today labels, installs a
 * selection listener that fills the detail labels from the picked date and its LunarDate, and
 * scrolls to today. Fields stay null until their lifecycle method runs, so every field read that
 * leads to a call is null-checked through Preconditions first. Strings for checks, labels and the
 * permission request come from decodeString, which XORs a byte array with a repeating key.
 */
package com.ixvetia.idfpodrelx.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.haibin.calendarview.CalendarView;
import com.ixvetia.idfpodrelx.R;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.DefaultConstructorMarker;
import unnamed.LunarDate;
import unnamed.CollectionUtils;
import unnamed.Preconditions;
import unnamed.CalendarDate;
import unnamed.MonthView;
import unnamed.SchemeUtils;

public final class CalendarFragment extends Fragment {

    /**
     * Built with a null marker, which the public constructor ignores before delegating to the
     * private one.
     */
    @NonNull
    public static final Companion Companion = new Companion(null);
    /**
     * Bound in onViewCreated, not onCreateView. The arrow clicks and updateToday read it, so they
     * work only after that binding.
     */
    private CalendarView calendarView;
    /**
     * dayText and monthText are written only by updateToday.
     */
    private TextView dayText;
    private TextView monthText;
    private ImageView prevButton;
    private ImageView nextButton;
    /**
     * The six labels from detailText to suitText are bound in onCreateView and rewritten on each
     * date selection.
     */
    private TextView detailText;
    private TextView titleText;
    private TextView dateText;
    private TextView lunarText;
    private TextView festivalText;
    private TextView suitText;
    private View headerView;
    private View dummyView;
    private RecyclerView topRecyclerView;
    private RecyclerView bottomRecyclerView;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final CalendarFragment newInstance() {
            // Returns a fresh fragment without setting an arguments Bundle, so nothing depends on
            // saved arguments.
            return new CalendarFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Preconditions.checkParameterIsNotNull(inflater, decodeString(new byte[]{}, new byte[]{}));
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.oOOOoOOoOooOOooO, container, false);
        // Each findViewById result is checked for non-null and then cast. A view of the wrong type
        // in the layout shows up here as a ClassCastException.
        View topRecycler = view.findViewById(R.id.mnmnnmmMmMmnmn);
        Preconditions.checkExpressionValueIsNotNull(topRecycler, decodeString(new byte[]{}, new byte[]{}));
        this.topRecyclerView = (RecyclerView) topRecycler;
        View bottomRecycler = view.findViewById(R.id.nmnNmmmnmmnNnm);
        Preconditions.checkExpressionValueIsNotNull(bottomRecycler, decodeString(new byte[]{}, new byte[]{}));
        this.bottomRecyclerView = (RecyclerView) bottomRecycler;
        View prevArrow = view.findViewById(R.id.oOOoOOOOoOoOOoOoOooOo);
        Preconditions.checkExpressionValueIsNotNull(prevArrow, decodeString(new byte[]{}, new byte[]{}));
        this.prevButton = (ImageView) prevArrow;
        View nextArrow = view.findViewById(R.id.i1iiIiIiIiiiIiI11);
        Preconditions.checkExpressionValueIsNotNull(nextArrow, decodeString(new byte[]{}, new byte[]{}));
        this.nextButton = (ImageView) nextArrow;
        View detail = view.findViewById(R.id.i1ii1i1iiI111iI);
        Preconditions.checkExpressionValueIsNotNull(detail, decodeString(new byte[]{}, new byte[]{}));
        this.detailText = (TextView) detail;
        View title = view.findViewById(R.id.l1lllLlL1lL1llLl1);
        Preconditions.checkExpressionValueIsNotNull(title, decodeString(new byte[]{}, new byte[]{}));
        this.titleText = (TextView) title;
        View date = view.findViewById(R.id.oOOoOOoOoooOoOooOOO);
        Preconditions.checkExpressionValueIsNotNull(date, decodeString(new byte[]{}, new byte[]{}));
        this.dateText = (TextView) date;
        View lunar = view.findViewById(R.id.nnNnNmnnNnmnNmnNn);
        Preconditions.checkExpressionValueIsNotNull(lunar, decodeString(new byte[]{}, new byte[]{}));
        this.lunarText = (TextView) lunar;
        View festival = view.findViewById(R.id.l1lllL1lLlLlL1ll1);
        Preconditions.checkExpressionValueIsNotNull(festival, decodeString(new byte[]{}, new byte[]{}));
        this.festivalText = (TextView) festival;
        View suit = view.findViewById(R.id.oOOoooOoOOOooOooOoOo);
        Preconditions.checkExpressionValueIsNotNull(suit, decodeString(new byte[]{}, new byte[]{}));
        this.suitText = (TextView) suit;
        View header = view.findViewById(R.id.mmMmnnmmMmMnmMmn);
        Preconditions.checkExpressionValueIsNotNull(header, decodeString(new byte[]{}, new byte[]{}));
        this.headerView = header;
        View dummy = view.findViewById(R.id.mmMmMmmmMnmmnmMn);
        Preconditions.checkExpressionValueIsNotNull(dummy, decodeString(new byte[]{}, new byte[]{}));
        this.dummyView = dummy;
        // The listeners reach calendarView, which is assigned later in onViewCreated. The lambdas
        // read that field at click time, not when they are attached.
        View prev = this.prevButton;
        if (prev == null) {
            Preconditions.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
        }
        prev.setOnClickListener(view1 -> onPrevClick(CalendarFragment.this, view1));
        View next = this.nextButton;
        if (next == null) {
            Preconditions.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
        }
        next.setOnClickListener(view1 -> onNextClick(CalendarFragment.this, view1));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Preconditions.checkParameterIsNotNull(view, decodeString(new byte[]{}, new byte[]{}));
        super.onViewCreated(view, savedInstanceState);
        // The calendar and today labels must be bound before setMonthView, the listener and
        // updateToday below use them.
        View calendar = view.findViewById(R.id.l1lllL1llL1lLlLlLlL);
        Preconditions.checkExpressionValueIsNotNull(calendar, decodeString(new byte[]{}, new byte[]{}));
        this.calendarView = (CalendarView) calendar;
        View day = view.findViewById(R.id.oOooOoOOooOOoOoOOOo);
        Preconditions.checkExpressionValueIsNotNull(day, decodeString(new byte[]{}, new byte[]{}));
        this.dayText = (TextView) day;
        View month = view.findViewById(R.id.i1iiiiiIiIiI1i1iI);
        Preconditions.checkExpressionValueIsNotNull(month, decodeString(new byte[]{}, new byte[]{}));
        this.monthText = (TextView) month;
        CalendarView calendarView = this.calendarView;
        if (calendarView == null) {
            Preconditions.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
        }
        // Registers MonthView as the class the calendar view uses to draw its month pages.
        calendarView.setMonthView(MonthView.class);
        CalendarView calendarView2 = this.calendarView;
        if (calendarView2 == null) {
            Preconditions.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
        }
        calendarView2.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(@Nullable CalendarDate calendar) {
            }

            @Override
            public void onCalendarSelect(@NonNull CalendarDate calendar, boolean isClick) {
                Preconditions.checkParameterIsNotNull(calendar, decodeString(new byte[]{}, new byte[]{}));
                int year = calendar.getYear();
                int month = calendar.getMonth();
                int day = calendar.getDay();
                TextView detail = CalendarFragment.access$getDetailText$p(CalendarFragment.this);
                if (detail == null) {
                    Preconditions.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
                }
                // After the numeric date and a decoded separator, appends SchemeUtils text for the
                // date's millisecond timestamp.
                detail.setText(year + "" + month + "" + day + decodeString(new byte[]{}, new byte[]{}) + SchemeUtils.getSchemeText(calendar.getTimeInMillis()));

                TextView title = CalendarFragment.access$getTitleText$p(CalendarFragment.this);
                if (title == null) {
                    Preconditions.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
                }
                title.setText(year + "" + month + "");

                // The lunar date is derived from the same millisecond instant the calendar
                // reports, wrapped in a java.util.Date.
                LunarDate lunarDate = LunarDate.fromDate(new Date(calendar.getTimeInMillis()));
                TextView date = CalendarFragment.access$getDateText$p(CalendarFragment.this);
                if (date == null) {
                    Preconditions.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
                }
                date.setText(decodeString(new byte[]{}, new byte[]{}) + lunarDate.getLunarMonth() + "" + lunarDate.getLunarDay());

                TextView lunar = CalendarFragment.access$getLunarText$p(CalendarFragment.this);
                if (lunar == null) {
                    Preconditions.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
                }
                lunar.setText(lunarDate.getGanzhiYear() + "(" + lunarDate.getZodiac() + decodeString(new byte[]{}, new byte[]{}) + lunarDate.getLunarMonth() + "" + lunarDate.getLunarDay());

                TextView festival = CalendarFragment.access$getFestivalText$p(CalendarFragment.this);
                if (festival == null) {
                    Preconditions.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
                }
                // festivalText receives the joined suit list, and suitText below receives the
                // joined avoid list, each with a decoded separator.
                List<String> suitList = lunarDate.getSuitList();
                Preconditions.checkExpressionValueIsNotNull(suitList, decodeString(new byte[]{}, new byte[]{}));
                festival.setText(CollectionUtils.joinToString(suitList, decodeString(new byte[]{}, new byte[]{})));

                TextView suit = CalendarFragment.access$getSuitText$p(CalendarFragment.this);
                if (suit == null) {
                    Preconditions.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
                }
                List<String> avoidList = lunarDate.getAvoidList();
                Preconditions.checkExpressionValueIsNotNull(avoidList, decodeString(new byte[]{}, new byte[]{}));
                suit.setText(CollectionUtils.joinToString(avoidList, decodeString(new byte[]{}, new byte[]{})));
            }
        });
        // Runs last because it reads calendarView, dayText and monthText, which are all bound
        // above.
        updateToday();
    }

    private final void updateToday() {
        // Calendar.getInstance uses the device's default time zone and locale, so "today" follows
        // the device clock.
        Calendar calendar = Calendar.getInstance();
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, so in
        // March get(2) gives 2 and m becomes 3.
        int y = calendar.get(1);
        int m = calendar.get(2) + 1;
        int d = calendar.get(5);

        CalendarView calendarView = this.calendarView;
        if (calendarView == null) {
            Preconditions.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
        }
        // Moves the calendar to today using the 1-based month.
        calendarView.scrollToCalendar(y, m, d);

        TextView day = this.dayText;
        if (day == null) {
            Preconditions.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
        }
        day.setText(String.valueOf(d));

        TextView month = this.monthText;
        if (month == null) {
            Preconditions.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
        }
        // The month and day numbers are concatenated directly, with empty strings between them.
        month.setText(m + "" + d + "");
    }

    /**
     * Asks PermissionUtils for a single permission named by a decoded string.
     * CalendarPermissionCallback receives the outcome and does nothing on either grant or denial.
     */
    private final void requestPermissions() {
        PermissionUtils
                .permission(decodeString(new byte[]{}, new byte[]{}))
                .callback(new CalendarPermissionCallback())
                .request();
    }

    /**
     * Static handler that takes the fragment explicitly. The lambda passes in the fragment and the
     * clicked view, and the view is not used. Pages the calendar back one page.
     */
    private static final void onPrevClick(CalendarFragment fragment, View view) {


        Preconditions.checkParameterIsNotNull(fragment, decodeString(new byte[]{}, new byte[]{}));
        CalendarView calendarView = fragment.calendarView;
        if (calendarView == null) {
            Preconditions.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
        }
        calendarView.scrollToPre();
    }

    /**
     * Mirror of onPrevClick that pages the calendar forward one page.
     */
    private static final void onNextClick(CalendarFragment fragment, View view) {


        Preconditions.checkParameterIsNotNull(fragment, decodeString(new byte[]{}, new byte[]{}));
        CalendarView calendarView = fragment.calendarView;
        if (calendarView == null) {
            Preconditions.throwUninitializedPropertyAccess(decodeString(new byte[]{}, new byte[]{}));
        }
        calendarView.scrollToNext();
    }

    /**
     * These static accessors give the anonymous selection listener the private label fields. They
     * return null until onCreateView binds them, which is why the listener null-checks each
     * result.
     */
    public static final TextView access$getTitleText$p(CalendarFragment fragment) {
        return fragment.titleText;
    }

    public static final TextView access$getDateText$p(CalendarFragment fragment) {
        return fragment.dateText;
    }

    public static final TextView access$getLunarText$p(CalendarFragment fragment) {
        return fragment.lunarText;
    }

    public static final TextView access$getFestivalText$p(CalendarFragment fragment) {
        return fragment.festivalText;
    }

    public static final TextView access$getSuitText$p(CalendarFragment fragment) {
        return fragment.suitText;
    }

    public static final TextView access$getDetailText$p(CalendarFragment fragment) {
        return fragment.detailText;
    }

    /**
     * XORs data with key, then reads the bytes as UTF-8. The caller's data array is overwritten,
     * and decoding the same array twice restores its original bytes.
     */
    public static String decodeString(byte[] data, byte[] key) {
        data = xorBytes(data, key);
        return new String(data, StandardCharsets.UTF_8);
    }

    // XORs data in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] data, byte[] key) {

        final int dataLength = data.length;
        final int keyLength = key.length;

        int i = 0;
        int i2 = 0;
        // The bound adds and subtracts the class-name length, so it equals dataLength and each
        // byte is visited once. With data length 5 and key length 2, the key indices run
        // 0,1,0,1,0. Empty data is returned at once. Non-empty data with an empty key fails at
        // key[0].
        while (i < CalendarFragment.class.getName().length() + dataLength - CalendarFragment.class.getName().length()) {
            // The key index is reset before the read, which keeps it inside the key.
            if (i2 >= keyLength) {
                i2 = 0;
            }

            data[i] ^= key[i2];

            i++;
            i2++;
        }
        return data;
    }
}
