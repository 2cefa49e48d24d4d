/*
 * Gives the number of seconds from now until a given HH:mm time today. The value is negative once
 * that time has passed, and zero for empty or unparsable input.
 */
package com.caldato.creditmanager.utils;

import android.text.TextUtils;

import com.caldato.creditmanager.utils.klog.KLog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SecKillDateDistanceUtils {

    /**
     * 计算当前系统时间到今天指定时间点的差值（秒）;
     * 输入为空或解析失败时返回零
     * 输入时间的格式：HH:mm
     *
     * @param ts 今天的时间点
     *
     **/

    public static   long getDateDistance(String ts) {

            if(TextUtils.isEmpty( ts)){
               return 0;
            }
          // The current time is written out as text at whole-second precision, so milliseconds are
          // dropped before the subtraction.
          String endDate=new SimpleDateFormat("yyyy-MM-dd    HH:mm:ss").format(new Date());
           // Today's date plus ts plus ":00"; for example, "12:00" becomes today's date followed
           // by 12:00:00.
           String startDate= new SimpleDateFormat("yyyy-MM-dd").format(new Date())+" "+ts+":00";
        KLog.e("startDate---"+startDate);
          DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
             try {
                 // 获得两个时间的毫秒时间差异
                     Date nowDate = df.parse(endDate);
                     Date ks = df.parse(startDate);//获取开始时间
                     // Example: at 10:15:30 with ts "12:00", diff is 6,270,000 ms, so the method
                     // returns 6270; after 12:00:00 the result turns negative.
                     long diff =ks.getTime() - nowDate.getTime();
                     // The day, hour and minute split below is used only for the log line, not for
                     // the return value.
                     long day = diff / nd;// 计算差多少天
                     long hour = diff % nd / nh;// 计算差多少小时
                     long min = diff % nd % nh / nm;// 计算差多少分钟

                     long ts2 = diff/1000;
                    KLog.e("diff--"+diff+"--days--"+day+"--hours--"+hour+"--minutes--"+min);
                    return ts2;

                 } catch (Exception e) {

                    return 0;

                 }

    }
    /**
     * Millisecond divisors used only to break diff into days, hours and minutes for logging.
     */
    private static final long nh = 1000 * 60 * 60;// 一小时的毫秒数
    private static final long nm = 1000 * 60;// 一分钟的毫秒数
    private static final long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
}
