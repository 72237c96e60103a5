/*
 * Builds a date chooser from three NumberPicker wheels that share the width equally and start on
 * today's date. Whenever the year or month changes, by scrolling through onValueChange or through
 * setYear and setMonth, updateDays recomputes the month's length, resizes the day wheel and clamps
 * the chosen day. getCurrentDate turns the three wheel values into a Date at midnight in the
 * default time zone.
 */
package free.horoscope.palm.zodiac.astrology.predict.widget.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Three wheels side by side: year, month (1-12) and day. The day wheel follows the length of the
 * chosen month. Starts on today's date.
 */
public class WheelDatePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar today = Calendar.getInstance();
        yearPicker = addWheel(MIN_YEAR, MAX_YEAR, today.get(Calendar.YEAR));
        monthPicker = addWheel(1, 12, today.get(Calendar.MONTH) + 1);
        // The day wheel starts with the largest possible range, so today's day always fits before
        // updateDays trims it.
        dayPicker = addWheel(1, 31, today.get(Calendar.DAY_OF_MONTH));
        updateDays();
    }

    private NumberPicker addWheel(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setOnValueChangedListener(this);
        // Keeps focus away from the wheel's inner text field, so values change by scrolling rather
        // than typing.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Width 0 with weight 1 gives each wheel an equal share of the row.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /**
     * Limits the day wheel to the days of the chosen month; a day past the end moves to the last
     * day.
     */
    private void updateDays() {
        // Calendar months count from 0, hence the minus one; day 1 is always valid for the month.
        Calendar calendar = new GregorianCalendar(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The day is read before the wheel's range changes, for example 31 January moved to
        // February 2023 gives min(31, 28) = 28, and in 2024 gives 29.
        int day = Math.min(dayPicker.getValue(), days);
        dayPicker.setMaxValue(days);
        dayPicker.setValue(day);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // A day change cannot alter the month's length, so only the year and month wheels trigger
        // a recount.
        if (picker != dayPicker) {
            updateDays();
        }
    }

    public void setYear(int year) {
        yearPicker.setValue(year);
        updateDays();
    }

    /**
     * @param month 1 for January to 12 for December
     */
    public void setMonth(int month) {
        monthPicker.setValue(month);
        updateDays();
    }

    /**
     * Does not recount the month's length, so set the year and month first and pass a day that
     * fits the month.
     */
    public void setSelectedDay(int day) {
        dayPicker.setValue(day);
    }

    /**
     * @return 1 for January to 12 for December
     */
    public int getCurrentMonth() {
        return monthPicker.getValue();
    }

    /**
     * Converts the 1 to 12 month back to Calendar's 0 to 11 range.
     */
    public Date getCurrentDate() {
        return new GregorianCalendar(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue()).getTime();
    }
}
