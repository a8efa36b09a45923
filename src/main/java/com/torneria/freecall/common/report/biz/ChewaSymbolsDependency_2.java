package com.torneria.freecall.common.report.biz;

/**
 * logPageError builds this for IapActionCodes.CODE_9. invoke reports the captured page error along
 * with the Integer network state it receives.
 */
public final class ChewaSymbolsDependency_2 implements kotlin.jvm.functions.Function1 {
  public final int iapAction;
  public final String skuId;
  public final int errorCode;
  public final String errorDesc;

  public ChewaSymbolsDependency_2(int iapAction, String skuId, int errorCode, String errorDesc) {
    this.iapAction = iapAction;
    this.skuId = skuId;
    this.errorCode = errorCode;
    this.errorDesc = errorDesc;
  }

  @Override
  public final Object invoke(Object o) {
    IapReporter.logPageErrorWithNetworkState(this.iapAction, this.skuId, this.errorCode,
        this.errorDesc, (Integer) o);
    return null;
  }
}
