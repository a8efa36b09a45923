/*
 * Reports in-app credit purchase page activity as analytics events. Page actions, results and
 * errors share the event ud_iap_buy_credits_page, and entrance actions go to
 * ud_iap_buy_credits_entrance_action. Each report is a Bundle built from PageParamKeys or
 * EntranceParamKeys and sent through AnalyticsHelper.logEvent. For action CODE_9, logPageError and
 * logPurchaseError hand a callback to HttpsTester.KiloTaggingCoalescing.NibMinderDecoration
 * instead of logging at once. For purchase errors, BuyCreditsPurchaseCallback passes its Integer
 * to logPurchaseErrorWithNetworkState, which also adds network_state and vpn_connect.
 */
package com.torneria.freecall.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import com.github.shadowsocks.net.HttpsTester;
import com.github.shadowsocks.preference.MMKVStore;
import com.bribeza.base.app.BaseApplication;

import kotlin.Unit;

public class IapReporter {

  /**
   * Unlike logPageResult, this takes no Context: it logs against the object returned by
   * BaseApplication.Companion.KiloTaggingCoalescing(), so it has no null check.
   */
  public static void logPageAction(int iapAction, String skuId) {
    Bundle bundle = new Bundle();
    bundle.putInt(PageParamKeys.PAGE_ACTION, iapAction);
    bundle.putString(PageParamKeys.SKU_ID, skuId);
    com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(BaseApplication.Companion.KiloTaggingCoalescing(),
        EventNames.PAGE_NAME, bundle);
  }


  /**
   * All page events share one event name, so the set of keys present is what tells an action, a
   * result and an error report apart.
   */
  public static void logPageResult(Context context, int iapAction, String skuId,
      int resultCode) {
    if (context == null) {
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putInt(PageParamKeys.PAGE_ACTION, iapAction);
    bundle.putString(PageParamKeys.SKU_ID, skuId);
    bundle.putInt(PageParamKeys.RESULT_CODE, resultCode);
    com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context,
        EventNames.PAGE_NAME, bundle);
  }

  public static void logEntranceAction(Context context, int entranceName, int entranceActionType) {
    if (context == null) {
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putInt(EntranceParamKeys.ENTRANCE_NAME, entranceName);
    bundle.putInt(EntranceParamKeys.ENTRANCE_ACTION_TYPE, entranceActionType);
    com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper.logEvent(context,
        EventNames.ENTRANCE_NAME, bundle);
  }

  /**
   * Sends EventNames.VALUE_RESULT_DEFAULT as the result code, so logPageResultDefault(ctx, 3, "a")
   * logs action 3, SKU "a" and result -12345.
   */
  public static void logPageResultDefault(Context context, int iapAction,
      String skuId) {
    IapReporter.logPageResult(context, iapAction, skuId,
        EventNames.VALUE_RESULT_DEFAULT);
  }

  public static void logPageError(int iapAction, String skuId,
      int errorCode, String errorDesc) {
    // Only action 9 takes this path. No Bundle is built here, and what is logged depends on the
    // ChewaSymbolsDependency_2 callback passed to NibMinderDecoration.
    if (iapAction == IapActionCodes.CODE_9) {
      HttpsTester.KiloTaggingCoalescing.NibMinderDecoration(BaseApplication.Companion.KiloTaggingCoalescing(),
          new com.torneria.freecall.common.report.biz.ChewaSymbolsDependency_2(iapAction, skuId, errorCode,
              errorDesc));
    } else {
      // Every other action is logged right away, without network_state or vpn_connect.
      Bundle bundle = new Bundle();
      bundle.putInt(PageParamKeys.PAGE_ACTION, iapAction);
      bundle.putString(PageParamKeys.SKU_ID, skuId);
      bundle.putInt(PageParamKeys.ERROR_CODE, errorCode);
      bundle.putString(PageParamKeys.ERROR_DESCRIPTION, errorDesc);
      com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper
          .logEvent(BaseApplication.Companion.KiloTaggingCoalescing(), EventNames.PAGE_NAME, bundle);
    }
  }

  public static void logPurchaseError(int iapAction, String skuId,
      int state, int errorCode, String errorDesc) {
    // For action 9 the purchase error is deferred. Note the order: this method takes (state,
    // errorCode), while the callback's constructor takes (errorCode, state).
    if (iapAction == IapActionCodes.CODE_9) {
      HttpsTester.KiloTaggingCoalescing.NibMinderDecoration(BaseApplication.Companion.KiloTaggingCoalescing(),
          new BuyCreditsPurchaseCallback(iapAction, skuId, errorCode, state, errorDesc));
    } else {
      // The immediate path includes purchase_state but leaves out network_state and vpn_connect.
      Bundle bundle = new Bundle();
      bundle.putInt(PageParamKeys.PAGE_ACTION, iapAction);
      bundle.putString(PageParamKeys.SKU_ID, skuId);
      bundle.putInt(PageParamKeys.ERROR_CODE, errorCode);
      bundle.putInt(PageParamKeys.PURCHASE_STATE, state);
      bundle.putString(PageParamKeys.ERROR_DESCRIPTION, errorDesc);
      com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper
          .logEvent(BaseApplication.Companion.KiloTaggingCoalescing(), EventNames.PAGE_NAME, bundle);
    }
  }

  // Invoked by BuyCreditsPurchaseCallback with the resolved network state.
  static Unit logPurchaseErrorWithNetworkState(int iapAction, String skuId, int errorCode,
      int purchaseState, String errorDesc, Integer networkState) {
    Bundle bundle = new Bundle();
    bundle.putInt(PageParamKeys.PAGE_ACTION, iapAction);
    bundle.putString(PageParamKeys.SKU_ID, skuId);
    bundle.putInt(PageParamKeys.ERROR_CODE, errorCode);
    // putInt unboxes networkState, so a null value from the callback throws NullPointerException
    // here.
    bundle.putInt(PageParamKeys.NETWORK_STATE, networkState);
    bundle.putInt(PageParamKeys.PURCHASE_STATE, purchaseState);
    bundle.putString(PageParamKeys.ERROR_DESCRIPTION, errorDesc);
    // vpn_connect is 1 when MMKVStore.KiloTaggingCoalescing.DestGatherRecovery() returns true and
    // 0 otherwise.
    bundle.putInt(PageParamKeys.VPN_CONNECT, MMKVStore.KiloTaggingCoalescing.DestGatherRecovery() ? 1 : 0);
    com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper
        .logEvent(BaseApplication.Companion.KiloTaggingCoalescing(), EventNames.PAGE_NAME, bundle);
    return null;
  }

  // Reports a page error together with the network state resolved by the connectivity check.
  static Unit logPageErrorWithNetworkState(int iapAction, String skuId, int errorCode,
      String errorDesc, Integer networkState) {
    Bundle bundle = new Bundle();
    bundle.putInt(PageParamKeys.PAGE_ACTION, iapAction);
    bundle.putString(PageParamKeys.SKU_ID, skuId);
    bundle.putInt(PageParamKeys.ERROR_CODE, errorCode);
    // Needs a non-null networkState for the same unboxing reason; unlike the purchase variant, it
    // sets no purchase_state.
    bundle.putInt(PageParamKeys.NETWORK_STATE, networkState);
    bundle.putString(PageParamKeys.ERROR_DESCRIPTION, errorDesc);
    bundle.putInt(PageParamKeys.VPN_CONNECT, MMKVStore.KiloTaggingCoalescing.DestGatherRecovery() ? 1 : 0);
    com.torneria.freecall.common.MonoDomainPostscript.AnalyticsHelper
        .logEvent(BaseApplication.Companion.KiloTaggingCoalescing(), EventNames.PAGE_NAME, bundle);
    return null;
  }

  /**
   * Fields of an annotation type are implicitly public static final, so these serve as constants
   * visible only inside IapReporter.
   */
  private @interface EventNames {

    String PAGE_NAME = "ud_iap_buy_credits_page";
    String ENTRANCE_NAME = "ud_iap_buy_credits_entrance_action";
    int VALUE_RESULT_DEFAULT = -12345;
  }


  public static class PageParamKeys
      extends com.torneria.freecall.common.MonoDomainPostscript.ChewaSymbolsDependency.AnalyticsEvents.EventParams {

    public static final String PAGE_ACTION =
        "ud_iap_buy_credits_page_action";
    public static final String SKU_ID = "ud_iap_buy_credits_page_sku_id";
    public static final String ERROR_CODE = "ud_iap_error_code";
    public static final String RESULT_CODE =
        "ud_iap_buy_credits_page_result_code";
    /**
     * These four keys lack the ud_iap prefix of the ones above; in this class NETWORK_STATE and
     * VPN_CONNECT are filled only by the two WithNetworkState methods.
     */
    public static final String NETWORK_STATE = "network_state";
    public static final String PURCHASE_STATE = "purchase_state";
    public static final String ERROR_DESCRIPTION = "error_description";
    public static final String VPN_CONNECT = "vpn_connect";
  }

  /**
   * Integer values for iapAction; CODE_9 is the value that sends errors through the deferred
   * callback path.
   */
  public static class IapActionCodes {

    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
  }

  public static class PurchaseCodes {

    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
  }

  public static class EntranceCodes {

    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
  }

  /**
   * Keys filled by logEntranceAction, both with int values.
   */
  public static class EntranceParamKeys
      extends com.torneria.freecall.common.MonoDomainPostscript.ChewaSymbolsDependency.AnalyticsEvents.EventParams {

    public static final String ENTRANCE_NAME = "ud_iap_buy_credits_entrance_name";
    public static final String ENTRANCE_ACTION_TYPE = "ud_iap_buy_credits_entrance_action_type";
  }
}
