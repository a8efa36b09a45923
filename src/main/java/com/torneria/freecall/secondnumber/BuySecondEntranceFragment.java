/*
 * Shows the buy-a-second-number card. Once the activity exists, it adds a row of country flag
 * images and makes both the action button and the whole card start the purchase flow. That flow
 * starts only after the login check passes, and a report is sent before the purchase activity
 * launches with SecNumFragment's buy request code. SecNumFragment checks that code in
 * onActivityResult to refresh its number list.
 */
package com.torneria.freecall.secondnumber;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torneria.freecall.R;
import com.torneria.freecall.auth.LoginChecker;
import com.torneria.freecall.base.base.BaseFragment;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;
import com.torneria.freecall.base.AnonWeeklyNeighbour.WindowUiUtils;
import com.torneria.freecall.base.PickSpecialBaselines.FlagImageLoader;
import com.torneria.freecall.common.report.biz.BuySecNumReport;

/**
 * 展示UI
 *
 */

public class BuySecondEntranceFragment extends BaseFragment {

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_buy_second_number, container, false);
  }

  /**
   * 添加国家国旗图标并设置购买入口点击
   */
  private void setupCountryFlags() {
    // One image is added per code, in this order; each code goes straight to FlagImageLoader.
    String[] countryFlags = {"US", "GB", "CA", "FR", "AU", "GE"};
    ViewGroup container = getView().findViewById(R.id.buy_second_number_country_flag_container);
    for (int i = 0; i < countryFlags.length; i++) {
      String flag = countryFlags[i];
      ImageView imageView = new ImageView(getContext());
      // Each flag is a 35dp square converted to pixels for the current screen density.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          WindowUiUtils.dpToPx(getContext(), 35.0F),
          WindowUiUtils.dpToPx(getContext(), 35.0F));
      layoutParams.rightMargin = WindowUiUtils.dpToPx(getContext(), 12.0F);
      // The end margin follows the layout direction, while rightMargin covers the plain
      // left-to-right case; both are 12dp.
      layoutParams.setMarginEnd(WindowUiUtils.dpToPx(getContext(), 12.0F));
      imageView.setLayoutParams(layoutParams);
      FlagImageLoader.loadFlag(getContext(), flag, imageView);
      container.addView(imageView);
    }
    getView().findViewById(R.id.buy_second_number_action_btn)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            onBuyNumberClicked();
          }
        });
    // The root is clickable too, so a tap anywhere on the card acts like the button.
    getView().findViewById(R.id.buy_second_number_root_view)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            onBuyNumberClicked();
          }
        });
  }

  private void onBuyNumberClicked() {
    LoginChecker.checkLogin(getContext(), new LoginChecker.LoginCallback() {
      @Override
      public void onLoggedIn() {
        // The report is sent before the purchase screen opens, with a zero and three empty
        // strings.
        BuySecNumReport.reportSet(getContext(), 0, "", "", "");
        Intent intent = new Intent(getContext(), BuySecondNumberActivity.class);
        ActivityLauncher.KiloTaggingCoalescing(getActivity(), intent,
            SecNumFragment.REQUEST_CODE_BUY_SECOND_NUMBER);
      }
    });
  }

  @Override
  public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // setupCountryFlags reads getView(), so it must run after onCreateView has returned the view,
    // as it does here.
    setupCountryFlags();
  }
}
