/*
 * Plain stand-in for the Tencent location SDK's com.tencent.map.geolocation.TencentLocationManager
 * (the served SDK fails JVM verification): hands on to Android's LocationManager. Fixes from the
 * network (and, if allowed, GPS) provider reach the listener on the given looper as a
 * TencentLocation whose city comes from Geocoder when it answers, else "".
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Unlike the Tencent SDK, which locates through its own service, each Tencent listener here maps
 * to one platform listener, and a repeat request for it replaces the old one. A request answers 1
 * when no network or allowed GPS provider exists or permission is refused.
 */
public class TencentLocationManager {
    private static TencentLocationManager instance;
    private final Context context;
    private final LocationManager manager;
    private final Map<TencentLocationListener, LocationListener> listeners = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) instance = new TencentLocationManager(context);
        return instance;
    }

    /** 0 = requested; 1 = no location provider or no location permission. */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        removeUpdates(listener);
        LocationListener l = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Every fix carries error 0 and "OK", so no failed fix ever reaches the listener,
                // whereas the Tencent SDK reports failures through a non-zero error.
                listener.onLocationChanged(new Fix(location, city(location)), 0, "OK");
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
                listener.onStatusUpdate(provider, 1, provider + " on");
            }

            @Override
            public void onProviderDisabled(String provider) {
                listener.onStatusUpdate(provider, 0, provider + " off");
            }
        };
        boolean any = false;
        try {
            for (String provider : manager.getAllProviders()) {
                if (provider.equals(LocationManager.NETWORK_PROVIDER) || (request.allowGps && provider.equals(LocationManager.GPS_PROVIDER))) {
                    manager.requestLocationUpdates(provider, request.interval, 0, l, looper);
                    any = true;
                }
            }
        } catch (SecurityException e) {
            manager.removeUpdates(l);
            return 1;
        }
        if (!any) return 1;
        listeners.put(listener, l);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener l = listeners.remove(listener);
        if (l != null) manager.removeUpdates(l);
    }

    private String city(Location location) {
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty() && found.get(0).getLocality() != null) return found.get(0).getLocality();
        } catch (Exception e) {
            // no geocoder service answered
        }
        return "";
    }

    private static class Fix implements TencentLocation {
        private final Location location;
        private final String city;

        Fix(Location location, String city) {
            this.location = location;
            this.city = city;
        }

        @Override
        public String getCity() {
            return city;
        }

        @Override
        public double getLatitude() {
            return location.getLatitude();
        }

        @Override
        public double getLongitude() {
            return location.getLongitude();
        }

        @Override
        public String toString() {
            return "TencentLocation{" + location.getProvider() + " " + getLatitude() + "," + getLongitude() + " city=" + city + "}";
        }
    }
}
