/*
 * Keeps the single dialog in a static field, so one screen can close a dialog that another screen
 * opened.
 */
package elmevan.hyq.tyfy.util.loader;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局加载框：showLoading 显示（先关掉上一个），stopLoading 关闭；没有显示或页面已关闭时 stopLoading 什么也不做
 */
public class MSSLoader {
    private static ProgressDialog dialog;

    public static void showLoading(Context context) {
        stopLoading();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        // The back key may cancel the dialog without clearing the field; a later stopLoading then
        // finds it not showing and only drops the reference.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void stopLoading() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // 所在页面已销毁
            }
            dialog = null;
        }
    }
}
