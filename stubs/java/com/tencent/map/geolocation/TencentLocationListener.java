/* Plain stand-in for the Tencent location SDK's callback com.tencent.map.geolocation.TencentLocationListener (not usable on the JVM). */
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    /** error 0 = a fix */
    void onLocationChanged(TencentLocation location, int error, String reason);

    /** a provider ("gps", "network") was switched on (status 1) or off (status 0) */
    void onStatusUpdate(String name, int status, String desc);
}
