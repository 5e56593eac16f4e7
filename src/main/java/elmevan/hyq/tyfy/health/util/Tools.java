/*
 * Small static helpers. Unit choices are stored through PreUtil under keys built from the type, a
 * bitmap is drawn from the activity's decor view, a JSON integer array is parsed into a list, and
 * the display width is read in pixels.
 */
package elmevan.hyq.tyfy.health.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.util.PreUtil;

/**
 * 手环部分的小工具：单位设置、截屏、心电数据解析、窗口宽度
 */
public class Tools {

    /**
     * 读取单位设置：1 距离，2 体重，3 时间制，4 温度，5 尺寸；0 为第一种（公里、公斤、24 小时、℃、cm），1 为第二种
     */
    public static int readUnit(int type, Context context) {
        // The key is "unit_" plus the type, so type 2 reads "unit_2". An unset key gives 0, the
        // first unit.
        return PreUtil.getInt(context, "unit_" + type, 0);
    }

    public static void saveUnit(int type, int value, Context context) {
        PreUtil.putInt(context, "unit_" + type, value);
    }

    /**
     * 当前页面的截图
     */
    public static Bitmap myShot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 心电数据："[1,2,3…]" 形式的 JSON 整数数组
     */
    public static List<Integer> readHrListMsg(String json) {
        List<Integer> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getInt(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static int getwindowwidth(Activity activity) {
        // This is the width of the whole display from the resource metrics, not the width of the
        // activity's own views.
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
