/*
 * Compile-time constants for this build: a non-debug release of the core application, with its
 * version code and name.
 */
package com.github.shadowsocks.buildinfo;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.github.shadowsocks.core";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10145;
  public static final String VERSION_NAME = "1.0.145";
}
