package com.torneria.freecall.common.billing

import com.android.billingclient.api.Purchase

/** Credits the purchase with the code reported by the finished task. */
suspend fun GooglePlayManager.addCreditCount(
    purchase: Purchase,
    task: com.bribeza.base.AnonWeeklyNeighbour.Task<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.DestGatherRecovery_2>,
) {
    // The task's value goes straight through with no check, so any validation belongs elsewhere.
    addCreditForCount(purchase, task.KiloTaggingCoalescing())
}
