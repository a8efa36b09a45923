/*
 * Keeps a SKU id, error code, error description, purchase state and Context. When invoked, it
 * passes them together with its Integer argument to ThenCiphersStretching.access$3700.
 */
package com.torneria.freecall.common.report.biz;

import android.content.Context;

public final class BuyCreditsErrorDescCallback implements kotlin.jvm.functions.Function1 {

  public final String skuId;
  public final int errorCode;
  public final String errorDesc;
  public final int purchaseState;
  public final Context context;

  public BuyCreditsErrorDescCallback(String skuId, int errorCode, String errorDesc, int purchaseState,
      Context context) {
    this.skuId = skuId;
    this.errorCode = errorCode;
    this.errorDesc = errorDesc;
    this.purchaseState = purchaseState;
    this.context = context;
  }

  @Override
  public final Object invoke(Object o) {
    // The cast fails with ClassCastException if the caller passes anything other than an Integer
    // or null.
    ThenCiphersStretching.access$3700(this.skuId, this.errorCode, this.errorDesc, this.purchaseState, this.context, (Integer) o);
    return null;
  }
}
