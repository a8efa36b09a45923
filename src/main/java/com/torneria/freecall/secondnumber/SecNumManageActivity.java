/*
 * Shows one owned number and hands its renewal to the buy flow. onCreate reads the number from the
 * intent. It fills the number, alias, validity range and expiry reminder, then looks up the
 * number's region asynchronously to fill the country name and flag. The renewal button builds a
 * page bean for the flow's detail page, starts BuySecondNumberActivity with it, and closes this
 * screen with RESULT_OK.
 */
package com.torneria.freecall.secondnumber;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.torneria.freecall.NibMinderDecoration.PhoneNumberFormatter;
import com.torneria.freecall.base.PickSpecialBaselines.FlagImageLoader;
import com.torneria.freecall.common.ui.ToolbarCommonActivity;
import com.torneria.freecall.country.Country;
import com.torneria.freecall.databinding.ActivitySecondNumberManageBinding;
import com.torneria.freecall.secondnumber.bean.BuyNumberDetailBean;
import com.torneria.freecall.secondnumber.bean.FragmentSwitchBean;
import com.torneria.freecall.secondnumber.bean.OwnNumberBean;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;

/**
 * One owned second number (opened from the number list's settings with the number in
 * "extra_key_sec_number_do"): its number, region, alias and validity, and the renewal entry, which
 * opens the buy flow at its detail page with the number (type 2 = renewal).
 */
public class SecNumManageActivity extends ToolbarCommonActivity {

    private ActivitySecondNumberManageBinding binding;
    /**
     * Set once in onCreate from the intent and read again by startRenewal.
     */
    private OwnNumberBean ownNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySecondNumberManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ownNumber = getIntent().getParcelableExtra("extra_key_sec_number_do");
        // Without the number there is nothing to show. The return stops the rest of onCreate,
        // which would dereference it.
        if (ownNumber == null) {
            finish();
            return;
        }
        // Hidden here because the renewal button only starts another activity and does no waiting
        // on this screen.
        binding.loadingStartBuyProgressWheel.setVisibility(View.GONE);
        binding.secondNumberManageNumberTv.setText(PhoneNumberFormatter.formatWithContext(this, ownNumber.phoneNumber));
        binding.secNumManageAliasEt.setText(ownNumber.alias);
        binding.secondNumberManageValidDateTv.setText(SecondNumberUtils.formatDateRange(ownNumber.createTime, ownNumber.expireTime));
        // The reminder shows only when SecondNumberUtils.isExpiringSoon judges expireTime to be
        // near.
        binding.secondNumberManageValidDateRemindTv.setVisibility(
                SecondNumberUtils.isExpiringSoon(ownNumber.expireTime) ? View.VISIBLE : View.GONE);
        // On a failed lookup or a null country, the region views keep whatever the layout gives
        // them.
        SecondNumberUtils.checkPhoneNumberStatus(this, ownNumber.phoneNumber, new TaskCallback<Country>() {
            @Override
            public void onTask(@NonNull Task<Country> task) {
                if (task.isSuccessful() && task.getResult() != null) {
                    binding.secondNumberManageCountryTv.setText(task.getResult().getName());
                    FlagImageLoader.loadFlag(SecNumManageActivity.this, task.getResult().getCode(), binding.secondNumberManageFlagIv);
                }
            }
        });
        binding.flStartBuyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRenewal();
            }
        });
    }

    private void startRenewal() {
        BuyNumberDetailBean detail = new BuyNumberDetailBean();
        detail.setNumber(ownNumber.phoneNumber);
        // The first 2 is the page index of the flow's detail page, and the bean carries only the
        // number with no price yet. The second 2, set through LinesNotifyPerformed, is the type
        // that marks a renewal, so that page asks number/renewal_price instead of using buy
        // prices.
        FragmentSwitchBean renewal = new FragmentSwitchBean(2, detail, null);
        renewal.LinesNotifyPerformed(2);
        Intent intent = new Intent(this, BuySecondNumberActivity.class);
        intent.putExtra("renewal_detail", renewal);
        startActivity(intent);
        // The result is set before finish, so the opener receives RESULT_OK when this screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }
}
