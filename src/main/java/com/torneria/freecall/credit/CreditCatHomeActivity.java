/*
 * Hosts a CreditSubFragment in a translucent-status-bar activity and closes itself when a credit
 * dialog that reports to it as CreditDialogListener is dismissed.
 */
package com.torneria.freecall.credit;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.torneria.freecall.R;
import com.torneria.freecall.base.base.CreditBaseDialogFragment;
import com.torneria.freecall.base.base.CreditDialogListener;
import com.torneria.freecall.base.AnonWeeklyNeighbour.WindowUiUtils;
import com.torneria.freecall.common.ui.CommonActivity;

public class CreditCatHomeActivity extends CommonActivity implements CreditDialogListener {

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cat_home);

    // commitAllowingStateLoss lets the fragment swap go through even after state has been saved.
    // The cost is that such a swap may not be restored.
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    CreditSubFragment creditSubFragment = new CreditSubFragment();
    fragmentTransaction.replace(R.id.home_content_container, creditSubFragment);
    fragmentTransaction.commitAllowingStateLoss();
    configureStatusBar();
  }

  private void configureStatusBar() {
    WindowUiUtils.setTranslucentStatusBar(this.getWindow(), true);
  }

  @Override
  public void onDialogShown(CreditBaseDialogFragment dialog) {

  }

  /**
   * Finishing on dismissal means the activity does not stay open behind a closed dialog.
   */
  @Override
  public void onDialogDismissed(CreditBaseDialogFragment dialog) {
    this.finish();
  }
}
