/*
 * Shows the sign-in reward for one day: the SignStatusListView marks the selected day, and the
 * text shows that day's credits. If a rewarded ad is available and the index is inside the reward
 * array, the button offers to double the reward through a video whose callback comes from a
 * FeedDoubleRewardPresenter. Otherwise the button only closes the dialog. Every close except the
 * video path shows a full-screen ad for the cat-feed scene. initViews does all the setup, and a
 * static field tracks the last dialog opened by showSignReward.
 */
package com.torneria.freecall.credit;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torneria.freecall.R;
import com.torneria.freecall.ad.presenter.AdCatDoubleRewardPresenter;
import com.torneria.freecall.ad.presenter.FeedDoubleRewardPresenter;
import com.torneria.freecall.base.widget.dialog.base.BaseDialog;
import com.torneria.freecall.common.ad.helper.AdCatFullHelper;
import com.torneria.freecall.common.ad.helper.AdCatRewardHelper;
import com.torneria.freecall.module.log.EventLogger.AdEventLogger;
import com.torneria.freecall.ui.SignStatusListView;

public class CreditSignRewardDialog extends BaseDialog implements View.OnClickListener
{
    /**
     * Set by showSignReward and cleared by dismissCurrent.
     */
    private static CreditSignRewardDialog currentDialog;

    private TextView rewardButton;
    private SignStatusListView signStatusList;
    private int[] signDayRewards;
    private int currentSignDay;
    private TextView doubleMsgText;
    private TextView creditText;
    private View closeView;

    public CreditSignRewardDialog(FragmentActivity context, int[] rewards, int selectIndex)
    {
        super(context);

        signDayRewards = rewards;
        currentSignDay = selectIndex;
    }

    @Override
    public View getRootView()
    {
        return findViewById(R.id.rl_credit_feed_root);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.dialog_feed_credit;
    }

    @Override
    public void initViews()
    {
        rewardButton = (TextView) findViewById(R.id.tv_double_credit_get);

        signStatusList = (SignStatusListView) findViewById(R.id.signStatusList_new);
        doubleMsgText = (TextView) findViewById(R.id.tv_credit_double_msg);
        creditText = (TextView) findViewById(R.id.tv_credit_result_credit);
        closeView = findViewById(R.id.iv_dialog_close);

        // updateSignDay runs first, so the credit text is set unconditionally. initListeners sets
        // it again only when the double offer applies.
        updateSignDay();

        initListeners();
    }

    @Override
    public void setupContent()
    {

    }

    private void initListeners()
    {
        // By default, dismissing the dialog shows a full-screen ad for "ad_scenes_cat_feed". The
        // video path removes this listener first.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AdCatFullHelper.showAdWithScene(getContext(), "ad_scenes_cat_feed");
            }
        });
        AdEventLogger.logAdRequest(activity, "ad_scenes_feed_reward");
        // Doubling needs an available rewarded ad and a valid index. For example, rewards of
        // length 7 with index 7 fail the length check and keep the plain button.
        if (AdCatRewardHelper.isAvailable(activity) && signDayRewards != null && signDayRewards.length > currentSignDay && currentSignDay >= 0) {
            creditText.setText(activity.getResources().getString(R.string.credit_common_title, String.valueOf(signDayRewards[currentSignDay])));
            // onClick later reads this message's visibility to choose the video path, so the two
            // must stay in step.
            doubleMsgText.setVisibility(View.VISIBLE);
            rewardButton.setText(getContext().getResources().getString(R.string.dialog_double_credit_watch_now));
        }

        rewardButton.setOnClickListener(this);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void updateSignDay()
    {
        signStatusList.setCurrentSignDay(currentSignDay, signDayRewards);
        creditText.setText(activity.getResources().getString(R.string.credit_common_title, String.valueOf(signDayRewards[currentSignDay])));
    }

    public static void showSignReward(FragmentActivity context, int[] signDayRewards, int currentSignDay)
    {
        if (currentDialog != null)
        {
            currentDialog.dismiss();
            currentDialog = null;
        }
        currentDialog = new CreditSignRewardDialog(context, signDayRewards, currentSignDay);
        currentDialog.show();
    }

    public static void dismissCurrent()
    {
        // Returns without doing anything when no dialog is tracked.
        if (currentDialog == null) return;

        currentDialog.dismiss();
        currentDialog = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_double_credit_get:
                // This repeats the range check from initListeners. A null array or an out-of-range
                // index just closes the dialog.
                if (signDayRewards == null || signDayRewards.length <= currentSignDay || currentSignDay < 0) {
                    dismiss();
                    break;
                }
                // The message's visibility carries the decision made in initListeners, so ad
                // availability is not checked again here.
                if (doubleMsgText.getVisibility() == View.VISIBLE) {
                    // The dismiss listener is cleared so the full-screen ad does not appear along
                    // with the rewarded video.
                    setOnDismissListener(null);
                    dismiss();
                    // The presenter receives the base amount for the selected day, e.g. rewards
                    // {100, 200, 300} with index 2 pass 300.
                    AdCatDoubleRewardPresenter presenter = new FeedDoubleRewardPresenter(activity, signDayRewards[currentSignDay]);
                    AdCatRewardHelper.showVideo(activity, presenter.getRewardCallback(), "ad_scenes_feed_reward");
                } else {
                    dismiss();
                }
            default:
        }
    }

    @Override
    public void show() {
        super.show();

        // Width and height are both MATCH_PARENT, applied after super.show() once the window
        // exists.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
    }
}
