/* Plain stand-in for the AMap 3D map SDK's com.amap.api.maps.model.Marker (see com.amap.api.maps.MapView). */
package com.amap.api.maps.model;

import android.view.View;

/** May be moved from any thread; the map view redraws. */
public class Marker {
    private final View map;
    private volatile LatLng position;
    private volatile boolean visible = true;
    public final BitmapDescriptor icon;

    public Marker(View map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
        this.icon = options.icon;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        map.postInvalidate();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        map.postInvalidate();
    }

    public boolean isVisible() {
        return visible;
    }
}
