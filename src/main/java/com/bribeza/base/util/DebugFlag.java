/*
 * Process-wide debug switch; volatile, so a value set on one thread is seen by the others.
 */
package com.bribeza.base.util;

public class DebugFlag {
    private static volatile boolean debug = false;
    public static void setDebug(boolean b){
        debug = b;
    }

    public static boolean isDebug(){
        return debug;
    }
}
