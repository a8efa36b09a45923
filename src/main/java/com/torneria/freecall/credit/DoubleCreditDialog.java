/*
 * Shows the outcome of a watched ad and, for a finished ad, requests doubled credit and reacts to
 * the result. findViews fills the view fields. bindEvents then takes one of three paths. If the
 * record is missing or has zero credit, it dismisses. If the ad is unfinished, it arranges an ad
 * to show on dismiss. If the ad is finished, it sends the double request and observes the
 * activity-scoped view model. The shared creditObserver maps each result to a success,
 * error-dismiss or retry state. Subclasses override the request and the observed stream but keep
 * this flow.
 */
package com.torneria.freecall.credit;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.g0;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.dialog.common.BaseDialog;
import com.torneria.freecall.common.ad.bean.AdRecordState;
import com.torneria.freecall.common.ad.helper.AdCatFullHelper;
import com.torneria.freecall.common.ad.helper.AdTypeHelper;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.torneria.freecall.common.util.DateUtil;
import com.torneria.freecall.credit.util.CreditFormatter;
import com.torneria.freecall.credit.viewmodel.CreditTasksViewModel;
import com.torneria.freecall.feature.credit2.CreditManager;
import com.torneria.freecall.feature.credit2.api.request.BoxDoubleRequest;
import com.torneria.freecall.feature.data.AdResult;
import com.torneria.freecall.feature.data.Resource;

/**
 * 广告翻倍查询积分的对话框
 */
public class DoubleCreditDialog extends BaseDialog {
    /**
     * Read directly by subclasses such as AdCreditDialog. bindEvents treats null or zero credit as
     * nothing to show.
     */
    public AdRecordState adInfo;

    private View doubleImage;
    private LinearLayout tipsLayout;
    private TextView creditButton;
    private ImageView failImage;
    private TextView resultCreditText;
    private LinearLayout creditShowLayout;
    private View closeButton;

    /**
     * One instance is reused for every retry, so repeated failures set the same listener again. It
     * calls the overridable request, so each subclass retries its own request.
     */
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            requestDoubleCredit();
        }
    };

    public DoubleCreditDialog(FragmentActivity activity, @g0 AdRecordState recordInfo) {
        super(activity);
        this.adInfo = recordInfo;
    }

    /**
     * Sets the initial state from the record alone: done shows the double image and credit area,
     * not done shows the fail image and tips. creditObserver later changes these views.
     */
    private void refreshViews() {
        if (adInfo.isDone()) {
            doubleImage.setVisibility(View.VISIBLE);
            failImage.setVisibility(View.GONE);
            tipsLayout.setVisibility(View.GONE);
            creditShowLayout.setVisibility(View.VISIBLE);
        } else {
            doubleImage.setVisibility(View.GONE);
            failImage.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.VISIBLE);
            creditShowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * AdCreditDialog overrides this to watch the ad-credit stream instead. Both attach the same
     * creditObserver.
     */
    public void observeCredit() {
        ViewModelProviders.of(activity).get(CreditTasksViewModel.class).getDoubleCreditResult().observe(activity, creditObserver);
    }

    Observer creditObserver = new Observer<Resource<AdResult>>() {
        @Override
        public void onChanged(Resource<AdResult> adAwardBeanResource) {
            // Clears any dismiss listener so that closing after success runs no dismiss callback.
            // The text shows the formatted credit inside the double-reward string.
            if (adAwardBeanResource.isSuccess()) {
                doubleImage.setVisibility(View.VISIBLE);
                failImage.setVisibility(View.GONE);
                tipsLayout.setVisibility(View.GONE);
                setOnDismissListener(null);
                resultCreditText.setText(activity.getResources().getString(R.string.credit_reward_double_title, CreditFormatter.format(adInfo.getCredit())));
            } else if (adAwardBeanResource.getStatus() == 2) {
                ToastHelper.showShortToast(activity.getApplicationContext(), false, R.string.unknown_error);
                dismiss();
            } else {
                // Any other status shows the fail state and replaces the button's close action
                // with retryClickListener.
                doubleImage.setVisibility(View.GONE);
                failImage.setVisibility(View.VISIBLE);
                tipsLayout.setVisibility(View.VISIBLE);
                creditButton.setText(activity.getResources().getString(R.string.common_btn_try_again));
                creditButton.setOnClickListener(retryClickListener);
            }
        }
    };

    /**
     * Builds the request from today's date formatted yyyy-MM-dd plus the record's times,
     * completion flag, ad scene name and credit. Nothing is returned here; the dialog reacts to
     * results through creditObserver.
     */
    public void requestDoubleCredit() {
        BoxDoubleRequest boxDoubleBean = new BoxDoubleRequest();
        boxDoubleBean.setDate(DateUtil.getCurrentDate("yyyy-MM-dd"));
        boxDoubleBean.setStartTime(adInfo.getStartTime());
        boxDoubleBean.setEndTime(adInfo.getEndTime());
        boxDoubleBean.setClickTime(adInfo.getClickTime());
        boxDoubleBean.setDone(adInfo.isDone());
        boxDoubleBean.setPlatType(AdTypeHelper.getAdSceneName(adInfo.getAdType()));
        boxDoubleBean.setCredit(adInfo.getCredit());
        CreditManager.getInstance().requestDoubleCredit(getContext(), boxDoubleBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_video_double_credit;
    }

    @Override
    public View getRootView() {
        return findViewById(R.id.rl_credit_double_root);
    }

    @Override
    public void bindEvents() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The close button is wired before this guard, so it still has a listener when the guard
        // dismisses early.
        if (adInfo == null || adInfo.getCredit() == 0) {
            dismiss();
            return;
        }
        refreshViews();

        // By default the main button only closes the dialog. The failure branch of creditObserver
        // swaps this for the retry listener.
        creditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // For an unfinished ad, dismissing shows an ad for the ad_scenes_play_clean scene, and the
        // button shows the formatted credit. For a finished ad, the request is sent before
        // observing starts.
        if (!adInfo.isDone()) {
            setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    AdCatFullHelper.showAdWithScene(activity, "ad_scenes_play_clean");
                }
            });
            creditButton.setText(getContext().getResources().getString(R.string.credit_reward_info2, CreditFormatter.format(adInfo.getCredit())));
        } else {
            requestDoubleCredit();
            observeCredit();
        }
    }

    /**
     * Every lookup goes through getRootView. These fields must be set before bindEvents or
     * refreshViews use them.
     */
    @Override
    public void findViews() {
        doubleImage = getRootView().findViewById(R.id.iv_double_img);
        tipsLayout = getRootView().findViewById(R.id.ll_double_tips);
        creditButton = getRootView().findViewById(R.id.tv_double_credit_get);
        failImage = getRootView().findViewById(R.id.iv_double_fail);
        resultCreditText = getRootView().findViewById(R.id.tv_credit_result_credit);
        creditShowLayout = getRootView().findViewById(R.id.ll_credit_show_credit);
        closeButton = getRootView().findViewById(R.id.iv_dialog_close);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Plays the scale-in animation on the root view each time the dialog is shown.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                getRootView().startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale_center_in));
            }
        });
    }

    /**
     * Applied after super.show(): the window is centred at full width and height with zero decor
     * padding, so the root layout spans the window.
     */
    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.FILL_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
    }


}
