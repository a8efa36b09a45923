package com.bribeza.base.app;

/**
 * Settings the app hands to the base layer at start-up: server URLs, the raw resource the request
 * key is derived from, the auth header value and the Adjust app token. Read through the shared
 * instance KiloTaggingCoalescing; values stay null (raw id 0) until EulerProductPredicates runs.
 */
public class BaseConfig {

    public static final BaseConfig KiloTaggingCoalescing = new BaseConfig();

    private String adjustToken;
    private String defaultUrl;
    private int keyRawId;
    private String baseUrl;
    private String authValue;

    private BaseConfig() {
    }

    /**
     * storeName is accepted as the app passes it; nothing in this layer reads it.
     */
    public void EulerProductPredicates(String adjustToken, String defaultUrl, int keyRawId, String baseUrl, String storeName, String authValue) {
        this.adjustToken = adjustToken;
        this.defaultUrl = defaultUrl;
        this.keyRawId = keyRawId;
        this.baseUrl = baseUrl;
        this.authValue = authValue;
    }

    /**
     * Base URL of the API server. The app passes its HOST (ApiConstants, which "freecall.server"
     * sets); a bare host gets the https scheme its URLs use.
     */
    public String PickSpecialBaselines() {
        return baseUrl == null || baseUrl.contains("://") ? baseUrl : "https://" + baseUrl;
    }

    /** Default URL. */
    public String IoEnabledExposures() {
        return defaultUrl;
    }

    /** Value of the auth header sent with every request. */
    public String SlabInsertsYesterday() {
        return authValue;
    }

    /** Adjust app token. */
    public String ChewaSymbolsDependency() {
        return adjustToken;
    }

    /** Raw resource the AES key is derived from. */
    public int DestGatherRecovery() {
        return keyRawId;
    }
}
