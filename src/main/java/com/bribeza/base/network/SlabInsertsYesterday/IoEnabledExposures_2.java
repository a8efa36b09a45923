package com.bribeza.base.network.SlabInsertsYesterday;

/**
 * The secret the request signature is keyed with. The real value is not in the sources; this
 * placeholder must match the server's.
 */
public class IoEnabledExposures_2 {

    public static String PickSpecialBaselines = "YOUR_SIGN_SECRET";

}
