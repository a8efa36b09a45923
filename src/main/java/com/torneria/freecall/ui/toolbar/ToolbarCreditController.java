/*
 * Builds the right side of the home activity's toolbar: a credit balance label, and tapping
 * anywhere on it opens the purchase page. attach() inflates that view and sets creditText, so it
 * must run before observeViewModels(), which writes to creditText at once and again from its
 * observers. Each credit LiveData value is formatted into the label. Any change in one of four
 * status LiveData re-runs refreshPurchaseState, which opens the purchase page unless
 * CreditCallbackHub lets it be skipped; the hub check used depends on vipMode.
 */
package com.torneria.freecall.ui.toolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.credit.CreditCallbackHub;
import com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager;
import com.torneria.freecall.credit.mvvm.CreditStatusViewModel;
import com.torneria.freecall.credit.mvvm.CreditViewModel;
import com.torneria.freecall.home.HomeActivity;
import com.torneria.freecall.purchase.PurchaseHelper;

public class ToolbarCreditController {

  private HomeActivity activity;
  private View rightView;
  private TextView creditText;

  private CreditViewModel creditViewModel;

  private CreditStatusViewModel statusViewModel;

  /**
   * Chooses which hub check gates the purchase page in refreshPurchaseState; it starts out false.
   */
  private boolean vipMode;

  public ToolbarCreditController(HomeActivity activity) {
    this.activity = activity;
  }

  /**
   * Inflates with no parent view and keeps a reference to the credit label for observeViewModels.
   */
  private View createRightView() {
    View view = LayoutInflater.from(activity)
        .inflate(R.layout.layout_toolbar_right, null, false);
    creditText = view.findViewById(R.id.tv_toolbar_credit);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PurchaseHelper.openPurchasePage(activity);
      }
    });
    return view;
  }

  /**
   * Both branches return early when the hub allows it, and otherwise open the purchase page with
   * the application context rather than the activity.
   */
  private void refreshPurchaseState() {
    if (vipMode) {
      if (CreditCallbackHub.getInstance().isAdSuppressed()) {
        return;
      }
      PurchaseHelper.launchPurchasePage(activity.getApplicationContext());
    } else {
      if (CreditCallbackHub.getInstance().canSkipAd(activity)) {
        return;
      }
      PurchaseHelper.launchPurchasePage(activity.getApplicationContext());
    }
  }

  /**
   * The view models are fetched once and cached in the fields. The observers are bound to the
   * activity's lifecycle, and each call registers another set of them.
   */
  public void observeViewModels() {
    if (creditViewModel == null) {
      creditViewModel = ViewModelProviders.of(activity).get(CreditViewModel.class);
    }

    if (statusViewModel == null) {
      statusViewModel = ViewModelProviders.of(activity)
          .get(CreditStatusViewModel.class);
    }

    // Shows the current balance right away, before any LiveData emission arrives.
    creditText.setText(CreditDialogManager.getFormattedBalance());

    creditViewModel.getCreditInfoLiveData()
        .observe(activity, new Observer<Long>() {
          @Override
          public void onChanged(Long credits) {
            creditText.setText(CreditDialogManager.PickSpecialBaselines(credits.longValue()));
          }
        });

    statusViewModel.getPlayStatusLiveData()
        .observe(activity, new Observer<Boolean>() {
          @Override
          public void onChanged(Boolean value) {
            // The emitted value is ignored, so a change in any of the four statuses runs the same
            // check.
            refreshPurchaseState();
          }
        });

    statusViewModel.getCleanStatusLiveData()
        .observe(activity, new Observer<Boolean>() {
          @Override
          public void onChanged(Boolean value) {
            refreshPurchaseState();
          }
        });

    statusViewModel.getFeedStatusLiveData()
        .observe(activity, new Observer<Boolean>() {
          @Override
          public void onChanged(Boolean value) {
            refreshPurchaseState();
          }
        });

    statusViewModel.getVideoStatusLiveData()
        .observe(activity, new Observer<Boolean>() {
          @Override
          public void onChanged(Boolean value) {
            refreshPurchaseState();
          }
        });
  }

  /**
   * Creates creditText through createRightView, clears the toolbar title and returns this so the
   * caller can chain observeViewModels().
   */
  public ToolbarCreditController attach() {
    this.activity.setToolbarRightView(createRightView());
    this.activity.setToolbarHeight(R.dimen.toolbar_height);
    this.activity.getToolbar()
        .setTitle("");
    return this;
  }


}
