/*
 * Stand-in for the native pjsip library (org.pjsip.pjsua2, SWIG classes over libpjsua2.so, not served):
 * plain Java with only the members the app calls. Registration reports its status to the account's
 * onRegState callback, an outgoing call goes through its states to CONFIRMED and to DISCONNECTED on hang-up
 * or on a failure status, an incoming call can be offered (see SipDevice). No audio, no networking.
 */
package org.pjsip.pjsua2;

public class Endpoint {
    static volatile boolean started;
    private LogWriter writer;
    private int transports;

    public void libCreate() throws Exception {
    }

    public void libInit(EpConfig prmEpConfig) throws Exception {
        writer = prmEpConfig.getLogConfig().writer;
    }

    public void libStart() throws Exception {
        started = true;
    }

    public void libDestroy() throws Exception {
        started = false;
    }

    public Version libVersion() {
        return new Version();
    }

    public boolean libIsThreadRegistered() {
        return true;
    }

    public void libRegisterThread(String name) throws Exception {
    }

    public int transportCreate(pjsip_transport_type_e type, TransportConfig cfg) throws Exception {
        return transports++;
    }

    public void codecSetPriority(String codecId, short priority) throws Exception {
    }

    public void handleIpChange(IpChangeParam param) throws Exception {
    }

    public AudDevManager audDevManager() {
        return new AudDevManager();
    }

    public void utilLogWrite(int level, String sender, String msg) {
        if (writer != null) {
            writer.write(new LogEntry(sender + ": " + msg));
        }
    }

    public synchronized void delete() {
    }
}
