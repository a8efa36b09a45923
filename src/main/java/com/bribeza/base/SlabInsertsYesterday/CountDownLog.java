/*
 * Provides a logging entry point whose body discards every message.
 */
package com.bribeza.base.SlabInsertsYesterday;

class CountDownLog {

    private static final boolean DEBUG = false;

    private static final String TAG = "CountDown";

    public static void log(String msg){
    }

}
