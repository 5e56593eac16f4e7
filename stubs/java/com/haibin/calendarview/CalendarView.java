// Plain stand-in for haibin CalendarView's CalendarView (com.haibin.calendarview): hands the month view on to
// Android's CalendarView and reports a tapped day as the library's Calendar bean (month 1-12), after reporting
// a month change when the day lies in another month than the one last reported. The scheme dates are kept;
// Android's month view has no way to mark them. The selected day is today until a day is tapped.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {
    private final int curYear;
    private final int curMonth;
    private int shownYear;
    private int shownMonth;
    private int selectedDay;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private final Map<String, Calendar> schemeDates = new HashMap<>();

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = shownYear = today.get(java.util.Calendar.YEAR);
        curMonth = shownMonth = today.get(java.util.Calendar.MONTH) + 1;
        selectedDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        android.widget.CalendarView view = new android.widget.CalendarView(context);
        view.setOnDateChangeListener((v, year, month, dayOfMonth) -> onDayPicked(year, month + 1, dayOfMonth));
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void onDayPicked(int year, int month, int day) {
        selectedDay = day;
        if (year != shownYear || month != shownMonth) {
            shownYear = year;
            shownMonth = month;
            if (monthChangeListener != null) {
                monthChangeListener.onMonthChange(year, month);
            }
        }
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        Calendar marked = schemeDates.get(calendar.toString());
        if (marked != null) {
            calendar.setScheme(marked.getScheme());
            calendar.setSchemeColor(marked.getSchemeColor());
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, true);
        }
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public Calendar getSelectedCalendar() {
        Calendar calendar = new Calendar();
        calendar.setYear(shownYear);
        calendar.setMonth(shownMonth);
        calendar.setDay(selectedDay);
        return calendar;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> mSchemeDates) {
        schemeDates.clear();
        schemeDates.putAll(mSchemeDates);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
