package com.alipay.apmobilesecuritysdk.task;

import android.os.Process;

/* package */final class TaskRunner implements Runnable {
    /* package */ final TaskQueue queue;

    /* package */ TaskRunner(TaskQueue that) {
        this.queue = that;
    }

    /**
     * 线程开始。
     */
    @Override
    public final void run() {
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);

            // Tasks run one at a time in the order they were added; null entries are removed and
            // skipped.
            while (!queue.tasks.isEmpty()) {
                Runnable r = queue.tasks.get(0);
                queue.tasks.remove(0);

                if (r != null) {
                    r.run();
                }
            }
        } catch (Exception ex) {
            // a failing task stops the worker; the next enqueue starts a new one
        } finally {
            // Cleared on both normal exit and failure so that a later enqueue can start a fresh
            // worker.
            queue.thread = null;
        }
    }
}
