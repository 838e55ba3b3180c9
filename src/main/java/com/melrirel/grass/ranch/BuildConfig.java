package com.melrirel.grass.ranch;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.xsgame.lawnmower.meta";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "x233_channel";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final Long BUILD_TIME = 1661478982620L;
  public static final String APP_SCREEN_ORIENTATION = "portrait";
}
