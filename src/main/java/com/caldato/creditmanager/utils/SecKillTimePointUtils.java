/*
 * Tests whether the current clock time lies within a daily hour:minute window, including windows
 * that cross midnight. Both boundaries are built from the current time with only the hour and
 * minute replaced.
 */
package com.caldato.creditmanager.utils;

import android.text.format.Time;

public class SecKillTimePointUtils{



    /**
     * 判断当前时间是否处于起始时间和终止时间之间；
     * 起始时间不早于终止时间时，视为跨过零点的时间段；
     * @param hour1
     * @param minute1
     * @param hour2
     * @param minute2
     * @return
     */
    public static   boolean isCurrentInTimeScope(int hour1, int minute1, int hour2, int minute2){

        long start= System.currentTimeMillis();//获取当前毫秒数
        Time currentTime=new Time();

        currentTime.set(start);

        Time startTime=new Time();

        startTime.set(start);

        // The seconds field still holds the current second, so the boundaries are compared at that
        // same second.
        startTime.hour=hour1;

        startTime.minute=minute1;

        Time endTime=new Time();

        endTime.set(start);

        endTime.hour=hour2;

        endTime.minute=minute2;

        boolean result;

            if(startTime.before(endTime)){

            // Both ends are inclusive: the result is false only when the current time is strictly
            // before the start or strictly after the end.
            result=!(currentTime.before(startTime)|| currentTime.

                    after(endTime));

            return result;

        }else{

            // The start is moved back one day, so a 22:00–02:00 window is first tested as
            // yesterday 22:00 to today 02:00, which covers 01:00.
            startTime.set(startTime.toMillis(true)-1000*60*60*24);

            result= !(currentTime.before(startTime)|| currentTime.after(endTime));

            Time midnight=new Time();

            // This moves the start back to today's start time, so a current time of 23:00 in a
            // 22:00–02:00 window also counts, while 12:00 does not. With equal start and end, the
            // two tests together cover the whole day.
            midnight.set(startTime.toMillis(true)+1000*60*60*24);

            result=result|| !currentTime.before(midnight);//已过今天的起始时间

            return result;

        }

    }


}
