/*
 * Tracks open activities on one static stack that is shared by every caller. Activities are pushed
 * when added and removed when dropped, and the last one added counts as current. The finish
 * methods take an activity off the stack before finishing it, so a later removeActivity for the
 * same object finds nothing.
 */
package elmevan.hyq.tyfy.util;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity 栈：BaseActivity 创建时入栈、销毁时出栈；finishActivity() 关闭栈顶页面
 */
public class AppManager {
    /**
     * The stack is static, so it outlives the singleton and holds strong references until each
     * activity is removed.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        // The instance is created lazily on first call, with no locking.
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 当前（最后入栈的）Activity，栈空时为 null
     */
    public Activity currentActivity() {
        // lastElement is the most recently added entry, which is the top of the stack.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 结束当前 Activity
     */
    public void finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            finishActivity(activity);
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removing the activity before finish keeps the stack from pointing at a closing
            // activity. The isFinishing check avoids calling finish twice.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束该类的所有 Activity
     */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            // Matches the exact class only, so subclasses of cls are left open.
            if (activity.getClass().equals(cls)) {
                // it.remove is needed here because calling activityStack.remove during the loop
                // would throw ConcurrentModificationException.
                it.remove();
                activity.finish();
            }
        }
    }
}
