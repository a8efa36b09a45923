package com.bribeza.base.ChewaSymbolsDependency;

import android.text.TextUtils;

import java.security.InvalidParameterException;

/**
 * Storage key prefixes of the modules.
 */
public class ExtraStorageKeys extends StorageKeys {
    //*************************** FILE_KEY_INSTALL_XXXX 安装信息 ***************************
    public final static String FILE_KEY_INSTALL_ = "file_key_install_";

    //*************************** SP_KEY_INSTALL_ 安装信息 ***************************
    public final static String SP_KEY_INSTALL_ = "sp_key_install_";

    //*************************** SP_KEY_COMMON_ Common模块 ***************************
    public final static String SP_KEY_COMMON_ = "sp_key_common_";

    //*************************** SP_KEY_CORE_ Core模块 ***************************
    public final static String SP_KEY_CORE_ = "sp_key_core_";

    //*************************** SP_KEY_AUTH_ 用户授权、认证 ***************************
    public final static String SP_KEY_AUTH_ = "sp_key_auth_";

    /**
     * Key of the authenticated user
     */
    public final static String SP_KEY_AUTH_USER = SP_KEY_AUTH_ + "user";

    //*************************** SP_KEY_CREDIT_ 额度信息 ***************************
    public final static String SP_KEY_CREDIT_ = "sp_key_credit_";

    //*************************** SP_KEY_INVITE_ 分享模块 ***************************
    public final static String SP_KEY_INVITE_ = "sp_key_invite_";

    //*************************** SP_KEY_COMMON_IMG_CACHE_ 图片缓存 ***************************
    public final static String SP_KEY_COMMON_IMG_CACHE_ = StorageKeys.SP_KEY_COMMON_IMG_CACHE_;

    //*************************** SP_KEY_APP_ ***************************
    public final static String SP_KEY_APP_ = "sp_key_app_";

    //*************************** FILE_KEY_ 文件存储 ***************************
    public final static String FILE_KEY_ = "file_key_";

    //*************************** FILE_KEY_CLOUD_ 云存储 ***************************
    public final static String FILE_KEY_CLOUD_ = "file_key_cloud_";

    /**
     * Concatenate the key prefix to get the real storage key
     * @param prefix prefix
     * @param key key
     * @return key
     */
    public static String concat(String prefix, String key) {
        // A null or empty argument on either side throws InvalidParameterException. No separator
        // is added: concat(SP_KEY_AUTH_, "user") gives "sp_key_auth_user", which equals
        // SP_KEY_AUTH_USER.
        if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(key)) {
            throw new InvalidParameterException();
        }
        return prefix + key;
    }

}
