/*
 * Holds key strings and prefixes for stored values. StorageImpl sends keys beginning with "sp" to
 * shared preferences and keys beginning with "file" to file storage. Several fields are static but
 * not final. Derived keys such as APP_VERSION_CODE_KEY are concatenated once when the class is
 * initialized, so reassigning a prefix later leaves them unchanged.
 */
package com.bribeza.base.ChewaSymbolsDependency;

/**
 * Storage key constants.
 */
public class StorageKeys {
    public final static String BASE_STORAGE_PREFIX = "base_storage_";

    //*************************** SP_KEY_COMMON_ 素材 Key ***************************
    public static String SP_KEY_COMMON_IMG_CACHE_ = "sp_key_common_img_cache_";

    /**
     * 最后一次获取App版本号
     */
    public final static String APP_VERSION_CODE_KEY = SP_KEY_COMMON_IMG_CACHE_ + "app_version_code";
    /**
     * These are complete literal keys. For example, "base_storage_common_gaid" equals
     * baseStorageKey("common_gaid").
     */
    public final static String BASE_STORAGE_COMMON = "base_storage_common";

    public final static String BASE_STORAGE_COMMON_GAID = "base_storage_common_gaid";


    //*************************** SP_KEY_HOME_ 模块Key ***************************
    public final static String SP_KEY_HOME_PREFIX = "sp_key_home_";
    /**
     * 首次打开时间，时间戳
     */
    public static String SP_KEY_HOME_FIRST_OPEN_TS = SP_KEY_HOME_PREFIX + "first_open_ts";
    /**
     * 首次打开可视化日期
     */
    public static String SP_KEY_HOME_FIRST_OPEN_DATE = SP_KEY_HOME_PREFIX + "first_open_date";

    /**
     * 是否已经上报过安装信息
     */
    public static String SP_KEY_HOME_HAS_REPORT_INSTALL_INFO = SP_KEY_HOME_PREFIX + "has_report_install_info";
    /**
     * 用户打开app次数
     */
    public static String SP_KEY_HOME_OPEN_APP_COUNT = SP_KEY_HOME_PREFIX + "open_app_count";
    /**
     * 安装信息上报成功
     */
    public static String SP_KEY_HOME_REPORT_INSTALL_INFO_SUCCESSFUL = SP_KEY_HOME_PREFIX + "report_install_info_successful";

    /**
     * 是否已经上报过24小时留存
     */
    public static String SP_KEY_HOME_DID_REPORT_24H_RETENTION = SP_KEY_HOME_PREFIX + "did_report_24h_retention";

    //*************************** FILE_KEY_INSTALL_ 安装信息 ***************************
    public final static String FILE_KEY_INSTALL_PREFIX = "file_key_install_";
    /**
     * 安装信息的KEY
     */
    public static final String FILE_KEY_INSTALL_INFO = FILE_KEY_INSTALL_PREFIX + "info";
    /**
     * Shares FILE_KEY_INSTALL_PREFIX with FILE_KEY_INSTALL_INFO, giving
     * "file_key_install_info_for_telsavio". It starts with "file", so StorageImpl routes it to
     * file storage.
     */
    public static final String FILE_KEY_INSTALL_INFO_FOR_TELSAVIO = FILE_KEY_INSTALL_PREFIX + "info_for_telsavio";

    /**
     * Prepends "base_storage_"; for example, "gaid" becomes "base_storage_gaid". Such keys begin
     * with neither "sp" nor "file", so StorageImpl.putValue throws IllegalArgumentException for
     * them.
     */
    public static String baseStorageKey(String key) {
        return BASE_STORAGE_PREFIX + key;
    }
}
