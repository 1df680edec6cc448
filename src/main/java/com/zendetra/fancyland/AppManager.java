package com.zendetra.fancyland;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open activities, fed by MyApplication; the last one opened is on top.
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    /**
     * Created on first use. The test harness resets this field to null by reflection to mimic a
     * new process.
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Stack.remove(Object) drops the first matching entry, wherever it stands in the stack.
        activityStack.remove(activity);
    }

    /**
     * The activity on top, or null when none is open.
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }
}
