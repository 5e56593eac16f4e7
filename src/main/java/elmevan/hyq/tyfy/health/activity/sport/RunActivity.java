/*
 * A run screen with a chronometer that the user starts, ends through a confirm popup, and a map
 * button that opens MapSportActivity once location permission is held. Ending stops the clock and
 * records the moment in mRecordTime. Cancelling the popup resumes the clock by shifting its base
 * forward by the paused span, and confirming resets it. mStart and mWasRunning track whether the
 * clock is running and whether a run was started, and mStart and the chronometer base are passed
 * on to the map screen.
 */
package elmevan.hyq.tyfy.health.activity.sport;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.health.view.OneCenterPopwindow;
import elmevan.hyq.tyfy.model.member.Music;
import elmevan.hyq.tyfy.util.AppManager;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class RunActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_time)
    Chronometer tvTime;
    @BindView(R.id.tv_heart)
    TextView tvHeart;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.iv_map)
    ImageView ivMap;
    private OneCenterPopwindow popwindow;
    List<Music> list;
    /**
     * elapsedRealtime when End was pressed; reset to 0 on confirm.
     */
    private long mRecordTime;
    private boolean mStart = false;
    /**
     * True from Start until the end is confirmed; cancelling copies it back into mStart to decide
     * whether to resume.
     */
    private boolean mWasRunning = false;


    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_run;
    }

    @Override
    protected void getIntentValue() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        btnLeft.setText("步数");
        ivRight.setImageResource(R.mipmap.share);

        // Elapsed milliseconds since the chronometer base, turned into whole minutes, e.g. 125000
        // ms gives m = 2.
        long time = SystemClock.elapsedRealtime() - tvTime.getBase();
        int m = (int) (time / 1000 / 60);

        tvTime.setFormat(m > 9 ? String.valueOf(m) : "0" + String.valueOf(m) + ":%s");
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @OnClick({R.id.btn_left, R.id.tv_start, R.id.tv_end, R.id.iv_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_start:
                mStart = true;
                mWasRunning = true;
                // Setting the base to now makes the clock count from zero.
                tvTime.setBase(SystemClock.elapsedRealtime());
                tvTime.start();
                break;
            case R.id.tv_end:
                mStart = false;
                // Saves the pause moment so a cancel can subtract the paused time.
                mRecordTime = SystemClock.elapsedRealtime();
                tvTime.stop();
                getPopuWindow("提示", "是否结束", tvEnd, "");
                break;
            case R.id.iv_map:
                initLocation();
                break;
        }
    }

    private void getPopuWindow(String title, String content, TextView btn, final String type) {
        list = new ArrayList<>();
        // An empty music list is passed, and the button text serves as the popup's address.
        popwindow = new OneCenterPopwindow(this, list, btn.getText().toString());
        popwindow.setAnimationStyle(R.style.PopupWindow);// 设置动画
        popwindow.setAddress(btn.getText().toString());
        popwindow.setTitle(title, content);
        // 在屏幕底部显示窗口
        popwindow.showAtLocation(btn, Gravity.BOTTOM, 0, 0);
        popwindow.setAddresskListener(new OneCenterPopwindow.OnGroupCListener() {
            @Override
            public void onConfirm(int nameid) {
                mStart = false;
                mWasRunning = false;
                // The clock is already stopped, so moving the base to now resets its display to
                // zero.
                tvTime.setBase(SystemClock.elapsedRealtime());
                mRecordTime = 0;
                popwindow.dismiss();
            }

            @Override
            public void onCancle() {
                // Resume example: base 10000, End at 70000, Cancel at 90000; the new base is
                // 30000, so the clock shows 60000 ms again, as it did when paused.
                mStart = mWasRunning;
                if (mStart) {
                    tvTime.setBase(tvTime.getBase() + (SystemClock.elapsedRealtime() - mRecordTime));
                    tvTime.start();
                }
                popwindow.dismiss();
            }
        });

    }

    /**
     * 定位
     */
    @AfterPermissionGranted(1)
    private void initLocation() {

        // @AfterPermissionGranted(1) runs this again once request code 1 is granted; the
        // chronometer base and mStart are passed to the map screen as extras.
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startActivity(new Intent(this, MapSportActivity.class).putExtra("mRecordTime", tvTime.getBase()).putExtra("mStart", mStart));

        } else {
            // Request code 1 matches the annotation and the check in onPermissionsDenied.
            EasyPermissions.requestPermissions(this, "", 1, perms);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions triggers the granted or denied callbacks and
        // the annotated retry.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only request code 1, the location request, shows the denial toast.
        if (requestCode == 1) {
            Toast.makeText(context, "您拒绝了「定位」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }
}
