package com.bribeza.base;

/**
 * 最终构建配置类
 */
public final class AppConfig {
    /**
     * 包名
     */
    public final static String PACKAGE_NAME = "com.bribeza.base";
    /**
     * 构建类型，是测试版还是发布版
     */
    public final static String BUILD_TYPE = "release";
    /**
     * 是否使用debug模式
     */
    public final static boolean DEBUG = false;
}
