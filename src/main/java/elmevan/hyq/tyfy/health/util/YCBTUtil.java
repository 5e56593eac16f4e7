/*
 * Exposes the Bluetooth wearable SDK as static methods that callers use instead of calling
 * YCBTClient directly. Each method first calls YCBTClientManager.getClient(), discards what it
 * returns, and then passes its arguments unchanged and in the same order to the matching static
 * YCBTClient method. Only connectState returns a value, so other outcomes reach callers only
 * through the response objects they pass in. Connection state changes can be watched by
 * registering a BleConnectResponse and later unregistering it.
 */
package elmevan.hyq.tyfy.health.util;

import android.content.Context;

import com.yucheng.ycbtsdk.Response.BleConnectResponse;
import com.yucheng.ycbtsdk.Response.BleDataResponse;
import com.yucheng.ycbtsdk.Response.BleRealDataResponse;
import com.yucheng.ycbtsdk.Response.BleScanResponse;
import com.yucheng.ycbtsdk.YCBTClient;

/**
 * Declared abstract with only static members, so callers use it without creating an instance, and
 * it keeps no state of its own.
 */
public abstract class YCBTUtil {


    /**
     * The enbug flag goes to YCBTClient.initClient as is, and the Context is passed through
     * without being stored here.
     */
    public static void initClient(Context context,boolean enbug){
        // This getClient call comes before every SDK call in the class, and its return value is
        // never kept, so any effect it has comes from the call itself.
        YCBTClientManager.getClient();
        YCBTClient.initClient(context,enbug);
    }
    /**
     * scanTime goes straight to the SDK with no range check, and scan results arrive through
     * bleScanResponse.
     */
    public static void startScanBle(BleScanResponse bleScanResponse, int scanTime){
        YCBTClientManager.getClient();
        YCBTClient.startScanBle(bleScanResponse,scanTime);
    }
    public static void stopScanBle(){
        YCBTClientManager.getClient();
        YCBTClient.stopScanBle();
    }
    /**
     * mac is passed on unchecked, so a null or malformed address is left to the SDK to handle.
     */
    public static void connectBle(String mac, BleConnectResponse connectResponse){
        YCBTClientManager.getClient();
        YCBTClient.connectBle(mac,connectResponse);
    }
    public static void disconnectBle(){
        YCBTClientManager.getClient();
                YCBTClient.disconnectBle();
    }
    /**
     * This is the only method that returns a value, and the int comes straight from
     * YCBTClient.connectState with no mapping.
     */
    public static int connectState(){
        YCBTClientManager.getClient();
        return YCBTClient.connectState();
    }


    /**
     * Hands the listener to the SDK and keeps no list of listeners here, so the SDK alone tracks
     * what is registered.
     */
    public static void registerBleStateChange(BleConnectResponse bleConnectResponse){
        YCBTClientManager.getClient();
            YCBTClient.registerBleStateChange(bleConnectResponse);
    }
    public static void unRegisterBleStateChange(BleConnectResponse bleConnectResponse){
        YCBTClientManager.getClient();
        YCBTClient.unRegisterBleStateChange(bleConnectResponse);
    }

    /**
     * The two sleep goals are separate ints passed in the order goalSleep1 then goalSleep2, and
     * nothing here validates or converts them.
     */
    public static void settingGoal(int goalCalories, int goalSport, int goalSleep1, int goalSleep2, BleDataResponse response){
        YCBTClientManager.getClient();
        YCBTClient.settingGoal(goalCalories,goalSport,goalSleep1,goalSleep2,response);
    }
    /**
     * height, weight, sex and age are passed on in that order, and swapped arguments would not be
     * caught because all four are ints.
     */
    public static void settingUserInfo(int height, int weight, int sex, int age, BleDataResponse response){
        YCBTClientManager.getClient();
        YCBTClient.settingUserInfo(height,weight,sex,age,response);
    }
    /**
     * Four int codes are passed by position, so callers must keep the order: distance, weight,
     * temperature, then time format.
     */
    public static void settingUnit(int distanceUnit, int weightUnit,
                            int temperatureUnit, int timeFormat,
                            BleDataResponse response){
        YCBTClientManager.getClient();
        YCBTClient.settingUnit(distanceUnit,weightUnit,temperatureUnit,timeFormat,response);
    }

    /**
     * Takes two time windows, each given as start hour and minute then end hour and minute,
     * followed by interval and repeat, and passes all ten ints in exactly that order.
     */
    public static void settingLongsite(int startHour1, int startMin1,
                                       int endHour1, int endMin1,
                                       int startHour2, int startMin2,
                                       int endHour2, int endMin2,
                                       int interval, int repeat,
                                       BleDataResponse bleDataResponse){
        YCBTClientManager.getClient();
        YCBTClient.settingLongsite(  startHour1,
                                   startMin1,
                                   endHour1,
                                   endMin1,
                                   startHour2,
                                   startMin2,
                                   endHour2,
                                   endMin2,
                                   interval,
                                   repeat,
                                   bleDataResponse);

    }

    public static void settingHandWear(int isWearHand,
                                       BleDataResponse bleDataResponse){
        YCBTClientManager.getClient();
        YCBTClient.settingHandWear(isWearHand, bleDataResponse);
    }

    /**
     * isOpen is an int flag here, while the temperature settings below take a boolean.
     */
    public static void settingHeartAlarm(int isOpen, int maxHeart, int minHeart, BleDataResponse response) {
        YCBTClientManager.getClient();
        YCBTClient.settingHeartAlarm(isOpen,maxHeart,minHeart,response);
    }


    /**
     * interval is passed on as given, with no check for zero or negative values.
     */
    public static void settingHeartMonitor(int isOpen, int interval, BleDataResponse response) {
        YCBTClientManager.getClient();
        YCBTClient.settingHeartMonitor(isOpen,interval,response);
    }

    /**
     * Sends a factory-restore request, and the response object is its only argument.
     */
    public static void settingRestoreFactory(BleDataResponse response){
        YCBTClientManager.getClient();
        YCBTClient.settingRestoreFactory(response);
    }


    /**
     * Takes one on/off int followed by a single start time and end time, passed on in the same
     * order.
     */
    public static void settingNotDisturb(
                                          int OnOff,
                                          int startHour,
                                          int startMinute,
                                          int endHour,
                                          int endMinute,

                                          BleDataResponse bleDataResponse){
            YCBTClientManager.getClient();
            YCBTClient.settingNotDisturb(    OnOff,
                                             startHour,
                                             startMinute,
                                             endHour,
                                             endMinute,
                                             bleDataResponse);
        }

    public static void settingRaiseScreen( int isOpen,
                                           BleDataResponse bleDataResponse){
        YCBTClientManager.getClient();
        YCBTClient.settingRaiseScreen(isOpen,bleDataResponse);
    }

    public static void settingDisplayBrightness( int level,
                                                 BleDataResponse bleDataResponse){
        YCBTClientManager.getClient();
        YCBTClient.settingDisplayBrightness(level,bleDataResponse);
    }

    public static void settingSkin( int skinColor,
                                                 BleDataResponse bleDataResponse){
        YCBTClientManager.getClient();
        YCBTClient.settingSkin(skinColor,bleDataResponse);
    }

    public static void settingMainTheme( int theme,
                                    BleDataResponse bleDataResponse){
        YCBTClientManager.getClient();
        YCBTClient.settingMainTheme(theme,bleDataResponse);
    }

    /**
     * This method reads rather than sets, so the theme data comes back through bleDataResponse.
     */
    public static void getThemeInfo(  BleDataResponse bleDataResponse){
        YCBTClientManager.getClient();
        YCBTClient.getThemeInfo(bleDataResponse);
    }

    public static void settingBloodRange(  int range,
                                         BleDataResponse bleDataResponse){
        YCBTClientManager.getClient();
        YCBTClient.settingBloodRange(range,bleDataResponse);
    }

    /**
     * isOpen is a boolean for both temperature settings, matching the SDK methods these calls go
     * to.
     */
    public static void settingTemperatureMonitor( boolean isOpen,int interval,
                                           BleDataResponse bleDataResponse){
        YCBTClientManager.getClient();
        YCBTClient.settingTemperatureMonitor(isOpen,interval,bleDataResponse);
    }
    public static void settingTemperatureAlarm(  boolean isOpen,int alarm,
                                                 BleDataResponse bleDataResponse){
        YCBTClientManager.getClient();
        YCBTClient.settingTemperatureAlarm(isOpen,alarm,bleDataResponse);
    }

    /**
     * language is a raw int code passed on unchanged.
     */
    public static  void settingLanguage(int language,BleDataResponse bleDataResponse){
        YCBTClientManager.getClient();
        YCBTClient.settingLanguage(language,bleDataResponse);
    }

    /**
     * status is passed on unchanged, and the SDK defines its meaning.
     */
    public static void appRealSportFromDevice( int status,
                                           BleDataResponse bleDataResponse){
        YCBTClientManager.getClient();
         YCBTClient.appRealSportFromDevice(status,bleDataResponse);
    }

    /**
     * Takes two callbacks, bleDataResponse for the command's reply and bleRealDataResponse for
     * real-time data, and hands both to the SDK together.
     */
    public static void appRunModeStart( int runModeType,
                                        BleDataResponse bleDataResponse,
                                        BleRealDataResponse bleRealDataResponse){
         YCBTClientManager.getClient();
         YCBTClient.appRunModeStart(runModeType,bleDataResponse,bleRealDataResponse);
     }
    
    /**
     * Takes only a data response, so the real-time callback given to appRunModeStart is not
     * referenced here.
     */
    public static void appRunModeEnd( int opt,
                                          BleDataResponse bleDataResponse){
         YCBTClientManager.getClient();
         YCBTClient.appRunModeEnd(opt,bleDataResponse);
     }




}
