/*
 * Shows a non-cancelable dialog while the network is being checked, cycling its subtitle and
 * reporting a timeout. onCreate sets the layout and starts a 20-second CountDownTimer that changes
 * the TextSwitcher text every 5 seconds. It then sizes the window to 70% of the screen width. If
 * the timer runs out before dismiss(), the TimeoutListener is called; dismiss() cancels the timer,
 * so no timeout is reported after it.
 */
package com.torneria.freecall.vpn;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.torneria.freecall.R;
import com.telsavio.telsavio.ad.ui.BaseDialog;

public class ForceCheckNetworkDialog extends BaseDialog {
  /**
   * Total countdown; with the 5000 ms tick interval, the tick handler below covers counts 1 to 4.
   */
  private static final int CHECK_DURATION_MS = 20000;

  public interface TimeoutListener {
    void onTimeout();
  }

  private CountDownTimer countDownTimer;
  private TimeoutListener callback;

  public ForceCheckNetworkDialog(Activity activity, TimeoutListener callback) {
    super(activity, R.style.AppMainTheme_HotRunningDialog);
    this.callback = callback;
  }

  private void startCountdown() {
    // The factory must be set before the first setText, because the switcher builds its TextViews
    // from it.
    final TextSwitcher t = findViewById(R.id.force_check_connection_switcher);
    t.setFactory(
        () -> {
          TextView tv = new TextView(getContext());
          tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
          tv.setTextColor(getContext().getResources().getColor(R.color.textColorPrimary));
          tv.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
          return tv;
        });

    // A one-element array lets the anonymous timer change a counter captured from this method.
    final int[] tick = {0};
    countDownTimer =
        new CountDownTimer(CHECK_DURATION_MS, 5000) {
          @Override
          public void onTick(long millisUntilFinished) {
            tick[0]++;

            // Ticks 1 to 3 show subtitles 1 to 3 in turn, and tick 4 goes back to subtitle 1; any
            // later tick leaves the text as it is.
            if (tick[0] == 1) {
              t.setText(getContext().getString(R.string.checking_network_subtitle_1));
            }

            if (tick[0] == 2) {
              t.setText(getContext().getString(R.string.checking_network_subtitle_2));
            }

            if (tick[0] == 3) {
              t.setText(getContext().getString(R.string.checking_network_subtitle_3));
            }

            if (tick[0] == 4) {
              t.setText(getContext().getString(R.string.checking_network_subtitle_1));
            }
          }

          @Override
          public void onFinish() {
            // Reached only when dismiss() has not cancelled the timer first.
            if (callback != null) {
              callback.onTimeout();
            }
          }
        };
    this.countDownTimer.start();
  }

  /**
   * Example: a display 1080 pixels wide gives a window 1080 * 70 / 100 = 756 pixels wide. The
   * height fills the parent, and the soft keyboard does not resize it.
   */
  private void adjustWindowLayout() {
    Window window = getWindow();
    if (window != null) {
      DisplayMetrics dm = new DisplayMetrics();
      activity.getWindowManager()
          .getDefaultDisplay()
          .getMetrics(dm);
      WindowManager.LayoutParams attr = window.getAttributes();
      attr.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
      attr.gravity = Gravity.CENTER;
      attr.width = dm.widthPixels * 70 / 100;
      attr.height = ViewGroup.LayoutParams.MATCH_PARENT;
      window.setAttributes(attr);
    }
  }

  @Override
  public void dismiss() {
    // Cancelling stops further ticks and keeps onFinish from calling the listener; setting the
    // field to null makes a second dismiss skip the cancel.
    super.dismiss();
    if (this.countDownTimer != null) {
      this.countDownTimer.cancel();
      this.countDownTimer = null;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_force_check_network);

    // Back presses and outside taps cannot close it, so it ends only through dismiss().
    setCancelable(false);
    setCanceledOnTouchOutside(false);

    // Must come after setContentView, since startCountdown looks up the switcher in that layout.
    startCountdown();

    adjustWindowLayout();

  }
}
