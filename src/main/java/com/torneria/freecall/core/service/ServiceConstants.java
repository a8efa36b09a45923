package com.torneria.freecall.core.service;

public class ServiceConstants {
    public static final String PREFERENCE_NAME = "push_preference_data";
    public static final String PROCESS_NAME =  "com.torneria.freecall"+":work_service";
    public static final String PREF_KEY_HOST_PACKAGE_NAME = "push_preference_host_package_name";
    public static final String ACTION_JACK_SERVICE_SUFFIX = ".intent.action.JACK_SERVICE";

    public static class Message {
        public static final int WHAT =  101;
    }
}
