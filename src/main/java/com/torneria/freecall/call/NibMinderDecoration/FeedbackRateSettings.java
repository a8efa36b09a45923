/*
 * Clears the saved feedback rate by removing its key from StorageFacade storage.
 */
package com.torneria.freecall.call.NibMinderDecoration;

import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;

public class FeedbackRateSettings {
    public static void resetFeedbackRate() {
        StorageFacade.remove("sp_key_feedback_rate");
    }
}
