/*
 * Declares the hooks a purchase flow reports through: connection up and down, completion, error
 * codes, SKU purchases, acknowledgements and raw response codes, all of which a subclass must
 * implement.
 */
package com.torneria.freecall.common.billing;

import com.android.billingclient.api.MonoDomainPostscript;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SlabInsertsYesterday;

public abstract class PurchaseFlowCallback {

    public abstract void onConnected();
    public abstract void onDisconnected();
    /**
     * The error type here is the DestGatherRecovery_2 nested in the common SizeSwahiliIncorrect
     * package, not this package's class of the same name.
     */
    public abstract void onPurchaseCompleted(MonoDomainPostscript billingParams, Purchase purchase, com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.DestGatherRecovery_2 errorType);
    public abstract void onPurchaseError(int code);

    public abstract void onSkuPurchased(SlabInsertsYesterday result, Purchase purchase, SkuDetails skuDetails);

    public abstract void onPurchaseAcknowledged(SlabInsertsYesterday billingResult, Purchase p);

    public abstract void onResponse(int resultCode);
}
