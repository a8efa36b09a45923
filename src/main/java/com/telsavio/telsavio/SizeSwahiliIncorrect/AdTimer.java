/*
 * Repeating countdown on a Handler that calls a listener in fixed steps until a total is reached.
 * start resets state and posts the runnable after delay. Each run adds the step to the counter,
 * calls onTick and posts itself again, until the counter reaches the total; then onFinish fires
 * and posting stops. setCanRunning(false) makes the next run return without posting, which ends
 * the chain, and setting it to true again does not restart it.
 */
package com.telsavio.telsavio.SizeSwahiliIncorrect;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.bribeza.base.util.LogUtils;
import com.telsavio.telsavio.listener.AdListenerAdapter;

public class AdTimer {

    private Handler handler;
    private int currentTimeCount =0;
    private Context context;

    private AdListenerAdapter adShowListener;
    private TimerListener listener;
    private int updateDuration;
    private int timeCount;
    private boolean canRunning =false;

    public AdTimer(Context context) {
        // The no-argument Handler binds to the constructing thread's Looper, so ticks run on that
        // thread, and that thread must have a Looper.
        handler = new Handler();
        this.context=context;
    }

    public interface TimerListener {
        void onFinish(@NonNull Context context, AdListenerAdapter adShowListener);

        void onTick(@NonNull Context context, int tickCount, AdListenerAdapter adShowListener,AdTimer timer);
    }

    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.d("adtimer","canRunning=="+canRunning+";;mCurrentTimeCount=="+currentTimeCount+";;mUpdateTimerDuration=="+updateDuration);
            if (!canRunning) {
                return;
            }

            // With time 3000 and delay 1000 the counter starts at 1000, two runs tick at 2000 and
            // 3000, and the third run finishes because 3000 is not below 3000.
            if (currentTimeCount < timeCount) {
                currentTimeCount += updateDuration;
                if (listener != null) {
                    listener.onTick(context,currentTimeCount, adShowListener,AdTimer.this);
                }
                handler.postDelayed(this, updateDuration);
            } else {
                if (listener != null) {
                    listener.onFinish(context,adShowListener);
                }
            }
        }
    };

    /**
     *
     * 初始化、重置参数，移除AdTimer的计算
     *
     */
    public void reset() {
        LogUtils.d("adtimer","resetTimer");
        // Removing the pending run stops the chain; canRunning is left unchanged.
        handler.removeCallbacks(timerRunnable);
        currentTimeCount =0;
        updateDuration =0;
        timeCount=0;
        adShowListener =null;
        listener =null;
    }
    /**
     *
     * 初始化、重置参数，开始AdTimer的计算
     *
     */
    public void start(final int time,
                      final int delay,
                      final TimerListener listener,
                      final AdListenerAdapter adShowListener) {

        // Clears any run from an earlier start so only one chain posts itself, and clears the
        // listeners before they are assigned again.
        reset();

        canRunning =true;

        currentTimeCount =delay;
        this.listener =listener;
        this.adShowListener =adShowListener;
        timeCount=time;
        updateDuration=delay;
        LogUtils.d("adtimer","startTimer");
        handler.postDelayed(timerRunnable, delay);
    }


    /**
     * Allows or stops further ticks of the timer.
     */
    public void setCanRunning(boolean canRunning) {

        this.canRunning = canRunning;
    }

}
