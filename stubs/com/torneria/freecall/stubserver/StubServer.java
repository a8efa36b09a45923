/*
 * StubServer: a stand-in for the app's own server (ApiConstants.HOST / BASE_URL, the host BaseConfig is
 * given), which can't be had here. It is a small JDK com.sun.net.httpserver program on 127.0.0.1 that speaks
 * the app's protocol with the app's own classes:
 *  - POST: the body is the Base64 of the JSON request, AES-CBC encrypted by the app's cipher
 *    (com.bribeza.base.IoEnabledExposures.KiloTaggingCoalescing_2, key derived from raw/zz) with the
 *    random 16-char IV sent in the "x-token" header; the "Authorization" header is the app's signature
 *    (com.bribeza.base.PickSpecialBaselines.ChewaSymbolsDependency_2) of that Base64 text keyed with the app's
 *    sign secret. A missing or wrong signature is refused with HTTP 403. The reply {error, data, msg} is
 *    encrypted the same way under a fresh IV sent back in "x-token".
 *  - GET: the parameters come in the query; the reply is plain JSON.
 * It serves TLS with a self-signed certificate made for the run (keytool, for 127.0.0.1 and localhost) and
 * makes the JVM trust it (javax.net.ssl.trustStore), so the app keeps its https URLs. Setting the system
 * property "freecall.server" to "127.0.0.1:<port>" points the app at it (ApiConstants reads it).
 * Under Robolectric, start() runs before the app starts (@BeforeClass), and Conscrypt is off
 * (conscryptMode=OFF / @ConscryptMode(OFF)): with Conscrypt as first provider the JDK's TLS can't set up.
 * State lives in memory (Accounts: accounts, profiles, codes, FCM tokens). Each area adds its endpoints with
 * addEndpoint(path, handler); the path is the app's relative path ("login/visitor"), with or without
 * BASE_URL's "web-mobile/" prefix.
 *
 * Alone: java -cp <app classes + class path> com.torneria.freecall.stubserver.StubServer [port] [raw key file]
 */
package com.torneria.freecall.stubserver;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.network.SlabInsertsYesterday.ApiUrls;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    /** Header names and keys of the in-house ad layer's own server protocol (as the app has set them). */
    private static final String AD_UID_HEADER = com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.ChewaSymbolsDependency;
    private static final String AD_SIGN_HEADER = com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.KiloTaggingCoalescing;

    /** The one setting that points the app at a server: "host:port" (ApiConstants reads it). */
    public static final String SERVER_PROPERTY = "freecall.server";

    private static final String STORE_PASS = "stubserver";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One endpoint: gets the request's JSON (decrypted body, or the GET parameters), returns the reply. */
    public interface Endpoint {
        Reply handle(JsonObject request);
    }

    /** The server's reply {error, data, msg}; error 0 is success. */
    public static final class Reply {
        final int error;
        final Object data;
        final String msg;

        private Reply(int error, Object data, String msg) {
            this.error = error;
            this.data = data;
            this.msg = msg;
        }

        public static Reply ok(Object data) {
            return new Reply(0, data, "ok");
        }

        public static Reply error(int error, String msg) {
            return new Reply(error, null, msg);
        }

        String toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("error", error);
            o.add("data", data == null ? null : GSON.toJsonTree(data));
            o.addProperty("msg", msg);
            return GSON.toJson(o);
        }
    }

    private static StubServer running;

    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    /** GET paths whose reply is sealed like a POST reply (the app decrypts a GET reply that has the key header). */
    private final java.util.Set<String> sealedGets = ConcurrentHashMap.newKeySet();
    /** Accounts, profiles, codes and FCM tokens; tests read codes "sent" by SMS or mail here. */
    public final Accounts accounts = new Accounts();
    /** Credit balances and the daily credit state of each user (Credits); the one credit store. */
    public final Credits credits = new Credits(accounts);
    /** Invites, invite codes, default avatars and phone binding (Invites). */
    public final Invites invites = new Invites(accounts, credits);
    /** Short videos (likes), game rewards, web tokens and feedback (Videos). */
    public final Videos videos = new Videos(accounts, credits);
    /** Products, orders, VIP and the Play purchases the server accepts (Purchases). */
    public final Purchases purchases = new Purchases(accounts, credits);
    /** Second numbers on offer and owned, their expiry, and the SMS conversations (Numbers). */
    public final Numbers numbers = new Numbers(accounts, credits, purchases);
    /** The VPN server list (cfg/ssv3), the connect reports and usage reports (Vpn). */
    public final Vpn vpn = new Vpn();
    /** House-ad creatives and the ad actions (Ads). */
    public final Ads ads = new Ads();
    /** SIP servers and callee rates (Calls). */
    public final Calls calls = new Calls(accounts, credits);
    /** The app's cloud config: the update prompt's versions (CloudConfig). */
    public final CloudConfig cloudConfig = new CloudConfig(credits, ads);
    /** Context whose raw resource the cipher key comes from; null means the app's own (BaseApplication). */
    private final Context keyContext;
    /** The sign secret, the app's as it stands when the server is made (the server keeps its own copy). */
    private final String signSecret = com.bribeza.base.network.SlabInsertsYesterday.IoEnabledExposures_2.PickSpecialBaselines;
    private HttpsServer server;
    private int port;

    public StubServer(Context keyContext) {
        this.keyContext = keyContext;
        accounts.register(this);
        credits.register(this);
        new Contacts(accounts).register(this);
        invites.register(this);
        videos.register(this);
        purchases.register(this);
        numbers.register(this);
        vpn.register(this);
        ads.register(this);
        calls.register(this);
        cloudConfig.register(this);
    }

    /**
     * Starts the stand-in once for this JVM (the app's context gives the key), trusts its certificate and
     * sets "freecall.server", so it must run before the app's ApiConstants loads. Returns the running one.
     */
    public static synchronized StubServer start() {
        if (running == null) {
            running = new StubServer(null).listen(0);
        }
        return running;
    }

    /** Adds (or replaces) the handler of one path, e.g. "credit/info". */
    public StubServer addEndpoint(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        return this;
    }

    public int getPort() {
        return port;
    }

    /** "127.0.0.1:port", the value of "freecall.server". */
    public String getAuthority() {
        return "127.0.0.1:" + port;
    }

    /** Makes the GET reply of this path sealed (encrypted under a fresh key sent in the key header). */
    public StubServer sealGetReply(String path) {
        sealedGets.add(path);
        return this;
    }

    /** Binds 127.0.0.1 (port 0 picks a free one), serves TLS, sets the trust store and "freecall.server". */
    public StubServer listen(int wantedPort) {
        try {
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", wantedPort), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(makeTls()));
            server.createContext("/", this::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            port = server.getAddress().getPort();
            System.setProperty(SERVER_PROPERTY, getAuthority());
            System.out.println("StubServer listening on https://" + getAuthority() + "/");
            return this;
        } catch (Exception e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
        synchronized (StubServer.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/+$", "");
            if (path.startsWith("web-mobile/")) {
                path = path.substring("web-mobile/".length());
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                send(exchange, 404, "no such endpoint: " + path, null);
                return;
            }
            if ("GET".equals(exchange.getRequestMethod())) {
                JsonObject params = new JsonObject();
                String query = exchange.getRequestURI().getRawQuery();
                if (query != null) {
                    for (String pair : query.split("&")) {
                        int eq = pair.indexOf('=');
                        String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                        String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                        params.addProperty(k, v);
                    }
                }
                if (sealedGets.contains(path)) {
                    sendSealed(exchange, endpoint.handle(params));
                    return;
                }
                send(exchange, 200, endpoint.handle(params).toJson(), null);
                return;
            }
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String adUid = exchange.getRequestHeaders().getFirst(AD_UID_HEADER);
            if (adUid != null) {
                serveAdPost(exchange, endpoint, body, adUid);
                return;
            }
            String sign = exchange.getRequestHeaders().getFirst(ApiUrls.AUTHORIZATION_HEADER);
            String expected = com.bribeza.base.PickSpecialBaselines.ChewaSymbolsDependency_2.KiloTaggingCoalescing(body, signSecret);
            if (sign == null || !sign.equals(expected)) {
                send(exchange, 403, "bad signature", null);
                return;
            }
            String iv = exchange.getRequestHeaders().getFirst(ApiUrls.TOKEN_HEADER);
            String json = iv == null ? null : com.bribeza.base.IoEnabledExposures.KiloTaggingCoalescing_2.INSTANCE
                    .KiloTaggingCoalescing(context(), iv, Base64.getMimeDecoder().decode(body));
            if (json == null) {
                send(exchange, 400, "body can't be decrypted", null);
                return;
            }
            JsonElement parsed = JsonParser.parseString(json);
            JsonObject request = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            sendSealed(exchange, endpoint.handle(request));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e), null);
        }
    }

    /**
     * A POST of the in-house ad layer (paths under "telsavio/"): its own headers and keys. The body is the Base64 of
     * the JSON encrypted by the layer's cipher (CipherUtils, its raw key) with the random uid header as IV, signed
     * (HmacSHA256, the app's sign function) with the layer's key in its sign header. The reply is plain JSON.
     */
    private void serveAdPost(HttpExchange exchange, Endpoint endpoint, String body, String uid) throws IOException {
        String sign = exchange.getRequestHeaders().getFirst(AD_SIGN_HEADER);
        if (sign == null || !sign.equals(com.bribeza.base.PickSpecialBaselines.ChewaSymbolsDependency_2.KiloTaggingCoalescing(body,
                com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.NibMinderDecoration))) {
            send(exchange, 403, "bad signature", null);
            return;
        }
        String json = com.telsavio.telsavio.PickSpecialBaselines.CipherUtils.decrypt(context(), uid, Base64.getMimeDecoder().decode(body));
        if (json == null) {
            send(exchange, 400, "body can't be decrypted", null);
            return;
        }
        JsonElement parsed = JsonParser.parseString(json);
        send(exchange, 200, endpoint.handle(parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject()).toJson(), null);
    }

    private void sendSealed(HttpExchange exchange, Reply reply) throws IOException {
        String replyKey = com.bribeza.base.IoEnabledExposures.KiloTaggingCoalescing_2.INSTANCE.NibMinderDecoration();
        byte[] sealed = com.bribeza.base.IoEnabledExposures.KiloTaggingCoalescing_2.INSTANCE
                .ChewaSymbolsDependency(context(), replyKey, reply.toJson());
        send(exchange, 200, Base64.getEncoder().encodeToString(sealed), replyKey);
    }

    private Context context() {
        return keyContext != null ? keyContext : BaseApplication.Companion.KiloTaggingCoalescing();
    }

    private static void send(HttpExchange exchange, int status, String body, String replyKey) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", replyKey == null ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        if (replyKey != null) {
            exchange.getResponseHeaders().set(ApiUrls.TOKEN_HEADER, replyKey);
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * A certificate made for this run by the JDK's keytool (SAN 127.0.0.1 and localhost), served by the
     * returned context; the same certificate becomes the JVM's trust store, so the app's OkHttp trusts it.
     */
    private static SSLContext makeTls() throws Exception {
        Path dir = Files.createTempDirectory("stubserver-tls");
        Path keys = dir.resolve("server.p12");
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "7", "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1,dns:localhost",
                "-storetype", "PKCS12", "-keystore", keys.toString(), "-storepass", STORE_PASS, "-keypass", STORE_PASS)
                .redirectErrorStream(true).start();
        String out = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IllegalStateException("keytool failed: " + out);
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keys)) {
            store.load(in, STORE_PASS.toCharArray());
        }
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("stubserver", store.getCertificate("stub"));
        Path trustFile = dir.resolve("trust.p12");
        try (OutputStream o = Files.newOutputStream(trustFile)) {
            trust.store(o, STORE_PASS.toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trustFile.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(store, STORE_PASS.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(kmf.getKeyManagers(), null, null);
        return tls;
    }

    /** Runs the stand-in alone: args [port] [raw key file, default src/main/res/raw/zz]. */
    public static void main(String[] args) throws Exception {
        int wanted = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File raw = new File(args.length > 1 ? args[1] : "src/main/res/raw/zz");
        byte[] zz = Files.readAllBytes(raw.toPath());
        new StubServer(new RawKeyContext(zz)).listen(wanted);
        Thread.currentThread().join();
    }

    /**
     * Outside the app there is no Android context: this one only opens the raw key file for the app's cipher
     * (which reads its key through context.getResources().openRawResource).
     */
    static final class RawKeyContext extends ContextWrapper {
        private final Resources resources;

        RawKeyContext(byte[] raw) {
            super(null);
            this.resources = new Resources(RawKeyContext.class.getClassLoader()) {
                @Override
                public InputStream openRawResource(int id) {
                    return new ByteArrayInputStream(raw);
                }
            };
        }

        @Override
        public Resources getResources() {
            return resources;
        }
    }
}
