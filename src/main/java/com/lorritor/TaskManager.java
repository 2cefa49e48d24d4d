package com.lorritor;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the SDK's running AsyncTasks so that leaving a screen can cancel them all at once.
 */
public class TaskManager {

    private static TaskManager instance;
    /**
     * Tasks are never removed when they finish, only by release, so the list grows until then.
     */
    private final List<AsyncTask<?, ?, ?>> tasks = new ArrayList<>();

    public static synchronized TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    public synchronized void addTask(AsyncTask<?, ?, ?> task) {
        tasks.add(task);
    }

    /**
     * Same as addTask.
     */
    public void register(AsyncTask<?, ?, ?> task) {
        addTask(task);
    }

    /**
     * Cancels every task still registered, finished ones included (cancel does nothing to those).
     */
    public synchronized void release() {
        for (AsyncTask<?, ?, ?> task : tasks) {
            // true also interrupts a doInBackground that is running.
            task.cancel(true);
        }
        tasks.clear();
    }
}
