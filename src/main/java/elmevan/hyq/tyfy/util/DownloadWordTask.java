/*
 * Downloads one file into the public Downloads folder on a background thread. It reuses
 * DownloadImageTask.download and records filePath before returning success. On the UI thread,
 * success posts a MessageEvent over EventBus and failure shows a toast.
 */
package elmevan.hyq.tyfy.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;

import elmevan.hyq.tyfy.event.MessageEvent;

/**
 * 下载文件（固件包）到下载目录；成功后 filePath 为文件路径，并发出 MessageEvent("download_success")
 */
public class DownloadWordTask extends AsyncTask<String, Void, Boolean> {
    private Context context;
    /**
     * This field is written on the background thread and is only valid after success. Read it once
     * the download_success event arrives.
     */
    public String filePath;

    public DownloadWordTask(Context context) {
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(String... urls) {
        String url = urls[0];
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        // The name is the text after the last '/'. For example, a url ending in /fw.bin gives
        // fw.bin, and an existing file of that name is overwritten.
        File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
        try {
            DownloadImageTask.download(url, file);
            filePath = file.getAbsolutePath();
            return true;
        } catch (IOException e) {
            Logger.e("下载失败", e.toString());
            // The partial file is removed on failure so it is not taken for a complete download.
            file.delete();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (success) {
            EventBus.getDefault().post(new MessageEvent("download_success"));
        } else {
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
        }
    }
}
