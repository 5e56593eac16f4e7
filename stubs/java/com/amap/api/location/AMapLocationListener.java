/* Plain stand-in for the AMap location SDK's callback com.amap.api.location.AMapLocationListener (see AMapLocationClient). */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
