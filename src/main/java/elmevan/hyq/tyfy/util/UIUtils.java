/*
 * Size helpers that read the display metrics of the application Context, so they need no Activity.
 */
package elmevan.hyq.tyfy.util;

import elmevan.hyq.tyfy.app.MyApplication;

/**
 * 尺寸换算（使用应用的 Context）
 */
public class UIUtils {

    public static int dp2px(float dp) {
        float density = MyApplication.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28 px.
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth() {
        return MyApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
