/*
 * Shows the lucky card screen: onCreate sets the layout, sets the status bar color to 0 (fully
 * transparent) and pads the toolbar below it, shows the credit balance, creates a
 * LuckyCardController for this activity and logs a card-show event. The balance text then tracks
 * CreditViewModel's credit LiveData, and onResume asks both ad helpers to load every time the
 * screen comes to the foreground.
 */
package com.torneria.freecall.luckycard;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.WindowUiUtils;
import com.torneria.freecall.common.ad.helper.AdCatFullHelper;
import com.torneria.freecall.common.ad.helper.AdLuckyCardRewardHelper;
import com.torneria.freecall.common.ui.CommonActivity;
import com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager;
import com.torneria.freecall.credit.mvvm.CreditViewModel;
import com.torneria.freecall.common.report.biz.LuckyCardReporter;
import com.torneria.freecall.luckycard.adapter.LuckyCardController;
import com.torneria.freecall.luckycard.ViewModel.LuckyCardManager;
import com.blankj.utilcode.util.BarUtils;

public class LuckyCardActivity extends CommonActivity {
    private TextView creditView;
    private CreditViewModel creditViewModel;

    private void initToolbar() {
        Toolbar tb = findViewById(R.id.tb);
        BarUtils.setStatusBarColor(this, 0);
        WindowUiUtils.setStatusBarHidden(getWindow(), true);
        WindowUiUtils.setLightStatusBar(getWindow(), false);
        // Top padding equal to the status bar height keeps the toolbar's content out of the status
        // bar area.
        tb.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
    }

    private void initCreditView() {
        creditView = findViewById(R.id.tv_toolbar_credit);
        // Initial text only; later changes arrive through the observer set up in observeCredit.
        creditView.setText(CreditDialogManager.getFormattedBalance());
        // No reference is kept; it is built after creditView is bound.
        new LuckyCardController(this);
    }

    private void observeCredit() {
        // ViewModelProviders scopes the model to this activity, so it survives configuration
        // changes.
        if (creditViewModel == null) {
            creditViewModel = ViewModelProviders.of(this).get(CreditViewModel.class);
        }

        // Using the activity as LifecycleOwner stops updates once it is destroyed.
        creditViewModel.getCreditInfoLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                creditView.setText(CreditDialogManager.PickSpecialBaselines(aLong));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_card);

        initToolbar();
        initCreditView();
        observeCredit();

        LuckyCardReporter.logCardShow(getApplicationContext(), LuckyCardManager.getInstance().getType());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate retries ad loads on every return to the screen.
        AdLuckyCardRewardHelper.loadAd(this);
        AdCatFullHelper.loadAd(this);
    }
}
