/*
 * Shows a full-screen dialog for an AdRecord. If the record's DestGatherRecovery() is false, it
 * shows a failed state at once. Otherwise it sends a doubling request and updates its views when
 * the CreditViewModel's LiveData delivers the result. initOther picks the branch and wires the
 * close, action and dismiss listeners. It relies on initView having filled the view fields first,
 * as checkToShowTips and the observer also do. requestForDoubleCredit and initObserver are public
 * hooks that a subclass can override, while the shared observer and retry listener stay the same.
 */
package com.torneria.freecall.credit;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.dialog.base.CommonBaseAnimationDialog;
import com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2;
import com.torneria.freecall.common.credit.server.request.CreditVideoDoubleRequest;
import com.torneria.freecall.common.report.biz.SlabInsertsYesterday;
import com.torneria.freecall.common.util.TimeUtils;
import com.torneria.freecall.credit.mvvm.CreditViewModel;
import com.telsavio.handler.DestGatherRecovery.ChewaSymbolsDependency_2;
import com.telsavio.handler.DestGatherRecovery.IoEnabledExposures_2;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.network.DestGatherRecovery_2;

public class CreditVideoDoubleDialog extends CommonBaseAnimationDialog {

    private View mImgCreditDouble;
    private LinearLayout mLlTips;
    private TextView mTvCreditBtn;
    private View mClose;
    private ImageView mImgCreditDoubleFailed;
    /**
     * Also read by the subclass's request builder; initOther treats a null record or a zero
     * IoEnabledExposures() as nothing to show.
     */
    public com.torneria.freecall.common.ad.bean.AdRecord mVideoShowBuilder;
    private TextView mTvCreditGet;
    private LinearLayout mLlCreditGet;

    public CreditVideoDoubleDialog(FragmentActivity activity, @NonNull com.torneria.freecall.common.ad.bean.AdRecord videoShowBuilder) {
        super(activity);
        mVideoShowBuilder = videoShowBuilder;
    }

    /**
     * Picks one of two mutually exclusive states from DestGatherRecovery(); the observer later
     * repeats the image and tips toggles on success or failure but never touches mLlCreditGet.
     */
    private void checkToShowTips() {
        if (mVideoShowBuilder.DestGatherRecovery()) {
            mImgCreditDouble.setVisibility(View.VISIBLE);
            mImgCreditDoubleFailed.setVisibility(View.GONE);
            mLlTips.setVisibility(View.GONE);
            mLlCreditGet.setVisibility(View.VISIBLE);
        } else {
            mImgCreditDouble.setVisibility(View.GONE);
            mImgCreditDoubleFailed.setVisibility(View.VISIBLE);
            mLlTips.setVisibility(View.VISIBLE);
            mLlCreditGet.setVisibility(View.GONE);
        }
    }

    @Override
    public View getRootView() {
        // Looked up again on every call, so initView performs the same root lookup seven times.
        return findViewById(R.id.rl_credit_double_root);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.dialog_video_double_credit;
    }

    @Override
    public void initView() {
        mImgCreditDouble = getRootView().findViewById(R.id.iv_double_img);
        mLlTips = getRootView().findViewById(R.id.ll_double_tips);
        mTvCreditBtn = getRootView().findViewById(R.id.tv_double_credit_get);
        mImgCreditDoubleFailed = getRootView().findViewById(R.id.iv_double_fail);
        mTvCreditGet = getRootView().findViewById(R.id.tv_credit_result_credit);
        mLlCreditGet = getRootView().findViewById(R.id.ll_credit_show_credit);
        mClose = getRootView().findViewById(R.id.iv_dialog_close);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener stays attached, so the scale-in animation replays each time the dialog is
        // shown, not only the first time.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                getRootView().startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale_center_in));
            }
        });

    }

    @Override
    public void initOther() {
        mClose.setOnClickListener(view -> dismiss());
        // Dismissing here happens before any dismiss listener is set, so no request is sent and no
        // report is made; only the close listener is attached.
        if (mVideoShowBuilder == null || mVideoShowBuilder.IoEnabledExposures() == 0) {
            dismiss();
        } else {
            checkToShowTips();
            mTvCreditBtn.setOnClickListener(view -> {
                dismiss();
            });
            // When DestGatherRecovery() is false, no request is sent. The button shows
            // credit_reward_info2 formatted from IoEnabledExposures() through
            // CreditDialogManager.PickSpecialBaselines, and one report goes out now. The dismiss
            // listener sends the rest, so every close in this branch reports.
            if (!mVideoShowBuilder.DestGatherRecovery()) {
                mTvCreditBtn.setText(getContext().getResources().getString(R.string.credit_reward_info2, com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.PickSpecialBaselines(mVideoShowBuilder.IoEnabledExposures())));
                SlabInsertsYesterday.KiloTaggingCoalescing.KiloTaggingCoalescing(0,3,-1);
                setOnDismissListener(di -> {
                    onDoubleDialogDismissed(di);
                });
            } else {
                // The reply is not returned here; it arrives through the LiveData that
                // initObserver subscribes to, where mDoubleRequestObserver updates the views.
                requestForDoubleCredit();
                initObserver();
            }
        }
    }

    public void initObserver() {
        CreditViewModel mCreditViewModel = ViewModelProviders.of(mActivity).get(CreditViewModel.class);
        // The activity is the lifecycle owner, so this registration outlives the dialog until the
        // activity is destroyed, and each new dialog adds one more.
        mCreditViewModel.getDoubleVideoCreditLiveData().observe(mActivity, mDoubleRequestObserver);
    }

    /**
     * Fills start, end and click time from PickSpecialBaselines, ChewaSymbolsDependency and
     * KiloTaggingCoalescing and stamps today's date as yyyy-MM-dd. It is also the retry action, so
     * each retry sends a fresh request with the current date.
     */
    public void requestForDoubleCredit() {
        CreditVideoDoubleRequest request = new CreditVideoDoubleRequest();
        request.setDate(TimeUtils.currentTime("yyyy-MM-dd"));

        request.setVideoStartTime(mVideoShowBuilder.PickSpecialBaselines());
        request.setVideoEndTime(mVideoShowBuilder.ChewaSymbolsDependency());
        request.setVideoClickTime(mVideoShowBuilder.KiloTaggingCoalescing());
        request.setDone(mVideoShowBuilder.DestGatherRecovery());
        request.setVideoPlatform("admob");
        request.setDoubleFormReward(mVideoShowBuilder.IoEnabledExposures());
        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().CheckFastestRearrange(getContext(), request);
    }

    /**
     * Only resends; the observer registered in initObserver is still attached and receives the new
     * result.
     */
    private View.OnClickListener mRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            requestForDoubleCredit();
        }
    };
    Observer mDoubleRequestObserver = new Observer<DestGatherRecovery_2<KiloTaggingCoalescing_2>>() {
        @Override
        public void onChanged(DestGatherRecovery_2<KiloTaggingCoalescing_2> credit) {
            // The activity's LiveData hands an earlier request's result to a new observer while the
            // dialog is still being created, and later results to a dismissed dialog's observer;
            // neither is this dialog's answer.
            if (!isShowing()) {
                return;
            }
            // Success swaps to the doubled image and title and only now attaches the dismiss
            // listener, so closing after a failure sends no dismiss reports.
            if (credit.isSuccessful()) {
                mImgCreditDouble.setVisibility(View.VISIBLE);
                mImgCreditDoubleFailed.setVisibility(View.GONE);
                mLlTips.setVisibility(View.GONE);
                setOnDismissListener(di -> {
                    onDoubleDialogDismissed(di);
                });
                mTvCreditGet.setText(mActivity.getResources().getString(R.string.credit_reward_double_title,
                        com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.PickSpecialBaselines(mVideoShowBuilder.IoEnabledExposures())));
            } else {
                // Error code 2 ends the dialog with a toast. Any other code keeps it open,
                // switches to the failed state and turns the action button into a retry, replacing
                // the dismiss-only click listener.
                if (credit.getErrorCode() == 2) {

                    com.torneria.freecall.common.ui.widget.ToastHelper.showLongToast(mActivity.getApplicationContext(), false, R.string.unknown_error);
                    dismiss();
                } else {
                    mImgCreditDouble.setVisibility(View.GONE);
                    mImgCreditDoubleFailed.setVisibility(View.VISIBLE);
                    mLlTips.setVisibility(View.VISIBLE);
                    mTvCreditBtn.setText(mActivity.getResources().getString(R.string.common_btn_try_again));
                    mTvCreditBtn.setOnClickListener(mRetryClickListener);
                }
            }
        }
    };

    /**
     * Sends exactly one of four reports, chosen by the first check in order that passes, then
     * calls JouleFootersImmutable with "ad_scenes_play_clean". It runs from both the not-done path
     * and the success path.
     */
    private void onDoubleDialogDismissed(DialogInterface dialogInterface) {
        if (!IoEnabledExposures_2.InterTimersBleeding(BaseApplication.Companion.KiloTaggingCoalescing())) {
            SlabInsertsYesterday.KiloTaggingCoalescing.KiloTaggingCoalescing(0,-1,4);
        } else if (!IoEnabledExposures_2.YardsWrittenOverhang()) {
            SlabInsertsYesterday.KiloTaggingCoalescing.KiloTaggingCoalescing(0,-1,5);
        } else if (ChewaSymbolsDependency_2.NibMinderDecoration()) {
            SlabInsertsYesterday.KiloTaggingCoalescing.KiloTaggingCoalescing(0,-1,6);
        } else {
            SlabInsertsYesterday.KiloTaggingCoalescing.KiloTaggingCoalescing(0,104,-1);
        }
        IoEnabledExposures_2.JouleFootersImmutable(mActivity, "ad_scenes_play_clean", null);
    }

    @Override
    public void show() {
        super.show();

        // Applied after super.show(), this makes the window fill the screen with zero decor
        // padding, so the root layout covers the whole screen.
        LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }
}
