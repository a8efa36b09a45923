/*
 * Stand-in for the native pjsip library (org.pjsip.pjsua2, SWIG classes over libpjsua2.so, not served):
 * plain Java with only the members the app calls. Registration reports its status to the account's
 * onRegState callback, an outgoing call goes through its states to CONFIRMED and to DISCONNECTED on hang-up
 * or on a failure status, an incoming call can be offered (see SipDevice). No audio, no networking.
 */
package org.pjsip.pjsua2;

public class SipHeader {
    private String hName;
    private String hValue;

    public void setHName(String value) {
        hName = value;
    }

    public String getHName() {
        return hName;
    }

    public void setHValue(String value) {
        hValue = value;
    }

    public String getHValue() {
        return hValue;
    }
}
