/*
 * Reports the current time in a chosen time zone once a minute. A Timer thread fires every 60
 * seconds, starting 60 seconds after start, and posts to a Handler. notifyTick then builds the
 * Calendar and calls the listener on the thread whose looper created this object.
 */
package com.torneria.freecall.call.NibMinderDecoration;

import android.os.Handler;
import android.os.Message;

import com.torneria.freecall.common.util.TimeUtils;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;
import com.bribeza.base.AnonWeeklyNeighbour.TaskImpl;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class TimeZoneTicker {
  private Timer timer;
  private Handler tickHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      notifyTick(timeZoneId);
    }
  };

  private String timeZoneId;
  private TaskCallback<Calendar> listener;

  private void notifyTick(String timeZone) {
    Calendar calendar = TimeUtils.calendarForTimeZone(timeZone);
    TaskImpl<Calendar> calendarResource = new TaskImpl<>();
    calendarResource.setResult(calendar);
    listener.onTask(calendarResource);
  }

  public void stop() {
    if (timer != null) {
      timer.cancel();
    }
  }

  public void start(String timeZone, TaskCallback<Calendar> listener) {
    timer = new Timer();
    // The fields below are set after scheduling; the first tick is a minute away, so they are in
    // place by then.
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        tickHandler.sendEmptyMessage(1);
      }
    }, 1000 * 60, 1000 * 60);
    this.timeZoneId = timeZone;
    this.listener = listener;
  }
}
