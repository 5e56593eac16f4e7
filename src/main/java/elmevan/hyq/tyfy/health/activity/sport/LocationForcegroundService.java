/*
 * Puts itself in the foreground with an ongoing, low-importance notification and does no location
 * work of its own. All setup happens in onCreate, so further start requests reuse the notification
 * that is already posted. Binding is refused, since onBind returns null, and onDestroy takes the
 * notification down again.
 */
package elmevan.hyq.tyfy.health.activity.sport;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import elmevan.hyq.tyfy.R;

/**
 * Foreground service that keeps the app's location updates alive while its screens are in the
 * background (widget MainActivity and MapSportActivity start it on pause and stop it on resume).
 */
public class LocationForcegroundService extends Service {
    private static final String CHANNEL_ID = "location";
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public void onCreate() {
        super.onCreate();
        // A location foreground service may only start once location access was granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Returning right after stopSelf skips startForeground, so no notification is posted
            // and the service ends.
            stopSelf();
            return;
        }
        // Channels exist only from API 26; creating an existing channel id again does not add a
        // second channel, so every onCreate may call this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "后台定位", NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在后台定位")
                .setOngoing(true)
                .build();
        // From API 29 the three-argument form states the location service type, which the platform
        // checks against the type declared for this service in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Passing true removes the notification as well as leaving the foreground state.
        stopForeground(true);
        super.onDestroy();
    }
}
