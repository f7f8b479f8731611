package com.brarevia.op.merchant.component.scheduletask;

/**
 * Implementations double as the key for stopSchedule, so keep the instance passed to
 * startSchedule.
 */
public interface ScheduleTask {
    interface Callback {
        /**
         * 当下次执行时间到达后所需做的事情
         */
        public long doSchedule();
    }

    /**
     * 启动一个周期循环任务
     * 
     * @param callback
     *            跟该周期任务相关的一些回调方法
     * @param triggerTime
     *            开始时间
     */
    public void startSchedule(Callback callback, long triggerTime);

    /**
     * 结束一个周期循环任务
     * 
     * @param callback
     *            跟该周期任务相关的一些回调方法
     */
    public void stopSchedule(Callback callback);
}
