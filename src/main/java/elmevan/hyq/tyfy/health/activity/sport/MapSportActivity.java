/*
 * Records an outdoor run by combining a band's sport mode over BLE, AMap GPS tracking and a server
 * upload. Tapping start asks the band to begin its run mode. When the band accepts, the page sets
 * mStart, resets the chronometers, map line and band totals, and creates a fresh PathRecord. While
 * mStart is true, each GPS fix is added to that record and drawn as a line, and band packets drive
 * the heart rate, distance, calorie, speed and pace views through makeKmh. Confirming the end
 * prompt ends the band mode and uploads a summary built from the stored fixes and the texts on
 * screen. Pausing the page starts LocationForcegroundService once location has begun, and resuming
 * stops it.
 */
package elmevan.hyq.tyfy.health.activity.sport;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yucheng.ycbtsdk.Response.BleDataResponse;
import com.yucheng.ycbtsdk.Response.BleRealDataResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.health.util.AnimateUtil;
import elmevan.hyq.tyfy.health.util.TimeUtil;
import elmevan.hyq.tyfy.health.util.Tools;
import elmevan.hyq.tyfy.health.util.YCBTUtil;
import elmevan.hyq.tyfy.health.view.OneCenterPopwindow;
import elmevan.hyq.tyfy.health.view.map.PathRecord;
import elmevan.hyq.tyfy.model.member.Music;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own location listener, map screenshot listener and permission callback, so AMap and
 * EasyPermissions call straight back into the methods below.
 */
public class MapSportActivity extends BaseActivity implements AMapLocationListener, AMap.OnMapScreenShotListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tv_heart)
    TextView tvHeart;
    @BindView(R.id.tv_calorie)
    TextView tvCalorie;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_time)
    Chronometer tvTime;
    @BindView(R.id.tv_heart1)
    TextView tvHeart1;
    @BindView(R.id.tv_distance1)
    TextView tvDistance1;
    @BindView(R.id.iv_map)
    ImageView ivMap;
    @BindView(R.id.tv_time1)
    Chronometer tvTime1;
    @BindView(R.id.tv_pace)
    TextView tvPace;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    @BindView(R.id.ll_map)
    RelativeLayout llMap;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.container)
    RelativeLayout container;
    private AMap mAMap;
    /**
     * Wall-clock milliseconds taken when the band accepts the start. makeKmh uses it for elapsed
     * time, and the upload sends it as seconds.
     */
    private long mStartTime;
    /**
     * Set only when a running session is confirmed as ended, just before the upload reads it.
     */
    private long mEndTime;
    /**
     * Points at the foreground location service, which is started in onPause and stopped in
     * onResume and onDestroy.
     */
    private Intent serviceIntent;
    /**
     * Holds the fixes of the current run. It stays null until the band first accepts a start, and
     * each new start replaces it.
     */
    private PathRecord record;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Collects every drawn point of the current run. initpolyline replaces it, which drops the old
     * points.
     */
    private PolylineOptions mPolyoptions;
    /**
     * Stays null until the run has two points. It is reset on start so redrawline adds a new line
     * instead of updating one that clear removed.
     */
    private Polyline mpolyline;
    private PathSmoothTool mpathSmoothTool;
    /**
     * Band totals from the first data packet. They are cleared when a run starts, not when it
     * ends.
     */
    private int sportDistance, sportCalorie;
    /**
     * Current band totals minus the baseline above. running_distance goes into the upload as the
     * raw band value, not the formatted kilometres.
     */
    private int running_distance, running_calorie;
    /**
     * True from the band's start acknowledgement until the end is confirmed. A failed upload sets
     * it true again.
     */
    private boolean mStart = false;

    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_map;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The MapView must receive onCreate before init calls getMap on it.
        mMapView.onCreate(savedInstanceState);
        serviceIntent = new Intent();
        serviceIntent.setClass(this, LocationForcegroundService.class);

        init();
        initpolyline();

        //获取进入页面前的时间，记录在TextView中
        int startTime = (int) ((SystemClock.elapsedRealtime() - tvTime.getBase()) / 1000 / 60);
        // With under ten minutes since the chronometer base, for example 3, the format becomes
        // "03:%s". The chronometer puts its own elapsed text in place of %s.
        String hh = startTime > 9 ? String.valueOf(startTime) : "0" + String.valueOf(startTime) + ":%s";
        tvTime.setFormat(hh);

        int startTime1 = (int) ((SystemClock.elapsedRealtime() - tvTime1.getBase()) / 1000 / 60);
        String hh1 = startTime1 > 9 ? String.valueOf(startTime1) : "0" + String.valueOf(startTime1) + ":%s";
        tvTime1.setFormat(hh1);

        btnLeft.setText("地图");

        // Runs after the map is set up, so onLocationChanged always has mAMap ready for camera
        // moves.
        initLocation();
    }


    private void init() {
        // The map is fetched and styled only once, even if init runs again.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            setUpMap();
        }
        mpathSmoothTool = new PathSmoothTool();
        //设置平滑度
        mpathSmoothTool.setIntensity(4);
    }

    /**
     * Both the left button and the back key ask to end the run while the start panel is open, and
     * reopen the panel when it is closed. The map icon only toggles the panel.
     */
    @OnClick({R.id.btn_left, R.id.tv_start, R.id.iv_right, R.id.tv_end, R.id.iv_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                if (llStart.getVisibility() == View.VISIBLE) {
                    getPopuWindow("提示", "是否结束", tvEnd, "");
                } else {
                    AnimateUtil.animateOpen(llStart, context);
                }
                break;
            case R.id.tv_start:
                //地图页面开始按钮
                YCBTUtil.appRunModeStart(1, new BleDataResponse() {
                    @Override
                    public void onDataResponse(int i, float v, HashMap hashMap) {
                        Log.e("手环开始运动", i + "");
                        // Only a response code of 0 resets the run state. Any other code leaves
                        // the page as it was, with mStart unchanged.
                        if (i == 0) {
                            // Views are changed only on the UI thread, so the reset runs through
                            // runOnUiThread. Setting mStart and creating record in the same
                            // runnable means onLocationChanged never sees mStart true with a null
                            // record.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mStart = true;
                                    tvTime.setBase(SystemClock.elapsedRealtime());
                                    tvTime1.setBase(SystemClock.elapsedRealtime());
                                    tvTime.start();
                                    tvTime1.start();
                                    // Removes the previous run's line from the map before a new
                                    // one is collected.
                                    mAMap.clear(true);
                                    mpolyline = null;
                                    initpolyline();
                                    // Zeroing sportDistance makes the next 1536 packet become the
                                    // new baseline rather than a running total.
                                    sportDistance = 0;
                                    sportCalorie = 0;
                                    running_distance = 0;
                                    running_calorie = 0;


                                    if (record != null) {
                                        record = null;
                                    }
                                    record = new PathRecord();
                                    mStartTime = System.currentTimeMillis();
                                    record.setDate(TimeUtil.getCueDate(mStartTime));

                                    // The start button stays clickable. Tapping it again sends
                                    // another start, and a 0 response resets the run again.
                                    tvStart.setText("运动中");
                                    tvStart.setBackground(getResources().getDrawable(R.drawable.health_gray_circle));
                                    tvStart.setTextColor(getResources().getColor(R.color.gray_999999));
                                }
                            });
                        }
                    }
                }, new BleRealDataResponse() {
                    @Override
                    public void onRealDataResponse(int i, HashMap hashMap) {
                        Log.e("手环运动取", i + "  " + hashMap.toString());
                        // Packets of type 1537 are read for heartValue, which is shown only while
                        // a run is active.
                        if (i == 1537) {
                            Log.e("手环运动心率", hashMap.toString());

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mStart) {
                                        tvHeart.setText(hashMap.get("heartValue") + "");
                                        tvHeart1.setText("心率:" + hashMap.get("heartValue"));
                                    }
                                }
                            });
                        } else if (i == 1536) {
                            // While sportDistance is 0, the packet only sets the baseline. So the
                            // baseline is the first packet with a nonzero distance, and the
                            // calorie baseline is overwritten with it. For example, a baseline of
                            // 1200 followed by a packet of 1850 gives running_distance 650, which
                            // makeKmh shows as 0.65.
                            Log.e("手环运动数据", hashMap.toString());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (sportDistance == 0) {
                                        sportDistance = (int) hashMap.get("sportDistance");
                                        sportCalorie = (int) hashMap.get("sportCalorie");
                                    } else {
                                        running_distance = (int) hashMap.get("sportDistance") - sportDistance;
                                        running_calorie = (int) hashMap.get("sportCalorie") - sportCalorie;

                                        if (mStart) {
                                            makeKmh(running_distance, running_calorie);
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
                break;

            case R.id.tv_end:
                getPopuWindow("提示", "是否结束", tvEnd, "");
                break;
            case R.id.iv_right:
                // The result comes back in onMapScreenShot, which builds and opens the share
                // panel.
                mAMap.getMapScreenShot(this);
                break;
            case R.id.iv_map:
                if (llStart.getVisibility() == View.VISIBLE) {
                    AnimateUtil.animateClose(llStart);
                } else {
                    AnimateUtil.animateOpen(llStart, context);
                }
                break;
        }
    }

    /**
     * An empty list is given to every popup. Each call to getPopuWindow builds a new popup and a
     * new list.
     */
    List<Music> list;
    private OneCenterPopwindow popwindow;

    /**
     * Shows the end confirmation anchored to the given view, using its text as the address. The
     * message parameter is shown, but value is not read.
     */
    private void getPopuWindow(String title, String message, TextView textView, String value) {
        list = new ArrayList<>();

        popwindow = new OneCenterPopwindow(MapSportActivity.this, list, (textView.getText().toString()));
        // 设置弹出窗体动画效果
        popwindow.setAnimationStyle(R.style.PopupWindow);
        popwindow.setAddress(textView.getText().toString());
        popwindow.setTitle(title, message);
        popwindow.showAtLocation(textView, Gravity.BOTTOM, 0, 0);

        // 设置监听事件
        popwindow.setAddresskListener(new OneCenterPopwindow.OnGroupCListener() {

            @Override
            public void onConfirm(int positon) {
                // The band's reply is only logged, and ending continues whatever code it returns.
                YCBTUtil.appRunModeEnd(1, new BleDataResponse() {
                    @Override
                    public void onDataResponse(int i, float v, HashMap hashMap) {
                        Log.e("手环结束运动", i + "");
                    }
                });
                // SportEnd is posted on every confirm, including when no run was ever started.
                EventBus.getDefault().post(new MessageEvent("SportEnd"));

                // A running session is uploaded and the page stays open until the server replies.
                // With no run, the page closes at once.
                if (mStart) {
                    //上传运动数据
                    mEndTime = System.currentTimeMillis();
                    // record is non-null here, because mStart only becomes true in the same
                    // runnable that creates record.
                    saveRecord(record.getPathline(), record.getDate());
                    // Cleared before the asynchronous upload returns. onError and any status other
                    // than "1" set it back, but the chronometers stay stopped.
                    mStart = false;
                    tvTime.stop();
                    tvTime1.stop();
                    popwindow.dismiss();
                } else {
                    popwindow.dismiss();
                    AppManager.getAppManager().finishActivity();
                }
            }

            @Override
            public void onCancle() {
                popwindow.dismiss();
            }
        });

    }

    /**
     * 配速计算
     */
    private double desSize;

    /**
     * sp is divided by 1000 and shown as kilometres. For sp=650, cal=40 and 300 s elapsed:
     * distance "0.65" (miles "0.40"), speed 0.65/(300/3600)=7.80, pace (1/0.65)*300=461 s, shown
     * as 7'41".
     */
    public void makeKmh(int sp, int cal) {
        DecimalFormat df = new DecimalFormat("0.00");
        desSize = sp / 1000.0;
        tvCalorie.setText(cal + "");
        // A unit setting of 1 shows miles. Speed and pace are always computed per kilometre,
        // whatever this setting is.
        if (Tools.readUnit(1, context) == 1) {
            // desSize 以千米为单位，换算成英里
            tvDistance1.setText(df.format(desSize / 1.609344) + "英里");
            tvDistance.setText(df.format(desSize / 1.609344));
        } else {
            tvDistance1.setText(df.format(desSize) + "千米");
            tvDistance.setText(df.format(desSize));
        }

        int slong = (int) ((System.currentTimeMillis() - mStartTime) / 1000);
        double speed = 0;
        int ps = 0;
        // Guards the division when the start time is less than a second ago. Speed then shows as
        // 0.00.
        if (slong > 0) {
            speed = desSize / (slong / 3600f);
        }
        tvSpeed.setText("" + df.format(speed));

        //配速到了一公里用了多少时间
        if (desSize > 0) {
            // With zero distance, ps stays 0 and the pace shows as 0'0".
            ps = (int) ((1 / desSize) * slong);
        }

        // Seconds are not zero-padded, so 425 s shows as 7'5".
        int ps2 = ps % 60;
        // Minutes are not wrapped, so a pace of 3700 s shows as 61'40".
        int ps1 = (ps - ps2) / 60;
        String pace = ps1 + "'" + ps2 + "\"";

        tvPace.setText(pace);
    }

    /**
     * 上传运动数据
     */
    protected void saveRecord(List<AMapLocation> list, String startdate) {
        // With no fixes, the trajectory and both end locations stay empty strings and the upload
        // still goes out.
        String trajectory = "";
        String sslocation = "";
        String edlocation = "";
        if (list != null && list.size() > 0) {
            // Start and end are the first and last stored fixes, each in the same six-field form
            // as the trajectory points.
            trajectory = getPathLineString(list);
            AMapLocation startpoint = list.get(0);
            AMapLocation endpoint = list.get(list.size() - 1);

            sslocation = amapLocationToString(startpoint);
            edlocation = amapLocationToString(endpoint);
        }

        // The loading view stays up until onFinished.
        MSSLoader.showLoading(context);
        // Turns the pace text into a plain form, for example 7'41" into 7m41s.
        String newpace = tvPace.getText().toString().trim().replace("'", "m").replace("\"", "s");
        // Times are sent as Unix seconds. Heart rate, calories and speed are taken from what the
        // views currently show. The token comes from preferences, with "" if none is stored.
        RequestParams requestParams = ConstantUtil.watch_run_updateParams(PreUtil.getString(MapSportActivity.this, Constant.TOKEN, ""), String.valueOf(mStartTime / 1000), String.valueOf(mEndTime / 1000), sslocation, edlocation, trajectory,
                tvHeart.getText().toString().trim(), tvCalorie.getText().toString().trim(), running_distance + "", tvSpeed.getText().toString().trim(), newpace);
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Logger.e("上传运动数据", jsonObject.toString());
                // optString gives "" for a missing field, so a reply without status takes the
                // default branch.
                String status = jsonObject.optString("status");
                String msg = jsonObject.optString("msg");
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                // Only status "1" posts RunUpdate and closes the page. Any other status shows the
                // server message and leaves the page open with the run still on, so the next
                // confirm uploads it again.
                switch (status) {
                    case "1":
                        EventBus.getDefault().post(new MessageEvent("RunUpdate"));
                        AppManager.getAppManager().finishActivity();
                        break;
                    default:
                        mStart = true;
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Restoring mStart lets the next confirm upload the same record again.
                mStart = true;
                Toast.makeText(context, "上传失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the loading view is always hidden.
                MSSLoader.stopLoading();
                Logger.e("参数", requestParams.toString());
            }
        });
    }


    /**
     * Joins the fixes with ";" and trims the last separator, so two points give "a;b". The empty
     * check stops substring from getting an end index of -1.
     */
    private String getPathLineString(List<AMapLocation> pathlines) {
        if (pathlines == null || pathlines.size() == 0) {
            return "";
        }
        StringBuffer pathline = new StringBuffer();
        for (int i = 0; i < pathlines.size(); i++) {
            AMapLocation location = pathlines.get(i);
            String locString = amapLocationToString(location);
            pathline.append(locString).append(";");
        }
        String pathLineString = pathline.toString();
        pathLineString = pathLineString.substring(0,
                pathLineString.length() - 1);
        return pathLineString;
    }

    /**
     * Builds latitude, longitude, provider, time, speed and bearing, separated by commas, in that
     * order.
     */
    private String amapLocationToString(AMapLocation location) {
        StringBuffer locString = new StringBuffer();
        locString.append(location.getLatitude()).append(",");
        locString.append(location.getLongitude()).append(",");
        locString.append(location.getProvider()).append(",");
        locString.append(location.getTime()).append(",");
        locString.append(location.getSpeed()).append(",");
        locString.append(location.getBearing());
        return locString.toString();
    }

    /**
     * 初始化Polyline
     */
    private void initpolyline() {

        // A new options object starts the line with no points, 15 px wide.
        mPolyoptions = new PolylineOptions();
        mPolyoptions.width(15f);
        mPolyoptions.color(Color.parseColor("#FFC125"));
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The location dot refreshes every 2 s, the same interval as the location client.
        myLocationStyle.interval(2 * 1000);
        //设置定位蓝点的Style
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);
        mAMap.setMyLocationStyle(myLocationStyle);
        // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        mAMap.setMyLocationEnabled(true);

    }

    /**
     * EasyPermissions calls this method again once request code 1 is granted. onPermissionsGranted
     * also calls startlocation, and the null check there keeps the client from starting twice.
     */
    @AfterPermissionGranted(1)
    private void initLocation() {
        String[] perms = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startlocation();
        } else {
            // Asks for both location permissions with an empty rationale text.
            EasyPermissions.requestPermissions(this, "", 1, perms);
        }
    }


    /**
     * Set only after the client starts, so onPause starts the background service only once
     * tracking runs.
     */
    boolean isSartLocation = false;

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                LatLng newpoint = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(newpoint, 17, 0, 0));
                mAMap.moveCamera(mCameraUpdate);
                Log.e("定位", newpoint.latitude + "," + newpoint.longitude + "--" + amapLocation.getAddress());
                if (mStart) {
                    record.addpoint(amapLocation);
                    mPolyoptions.add(newpoint);
                    redrawline();
                }
            } else {
                Log.e("AmapErr", "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
            }
        }
    }


    /**
     * 高精度定位模式:会同时使用网络定位和GPS定位
     */
    private void startlocation() {
        // The null check makes repeat calls do nothing after the first client is created.
        if (mLocationClient == null) {
            //初始化client
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置定位场景为运动
            mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(2 * 1000);
            //设置回去地址是否需要，默认为true，需要。
            mLocationOption.setNeedAddress(true);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
            isSartLocation = true;
        }
    }

    /**
     * A line needs two points. The first time it is added to the map, and after that the whole
     * point list is replaced on each fix.
     */
    private void redrawline() {
        if (mPolyoptions.getPoints().size() > 1) {
            if (mpolyline != null) {
                mpolyline.setPoints(mPolyoptions.getPoints());
            } else {
                mpolyline = mAMap.addPolyline(mPolyoptions);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Calls startlocation directly. If the annotated method already started the client, the
        // guard there makes this call do nothing.
        startlocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            Toast.makeText(context, "您拒绝了「定位」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the share SDK so it can report the outcome to
        // umShareListener.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    //This is the callback method. Once the share is successful or not, let’s show the result by using a Toast.
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.e("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * The share link is the API base URL, with a fixed title and description.
     */
    private String sharerul = Constant.BASE_URL;
    private String shareTitle = "dd";
    private String shareDesc = "cc";

    /**
     * This overload is left empty. Sharing is handled only in the single-argument overload below.
     */
    @Override
    public void onMapScreenShot(Bitmap bitmap, int i) {

    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        // The map bitmap is passed to ScreenShotHelper together with the container, map view and
        // bottom bar. The result becomes the thumbnail of a web share limited to the two WEIXIN
        // targets.
        Bitmap bitmap2 = ScreenShotHelper.getMapAndViewScreenShot(bitmap, container, mMapView, llBottom);
        UMImage localimage;
        localimage = new UMImage(context, bitmap2);
        UMWeb web = new UMWeb(sharerul);
        web.setTitle(shareTitle);//标题

        web.setDescription(shareDesc);//描述
        web.setThumb(localimage);
        new ShareAction(this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .open();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
    }

    @Override
    protected void onPause() {
        // The service starts only if the location client has started, as tracked by
        // isSartLocation.
        super.onPause();
        mMapView.onPause();
        if (isSartLocation) {
            if (serviceIntent != null)
                startService(serviceIntent);//启动服务
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


    @Override
    protected void onDestroy() {
        // Stops and releases the location client, then destroys the map and stops the service, so
        // nothing keeps running after the page closes.
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            isSartLocation = false;
        }
        mLocationClient = null;
        if (mMapView != null)
            mMapView.onDestroy();
        if (serviceIntent != null)
            stopService(serviceIntent);
    }

    @Override
    protected void getIntentValue() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (llStart.getVisibility() == View.VISIBLE) {
                getPopuWindow("提示", "是否结束", tvEnd, "");
                return false;
            } else {
                AnimateUtil.animateOpen(llStart, context);
            }
        }
        return false;
    }
}
