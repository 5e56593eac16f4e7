/* Plain stand-in for the AMap 3D map SDK's com.amap.api.maps.UiSettings (see MapView). */
package com.amap.api.maps;

/** The stand-in map draws no buttons of its own, so there is nothing to switch. */
public class UiSettings {
    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
