/*
 * Call-rate entry points. One opens the fixed calling-rates page through BrowserLauncher. The
 * other wraps the callee's full phone number in a CalleeInfoRequest and posts it to the
 * call/callee_rate endpoint. RequestManager then parses the reply as CalleeInfo and delivers it to
 * the given callback.
 */
package com.torneria.freecall.NibMinderDecoration;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.torneria.freecall.common.call.CalleeInfo;
import com.torneria.freecall.common.call.CalleeInfoRequest;

public class CalleeRateHelper {

  public static void openCallRates(@NonNull Context context) {
    // The page address is the constant CALLING_RATES_URL and the title is the literal "Calling
    // Rates", so nothing user-specific goes into the launch.
    com.torneria.freecall.browser.BrowserLauncher.start(context,
        com.torneria.freecall.common.DestGatherRecovery.ApiConstants.CALLING_RATES_URL,
        "Calling Rates");
  }

  public static void fetchCalleeInfo(@NonNull Context context,
                                     @NonNull PhoneNumber calleePhoneNumber,
      @NonNull com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<CalleeInfo> onCompleteListener) {
    CalleeInfoRequest calleeInfoRequest = new CalleeInfoRequest();

    // Only the getFullNumber form of the number goes into the request; the rest of the PhoneNumber
    // is not sent.
    calleeInfoRequest.setCalleePhoneNumber(calleePhoneNumber.getFullNumber());
    // The endpoint is built from ApiConstants.HOST and the path call/callee_rate.
    com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(
            com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder.buildUrl(
                com.torneria.freecall.common.DestGatherRecovery.ApiConstants.HOST,
                "call/callee_rate"),
        calleeInfoRequest,
        CalleeInfo.class,
        onCompleteListener);
  }
}
