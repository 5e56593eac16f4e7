package elmevan.hyq.tyfy.health.view.map;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * Replays a track: run on a worker thread, it hands each point to the listener on the main thread,
 * one every interval ms, and then reports the end. stopTrace() ends it early without the end call.
 */
public class TraceRePlay implements Runnable {

    public interface TraceRePlayListener {
        void onTraceUpdating(LatLng latLng);

        void onTraceUpdateFinish();
    }

    private final List<LatLng> trace;
    private final int interval;
    private final TraceRePlayListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean stopped;

    public TraceRePlay(List<LatLng> trace, int interval, TraceRePlayListener listener) {
        this.trace = trace;
        this.interval = interval;
        this.listener = listener;
    }

    public void stopTrace() {
        stopped = true;
    }

    @Override
    public void run() {
        if (trace != null) {
            for (final LatLng point : trace) {
                if (stopped) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!stopped && listener != null) {
                            listener.onTraceUpdating(point);
                        }
                    }
                });
                try {
                    Thread.sleep(interval);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!stopped && listener != null) {
                    listener.onTraceUpdateFinish();
                }
            }
        });
    }
}
