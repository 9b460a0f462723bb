// Stand-in for the com.bigkoo.pickerview library (not served here): wheels for the date fields
// the type flags ask for, kept inside the range; submit passes the chosen Date.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final int[] value = new int[6], start = new int[6], end = new int[6];
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(TimePickerBuilder b) {
        super(b);
        Calendar date = b.date != null ? b.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            value[i] = date.get(FIELDS[i]);
            start[i] = b.startDate != null ? b.startDate.get(FIELDS[i]) : i == 0 ? 1900 : Integer.MIN_VALUE;
            end[i] = b.endDate != null ? b.endDate.get(FIELDS[i]) : i == 0 ? 2100 : Integer.MAX_VALUE;
            if (i < b.type.length && b.type[i]) {
                pickers[i] = wheel(b.centerLabel ? LABELS[i] : null);
                int field = i;
                pickers[i].setOnValueChangedListener((p, o, n) -> {
                    value[field] = n;
                    update();
                });
                if (i == 1) pickers[i].setFormatter(v -> String.valueOf(v + 1));
            }
        }
        update();
    }

    private void update() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            Calendar c = Calendar.getInstance();
            c.set(value[0], value[1], 1);
            int min = i == 0 ? start[0] : i == 2 ? 1 : 0;
            int max = i == 0 ? end[0] : i == 1 ? 11 : i == 2 ? c.getActualMaximum(Calendar.DAY_OF_MONTH) : i == 3 ? 23 : 59;
            if (atStart) min = Math.max(min, start[i]);
            if (atEnd) max = Math.min(max, end[i]);
            value[i] = Math.max(min, Math.min(max, value[i]));
            atStart &= value[i] == start[i];
            atEnd &= value[i] == end[i];
            if (pickers[i] != null) {
                pickers[i].setMinValue(min);
                pickers[i].setMaxValue(max);
                pickers[i].setValue(value[i]);
            }
        }
    }

    @Override
    void onSubmit(View v) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value[0], value[1], value[2], value[3], value[4], value[5]);
        ((TimePickerBuilder) options).listener.onTimeSelect(c.getTime(), v);
    }
}
