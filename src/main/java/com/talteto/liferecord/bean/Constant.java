/*
 * Gathers shared string constants and stateless static helpers: index-cycling lookups for icons,
 * colors and labels, a byte-size formatter and a relative-time formatter. returnIcon, returnColor
 * and returnName all key on i % 5, so one index picks a matching icon, color and label, while
 * returnItemIcon cycles over three.
 */
package com.talteto.liferecord.bean;

import android.graphics.Color;

import com.talteto.liferecord.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Constant {

    public static final String IS_LOGIN="is_login";//是否登录
    public static final String USER_ID="user_id";//用户ID
    public static final String USER_TYPE="user_type";//用户类型
    public static final String TOKEN="token";//回话
    public static final String WX_LOGIN="wx_login";//微信登录
    public static final String AUTH_FAILED="auth_failed";//用户信息授权失败
    public static final String IS_VIP="is_vip";//是否购买vip
    public static final String WX_PAY="wx_pay";//微信支付
    public static final String PROTOCOL="POTOCOL";//协议

    /**
     * 其他常量
     */

    public static final String MODIFY="modify";//动态修改
    public static final String NAME="name";//名称
    public static final String ID="id";//id
    public static final String INDEX="index";
    public static final String SHOW="show";
    public static final String AVG="avg";//平均分
    public static final String MUSIC_NAME="music_name";
    /**
     * 微信AppId
     */
    public static final String APP_ID="YOUR_WX_APP_ID";//微信ID

    /**
     * 动态设定图标
     */
    public static int returnIcon(int i){
        // Java's remainder keeps the sign of i, so -1 gives -1 and falls to the default; i = 6
        // gives 1 and icon_2.
        switch (i % 5){
            case 1:
                return R.mipmap.icon_2;
            case 2:
                return R.mipmap.icon_3;
            case 3:
                return R.mipmap.icon_4;
            case 4:
                return R.mipmap.icon_5;
            default:
                return R.mipmap.icon_1;
        }
    }

    /**
     * 动态设定颜色
     */
    public static int returnColor(int i){
        switch (i % 5){
            case 1:
                return Color.parseColor("#8B72FA");
            case 2:
                return Color.parseColor("#FA6A5C");
            case 3:
                return Color.parseColor("#FD9808");
            case 4:
                return Color.parseColor("#48AE28");
            default:
                return Color.parseColor("#FD729F");
        }
    }

    /**
     * 动态设定字体
     */
    public static String returnName(int i){
        // Same five-slot cycle as the icon and color helpers: i = 5 gives 0, the default label,
        // matching icon_1 and the default color.
        switch (i%5){
            case 1:
                return "感情";
            case 2:
                return "求学";
            case 3:
                return "事业";
            case 4:
                return "业余生活";
                default:
                    return "个人简介";
        }
    }

    /**
     * 格式化文件大小
     */
    public static String formatSize(long size) {
        float fSize = 0;

        //创建一个格式化对象
        DecimalFormat df = new DecimalFormat("0.00");
        // Integer division picks the largest unit with a quotient of at least 1, then float
        // division gives the value: 1536 gives 1536 / 1024 = 1, so 1.5f prints as "1.50 KB" plus
        // three spaces. Zero and negative sizes reach the byte branch, which prints the raw long.
        if (size / 1073741824 >= 1) {
            //格式化小数
            fSize = (float) size / 1073741824;
            //返回的是String类型的
            return df.format(fSize) + " GB   ";
        } else if (size / 1048576 >= 1) {
            fSize = (float) size / 1048576;
            return df.format(fSize) + " MB   ";
        } else if (size / 1024 >= 1) {
            fSize = (float) size / 1024;
            return df.format(fSize) + " KB   ";
        } else {
            return size + " B   ";
        }
    }

    /**
     * 获取图标
     * @param i 排序 顺序
     * @return 载入图片
     */
    public static int returnItemIcon(int i){
        // Three-slot cycle: i = 4 gives 1 and icon_item_2, while multiples of 3 and negative
        // indexes get icon_item_1.
        switch (i % 3){
            case 1:
                return R.mipmap.icon_item_2;
            case 2:
                return R.mipmap.icon_item_3;
            default:
                return R.mipmap.icon_item_1;
        }
    }

    /**
     * Millisecond units kept as int; the largest product used, 7 * DAY_MILLIS = 604,800,000, fits
     * in int.
     */
    private static final int SECOND_MILLIS = 1 * 1000;//秒
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;//分
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;//时
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;//天

    /**
     * 返回动态的描述
     * @param time 比较时间
     * @return 动态描述
     */
    public static String getTimeAgo(String time) {
        // The input must match this pattern and is read in the device's default time zone; on a
        // ParseException the original string is returned unchanged.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        long ms = 0L;
        try {
            Date date = dateFormat.parse(time);
            if (date != null) {
                ms = date.getTime();
            }
            // A value below 10^12 is taken as seconds and scaled to milliseconds.
            if (ms < 1000000000000L) {
                ms *= 1000;
            }
            long now = System.currentTimeMillis();
            // Future times, and ms left at 0 by a null parse, yield "未知时间".
            if (ms > now || ms <= 0) {
                return "未知时间";
            }
            final long diff = now - ms;
            // Buckets run in order: 75 minutes gives "1小时前", 30 hours gives "昨天", 3.5 days gives
            // "3天前"; seven days or more matches none, so time keeps the input text.
            if (diff < MINUTE_MILLIS) {
                time = "刚刚";
            } else if (diff < 2 * MINUTE_MILLIS) {
                time = "1分钟前";
            } else if (diff < 50 * MINUTE_MILLIS) {
                // Integer division floors, so 2 min 59 s shows "2分钟前".
                time = diff / MINUTE_MILLIS + "分钟前";
            } else if (diff < 90 * MINUTE_MILLIS) {
                time = "1小时前";
            } else if (diff < 24 * HOUR_MILLIS) {
                time = diff / HOUR_MILLIS + "小时前";
            } else if (diff < 48 * HOUR_MILLIS) {
                time = "昨天";
            } else if (diff < 7 * DAY_MILLIS) {
                time = diff / DAY_MILLIS + "天前";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
}
