package elmevan.hyq.tyfy;

import cn.icomon.icdevicemanager.model.other.ICConstant;

/**
 * Keys shared by the screens: intent extras and the one preferences file. BASE_URL is the
 * backend's root (scheme and host, no trailing slash); it is read once from the system property
 * "tyfy.base_url", so a run can point the app at another server.
 */
public class Constant {

    public static final String BASE_URL = System.getProperty("tyfy.base_url", "http://127.0.0.1:8080");

    // intent extras
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String TITLE = "title";
    public static final String POS = "pos";
    public static final String DATETIME = "datetime";
    public static final String Date = "date";
    public static final String KEYWORD = "keyword";
    public static final String RECORD = "record";
    public static final String SHOPID = "shopid";
    public static final String WAITERID = "waiterid";

    // preferences
    public static final String TOKEN = "token";
    public static final String USER_ID = "user_id";
    public static final String WEIGHT_UNIT = "weight_unit";
    public static final String HEIGHT_UNIT = "height_unit";
    public static final String PAYPASSWORD = "paypassword";
    public static final String LOGINPASSWORD = "loginpassword";
    public static final String MAC = "mac";
    public static final String WACTCHNAME = "watch_name";
    public static final String BLEPASSWORD = "ble_password";
    public static final String DEVICENAME = "device_name";
    public static final String CITY = "city";
    public static final String Latitude = "latitude";
    public static final String Longitude = "longitude";
    public static final String NICKNAME = "nickname";
    public static final String AVATAR = "avatar";
    public static final String DOWNLOAD = "download";
    // not "height"/"weight"/"age": those literal keys hold int flags in the same file
    public static final String HEIGHT = "profile_height";
    public static final String WEIGHT = "profile_weight";
    public static final String SEX = "profile_sex";
    public static final String AGE = "profile_age";
    public static final String FLAG = "profile_flag";

    /** last state the scale reported */
    public static ICConstant.ICBleState bleState;
}
