/* Plain stand-in for the Tencent location SDK's fix com.tencent.map.geolocation.TencentLocation (not usable on the JVM). */
package com.tencent.map.geolocation;

public interface TencentLocation {
    String getCity();

    double getLatitude();

    double getLongitude();
}
