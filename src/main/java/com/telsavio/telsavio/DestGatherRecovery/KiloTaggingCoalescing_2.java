/*
 * Groups ad-reporting event names, key names and integer codes into three nested classes: the
 * splash unit event, the telsavio unit event and click zones.
 */
package com.telsavio.telsavio.DestGatherRecovery;

public class KiloTaggingCoalescing_2 {
    /**
     * Codes 1–5 and key names for event_ad_splash_unit. Its keys are a subset of those in
     * IoEnabledExposures_2, lacking only show time and ad id.
     */
    public static class ChewaSymbolsDependency_2 {
        public static final int SizeSwahiliIncorrect = 1;
        public static final int AnonWeeklyNeighbour = 2;
        public static final int SlabInsertsYesterday = 3;
        public static final int EulerProductPredicates = 4;
        public static final int ParFieldsExpression = 5;
        public static final String KiloTaggingCoalescing = "event_ad_splash_unit";
        public static final String DestGatherRecovery = "key_ad_reward";
        public static final String NibMinderDecoration = "key_ad_skip_time";
        public static final String PickSpecialBaselines = "key_ad_action";
        public static final String IoEnabledExposures = "key_platform_type";
        public static final String ChewaSymbolsDependency = "key_platform_id";
    }

    /**
     * Codes 1–7 and key names for the event_ad_telsavio_unit event.
     */
    public static class IoEnabledExposures_2 {
        public static final int SlabInsertsYesterday = 1;
        public static final int EulerProductPredicates = 2;
        public static final int ParFieldsExpression = 3;
        public static final int MonoDomainPostscript = 4;
        public static final int SkinTraitsChromaticity = 5;
        public static final int LinesNotifyPerformed = 6;
        public static final int InterTimersBleeding = 7;
        /**
         * The same field names hold different strings in the two event classes. For example,
         * DestGatherRecovery is key_ad_reward in ChewaSymbolsDependency_2 but key_ad_show_time
         * here, so always name the nested class.
         */
        public static final String KiloTaggingCoalescing = "event_ad_telsavio_unit";
        public static final String AnonWeeklyNeighbour = "key_ad_reward";
        public static final String DestGatherRecovery = "key_ad_show_time";
        public static final String SizeSwahiliIncorrect = "key_ad_skip_time";
        public static final String NibMinderDecoration = "key_ad_action";
        public static final String PickSpecialBaselines = "key_ad_id";
        public static final String IoEnabledExposures = "key_platform_type";
        public static final String ChewaSymbolsDependency = "key_platform_id";

    }

    /**
     * Click zone codes 0–2, reported under key_ad_click_zone.
     */
    public static class KiloTaggingCoalescing_3 {
        public static final int ChewaSymbolsDependency = 0;
        public static final int IoEnabledExposures = 1;
        public static final int PickSpecialBaselines = 2;
        public static final String KiloTaggingCoalescing = "key_ad_click_zone";
    }
}
