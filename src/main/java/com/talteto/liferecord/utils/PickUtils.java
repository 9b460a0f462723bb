/*
 * Shows bottom pickers styled alike through the Android-PickerView builders and returns the user's
 * choice through small callback interfaces. DataPicker and picker list the items in one column and
 * return the item at the chosen index, as a String or as a typed T. birthdayPicker limits the
 * choice to the span from 1 January 1970 to the present moment and returns both the Date and its
 * yyyy-MM-dd text. Every picker is built, filled and shown within a single call, and nothing is
 * kept between calls.
 */
package com.talteto.liferecord.utils;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tamsiree.rxkit.view.RxToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PickUtils {

    //String类型
    public static void DataPicker(Context context, List<String> picker, PickUtils.OnDataPickInterface onDataPickInterface) {
        // The submit lambda reads picker only when the user confirms, and options1 indexes into
        // that same list, so the list should not change while the picker is open.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            if (onDataPickInterface != null) {
                // An empty list still opens the picker, but confirming shows a toast instead of
                // calling get(0), which would throw.
                if(picker.size() == 0){
                    RxToast.info("请选择有效数据");
                    return;
                }
                // options2 and options3 are ignored, since only one column is filled.
                onDataPickInterface.onDataPicker(picker.get(options1));
            }
        }).setBgColor(Color.WHITE)
                .setCancelColor(Color.parseColor("#818181"))
                .setCancelText("取消")
                .setSubmitColor(Color.parseColor("#303E6A"))
                .setSubmitText("确认")
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTitleBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setLineSpacingMultiplier(3f)
                .build();

        // setPicker is called after build, so the wheel shows whatever picker holds at the moment
        // it is shown.
        pvOptions.setPicker(picker);
        pvOptions.show();
    }

    //泛型类
    public static <T> void picker(Context context, List<T> picker, OnDataPickInterface1<T> onDataPickInterface) {

        // Works like DataPicker, but the listener receives the chosen element as T rather than as
        // a String.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            if (onDataPickInterface != null) {
                // Same as the String variant: an empty list gives a toast instead of a crash.
                if(picker.size() == 0){
                    RxToast.info("请选择有效数据");
                    return;
                }
                onDataPickInterface.onDataPicker(picker.get(options1));
            }
        }).setBgColor(Color.WHITE)
                .setCancelColor(Color.parseColor("#818181"))
                .setCancelText("取消")
                .setSubmitColor(Color.parseColor("#303E6A"))
                .setSubmitText("确认")
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTitleBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setLineSpacingMultiplier(3f)
                .build();

        pvOptions.setPicker(picker);
        pvOptions.show();
    }

    //日期选择
    public static void birthdayPicker(Context context, boolean[] type, OnDatePickInterface onDatePickInterface) {
        // The end of the range is the current moment, so a future date cannot be chosen.
        Calendar endCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        // Month 0 is January in Calendar, and set leaves the time of day unchanged, so the range
        // starts on 1 January 1970 at the current clock time.
        startCalendar.set(1970, 0, 1);

        TimePickerView pvTime = new TimePickerBuilder(context, (date, v) -> {
            // The text is always yyyy-MM-dd, even when type shows the hour and minute wheels, so
            // for example a pick of 1990-05-03 14:20 comes back as 1990-05-03.
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            if (onDatePickInterface != null) {
                onDatePickInterface.onDatePick(date, sf.format(date));
            }
        })
                .setBgColor(Color.WHITE)
                .setCancelColor(Color.parseColor("#818181"))
                .setCancelText("取消")
                .setType(type.length == 0 ? new boolean[]{true, true, true, true, true, false} : type)
                .setRangDate(startCalendar, endCalendar)
                .isCenterLabel(true)
                .setDate(Calendar.getInstance())
                .isDialog(false)
                .setSubmitColor(Color.parseColor("#303E6A"))
                .setSubmitText("确认")
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTitleBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setLineSpacingMultiplier(3f)
                .build();
        // An empty type array falls back to year, month, day, hour and minute with seconds hidden,
        // and any other array goes to the builder as it is.
        pvTime.show();
    }


    public interface OnDataPickInterface {
        void onDataPicker(String item);
    }

    /**
     * The generic form of OnDataPickInterface, used by picker.
     */
    public interface OnDataPickInterface1<T> {
        void onDataPicker(T item);
    }

    /**
     * dateText is the date formatted as yyyy-MM-dd.
     */
    public interface OnDatePickInterface {
        void onDatePick(Date date, String dateText);
    }
}
