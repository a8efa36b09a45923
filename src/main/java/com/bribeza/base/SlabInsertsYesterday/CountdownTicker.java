/*
 * Keeps a counter that grows by 0.1 on each run of a Timer task, one second after start and then
 * every 100 ms. Each run posts an empty tick message to a Handler, whose thread passes the counter
 * to the listener. After posting, the run sleeps and keeps sleeping while paused, which holds back
 * both ticks and the counter. count is static, so all instances share it.
 */
package com.bribeza.base.SlabInsertsYesterday;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownTicker {

	private static final float SCALE = 1000.0f;
	private static final int MSG_TICK = 0;
	private static final int DELAY_MS = 1000;
	private static final int PERIOD_MS = 100;

	private String TAG = "<<<";
	private Timer timer = null;
	private TimerTask task = null;
	private Handler mHandler = null;
	public static float count = 0f;
	private TickListener listener;

	private volatile boolean isPause = false;
	private boolean isRun = false;


	@SuppressLint("HandlerLeak")
	public CountdownTicker(TickListener listener) {
		// The no-argument Handler binds to the constructing thread's Looper, so construction must
		// happen on a thread that has one.
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				if(MSG_TICK == msg.what) {
					dispatchTick();
				}
			}
		};
		this.listener = listener;

	}

	private void dispatchTick(){
		if (listener != null){
			listener.onTick(count);
		}
	}

	public void start(){
		// Starting while already scheduled only clears the pause flag, so the same task is not
		// scheduled twice.
		if(isRun && timer != null && task != null){
			resume();
			return;
		}
		isPause = false;
		if(timer == null) {
			timer = new Timer();
		}
		if(task == null) {
			task = new TimerTask() {
				@Override
				public void run() {
					// The message carries no value; dispatchTick reads count when the Handler runs
					// it, which may already include this run's increment.
					sendMessage(MSG_TICK);
					// Hold the tick while paused
					do{
						try {
							Thread.sleep(PERIOD_MS);
						} catch (InterruptedException e) {
						}
					} while(isPause);
					synchronized (CountdownTicker.class) {
						count += 0.1f;
					}
				}
			};
		}
		if(timer != null && task != null){
			timer.schedule(task, DELAY_MS, PERIOD_MS);
		}
		isRun = true;
	}

	public void resume(){
		isPause = false;
	}

	public void reset(){
		isPause = false;
		synchronized (CountdownTicker.class) {
			count = 0f;
		}
		start();
	}

	public void pause(){
		isPause = true;
	}


	public void sendMessage(int code) {
		if (mHandler != null) {
			Message msg = Message.obtain(mHandler, code);
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * isRun stays set, but with timer and task null the next start builds and schedules new ones;
	 * count is kept.
	 */
	public void stop(){
		isPause = false;
		if(timer != null){
			timer.cancel();
			timer = null;
		}
		if(task != null){
			task.cancel();
			task = null;
		}
	}

	public interface TickListener {
		void onTick(float count);
	}


}
