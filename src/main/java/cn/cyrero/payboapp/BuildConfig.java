package cn.cyrero.payboapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.cyrero.payboapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "oppo";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String EXTRA_CONFIG = "M5c09fZqzFPpnNLRD9g+mEDWAJxzxFfmYfRn7s1r+WgYrL2LVgDXmxEtRLuRKMFAbqEDpahuy/5cSOpkWrt9Gx3rDS66wQaAwyhAaZDDxiu2JvOmtotBbiemsu4IxwrF5zwcFTcS9KPq2W/QS4fsU6L21Mn0+yHdNtCHWcLV4vOhZ4koFKPK+CrSmhDBgX4eXzmTnaXnLdUqEyx8sPJbOL22oRtm0vFPBWa2cFv97RhYUsViEYjGo4uWAZk9PUg7ZTomGfj3hXPUUVoOxz+uNP4aFtZLGrhlCVyiZxRN4K8Q+1Avswd1Tg==";
}
