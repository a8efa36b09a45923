/*
 * Shows a non-cancelable dialog saying the network is unavailable. Its retry button asks
 * VpnManager to toggle the connection to the US server group with reload, then closes the dialog.
 * onCreate sets the layout, binds the button, then sizes the window to 70% of the screen width.
 */
package com.torneria.freecall.vpn;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.torneria.freecall.R;
import com.telsavio.telsavio.ad.ui.BaseDialog;

public class NetworkUnavailableDialog extends BaseDialog {

  public NetworkUnavailableDialog(Activity activity) {
    super(activity, R.style.AppMainTheme_HotRunningDialog);
  }

  /**
   * Must run after setContentView so the button exists; the dialog closes right after the toggle
   * request, whatever its outcome.
   */
  private void bindRetryButton() {
    findViewById(R.id.network_unavailable_retry_btn_tv).setOnClickListener(v -> {
      VpnManager.toggleConnection(getContext(), VpnManager.getUsServerGroup(), true);
      dismiss();
    });
  }

  /**
   * Same sizing as ForceCheckNetworkDialog: centered, 70% of the display width, full height, and
   * not resized by the keyboard.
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
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_network_unavailable);

    // Back presses and outside taps do nothing, so the retry button is the way to close it.
    setCancelable(false);
    setCanceledOnTouchOutside(false);

    bindRetryButton();

    adjustWindowLayout();

  }
}
