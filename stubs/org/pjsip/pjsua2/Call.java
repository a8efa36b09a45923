/*
 * Stand-in for the native pjsip library (org.pjsip.pjsua2, SWIG classes over libpjsua2.so, not served):
 * plain Java with only the members the app calls. Registration reports its status to the account's
 * onRegState callback, an outgoing call goes through its states to CONFIRMED and to DISCONNECTED on hang-up
 * or on a failure status, an incoming call can be offered (see SipDevice). No audio, no networking.
 */
package org.pjsip.pjsua2;

/**
 * State changes run on the stand-in's callback thread: an outgoing call goes CALLING, EARLY, then CONFIRMED
 * (or DISCONNECTED with SipDevice's outgoing status when that is not 200); hang-up ends in DISCONNECTED.
 */
public class Call {
    private final Account account;
    private volatile int id = -1;
    private volatile pjsip_inv_state state = pjsip_inv_state.PJSIP_INV_STATE_NULL;
    private volatile pjsip_role_e role = pjsip_role_e.PJSIP_ROLE_UAC;
    private volatile pjsip_status_code lastStatusCode = pjsip_status_code.PJSIP_SC_TRYING;
    private volatile String remoteContact = "";

    public Call(Account acc, int callId) {
        this.account = acc;
        this.id = callId;
        String from = SipDevice.takeOffered(callId);
        if (from != null) {
            state = pjsip_inv_state.PJSIP_INV_STATE_INCOMING;
            role = pjsip_role_e.PJSIP_ROLE_UAS;
            remoteContact = from;
        }
    }

    public Call(Account acc) {
        this.account = acc;
    }

    public void makeCall(String dstUri, CallOpParam prm) throws Exception {
        if (account == null || !account.isValid() || !Endpoint.started) {
            throw new Exception("no account");
        }
        if (id >= 0) {
            throw new Exception("call already made");
        }
        id = SipDevice.nextCallId();
        remoteContact = "<" + dstUri + ">";
        SipDevice.dialed(dstUri, prm.getTxOption().headers);
        final pjsip_status_code answer = SipDevice.outgoingCallStatus;
        SipDevice.post(() -> {
            change(pjsip_inv_state.PJSIP_INV_STATE_CALLING, pjsip_status_code.PJSIP_SC_TRYING);
            if (state == pjsip_inv_state.PJSIP_INV_STATE_CALLING) {
                change(pjsip_inv_state.PJSIP_INV_STATE_EARLY, pjsip_status_code.PJSIP_SC_RINGING);
            }
            if (state == pjsip_inv_state.PJSIP_INV_STATE_EARLY) {
                if (answer == pjsip_status_code.PJSIP_SC_OK) {
                    change(pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED, answer);
                    onCallMediaState(new OnCallMediaStateParam());
                } else {
                    change(pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED, answer);
                }
            }
        });
    }

    public void answer(CallOpParam prm) throws Exception {
        if (role != pjsip_role_e.PJSIP_ROLE_UAS || !isOpen()) {
            throw new Exception("no incoming call to answer");
        }
        final pjsip_status_code code = prm.statusCode != null ? prm.statusCode : pjsip_status_code.PJSIP_SC_OK;
        SipDevice.post(() -> {
            if (!isOpen()) {
                return;
            }
            if (code.swigValue() < 200) {
                change(pjsip_inv_state.PJSIP_INV_STATE_EARLY, code);
            } else if (code.swigValue() < 300) {
                change(pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED, code);
                onCallMediaState(new OnCallMediaStateParam());
            } else {
                change(pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED, code);
            }
        });
    }

    public void hangup(CallOpParam prm) throws Exception {
        if (id < 0 || !isOpen()) {
            throw new Exception("call not active");
        }
        final pjsip_status_code code = prm.statusCode != null ? prm.statusCode : pjsip_status_code.PJSIP_SC_DECLINE;
        SipDevice.post(() -> {
            if (isOpen()) {
                change(pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED,
                        state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED ? lastStatusCode : code);
            }
        });
    }

    /** The far side gives up on the call (SipDevice.cancelIncomingCall). */
    void endByFarSide(pjsip_status_code code) {
        if (isOpen()) {
            change(pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED, code);
        }
    }

    private boolean isOpen() {
        return state != pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED;
    }

    private void change(pjsip_inv_state newState, pjsip_status_code code) {
        state = newState;
        lastStatusCode = code;
        onCallState(new OnCallStateParam());
    }

    public CallInfo getInfo() throws Exception {
        return new CallInfo(id, state, role, lastStatusCode, SipDevice.reasonOf(lastStatusCode), remoteContact);
    }

    public int getId() {
        return id;
    }

    /** No media in the stand-in. */
    public Media getMedia(long medIdx) {
        return null;
    }

    public String dump(boolean withMedia, String indent) throws Exception {
        return indent + "Call " + id + " " + state + " " + remoteContact + " " + lastStatusCode;
    }

    public synchronized void delete() {
    }

    public void onCallState(OnCallStateParam prm) {
    }

    public void onCallMediaState(OnCallMediaStateParam prm) {
    }
}
