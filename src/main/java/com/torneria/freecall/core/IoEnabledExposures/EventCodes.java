package com.torneria.freecall.core.IoEnabledExposures;

public class EventCodes {
    public static final int CODE_1=1; // register sip success
    public static final int CODE_2=2; // register sip failed

    public static final int CODE_3001=3001;//when call is incoming
    public static final int CODE_3002=3002;//when call has terminated

}
