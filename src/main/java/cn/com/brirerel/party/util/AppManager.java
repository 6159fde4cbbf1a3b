package cn.com.brirerel.party.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出。
 * Screens register in onCreate and remove themselves in onDestroy.
 */
public class AppManager {

    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    /**
     * 添加Activity到堆栈；an activity already on the stack is not added twice.
     */
    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 结束指定的Activity：removes it from the stack and finishes it unless it is already finishing
     * or destroyed (screens call this from onDestroy, also when recreated after a configuration
     * change).
     */
    public synchronized void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityStack.remove(activity);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        finishAllActivityButMe(null);
    }

    /**
     * 结束除了me以外的所有Activity
     */
    public void finishAllActivityButMe(Activity me) {
        List<Activity> others;
        synchronized (this) {
            others = new ArrayList<>(activityStack);
            activityStack.clear();
            if (me != null && others.remove(me)) {
                activityStack.add(me);
            }
        }
        for (Activity activity : others) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
