/*
 * Static holder for a server host, path and port; until set, the strings are null and the port is
 * 0.
 */
package com.telsavio.telsavio.AnonWeeklyNeighbour;

public class HostConfig {

    private static String hostDefault;
    private static String pathInfo;
    private static int port;

    public static String getPathInfo() {
        return pathInfo;
    }

    public static int getPort(){
        return port;
    }

    public static String getHostDefault() {
        return hostDefault;
    }


    /**
     * Leaves port at its earlier value, 0 if no port was ever set.
     */
    public static void setHostAndPath(String host, String path) {
        HostConfig.hostDefault = host;
        HostConfig.pathInfo = path;
    }

    public static void setHostPortPath(String host, int port, String path) {
        HostConfig.hostDefault = host;
        HostConfig.pathInfo = path;
        HostConfig.port = port;
    }
}
