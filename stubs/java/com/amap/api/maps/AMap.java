/*
 * Plain stand-in for the AMap 3D map SDK's com.amap.api.maps.AMap (see MapView): keeps the camera,
 * markers and polylines in memory; the MapView draws them.
 */
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMap {
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    final List<Marker> markers = new CopyOnWriteArrayList<>();
    volatile CameraUpdate camera;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The stand-in draws no location dot of its own; positions come from the app's location client. */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        view.postInvalidate();
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(view, options);
        polylines.add(p);
        view.postInvalidate();
        return p;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(view, options);
        markers.add(m);
        view.postInvalidate();
        return m;
    }

    /** Removes every marker and polyline (there is no location dot to keep). */
    public void clear(boolean keepMyLocation) {
        polylines.clear();
        markers.clear();
        view.postInvalidate();
    }

    /** Called once the view is attached to its window. */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        view.post(listener::onMapLoaded);
    }

    /** Answers on the main thread with a picture of the map view as it is drawn now. */
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Bitmap shot = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(shot));
            listener.onMapScreenShot(shot);
        });
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }
}
