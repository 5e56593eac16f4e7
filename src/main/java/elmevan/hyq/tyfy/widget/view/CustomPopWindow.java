/*
 * Wraps a focusable PopupWindow whose options are collected by PopupWindowBuilder and copied onto
 * a new instance in create(). Each show method first dims the host activity's window when
 * darkening is on. The dismiss listener set in the constructor puts the alpha back to 1 on every
 * dismissal, whether it comes from dissmiss() or from an outside touch. The activity is found by
 * unwrapping the context given to the builder, so dimming does nothing when that context does not
 * lead to an Activity.
 */
package elmevan.hyq.tyfy.widget.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow built through PopupWindowBuilder. With enableBackgroundDark(true) the host
 * activity's window is dimmed to the given alpha while the popup shows. Touching outside closes
 * it.
 */
public class CustomPopWindow {
    private final Context context;
    private final PopupWindow popupWindow;
    private boolean backgroundDark;
    private float bgDarkAlpha = 0.7f;

    private CustomPopWindow(Context context, View contentView, int width, int height) {
        this.context = context;
        // The final true makes the popup focusable, so it takes input focus and key events while
        // it shows.
        popupWindow = new PopupWindow(contentView, width, height, true);
        // The background is fully transparent, so only the content view is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        // setWindowAlpha checks backgroundDark itself, so this reset changes nothing when
        // darkening is off.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        dim();
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        dim();
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    /**
     * dim() runs before the popup is shown, so the window darkens as the popup appears.
     */
    private void dim() {
        if (backgroundDark) {
            setWindowAlpha(bgDarkAlpha);
        }
    }

    /**
     * Returns without change when there is no activity or darkening is off, so both dimming and
     * restoring go through this one check. An alpha of 0.7 draws the whole activity window at 70 %
     * opacity.
     */
    private void setWindowAlpha(float alpha) {
        Activity activity = findActivity(context);
        if (activity == null || !backgroundDark) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Follows getBaseContext through the wrappers. A ContextThemeWrapper around an Activity
     * resolves to that Activity, while a context that is not a ContextWrapper ends the loop and
     * yields null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View contentView;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * -1 marks the mode as not set, so create() leaves the PopupWindow's default in place.
         */
        private int inputMethodMode = -1;
        private int softInputMode = -1;
        private boolean backgroundDark;
        private float bgDarkAlpha = 0.7f;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public PopupWindowBuilder setInputMethodMode(int mode) {
            this.inputMethodMode = mode;
            return this;
        }

        public PopupWindowBuilder setSoftInputMode(int mode) {
            this.softInputMode = mode;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            this.backgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            this.bgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * The builder's fields are read only here, so builder changes made after create() do not
         * reach the returned window.
         */
        public CustomPopWindow create() {
            CustomPopWindow window = new CustomPopWindow(context, contentView, width, height);
            window.backgroundDark = backgroundDark;
            window.bgDarkAlpha = bgDarkAlpha;
            if (inputMethodMode != -1) {
                window.popupWindow.setInputMethodMode(inputMethodMode);
            }
            if (softInputMode != -1) {
                window.popupWindow.setSoftInputMode(softInputMode);
            }
            return window;
        }
    }
}
