package elmevan.hyq.tyfy.health.service;

import android.app.Activity;

import elmevan.hyq.tyfy.health.activity.NotificationActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * Nordic DFU service that AboutActivity starts to flash the band's firmware. A tap on its
 * notification opens NotificationActivity.
 */
public class DfuService extends DfuBaseService {
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return NotificationActivity.class;
    }
}
