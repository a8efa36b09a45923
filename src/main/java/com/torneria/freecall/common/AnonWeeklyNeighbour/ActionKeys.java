/*
 * Holds shared integer codes and key strings that other classes read by name; it has no methods
 * and keeps no state beyond these constants. The integer codes fall in separate 1000, 2000 and
 * 3000 ranges. Because they are compile-time constants, callers get the values copied into them,
 * so changing one means recompiling every class that uses it.
 */
package com.torneria.freecall.common.AnonWeeklyNeighbour;

public class ActionKeys {

    public static final int CODE_1000 = 1000;
    public static final int CODE_1001 = 1001;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1003 = 1003;
    public static final int CODE_1004 = 1004;
    public static final int CODE_1005 = 1005;
    public static final int CODE_1006 = 1006;
    public static final int CODE_1007 = 1007;
    public static final int CODE_1008 = 1008;
    public static final int CODE_1009 = 1009;
    public static final int CODE_1999 = 1999;

    public static final int CODE_2001 = 2001;
    public static final int CODE_2002 = 2002;
    public static final int CODE_2003 = 2003;
    public static final int CODE_2004 = 2004;
    public static final int CODE_2005 = 2005;
    public static final int CODE_2006 = 2006;
    public static final int CODE_2007 = 2007;
    public static final int CODE_2008 = 2008;
    public static final int CODE_2101 = 2101;
    public static final int CODE_2102 = 2102;

    public static final int CODE_3000 = 3000;
    public static final int CODE_3006 = 3006;


    /**
     * Senders and receivers of an extra must use the same constant here, or the value is not found
     * under the key.
     */
    public static final String EXTRA_ACTION_KEY = "key_extra_action";
    public static final String EXTRA_ACTION_FROM_KEY = "key_extra_action_from";
    public static final String EXTRA_CALLEE_DIAL_FROM_CONTACT_KEY = "key_extra_callee_dial_from_system_contact";

    public static final String ACTION_FROM_FCM = "action_from_fcm";
    public static final String ACTION_FCM_NOTIFICATION = "action_fcm_notification";
    public static final String ACTION_FCM_NEW_TITLE = "action_fcm_new_title";
    public static final String ACTION_FCM_NEW_MESSAGE = "action_fcm_new_message";
    /**
     * Both keys start with "sp_key_short_home_", the same text as KeyBuilder.SHORT_HOME_PREFIX,
     * but they are written out in full rather than built from that prefix.
     */
    public static final String SHORT_HOME_SPAN_2_DAY_KEY = "sp_key_short_home_key_is_span_2_day";
    public static final String SHORT_HOME_ENTER_KEY = "sp_key_short_home_key_is_enter_home";

}
