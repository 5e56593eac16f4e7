/*
 * Downloads one image to the camera folder on a background thread, then reports on the UI thread.
 * On success it asks the media scanner to index the file and shows a toast. The static download
 * method is also used by DownloadWordTask.
 */
package elmevan.hyq.tyfy.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载一张图片保存到相册（DCIM/Camera），完成后通知相册并提示
 */
public class DownloadImageTask extends AsyncTask<String, Void, File> {
    protected Context context;

    public DownloadImageTask(Context context) {
        this.context = context;
    }

    @Override
    protected File doInBackground(String... urls) {
        File dir = new File(ContentToPictureUtils.DCIMCamera_PATH);
        dir.mkdirs();
        // The millisecond timestamp in the name gives each save its own name, so earlier images
        // are not overwritten.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            // Only the first url is used.
            download(urls[0], file);
            return file;
        } catch (IOException e) {
            Logger.e("下载图片失败", e.toString());
            // The partial file is deleted so a broken image is not left in the gallery.
            file.delete();
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (file != null) {
            scan(file);
            Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
        }
    }

    protected void scan(File file) {
        // The broadcast makes the new file show up in gallery apps without waiting for a rescan.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * 把 url 的内容写入 file，HTTP 状态不是 200 时抛出 IOException
     */
    static void download(String url, File file) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Timeouts are 15 s to connect and 30 s between reads, and a stalled server ends in an
        // IOException.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            // FileOutputStream truncates any existing file. Try-with-resources closes both streams
            // even if a write fails.
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                // Data is copied in 8 KB chunks until read returns -1 at end of stream.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
        } finally {
            // The finally block disconnects on both success and failure.
            conn.disconnect();
        }
    }
}
