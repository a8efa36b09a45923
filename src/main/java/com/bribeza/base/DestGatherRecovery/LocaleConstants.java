/*
 * Holds the storage key for the saved language and the language codes LanguageManager stores under
 * it.
 */
package com.bribeza.base.DestGatherRecovery;

public class LocaleConstants {

    public static final String KEY_PREFIX = "sp_key_setting_";

    public static final String KEY_SAVED_LANGUAGE = KEY_PREFIX + "save_language";

    public static final String LANG_ENGLISH = "en";

    /**
     * Only the two Chinese codes carry a region, and LanguageManager maps them to Locale.TAIWAN
     * and Locale.CHINA. Every other code is passed as given to new Locale.
     */
    public static final String LANG_TRADITIONAL_CHINESE = "zh-TW";

    public static final String LANG_SIMPLIFIED_CHINESE = "zh-CN";

    public static final String LANG_SPANISH = "es";

    public static final String LANG_HINDI = "hi";

    public static final String LANG_ARABIC = "ar";

    public static final String LANG_PORTUGUESE = "pt";

    public static final String LANG_RUSSIAN = "ru";

    public static final String LANG_INDONESIAN = "in";

    public static final String LANG_FRENCH = "fr";

    public static final String LANG_THAI = "th";

    public static final String LANG_PERSIAN = "fa";

}
