package com.torneria.freecall.base;

/**
 * APP构建信息
 */
public final class AppBuildInfo {

    /**
     * 是否是Debug包
     */
    public static final boolean DEBUG = false;

    /**
     * 应用Id
     */
    public static final String APPLICATION_ID = "com.torneria.freecall.base";

    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";

}
