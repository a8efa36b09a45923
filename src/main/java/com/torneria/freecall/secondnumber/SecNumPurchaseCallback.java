/*
 * Implemented by callers of SecNumPurchaseDialogs' buy and renewal flows.
 */
package com.torneria.freecall.secondnumber;

/**
 * 购买流程回调：取消支付与隐藏 loading。
 */
public interface SecNumPurchaseCallback {
    void hideLoading();
    void onCancel();
}
