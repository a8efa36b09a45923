/*
 * Builds the credit tab. It first looks up the item rows of fragment_credit and wires their
 * buttons to the invite, turntable, purchase and lucky-card screens. It then fills description
 * texts from cloud config and hands the check-in, lucky points and task center sections to
 * presenters. Those presenters share one CreditViewModel, CreditStatusViewModel and
 * CloudConfigViewModel scoped to this fragment. onViewCreated fixes the order of these steps, and
 * onResume reloads ads, releases the video controller's dialog and, when a remote flag is true,
 * reloads task config. showLoading and dismissLoading are public, so code holding this fragment,
 * such as the presenters given it through setCreditFragment and setFragment, can show or hide a
 * loading dialog.
 */
package com.torneria.freecall.credit;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.base.base.BaseFragment;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;
import com.torneria.freecall.common.ad.helper.AdCatFullHelper;
import com.torneria.freecall.common.ad.helper.AdCatRewardHelper;
import com.torneria.freecall.common.auth.AuthManager;
import com.torneria.freecall.common.cloud.server.response.CloudConfigResponse;
import com.torneria.freecall.common.credit.ui.CreditItemView;
import com.torneria.freecall.common.ui.widget.LoadingDialogFragment;
import com.torneria.freecall.credit.SkinTraitsChromaticity.CoinBoxPresenter;
import com.torneria.freecall.credit.SkinTraitsChromaticity.CreditTasksPresenter;
import com.torneria.freecall.credit.SkinTraitsChromaticity.CreditVideoBoxController;
import com.torneria.freecall.credit.SkinTraitsChromaticity.DefaultCreditItemPresenter;
import com.torneria.freecall.credit.mvvm.CreditStatusViewModel;
import com.torneria.freecall.credit.mvvm.CreditViewModel;
import com.torneria.freecall.common.NibMinderDecoration.CloudConfigManager;
import com.torneria.freecall.common.cloud.mvvm.CloudConfigViewModel;
import com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2;
import com.torneria.freecall.invite.InviteHelper;
import com.torneria.freecall.luckycard.LuckyCardActivity;
import com.torneria.freecall.luckycard.ViewModel.LuckyCardManager;
import com.torneria.freecall.purchase.PurchaseHelper;
import com.torneria.freecall.turntable.TurntableActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class CreditFragment extends BaseFragment {

  /**
   * Fetched in initAdapters. The null check there skips a second lookup when the view is created
   * again.
   */
  private CreditStatusViewModel taskViewModel;

  private CreditItemView checkInItem;
  private CreditItemView luckChestItem;
  private CreditItemView luckVideoItem;
  private CreditItemView luckSpinItem;
  private CreditItemView inviteItem;
  private CreditItemView purchaseItem;
  private CreditItemView luckyCardItem;
  /**
   * Kept so onResume can call loadTaskConfig. It is null until initAdapters has run.
   */
  private  CreditTasksPresenter taskAdapter;
  /**
   * Kept so onResume can release its dialog when the fragment comes back to the foreground. It is
   * null before initAdapters runs.
   */
  private CreditVideoBoxController videoShowAdapter;

  /**
   * Tracks whether showLoading has put the dialog up, so repeated calls do not show it twice. It
   * is reset both by dismissLoading and by the dialog's own dismiss listener.
   */
  private boolean loadingShowing;

  private LoadingDialogFragment loadingDialog;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_credit, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // initItemViews must run first because initData and initAdapters read the item fields it sets.
    initItemViews();
    updateInviteVisibility();
    initData();
    initAdapters();
    loadBannerAd();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The null check covers the case where initAdapters has not yet set the controller.
    if (videoShowAdapter != null) {
      videoShowAdapter.releaseDialog();
    }
    // Both ad helpers are asked to load on every resume, not only when the view is created.
    AdCatRewardHelper.loadAd(getActivity());
    AdCatFullHelper.loadAd(getActivity());
    // Boolean.TRUE.equals treats a null result from SpellAllowedFractions as false, so task config
    // is reloaded only on an explicit true.
    if (Boolean.TRUE.equals(IoEnabledExposures_2.WonUndoneApproximation().SpellAllowedFractions())) {
      IoEnabledExposures_2.WonUndoneApproximation().PageUplinkFaeroese(this.getContext());
      taskAdapter.loadTaskConfig();
    }
  }

  /**
   * The spin item shows the fixed range "10~999". The invite item shows the configured invite
   * limit through the credit formatter. Both use the credit_common_invite string.
   */
  private void initData() {
    CloudConfigResponse configResponse = CloudConfigManager.getInstance().getConfig();
    luckSpinItem.getTvCreditItemDesc()
        .setText(getResources().getString(R.string.credit_common_invite, "10~999"));
    inviteItem.getTvCreditItemDesc()
        .setText(getResources()
            .getString(R.string.credit_common_invite,
                com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.PickSpecialBaselines(configResponse.getCreditInviteLimit())));
  }

  private void initAdapters() {
    // All presenters below share these three view models. ViewModelProviders.of(this) scopes them
    // to this fragment, so each get returns the same instance for the fragment's lifetime.
    CreditViewModel creditTasksViewModel = ViewModelProviders.of(this).get(CreditViewModel.class);
    if (taskViewModel == null) {
      taskViewModel = ViewModelProviders.of(this).get(CreditStatusViewModel.class);
    }
    CloudConfigViewModel configViewModel = ViewModelProviders.of(this)
        .get(CloudConfigViewModel.class);
    new DefaultCreditItemPresenter(creditTasksViewModel, taskViewModel, configViewModel, getActivity())
        .setView(checkInItem)
        .bind()
        .observeData();
    // CoinBoxPresenter and the video controller below bind to the same cl_credit_lucky_points
    // container. Only the coin box presenter gets a reference to this fragment.
    new CoinBoxPresenter(creditTasksViewModel, taskViewModel, configViewModel, getActivity())
        .setCreditFragment(this)
        .setView(getView().findViewById(R.id.cl_credit_lucky_points))
        .bind()
        .observeData();
    // The controller is stored in videoShowAdapter so onResume can reach it. The presenters above
    // are not stored in any field.
    videoShowAdapter = new CreditVideoBoxController(creditTasksViewModel, taskViewModel, getActivity())
        .bindViews((ViewGroup) getView().findViewById(R.id.cl_credit_lucky_points))
        .observeData()
        .start();
    // The task presenter gets the config view model but not the status view model. It is stored
    // for onResume's loadTaskConfig call.
    taskAdapter = new CreditTasksPresenter(creditTasksViewModel, configViewModel, getActivity()).bindViews(
        getView().findViewById(R.id.cl_credit_task_center)).setFragment(this);

  }

  private void initItemViews() {
    checkInItem = getView().findViewById(R.id.credit_item_check_in);
    luckChestItem = getView().findViewById(R.id.credit_item_luck_chest);
    luckVideoItem = getView().findViewById(R.id.credit_item_luck_video);
    luckSpinItem = getView().findViewById(R.id.credit_item_luck_spin);
    inviteItem = getView().findViewById(R.id.credit_item_invite);
    purchaseItem = getView().findViewById(R.id.credit_item_purchase);
    luckyCardItem = getView().findViewById(R.id.credit_item_lucky_card);

    // These four rows are enabled with setBtnState(true) and given click handlers here. The
    // check-in row is left to its presenter.
    inviteItem.setBtnState(true);
    inviteItem.initActionListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // "credit_tab" is the source tag passed to InviteHelper. The invite reward dialog passes
        // "install_reward" instead.
        InviteHelper.openInvite(getContext(), "credit_tab");
      }
    });

    luckSpinItem.setBtnState(true);
    luckSpinItem.initActionListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(getContext(), TurntableActivity.class);
        ActivityLauncher.IoEnabledExposures(getContext(), intent);
      }
    });

    purchaseItem.setBtnState(true);
    purchaseItem.initActionListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PurchaseHelper.openPurchasePage(getActivity());
      }
    });

    luckyCardItem.setBtnState(true);
    luckyCardItem.initActionListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The type is set on the LuckyCardManager singleton before the activity starts, so it is
        // already in place when LuckyCardActivity opens.
        LuckyCardManager.getInstance().setType(0);
        com.blankj.utilcode.util.ActivityUtils.startActivity(LuckyCardActivity.class);
      }
    });
  }

  /**
   * Uses a default AdRequest with no extra settings. If the layout has no adView, findViewById
   * returns null and loadAd throws a NullPointerException.
   */
  private void loadBannerAd() {
    AdView mAdView = getView().findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView.loadAd(adRequest);
  }

  /**
   * Runs only while the fragment is attached, that is, while getContext is non-null. The invite
   * row follows the profile flag isVisibleRewardInvite, and GONE removes the row from layout
   * instead of leaving a gap.
   */
  private void updateInviteVisibility() {
    if (getContext() != null) {
      if (AuthManager.getInstance().getProfile().isVisibleRewardInvite()) {
        getView().findViewById(R.id.credit_item_invite).setVisibility(View.VISIBLE);
      } else {
        getView().findViewById(R.id.credit_item_invite).setVisibility(View.GONE);
      }
    }
  }

  /**
   * Works even when no dialog has been created yet. The flag is cleared either way, so the next
   * showLoading is not blocked.
   */
  public void dismissLoading() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
    loadingShowing = false;
  }

  /**
   * A call while the flag is set returns early, so this fragment puts up at most one loading
   * dialog at a time. The dialog is created once and reused, and its dismiss listener clears the
   * flag when it closes by any path other than dismissLoading.
   */
  public void showLoading() {
    if (loadingShowing) {
      return;
    }
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialogFragment();
      loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
          loadingShowing = false;
        }
      });
    }
    // showNow commits the fragment transaction immediately rather than scheduling it. The tag is
    // this class's simple name.
    loadingDialog.showNow(getFragmentManager(), CreditFragment.class.getSimpleName());
    loadingShowing = true;
  }
}
