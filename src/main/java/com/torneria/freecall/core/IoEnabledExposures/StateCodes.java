package com.torneria.freecall.core.IoEnabledExposures;

/**
 * sip线路状态码
 */
public class StateCodes {
    public static final int CODE_1=1; //线路已注册未占用
    public static final int CODE_2=2; //线路已注册占用中
    public static final int CODE_3=3; //是否未注册
}
