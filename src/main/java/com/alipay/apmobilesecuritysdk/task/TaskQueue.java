/*
 * Runs submitted tasks one after another on a single background worker: enqueue adds to the shared
 * list under this object's lock and starts a TaskRunner only when no worker thread is recorded.
 */
package com.alipay.apmobilesecuritysdk.task;

import java.util.LinkedList;

/**
 * 任务队列：按顺序执行
 */
public final class TaskQueue {
    private static TaskQueue instance = new TaskQueue();

    /* package */ Thread thread = null;
    /* package */ LinkedList<Runnable> tasks = new LinkedList<Runnable>();

    /**
     * 获取实例
     * @return 实例
     */
    public static TaskQueue getInstance() {
        return instance;
    }

    /**
     * 请求。
     * @param r 请求
     */
    public final synchronized void enqueue(Runnable r) {
        tasks.add(r);

        if (thread == null) {
            thread = new Thread(new TaskRunner(this));
            thread.start();
        }
    }
}
