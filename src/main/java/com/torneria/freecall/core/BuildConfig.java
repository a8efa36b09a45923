package com.torneria.freecall.core;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.torneria.freecall.core";
  public static final String BUILD_TYPE = "release";
}
