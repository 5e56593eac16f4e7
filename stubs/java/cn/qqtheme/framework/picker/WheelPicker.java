// Plain stand-in for AndroidPicker 1.5.x's WheelPicker/ConfirmPopup base (cn.qqtheme.framework.picker): keeps
// the shared look settings and shows a picker view in a dialog with "取消" / "确定" buttons.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

public abstract class WheelPicker {
    protected final Activity activity;
    /**
     * dividerVisible and titleTextColor are stored but never read here, so the divider and title
     * of the library's popup have no effect in this dialog.
     */
    protected boolean dividerVisible = true;
    protected boolean cycleDisable;
    protected int titleTextColor;
    protected int cancelTextColor;
    protected int submitTextColor;
    protected int textColorFocus = 0xFF0288CE;
    protected int textColorNormal = 0xFF999999;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setDividerVisible(boolean visible) {
        dividerVisible = visible;
    }

    public void setCycleDisable(boolean disable) {
        cycleDisable = disable;
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setTextColor(int focusColor, int normalColor) {
        textColorFocus = focusColor;
        textColorNormal = normalColor;
    }

    public abstract void show();

    protected void showDialog(View content, DialogInterface.OnClickListener onSubmit) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", onSubmit)
                .create();
        dialog.show();
        if (cancelTextColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelTextColor);
        }
        if (submitTextColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitTextColor);
        }
    }
}
