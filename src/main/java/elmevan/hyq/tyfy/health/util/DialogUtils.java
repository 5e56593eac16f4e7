/*
 * Builds a ProgressDialog with the given message that neither the Back key nor an outside tap can
 * close. The caller must show it and dismiss it.
 */
package elmevan.hyq.tyfy.health.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 带文字的加载框
 */
public class DialogUtils {

    public static Dialog createLoadingDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
