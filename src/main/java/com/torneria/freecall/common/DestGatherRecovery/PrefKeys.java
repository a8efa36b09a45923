package com.torneria.freecall.common.DestGatherRecovery;

public class PrefKeys {

    /**
     * Resolves to "sp_key_base_app_version_code". It is concatenated directly, so no empty check
     * from build runs.
     */
    public static final String APP_VERSION_CODE_KEY = KeyBuilder.BASE_PREFIX + "app_version_code";

    public static final String USER_AGREED_KEY = KeyBuilder.BASE_PREFIX + "user_did_agree_user_agreement";


}
