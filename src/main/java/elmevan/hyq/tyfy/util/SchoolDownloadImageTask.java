/*
 * Overrides the download task's finishing step: a non-null file goes to the parent's scan, and a
 * null file counts as a failed download and shows a short toast.
 */
package elmevan.hyq.tyfy.util;

import android.content.Context;
import android.widget.Toast;

import java.io.File;

/**
 * 商学院的图片下载：保存到相册，成功时不另外提示（页面自己提示去微信分享）
 */
public class SchoolDownloadImageTask extends DownloadImageTask {

    public SchoolDownloadImageTask(Context context) {
        super(context);
    }

    @Override
    protected void onPostExecute(File file) {
        if (file != null) {
            scan(file);
        } else {
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
        }
    }
}
