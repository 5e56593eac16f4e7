/*
 * Plain stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClient (the served
 * 5.5.0 needs its own network service and delivers no fix here): hands on to Android's
 * LocationManager. GPS and network fixes reach the listener on the main thread as AMapLocation
 * (address from Geocoder when asked for and it answers); without location permission the listener
 * gets one AMapLocation with error code 12.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final LocationListener forward = this::deliver;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        try {
            for (String provider : manager.getAllProviders()) {
                if (provider.equals(LocationManager.GPS_PROVIDER) || provider.equals(LocationManager.NETWORK_PROVIDER)) {
                    manager.requestLocationUpdates(provider, option.interval, 0, forward, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            manager.removeUpdates(forward);
            AMapLocation failed = new AMapLocation("");
            failed.errorCode = 12;
            failed.errorInfo = "no location permission";
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) listener.onLocationChanged(failed);
            });
        }
    }

    private void deliver(Location location) {
        AMapLocation fix = new AMapLocation(location);
        if (option.needAddress) fix.address = address(location);
        if (listener != null) listener.onLocationChanged(fix);
    }

    private String address(Location location) {
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) return found.get(0).getAddressLine(0);
        } catch (Exception e) {
            // no geocoder service answered
        }
        return "";
    }

    public void stopLocation() {
        manager.removeUpdates(forward);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
