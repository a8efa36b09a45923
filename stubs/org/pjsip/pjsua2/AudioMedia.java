/*
 * Stand-in for the native pjsip library (org.pjsip.pjsua2, SWIG classes over libpjsua2.so, not served):
 * plain Java with only the members the app calls. Registration reports its status to the account's
 * onRegState callback, an outgoing call goes through its states to CONFIRMED and to DISCONNECTED on hang-up
 * or on a failure status, an incoming call can be offered (see SipDevice). No audio, no networking.
 */
package org.pjsip.pjsua2;

public class AudioMedia extends Media {
    public static AudioMedia typecastFromMedia(Media media) {
        return media instanceof AudioMedia ? (AudioMedia) media : new AudioMedia();
    }

    public void adjustRxLevel(float level) throws Exception {
    }

    public void adjustTxLevel(float level) throws Exception {
    }

    public void startTransmit(AudioMedia sink) throws Exception {
    }
}
