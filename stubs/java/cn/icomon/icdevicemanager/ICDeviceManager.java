/*
 * Plain stand-in for the body-fat-scale SDK entry point cn.icomon.icdevicemanager.ICDeviceManager
 * (vendor AAR, not served). It simulates one scale: Bluetooth state and permission come from
 * Android; a scan finds the scale, adding it connects it, and the user stepping on it gives a
 * few weight readings (every 300 ms) ending in one stabilized reading with the body composition
 * from the devices file (com.yucheng.ycbtsdk.DevicesFile, keys "scale.*"). Callbacks arrive on
 * the main thread.
 */
package cn.icomon.icdevicemanager;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.yucheng.ycbtsdk.DevicesFile;

import java.util.HashSet;
import java.util.Set;

import cn.icomon.icdevicemanager.callback.ICScanDeviceDelegate;
import cn.icomon.icdevicemanager.model.data.ICWeightData;
import cn.icomon.icdevicemanager.model.device.ICDevice;
import cn.icomon.icdevicemanager.model.device.ICScanDeviceInfo;
import cn.icomon.icdevicemanager.model.device.ICUserInfo;
import cn.icomon.icdevicemanager.model.other.ICConstant;
import cn.icomon.icdevicemanager.model.other.ICDeviceManagerConfig;

public class ICDeviceManager {
    private static final String DEF_MAC = "C0:00:00:00:00:02";
    private static final double[] STEPS_ON = {0.35, 0.8, 0.97, 1.01, 1.0};
    private static ICDeviceManager shared;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Object scanToken = new Object();
    private final Set<String> added = new HashSet<>();
    private ICDeviceManagerDelegate delegate;
    private ICUserInfo user = new ICUserInfo();
    private boolean initialised;

    public static synchronized ICDeviceManager shared() {
        if (shared == null) shared = new ICDeviceManager();
        return shared;
    }

    public static boolean checkBlePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the location permission BLE scanning needs, request code 1. */
    public static void requestBlePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
    }

    public void setDelegate(ICDeviceManagerDelegate delegate) {
        this.delegate = delegate;
    }

    public ICDeviceManagerDelegate getDelegate() {
        return delegate;
    }

    /**
     * Only height (for BMI) and age (as the default physical age) are read from this profile here;
     * the other fields, such as sex, change no reading.
     */
    public void updateUserInfo(ICUserInfo info) {
        user = info;
    }

    /** Reports onInitFinish and the phone's Bluetooth state to the delegate. */
    public void initMgrWithConfig(ICDeviceManagerConfig config) {
        // The config, context included, is never read and setup cannot fail here: onInitFinish
        // always gets true, whereas the SDK reports the outcome of its own setup.
        initialised = true;
        ICConstant.ICBleState state = bleState();
        main.post(() -> {
            if (delegate == null) return;
            delegate.onInitFinish(true);
            delegate.onBleState(state);
        });
    }

    private static ICConstant.ICBleState bleState() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) return ICConstant.ICBleState.ICBleStateUnsupported;
        return adapter.isEnabled() ? ICConstant.ICBleState.ICBleStatePoweredOn : ICConstant.ICBleState.ICBleStatePoweredOff;
    }

    /** Reports the scale once, if Bluetooth is on. */
    public void scanDevice(ICScanDeviceDelegate d) {
        // No radio scan runs here: the single result comes from the devices file, whereas the SDK
        // reports scales it actually picks up over Bluetooth.
        if (bleState() != ICConstant.ICBleState.ICBleStatePoweredOn) return;
        DevicesFile f = DevicesFile.read();
        ICScanDeviceInfo info = new ICScanDeviceInfo(f.s("scale.name", "BodyFatScale"), f.s("scale.mac", DEF_MAC), f.i("scale.rssi", -55));
        main.postAtTime(() -> d.onScanResult(info), scanToken, SystemClock.uptimeMillis());
    }

    public void stopScan() {
        main.removeCallbacksAndMessages(scanToken);
    }

    public void addDevice(ICDevice device, ICConstant.ICAddDeviceCallBack cb) {
        String mac = device == null ? null : device.getMacAddr();
        ICConstant.ICAddDeviceCallBackCode code;
        if (!initialised) {
            code = ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeFailedAndSDKNotInit;
        } else if (mac == null || !mac.equalsIgnoreCase(DevicesFile.read().s("scale.mac", DEF_MAC))) {
            code = ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeFailedAndDeviceParamError;
        } else if (!added.add(mac.toUpperCase())) {
            code = ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeFailedAndExist;
        } else {
            code = ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeSuccess;
        }
        main.post(() -> {
            if (cb != null) cb.onCallBack(device, code);
        });
        if (code == ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeSuccess) weigh(device);
    }

    public void removeDevice(ICDevice device, ICConstant.ICRemoveDeviceCallBack cb) {
        boolean had = device != null && device.getMacAddr() != null && added.remove(device.getMacAddr().toUpperCase());
        if (had) main.removeCallbacksAndMessages(device);
        main.post(() -> {
            if (had && delegate != null) delegate.onDeviceConnectionChanged(device, ICConstant.ICDeviceConnectState.ICDeviceConnectStateDisconnected);
            if (cb != null) cb.onCallBack(device, had ? ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeSuccess
                    : ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeFailedAndNotExist);
        });
    }

    /** The scale connects, then the user steps on it: readings settle on scale.weight, the last one stabilized. */
    private void weigh(ICDevice device) {
        long t = SystemClock.uptimeMillis();
        main.postAtTime(() -> {
            if (delegate != null) delegate.onDeviceConnectionChanged(device, ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected);
        }, device, t);
        DevicesFile f = DevicesFile.read();
        for (int i = 0; i < STEPS_ON.length; i++) {
            boolean last = i == STEPS_ON.length - 1;
            ICWeightData data = reading(f, f.d("scale.weight", 65.0) * STEPS_ON[i], last);
            main.postAtTime(() -> {
                if (delegate != null) delegate.onReceiveWeightData(device, data);
            }, device, t + 300L * (i + 1));
        }
    }

    private ICWeightData reading(DevicesFile f, double kg, boolean stable) {
        ICWeightData d = new ICWeightData();
        d.weight_kg = round(kg, 2);
        d.weight_lb = round(kg * 2.2046226, 1);
        d.weight_st = (int) (d.weight_lb / 14);
        d.weight_st_lb = round(d.weight_lb - d.weight_st * 14, 1);
        if (!stable) return d;
        d.isStabilized = true;
        d.bmi = user.height > 0 ? round(kg / Math.pow(user.height / 100.0, 2), 1) : 0;
        d.bodyFatPercent = f.d("scale.bodyFat", 22.0);
        d.subcutaneousFatPercent = f.d("scale.subcutaneousFat", 18.0);
        d.visceralFat = f.d("scale.visceralFat", 7);
        d.musclePercent = f.d("scale.muscle", 45.0);
        d.boneMass = f.d("scale.bone", 2.8);
        d.moisturePercent = f.d("scale.water", 55.0);
        d.proteinPercent = f.d("scale.protein", 17.0);
        d.smPercent = f.d("scale.skeletalMuscle", 40.0);
        d.imp = f.d("scale.impedance", 500);
        d.temperature = f.d("scale.temperature", 0);
        d.physicalAge = f.d("scale.physicalAge", user.age);
        // basal metabolic rate from lean mass (Katch-McArdle)
        d.bmr = (int) Math.round(370 + 21.6 * kg * (1 - d.bodyFatPercent / 100));
        return d;
    }

    private static double round(double v, int digits) {
        double m = Math.pow(10, digits);
        return Math.round(v * m) / m;
    }
}
