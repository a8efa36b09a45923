/*
 * Built by IapReporter.logPurchaseError for action CODE_9 so the purchase error can be reported
 * later. When invoked, its Integer argument becomes the network state passed to
 * IapReporter.logPurchaseErrorWithNetworkState.
 */
package com.torneria.freecall.common.report.biz;

public final class BuyCreditsPurchaseCallback implements kotlin.jvm.functions.Function1 {

  public final int iapAction;
  public final String skuId;
  public final int errorCode;
  public final int purchaseState;
  public final String errorDesc;

  public BuyCreditsPurchaseCallback(int iapAction, String skuId, int errorCode, int purchaseState,
      String errorDesc) {
    this.iapAction = iapAction;
    this.skuId = skuId;
    this.errorCode = errorCode;
    this.purchaseState = purchaseState;
    this.errorDesc = errorDesc;
  }

  @Override
  public final Object invoke(Object o) {
    // The order here matches that method's parameters, so errorCode comes before purchaseState.
    IapReporter.logPurchaseErrorWithNetworkState(this.iapAction, this.skuId, this.errorCode,
        this.purchaseState, this.errorDesc, (Integer) o);
    return null;
  }
}
