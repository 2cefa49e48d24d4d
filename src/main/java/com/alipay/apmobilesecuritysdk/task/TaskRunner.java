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
            // skipped. The list is read and the worker cleared under the queue's lock, which
            // enqueue holds too, so a task added as the list drains either is taken here or starts
            // a new worker.
            while (true) {
                Runnable r;
                synchronized (queue) {
                    if (queue.tasks.isEmpty()) {
                        queue.thread = null;
                        return;
                    }
                    r = queue.tasks.remove(0);
                }

                if (r != null) {
                    r.run();
                }
            }
        } catch (Exception ex) {
            // a failing task stops the worker; the next enqueue starts a new one
        } finally {
            // Cleared on failure as well so that a later enqueue can start a fresh worker, unless
            // one has started already.
            synchronized (queue) {
                if (queue.thread == Thread.currentThread()) {
                    queue.thread = null;
                }
            }
        }
    }
}
