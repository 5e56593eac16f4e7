/*
 * Activity that closes itself in onCreate and shows no content of its own.
 */
package elmevan.hyq.tyfy.health.activity;

import android.app.Activity;
import android.os.Bundle;

public class NotificationActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTaskRoot();
        finish();
    }

}
