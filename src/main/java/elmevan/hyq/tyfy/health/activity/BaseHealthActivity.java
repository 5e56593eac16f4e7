/*
 * Base for screens that find and connect a watch over Bluetooth through YCBTClient. onCreate
 * registers with EventBus and then starts a scan. A scan callback with code 0 stores the device
 * mac and name and posts a "connect" MessageEvent; the subscriber reacts by connecting to the
 * stored mac and showing a toast with the result. The mac field is shared state, written by the
 * scan callback and read by the subscriber, so "connect" only works after a scan hit. onDestroy
 * undoes the setup: it unregisters, stops scanning and disconnects.
 */
package elmevan.hyq.tyfy.health.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.yucheng.ycbtsdk.Bean.ScanDeviceBean;
import com.yucheng.ycbtsdk.Response.BleConnectResponse;
import com.yucheng.ycbtsdk.Response.BleScanResponse;
import com.yucheng.ycbtsdk.YCBTClient;

import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseHealthActivity extends BaseActivity {
    String mac;//手表mac
    String watchName;//手表名字

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册
        EventBus.getDefault().register(this);
        //连接手表(主动扫描连接手表)
        scanWatch();
    }

    /**
     * EasyPermissions calls this method again once request code 1 is granted, so the scan resumes
     * after the permission dialog without any further call.
     */
    @AfterPermissionGranted(1)
    private void scanWatch() {
        String[] permission = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH};//打开蓝牙

        if (EasyPermissions.hasPermissions(this, permission)) {
            BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
            // When Bluetooth is off, this path asks the user to enable it and returns without
            // scanning.
            if (!mAdapter.isEnabled()) {//判断蓝牙开关是否开启
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, 1);
            } else {
                //搜索附近bluetooth设备，通过回调获取设备信息
                YCBTClient.startScanBle(new BleScanResponse() {
                    @Override
                    public void onScanResponse(int i, ScanDeviceBean scanDeviceBean) {
                        Logger.e("sss", i + "");
                        // Only callbacks with code 0 are acted on; any other code is only logged.
                        if (i == 0) {
                            //连接搜索到的第一个设备
                            mac = scanDeviceBean.getDeviceMac();
                            watchName = scanDeviceBean.getDeviceName();
                            // The subscriber uses EventBus's default posting thread mode, so this
                            // post is delivered synchronously: connectBle runs here with the mac
                            // just stored, before the scan is stopped on the next line.
                            EventBus.getDefault().post(new MessageEvent("connect"));
                            YCBTClient.stopScanBle();//停止搜索
                        }
                    }
                }, 120);
            }
        } else {
            // 如果权限不足,请求权限
            EasyPermissions.requestPermissions(this, "请打开蓝牙，方便连接设备", 1, permission);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result to EasyPermissions lets it dispatch grant or denial, which is what
        // triggers the @AfterPermissionGranted rerun of scanWatch.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 框架要求必须这么写
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 接收EventBus消息
     *
     * @param msgEvent
     */
    @Subscribe
    public void onEventMainThread(MessageEvent msgEvent) {
        // Messages other than the two cases are ignored.
        switch (msgEvent.getMessage()) {
            case "connect":
                //连接手表
                YCBTClient.connectBle(mac, new BleConnectResponse() {
                    @Override
                    public void onConnectResponse(int code) {
                        // Codes other than 0 and 1 produce no toast.
                        if (code == 0) {
                            Toast.makeText(BaseHealthActivity.this, "连接成功", Toast.LENGTH_SHORT).show();
                        } else if (code == 1) {
                            Toast.makeText(BaseHealthActivity.this, "连接失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case "backHome":
                // Every registered subscriber gets "backHome", so MainActivity, if it is alive,
                // finishes through the same message.
                AppManager.getAppManager().finishActivity();
                break;
        }

    }


    @Override
    protected void onDestroy() {
        // Unregistering here stops EventBus from keeping a reference to this finished activity and
        // from delivering events to it.
        super.onDestroy();
        //解绑
        EventBus.getDefault().unregister(this);
        //取消搜索
        YCBTClient.stopScanBle();
        //断开设备连接
        YCBTClient.disconnectBle();
    }

}
