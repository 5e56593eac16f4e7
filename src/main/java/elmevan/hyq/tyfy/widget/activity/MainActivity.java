/*
 * Hosts the app's five bottom tabs as fragments in one container, and also drives location, the
 * wearable's Bluetooth link and device-to-app messages. Tab clicks and the entry extra both go
 * through replaceFragment, which hides every cached fragment and shows or creates the one chosen.
 * The watch flow is: scanWatch finds the device whose MAC was saved earlier and posts a "connect"
 * event, onEventMainThread connects to it, and a successful connect registers deviceToApp. Device
 * camera commands reach handler1, which opens the camera screen or broadcasts a state. The
 * location service is stopped while this screen is resumed and started when it pauses.
 */
package elmevan.hyq.tyfy.widget.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.yucheng.ycbtsdk.Bean.ScanDeviceBean;
import com.yucheng.ycbtsdk.Response.BleConnectResponse;
import com.yucheng.ycbtsdk.Response.BleDeviceToAppDataResponse;
import com.yucheng.ycbtsdk.Response.BleScanResponse;
import com.yucheng.ycbtsdk.YCBTClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.health.activity.member.device.CameraActivity;
import elmevan.hyq.tyfy.health.activity.sport.LocationForcegroundService;
import elmevan.hyq.tyfy.health.util.ClientManager;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.widget.fragment.cart.CartFragment;
import elmevan.hyq.tyfy.widget.fragment.mall.MallFragment;
import elmevan.hyq.tyfy.widget.fragment.member.MemberFragment;
import elmevan.hyq.tyfy.widget.fragment.shop.ShopFragment;
import elmevan.hyq.tyfy.widget.fragment.video.VideoFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the location listener for the one-shot position fix, and the EasyPermissions
 * callbacks for the location permission request with code 1.
 */
public class MainActivity extends BaseActivity implements TencentLocationListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.rb_mall)
    RadioButton rbMall;
    @BindView(R.id.rb_video)
    RadioButton rbVideo;
    @BindView(R.id.rb_my)
    RadioButton rbMy;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    MallFragment mallFragment;
    VideoFragment videoFragment;
    MemberFragment memberFragment;
    /**
     * Kept only as the transaction of the latest replaceFragment call; each call begins a new one.
     */
    private FragmentTransaction ft;
    /**
     * active is the radio button of the tab on screen; target is the button just asked for, and it
     * becomes active at the end of replaceFragment.
     */
    private RadioButton active, target;
    /**
     * Tab indexes used both in the POS intent extra and in replaceFragment; MAIN_HELP shows the
     * ShopFragment tagged "shop" under rb_help.
     */
    public static final int MAIN_MALL = 0;
    public static final int MAIN_VIDEO = 1;
    public static final int MAIN_CART = 2;
    public static final int MAIN_HELP = 3;
    public static final int MAIN_MY = 4;
    private int CURRENT = 0;
    @BindView(R.id.rb_shopcar)
    RadioButton rbShopcar;
    @BindView(R.id.rb_help)
    RadioButton rbHelp;
    CartFragment cartFragment;
    ShopFragment shopFragment;

    TencentLocationManager mLocationManager;

    @Override
    protected void getIntentValue() {
        // Falls back to the mall tab when the extra is absent.
        CURRENT = getIntent().getIntExtra(Constant.POS, MAIN_MALL);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    private Intent serviceIntent;
    private BluetoothStateListener mBluetoothStateListener;

    /**
     * EventBus is registered before any scan starts because scanWatch reports its match as a
     * "connect" event that this activity itself handles.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        serviceIntent = new Intent();
        serviceIntent.setClass(this, LocationForcegroundService.class);
        EventBus.getDefault().register(this);
        // Here active is set after replaceFragment, because target is still null at this point and
        // replaceFragment copies target into active. A CURRENT outside 0 to 4 matches no case, so
        // no fragment is shown.
        switch (CURRENT) {
            case MAIN_MALL:
                replaceFragment(0);
                active = rbMall;
                break;
            case MAIN_VIDEO:
                replaceFragment(1);
                active = rbVideo;
                break;
            case MAIN_CART:
                replaceFragment(2);
                active = rbShopcar;
                break;
            case MAIN_HELP:
                replaceFragment(3);
                active = rbHelp;
                break;
            case MAIN_MY:
                replaceFragment(4);
                active = rbMy;
                break;
        }
        // Pay-password status is fetched only for a logged-in user, that is, when the stored token
        // is not blank.
        if (!ActivityUtil.isSpace(PreUtil.getString(this, Constant.TOKEN, ""))) {
            getPayPassword();
        }
        initLocation();
        // The connection-state response is registered once here and unregistered in onDestroy with
        // the same object, so the field must stay the same instance.
        YCBTClient.registerBleStateChange(bleConnectResponse);
        checkBluetoothState();
        blueToothStateListener();
    }

    private void checkBluetoothState() {
        // When Bluetooth is off, no scan starts here; the state listener set up next starts the
        // scan once Bluetooth turns on.
        if (!ClientManager.getClient().isBluetoothOpened()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // The dialog cannot be dismissed by tapping outside it or pressing back; the user must
            // pick one of the two buttons.
            builder.setCancelable(false);
            builder.setTitle("提示");
            builder.setMessage("请打开蓝牙，方便连接设备");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only asks to enable Bluetooth; the scan follows from the state listener, not
                    // from this click.
                    ClientManager.getClient().openBluetooth();
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else {
            scanWatch();
        }
    }

    /**
     * Global connection-state callback from the watch SDK; the SDK may call it off the main
     * thread, so the body is moved onto the UI thread before it touches toasts or scanning.
     */
    BleConnectResponse bleConnectResponse = new BleConnectResponse() {
        @Override
        public void onConnectResponse(int code) {
            Logger.e("设备连接状态", "...connect..state....." + code);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (code) {
                        // 3: disconnected
                        case 3:
                            // Reconnection is attempted only while the foreground activity's local
                            // class name starts with "health.activity"; on other screens the
                            // disconnect is only logged.
                            if (AppManager.getAppManager().currentActivity().getLocalClassName().startsWith("health.activity")) {
                                Toast.makeText(context, "连接断开", Toast.LENGTH_SHORT).show();
                                scanWatch();
                            }
                            break;
                    }
                }
            });
        }
    };

    /**
     * Scans only when the SDK reports state 3; in any other state the method does nothing, so
     * repeated calls while connected are harmless.
     */
    private void scanWatch() {
        Log.e("获取设备蓝牙连接状态", YCBTClient.connectState() + "");
        // 3: disconnected
        if (YCBTClient.connectState() == 3) {
            YCBTClient.startScanBle(new BleScanResponse() {
                @Override
                public void onScanResponse(int i, ScanDeviceBean scanDeviceBean) {
                    Logger.e("设备扫描", i + "");
                    // Scan result code 0 carries a device; other codes are logged and ignored.
                    if (i == 0) {
                        if (!listMac.contains(scanDeviceBean.getDeviceMac())) {
                            if ((!ActivityUtil.isSpace(scanDeviceBean.getDeviceName().toLowerCase())
                                    ))
                                if (scanDeviceBean.getDeviceMac().equals(PreUtil.getString(context, Constant.MAC, "")
                                )) {
                                    mac = scanDeviceBean.getDeviceMac();
                                    watchName = scanDeviceBean.getDeviceName();
                                    // Connecting is handed to onEventMainThread through EventBus,
                                    // and the scan is stopped so the same device is not reported
                                    // again.
                                    EventBus.getDefault().post(new MessageEvent("connect", mac, watchName));
                                    YCBTClient.stopScanBle();
                                }
                        }
                    }
                }
            }, 24 * 60 * 60);
        }
    }

    /**
     * Adds one to the last octet of a colon-separated MAC, wrapping within a byte. For
     * "AA:BB:CC:DD:EE:0F", 15 + 1 = 16 gives "10"; for "...:09" it gives "A", padded to "0A"; for
     * "...:FF", 256 & 0xFF = 0 gives "0", padded to "00". It expects the last group to be exactly
     * two hex digits, since the last two characters are cut off and replaced.
     */
    private String getMacAddOne(String mac) {
        String[] macAdd = mac.split(":");
        String macAddone = macAdd[macAdd.length - 1];
        int num = Integer.valueOf(macAddone, 16);
        num = (num + 1) & 0xFF;
        String end = Integer.toHexString(num).toUpperCase();
        if (end.length() != 2) {
            end = "0" + end;
        }
        mac = mac.substring(0, mac.length() - 2) + end;
        return mac;
    }

    /**
     * Registered once from afterCreate and removed in onDestroy through the saved field.
     */
    private void blueToothStateListener() {
        mBluetoothStateListener = new BluetoothStateListener() {
            @Override
            public void onBluetoothStateChanged(boolean openOrClosed) {
                if (openOrClosed) {
                    Log.e("蓝牙xxxxxxxxxxxxxxxx", AppManager.getAppManager().currentActivity().getLocalClassName());
                    // When Bluetooth comes on while the device list screen is in front, that
                    // screen is told through the "ConnectBlueTooth" event instead of this activity
                    // scanning itself.
                    if (AppManager.getAppManager().currentActivity().getLocalClassName().equals("health.activity.member.device.DeviceListActivity")) {
                        //已经打开
                        EventBus.getDefault().post(new MessageEvent("ConnectBlueTooth"));
                    } else {
                        scanWatch();
                    }
                }
                // The toast appears for both directions, including when Bluetooth is turned off.
                Toast.makeText(context, openOrClosed ? "蓝牙已打开" : "蓝牙已关闭", Toast.LENGTH_SHORT).show();
            }
        };
        ClientManager.getClient().registerBluetoothStateListener(mBluetoothStateListener);
    }

    /**
     * Called after each successful connect; each call passes a new response object to
     * YCBTClient.deviceToApp.
     */
    private void deviceToApp() {

        BleDeviceToAppDataResponse bleDeviceToAppDataResponse = new BleDeviceToAppDataResponse() {
            @Override
            public void onDataResponse(int i, HashMap hashMap) {
                if (hashMap != null) {
                    if (i == 0) {
                        // dataType is cast straight from the map, so it is expected whenever the
                        // code is 0 and the map is non-null. data stays -1 when the map has no
                        // "data" entry.
                        int dataType = (Integer) (hashMap.get("dataType"));
                        Log.e("手环", "监听设备发送数据到App" + dataType + "--" + hashMap.toString());
                        int data = -1;
                        if (hashMap.get("data") != null) {
                            data = (int) hashMap.get("data");
                        }
                        switch (dataType) {
                            case 788:
                                Log.e("手环", "AppECGPPGStatus" + (int) (data));
                                break;
                            case 1027:
                                Log.e("手环", "相机拍照控制" + (int) (data));
                                //点击相机拍照
                                Message m = handler1.obtainMessage();
                                m.arg1 = data;
                                handler1.sendMessage(m);
                                break;
                            case 1032:
                                Log.e("手环", "运动控制" + (int) (data));
                                break;
                        }
                    }
                }
            }
        };

        // 注册监听回调
        YCBTClient.deviceToApp(bleDeviceToAppDataResponse);

    }

    /**
     * EasyPermissions calls this method again when request code 1 is fully granted, so the same
     * method both asks for the permissions and starts the updates.
     */
    @AfterPermissionGranted(1)
    private void initLocation() {
        String[] perms = {
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        };
        if (EasyPermissions.hasPermissions(this, perms)) {
            mLocationManager = TencentLocationManager.getInstance(this);
            TencentLocationRequest request = TencentLocationRequest.create();
            // Updates are requested every 10000 ms on the main looper, but onLocationChanged
            // removes them after the first successful fix.
            request.setInterval(10000);
            request.setRequestLevel(3);
            request.setAllowGPS(true);//开启 GPS 定位
            request.setAllowDirection(true);//开启方向传感器
            request.setIndoorLocationMode(true);//开启室内定位模式
            mLocationManager.requestLocationUpdates(request, this, Looper.getMainLooper());
        } else {
            EasyPermissions.requestPermissions(this, "", 1, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which dispatches to onPermissionsGranted or
        // onPermissionsDenied and to the @AfterPermissionGranted(1) method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            Toast.makeText(context, "您拒绝了「定位」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the user's profile and caches its "paywordstatus" under Constant.PAYPASSWORD for
     * other screens to read.
     */
    private void getPayPassword() {
        RequestParams p = ConstantUtil.get_api_myParams(PreUtil.getString(this, Constant.TOKEN, ""));
        x.http().post(p, new org.xutils.common.Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Logger.e("个人信息", jsonObject.toString());
                String status = jsonObject.optString("status");
                // Status "1" is success; any other status shows the server's "msg" text and leaves
                // the stored value unchanged.
                switch (status) {
                    case "1":
                        JSONObject data = jsonObject.optJSONObject("data");
                        PreUtil.putString(MainActivity.this, Constant.PAYPASSWORD, data.optString("paywordstatus"));
                        break;
                    default:
                        Toast.makeText(MainActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Logger.e("失败", throwable.getMessage() + "");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                Logger.e("测试", p.toString());
            }
        });
    }

    /**
     * When a tab opens another screen instead of a fragment, active is checked again so the bottom
     * bar keeps showing the tab that is still on screen.
     */
    @OnClick({R.id.rb_mall, R.id.rb_video, R.id.rb_my, R.id.rb_shopcar, R.id.rb_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_mall:
                target = rbMall;
                replaceFragment(MAIN_MALL);
                break;
            case R.id.rb_help:
                target = rbHelp;
                replaceFragment(MAIN_HELP);
                break;
            case R.id.rb_my:
                target = rbMy;
                // Without a stored token, the member tab opens login instead of showing the member
                // fragment.
                if (PreUtil.getString(this, Constant.TOKEN, "").equals("")) {
                    active.setChecked(true);
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    replaceFragment(MAIN_MY);
                }
                break;
            case R.id.rb_video:
                target = rbVideo;
                // The video tab never shows VideoFragment from a click; it always starts
                // SchoolActivity.
                active.setChecked(true);
                startActivity(new Intent(this, SchoolActivity.class));
                break;
            case R.id.rb_shopcar:
                target = rbShopcar;
                replaceFragment(MAIN_CART);
                break;
        }
    }

    /**
     * Cached fields are first refilled from fragments found by tag, so that after the activity is
     * recreated, fragments the FragmentManager restored are hidden instead of duplicated. A
     * fragment is created and added only when no fragment with its tag exists.
     */
    public void replaceFragment(int current) {
        FragmentManager fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        if (mallFragment == null) mallFragment = (MallFragment) fm.findFragmentByTag("mall");
        if (videoFragment == null) videoFragment = (VideoFragment) fm.findFragmentByTag("video");
        if (memberFragment == null) memberFragment = (MemberFragment) fm.findFragmentByTag("member");
        if (cartFragment == null) cartFragment = (CartFragment) fm.findFragmentByTag("cart");
        if (shopFragment == null) shopFragment = (ShopFragment) fm.findFragmentByTag("shop");
        hideAllFg(ft);
        switch (current) {
            case MAIN_MALL:
                Fragment mall = getSupportFragmentManager().findFragmentByTag("mall");
                if (mall == null) {
                    mallFragment = new MallFragment();
                    ft.add(R.id.framelayout, mallFragment, "mall");
                } else {
                    mallFragment = (MallFragment) mall;
                }
                ft.show(mallFragment);
                // Null checks cover calls that come before view binding has filled the buttons.
                if (rbMall != null) {
                    rbMall.setChecked(true);
                }
                break;
            case MAIN_VIDEO:
                Fragment video = getSupportFragmentManager().findFragmentByTag("video");
                if (video == null) {
                    videoFragment = new VideoFragment();
                    ft.add(R.id.framelayout, videoFragment, "video");
                } else {
                    videoFragment = (VideoFragment) video;
                }
                ft.show(videoFragment);
                if (rbVideo != null) {
                    rbVideo.setChecked(true);
                }
                break;
            case MAIN_MY:
                Fragment member = getSupportFragmentManager().findFragmentByTag("member");
                if (member == null) {
                    memberFragment = new MemberFragment();
                    ft.add(R.id.framelayout, memberFragment, "member");
                } else {
                    memberFragment = (MemberFragment) member;
                }
                ft.show(memberFragment);
                if (rbMy != null) {
                    rbMy.setChecked(true);
                }
                break;
            case MAIN_CART:
                Fragment cart = getSupportFragmentManager().findFragmentByTag("cart");
                if (cart == null) {
                    cartFragment = new CartFragment();
                    ft.add(R.id.framelayout, cartFragment, "cart");
                } else {
                    cartFragment = (CartFragment) cart;
                }
                ft.show(cartFragment);
                if (rbShopcar != null) {
                    rbShopcar.setChecked(true);
                }
                break;
            case MAIN_HELP:
                Fragment shop = getSupportFragmentManager().findFragmentByTag("shop");
                if (shop == null) {
                    shopFragment = new ShopFragment();
                    ft.add(R.id.framelayout, shopFragment, "shop");
                } else {
                    shopFragment = (ShopFragment) shop;
                }
                ft.show(shopFragment);
                if (rbHelp != null) {
                    rbHelp.setChecked(true);
                }
                break;
        }
        // active is updated even for an index that matched no case.
        active = target;
        // commitAllowingStateLoss lets the switch go through even if it happens after the
        // activity's state has been saved, for example from an event, at the cost of the change
        // not being saved with that state.
        ft.commitAllowingStateLoss();
    }

    /**
     * Adds a hide for every cached fragment to the given transaction; the caller must commit it.
     */
    public void hideAllFg(FragmentTransaction ft) {
        if (mallFragment != null) {
            ft.hide(mallFragment);
        }
        if (videoFragment != null) {
            ft.hide(videoFragment);
        }
        if (memberFragment != null) {
            ft.hide(memberFragment);
        }
        if (cartFragment != null) {
            ft.hide(cartFragment);
        }
        if (shopFragment != null) {
            ft.hide(shopFragment);
        }
    }

    /**
     * Called for logout events; it only checks the radio button when the mall fragment is already
     * visible, and otherwise switches through replaceFragment.
     */
    public void setMall() {
        target = rbMall;
        rbMall.setChecked(true);
        if (mallFragment != null && mallFragment.isVisible()) {
        } else {
            replaceFragment(MAIN_MALL);
        }
    }

    /**
     * Same as setMall for the help tab and its ShopFragment.
     */
    public void setHelp() {
        target = rbHelp;
        rbHelp.setChecked(true);
        if (shopFragment != null && shopFragment.isVisible()) {
        } else {
            replaceFragment(MAIN_HELP);
        }
    }

    /**
     * With no thread mode set, EventBus calls this on the posting thread, so the connect callback
     * below switches to the UI thread itself.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            case "logout":
            case "account_logout":
                setMall();
                break;
            case "connect":
                mac = messageEvent.getMac();
                watchName = messageEvent.getWatchName();
                // mac and watchName are fields, so a later "connect" event overwrites the values
                // this callback reads.
                YCBTClient.connectBle(mac, new BleConnectResponse() {
                    @Override
                    public void onConnectResponse(int code) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Logger.e("设备连接", code + "");
                                if (code == 0) {
                                    // Saves the device unless both hold: the name contains "DFU"
                                    // in one of the three spellings, and the MAC is the saved MAC
                                    // plus one. With saved "...:10", a device "...:11" named
                                    // "xDFU" is not saved, while the same name at "...:12" is
                                    // saved.
                                    if (!(watchName.contains("DFU") || watchName.contains("dfu") || watchName.contains("Dfu")) || !(mac.equals(getMacAddOne(PreUtil.getString(MainActivity.this, Constant.MAC, ""))))) {
                                        PreUtil.putString(context, Constant.MAC, mac);
                                        PreUtil.putString(context, Constant.WACTCHNAME, watchName);
                                    }
                                    // The success toast is shown only on the two screens whose
                                    // local class names are listed.
                                    if (AppManager.getAppManager().currentActivity().getLocalClassName().equals("health.activity.MainActivity") || AppManager.getAppManager().currentActivity().getLocalClassName().equals("health.activity.member.device.DeviceListActivity")) {
                                        Toast.makeText(context, "连接成功", Toast.LENGTH_SHORT).show();
                                    }
                                    //已经连接
                                    EventBus.getDefault().post(new MessageEvent("ConnectEvent"));
                                    deviceToApp();
                                } else if (code == 1) {
                                    //连接断开
                                    if (AppManager.getAppManager().currentActivity().getLocalClassName().equals("health.activity.MainActivity") || AppManager.getAppManager().currentActivity().getLocalClassName().equals("health.activity.member.device.DeviceListActivity")) {
                                        Toast.makeText(context, "断开连接", Toast.LENGTH_SHORT).show();
                                        scanWatch();
                                    }
                                    // The saved watch name is replaced by a disconnected marker,
                                    // but the saved MAC is kept so a later scan can find the
                                    // device again.
                                    PreUtil.putString(context, Constant.WACTCHNAME, "未连接");
                                    EventBus.getDefault().post(new MessageEvent("DisConnected"));
                                }
                            }
                        });
                    }
                });
                break;
        }
    }

    //相机handler
    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1) {//准备拍照
                Log.e("相机", msg.arg1 + "");
                Intent intent = new Intent(context, CameraActivity.class).putExtra("type", "device");
                startActivity(intent);
            } else {//手机摄像头获取完
                Intent intent = new Intent("action.take.photo.state");
                intent.putExtra("state", msg.arg1);
                context.sendBroadcast(intent);
            }
        }
    };
    /**
     * Shared by the scan callback, the connect event handler and its connect callback, which each
     * read or overwrite them.
     */
    String mac, watchName;
    private List<String> listMac = new ArrayList<>();
    private List<String> listName = new ArrayList<>();

    @Override
    protected void onResume() {
        // The foreground location service runs only while this activity is paused; resuming stops
        // it and onPause starts it again.
        super.onResume();
        if (null != serviceIntent) {
            stopService(serviceIntent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != serviceIntent) {
            startService(serviceIntent);
        }
    }

    @Override
    protected void onDestroy() {
        // The EventBus registration, location updates, the running scan, the connection state
        // listener and the Bluetooth state listener all end here, to match what afterCreate started.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != mLocationManager) {
            mLocationManager.removeUpdates(this);
        }
        YCBTClient.stopScanBle();
        YCBTClient.unRegisterBleStateChange(bleConnectResponse);
        ClientManager.getClient().unregisterBluetoothStateListener(mBluetoothStateListener);
    }

    /**
     * Static, so it is shared by every instance and reset by a Timer thread 2000 ms after the
     * first back press.
     */
    private static Boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press goes through the double-press exit; super.onKeyDown is never called
        // here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    private void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            // A second press within 2000 ms ends the whole process instead of only finishing the
            // activity.
            System.exit(0);
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Only result code 0 is stored; city, latitude and longitude are saved as strings, and
        // updates then stop, so later positions come from the location service.
        if (i == 0) {
            Logger.e("定位", tencentLocation.toString());
            PreUtil.putString(MainActivity.this, Constant.CITY, tencentLocation.getCity());
            PreUtil.putString(MainActivity.this, Constant.Latitude, tencentLocation.getLatitude() + "");
            PreUtil.putString(MainActivity.this, Constant.Longitude, tencentLocation.getLongitude() + "");
            mLocationManager.removeUpdates(this);
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {
        Logger.e("定位", s + "," + s1);
    }
}
