/*
 * Keeps at most one pending Runnable per callback on a main-looper Handler. Each run calls
 * doSchedule and reposts itself for the returned time, but only while it is still the map's entry
 * for that callback.
 */
package com.brarevia.op.merchant.component.scheduletask;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/**
 * 在主线程执行周期任务：到达触发时间时调用doSchedule()，并在它返回的时间再次执行
 */
class ScheduleTaskManager {
    private final Handler mHandler;
    private final Map<ScheduleTask.Callback, Runnable> mTasks = new HashMap<>();

    ScheduleTaskManager(Context context) {
        mHandler = new Handler(context.getMainLooper());
    }

    /**
     * @param triggerTime 执行时间，System.currentTimeMillis()的毫秒数
     */
    synchronized void startSchedule(final ScheduleTask.Callback callback, long triggerTime) {
        // Cancels any earlier chain for this callback first, so a callback never has two chains
        // running.
        stopSchedule(callback);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                long nextTime = callback.doSchedule();
                synchronized (ScheduleTaskManager.this) {
                    // doSchedule runs outside the lock, and a stop or a new start made meanwhile
                    // replaces or removes this runnable, which ends the chain.
                    if (mTasks.get(callback) == this) {
                        mHandler.postDelayed(this, nextTime - System.currentTimeMillis());
                    }
                }
            }
        };
        mTasks.put(callback, task);
        // A trigger time already past gives a negative delay, and the task then runs as soon as
        // the main thread is free.
        mHandler.postDelayed(task, triggerTime - System.currentTimeMillis());
    }

    synchronized void stopSchedule(ScheduleTask.Callback callback) {
        Runnable task = mTasks.remove(callback);
        if (task != null) {
            mHandler.removeCallbacks(task);
        }
    }

    synchronized void stopAll() {
        for (Runnable task : mTasks.values()) {
            mHandler.removeCallbacks(task);
        }
        mTasks.clear();
    }
}
