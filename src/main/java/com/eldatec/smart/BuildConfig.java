package com.eldatec.smart;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.eldatec.smart";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "playstore";
  public static final int VERSION_CODE = 2012132341;
  public static final String VERSION_NAME = "5.0.45";
  public static final int databaseVersion = 1;
  public static final String ENVIRONMENT = "prod_env";
}
