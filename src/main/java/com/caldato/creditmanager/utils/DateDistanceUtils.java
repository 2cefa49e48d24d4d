/*
 * Turns timestamps into display strings: the current time in a chosen pattern, an
 * hours-and-minutes gap between two calendars, a signed day count until a date, and Chinese labels
 * for how long ago a date was. Each method works only from its arguments and a fresh Calendar for
 * the current moment, with no shared state. Failures are caught and answered with a fallback,
 * usually the input string unchanged.
 */
package com.caldato.creditmanager.utils;

import com.caldato.creditmanager.utils.klog.KLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateDistanceUtils {

    /**
     * A null or empty data keeps the default pattern; a pattern SimpleDateFormat rejects throws
     * inside the try and falls back to the default.
     */
    public static String getNowTime(String data) {
        try {
            String formats = "yyyy年MM月dd日 HH:mm:ss";
            if (data != null && !data.isEmpty()){
                formats = data;
            }
            return new SimpleDateFormat(formats).format(Calendar.getInstance().getTime());
        } catch (Exception e) {
            return new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(Calendar.getInstance().getTime());
        }
    }


    /**
     * Gives cal2 minus cal1 as zero-padded hours and minutes, with hours not wrapped at 24: 90
     * minutes gives "01:30" and 25 hours 5 minutes gives "25:05". Seconds are dropped by integer
     * division.
     */
    public static String getDateDistance(Calendar cal1, Calendar cal2) {
        KLog.e(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cal1.getTime()));
        KLog.e(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cal2.getTime()));
        try {
            long millis = cal2.getTimeInMillis() - cal1.getTimeInMillis();
            int hourDistance = new Long(millis / (1000 * 60 * 60)).intValue();
            int minuteDistance = new Long((millis - (hourDistance * 60L * 60 * 1000)) / (1000 * 60)).intValue();
            String hour, min;
            if (hourDistance < 10) {
                hour = "0" + hourDistance;
            } else {
                hour = String.valueOf(hourDistance);
            }
            if (minuteDistance < 10) {
                min = "0" + minuteDistance;
            } else {
                min = String.valueOf(minuteDistance);
            }
            return hour + ":" + min;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Counts whole days from now until the parsed date, truncated toward zero, so a date 36 hours
     * ahead gives "1天" and one 36 hours past gives "-1天". An unparseable date is returned as it
     * came.
     */
    public static String getDateDistanceDay(String dataFormats, String date) {
        try {
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();

            cal2.setTime(new SimpleDateFormat(dataFormats).parse(date));


            long millis = cal2.getTimeInMillis() - cal1.getTimeInMillis();
            int dayDistance = new Long(millis / (1000 * 60 * 60 * 24)).intValue();

            return dayDistance + "天";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 根据现在时间与传入的时间的差值，显示已经过去了多少时间
     *
     * @param dataFormats 时间格式
     * @param date 时间字符
     */
    public static String getDateDistance(String dataFormats, String date) {
        try {
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();

            cal2.setTime(new SimpleDateFormat(dataFormats).parse(date));


            long millis = cal1.getTimeInMillis() - cal2.getTimeInMillis();

            int dayDistance = new Long(millis / (1000 * 60 * 60 * 24)).intValue();

            // Each unit comes from the remainder of the larger one, so for a past date
            // hourDistance stays within 0 to 23.
            millis = millis - (dayDistance * 24L * 60 * 60 * 1000);
            int hourDistance = new Long(millis / (1000 * 60 * 60)).intValue();
            millis = millis - (hourDistance * 60L * 60 * 1000);
            int minuteDistance = new Long(millis / (1000 * 60)).intValue();
            millis = millis - (minuteDistance * 60L * 1000);
            int secondDistance = new Long(millis / (1000)).intValue();

            // The yesterday test runs first and compares only calendar fields, so a time on the
            // previous day of the same month shows as "昨天 HH:mm" even when under 24 hours have
            // passed. On the first day of a month this branch is never taken.
            if (cal2.get(Calendar.YEAR) == cal1.get(Calendar.YEAR) && cal2.get(Calendar.MONTH) == cal1.get(Calendar.MONTH) &&
                    cal2.get(Calendar.DAY_OF_MONTH) == (cal1.get(Calendar.DAY_OF_MONTH) - 1)) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                return "昨天 " + format.format(cal2.getTime());
            } else {
                // Within the first day the largest nonzero unit wins: 3 hours 20 minutes gives
                // "3小时前", 45 minutes gives "45分钟前", under a minute gives "刚刚".
                if (dayDistance == 0 && hourDistance < 24) {
                    if (hourDistance < 24 && hourDistance >= 1) {
                        return hourDistance + "小时前";
                    } else if (minuteDistance < 60 && minuteDistance >= 1) {
                        return minuteDistance + "分钟前";
                    } else if (minuteDistance < 1) {
                        return "刚刚";
                    }
                }
                // Below 7 days the count is shown, so 2 days 5 hours gives "2天前"; 7 days or more
                // shows the full date.
                if (dayDistance < 7) {
                    return dayDistance + "天前";
                } else {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                    return format.format(cal2.getTime());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 根据现在时间与传入的时间的差值，显示已经过去了多少时间
     *
     * @param date 时间字符
     */
    public static String getDateDistance(String date) {
        try {
            // A string with a "T" separator and a ".000+0000" suffix is reduced to the plain dash
            // form; dropping "+0000" means it is then read in the device's default time zone.
            if (date.contains("T") && date.contains(".000+0000")) {
                date = date.replace("T", " ").replace(".000+0000", "");
            }


            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            // Any string with a dash is parsed as "yyyy-MM-dd HH:mm:ss"; anything else must be an
            // epoch number, and a non-numeric string throws and the input comes back unchanged.
            if (date.contains("-")) {
                cal2.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date));
            } else {
                // 10 digits means a timestamp in seconds
                cal2.setTimeInMillis(date.length() == 10 ? Long.parseLong(date) * 1000 : Long.parseLong(date));
            }


            // From here the steps and labels match the two-argument getDateDistance.
            long millis = cal1.getTimeInMillis() - cal2.getTimeInMillis();


            int dayDistance = new Long(millis / (1000 * 60 * 60 * 24)).intValue();

            millis = millis - (dayDistance * 24L * 60 * 60 * 1000);
            int hourDistance = new Long(millis / (1000 * 60 * 60)).intValue();
            millis = millis - (hourDistance * 60L * 60 * 1000);
            int minuteDistance = new Long(millis / (1000 * 60)).intValue();
            millis = millis - (minuteDistance * 60L * 1000);
            int secondDistance = new Long(millis / (1000)).intValue();

            if (cal2.get(Calendar.YEAR) == cal1.get(Calendar.YEAR) && cal2.get(Calendar.MONTH) == cal1.get(Calendar.MONTH) &&
                    cal2.get(Calendar.DAY_OF_MONTH) == (cal1.get(Calendar.DAY_OF_MONTH) - 1)) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                return "昨天 " + format.format(cal2.getTime());
            } else {
                if (dayDistance == 0 && hourDistance < 24) {
                    if (hourDistance < 24 && hourDistance >= 1) {
                        return hourDistance + "小时前";
                    } else if (minuteDistance < 60 && minuteDistance >= 1) {
                        return minuteDistance + "分钟前";
                    } else if (minuteDistance < 1) {
                        return "刚刚";
                    }
                }
                if (dayDistance < 7) {
                    return dayDistance + "天前";
                } else {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                    return format.format(cal2.getTime());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }
}
