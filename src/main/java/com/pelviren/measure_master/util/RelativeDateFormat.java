/*
 * Turns a past moment into a short relative-time label: it subtracts the moment from the current
 * clock time and picks a unit by threshold. formatCus2 takes a string and format takes a Date;
 * both use the same truncating millisecond-to-unit divisions.
 */
package com.pelviren.measure_master.util;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

public class RelativeDateFormat {

    private static final long ONE_MINUTE = 60000L;//60*1000

    private static final long ONE_HOUR = 3600000L;//60*60*1000

    private static final long ONE_DAY = 86400000L;//24*3600*1000

    private static final long ONE_WEEK = 604800000L;//7*24*3600*1000


    /**
     * Suffixes appended after the computed count.
     */
    private static final String ONE_SECOND_AGO = "秒前";

    private static final String ONE_MINUTE_AGO = "分钟前";

    private static final String ONE_HOUR_AGO = "小时前";

    private static final String ONE_DAY_AGO = "天前";

    private static final String ONE_MONTH_AGO = "月前";
    private static final String ONE_YEAR_AGO = "年前";

    /**
     * 时间字符串转为相对时间描述，超过48周时返回原字符串
     */
    public static String formatCus2(String time) {
        // The string is parsed with TimeUtils' default pattern, and the thresholds below apply to
        // the elapsed milliseconds.
        Date date = TimeUtils.string2Date(time);
        long delta = new Date().getTime() - date.getTime();
        if (delta < 1L * ONE_MINUTE) {
            long seconds = toSeconds(delta);
            return "刚刚";
        }
        if (delta < 45L * ONE_MINUTE) {
            long minutes = toMinutes(delta);
            return (minutes <= 0 ? 1 : minutes) + ONE_MINUTE_AGO;
        }
        if (delta < 24L * ONE_HOUR) {
            long hours = toHours(delta);
            return (hours <= 0 ? 1 : hours) + ONE_HOUR_AGO;
        }

        // Unlike format, this method has no yesterday step, so 30 hours gives "1天前".
        if (delta < 30 * ONE_DAY) {
            long days = toDays(delta);
            return (days <= 0 ? 1 : days) + ONE_DAY_AGO;
        }
        if (delta < 12 * 4 * ONE_WEEK) {
            // Months are days divided by 30, and the cutoff is 336 days. For example, 100 days
            // gives 3 and 45 days gives 1.
            long months = toMonths(delta);
            return (months <= 0 ? 1 : months) + ONE_MONTH_AGO;
        }
        return time;
    }

    public static String format(Date date) {
        long delta = new Date().getTime() - date.getTime();
        if (delta < 1L * ONE_MINUTE) {
            long seconds = toSeconds(delta);
            // A date slightly in the future gives a negative delta, which lands in this branch and
            // is clamped to 1.
            return (seconds <= 0 ? 1 : seconds) + ONE_SECOND_AGO;
        }
        if (delta < 45L * ONE_MINUTE) {
            long minutes = toMinutes(delta);
            return (minutes <= 0 ? 1 : minutes) + ONE_MINUTE_AGO;
        }
        if (delta < 24L * ONE_HOUR) {
            long hours = toHours(delta);
            return (hours <= 0 ? 1 : hours) + ONE_HOUR_AGO;
        }
        // Between 24 and 48 hours, a fixed label is returned instead of a count.
        if (delta < 48L * ONE_HOUR) {
            return "昨天";
        }
        if (delta < 30 * ONE_DAY) {
            long days = toDays(delta);
            return (days <= 0 ? 1 : days) + ONE_DAY_AGO;
        }
        if (delta < 12 * 4 * ONE_WEEK) {
            long months = toMonths(delta);
            return (months <= 0 ? 1 : months) + ONE_MONTH_AGO;
        } else {
            // Years are days divided by 365, so anything from 336 to 364 days computes 0 and is
            // shown as 1.
            long years = toYears(delta);
            return (years <= 0 ? 1 : years) + ONE_YEAR_AGO;
        }
    }

    /**
     * Each conversion truncates; for example, 119,999 ms is 1 minute.
     */
    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toDays(date) / 365L;
    }

}
