package com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity;

/**
 * Addresses, header names and keys of the own ad server. The HMAC key, the token value and the
 * raw key resource are set by the app through AdCacheConfig.initConfig.
 */
public class KiloTaggingCoalescing_2 {

    /**
     * HmacSHA256 key that signs the Base64 POST body.
     */
    public static String NibMinderDecoration = "";

    /**
     * Token value sent under the token header.
     */
    public static String PickSpecialBaselines = "";

    /**
     * Raw resource that holds the AES key material; 0 until the app sets it.
     */
    public static int DestGatherRecovery = 0;

    /**
     * Header name of the token.
     */
    public static final String IoEnabledExposures = "X-Telsavio-Token";

    /**
     * Header name of the random uid that is the AES IV of the body, in requests and replies.
     */
    public static final String ChewaSymbolsDependency = "X-Telsavio-Uid";

    /**
     * Header name of the body signature.
     */
    public static final String KiloTaggingCoalescing = "X-Telsavio-Sign";

    /**
     * Own ad server base address; "freecall.server" (host:port) points it at the stand-in server, as ApiConstants.
     */
    public static final String BASE_URL = "https://" + System.getProperty("freecall.server", "api.service.example") + "/telsavio/";

    /**
     * POST address of the ad actions (dismiss, reward, click, play, show).
     */
    public static final String SlabInsertsYesterday = BASE_URL + "ad/action";

    /**
     * GET address of the house-ad creatives.
     */
    public static final String EulerProductPredicates = BASE_URL + "ad/creatives";
}
