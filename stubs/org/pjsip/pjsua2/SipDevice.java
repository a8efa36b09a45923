/*
 * Stand-in for the native pjsip library (org.pjsip.pjsua2, SWIG classes over libpjsua2.so, not served):
 * plain Java with only the members the app calls. Registration reports its status to the account's
 * onRegState callback, an outgoing call goes through its states to CONFIRMED and to DISCONNECTED on hang-up
 * or on a failure status, an incoming call can be offered (see SipDevice). No audio, no networking.
 */
package org.pjsip.pjsua2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The far side of the stand-in (what the SIP server and the remote phone would do), set by tests or a run:
 * the status a registration gets, how the callee answers an outgoing call, and an incoming call to offer
 * (which its caller may give up before it is answered).
 * All pjsua callbacks run on one thread here, as pjsip runs them on its own worker thread.
 */
public final class SipDevice {
    /** The status each registration reports to onRegState; 200 registers. */
    public static volatile pjsip_status_code registrationStatus = pjsip_status_code.PJSIP_SC_OK;
    /** How long a registration takes before onRegState, as a server round trip would. */
    public static volatile long registrationDelayMs = 100;
    /** 200: the callee answers an outgoing call; any other status: the call fails with it. */
    public static volatile pjsip_status_code outgoingCallStatus = pjsip_status_code.PJSIP_SC_OK;
    /** The URI and headers of the last outgoing call. */
    public static volatile String lastDialedUri;
    public static volatile SipHeaderVector lastDialedHeaders;

    private static final AtomicInteger callIds = new AtomicInteger();
    private static final Map<Integer, String> offered = new ConcurrentHashMap<>();
    private static final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "pjsua-standin");
        t.setDaemon(true);
        return t;
    });

    private SipDevice() {
    }

    /**
     * Offers an incoming call to the account: onIncomingCall gets a new call id and a SIP message whose
     * headers are the given lines (e.g. "callee: 0012025550123"). Returns the call id.
     */
    public static int offerIncomingCall(final Account account, String from, String... headerLines) {
        final int callId = nextCallId();
        StringBuilder msg = new StringBuilder("INVITE sip:" + callId + " SIP/2.0\nFrom: " + from + "\n");
        for (String line : headerLines) {
            msg.append(line).append('\n');
        }
        offered.put(callId, from);
        final String wholeMsg = msg.toString();
        post(() -> account.onIncomingCall(new OnIncomingCallParam(callId, wholeMsg)));
        return callId;
    }

    /** The caller of an offered incoming call gives up before it is answered: 487, the call ends unanswered. */
    public static void cancelIncomingCall(final Call call) {
        post(() -> call.endByFarSide(pjsip_status_code.PJSIP_SC_REQUEST_TERMINATED));
    }

    /** Waits until the callbacks queued so far have run. */
    public static void flush() throws Exception {
        thread.submit(() -> { }).get(10, TimeUnit.SECONDS);
    }

    static void post(Runnable r) {
        thread.execute(() -> {
            try {
                r.run();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }

    static int nextCallId() {
        return callIds.getAndIncrement();
    }

    static String takeOffered(int callId) {
        return offered.remove(callId);
    }

    static void dialed(String uri, SipHeaderVector headers) {
        lastDialedUri = uri;
        lastDialedHeaders = headers;
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static String reasonOf(pjsip_status_code code) {
        switch (code) {
            case PJSIP_SC_TRYING: return "Trying";
            case PJSIP_SC_RINGING: return "Ringing";
            case PJSIP_SC_OK: return "OK";
            case PJSIP_SC_UNAUTHORIZED: return "Unauthorized";
            case PJSIP_SC_DECLINE: return "Decline";
            default: return code.name();
        }
    }
}
