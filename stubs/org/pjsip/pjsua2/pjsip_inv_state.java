/*
 * Stand-in for the native pjsip library (org.pjsip.pjsua2, SWIG classes over libpjsua2.so, not served):
 * plain Java with only the members the app calls. Registration reports its status to the account's
 * onRegState callback, an outgoing call goes through its states to CONFIRMED and to DISCONNECTED on hang-up
 * or on a failure status, an incoming call can be offered (see SipDevice). No audio, no networking.
 */
package org.pjsip.pjsua2;

public enum pjsip_inv_state {
    PJSIP_INV_STATE_NULL(0),
    PJSIP_INV_STATE_CALLING(1),
    PJSIP_INV_STATE_INCOMING(2),
    PJSIP_INV_STATE_EARLY(3),
    PJSIP_INV_STATE_CONNECTING(4),
    PJSIP_INV_STATE_CONFIRMED(5),
    PJSIP_INV_STATE_DISCONNECTED(6);

    private final int value;

    pjsip_inv_state(int value) {
        this.value = value;
    }

    public final int swigValue() {
        return value;
    }
}
