/*
 * Collects string keys, most prefixed FB_, and a day length in milliseconds, grouped under
 * general, cache, unit info, report and tool headings. Code that reads and code that writes the
 * same key can refer to one constant here instead of repeating the literal.
 */
package ua.kt.mobiletrade.tools;

/**
 * Every field is public static final and is read as Const.NAME without an instance. The day length
 * is a boxed Integer, so arithmetic with it unboxes on each use.
 */
public class Const {
    //GENERAL
    public static final Integer DAY_IN_MILLISECONDS = 86400000;// 60 * 60 * 1000 * 24;
    public static final String FB_BASE_SCHEDULER = "baseScheduler";

    //CACHE
    public static final String FB_DIRECTION_ID = "directionId";
    public static final String FB_CACHED_ORDERS = "cachedRecommendedOrders";

    //UNIT INFO
    public static final String FB_UNIT_ID = "unitId";
    public static final String FB_ADDRESS = "address";
    public static final String FB_PHONE = "phone";
    public static final String FB_EMAIL = "email";
    public static final String FB_CLIENT_STAND = "clientStands";
    public static final String FB_STANDS = "stands";
    public static final String FB_STANDS_BARCODES = "standsBarcodes";
    /**
     * Lacks the FB_ prefix of its neighbours but is a key of the same string kind.
     */
    public static final String STAND_COUNT = "standsCount";
    public static final String FB_PHOTO_URL = "photoUrl";
    public static final String FB_DOWNLOAD_PHOTO_URL = "downloadPhotoUrl";
    public static final String FB_CONFIRM = "confirm";

    //REPORT
    public static final String FB_REPORTS = "clientStandsReports";
    public static final String FB_MANAGER_CLIENTS = "managerClients";
    public static final String FB_CLIENT_NAME = "clientName";
    public static final String FB_DATE = "date";
    public static final String FB_CLIENT_ID = "clientId";
    public static final String FB_COMMENTS = "comments";
    public static final String FB_FEEDBACK = "feedback";
    public static final String FB_TIME_STAMP = "timeStamp";

    //TOOLS
    public static final String FB_MANAGERS = "managers";
    public static final String FB_CLIENTS = "clients";
    public static final String FB_CLIENTS_FACADE = "clientFacadeReports";
    public static final String FB_CLIENTS_GENERAL_VIEW = "clientGeneralViewsReports";
}
