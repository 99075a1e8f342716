package com.dorletor.keng5;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.dorletor.keng5";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 7780;
  public static final String VERSION_NAME = "1.0.50";
  // Fields from build type: debug
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
