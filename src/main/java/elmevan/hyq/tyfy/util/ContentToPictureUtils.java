/*
 * Renders a scroll container's whole content, including the off-screen part, into a white-backed
 * bitmap, and exposes the camera folder path used for saving.
 */
package elmevan.hyq.tyfy.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.ViewGroup;

/**
 * 把整页内容（ScrollView / NestedScrollView 的全部子 View）画成一张图片
 */
public class ContentToPictureUtils {
    /**
     * 相册目录
     */
    public static String DCIMCamera_PATH = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";

    /**
     * The view must already be laid out. If the width or summed height is 0, createBitmap throws
     * IllegalArgumentException.
     */
    public static Bitmap getBitmapByView(ViewGroup scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // Child heights are summed instead of using the container's own height, so the bitmap
            // covers content scrolled out of view.
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill goes down first so transparent areas come out white rather than black in
        // saved images.
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }
}
