/*
 * Builds and reads the small JSON developer payloads that tag a purchase as a credit buy or a
 * sec-number buy. The builders join JSON text by hand, and the readers parse it with Gson into
 * PayloadType or SecNumPayload and compare its type field against the constants. Each reader
 * returns false or null on empty text, on a parse failure or on a mismatched type, and prints the
 * stack trace of any throwable. The filters run the readers over each purchase's developer payload
 * and keep only the matches.
 */
package com.torneria.freecall.common.billing;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PurchasePayloads {

    public static final String TYPE_CREDIT = "buy_credit";
    public static final String TYPE_SEC_NUM = "buy_sec_num";
    public static final String TYPE_UNKNOWN = "unknown";

    public static boolean isCreditPayload(final String payload){
        if(TextUtils.isEmpty(payload)) return false;
        try{
            PayloadType parsed = new Gson().fromJson(payload, PayloadType.class);
            // A payload without a "type" key leaves parsed.type null, which fails this equals
            // check without throwing.
            if(TYPE_CREDIT.equals(parsed.type)){
                return true;
            }
        } catch (Throwable tr){
            tr.printStackTrace();
        }
        return false;
    }

    @NonNull
    public static List<Purchase> filterCreditPurchases(final List<Purchase> purchaseList){
        List<Purchase> allPurchases = new ArrayList<>();
        if(purchaseList == null) return allPurchases;
        for(Purchase p : purchaseList){
            if(isCreditPayload(p.getDeveloperPayload())){
                allPurchases.add(p);
            }
        }
        return allPurchases;
    }

    public static boolean isSecNumPayload(final String payload){
        if(TextUtils.isEmpty(payload)) return false;
        try{
            SecNumPayload parsed = new Gson().fromJson(payload, SecNumPayload.class);
            if(TYPE_SEC_NUM.equals(parsed.type)){
                return true;
            }
        } catch (Throwable tr){
            tr.printStackTrace();
        }
        return false;
    }

    @NonNull
    public static List<Purchase> filterSecNumPurchases(final List<Purchase> purchaseList){
        List<Purchase> allPurchases = new ArrayList<>();
        for(Purchase p : purchaseList){
            if(isSecNumPayload(p.getDeveloperPayload())){
                allPurchases.add(p);
            }
        }
        return allPurchases;
    }

    /**
     * Gives { "type": "buy_credit" }, which isCreditPayload accepts.
     */
    public static String buildCreditPayload() {
        return "{ \"type\": \"" + TYPE_CREDIT  + "\" }";
    }

    /**
     * For "123" and "month" this gives { "type": "buy_sec_num", "sec_number": "123",
     * "duration_name": "month" }, the shape that parseSecNumPayload and isSecNumPayload read back.
     */
    public static String buildSecNumPayload(final String secNumber, final String durationMarker){
        return "{ \"type\": \"" + TYPE_SEC_NUM + "\""
                + ", \"sec_number\": \"" + secNumber + "\""
                + ", \"duration_name\": \"" + durationMarker + "\""
                + " }";
    }

    @Nullable
    public static SecNumPayload parseSecNumPayload(final String payloadText) {
        if(TextUtils.isEmpty(payloadText)) return null;
        try {
            SecNumPayload payload = new Gson().fromJson(payloadText, SecNumPayload.class);
            if(TYPE_SEC_NUM.equals(payload.type)) {
                return payload;
            }
        } catch (Throwable tr){
            tr.printStackTrace();
        }
        return null;
    }

    /**
     * Gson fills type from the JSON key "type" and ignores keys that no field is annotated for.
     */
    public class PayloadType {
        @SerializedName("type")
        public String type;
    }

    /**
     * Because it inherits type, a single parse gives both the type check and the number fields.
     */
    public class SecNumPayload extends PayloadType {
        @SerializedName("sec_number")
        public String secNumber;
        @SerializedName("duration_name")
        public String durationName;
    }
}
