/* Plain stand-in for the AMap 3D map SDK's com.amap.api.maps.model.MyLocationStyle (see com.amap.api.maps.MapView). */
package com.amap.api.maps.model;

/** The stand-in map draws no location dot, so the style carries nothing. */
public class MyLocationStyle {
    public MyLocationStyle interval(long interval) {
        return this;
    }
}
