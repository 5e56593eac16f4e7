/*
 * Combines a map snapshot bitmap and a set of overlay views into one bitmap the size of a root
 * layout, then saves it as a JPEG in the camera folder. saveScreenShot does the composing and
 * writing on a new background thread. It then asks the media scanner to index the file and posts a
 * success or failure toast back through runOnUiThread.
 */
package elmevan.hyq.tyfy.health.activity.sport;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.amap.api.maps.MapView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import elmevan.hyq.tyfy.util.ContentToPictureUtils;

public class ScreenShotHelper {
    /**
     * 将地图截图与其上的控件合成为一张图片，并在后台线程中保存到相册
     */
    public static void saveScreenShot(final Activity context, final Bitmap bmp, final ViewGroup root, final MapView view, final View... v) {
        // Each call starts a new thread; because the work runs off the main thread, the toasts
        // must be posted with runOnUiThread.
        new Thread(){
            @Override
            public void run() {
                Bitmap bitmap = getMapAndViewScreenShot(bmp, root, view, v);
                // Only ASCII letters are pattern letters, so the leading Chinese text and the
                // underscore are copied as is, giving names like <prefix>_yyyyMMddHHmmss. Two
                // saves in the same second get the same name, and the second overwrites the first.
                SimpleDateFormat dateFormat = new SimpleDateFormat("运动图片_yyyyMMddHHmmss");
                String str = dateFormat.format(new Date(System.currentTimeMillis()));
                String imageName = str + ".jpg";
                File file = new File(ContentToPictureUtils.DCIMCamera_PATH, imageName);
                try {
                    FileOutputStream os = new FileOutputStream(file);
                    // Quality 100 is the highest JPEG setting; the JPEG format also drops any
                    // transparency in the ARGB bitmap.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    os.flush();
                    os.close();
                    // Without this broadcast, the new file may not show up in the gallery until
                    // the next media scan.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (IOException e) {
                    // Runs when the file cannot be opened or written, for example when the camera
                    // directory does not exist.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Draws the map bitmap at the map view's left/top, then each overlay view's drawing cache at
     * its own left/top. Because getLeft/getTop are relative to each view's parent, the layers line
     * up only when these views sit directly in root.
     */
    public static Bitmap getMapAndViewScreenShot(Bitmap bmp, ViewGroup root, MapView view, View... v) {
        // root must already be laid out; a width or height of 0 makes Bitmap.createBitmap throw
        // IllegalArgumentException.
        int width = root.getWidth();
        int height = root.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bmp, view.getLeft(), view.getTop(), null);
        for (View view1 : v) {
            // Turning on the drawing cache lets getDrawingCache build and return a bitmap of the
            // view as it is currently rendered.
            view1.setDrawingCacheEnabled(true);
            canvas.drawBitmap(view1.getDrawingCache(), view1.getLeft(), view1.getTop(), null);
        }
        return bitmap;
    }
}
