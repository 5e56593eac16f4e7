/*
 * Plain stand-in for the AMap 3D map SDK's com.amap.api.maps.MapView (the served SDK needs its
 * native engine, GL and its tile service). A plain View: it draws its polylines and markers on a
 * plain background, projected (Web Mercator) around the last camera set through AMap.moveCamera,
 * or fitted to the overlays when no camera was set. No map tiles are drawn.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.List;

/**
 * The lifecycle calls onCreate, onResume, onPause, onSaveInstanceState and onDestroy do nothing
 * here, whereas the AMap SDK's MapView needs them to create, pause and free its map. The camera's
 * tilt and bearing are ignored here, unlike the SDK. Zoom becomes a plain power of two on 256-unit
 * world coordinates, e.g. zoom 15 gives 32768 pixels per world unit, and a fitted camera is capped
 * at 2^19.
 */
public class MapView extends View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double centreX, centreY, scale;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    /** Web Mercator world coordinates at zoom 0 (a 256-unit square) */
    private static double x(LatLng p) {
        return (p.longitude + 180) / 360 * 256;
    }

    private static double y(LatLng p) {
        double s = Math.sin(Math.toRadians(p.latitude));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256;
    }

    private float sx(LatLng p) {
        return (float) (getWidth() / 2.0 + (x(p) - centreX) * scale);
    }

    private float sy(LatLng p) {
        return (float) (getHeight() / 2.0 + (y(p) - centreY) * scale);
    }

    /** Sets centre and scale from the camera; false when there is nothing to place. */
    private boolean project() {
        CameraUpdate camera = map.camera;
        if (camera != null && camera.position != null) {
            CameraPosition c = camera.position;
            centreX = x(c.target);
            centreY = y(c.target);
            scale = Math.pow(2, c.zoom);
            return true;
        }
        LatLngBounds bounds = camera != null ? camera.bounds : null;
        int padding = camera != null ? camera.padding : 50;
        if (bounds == null) {
            LatLngBounds.Builder b = LatLngBounds.builder();
            for (Polyline l : map.polylines) for (LatLng p : l.getPoints()) b.include(p);
            for (Marker m : map.markers) if (m.getPosition() != null) b.include(m.getPosition());
            bounds = b.build();
        }
        if (bounds.southwest == null) return false;
        centreX = (x(bounds.southwest) + x(bounds.northeast)) / 2;
        centreY = (y(bounds.southwest) + y(bounds.northeast)) / 2;
        double w = Math.abs(x(bounds.northeast) - x(bounds.southwest));
        double h = Math.abs(y(bounds.northeast) - y(bounds.southwest));
        double fit = Math.min(Math.max(getWidth() - 2.0 * padding, 1) / Math.max(w, 1e-9),
                Math.max(getHeight() - 2.0 * padding, 1) / Math.max(h, 1e-9));
        scale = Math.min(fit, Math.pow(2, 19));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(236, 240, 232));
        if (!project()) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (Polyline line : map.polylines) {
            List<LatLng> points = line.getPoints();
            if (!line.isVisible() || points.size() < 2) continue;
            Path path = new Path();
            path.moveTo(sx(points.get(0)), sy(points.get(0)));
            for (LatLng p : points) path.lineTo(sx(p), sy(p));
            paint.setColor(line.color);
            paint.setStrokeWidth(line.width);
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker m : map.markers) {
            LatLng p = m.getPosition();
            if (!m.isVisible() || p == null) continue;
            Bitmap icon = m.icon == null ? null : m.icon.bitmap != null ? m.icon.bitmap
                    : m.icon.resource != 0 ? BitmapFactory.decodeResource(getResources(), m.icon.resource) : null;
            if (icon != null) {
                canvas.drawBitmap(icon, sx(p) - icon.getWidth() / 2f, sy(p) - icon.getHeight(), null);
            } else {
                paint.setColor(Color.rgb(30, 120, 230));
                canvas.drawCircle(sx(p), sy(p), 12, paint);
            }
        }
    }
}
