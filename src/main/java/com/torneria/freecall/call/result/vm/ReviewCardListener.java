/*
 * Callback that ReviewCardManager invokes with each broadcast review action.
 */
package com.torneria.freecall.call.result.vm;

public interface ReviewCardListener {
    void onReviewAction(String action);
}
