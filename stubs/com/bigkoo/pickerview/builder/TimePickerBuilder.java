// Stand-in for the com.bigkoo.pickerview library (not served here): builds a TimePickerView.
// type flags the year, month, day, hour, minute and second wheels.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder extends PickerBuilder<TimePickerBuilder> {
    public final OnTimeSelectListener listener;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar startDate, endDate, date;
    public boolean centerLabel;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) { this.type = type; return this; }
    public TimePickerBuilder setRangDate(Calendar start, Calendar end) { startDate = start; endDate = end; return this; }
    public TimePickerBuilder isCenterLabel(boolean centerLabel) { this.centerLabel = centerLabel; return this; }
    public TimePickerBuilder setDate(Calendar date) { this.date = date; return this; }
    public TimePickerBuilder isDialog(boolean isDialog) { this.isDialog = isDialog; return this; }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
