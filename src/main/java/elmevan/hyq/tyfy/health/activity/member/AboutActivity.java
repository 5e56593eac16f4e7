/*
 * Shows an about screen for a wearable and drives its firmware updates over Nordic DFU. On
 * creation it reads the device's firmware version through the YCBT SDK and posts a token request
 * for the about text. Tapping upgrade sends that version to the server; accepting the offer
 * downloads the file with DownloadWordTask. Its "download_success" EventBus message saves the file
 * path and starts a DFU to the stored MAC. Tapping recovery flashes the saved file to the MAC with
 * its last byte raised by one. DFU progress reaches the round progress dialog through the DFU
 * listener and a Handler.
 */
package elmevan.hyq.tyfy.health.activity.member;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.yucheng.ycbtsdk.Response.BleDataResponse;
import com.yucheng.ycbtsdk.YCBTClient;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.health.service.DfuService;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.DownloadWordTask;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;
import elmevan.hyq.tyfy.widget.view.RoundProgressDialog;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.EasyPermissions;

public class AboutActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.im_logo)
    ImageView imLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;
    @BindView(R.id.tv_recovery)
    TextView tvRecovery;
    private Uri mFileStreamUri;
    private String mFilePath;
    private int mFileType;
    /**
     * Request code that EasyPermissions reports back when storage permission is asked for in
     * download().
     */
    public static int WRITE_EXTERNAL = 10;
    /**
     * Created anew on each upgrade or recovery tap. The Handler and the DFU listener call it
     * without a null check, except in onError, so one of those taps must come before any progress
     * message.
     */
    private RoundProgressDialog pBar;     // 进度条控件
    /**
     * Set only by download(). Its filePath is read when the "download_success" event arrives, so
     * that event is handled correctly only after a download has been started here.
     */
    DownloadWordTask task;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    /**
     * Filled by the device-info callback in afterCreate, so it stays null until the watch answers.
     * The upgrade request sends it as it stands.
     */
    String version;//版本号

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1001:
                    pBar.show();
                    break;
                case 1002:
                    int Process = ((Integer) msg.obj).intValue();
                    pBar.setProgress(Process);
                    if (Process == 100) {
                        pBar.dismiss();
                    }
                    break;
            }
        };
    };
    /**
     * Most callbacks only log. Start shows the spinner and a toast, progress goes to the Handler,
     * and completion and error close the dialog.
     */
    private final DfuProgressListener mDfuProgressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onDeviceConnecting(String deviceAddress) {
            Logger.e("xxxx", "onDeviceConnecting");
        }

        @Override
        public void onDfuProcessStarting(String deviceAddress) {
            Logger.e("xxxx", "onDfuProcessStarting");
//直接开始旋转
            MSSLoader.showLoading(AboutActivity.this);
            Toast.makeText(AboutActivity.this, "正在升级，请稍后....", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onEnablingDfuMode(String deviceAddress) {
            Logger.e("xxxx", "onEnablingDfuMode");
        }

        @Override
        public void onFirmwareValidating(String deviceAddress) {
            Logger.e("xxxx", "onFirmwareValidating");
        }

        @Override
        public void onDeviceDisconnecting(final String deviceAddress) {
            Logger.e("xxxx", "onDeviceDisconnecting");
        }

        @Override
        public void onDfuCompleted(final String deviceAddress) {
            Logger.e("xxxx", "onDfuCompleted");

            pBar.dismiss();
        }

        @Override
        public void onDfuAborted(final String deviceAddress) {
            Logger.e("xxxx", "onDfuAborted");
        }

        @Override
        public void onProgressChanged(final String deviceAddress, final int percent, final float speed, final float avgSpeed, final int currentPart, final int partsTotal) {
            Logger.e("xxxx", percent+","+ speed+","+  avgSpeed+","+  currentPart+":"+ partsTotal);
            Message msg =new Message();
            // A report of 0 percent swaps the spinner for the progress dialog through message
            // 1001. Any other percent, from 1 to 100, goes as 1002 to move the bar.
            if (percent == 0) {
                MSSLoader.stopLoading();
                msg.what = 1001;
            }else{
                msg.what = 1002;
            }
            msg.obj = percent;
            handler.sendMessage(msg);
        }

        @Override
        public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
            Logger.e("xxxx", message);
            MSSLoader.stopLoading();
            // pBar is null if no upgrade or recovery tap has created it yet.
            if (pBar != null) {
                pBar.dismiss();
            }
            Toast.makeText(AboutActivity.this, "固件升级失败，请重试", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_about;
    }

    @Override
    protected void getIntentValue() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Also registered again in onResume; onPause is the only place it is unregistered.
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener);
        btnLeft.setText("关于我们");
        // The text is set through runOnUiThread so the view is touched on the main thread,
        // whichever thread delivers the response.
        YCBTClient.getDeviceInfo(new BleDataResponse() {
            @Override
            public void onDataResponse(int i, float v, HashMap hashMap) {
                if (hashMap != null){
                    Logger.e("获取版本号，",hashMap.toString());
                    // Expects the "data" entry to be a HashMap holding "deviceVersion". If the
                    // entry is missing, data is null and the next line throws
                    // NullPointerException.
                    final HashMap data = (HashMap) hashMap.get("data");
                    version = (String) data.get("deviceVersion");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvVersion.setText("当前固件版本 v"+ data.get("deviceVersion"));
                        }
                    });
                }
            }
        });
        // onFinished runs after either success or error, so this spinner is stopped on both paths.
        MSSLoader.showLoading(this);
        RequestParams params = ConstantUtil.watch_about_usParams(PreUtil.getString(context, Constant.TOKEN, ""));
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Logger.e("关于我们", jsonObject.toString());
                String status = jsonObject.optString("status");
                // Only status "1" fills the content and the upgrade notes. Any other status shows
                // the server's "msg" text as a toast.
                switch (status) {
                    case "1":
                        tvContent.setText(Html.fromHtml(jsonObject.optJSONObject("data").optString("content")));
                        tvUpdate.setText("\n1.固件升级时间大概需要1-3分钟。\n" +
                                "2.升级前确保手机和设备的电量都在40%以上。\n" +
                                "3.升级过程中尽可能避免操作手机，保持设备与手机的距离在0.2米之内。\n" +
                                "4.如果升级失败，一直处于升级模式无法操作，直接点击固件恢复即可。\n" +
                                "5.因部份手机蓝牙存在不稳定性，如果多次升级失败，请更换手机重新升级，并关闭之前连接过此腕表的手机蓝牙。");

                        break;
                    default:
                        Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Logger.e("失败", throwable.getMessage() + "");

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("参数", params.toString());
            }
        });
    }

    /**
     * Starts the download only when WRITE_EXTERNAL_STORAGE is already held. Otherwise it asks for
     * it, and because the permission callbacks are empty, the download does not start by itself
     * after the user grants it.
     */
    private void download(String url) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            task = new DownloadWordTask(this);
            task.execute(url);
        } else {
            EasyPermissions.requestPermissions(this, "下载需要以下权限:\n\n1.访问设备上的存储空间",
                    WRITE_EXTERNAL, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }


    @OnClick({R.id.btn_left,R.id.tv_recovery, R.id.tv_upgrade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_upgrade:
                // Max 100 matches the DFU percent scale. The dialog can be closed with back but
                // not by a touch outside it.
                pBar = new RoundProgressDialog(context);
                pBar.setCanceledOnTouchOutside(false);
                pBar.getWindow().setBackgroundDrawable(new ColorDrawable(0));// 下面文字背景透明
                pBar.setCancelable(true);
                pBar.setMax(100);
                // version is null here if the device-info callback has not answered yet.
                RequestParams params = ConstantUtil.watch_get_version_infoParams(PreUtil.getString(this, Constant.TOKEN, ""), version);
                x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(final JSONObject jsonObject) {
                        Logger.e("固件升级", jsonObject.toString());
                        String status = jsonObject.optString("status");
                        switch (status) {
                            case "1":
                                new AlertDialog.Builder(context)
                                        .setTitle("固件升级")
                                        .setMessage("发现新固件，是否升级？")
                                        .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                // On status "1", the "data" field holds the download
                                                // URL handed to download().
                                                download(jsonObject.optString("data"));
                                                dialog.dismiss();
                                            }
                                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                                break;
                            default:
                                Toast.makeText(AboutActivity.this, "没有新的固件升级", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        Logger.e("失败", throwable.getMessage() + "");

                    }

                    @Override
                    public void onCancelled(CancelledException e) {

                    }

                    @Override
                    public void onFinished() {
                        MSSLoader.stopLoading();
                        Logger.e("参数", params.toString());
                    }
                });
                break;
            case R.id.tv_recovery://固件恢复
                // Recovery needs a path that an earlier "download_success" saved under this
                // preference key. An empty or blank value shows a toast instead.
                if (!ActivityUtil.isSpace(PreUtil.getString(this, "固件恢复", ""))) {
                    pBar = new RoundProgressDialog(context);
                    pBar.setCanceledOnTouchOutside(false);
                    pBar.getWindow().setBackgroundDrawable(new ColorDrawable(0));// 下面文字背景透明
                    pBar.setCancelable(true);
                    pBar.setMax(100);
                    // Aims at the stored MAC with its last byte raised by one, not the MAC itself.
                    // It forces DFU, asks for a packet receipt notification every 12 packets, and
                    // does not keep the bond.
                    final DfuServiceInitiator starter = new DfuServiceInitiator(getMacAddOne(PreUtil.getString(context, Constant.MAC, "")))
                            .setDeviceName(PreUtil.getString(context, Constant.WACTCHNAME, ""))
                            .setKeepBond(false)
                            .setForceDfu(true)
                            .setPacketsReceiptNotificationsEnabled(true)
                            .setPacketsReceiptNotificationsValue(12)
                            .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);
                    starter.setForeground(false);
                    starter.setDisableNotification(true);

                    // The zip path is the firmware file saved by the last successful download.
                    starter.setZip(mFileStreamUri, PreUtil.getString(this, "固件恢复", ""));

                    starter.start(this, DfuService.class);
                } else {
                    ActivityUtil.showToastCenter(context, "没有需要恢复的固件");
                }
                break;
        }
    }

    //Mac地址+1
    private String getMacAddOne(String mac) {
        // Parses the last colon-separated group as hex, adds one, keeps only 8 bits, and writes it
        // back as two uppercase digits in place of the last two characters. For example, "…:EE:0F"
        // gives 15+1=16, so "10", and "…:EE:FF" gives 256&0xff=0, so "00", with no carry into the
        // byte before. The last group must be two hex digits; an empty mac makes Integer.valueOf
        // throw NumberFormatException.
        int last = Integer.valueOf(mac.split(":")[mac.split(":").length - 1], 16) + 1;
        String s = Integer.toHexString(last & 0xff).toUpperCase();
        return mac.substring(0, mac.length() - 2) + (s.length() != 2 ? "0" + s : s);
    }

    /**
     * Only "download_success" is acted on, and any other message is ignored. The saved path lets a
     * later recovery tap reflash the same file. This path flashes to the stored MAC unchanged,
     * unlike recovery.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        switch (event.getMessage()) {
            case "download_success":
                // Stored before DFU starts, so the path is kept for recovery even if this DFU
                // fails.
                PreUtil.putString(this, "固件恢复", task.filePath);
                Logger.e("蓝牙地址", PreUtil.getString(context, Constant.MAC, "")
                        + "," + PreUtil.getString(context, Constant.WACTCHNAME, ""));
                final DfuServiceInitiator starter = new DfuServiceInitiator(PreUtil.getString(context, Constant.MAC, ""))
                        .setDeviceName(PreUtil.getString(context, Constant.WACTCHNAME, ""))
                        .setKeepBond(false)
                        .setForceDfu(true)
                        .setPacketsReceiptNotificationsEnabled(true)
                        .setPacketsReceiptNotificationsValue(12)
                        .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);
                starter.setForeground(false);
                starter.setDisableNotification(true);

                starter.setZip(mFileStreamUri, task.filePath);

                starter.start(this, DfuService.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 1 with RESULT_OK. Both fields are cleared first, and only a
        // "file" scheme result sets mFilePath again.
        if (resultCode == RESULT_OK && requestCode == 1) {
            Logger.e("接受文件", requestCode + "");
            mFilePath = null;
            mFileStreamUri = null;

            final Uri uri = data.getData();
            if (data.getScheme().equals("file")) {
                // the direct path to the file has been returned
                final String path = uri.getPath();
                final File file = new File(path);
                mFilePath = path;

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so DFU progress reaches this screen only while it
        // is in the foreground.
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener);
    }

    @Override
    protected void onPause() {
        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in afterCreate, so events stop once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
