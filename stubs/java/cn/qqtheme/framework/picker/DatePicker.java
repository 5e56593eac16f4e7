// Plain stand-in for AndroidPicker 1.5.x's DatePicker (cn.qqtheme.framework.picker): hands on to Android's
// DatePicker in a dialog, limited to the range set; "确定" reports year, month and day as text (month and day
// two digits). Months are 1-12 here as in the library.
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends WheelPicker {
    public static final int YEAR_MONTH_DAY = 0;
    private final int mode;
    private int labelTextColor;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private Calendar selected = Calendar.getInstance();
    private OnYearMonthDayPickListener onDatePickListener;

    public DatePicker(Activity activity, int mode) {
        super(activity);
        // mode is kept but never read, so every mode shows a full date here, unlike the library's
        // year-month and month-day modes.
        this.mode = mode;
    }

    public void setRangeStart(int year, int month, int day) {
        rangeStart = day(year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        rangeEnd = day(year, month, day);
    }

    public void setSelectedItem(int year, int month, int day) {
        selected = day(year, month, day);
    }

    public void setLabelTextColor(int color) {
        // Stored but never used here; the library colours the year, month and day labels with it.
        labelTextColor = color;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        onDatePickListener = listener;
    }

    @Override
    public void show() {
        final android.widget.DatePicker picker = new android.widget.DatePicker(activity);
        if (rangeStart != null) {
            picker.setMinDate(rangeStart.getTimeInMillis());
        }
        if (rangeEnd != null) {
            picker.setMaxDate(rangeEnd.getTimeInMillis());
        }
        picker.updateDate(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        showDialog(picker, (dialog, which) -> {
            if (onDatePickListener != null) {
                onDatePickListener.onDatePicked(String.valueOf(picker.getYear()),
                        String.format(Locale.US, "%02d", picker.getMonth() + 1),
                        String.format(Locale.US, "%02d", picker.getDayOfMonth()));
            }
        });
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
