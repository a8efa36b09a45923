/*
 * Reminds the user of the sign-in streak. It reads the per-day reward list and the stored day
 * index, shows them in a SignStatusListView with the reward at that index, and offers a button
 * that returns to the home screen. A static field tracks at most one instance at a time:
 * showSignRemind replaces it, and dismissCurrent or the dialog's own dismiss listener clears it.
 * Filling the data also stamps the purchase-remain timestamp key that CreditRemindDialogFragment
 * writes too.
 */
package com.torneria.freecall.credit;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torneria.freecall.R;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.torneria.freecall.base.widget.dialog.base.BaseDialog;
import com.torneria.freecall.common.ad.helper.AdCatRewardHelper;
import com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2;
import com.torneria.freecall.common.SizeSwahiliIncorrect.PickSpecialBaselines.SpKeys;
import com.torneria.freecall.home.HomeNavigator;
import com.torneria.freecall.ui.SignStatusListView;

public class CreditSignRemindDialog extends BaseDialog implements View.OnClickListener {
    private static CreditSignRemindDialog currentDialog;

    private TextView checkNowButton;
    private SignStatusListView signStatusList;
    private int currentSignDay;
    private int[] signDayRewards;
    private TextView creditText;

    public CreditSignRemindDialog(FragmentActivity context) {
        super(context);

        // The seven-entry default list is used when nothing is stored. currentSignDay defaults to
        // 0, which selects the first entry.
        signDayRewards = StorageFacade.getValue(SpKeys.signCreditList, new int[]{100, 200, 300, 400, 450, 500, 600}, int[].class);
        currentSignDay = StorageFacade.getInt(SpKeys.signContinue, 0);
    }

    @Override
    public View getRootView() {
        return findViewById(R.id.rl_credit_feed_root);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sign_remind;
    }

    @Override
    public void initViews() {
        checkNowButton = findViewById(R.id.tv_sign_get_check_now);
        // initViews also sets the listeners and fills the data, so setupContent is left empty.
        signStatusList = findViewById(R.id.signStatusList_new);
        creditText =  findViewById(R.id.tv_credit_result_credit);
        findViewById(R.id.iv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The field is cleared only if it still refers to this dialog, so dismissing an
                // older dialog does not drop the reference to a newer one.
                if (currentDialog == CreditSignRemindDialog.this) {
                    currentDialog = null;
                }
            }
        });

        fillSignData();
        setCheckListener();
        AdCatRewardHelper.loadAd(activity);
    }

    @Override
    public void setupContent() {

    }

    private void setCheckListener() {
        checkNowButton.setOnClickListener(this);
    }

    /**
     * String.format without an explicit locale uses the default locale for the digits in "+%d",
     * which the SuppressLint annotation accepts.
     */
    @SuppressLint("DefaultLocale")
    private void fillSignData() {
        signStatusList.setCurrentSignDay(currentSignDay, signDayRewards);
        // When the day is 7, the credit text keeps its layout value. With the seven-entry default
        // list, valid indexes are 0 to 6, e.g. day 2 shows "+300".
        if (currentSignDay != 7) {
            creditText.setText(String.format("+%d", signDayRewards[currentSignDay]));
        }
        StorageFacade.put("sp_key_purchase_purchase_remain_last_show_ts", System.currentTimeMillis());
    }

    public static void showSignRemind(FragmentActivity context) {
        // An earlier dialog is closed first, so a repeat call replaces it instead of stacking a
        // second one.
        if (currentDialog != null) {
            currentDialog.dismiss();
            currentDialog = null;
        }
        currentDialog = new CreditSignRemindDialog(context);
        currentDialog.show();
    }

    /**
     * Closes the dialog that showSignRemind last opened, and does nothing if none is tracked.
     */
    public static void dismissCurrent() {
        if (currentDialog == null) {
            return;
        }

        currentDialog.dismiss();
        currentDialog = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sign_get_check_now:
                // The call is given the application context. The user is then sent home, and
                // dismissCurrent closes the tracked dialog and clears the static reference.
                IoEnabledExposures_2.WonUndoneApproximation().PageUplinkFaeroese(activity.getApplicationContext());

                HomeNavigator.returnToHome(activity);
                dismissCurrent();
                break;
            default:
        }
    }

    @Override
    public void show() {
        super.show();

        // The window is centred, full width and wrap-content height, applied after super.show() so
        // the window exists.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
    }
}
