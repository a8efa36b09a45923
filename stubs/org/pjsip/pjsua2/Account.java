/*
 * Stand-in for the native pjsip library (org.pjsip.pjsua2, SWIG classes over libpjsua2.so, not served):
 * plain Java with only the members the app calls. Registration reports its status to the account's
 * onRegState callback, an outgoing call goes through its states to CONFIRMED and to DISCONNECTED on hang-up
 * or on a failure status, an incoming call can be offered (see SipDevice). No audio, no networking.
 */
package org.pjsip.pjsua2;

/** Registration runs on the stand-in's callback thread and reports SipDevice's registration status. */
public class Account {
    private volatile boolean valid;

    public void create(AccountConfig cfg) throws Exception {
        register(cfg);
        valid = true;
    }

    public void modify(AccountConfig cfg) throws Exception {
        if (!valid) {
            throw new Exception("account not created");
        }
        register(cfg);
    }

    private void register(AccountConfig cfg) throws Exception {
        if (!Endpoint.started) {
            throw new Exception("pjsua not started");
        }
        SipDevice.post(() -> {
            onRegStarted(new OnRegStartedParam());
            SipDevice.sleep(SipDevice.registrationDelayMs);
            pjsip_status_code code = SipDevice.registrationStatus;
            onRegState(new OnRegStateParam(code, SipDevice.reasonOf(code), 300));
        });
    }

    public boolean isValid() {
        return valid;
    }

    public synchronized void delete() {
        valid = false;
    }

    public void onRegStarted(OnRegStartedParam prm) {
    }

    public void onRegState(OnRegStateParam prm) {
    }

    public void onIncomingCall(OnIncomingCallParam prm) {
    }

    public void onInstantMessage(OnInstantMessageParam prm) {
    }
}
