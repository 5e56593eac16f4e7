/*
 * Shows one finished run fetched from the server as distance, heart rate, duration, calories,
 * speed and pace, plus a smoothed route drawn on an AMap map. onCreate prepares the map and a
 * thread pool. When the map reports it has loaded, a message to the handler calls setupRecord,
 * whose POST response fills the text views and passes the parsed path to pathOptimize, which
 * smooths it and adds the line and markers. The replay toggle runs a TraceRePlay on the pool that
 * moves the role marker along mSmoothLatLngList. The share icon asks for a map screenshot, merges
 * it with the layout and opens the share panel.
 */
package elmevan.hyq.tyfy.health.activity.sport;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.health.util.TimeUtil;
import elmevan.hyq.tyfy.health.util.Tools;
import elmevan.hyq.tyfy.health.view.map.TraceRePlay;
import elmevan.hyq.tyfy.health.view.map.Util;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RecordShowActivity extends Activity implements AMap.OnMapLoadedListener, View.OnClickListener, AMap.OnMapScreenShotListener {
    /**
     * Message code sent by onMapLoaded; the handler acts only on this value.
     */
    private static final int AMAP_LOADED = 0x2;

    @BindView(R.id.tv_distance1)
    TextView tvDistance1;
    @BindView(R.id.tv_heart1)
    TextView tvHeart1;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_speed_unit)
    TextView tvSpeedUnit;
    @BindView(R.id.tv_pace)
    TextView tvPace;
    @BindView(R.id.tv_calorie)
    TextView tvCalorie;
    @BindView(R.id.tv_calorie_unit)
    TextView tvCalorieUnit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.container)
    RelativeLayout container;

    private AMap mAMap;
    private MapView mMapView;
    private TraceRePlay mRePlay;
    /**
     * Set up in onCreate with intensity 4; turns the raw server points into mSmoothLatLngList.
     */
    private PathSmoothTool mpathSmoothTool;
    private Polyline mSmoothPolyline;
    private Marker mSmoothStartMarker;
    private Marker mSmoothEndMarker;
    private Marker mSmoothRoleMarker;
    /**
     * Points parsed from the server's "pathlin" field before smoothing.
     */
    private List<LatLng> mOriginLatLngList;
    /**
     * Output of pathOptimize; drives the polyline, the start and end markers, the camera bounds,
     * the replay and resetSmoothRole.
     */
    private List<LatLng> mSmoothLatLngList;
    /**
     * Runs replay tasks; onBackClick and onDestroy both shut it down with shutdownNow.
     */
    private ExecutorService mThreadPool;
    private ToggleButton mDisplaybtn;// 回放按钮
    /**
     * Stays "" when the activity was started without an Intent; sent as the record id in
     * setupRecord.
     */
    private String mRecordItemId = "";

    /**
     * Starts true; startMove replays only when it is set, and pathOptimize hides the smoothed
     * layers when it is not.
     */
    private boolean mSmoothChecked = true;


    /**
     * A no-arg Handler binds to the looper of the thread that creates it, here the main thread, so
     * setupRecord and its view updates run on the UI thread whichever thread onMapLoaded is called
     * from.
     */
    private Handler handler = new Handler() {
        /**
         * 消息发送来后,会调用此方法.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == AMAP_LOADED) {
                setupRecord();
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_activity_recorddisplay_activity);
        ButterKnife.bind(this);
        mMapView = findViewById(R.id.map);
        // MapView must receive the activity's lifecycle calls, starting with onCreate, before
        // getMap is used in initMap.
        mMapView.onCreate(savedInstanceState);

        mDisplaybtn = findViewById(R.id.displaybtn);
        mDisplaybtn.setOnClickListener(this);
        share.setOnClickListener(this);

        Intent intent = getIntent();

        // The pool size grows with the core count, e.g. 4 cores gives 4 * 2 + 3 = 11 threads.
        mThreadPool = Executors.newFixedThreadPool(Runtime.getRuntime()
                .availableProcessors() * 2 + 3);
        if (intent != null) {
            mRecordItemId = intent.getStringExtra(Constant.ID);
        }
        // Registers the load listener; the server request waits for that callback so the route is
        // drawn on a ready map.
        initMap();
        mpathSmoothTool = new PathSmoothTool();
        mpathSmoothTool.setIntensity(4);
    }

    private void initMap() {
        // The null check keeps a single AMap and one listener registration if this is called
        // again.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            mAMap.setOnMapLoadedListener(this);
        }
    }

    /**
     * 开始轨迹回放
     */
    private void startMove() {
        // Stops the running replay first so two tasks never move the same marker at once.
        if (mRePlay != null) {
            mRePlay.stopTrace();
        }
        if (mSmoothChecked) {
            mRePlay = rePlayTrace(mSmoothLatLngList, mSmoothRoleMarker);
        }
    }

    /**
     * 轨迹回放
     */
    private TraceRePlay rePlayTrace(List<LatLng> list, Marker updateMarker) {
        // The listener moves the marker on each step and, at the end, unchecks the toggle and
        // makes it clickable again after onClick disabled it.
        TraceRePlay rePlay = new TraceRePlay(list, 100, new TraceRePlay.TraceRePlayListener() {

            @Override
            public void onTraceUpdating(LatLng syncLocation) {
                if (updateMarker != null) {
                    updateMarker.setPosition(syncLocation);
                }

            }

            @Override
            public void onTraceUpdateFinish() {
                mDisplaybtn.setChecked(false);
                mDisplaybtn.setClickable(true);

            }
        });
        // The task starts right away; the returned object is kept so startMove can stop it later.
        mThreadPool.execute(rePlay);

        return rePlay;
    }

    private void resetSmoothRole() {
        // Guards get(0) below on a missing or empty route.
        if (mSmoothLatLngList == null || mSmoothLatLngList.size() == 0) {
            return;
        }
        LatLng startLatLng = mSmoothLatLngList.get(0);
        if (mSmoothRoleMarker != null) {
            mSmoothRoleMarker.setPosition(startLatLng);
        }
    }

    public void onBackClick(View v) {
        this.finish();
        if (mThreadPool != null) {
            // shutdownNow interrupts a replay that is still running, so it stops with the screen.
            mThreadPool.shutdownNow();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mThreadPool != null) {
            // Stops replay threads so they do not outlive the destroyed activity.
            mThreadPool.shutdownNow();
        }
    }

    /**
     * 调整amap视野级别到绘制轨迹区域大小
     */
    private LatLngBounds getBounds() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        // With no route the builder is built from no points.
        if (mSmoothLatLngList == null) {
            return builder.build();
        }
        for (int i = 0; i < mSmoothLatLngList.size(); i++) {
            builder.include(mSmoothLatLngList.get(i));
        }
        return builder.build();
    }

    private void setupRecord() {
        // The loading dialog is closed in onFinished, which xUtils calls after success, error or
        // cancel.
        MSSLoader.showLoading(RecordShowActivity.this);
        final RequestParams params = ConstantUtil.getRunData(PreUtil.getString(RecordShowActivity.this, Constant.TOKEN, ""), mRecordItemId + "");
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("运动信息", result.toString());
                // Status "1" means success; any other value shows the server's "msg" as a toast.
                switch (result.optString("status")) {
                    case "1":
                        JSONObject data = result.optJSONObject("data");
                        DecimalFormat decimalFormat=new DecimalFormat("0.00");
                        // The server gives metres, e.g. "5230" becomes 5.23 km; in miles 5230 /
                        // 1609.344 gives "3.25英里".
                        double distanceKm = Integer.parseInt(data.optString("running_distance")) / 1000.0;
                        // A stored unit value of 1 picks miles; any other value shows kilometres.
                        if (Tools.readUnit(1, RecordShowActivity.this) == 1) {
                            tvDistance1.setText(decimalFormat.format(distanceKm * 1000 / 1609.344f) + "英里");
                        } else {
                            tvDistance1.setText(decimalFormat.format(distanceKm)+"千米");
                        }
                        tvHeart1.setText("心率:" + data.optString("heart_value"));
                        // Duration is end_time minus start_time, e.g. 2800 - 1000 = 1800, which
                        // TimeUtil.transfom formats.
                        int duration = Integer.parseInt(data.optString("end_time")) - Integer.parseInt((data.optString("start_time")));
                        tvTime1.setText(TimeUtil.transfom(duration));
                        tvCalorie.setText(data.optString("running_calorie"));
                        tvSpeed.setText(data.optString("running_speed"));
                        tvPace.setText(data.optString("running_pace"));
                        //轨迹
                        String locations = data.optString("pathlin");
                        ArrayList<AMapLocation> loc = Util.parseLocations(locations);
                        // With no parsable path the text fields stay filled but nothing is drawn
                        // on the map.
                        if (loc == null) {
                            return;
                        }
                        mOriginLatLngList = Util.parseLatLngList(loc);
                        // Order matters: pathOptimize creates the line and markers that
                        // setSmoothEnable shows and resetSmoothRole moves.
                        pathOptimize(mOriginLatLngList);
                        setSmoothEnable(true);
                        mDisplaybtn.setChecked(false);
                        resetSmoothRole();
                        break;
                    default:
                        Toast.makeText(RecordShowActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged; the user sees no message apart from the loading dialog
                // closing.
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });


    }

    /**
     * 优化轨迹
     */
    public void pathOptimize(List<LatLng> originlist) {
        mSmoothLatLngList = mpathSmoothTool.pathOptimize(originlist);
        // An empty result draws nothing, so the markers stay null and setSmoothEnable skips them.
        if (mSmoothLatLngList.size() == 0) {
            return;
        }
        mSmoothPolyline = mAMap.addPolyline(new PolylineOptions().addAll(mSmoothLatLngList).color(Color.parseColor("#FFC125")));
        LatLng startPoint = mSmoothLatLngList.get(0);
        LatLng endPoint = mSmoothLatLngList.get(mSmoothLatLngList.size() - 1);
        mSmoothStartMarker = mAMap.addMarker(new MarkerOptions().position(startPoint).icon(
                BitmapDescriptorFactory.fromResource(R.mipmap.run_start)));
        mSmoothEndMarker = mAMap.addMarker(new MarkerOptions().position(endPoint).icon(
                BitmapDescriptorFactory.fromResource(R.mipmap.run_end)));

        // Camera errors are caught and printed so the role marker below is still added.
        try {
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getBounds(), 50));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The role marker starts on the first point; replay moves it and resetSmoothRole brings it
        // back.
        mSmoothRoleMarker = mAMap.addMarker(new MarkerOptions().position(startPoint).icon(
                BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.point))));
        if (!mSmoothChecked) {
            mSmoothPolyline.setVisible(false);
            mSmoothStartMarker.setVisible(false);
            mSmoothEndMarker.setVisible(false);
            mSmoothRoleMarker.setVisible(false);
        }
    }

    private void setSmoothEnable(boolean enable) {
        // The toggle is made clickable even when the markers are missing.
        mDisplaybtn.setClickable(true);
        if (mSmoothPolyline != null && mSmoothStartMarker != null && mSmoothEndMarker != null
                && mSmoothRoleMarker != null) {
            if (enable) {
                mSmoothPolyline.setVisible(true);
                mSmoothStartMarker.setVisible(true);
                mSmoothEndMarker.setVisible(true);
                mSmoothRoleMarker.setVisible(true);
            } else {
                mSmoothPolyline.setVisible(false);
                mSmoothStartMarker.setVisible(false);
                mSmoothEndMarker.setVisible(false);
                mSmoothRoleMarker.setVisible(false);
            }
        }


    }

    @Override
    public void onMapLoaded() {
        // Posts to the handler instead of calling setupRecord directly, so the request starts from
        // the main thread.
        Message msg = handler.obtainMessage();
        msg.what = AMAP_LOADED;
        handler.sendMessage(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.displaybtn:
                // The toggle has already flipped when onClick runs, so replay starts only on the
                // press that checks it; it stays unclickable until the replay finishes.
                if (mDisplaybtn.isChecked()) {
                    startMove();
                    mDisplaybtn.setClickable(false);
                }
                break;
            case R.id.share:
                // Asynchronous; the image comes back in onMapScreenShot(Bitmap).
                mAMap.getMapScreenShot(this);
                break;
            default:
                break;
        }

    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        // The map bitmap is combined with the container and the bottom stats bar into one image to
        // share.
        Bitmap showBitmap = ScreenShotHelper.getMapAndViewScreenShot(bitmap, container, mMapView, llBottom);
        UMImage image = new UMImage(this, showBitmap);
        // Offers WeChat and WeChat Moments; umShareListener reports the outcome as a toast.
        new ShareAction(this).withMedia(image).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener).open();
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int i) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the activity result forwarded for its share callbacks to fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(RecordShowActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(RecordShowActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.e("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(RecordShowActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }


    };

}
