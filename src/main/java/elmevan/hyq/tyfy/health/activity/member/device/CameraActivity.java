/*
 * Takes photos with the system camera, from its button or an ACTION_TAKE_PHOTO broadcast, and
 * saves them to the gallery. takePhoto checks the camera permission, inserts an empty MediaStore
 * image row and asks the camera to write into it; photoUri holds that row from launch until
 * onActivityResult and survives recreation. On return the row is previewed, or deleted on cancel;
 * if no row could be made, the camera's thumbnail extra is inserted instead.
 */
package elmevan.hyq.tyfy.health.activity.member.device;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.util.Logger;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @desc 健康-遥控拍照：手环拍照键经 widget MainActivity 发出 action.take.photo.state 广播，
 * state 0 退出拍照，其他值拍一张；也可点按钮拍照。照片由系统相机拍摄，存入相册。
 */
public class CameraActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    public static final String ACTION_TAKE_PHOTO = "action.take.photo.state";
    private static final int TAKE_PHOTO = 2;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.btn_take)
    Button btnTake;
    private Uri photoUri;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing state defaults to -1, which counts as a shutter press; only an explicit 0
            // closes the screen.
            int state = intent.getIntExtra("state", -1);
            Logger.e("相机", "state=" + state);
            if (state == 0) {
                finish();
            } else {
                takePhoto();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.health_activity_camera;
    }

    @Override
    protected void getIntentValue() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        btnLeft.setText("拍照");
        if (savedInstanceState != null) {
            // Restores the pending output row when the activity was recreated while the camera was
            // in front, so onActivityResult can still find it.
            photoUri = savedInstanceState.getParcelable("photo_uri");
        }
        IntentFilter filter = new IntentFilter(ACTION_TAKE_PHOTO);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_NOT_EXPORTED exists from Android 13 and keeps broadcasts from other apps
            // from reaching this receiver.
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @OnClick({R.id.btn_left, R.id.btn_take})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_take:
                takePhoto();
                break;
        }
    }

    @AfterPermissionGranted(TAKE_PHOTO)
    private void takePhoto() {
        String[] perms = {Manifest.permission.CAMERA};
        // Without the permission the request is shown and this call returns; after a grant
        // EasyPermissions calls takePhoto again through the annotation.
        if (!EasyPermissions.hasPermissions(context, perms)) {
            EasyPermissions.requestPermissions(this, "拍照需要相机权限", TAKE_PHOTO, perms);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(context, "未找到相机", Toast.LENGTH_SHORT).show();
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // If the insert throws or returns null, photoUri stays null and the intent goes without
        // EXTRA_OUTPUT, so the camera returns only a thumbnail.
        try {
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            photoUri = null;
        }
        if (photoUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        }
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photo_uri", photoUri);
    }

    /**
     * Decodes in two passes: the first reads only dimensions, the second uses a power-of-two
     * sample size that keeps the width at or above the view's. A 4000-pixel photo in a 1080-pixel
     * view: 4000/2=2000 ≥ 1080 gives 2, 4000/4=1000 < 1080 stops, so a 2000-pixel bitmap is
     * decoded.
     */
    private Bitmap decodePreview(Uri uri) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, opts);
        }
        // Math.max keeps target at least 1; with 0 from an unlaid view the loop test would hold
        // for every sample size.
        int target = Math.max(1, ivPhoto.getWidth());
        opts.inSampleSize = 1;
        while (opts.outWidth / (opts.inSampleSize * 2) >= target) {
            opts.inSampleSize *= 2;
        }
        opts.inJustDecodeBounds = false;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, opts);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAKE_PHOTO && photoUri != null) {
            // Cleared before handling so a later result with the same code cannot reuse or delete
            // this row.
            Uri uri = photoUri;
            photoUri = null;
            if (resultCode == RESULT_OK) {
                try {
                    Bitmap preview = decodePreview(uri);
                    if (preview != null) {
                        ivPhoto.setImageBitmap(preview);
                    }
                } catch (IOException | RuntimeException e) {
                    Logger.e("相机", "preview: " + e.getMessage());
                }
                Toast.makeText(context, "已保存到相册", Toast.LENGTH_SHORT).show();
            } else {
                // The camera wrote nothing, so the empty row inserted by takePhoto is removed from
                // the gallery.
                getContentResolver().delete(uri, null, null);
            }
            return;
        }
        // Reached only when no output row was set; the thumbnail is shown and inserted into the
        // gallery as a new image.
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // Without EXTRA_OUTPUT the camera returns the picture in the "data" extra.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            if (bitmap == null) {
                return;
            }
            ivPhoto.setImageBitmap(bitmap);
            String uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "IMG_" + System.currentTimeMillis(), null);
            Toast.makeText(context, uri == null ? "保存失败" : "已保存到相册", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(context, "您拒绝了拍照所需的相机权限!", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
