/*
 * Stand-in for the native pjsip library (org.pjsip.pjsua2, SWIG classes over libpjsua2.so, not served):
 * plain Java with only the members the app calls. Registration reports its status to the account's
 * onRegState callback, an outgoing call goes through its states to CONFIRMED and to DISCONNECTED on hang-up
 * or on a failure status, an incoming call can be offered (see SipDevice). No audio, no networking.
 */
package org.pjsip.pjsua2;

/** A snapshot of a call's state, as getInfo returns it. */
public class CallInfo {
    private final int id;
    private final pjsip_inv_state state;
    private final pjsip_role_e role;
    private final pjsip_status_code lastStatusCode;
    private final String lastReason;
    private final String remoteContact;

    CallInfo(int id, pjsip_inv_state state, pjsip_role_e role, pjsip_status_code lastStatusCode,
             String lastReason, String remoteContact) {
        this.id = id;
        this.state = state;
        this.role = role;
        this.lastStatusCode = lastStatusCode;
        this.lastReason = lastReason;
        this.remoteContact = remoteContact;
    }

    public int getId() {
        return id;
    }

    public pjsip_inv_state getState() {
        return state;
    }

    public String getStateText() {
        return state.name().substring("PJSIP_INV_STATE_".length());
    }

    public pjsip_role_e getRole() {
        return role;
    }

    public pjsip_status_code getLastStatusCode() {
        return lastStatusCode;
    }

    public String getLastReason() {
        return lastReason;
    }

    public String getRemoteContact() {
        return remoteContact;
    }

    /** Always empty: no audio in the stand-in. */
    public CallMediaInfoVector getMedia() {
        return new CallMediaInfoVector();
    }
}
