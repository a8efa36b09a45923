/*
 * Owns the one PJSUA2 endpoint and the account used for calls. The static block loads the native
 * library before the private constructor builds the endpoint, registers the network listener and
 * makes the account object; the holder creates that instance on the first getInstance call.
 * configureAccount later turns a User into an AccountConfig and creates or modifies the account,
 * registerThreadIfNeeded lets outside threads call into the library, handleNetworkChange forwards
 * IP changes, and destroy tears the library down.
 */
package com.torneria.freecall.core.utils;

import com.torneria.freecall.base.AnonWeeklyNeighbour.Logger;
import com.bribeza.base.util.InterTimersBleeding;
import com.torneria.freecall.core.IoEnabledExposures.SipConfig;
import com.torneria.freecall.core.utils.test.SipServerTester;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.auth.bean.User;

import org.pjsip.pjsua2.AccountConfig;
import org.pjsip.pjsua2.AccountNatConfig;
import org.pjsip.pjsua2.AuthCredInfo;
import org.pjsip.pjsua2.AuthCredInfoVector;
import org.pjsip.pjsua2.Endpoint;
import org.pjsip.pjsua2.EpConfig;
import org.pjsip.pjsua2.IpChangeParam;
import org.pjsip.pjsua2.LogConfig;
import org.pjsip.pjsua2.StringVector;
import org.pjsip.pjsua2.TlsConfig;
import org.pjsip.pjsua2.TransportConfig;
import org.pjsip.pjsua2.UaConfig;
import org.pjsip.pjsua2.pj_constants_;
import org.pjsip.pjsua2.pj_log_decoration;
import org.pjsip.pjsua2.pj_qos_type;
import org.pjsip.pjsua2.pjsip_ssl_method;
import org.pjsip.pjsua2.pjsip_transport_type_e;
import org.pjsip.pjsua2.pjsua_stun_use;

public class EulerProductPredicates {
    public Endpoint endpoint;
    public DestGatherRecovery_2 account;
    private SipLogWriter logWriter;
    public static int minPriority = 1;
    public static int zeroPriority = 0;
    public static int maxPriority = 255;
    public final static String TAG = EulerProductPredicates.class.getSimpleName();

    /**
     * JVM class initialization builds INSTANCE once, on the first getInstance call, even when
     * several threads reach it together.
     */
    private static class InstanceHolder {
        private static final EulerProductPredicates INSTANCE = new EulerProductPredicates();
    }

    /* 加载原生的so库 */
    static {
        try {
            // Runs when the class is first used, before the constructor; a failure is only
            // printed.
            System.loadLibrary("pjsua2");
            Logger.ChewaSymbolsDependency("Library loaded");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化资源
     */
    private EulerProductPredicates() {
        // Order: endpoint first, then the network listener, then the account object, which
        // configureAccount later creates natively.
        createEndpoint();
        SipRegistrar.registerNetworkListener();
        try {
            this.account = new DestGatherRecovery_2();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void reset() {

    }

    /**
     * PJSIP rejects calls from threads it does not know, so a thread not started by the library
     * must register first; synchronized on the class so two threads cannot race the check and the
     * registration. Does nothing without an endpoint, and a failure is logged rather than thrown.
     */
    public synchronized static void registerThreadIfNeeded() {
        Endpoint ep = EulerProductPredicates.getInstance().endpoint;
        if (ep == null)
            return;
        try {
            if (!ep.libIsThreadRegistered()) {
                ep.libRegisterThread(Thread.currentThread()
                        .getName());
            }

        } catch (Throwable e) {
            e.printStackTrace();
            Logger.MonoDomainPostscript("SIP", "Threading: libRegisterThread failed: " + e.getMessage());
        }
    }

    public static EulerProductPredicates getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Stages run in a fixed order: libCreate, libInit with log and user agent settings,
     * transports, codec priorities, then libStart. A failure in libCreate or libInit returns at
     * once and skips the rest; later stages only print their error and carry on.
     */
    private void createEndpoint() {


        /* Create endpoint */
        try {
            this.endpoint = new Endpoint();
            this.endpoint.libCreate();
        } catch (Throwable e) {
            System.out.print(e);
            return;
        }

        /* Init endpoint */
        EpConfig epConfig = new EpConfig();
        LogConfig log_cfg = epConfig.getLogConfig();
        // Level 4 for both the log writer and the console.
        log_cfg.setLevel(4);
        log_cfg.setConsoleLevel(4);
        // PJSUA2 writes its log to this callback instead of the standard log.
        logWriter = new SipLogWriter();

        log_cfg.setWriter(logWriter);

        // Drop the CR and newline decoration from log lines.
        log_cfg.setDecor(log_cfg.getDecor() &
                ~(pj_log_decoration.PJ_LOG_HAS_CR.swigValue() |
                        pj_log_decoration.PJ_LOG_HAS_NEWLINE.swigValue()));

        // Set ua config
        UaConfig ua_cfg = epConfig.getUaConfig();

        String version = endpoint.libVersion().getFull();
        ua_cfg.setUserAgent("Pjsua2 Android " + version);

        try {
            endpoint.libInit(epConfig);
        } catch (Exception e) {
            return;
        }

        // Create TLS, UDP and TCP transports
        try {
            // All three transports share one try, so if TLS creation throws, the UDP and TCP
            // transports are not created either.
            TransportConfig transportConfig = new TransportConfig();
            TlsConfig tlsConfig = new TlsConfig();
            // Leaves the TLS protocol version to the library.
            tlsConfig.setMethod(pjsip_ssl_method.PJSIP_SSL_UNSPECIFIED_METHOD);
            transportConfig.setTlsConfig(tlsConfig);
            endpoint.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TLS, transportConfig);
            // Add UDP transport.
            transportConfig = new TransportConfig();
            // UDP and TCP sockets get the voice QoS class; the TLS transport keeps the default.
            transportConfig.setQosType(pj_qos_type.PJ_QOS_TYPE_VOICE);
            endpoint.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_UDP, transportConfig);

            transportConfig = new TransportConfig();
            transportConfig.setQosType(pj_qos_type.PJ_QOS_TYPE_VOICE);
            endpoint.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TCP, transportConfig);

        } catch (Exception e) {
            e.printStackTrace();
        }




        // Prefer iLBC, G729, PCMU and PCMA; disable the other codecs
        try {
            // Resulting priorities: iLBC 255, G729 254, PCMU 253, PCMA 252, and 0 for every codec
            // listed with zeroPriority.
            endpoint.codecSetPriority("ilbc/8000", (short) maxPriority);
            endpoint.codecSetPriority("G729/8000", (short) (maxPriority - 1));
            endpoint.codecSetPriority("PCMU/8000", (short) (maxPriority - 2));
            endpoint.codecSetPriority("PCMA/8000", (short) (maxPriority - 3));

            endpoint.codecSetPriority("speex/8000", (short) zeroPriority);
            endpoint.codecSetPriority("speex/16000", (short) zeroPriority);
            endpoint.codecSetPriority("speex/32000", (short) zeroPriority);
            endpoint.codecSetPriority("GSM/8000", (short) zeroPriority);
            endpoint.codecSetPriority("G722/16000", (short) zeroPriority);
            endpoint.codecSetPriority("G7221/16000", (short) zeroPriority);
            endpoint.codecSetPriority("G7221/32000", (short) zeroPriority);

        } catch (Throwable e) {
            System.out.print(e);
            e.printStackTrace();
        }

        // Start pjsua2
        try {
            endpoint.libStart();
        } catch (Throwable e) {
            System.out.print(e);
            e.printStackTrace();
        }

    }

    public void handleNetworkChange() {
        try {
            Logger.SizeSwahiliIncorrect(TAG, "Network change detected");
            IpChangeParam ipChangeParam = new IpChangeParam();
            // Uses a default IpChangeParam; errors are only printed.
            endpoint.handleIpChange(ipChangeParam);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    public void destroy() {

        // Returns without touching anything unless endpoint, account and log writer all exist, so
        // a second call after a completed destroy does nothing.
        if (endpoint == null || account == null || logWriter == null) {
            return;
        }

        try {
            // libDestroy runs before the Java wrappers are deleted; the fields are nulled only
            // when every step succeeds.
            endpoint.libDestroy();

            Runtime.getRuntime().gc();
            endpoint.delete();
            account.delete();
            logWriter.delete();

            endpoint = null;
            account = null;
            logWriter = null;
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * mode picks the port through SipConfig.getPort and, when true, adds ";hide;transport=tls" to
     * the proxy. With uid 1001 and port P on server S, the id URI is sip:1001@S:P, the registrar
     * sip:S:P, and for mode true the proxy sip:S:P;hide;transport=tls.
     */
    public void configureAccount(User user, boolean mode) {
        if (user == null) {
            return;
        }

        String sip_domain = SipRegistrar.getServerIp();

        String sip_username = user.getUid();
        String sip_password = user.getSipPwd();
        long port = SipConfig.getPort(mode);
        final String author_uri = "sip:" + sip_username + "@" + sip_domain + ":" + port;

        final String registrar_uri = "sip:" + sip_domain + ":" + port;

        String sip_proxy = "sip:" + sip_domain + ":" + port + (mode ? ";hide;transport=tls" : "");

        try {
            AccountConfig acc_cfg = new AccountConfig();

            AccountNatConfig natCfg = acc_cfg.getNatConfig();
            // UDP keep-alives every SipConfig.REFRESH_SECONDS; ICE and STUN stay off and only SDP
            // NAT rewriting is on.
            natCfg.setUdpKaIntervalSec(SipConfig.REFRESH_SECONDS);

            natCfg.setIceEnabled(false);
            natCfg.setMediaStunUse(pjsua_stun_use.PJSUA_STUN_USE_DISABLED);
            natCfg.setSipStunUse(pjsua_stun_use.PJSUA_STUN_USE_DISABLED);
            natCfg.setSdpNatRewriteUse(pj_constants_.PJ_TRUE.swigValue());

            // A failed registration is retried after 20 seconds.
            acc_cfg.getRegConfig().setRetryIntervalSec(20);
            acc_cfg.getRegConfig().setRegistrarUri(registrar_uri);
            acc_cfg.getVideoConfig().setAutoTransmitOutgoing(true);
            acc_cfg.getVideoConfig().setAutoShowIncoming(true);

            acc_cfg.setIdUri(author_uri);
            AuthCredInfoVector crec_info_vector = acc_cfg.getSipConfig()
                    .getAuthCreds();
            crec_info_vector.clear();
            // Credentials are added only for a non-empty uid; realm "*" lets them answer a
            // challenge from any realm, and data type 0 marks the password as plain text.
            if (sip_username.length() != 0) {
                AuthCredInfo cred_info = new AuthCredInfo("Digest", "*",
                        sip_username, 0, sip_password);
                crec_info_vector.add(cred_info);
            }

            StringVector proxies = acc_cfg.getSipConfig().getProxies();
            proxies.clear();
            if (sip_proxy.length() != 0)
                proxies.add(sip_proxy);

            // The config is applied only when InterTimersBleeding.NibMinderDecoration returns true
            // for the application context; otherwise it is built and dropped. An already valid
            // account is modified in place instead of created again.
            if (InterTimersBleeding.NibMinderDecoration(BaseApplication.Companion.KiloTaggingCoalescing())) {
                if (account.isValid()) {
                    account.modify(acc_cfg);
                } else {
                    account.create(acc_cfg);
                }
            }

        } catch (Throwable e) {
            System.out.print(e);
            // Any failure while building or applying the config, including a null account, posts 3
            // to SipRegistrar.registrationResult.
            SipRegistrar.registrationResult.postValue(3);
        }

    }

    public void initAccountService() {
        // Delegates to SipServerTester.fetchSipServers with the application context.
        SipServerTester.fetchSipServers(BaseApplication.Companion.KiloTaggingCoalescing());
    }


}
