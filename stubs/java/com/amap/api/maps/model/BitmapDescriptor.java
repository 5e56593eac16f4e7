/* Plain stand-in for the AMap 3D map SDK's com.amap.api.maps.model.BitmapDescriptor (see com.amap.api.maps.MapView). */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    /** the image, or 0 and resource to be decoded by the map view */
    public final Bitmap bitmap;
    public final int resource;

    BitmapDescriptor(Bitmap bitmap, int resource) {
        this.bitmap = bitmap;
        this.resource = resource;
    }
}
