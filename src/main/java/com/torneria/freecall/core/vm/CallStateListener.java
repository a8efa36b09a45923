/*
 * Callback through which a changed SipCall is pushed to each registered observer.
 */
package com.torneria.freecall.core.vm;

import com.torneria.freecall.core.utils.SipCall;

public interface CallStateListener {
    void onCallStateChanged(SipCall call);
}
