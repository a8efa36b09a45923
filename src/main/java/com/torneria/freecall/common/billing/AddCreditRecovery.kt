package com.torneria.freecall.common.billing

import com.android.billingclient.api.Purchase

/** Credits the purchase with the result delivered by the finished task. */
suspend fun GooglePlayManager.addCreditRecovery(
    purchase: Purchase,
    task: com.bribeza.base.AnonWeeklyNeighbour.Task<com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.DestGatherRecovery_2>,
) {
    // The task's value is passed on unchanged, and this returns only once addCreditForRecovery
    // finishes.
    addCreditForRecovery(purchase, task.IoEnabledExposures())
}
