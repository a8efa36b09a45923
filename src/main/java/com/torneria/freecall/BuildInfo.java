/*
 * Compile-time constants that describe the build: application and library package ids, build type,
 * flavor, version code and name, a timestamp string and a debug flag set to false. The Java
 * compiler inlines these constants into the code that uses them.
 */
package com.torneria.freecall;

public final class BuildInfo {
  public static final String APPLICATION_ID = "com.torneria.freecall";

  public static final String BUILD_TYPE = "release";

  public static final String BUILD_TIMESTAMP = "1636012570";

  public static final boolean DEBUG = false;

  public static final String FLAVOR = "gp";

  public static final String LIBRARY_PACKAGE_NAME = "com.torneria.freecall";

  public static final int VERSION_CODE = 11121;

  public static final String VERSION_NAME = "1.1.121";
}
