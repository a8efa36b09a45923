/*
 * Fixed build values read elsewhere: AdConfig copies PACKAGE_NAME and STORE_NAME, and
 * AppInitializer passes STORE_NAME to the BaseConfig setup.
 */
package com.torneria.freecall.common;

public final class AppConstants {
  public static final boolean IS_DEBUG = false;
  public static final String PACKAGE_NAME = "com.torneria.freecall";
  public static final String COMMON_PACKAGE = "com.torneria.freecall.common";
  public static final String BUILD_TYPE = "release";
  public final static String STORE_NAME = "gp";
}
