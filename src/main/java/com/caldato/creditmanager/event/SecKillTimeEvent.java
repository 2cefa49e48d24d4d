/*
 * One shared instance holding three String time fields. The private constructor leaves getInstance
 * as the way to obtain it: getInstance creates the object on the first call and returns that same
 * object afterwards. Every setter therefore changes what all holders of the instance read.
 */
package com.caldato.creditmanager.event;

/**
 * 秒杀时间通知
 */

public class SecKillTimeEvent {
    private static SecKillTimeEvent event;
    private String timeState;//是否预热
    private String time;//剩余时间
    private String timeDetail;//具体时间

    private SecKillTimeEvent () {

    }

    public static SecKillTimeEvent getInstance () {
        if (event==null) {
            event=new SecKillTimeEvent();
        }
        return event;
    }

    public String getTimeState() {
        return timeState;
    }

    public void setTimeState(String timeState) {
        this.timeState = timeState;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeDetail() {
        return timeDetail;
    }

    public void setTimeDetail(String timeDetail) {
        this.timeDetail = timeDetail;
    }
}
