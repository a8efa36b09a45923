/*
 * Supplies storage key prefixes and joins a prefix with a key name. It extends StorageKeys, so
 * these prefixes sit alongside whatever that base class declares. Preference prefixes start with
 * "sp_key_" and file prefixes with "file_key_". AdConfig and PrefKeys build their keys from these
 * constants.
 */
package com.torneria.freecall.common.DestGatherRecovery;

import android.text.TextUtils;

import java.security.InvalidParameterException;

public class KeyBuilder extends com.bribeza.base.ChewaSymbolsDependency.StorageKeys {

    public static final String COMMON_PREFIX = "sp_key_common_";

    public static final String VERSION_PREFIX = "sp_key_version_";

    public static final String BASE_PREFIX = "sp_key_base_";

    public static final String AUTH_PREFIX = "sp_key_auth_";

    public static final String CONTACT_PREFIX = "sp_key_contact_";

    public static final String CALL_PREFIX = "sp_key_call_";

    public static final String APP_PREFIX = "sp_key_app_";

    public static final String MSG_LIST_PREFIX = "sp_key_msg_list_";

    public static final String MSG_CHAT_PREFIX = "sp_key_msg_chat_";

    public static final String SEC_NUM_PREFIX = "sp_key_sec_num_";

    public static final String SPIN_PREFIX = "sp_key_spin_";

    public static final String FCM_PREFIX = "sp_key_fcm_";

    public static final String NOTIFY_PREFIX = "sp_key_notify_";

    public static final String INVITE_PREFIX = "sp_key_invite_";

    public static final String CREDIT_PREFIX = "sp_key_credit_";

    public static final String PURCHASE_PREFIX = "sp_key_purchase_";

    public static final String SHORT_HOME_PREFIX = "sp_key_short_home_";

    public static final String SHORT_VIDEO_PREFIX = "sp_key_short_video_";

    public static final String APP_OPEN_PREFIX = "sp_key_app_open_";

    public static final String BROWSER_PREFIX = "sp_key_browser_";

    public static final String FEEDBACK_PREFIX = "sp_key_feedback_";





    public static final String FILE_PREFIX = "file_key_";

    /**
     * Both file prefixes below begin with the FILE_PREFIX text, so any key built from them also
     * starts with "file_key_".
     */
    public static final String FILE_INSTALL_PREFIX = "file_key_install_";

    public static final String FILE_CLOUD_PREFIX = "file_key_cloud_";








    /**
     * Returns prefix followed by key, for example build(CALL_PREFIX, "log") gives
     * "sp_key_call_log". If either argument is null or empty it throws InvalidParameterException,
     * so a missing name fails right away instead of returning a bare prefix.
     */
    public static String build(String prefix, String key) {
        if(TextUtils.isEmpty(prefix) || TextUtils.isEmpty(key)) {
            throw new InvalidParameterException();
        }
        return prefix + key;
    }


}
