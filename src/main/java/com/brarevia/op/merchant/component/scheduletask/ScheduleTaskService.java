/*
 * Gives the app one shared scheduler for repeating tasks. Every call is handed to a
 * ScheduleTaskManager, which init creates. Call init before startSchedule or stopSchedule.
 */
package com.brarevia.op.merchant.component.scheduletask;

import android.content.Context;

public class ScheduleTaskService implements ScheduleTask {
    private Context mContext;
    private ScheduleTaskManager mScheduleTaskManager;

    /**
     * 确保类只有一个实例
     */
    private static class InstanceClass {
        /**
         * The holder class is loaded on the first getInstance call, and the JVM makes that loading
         * thread-safe, so only one instance is ever built.
         */
        static ScheduleTaskService instance = new ScheduleTaskService();
    }

    private ScheduleTaskService() {
    }

    /**
     * 单例模式获得类的实例，使用前必须先调用init()方法
     */
    public static ScheduleTaskService getInstance() {
        return InstanceClass.instance;
    }

    /**
     * 初始化服务组件
     * 
     * @param context
     *            Context对象
     * @return 当前实例
     */
    public synchronized ScheduleTaskService init(Context context) {
        mContext = context;
        // A second init call replaces the stored Context but keeps the manager built with the
        // first one.
        if (mScheduleTaskManager == null) {
            mScheduleTaskManager = new ScheduleTaskManager(mContext);
        }
        return this;
    }

    public void shutdown() {
        // 停止所有组件
        if (mScheduleTaskManager != null) {
            mScheduleTaskManager.stopAll();
        }
    }

    /**
     * Only mContext is checked. Both schedule methods throw here when init has never run, instead
     * of failing on a null manager.
     */
    private void checkInitialization() {
        if (mContext == null)
            throw new IllegalStateException("Hasn't been initialized yet");
    }

    @Override
    public void startSchedule(Callback callback, long triggerTime) {
        checkInitialization();
        mScheduleTaskManager.startSchedule(callback, triggerTime);
    }

    @Override
    public void stopSchedule(Callback callback) {
        checkInitialization();
        mScheduleTaskManager.stopSchedule(callback);
    }

}
