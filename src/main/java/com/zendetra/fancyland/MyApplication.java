/*
 * Keeps the Application instance in a static field for code that has no context of its own. It
 * also registers lifecycle callbacks that push each activity onto AppManager's stack when it is
 * created and remove it when it is destroyed, so AppManager.currentActivity gives the newest
 * activity still alive.
 */
package com.zendetra.fancyland;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * The application named in the manifest: hands out the application context and keeps AppManager's
 * activity stack current.
 */
public class MyApplication extends Application {
    /**
     * Null until onCreate runs, so getContext returns null before the application is created.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added at creation rather than on resume, so the top of the stack is the activity
                // created last, not the one in front.
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }
        });
    }
}
