/*
 * Holds numeric codes as public static final fields for other code to compare or pass along;
 * nothing here computes or checks them. The fields are listed in alphabetical order of name, not
 * by value. Each one is a primitive constant set from a literal, so javac compiles its value into
 * every class that reads it, and changing a value means recompiling those readers too.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.IoEnabledExposures;

public class AdConstants {
    public static final int ADOPT_TOUCHES_CALLBACKS = 110002;
    public static final int ALONG_ROTORS_ALTITUDE = 900003;
    public static final int ALPHA_SAFELY_PRIORITY = 130000;
    public static final int ANON_WEEKLY_NEIGHBOUR = 200000;
    public static final int ASSET_PHONES_DECIGRAMS = 110001;
    public static final int BS_FINDING_ATTACHMENTS = 700000;
    public static final int CHECK_FASTEST_REARRANGE = 400002;
    /**
     * CHEWA_SYMBOLS_DEPENDENCY and TASKS_CAPTURE_FILENAME both hold 100001, so an int comparison
     * cannot tell them apart and one switch cannot use both as case labels.
     */
    public static final int CHEWA_SYMBOLS_DEPENDENCY = 100001;
    public static final int CLEAR_COLORS_DETERMINE = 400001;
    /**
     * CT_ALWAYS_PRESENTERS has the same value as IO_ENABLED_EXPOSURES, 100002, so the same limits
     * on comparisons and switch labels apply.
     */
    public static final int CT_ALWAYS_PRESENTERS = 100002;
    public static final int DEST_GATHER_RECOVERY = 100011;
    public static final int DODGE_PROFILE_CHANGING = 140000;
    public static final int ECHO_SERVICE_AUTHORITIES = 500001;
    public static final int EULER_PRODUCT_PREDICATES = 200002;
    public static final int IDIOM_FUNNEL_PARAMETERS = 300001;
    public static final int INTER_TIMERS_BLEEDING = 300000;
    public static final int IO_ENABLED_EXPOSURES = 100002;
    public static final int IO_OVERALL_CONTRIBUTORS = 150001;
    public static final int JOULE_FOOTERS_IMMUTABLE = 600000;
    /**
     * This is the only long in the class. An expression that mixes it with ints is evaluated in
     * long arithmetic, and it cannot be a switch case label because Java switches do not accept
     * long.
     */
    public static final long KILO_COUNTER_HOMEPAGE = 60000;
    public static final int KILO_TAGGING_COALESCING = 100000;
    public static final int KIT_PLEASE_PREVENTS = 140001;
    public static final int LA_TOUCHES_CONFORMING = 1000;
    public static final int LEAVE_VARIANT_RESOLVING = 900001;
    public static final int LEMMA_PACKETS_DECOMPOSED = 110004;
    public static final int LH_FORWARD_SEDENTARY = 700001;
    public static final int LIGHT_BETTER_REFERENCES = 900000;
    public static final int LINES_NOTIFY_PERFORMED = 200009;
    public static final int MIX_STRINGS_EXBIBITS = 2;
    public static final int MONO_DOMAIN_POSTSCRIPT = 200006;
    public static final int NET_FAMILY_ELEVATION = 110009;
    public static final int NIB_MINDER_DECORATION = 100006;
    public static final int NIL_LONGER_RETURNED = 500000;
    public static final int NODES_ADVANCE_SEPARATED = 110006;
    public static final int OBS_GATEWAY_RELIABLE = 140002;
    public static final int OWNER_CALLED_HEADPHONES = 900005;
    public static final int PAGE_UPLINK_FAEROESE = 600001;
    public static final int PAR_FIELDS_EXPRESSION = 200005;
    public static final int PICK_SPECIAL_BASELINES = 100005;
    public static final int SENT_SWAHILI_MICROSECONDS = 110000;
    public static final int SIZE_SWAHILI_INCORRECT = 100009;
    public static final int SKIN_TRAITS_CHROMATICITY = 200011;
    public static final int SLAB_INSERTS_YESTERDAY = 200001;
    public static final int SLASH_TEXTURE_COMBINING = 300002;
    public static final int SPELL_ALLOWED_FRACTIONS = 150000;
    public static final int SUGAR_LEVELS_AGGREGATE = 300009;
    public static final int TASKS_CAPTURE_FILENAME = 100001;
    public static final int THEME_GATEWAY_GAUSSIAN = 300006;
    public static final int THEN_CIPHERS_STRETCHING = 400000;
    public static final int TIGHT_PERSIST_ADVERTISE = 500;
    public static final int ULTRA_REFUSED_DISMISSED = 130001;
    public static final int WON_UNDONE_APPROXIMATION = 900002;
    public static final int YARDS_WRITTEN_OVERHANG = 300004;
}
