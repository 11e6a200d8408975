package com.midelix.ydyl;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.midelix.ydyl";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gw_0000";
  public static final int VERSION_CODE = 150;
  public static final String VERSION_NAME = "1.7.0";
  // Fields from build type: release
  public static final boolean LOG_DEBUG = false;
}
