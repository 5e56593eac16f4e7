/* Plain stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClientOption (see AMapLocationClient). */
package com.amap.api.location;

/**
 * setLocationPurpose and setLocationMode ignore their argument here, unlike the AMap SDK, which
 * applies them.
 */
public class AMapLocationClientOption {
    public enum AMapLocationPurpose {Sport}

    /** Hight_Accuracy: GPS and network together */
    public enum AMapLocationMode {Hight_Accuracy}

    long interval = 2000;
    boolean needAddress = true;

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }
}
