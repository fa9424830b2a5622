package com.zalbetro.ntocc.driver.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. The server sends times as Unix seconds (often as text, e.g. "" + bean.getTime());
 * the timeDate* / timedate* methods turn such a value into display text in the device's time
 * zone, and give "" for a missing value. Dates typed or picked by the user are "yyyy-MM-dd" text;
 * toTimeS turns one into the seconds of that day's start.
 */
public class DateUtil {

    private static final long DAY = 24 * 60 * 60;

    /**
     * 当前时间戳（秒）
     */
    public static String getTime() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getTime2() {
        return format(new Date(), "yyyy-MM-dd");
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 距今 distanceDay 天的日期 yyyy-MM-dd（负数为之前）
     */
    public static String getOldDate(int distanceDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, distanceDay);
        return format(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * 上个月 yyyy-MM
     */
    public static String getLastMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -1);
        return format(calendar.getTime(), "yyyy-MM");
    }

    /**
     * 上个月最后一天 yyyy-MM-dd
     */
    public static String getLastMonthLastDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * 日期 yyyy-MM-dd 转为当天零点的时间戳（秒）
     */
    public static String toTimeS(String date) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            return String.valueOf(d.getTime() / 1000);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a yyyy-MM-dd date: " + date, e);
        }
    }

    /**
     * 选择的日期转为 yyyy-MM-dd
     */
    public static String getTimeYMD(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * 发布时间（秒）转为"刚刚 / x分钟前 / x小时前 / x天前"，30天以上显示日期
     */
    public static String getTimeAgo(long time) {
        long diff = System.currentTimeMillis() / 1000 - time;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 60 * 60) {
            return diff / 60 + "分钟前";
        } else if (diff < DAY) {
            return diff / (60 * 60) + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return format(new Date(time * 1000), "yyyy-MM-dd");
    }

    /**
     * 倒计时毫秒数转为"x天x小时x分x秒"
     */
    public static String formatDuring(long mss) {
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        return (days > 0 ? days + "天" : "") + hours + "小时" + minutes + "分" + seconds + "秒";
    }

    /**
     * 时间戳（秒）转 yyyy-MM-dd HH:mm
     */
    public static String timeDate(String time) {
        return formatSeconds(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 时间戳（秒）转 HH:mm
     */
    public static String timeDate2(String time) {
        return formatSeconds(time, "HH:mm");
    }

    /**
     * 时间戳（秒）转 MM-dd
     */
    public static String timeDate3(String time) {
        return formatSeconds(time, "MM-dd");
    }

    /**
     * 时间戳（秒）转 yyyy-MM-dd HH:mm:ss
     */
    public static String timedate1(String time) {
        return formatSeconds(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 时间戳（秒）转 MM.dd
     */
    public static String timedate3(String time) {
        return formatSeconds(time, "MM.dd");
    }

    /**
     * 时间戳（秒）转 MM-dd HH:mm
     */
    public static String timedate4(String time) {
        return formatSeconds(time, "MM-dd HH:mm");
    }

    /**
     * 时间戳（秒）转 yyyy-MM-dd
     */
    public static String timedate5(String time) {
        return formatSeconds(time, "yyyy-MM-dd");
    }

    /**
     * 时间戳（秒）转 yyyy-MM-dd HH:mm
     */
    public static String times(String time) {
        return formatSeconds(time, "yyyy-MM-dd HH:mm");
    }

    private static String formatSeconds(String time, String pattern) {
        if (time == null || time.isEmpty() || "null".equals(time)) {
            return "";
        }
        return format(new Date(Long.parseLong(time.trim()) * 1000), pattern);
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
