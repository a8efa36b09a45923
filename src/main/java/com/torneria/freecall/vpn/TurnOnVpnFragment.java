/*
 * Shows a cancelable dialog fragment asking the user to turn on the VPN. Its button asks
 * VpnManager to toggle the connection to the US server group with reload, then dismisses the
 * dialog. show() adds it at once, tagged with the class's simple name, and returns it so the
 * caller can dismiss it later.
 */
package com.torneria.freecall.vpn;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.torneria.freecall.R;
import com.torneria.freecall.common.ui.widget.AbstractCustomDialogFragment;

public class TurnOnVpnFragment extends AbstractCustomDialogFragment {

  public TurnOnVpnFragment() {
    setCancelable(true);
  }

  public static DialogFragment show(FragmentManager fm) {
    DialogFragment fragment = new TurnOnVpnFragment();
    // showNow runs the transaction immediately, so the fragment is already added when this
    // returns.
    fragment.showNow(fm, TurnOnVpnFragment.class.getSimpleName());
    return fragment;
  }

  @Override
  public void bindViews() {
    findViewById(R.id.turn_on_vpn_turn_on_btn).setOnClickListener(v -> {
      VpnManager.toggleConnection(getContext(), VpnManager.getUsServerGroup(), true);
      dismiss();
    });
  }

  @Override
  public View createContentView() {
    return LayoutInflater.from(getContext()).inflate(R.layout.dialog_turn_on_vpn,null);
  }
}
