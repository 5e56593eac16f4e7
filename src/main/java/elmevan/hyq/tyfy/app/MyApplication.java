/*
 * Stores the application context in a static field during onCreate and starts the xUtils and YCBT
 * libraries there, so other code can use getContext and both libraries once the app is up.
 */
package elmevan.hyq.tyfy.app;

import android.app.Application;
import android.content.Context;

import com.yucheng.ycbtsdk.YCBTClient;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.model.Video;

public class MyApplication extends Application {

    private static Context context;
    /** the video feed UserVideoListActivity hands to VideoPlayActivity */
    public static List<Video> list = new ArrayList<>();
    /** true while HeartTestActivity records an ECG */
    public static boolean isStartECG;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        x.Ext.init(this);
        YCBTClient.initClient(this, true);
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
