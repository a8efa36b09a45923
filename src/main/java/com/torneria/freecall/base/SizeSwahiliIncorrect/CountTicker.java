/*
 * Counts elapsed time in tenths of a second and reports it on the thread that built the ticker. A
 * java.util.Timer task posts a tick message, waits 100 ms, keeps waiting while paused, then adds
 * 0.1 to currentCount, and the Handler passes each tick to the listener. currentCount is static,
 * so every instance shares and advances the same total.
 */
package com.torneria.freecall.base.SizeSwahiliIncorrect;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 每隔0.1s回调一次
 */

public class CountTicker {

    public static float currentCount = 0;
    private static final int MSG_TICK = 0;
    private static final int PERIOD_MS = 100;           //0.1s
    private static final int FIRST_DELAY_MS = 1000;     //1s
    private static final float MILLIS_PER_SECOND_FLOAT = 1000f;

    private OnTickListener listener;
    private String label = "<<<";

    private Timer timer = null;
    private TimerTask timerTask = null;
    private Handler handler = null;

    private volatile boolean paused = false;
    private boolean started = false;

    /**
     * new Handler() binds to the constructing thread's Looper, so the constructor must run on a
     * thread that has one, such as the main thread.
     */
    @SuppressLint("HandlerLeak")
    public CountTicker(OnTickListener listener) {
        this.listener = listener;
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_TICK) {
                    // The listener receives currentCount at delivery time, not the value it had
                    // when the message was posted.
                    notifyTick();
                }
            }
        };
    }

    private void notifyTick() {
        if (listener != null) {
            listener.onTick(currentCount);
        }
    }

    public void start() {
        //避免多次调start
        if (started && timer != null && timerTask != null) {
            resume();
            return;
        }

        paused = false;

        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {

                @Override
                public void run() {
                    //发送通知
                    sendMessage(MSG_TICK);

                    // The sleep runs on the Timer's single thread, so while paused the task stays
                    // in this loop and no further ticks are sent or counted.
                    do {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                        }
                    } while (paused);

                    synchronized (CountTicker.class) {
                        currentCount += .1f;
                    }
                }
            };
        }
        if (timer != null && timerTask != null) {
            // The first run comes after 1 s, then runs repeat 100 ms apart in fixed-delay mode;
            // for example, the first tick reports 0 and the count becomes 0.1 about 1.1 s after
            // start.
            timer.schedule(timerTask, FIRST_DELAY_MS, PERIOD_MS);
        }

        started = true;
    }

    public void resume() {
        paused = false;
    }

    public void reset() {
        paused = false;
        synchronized (CountTicker.class) {
            currentCount = 0;
        }
        // If the ticker is already running, start only resumes, so the existing schedule simply
        // continues from zero.
        start();

    }

    public void pause() {
        paused = true;
    }

    public void sendMessage(int flag) {
        if (handler != null) {
            Message message = Message.obtain(handler, flag);
            handler.sendMessage(message);
        }
    }

    public void stop() {
        paused = false;
        if (this.timer != null) {
            // A cancelled Timer cannot be reused, so both fields are nulled and the next start
            // builds new ones; currentCount is left unchanged.
            this.timer.cancel();
            this.timer = null;
        }

        if (this.timerTask != null) {
            this.timerTask.cancel();
            this.timerTask = null;
        }
    }

    public interface OnTickListener {
        void onTick(float millisUntilFinished);
    }
}
