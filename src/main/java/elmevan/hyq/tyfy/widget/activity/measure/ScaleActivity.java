/*
 * Runs one body-fat measurement with a Bluetooth LE scale. It asks for location permission, loads
 * the user's stored profile into the device-manager SDK, scans for a scale, adds the scale it
 * reports and shows its live weight. SDK delegate callbacks for Bluetooth state, scan results,
 * connection changes and weight readings switch among three views: setup1 while searching, setup2
 * while connecting or measuring, and the state text for errors. A 20-second CountDownTimer limits
 * each scan. A stabilized reading is posted to the server with the stored token, and a status of
 * "1" opens the report screen. The shared device field decides both whether a new scan starts and
 * how onDestroy releases the SDK.
 */
package elmevan.hyq.tyfy.widget.activity.measure;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.icomon.icdevicemanager.ICDeviceManager;
import cn.icomon.icdevicemanager.ICDeviceManagerDelegate;
import cn.icomon.icdevicemanager.callback.ICScanDeviceDelegate;
import cn.icomon.icdevicemanager.model.data.ICCoordData;
import cn.icomon.icdevicemanager.model.data.ICKitchenScaleData;
import cn.icomon.icdevicemanager.model.data.ICRulerData;
import cn.icomon.icdevicemanager.model.data.ICWeightCenterData;
import cn.icomon.icdevicemanager.model.data.ICWeightData;
import cn.icomon.icdevicemanager.model.device.ICDevice;
import cn.icomon.icdevicemanager.model.device.ICScanDeviceInfo;
import cn.icomon.icdevicemanager.model.device.ICUserInfo;
import cn.icomon.icdevicemanager.model.other.ICConstant;
import cn.icomon.icdevicemanager.model.other.ICDeviceManagerConfig;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.text.DecimalFormat;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.app.MyApplication;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.GpsUtil;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.activity.HelpActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as both the scan delegate passed in scanDevice and the manager delegate registered in
 * initSDK, so every SDK callback lands on this activity and runs its view updates directly.
 */
public class ScaleActivity extends BaseActivity implements ICScanDeviceDelegate, ICDeviceManagerDelegate {

    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.circle)
    ImageView circle;
    @BindView(R.id.unconnected)
    Button unconnected;
    @BindView(R.id.child)
    Button child;
    @BindView(R.id.back)
    Button back;
    @BindView(R.id.help)
    Button help;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.last)
    Button last;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.insturction)
    TextView insturction;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.setup1)
    LinearLayout setup1;
    @BindView(R.id.setup2)
    RelativeLayout setup2;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    /**
     * Filled only by isSupportBlueTooth from the default adapter; a null result there means the
     * phone has no Bluetooth, and the method returns after a toast.
     */
    BluetoothAdapter mBluetoothAdapter;

    private LocationManager lm;
    /**
     * Set to true on every one-second tick of downTimer and to false when the timer runs out;
     * cancel() leaves it holding its last value.
     */
    private boolean runningThree;

    @Override
    protected void getIntentValue() {
        title.setText("测量体脂");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The spinner starts before any permission or location dialog opens, so it is already
        // turning behind them.
        CircleAnimation();

        // Only the location permission is requested here; the SDK's own Bluetooth permission check
        // and the scan happen later in onResume.
        check();
    }

    /**
     * Spins the circle image clockwise about its own center, one turn every 3 seconds. A repeat
     * count of -1 is Animation.INFINITE, and the linear interpolator keeps the speed even, so the
     * loop never visibly slows. The end angle is 359 rather than 360, so the first and last frames
     * of each turn are not the same angle.
     */
    private void CircleAnimation() {
        //顺时针旋转
        Animation animation = new RotateAnimation(0.0f, +359.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(3000);//设置动画持续周期
        animation.setRepeatCount(-1);//设置重复次数
        animation.setInterpolator(new LinearInterpolator());
        circle.startAnimation(animation);
    }

    private void isSupportBlueTooth() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // 检查设备上是否支持蓝牙
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "该手机不支持蓝牙,请更换手机重新连接体脂称", Toast.LENGTH_SHORT).show();
            return;
        }

        // The enable request uses request code 1, and onActivityResult handles that code:
        // RESULT_OK shows setup1 and initializes the SDK, while RESULT_CANCELED hides setup1.
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scale;
    }

    /**
     * Runs each time the screen comes back to the front. Without the SDK's BLE permission, it only
     * requests that permission, and the grant is handled in onRequestPermissionsResult. With the
     * permission, it acts on the last state that onBleState stored. Off or unsupported shows the
     * state text and stops the timeout. Any other state, including none reported yet, shows setup1
     * and scans if no scale is held. Then it initializes the SDK, after any scan it started.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!ICDeviceManager.checkBlePermission(getBaseContext())) {
            ICDeviceManager.requestBlePermission(this);
        } else {
            showShakeAnimation(text, -20);
            // Constant.bleState is shared static state, so on a fresh visit it can still hold the
            // value reported during an earlier one.
            if (Constant.bleState == ICConstant.ICBleState.ICBleStatePoweredOff) {
                setup1.setVisibility(View.GONE);
                setup2.setVisibility(View.GONE);
                state.setVisibility(View.VISIBLE);
                state.setText("请打开蓝牙，才能连接体脂称");
                downTimer.cancel();
            } else if (Constant.bleState == ICConstant.ICBleState.ICBleStateUnsupported) {
                setup1.setVisibility(View.GONE);
                setup2.setVisibility(View.GONE);
                state.setVisibility(View.VISIBLE);
                state.setText("该手机不支持蓝牙");
                downTimer.cancel();
            } else {
                setup1.setVisibility(View.VISIBLE);
                setup2.setVisibility(View.GONE);
                state.setVisibility(View.GONE);
                // Once a scan result has created device, returning to this screen no longer starts
                // a new scan.
                if (device == null) {
                    scanDevice();
                }
            }
            initSDK();
        }

    }

    /**
     * 申请位置权限，授权后判断手机是否开启了GPS定位功能
     */
    private void check() {
        // Android 6.0开始需要打开位置权限才可以搜索到Ble设备
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndPermission.with(this)
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .rationale(mRationale)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            if (!GpsUtil.isOPen(MyApplication.getContext())) {

                                showDialog();
                            }
                        }
                    })
                    .onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            Toast.makeText(ScaleActivity.this, "需要打开位置权限才可以搜索到蓝牙设备", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .start();
        }
    }


    /**
     * The confirm button opens the system location settings with request code 1315.
     * onActivityResult reacts only to code 1, so coming back from settings relies on the following
     * onResume to continue.
     */
    private void showDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("需要打开位置权限才可以搜索到蓝牙设备")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 1315);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Toast.makeText(ScaleActivity.this, "需要打开位置权限才可以搜索到蓝牙设备", Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }

    /**
     * Starts the SDK scan with this activity as the scan delegate, then starts the 20-second
     * timeout. onScanResult cancels the timeout when a scale is reported.
     */
    private void scanDevice() {
        ICDeviceManager.shared().scanDevice(this);
        downTimer.start();
    }

    /**
     * Runs for 20000 ms and ticks every 1000 ms. Unless onScanResult, onPause or an off or
     * unsupported Bluetooth state cancels it first, onFinish replaces the search view with the
     * message that no bound device was found.
     */
    private CountDownTimer downTimer = new CountDownTimer(20000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            runningThree = true;
        }

        @Override
        public void onFinish() {
            runningThree = false;
            setup1.setVisibility(View.GONE);
            state.setVisibility(View.VISIBLE);
            setup2.setVisibility(View.GONE);
            state.setText("没有搜索到您绑定的设备，请确保您的设备已绑定");
        }
    };

    /**
     * Only request code 1 is acted on. When the first returned permission is coarse location and
     * it was granted, the hint starts bobbing again and the SDK is initialized. Any other outcome
     * leaves the screen as it is.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.e("蓝牙权限回调", "" + requestCode + "," + permissions.length);
        if (requestCode == 1) {
            if (permissions.length > 0 && grantResults.length > 0 && permissions[0].equals(Manifest.permission.ACCESS_COARSE_LOCATION) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showShakeAnimation(text, -20);
                initSDK();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            }
        }
    }


    /**
     * Request code 1 is the Bluetooth enable request from isSupportBlueTooth; results for other
     * codes, such as 1315 from the location settings, only reach super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                setup1.setVisibility(View.VISIBLE);
                showShakeAnimation(text, -20);
                Toast.makeText(ScaleActivity.this, "蓝牙打开成功", Toast.LENGTH_SHORT).show();
                initSDK();
            } else if (resultCode == RESULT_CANCELED) {
                setup1.setVisibility(View.GONE);
                Toast.makeText(ScaleActivity.this, "蓝牙未打开", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Builds the SDK config and the user profile from stored preferences. It registers this
     * activity as delegate before initMgrWithConfig, so onInitFinish and onBleState reach it.
     * Kitchen and ruler units are fixed values, since this screen handles only weight.
     */
    void initSDK() {
        ICDeviceManagerConfig config = new ICDeviceManagerConfig();
        config.context = getApplicationContext();


        ICUserInfo info = new ICUserInfo();
        info.kitchenUnit = ICConstant.ICKitchenScaleUnit.ICKitchenScaleUnitOz;
        info.rulerUnit = ICConstant.ICRulerUnit.ICRulerUnitInch;

        // Missing values default to 0. WEIGHT is kept as a string, so a stored value that is not
        // numeric would make parseDouble throw NumberFormatException.
        info.age = PreUtil.getInt(this, Constant.AGE, 0);
        info.weight = Double.parseDouble(PreUtil.getString(this, Constant.WEIGHT, "0"));
        // "0" (also when none is stored yet, as everywhere else) selects kilograms; any other
        // stored unit falls through to jin.
        if (PreUtil.getString(this, Constant.WEIGHT_UNIT, "0").equals("0")) {
            info.weightUnit = ICConstant.ICWeightUnit.ICWeightUnitKg;
        } else {
            info.weightUnit = ICConstant.ICWeightUnit.ICWeightUnitJin;
        }
        // With height unit "0" the stored height is passed on as it is. Any other unit multiplies
        // by 2.54 and truncates; for example, a stored 70 becomes (int) 177.8 = 177. The stored
        // height must be a whole-number string, or parseInt throws.
        if (PreUtil.getString(this, Constant.HEIGHT_UNIT, "0").equals("0")) {
            info.height = Integer.parseInt(PreUtil.getString(this, Constant.HEIGHT, "0"));
        } else {
            info.height = (int) (Integer.parseInt(PreUtil.getString(this, Constant.HEIGHT, "0")) * 2.54);
        }

        // Only "1" maps to male; "0", a missing value or any other string maps to female.
        if (PreUtil.getString(this, Constant.SEX, "0").equals("1")) {
            info.sex = ICConstant.ICSexType.ICSexTypeMale;
        } else {
            info.sex = ICConstant.ICSexType.ICSexTypeFemal;
        }

        // The delegate and user info are set before the manager is initialized, so the first
        // callbacks from initialization already go to this activity with the current profile.
        ICDeviceManager.shared().setDelegate(this);
        ICDeviceManager.shared().updateUserInfo(info);
        ICDeviceManager.shared().initMgrWithConfig(config);
    }

    /**
     * Moves the view only vertically. CycleInterpolator(5) produces five sine cycles in each
     * 3-second run, so with y = -20 the view swings between 20 px above and 20 px below its place.
     * The run repeats without end, and each call replaces the animation already on the view.
     */
    private void showShakeAnimation(View view, int y) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, y);
        animation.setInterpolator(new CycleInterpolator(5));
        animation.setDuration(3000);
        animation.setRepeatCount(-1);
        view.startAnimation(animation);
    }

    /**
     * The hardware back key closes the activity through AppManager, then posts "ScaleBack" on
     * EventBus. The event is still passed to super, which also handles back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity();
            EventBus.getDefault().post(new MessageEvent("ScaleBack"));
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The on-screen back button posts "ScaleBack" before finishing, which is the reverse of the
     * order used for the hardware key in onKeyDown.
     */
    @OnClick({R.id.back, R.id.right, R.id.child, R.id.last, R.id.help, R.id.unconnected})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back:
                EventBus.getDefault().post(new MessageEvent("ScaleBack"));
                AppManager.getAppManager().finishActivity();
                break;

            case R.id.help:
                startActivity(new Intent(this, HelpActivity.class));
                break;
            case R.id.last:
                startActivity(new Intent(this, ReprotActivity.class));
                break;

        }
    }

    /**
     * Every result cancels the timeout, shows setup2 with an empty weight and the scale's name and
     * MAC address, and writes that MAC into the single reused device object. It then posts message
     * 1 to handler, so addDevice runs from the main looper's queue and not inside this scan
     * callback. Any exception is caught and printed, so a failing view update does not reach the
     * SDK.
     */
    @Override
    public void onScanResult(ICScanDeviceInfo icScanDeviceInfo) {
        if (icScanDeviceInfo != null) {
            try {
                Logger.e("扫描体脂称", icScanDeviceInfo.getName() + "," + icScanDeviceInfo.getMacAddr() + "," + icScanDeviceInfo.getType() + "," + icScanDeviceInfo.getRssi());
                downTimer.cancel();

                setup1.setVisibility(View.GONE);
                setup2.setVisibility(View.VISIBLE);
                state.setVisibility(View.GONE);
                weight.setText("");
                insturction.setText("正在连接" + icScanDeviceInfo.getName() + "\n" + "地址：" + icScanDeviceInfo.getMacAddr());
                if (device == null) {
                    device = new ICDevice();
                }
                device.setMacAddr(icScanDeviceInfo.getMacAddr());
                handler.sendMessage(handler.obtainMessage(1, icScanDeviceInfo));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null until the first scan result arrives. It guards new scans in onResume and onBleState, is
     * passed to addDevice in handler and is removed in onDestroy.
     */
    ICDevice device;
    /**
     * Runs only when the garbage collector reclaims this activity, at a time that cannot be
     * predicted.
     */
    @Override
    protected void finalize() throws Throwable {
        ICDeviceManager.shared().stopScan();
        Logger.e("发生错误", "ssssss");
        super.finalize();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread. Message 1 carries the scan info used in the labels and saved preferences.
     * On success, the MAC is stored under DEVICENAME. A scale that already exists gets the same
     * connected text, an SDK that is not initialized is only logged, and a parameter error shows a
     * toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                final ICScanDeviceInfo info = (ICScanDeviceInfo) msg.obj;
                ICDeviceManager.shared().addDevice(device, new ICConstant.ICAddDeviceCallBack() {
                    @Override
                    public void onCallBack(ICDevice device, final ICConstant.ICAddDeviceCallBackCode code) {
                        switch (code) {
                            case ICAddDeviceCallBackCodeSuccess:
                                Logger.e("添加成功");
                                PreUtil.putString(ScaleActivity.this, Constant.DEVICENAME, info.getMacAddr());
                                insturction.setText("已连接上" + info.getName() + "\n" + "地址：" + info.getMacAddr());
                                break;
                            case ICAddDeviceCallBackCodeFailedAndExist:
                                Logger.e("添加失败，设备已存在");
                                insturction.setText("已连接上" + info.getName() + "\n" + "地址：" + info.getMacAddr());
                                break;
                            case ICAddDeviceCallBackCodeFailedAndSDKNotInit:
                                Logger.e("添加失败,SDK未初始化");

                                break;
                            case ICAddDeviceCallBackCodeFailedAndDeviceParamError:
                                Logger.e("添加失败，设备参数有错");
                                Toast.makeText(ScaleActivity.this, "添加设备失败，设备参数有错", Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                break;
                        }
                        // Reached for every add result, so scanning ends after the first add
                        // attempt, whatever its outcome.
                        ICDeviceManager.shared().stopScan();
                    }
                });
            }
        }
    };

    /**
     * Only logs whether initialization succeeded; nothing waits on it before scanning.
     */
    @Override
    public void onInitFinish(boolean b) {
        Logger.e("初始化完成", "" + b);
    }

    /**
     * Stops the timeout so onFinish cannot change views while the screen is hidden. onResume
     * starts a new scan only if no scale has been found yet.
     */
    @Override
    protected void onPause() {
        super.onPause();
        downTimer.cancel();
    }

    /**
     * With a scale held, it first calls the current delegate's onBleState and
     * onDeviceConnectionChanged with null. While that delegate is this activity, both return at
     * once, because they ignore null. It then clears the delegate and removes the scale. Without a
     * scale, it stops any scan and clears the delegate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (device != null) {
            Logger.e("销毁", "" + device.getMacAddr());
            ICDeviceManager.shared().getDelegate().onBleState(null);
            ICDeviceManager.shared().getDelegate().onDeviceConnectionChanged(null, null);
            ICDeviceManager.shared().setDelegate(null);
            ICDeviceManager.shared().removeDevice(device, null);
        } else {
            ICDeviceManager.shared().stopScan();
            ICDeviceManager.shared().setDelegate(null);
        }
    }

    /**
     * A null state is ignored. Otherwise the state is stored in the static Constant.bleState,
     * which onResume reads later. Powered on shows the search view and scans if no scale is held.
     * Every other state shows the turn-on-Bluetooth message and stops the timeout.
     */
    @Override
    public void onBleState(ICConstant.ICBleState icBleState) {
        if (icBleState != null) {
            try {
                Logger.e("蓝牙状态", "" + icBleState);
                Constant.bleState = icBleState;
                Logger.e("蓝牙状态111", "" + Constant.bleState);
                if (icBleState == ICConstant.ICBleState.ICBleStatePoweredOn) {
                    setup1.setVisibility(View.VISIBLE);
                    setup2.setVisibility(View.GONE);
                    state.setVisibility(View.GONE);
                    if (device == null) {
                        scanDevice();
                    }
                } else {
                    setup1.setVisibility(View.GONE);
                    setup2.setVisibility(View.GONE);
                    state.setVisibility(View.VISIBLE);
                    state.setText("请打开蓝牙，才能连接体脂称");
                    downTimer.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the last non-null state reported to onDeviceConnectionChanged.
     */
    ICConstant.ICDeviceConnectState icDeviceConnectState;

    /**
     * Connected shows setup2, and Disconnected shows the not-found message; other states only
     * update the stored field. A null icDevice makes the log line throw before any view changes,
     * and the catch swallows the exception.
     */
    @Override
    public void onDeviceConnectionChanged(ICDevice icDevice, ICConstant.ICDeviceConnectState icDeviceConnectState) {
        if (icDeviceConnectState != null) {
            try {
                Logger.e("设备是否链接", icDeviceConnectState + "," + icDevice.getMacAddr());
                this.icDeviceConnectState = icDeviceConnectState;
                switch (icDeviceConnectState) {
                    case ICDeviceConnectStateConnected: {
                        setup1.setVisibility(View.GONE);
                        state.setVisibility(View.GONE);
                        setup2.setVisibility(View.VISIBLE);
                    }
                    break;
                    case ICDeviceConnectStateDisconnected: {
                        setup1.setVisibility(View.GONE);
                        state.setVisibility(View.VISIBLE);
                        setup2.setVisibility(View.GONE);
                        state.setText("没有搜索到蓝牙设备，请确保您的设备已启动");
                    }
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every reading updates the screen, stable or not. The measuring hint appears only when setup2
     * was hidden, so later readings do not reset it. Weight unit "0" shows kilograms; any other
     * unit shows kilograms times 2, so 65.3 kg is shown as 130.60. The "0.00" format always gives
     * two decimals.
     */
    @Override
    public void onReceiveWeightData(ICDevice icDevice, ICWeightData icWeightData) {
        if (icWeightData != null) {
            setup1.setVisibility(View.GONE);
            state.setVisibility(View.GONE);
            if (setup2.getVisibility() == View.GONE) {
                setup2.setVisibility(View.VISIBLE);
                insturction.setText("测量中....\n请不要下称，等待数据稳定");
            }
            if (PreUtil.getString(this, Constant.WEIGHT_UNIT, "0").equals("0")) {
                weight.setText(new DecimalFormat("0.00").format(icWeightData.weight_kg) + ActivityUtil.getWeightUnit(this));
            } else {
                weight.setText(new DecimalFormat("0.00").format(icWeightData.weight_kg * 2) + ActivityUtil.getWeightUnit(this));
            }

            // This summary goes only to the log; nothing on screen uses it.
            String str = "身体质量指数BMI:" + icWeightData.bmi
                    + "\n基础代谢率(单位:kcal):" + icWeightData.bmr
                    + "\n体脂率:" + icWeightData.bodyFatPercent
                    + "\n骨重量:" + icWeightData.boneMass
                    + "\n阻抗:" + icWeightData.imp
                    + "\n水含量(百分比,精度:0.1):" + icWeightData.moisturePercent
                    + "\n肌肉率:" + icWeightData.musclePercent
                    + "\n身体年龄:" + icWeightData.physicalAge
                    + "\n蛋白率:" + icWeightData.proteinPercent
                    + "\n骨骼肌率:" + icWeightData.smPercent
                    + "\n皮下脂肪率:" + icWeightData.subcutaneousFatPercent
                    + "\n温度:" + icWeightData.temperature
                    + "\n内脏脂肪指数:" + icWeightData.visceralFat
                    + "\n体重(kg):" + icWeightData.weight_kg
                    + "\n体重(磅):" + icWeightData.weight_lb
                    + "\n体重(斤):" + icWeightData.weight_st + "," + icWeightData.weight_st_lb;
            Logger.e("平衡秤坐标数据回调\n", str);

            Logger.e("数据是否稳定", icWeightData.isStabilized + "," + icWeightData.isStabilized());


            // Only readings the SDK marks as stabilized are uploaded, and each such reading starts
            // its own upload.
            if (icWeightData.isStabilized) {
                str = "身体质量指数BMI:" + icWeightData.bmi
                        + "\n基础代谢率(单位:kcal):" + icWeightData.bmr
                        + "\n体脂率:" + icWeightData.bodyFatPercent
                        + "\n骨重量:" + icWeightData.boneMass
                        + "\n阻抗:" + icWeightData.imp
                        + "\n水含量(百分比,精度:0.1):" + icWeightData.moisturePercent
                        + "\n肌肉率:" + icWeightData.musclePercent
                        + "\n身体年龄:" + icWeightData.physicalAge
                        + "\n蛋白率:" + icWeightData.proteinPercent
                        + "\n骨骼肌率:" + icWeightData.smPercent
                        + "\n皮下脂肪率:" + icWeightData.subcutaneousFatPercent
                        + "\n温度:" + icWeightData.temperature
                        + "\n内脏脂肪指数:" + icWeightData.visceralFat
                        + "\n体重(kg):" + icWeightData.weight_kg
                        + "\n体重(磅):" + icWeightData.weight_lb
                        + "\n体重(斤):" + icWeightData.weight_st + "," + icWeightData.weight_st_lb;
                Logger.e("平衡秤坐标数据回调\n", str);
                insturction.setText("请稍等...\n体重测量完毕，身体成分分析中");

                // Weight is always sent as kilograms with two decimals, whatever the display unit.
                // The other values are their plain string forms, and a missing token is sent as an
                // empty string.
                RequestParams params = ConstantUtil.upload_recordParams(PreUtil.getString(this, Constant.TOKEN, ""),
                        "" + new DecimalFormat("0.00").format(icWeightData.weight_kg),
                        "" + icWeightData.bodyFatPercent,
                        "" + icWeightData.bmi,
                        "" + icWeightData.getMusclePercent(),
                        "" + icWeightData.moisturePercent,
                        "" + icWeightData.boneMass,
                        "" + icWeightData.subcutaneousFatPercent,
                        "" + icWeightData.bmr,
                        "" + icWeightData.proteinPercent,
                        "" + icWeightData.visceralFat,
                        "" + icWeightData.physicalAge
                );
                // On success the server's msg is always shown as a toast, and the report screen
                // opens only when status is "1". optString returns an empty string for a missing
                // key, so a reply without status leaves the screen unchanged. Errors show the
                // retry message, and onFinished stops the loader after every outcome.
                x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("测量数据上传", result.toString());
                        JSONObject jsonObject = result;
                        String status = jsonObject.optString("status");
                        Toast.makeText(ScaleActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        switch (status) {
                            case "1":
                                startActivity(new Intent(ScaleActivity.this, MesureReportActivity.class));
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Logger.e("失败", "" + ex.getMessage());
                        insturction.setText("数据上传失败，请检查网络后重新测量");
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        MSSLoader.stopLoading();
                    }
                });

            }
        }
    }


    /**
     * The coordinate, kitchen, ruler and weight-center callbacks are required by the delegate
     * interface and have empty bodies here.
     */
    @Override
    public void onReceiveCoordData(ICDevice icDevice, ICCoordData icCoordData) {
    }

    @Override
    public void onReceiveKitchenScaleData(ICDevice icDevice, ICKitchenScaleData icKitchenScaleData) {

    }

    @Override
    public void onReceiveKitchenScaleUnitChanged(ICDevice icDevice, ICConstant.ICKitchenScaleUnit icKitchenScaleUnit) {

    }

    @Override
    public void onReceiveRulerData(ICDevice icDevice, ICRulerData icRulerData) {

    }

    @Override
    public void onReceiveRulerMeasureModeChanged(ICDevice icDevice, ICConstant.ICRulerMeasureMode icRulerMeasureMode) {

    }

    @Override
    public void onReceiveRulerUnitChanged(ICDevice icDevice, ICConstant.ICRulerUnit icRulerUnit) {

    }

    @Override
    public void onReceiveWeightCenterData(ICDevice icDevice, ICWeightCenterData icWeightCenterData) {

    }

    /**
     * Only logs the scale's unit; the displayed unit comes from the WEIGHT_UNIT preference, not
     * from this callback.
     */
    @Override
    public void onReceiveWeightUnitChanged(ICDevice icDevice, ICConstant.ICWeightUnit icWeightUnit) {
        Logger.e("设备单位", icWeightUnit.getValue() + "");
    }


    /**
     * AndPermission shows this dialog when a rationale is needed. The grant button calls execute()
     * to go on with the request, and the cancel button calls cancel() to drop it.
     */
    private Rationale mRationale = new Rationale() {
        @Override
        public void showRationale(Context context, final List<String> permissions, final RequestExecutor executor) {
            new AlertDialog.Builder(context).setTitle("提示").setMessage("我们需要的一些必要权限被禁止，请授权给我们。")
                    .setPositiveButton("授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            executor.execute();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    executor.cancel();
                }
            }).show();
        }
    };


}
