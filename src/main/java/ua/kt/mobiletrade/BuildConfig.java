package ua.kt.mobiletrade;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "ua.kt.mobiletrade";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 62;
  public static final String VERSION_NAME = "1.62";
  // Fields from build type: release
  public static final String AUTH_API_BASE_URL = "https://auth-server.example:8443/";
  public static final String LOCAL_IP = "http://172.17.20.103:8081";
  public static final Boolean IS_ERP_PARTNER_NEED_TO_SHOW = false;
  public static final String MOCK_MANAGER_EMAIL = "manager@company.example";
}
