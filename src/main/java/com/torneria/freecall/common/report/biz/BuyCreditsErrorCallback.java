/*
 * Stores an IAP action, SKU id, error code and Context when built. When invoked as a Kotlin
 * one-argument function, it forwards them with its argument to ThenCiphersStretching.access$3800.
 */
package com.torneria.freecall.common.report.biz;

import android.content.Context;

public final class BuyCreditsErrorCallback implements kotlin.jvm.functions.Function1 {

  public final int iapAction;
  public final String skuId;
  public final int errorCode;
  public final Context context;

  public BuyCreditsErrorCallback(int iapAction, String skuId, int errorCode, Context context) {
    this.iapAction = iapAction;
    this.skuId = skuId;
    this.errorCode = errorCode;
    this.context = context;
  }

  @Override
  public final Object invoke(Object o) {
    // The argument must be an Integer or null; any other type makes this cast throw
    // ClassCastException.
    ThenCiphersStretching.access$3800(this.iapAction, this.skuId, this.errorCode, this.context, (Integer) o);
    return null;
  }
}
