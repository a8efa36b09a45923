/*
 * Shows the detail screen for one call record. onCreate reads the record parcelled in the
 * launching intent and inflates the layout. It then puts a RecordDetailMsgFragment into the
 * layout's container and hands the record on under the same key. The record has to be loaded
 * before showDetailFragment runs, because the fragment's arguments are built from the field.
 */
package com.torneria.freecall.record.detail;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.WindowUiUtils;
import com.torneria.freecall.common.db.entity.CallRecordEntity;
import com.torneria.freecall.common.ui.ToolbarCommonActivity;

/**
 * 详情
 *
 */

public class RecordDetailActivity extends ToolbarCommonActivity {


  /**
   * Stays null when the intent has no extras or no record under the key; the null is passed to the
   * fragment unchanged.
   */
  private CallRecordEntity callRecord;

  private void showDetailFragment() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    RecordDetailMsgFragment callDetailMsgFragment = new RecordDetailMsgFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("EXTRA_NAME_FOR_CALL_RECORD", callRecord);
    callDetailMsgFragment.setArguments(bundle);
    // replace swaps out whatever fragment the container already holds, so only one detail fragment
    // is shown.
    fragmentTransaction.replace(R.id.message_call_detail_relativeLayout, callDetailMsgFragment);
    fragmentTransaction.commit();
  }

  private void loadCallRecordFromIntent() {
    Intent intent = getIntent();
    if (intent == null) {
      return;
    }
    if (intent.getExtras() != null) {
      callRecord = intent.getExtras().getParcelable("EXTRA_NAME_FOR_CALL_RECORD");
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WindowUiUtils.setLightStatusBar(getWindow(), true);
    loadCallRecordFromIntent();
    // The layout must be set before showDetailFragment, because the fragment container id lives in
    // this layout.
    setContentView(R.layout.activity_call_detail);
    setToolbarTitle(getString(R.string.activity_call_detail_title));
    showDetailFragment();
  }
}
