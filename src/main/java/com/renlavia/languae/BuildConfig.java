package com.renlavia.languae;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.renlavia.languae";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "skeleton";

  public static final int VERSION_CODE = 36;

  public static final String VERSION_NAME = "2.3.6";

  public static final boolean openvpn3 = false;
}
