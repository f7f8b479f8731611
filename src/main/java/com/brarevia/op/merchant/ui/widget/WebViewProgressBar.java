/*
 * Animates a progress bar toward a target over a time budget instead of jumping to it.
 * setProgressDelayed stores the target and budget and resets the elapsed time. If no message is
 * pending, it starts a loop on MyHandler, and each message adds 20 ms and sets the value from
 * calculateProgress. Once the value reaches max, the bar is hidden and reset to 0, and no further
 * message is sent, which ends the loop. The handler holds the bar only weakly, so a collected bar
 * ends the loop.
 */
package com.brarevia.op.merchant.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

public class WebViewProgressBar extends ProgressBar {

    private static final long DELAY_DEFAULT = 3000;
    private static final long UPDATE_INTERVAL = 20;
    private static final int UPDATE_PROGRESS = 1;
    private int targetProgress = 0;
    private long timePast = 0;
    private long delay = 0;
    private MyHandler myHandler;


    public WebViewProgressBar(Context context) {
        super(context);
        init();
    }
    public WebViewProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public WebViewProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    public WebViewProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        myHandler = new MyHandler(this);
    }

    public void setProgressDelayed(int progress,long delay){
        // Needed because the loop hides the bar when it reaches max.
        if(this.getVisibility()!=VISIBLE){
            this.setVisibility(VISIBLE);
        }
        this.targetProgress = progress;
        // Reaching max always takes 500 ms, whatever delay was passed.
        if(targetProgress==getMax()){
            this.delay = 500;
        }else{
            this.delay = delay;
        }
        timePast = 0;
        // While the loop is running, a new call only replaces the target, delay and elapsed time,
        // and the running loop picks them up on its next tick.
        if(!myHandler.hasMessages(UPDATE_PROGRESS)){
            Message msg = myHandler.obtainMessage();
            msg.what = UPDATE_PROGRESS;
            myHandler.sendMessage(msg);
        }
    }

    public void setProgressDelayed(int progress){
        setProgressDelayed(progress, DELAY_DEFAULT);
    }

    static class MyHandler extends Handler  {
        WeakReference<WebViewProgressBar> progressBarReference;
        MyHandler(WebViewProgressBar progressBar)  {
            progressBarReference= new WeakReference<>(progressBar);
        }

        @Override
        public void handleMessage(Message msg) {
            final WebViewProgressBar progressBar = progressBarReference.get();
            switch (msg.what) {
                case WebViewProgressBar.UPDATE_PROGRESS:
                    if (progressBar!=null) {
                        progressBar.timePast += UPDATE_INTERVAL;
                        progressBar.setProgress(progressBar.calculateProgress());
                        // At max the loop stops and the bar is reset, ready for the next page
                        // load.
                        if(progressBar.getProgress()==progressBar.getMax()){
                            progressBar.setVisibility(GONE);
                            progressBar.setProgress(0);
                        }else{
                            sendEmptyMessageDelayed(WebViewProgressBar.UPDATE_PROGRESS, UPDATE_INTERVAL);
                        }
                    }
                    break;
            }
        }
    }

    private int calculateProgress(){
        int progress ;
        // Less than one tick left (a delay that is not a multiple of 20 ms has no tick at exactly
        // delay) ends at the target.
        if(delay - timePast < UPDATE_INTERVAL || targetProgress == getProgress()){
            progress = targetProgress;
        }else{
            // Splits the remaining gap over the remaining ticks. For example, at progress 60, a
            // target of max 100 and a delay of 500 with 20 ms past, 480 / 20 = 24 ticks and 40 /
            // 24 = 1, so the value becomes 61. A step of 0 or below is raised to 1.
            int step = (int) ((targetProgress-getProgress())/((delay-timePast)/UPDATE_INTERVAL));
            progress = getProgress() + (step>0?step:1);
        }
        return progress;
    }

}
