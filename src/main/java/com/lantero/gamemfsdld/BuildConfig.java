package com.lantero.gamemfsdld;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String CHANNEL = "小米";
  public static final String APPLICATION_ID = "com.lantero.gamemfsdld.mi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaomi";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.3";
  public static final boolean HAS_SERVICE_CONTACT = false;
  public static final boolean HAS_MORE_GAME = false;
}
