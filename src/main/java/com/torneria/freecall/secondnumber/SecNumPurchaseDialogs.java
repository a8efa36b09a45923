/*
 * Holds static entry points for buying or renewing a second number. Two methods open
 * BuySecConfirmFragment with a FragmentSwitchBean at index 0 stored under "sec_num_params_detail".
 * The other two start a purchase through SecondNumberPurchase and route each listener outcome to
 * the caller's SecNumPurchaseCallback, to a FragmentSwitchBean posted on the view model, and to a
 * BuySecNumReport. Both flows return at once when the price bean has no price info.
 */
package com.torneria.freecall.secondnumber;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.torneria.freecall.R;
import com.torneria.freecall.common.billing.DestGatherRecovery_2;
import com.torneria.freecall.common.billing.SizeSwahiliIncorrect_2;
import com.torneria.freecall.common.report.biz.BuySecNumReport;
import com.torneria.freecall.common.secondnumber.ResultCodes;
import com.torneria.freecall.common.secondnumber.SecondNumberPurchase;
import com.torneria.freecall.common.secondnumber.SecondNumberResponse;
import com.torneria.freecall.secondnumber.bean.BuyNumberDetailBean;
import com.torneria.freecall.secondnumber.bean.FragmentSwitchBean;
import com.torneria.freecall.secondnumber.bean.response.BuySecNumPriceBean;
import com.torneria.freecall.secondnumber.fragment.BuySecConfirmFragment;
import com.torneria.freecall.secondnumber.viewmodel.BuySecNumActivityViewModel;

/**
 * 第二号码购买与续费的确认弹窗及支付流程入口。
 */
public class SecNumPurchaseDialogs {

    /**
     * Differs from showBuyConfirm only in calling LinesNotifyPerformed(2) on the bean and in using
     * the tag "renewal_confirm".
     */
    public static void showRenewalConfirm(
        @NonNull FragmentActivity activity,
        @NonNull BuyNumberDetailBean buyNumberDetailBean,
        @NonNull BuySecNumPriceBean buySecNumPriceBean) {
        final BuySecConfirmFragment dialog = new BuySecConfirmFragment();
        final Bundle bundle = new Bundle();
        final FragmentSwitchBean bean = new FragmentSwitchBean(0, buyNumberDetailBean, buySecNumPriceBean);
        bean.LinesNotifyPerformed(2);
        bundle.putParcelable("sec_num_params_detail", bean);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "renewal_confirm");
    }

    /**
     * Calls SecondNumberPurchase.renew with the price's SKU, the number and the buy name. Every
     * report here passes 3 as its fourth argument, where the buy flow passes 4.
     */
    public static void showRenewalFlow(
        @NonNull FragmentActivity activity,
        @NonNull BuyNumberDetailBean buyNumberDetailBean,
        @NonNull BuySecNumPriceBean buySecNumPriceBean,
        @NonNull BuySecNumActivityViewModel viewModel,
        @NonNull SecNumPurchaseCallback callback) {
        // With no price info there is no SKU to pass, so the method returns without calling either
        // callback method.
        if (buySecNumPriceBean.getPriceInfo() == null) {return;}

        SecondNumberPurchase.renew(
            activity,
            buySecNumPriceBean.getPriceInfo().getSkuId(), buyNumberDetailBean.getNumber(),
            buySecNumPriceBean.getBuyName(),
            new SizeSwahiliIncorrect_2.SlabInsertsYesterday() {
                // Cancellation only forwards to onCancel; it does not hide loading, switch
                // fragments or send a report.
                @Override
                public void ChewaSymbolsDependency() {
                    callback.onCancel();
                }

                @Override
                public void IoEnabledExposures(final int code) {
                    // 下单失败：提示错误码并切换页面
                    if (!ResultCodes.isSuccessCode(code)) {
                        callback.hideLoading();
                        com.torneria.freecall.common.ui.widget.ToastHelper.showLongToast(
                            activity.getApplicationContext(), false,
                            activity.getResources().getString(R.string.iap_buy_credits_error_text, code));
                        viewModel.setCurrentFragmentLiveData(
                            new FragmentSwitchBean(5, buyNumberDetailBean, buySecNumPriceBean));
                        BuySecNumReport.reportSetWithType(
                            activity, 5, buySecNumPriceBean.getBuyName(), 3, buyNumberDetailBean.getNumber(), buyNumberDetailBean.getRegionCode());
                    }
                }

                @Override
                public void KiloTaggingCoalescing(final int code) {
                    // Code 0 keeps the current fragment and any other code switches to index 5.
                    // Loading is hidden and the report with 5 is sent in both cases, so code 0
                    // leads only to those two steps.
                    if (code != 0) {
                        viewModel.setCurrentFragmentLiveData(
                            new FragmentSwitchBean(5, buyNumberDetailBean, buySecNumPriceBean));
                    }
                    callback.hideLoading();
                    BuySecNumReport.reportSetWithType(
                        activity, 5, buySecNumPriceBean.getBuyName(), 3, buyNumberDetailBean.getNumber(), buyNumberDetailBean.getRegionCode());
                }

                @Override
                public void PickSpecialBaselines(final int code, final String orderId, final DestGatherRecovery_2 data) {
                    // Runs before the branch, so loading is hidden on both outcomes.
                    callback.hideLoading();
                    if (ResultCodes.isSuccessCode(code)) {
                        // On a passing code, data must be a SecondNumberResponse. Any other
                        // type throws ClassCastException, and null throws when its field is read.
                        final SecondNumberResponse result = (SecondNumberResponse)data;
                        // Writes the returned number into the caller's bean before the index-6
                        // switch and the report with 4 are built, so both carry the new number.
                        buyNumberDetailBean.setNumber(result.number);
                        viewModel.setCurrentFragmentLiveData(
                            new FragmentSwitchBean(6, buyNumberDetailBean, buySecNumPriceBean));
                        BuySecNumReport.reportSetWithType(
                            activity, 4, buySecNumPriceBean.getBuyName(), 3, buyNumberDetailBean.getNumber(), buyNumberDetailBean.getRegionCode());
                    } else {
                        viewModel.setCurrentFragmentLiveData(
                            new FragmentSwitchBean(5, buyNumberDetailBean, buySecNumPriceBean));
                        BuySecNumReport.reportSetWithType(
                            activity, 5, buySecNumPriceBean.getBuyName(), 3, buyNumberDetailBean.getNumber(), buyNumberDetailBean.getRegionCode());
                    }
                }
            });
    }

    /**
     * Passes the bean without LinesNotifyPerformed and uses the tag "buy_confirm".
     */
    public static void showBuyConfirm(
        @NonNull FragmentActivity activity,
        @NonNull BuyNumberDetailBean buyNumberDetailBean,
        @NonNull BuySecNumPriceBean buySecNumPriceBean) {
        final BuySecConfirmFragment dialog = new BuySecConfirmFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable(
            "sec_num_params_detail",
            new FragmentSwitchBean(0, buyNumberDetailBean, buySecNumPriceBean));
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "buy_confirm");
    }

    /**
     * Mirrors showRenewalFlow but calls SecondNumberPurchase.buy and passes 4 as the report's
     * fourth argument.
     */
    public static void showBuyFlow(
        @NonNull FragmentActivity activity,
        @NonNull BuyNumberDetailBean buyNumberDetailBean,
        @NonNull BuySecNumPriceBean buySecNumPriceBean,
        @NonNull BuySecNumActivityViewModel viewModel,
        @NonNull SecNumPurchaseCallback callback) {
        // Same guard as in the renewal flow: without price info, neither callback method is
        // called.
        if (buySecNumPriceBean.getPriceInfo() == null) {return;}

        SecondNumberPurchase.buy(
            activity,
            buySecNumPriceBean.getPriceInfo().getSkuId(), buyNumberDetailBean.getNumber(),
            buySecNumPriceBean.getBuyName(),
            new SizeSwahiliIncorrect_2.SlabInsertsYesterday() {
                @Override
                public void ChewaSymbolsDependency() {
                    callback.onCancel();
                }

                // Unlike the renewal flow, a failing code here sends no report.
                @Override
                public void IoEnabledExposures(final int code) {
                    // 下单失败：提示错误码并切换页面
                    if (!ResultCodes.isSuccessCode(code)) {
                        callback.hideLoading();
                        com.torneria.freecall.common.ui.widget.ToastHelper.showLongToast(
                            activity.getApplicationContext(), false,
                            activity.getResources().getString(R.string.iap_buy_credits_error_text, code));
                        viewModel.setCurrentFragmentLiveData(
                            new FragmentSwitchBean(5, buyNumberDetailBean, buySecNumPriceBean));
                    }
                }

                @Override
                public void KiloTaggingCoalescing(final int code) {
                    // Switches to index 5 for every code, 0 included, then hides loading and
                    // reports with 5.
                    viewModel.setCurrentFragmentLiveData(
                        new FragmentSwitchBean(5, buyNumberDetailBean, buySecNumPriceBean));
                    callback.hideLoading();
                    BuySecNumReport.reportSetWithType(
                        activity, 5, buySecNumPriceBean.getBuyName(), 4, buyNumberDetailBean.getNumber(), buyNumberDetailBean.getRegionCode());
                }

                @Override
                public void PickSpecialBaselines(final int code, final String orderId, final DestGatherRecovery_2 data) {
                    // As in renewal, loading is hidden first, and on a passing code the number is
                    // copied before the index-6 switch and the report with 4.
                    callback.hideLoading();
                    if (ResultCodes.isSuccessCode(code)) {
                        // The same type rule applies as in the renewal flow: data must be a
                        // SecondNumberResponse whenever the code passes.
                        final SecondNumberResponse result = (SecondNumberResponse)data;
                        buyNumberDetailBean.setNumber(result.number);
                        viewModel.setCurrentFragmentLiveData(
                            new FragmentSwitchBean(6, buyNumberDetailBean, buySecNumPriceBean));
                        BuySecNumReport.reportSetWithType(
                            activity, 4, buySecNumPriceBean.getBuyName(), 4, buyNumberDetailBean.getNumber(), buyNumberDetailBean.getRegionCode());
                    } else {
                        viewModel.setCurrentFragmentLiveData(
                            new FragmentSwitchBean(5, buyNumberDetailBean, buySecNumPriceBean));
                        BuySecNumReport.reportSetWithType(
                            activity, 5, buySecNumPriceBean.getBuyName(), 4, buyNumberDetailBean.getNumber(), buyNumberDetailBean.getRegionCode());
                    }
                }
            });
    }
}
