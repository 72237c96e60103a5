/*
 * Builds an hour and minute chooser from two NumberPicker wheels of equal width that show each
 * value zero-padded to two digits. The setters and getters read and write the wheels directly. No
 * change listener is attached, so the two wheels never affect each other, and any combination from
 * 00:00 to 23:59 can be chosen.
 */
package free.horoscope.palm.zodiac.astrology.predict.widget.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Locale;

/**
 * Two wheels side by side: hour (0-23) and minute (0-59), shown with two digits.
 */
public class WheelTimePicker extends LinearLayout {
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;

    public WheelTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hourPicker = addWheel(23);
        minutePicker = addWheel(59);
    }

    private NumberPicker addWheel(int max) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(0);
        picker.setMaxValue(max);
        // Locale.US keeps the digits ASCII whatever the device language, so 7 is shown as "07".
        picker.setFormatter(value -> String.format(Locale.US, "%02d", value));
        // Keeps focus away from the wheel's inner text field, so values change only by scrolling.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    public void setSelectedHour(int hour) {
        hourPicker.setValue(hour);
    }

    public void setSelectedMinute(int minute) {
        minutePicker.setValue(minute);
    }

    public int getCurrentHour() {
        return hourPicker.getValue();
    }

    public int getCurrentMinute() {
        return minutePicker.getValue();
    }
}
