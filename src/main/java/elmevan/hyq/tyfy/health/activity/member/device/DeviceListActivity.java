/*
 * Lists nearby Bluetooth devices found by a BLE scan, then runs a server-checked password step
 * before asking for a connection. afterCreate ties the RecyclerView adapter to deviceList,
 * registers with EventBus, and either starts a scan or asks the user to switch Bluetooth on. Each
 * scan result with an unseen MAC and a non-blank name becomes a row. Tapping a row asks the server
 * whether that device already has a password and opens a popup to set or enter one; once the
 * server accepts it, the password is saved and a "connect" event is posted. A later "ConnectEvent"
 * message closes the screen, and onDestroy stops scanning and unregisters from EventBus.
 */
package elmevan.hyq.tyfy.health.activity.member.device;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yucheng.ycbtsdk.Bean.ScanDeviceBean;
import com.yucheng.ycbtsdk.Response.BleScanResponse;
import com.yucheng.ycbtsdk.YCBTClient;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.health.adapter.CommonsAdapter;
import elmevan.hyq.tyfy.health.util.ClientManager;
import elmevan.hyq.tyfy.health.util.DialogUtils;
import elmevan.hyq.tyfy.health.view.PointWaitBar;
import elmevan.hyq.tyfy.model.health.Device;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.view.CustomPopWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//设备列表
public class DeviceListActivity extends BaseActivity implements OnRefreshLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener {


    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.point)
    PointWaitBar point;
    @BindView(R.id.ll_tishi)
    TextView llTishi;
    private LinearLayoutManager manager;
    CommonsAdapter adapter;
    private CustomPopWindow popup;
    /**
     * Handed to the adapter at creation; the scan callback and click handlers reach the rows
     * through adapter.getDatas() rather than through this field.
     */
    List<Device> deviceList;
    int page = 1;
    boolean isRefresh = true;
    String type = "15";
    /**
     * "正在连接..." dialog shown only after a password is accepted; it is dismissed by "ConnectEvent",
     * by the back button or in onDestroy.
     */
    private Dialog mLoading;
    /**
     * MACs that already have a row, checked before adding, so repeated scan callbacks for one
     * device add a single row; nothing shown clears it, so a refresh only adds devices not seen
     * before.
     */
    private List<String> listVal = new ArrayList<>();
    /**
     * False while a scan started by searchDevice is running; a non-zero scan callback code sets it
     * back to true, and initData starts a scan only when it is true, so repeated pulls do not
     * stack scans.
     */
    private boolean mScanEnable = true;

    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_device_list;
    }


    @Override
    protected void getIntentValue() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; registering early lets "ConnectBlueTooth" and
        // "ConnectEvent" messages reach this screen.
        EventBus.getDefault().register(this);
        manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        deviceList = new ArrayList<>();
        adapter = new CommonsAdapter<Device>(context, deviceList);
        recyclerView.setAdapter(adapter);
        smartrefresh.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        btnLeft.setText("设备列表");
        // Scanning starts here at once only when Bluetooth is already on; otherwise a prompt
        // appears first.
        checkBluetoothState();
        mLoading = DialogUtils.createLoadingDialog(DeviceListActivity.this, "正在连接...");
    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posted the event,
     * whatever the method name says. "ConnectEvent" ends the flow begun by a confirmed password;
     * "ConnectBlueTooth" lets another poster request a fresh scan.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        String msg = event.getMessage();
        switch (msg) {
            case "ConnectEvent": { //连接成功
                mLoading.dismiss();
                AppManager.getAppManager().finishActivity();
            }
            break;
            case "ConnectBlueTooth": //连接设备
                searchDevice();
                break;
        }
    }

    /**
     * Shared by pull-to-refresh and load-more. It starts a scan only if none is running, otherwise
     * dismisses the progress dialog. It then finishes the matching animation right away, because
     * devices arrive later through the scan callback and not through this call.
     */
    private void initData(RefreshLayout refreshlayout) {
        if (mScanEnable) {
            searchDevice();
        } else {
            dismissProgressDialog();
        }
        if (isRefresh) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick({R.id.btn_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                mLoading.dismiss();
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more triggers the same scan as refresh; the flag only decides which animation
        // initData finishes.
        isRefresh = false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        smartrefresh.setEnableLoadMore(true);
        initData(refreshLayout);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
        // position indexes adapter.getDatas(), the same list the scan callback appends to, so rows
        // keep the order in which devices were first seen.
        final Device device = (Device) adapter.getDatas().get(position);
        MSSLoader.showLoading(this);
        // Sends the stored login token (empty string if none) and the device MAC; the reply's
        // status chooses the popup mode.
        RequestParams requestParams = ConstantUtil.watch_get_bluetooth_infoParams(PreUtil.getString(context, Constant.TOKEN, ""), device.getMac());
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("连接", result.toString());
                // "0" opens the popup in set-password mode and "1" in enter-password mode; any
                // other status shows the server's msg and opens no popup.
                switch (result.optString("status")) {
                    case "0":
                        initPopup(view, position, "0");
                        break;
                    case "1":
                        initPopup(view, position, "1");
                        break;
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged with no message to the user; onFinished still stops the
                // loader.
                Logger.e("失败", ex.getMessage() + "");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel, so the loader is stopped on
                // every outcome.
                MSSLoader.stopLoading();
                Logger.e("参数", "" + requestParams.getUri());
            }
        });
    }

    /**
     * type "0" means the device has no password yet: the popup asks for a new one and hides the
     * forgot-password link. Any other value asks for the existing password and shows the link,
     * which opens SetPswdActivity with this device's name and MAC.
     */
    private void initPopup(final View view, final int position, final String type) {
        final Device data = (Device) adapter.getDatas().get(position);
        //        设置contentView
        View contentView = getLayoutInflater().inflate(R.layout.dialog_pswd, null);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);
        TextView tv1 = contentView.findViewById(R.id.tv1);
        TextView tv_pswd = contentView.findViewById(R.id.tv_pswd);
        final EditText et_pswd = contentView.findViewById(R.id.et_pswd);
        if (type.equals("0")) {
            tv1.setText("请设置蓝牙连接密码");
            tv_pswd.setVisibility(View.GONE);
        } else {
            tv1.setText("请输入蓝牙连接密码");
            tv_pswd.setVisibility(View.VISIBLE);
        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popup is read when the click happens, so it refers to the instance assigned at
                // the end of this method.
                popup.dissmiss();
            }
        });
        //忘记密码
        tv_pswd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DeviceListActivity.this, SetPswdActivity.class).putExtra(Constant.DEVICENAME, data.getName()).putExtra(Constant.MAC, data.getMac()));
                popup.dissmiss();
            }
        });
        //确定
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input that ActivityUtil.isSpace flags stops here with a toast, and no request is
                // sent.
                if (ActivityUtil.isSpace(et_pswd.getText().toString())) {
                    Toast.makeText(DeviceListActivity.this, "请输入蓝牙密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                //这里对密码复杂性做一个验证
                if (type.equals("0")) {
                    // Checked only when setting a new password: the text is compared with a fixed
                    // set of repeated-digit and sequential six-digit values, so input such as
                    // "111111" or "654321" is refused before any request.
                    if (et_pswd.getText().toString().equals("123456") ||
                            et_pswd.getText().toString().equals("111111") ||
                            et_pswd.getText().toString().equals("222222") ||
                            et_pswd.getText().toString().equals("333333") ||
                            et_pswd.getText().toString().equals("444444") ||
                            et_pswd.getText().toString().equals("555555") ||
                            et_pswd.getText().toString().equals("666666") ||
                            et_pswd.getText().toString().equals("777777") ||
                            et_pswd.getText().toString().equals("888888") ||
                            et_pswd.getText().toString().equals("999999") ||
                            et_pswd.getText().toString().equals("000000") ||
                            et_pswd.getText().toString().equals("654321")
                    ) {
                        Toast.makeText(DeviceListActivity.this, "密码过于简单，请重新输入", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                RequestParams requestParams;
                // Setting a password goes to the update endpoint and entering one goes to the
                // verify endpoint; both send the token, the MAC and the typed text.
                if (type.equals("0")) {
                    requestParams = ConstantUtil.watch_bluetooth_updateParams(PreUtil.getString(context, Constant.TOKEN, ""), data.getMac(), et_pswd.getText().toString());
                } else {
                    requestParams = ConstantUtil.watch_bluetooth_verifyParams(PreUtil.getString(context, Constant.TOKEN, ""), data.getMac(), et_pswd.getText().toString());
                }

                // A final copy lets the anonymous callback log the request URI in onFinished.
                final RequestParams finalRequestParams = requestParams;
                x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Logger.e("连接", result.toString());
                        switch (result.optString("status")) {
                            case "1":
                                // The accepted password is stored under BLEPASSWORD before the
                                // connect event is posted. The loading dialog then stays up until
                                // a "ConnectEvent" arrives or the screen closes.
                                PreUtil.putString(DeviceListActivity.this, Constant.BLEPASSWORD, et_pswd.getText().toString());
                                mLoading.show();
                                //通知连接
                                EventBus.getDefault().post(new MessageEvent("connect", data.getMac(), data.getName()));
                                break;
                            default:
                                Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Logger.e("失败", ex.getMessage() + "");
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // The popup closes on every outcome, including a rejected password, so
                        // retrying means tapping the row again.
                        popup.dissmiss();
                        MSSLoader.stopLoading();
                        Logger.e("参数", "" + finalRequestParams.getUri());
                    }
                });
            }
        });

        //        创建并显示popWindow
        popup = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAsDropDown(view, 0, 0);

    }

    /**
     * When Bluetooth is off, a non-cancelable prompt appears. Confirming asks the client to open
     * Bluetooth but does not start a scan; that then waits for a pull-to-refresh or a
     * "ConnectBlueTooth" event. When Bluetooth is already on, scanning starts at once.
     */
    private void checkBluetoothState() {
        if (!ClientManager.getClient().isBluetoothOpened()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(false);
            builder.setTitle("提示");
            builder.setMessage("打开蓝牙 ?");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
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
            searchDevice();
        }
    }

    /**
     * 搜索设备
     */
    private void searchDevice() {
        // Cleared before the scan starts so initData will not start a second one; only a callback
        // with a non-zero code sets it back.
        mScanEnable = false;
        YCBTClient.startScanBle(new BleScanResponse() {
            @Override
            public void onScanResponse(int i, ScanDeviceBean scanDeviceBean) {
                Logger.e("扫描", i + "--");
                // Code 0 carries a found device. Any other code is taken as the end of the scan
                // and re-enables scanning.
                if (i == 0) {
                    if (scanDeviceBean != null) {
                        // Only an unseen MAC with a non-blank name is added; the first such device
                        // hides the empty-state view and shows the hint text.
                        if (!listVal.contains(scanDeviceBean.getDeviceMac()) && !ActivityUtil.isSpace(scanDeviceBean.getDeviceName().toLowerCase())) {
                            llMessage.setVisibility(View.GONE);
                            llTishi.setVisibility(View.VISIBLE);
                            listVal.add(scanDeviceBean.getDeviceMac());
                            Device d = new Device();
                            d.setMac(scanDeviceBean.getDeviceMac());
                            d.setName(scanDeviceBean.getDeviceName());
                            d.setRssi(scanDeviceBean.getDeviceRssi());
                            adapter.getDatas().add(d);
                            // Redraws the whole list for each new device.
                            adapter.notifyDataSetChanged();
                        }
                        // Logs every code-0 callback, including repeats that were not added.
                        Log.e("扫描设备", "mac=" + scanDeviceBean.getDeviceMac() + ";name=" + scanDeviceBean.getDeviceName() + "rssi=" + scanDeviceBean.getDeviceRssi());
                    }
                } else {
                    mScanEnable = true;
                }
            }
        }, 120);//扫描时间

    }

    /**
     * Dismisses the loading dialog, releases the wait bar's callback, stops any BLE scan this
     * screen started and unregisters from EventBus to pair with afterCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLoading.dismiss();
        if (point != null) {
            point.setDestroyCallBack();
        }
        YCBTClient.stopScanBle();
        EventBus.getDefault().unregister(this);
    }
}
