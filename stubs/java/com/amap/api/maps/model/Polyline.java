/* Plain stand-in for the AMap 3D map SDK's com.amap.api.maps.model.Polyline (see com.amap.api.maps.MapView). */
package com.amap.api.maps.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Width and colour stay fixed here; the AMap SDK's Polyline can change them with setWidth and
 * setColor.
 */
public class Polyline {
    private final View map;
    private volatile List<LatLng> points;
    private volatile boolean visible = true;
    public final float width;
    public final int color;

    public Polyline(View map, PolylineOptions options) {
        this.map = map;
        this.points = new ArrayList<>(options.getPoints());
        this.width = options.width;
        this.color = options.color;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        map.postInvalidate();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        map.postInvalidate();
    }

    public boolean isVisible() {
        return visible;
    }
}
