/*
 * Loads one stored ECG record from the server by the id passed in the intent, shows its blood
 * pressure, heart rate and HRV, and draws the waveform samples in a Cardiograph2View added to the
 * aaaax container. The view is sized at one sample per density unit, so long records get a wide
 * view. The download button renders that view to a bitmap, cuts its middle band into six strips
 * stacked vertically, and writes the result as a PNG named after the record's addtime. The samples
 * list and the time string, both filled by getData, decide whether download can run, and mLoading
 * covers the save.
 */
package elmevan.hyq.tyfy.health.activity.health;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.health.util.DialogUtils;
import elmevan.hyq.tyfy.health.util.Tools;
import elmevan.hyq.tyfy.health.view.WearingTipsPopwindow;
import elmevan.hyq.tyfy.health.view.heart.CarBgView;
import elmevan.hyq.tyfy.health.view.heart.Cardiograph2View;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.ContentToPictureUtils;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.util.loader.MSSLoader;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/*
 * 心电图历史记录
 * */
public class ECGRecordActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.heart_01)
    TextView heart01;
    @BindView(R.id.heart_02)
    TextView heart02;
    @BindView(R.id.heart_03)
    TextView heart03;
    @BindView(R.id.carBigView)
    CarBgView carBigView;
    private WearingTipsPopwindow popwindow;
    private int index = 0;
    @BindView(R.id.aaaax)
    RelativeLayout aaaax;
    private boolean ready = false;
    /**
     * The record id sent to the server; dateTime is read from the intent as well but is not used
     * on the paths shown.
     */
    String itemid;
    String dateTime;
    /**
     * The record's addtime from the server. Empty until a successful load, it blocks download and
     * is used as the PNG file name.
     */
    String time;
    /**
     * Stays null until addView runs, which happens only after samples were parsed from a
     * successful response.
     */
    Cardiograph2View cardiographView;
    private Dialog mLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_ecg_record;
    }

    @Override
    protected void getIntentValue() {
        itemid = getIntent().getStringExtra(Constant.ID);
        dateTime = getIntent().getStringExtra(Constant.Date);
        btnLeft.setText("心电图记录");
        ivRight.setImageResource(R.mipmap.download);
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mLoading = DialogUtils.createLoadingDialog(ECGRecordActivity.this, "正在保存...");
        getData();
    }

    /**
     * Holds the parsed waveform samples; the same list object becomes the view's plist, and an
     * empty list blocks download.
     */
    List<Integer> blist = new ArrayList<>();

    public void getData() {
        MSSLoader.showLoading(this);
        RequestParams params = ConstantUtil.getECGData(PreUtil.getString(this, Constant.TOKEN, ""), itemid);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("心电图数据", result.toString());
                String status = result.optString("status");
                switch (status) {
                    case "1"://请求成功
                        // The labels are filled from the "data" object; a missing field shows as
                        // empty text because optString returns "" for it.
                        JSONObject jsonObject = result.optJSONObject("data");
                        heart01.setText("血压：" + jsonObject.optString("dbp_value") + "/" + jsonObject.optString("sbp_value") + "mmHg");
                        heart02.setText("心率：" + jsonObject.optString("heart_value") + "bpm");
                        heart03.setText("HRV：" + jsonObject.optString("hrv_value"));
                        time = jsonObject.optString("addtime");
                        // Waveform samples are parsed and the view is added only when elec_value
                        // is not blank, so a record without samples shows its numbers but cannot
                        // be downloaded.
                        if (!ActivityUtil.isSpace(jsonObject.optString("elec_value"))) {
                            blist.addAll(Tools.readHrListMsg(jsonObject.optString("elec_value")));
                            Logger.e("长度", blist.size() + "");
                            addView();
                        }

                        break;
                    default:
                        // Any other status shows the server's msg text and leaves blist empty.
                        Toast.makeText(ECGRecordActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(ECGRecordActivity.this, "数据获取失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                MSSLoader.stopLoading();
                Logger.e("访问数据：", params.toString());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({R.id.btn_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.iv_right:
                // A non-empty blist implies addView has run, so cardiographView is set when
                // loadBitmapFromView is reached.
                if (ActivityUtil.isSpace(time) || blist.isEmpty()) {
                    Toast.makeText(this, "数据获取失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                mLoading.setTitle("正在保存...");
                mLoading.show();
                loadBitmapFromView(cardiographView);

                break;
        }
    }

    /**
     * 将给定的View生成一个Bitmap对象
     *
     * @param view 要生成Bitmap对象的View
     */
    private void loadBitmapFromView(View view) {
        // A view that has not been laid out yet has zero width or height; the method then reports
        // failure and closes the dialog instead of creating an empty bitmap.
        final int width = view.getWidth();

        int height = view.getHeight();
        if (height == 0 || width == 0) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            //关闭对话框
            mLoading.dismiss();
            return;
        }
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        Canvas c = new Canvas(bmp);

        // The view is laid out at its current size at the origin before drawing, so the full
        // waveform is painted into bmp.
        view.layout(0, 0, width, height);

        view.draw(c);
        int k = 6;//分割的份数
        // For a 1200 x 800 view, ww = 200 and h = 200, and the output bitmap is 200 x 1200 (800 /
        // 4 * 6), which holds six strips of 200 x 200 one above the other.
        int ww = width / k, h = height / 4;//图像声明的宽高
        Bitmap b = Bitmap.createBitmap(width / k, height / 4 * 6, Bitmap.Config.RGB_565);
        Canvas a = new Canvas(b);
        Bitmap dst2;
        for (int i = 0; i < k; i++) {
            int x = i * ww;
            // Every strip is ww wide except the last, which takes the rest of the width; with
            // width 1200 the last strip starts at x = 1000 and is 200 wide. Pixels left over after
            // six whole strips by integer division are not copied.
            int w = width - (i + 1) * ww > 0 ? ww : width - x;
            // Each strip is cut from the vertical band starting at 3/8 of the height with a
            // quarter of its height; for height 800 that is rows 300 to 499, the middle of the
            // trace.
            dst2 = Bitmap.createBitmap(bmp, x, height * 3 / 8, w, h);
            a.drawBitmap(dst2, 0, i * h, new Paint(Paint.ANTI_ALIAS_FLAG));
            dst2.recycle();
        }
        // The file name is the record's addtime plus ".PNG", so each record maps to one file.
        saveBitmap(b, time + ".PNG");
        // Both bitmaps are released after saving; saveBitmap does not recycle b, so this branch
        // runs after each save.
        if (!b.isRecycled()) {
            bmp.recycle();
            b.recycle();
        }
    }

    /**
     * Writes into a folder named after the app under external storage, creating it if needed.
     */
    private void saveBitmap(Bitmap b, String bitNameString) {
        File sdRoot = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        if (!sdRoot.exists()) {
            sdRoot.mkdirs();
        }
        File fSaveFile = new File(sdRoot, bitNameString);
        // An existing file with the same name is treated as already saved: nothing is written and
        // the dialog closes.
        if (fSaveFile.exists()) {
            if (mLoading != null) {
                mLoading.dismiss();
            }
            Toast.makeText(this, "图片已保存", Toast.LENGTH_SHORT).show();
            mLoading.dismiss();
            return;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fSaveFile);
            boolean success = b.compress(Bitmap.CompressFormat.PNG, 90, fos);
            if (success) {
                fos.flush();
                fos.close();
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                mLoading.dismiss();
                ivRight.setEnabled(true);
                // From KitKat on, only the new file is queued for the media scanner; older
                // versions are sent a mount broadcast for the whole storage root so the gallery
                // rescans.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // 最后通知图库更新
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(fSaveFile);
                    mediaScanIntent.setData(contentUri);
                    sendBroadcast(mediaScanIntent);
                } else {
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                            Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }
            } else {
                Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
                mLoading.dismiss();
            }
        } catch (Exception e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            mLoading.dismiss();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public void addView() {
        cardiographView = new Cardiograph2View(this);
        cardiographView.plist = blist;
        float density = getResources().getDisplayMetrics().density;
        // The view is one density-scaled pixel per sample wide, for example 3000 samples at
        // density 2.0 give 6000 px, and it fills the container's height.
        int w = (int) (cardiographView.plist.size() * density);
        System.out.println("xxx===" + cardiographView.plist.size()+":"+density);
        aaaax.addView(cardiographView, new RelativeLayout.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT));
        cardiographView.make(w);
        cardiographView.invalidate();
    }

    //保存bitmap到相册
    private void save2Album(Bitmap bitmap) {
        // Builds a time-stamped JPEG name such as 心电图_ followed by yyyyMMddHHmmss and ".jpg" in
        // the camera folder.
        SimpleDateFormat format = new SimpleDateFormat("心电图_yyyyMMddHHmmss");
        String filename = format.format(new java.util.Date(System.currentTimeMillis())) + ".jpg";
        File file = new File(ContentToPictureUtils.DCIMCamera_PATH, filename);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            //通知相册更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            // The toasts are posted through runOnUiThread, so this method can be called from a
            // background thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ECGRecordActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (IOException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ECGRecordActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();

        }
    }
}
