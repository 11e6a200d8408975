package com.midelix.ydyl.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.midelix.ydyl.MyActivityManager;
import com.midelix.ydyl.greendao.gen.DaoMaster;
import com.midelix.ydyl.greendao.gen.DaoSession;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.UiSizeHelper;
import com.midelix.ydyl.tools.UrlHelper;
import com.midelix.ydyl.txim.utils.Foreground;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: the base-URL setting, screen sizes, the list of open activities (BaseActivity adds
 * and removes itself), the current activity, foreground tracking and the greenDAO session.
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate, so it is null until the application has been created.
     */
    private static MyApplication mApplication;
    private final List<Activity> activityList = new ArrayList<>();
    private DaoSession daoSession;

    public static MyApplication getmApplication() {
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        // A stored base URL replaces the default. A null or empty value keeps UrlHelper.BASE_URL
        // unchanged.
        String baseUrl = ConfigUtils.getBaseUrl();
        if (!TextUtils.isEmpty(baseUrl)) {
            UrlHelper.BASE_URL = baseUrl;
        }
        // Read once at launch, in pixels. It is not updated later.
        Constans.screenWidth = getResources().getDisplayMetrics().widthPixels;
        UiSizeHelper.init(this);
        // Initialised before the callbacks are registered, because onActivityStopped calls
        // Foreground.get().
        Foreground.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // The current activity is set only here. Nothing clears it on pause or destroy.
                MyActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The app has gone to the background: BaseActivity.onResume uses the flag and time
                // to decide whether to show an advert on return.
                if (!Foreground.get().isForeground()) {
                    ConfigUtils.saveHomeBack(true);
                    ConfigUtils.saveHomeBackTime(System.currentTimeMillis());
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public DaoSession getDaoSession() {
        if (daoSession == null) {
            // Opened on first use. greenDAO's DevOpenHelper drops and recreates every table when
            // the schema version rises, so stored rows are lost on upgrade.
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "ydyl.db").getWritableDb()).newSession();
        }
        return daoSession;
    }

    public void addActivity(Activity activity) {
        // Repeated adds are ignored, so each activity is listed once.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * The live list, in opening order; finishActivity removes from it at once.
     */
    public List<Activity> getActivityList() {
        return activityList;
    }

    /**
     * Finishes every open activity of the class.
     */
    public void finishActivity(Class<?> cls) {
        // Walks from the end, so removing index i does not shift the entries still to visit.
        for (int i = activityList.size() - 1; i >= 0; i--) {
            Activity activity = activityList.get(i);
            // Only the exact class matches. Subclasses are left open.
            if (activity.getClass().equals(cls)) {
                // Removed before finish, so the list is right at once. A later removeActivity for
                // the same activity finds nothing and does nothing.
                activityList.remove(i);
                activity.finish();
            }
        }
    }

    public boolean isHaveActivity(Class<?> cls) {
        for (Activity activity : activityList) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every activity opened after the last one of the class, leaving that one on top.
     */
    public void clearTopActivity(Class<?> cls) {
        // Without this check the loop below would finish every open activity.
        if (!isHaveActivity(cls)) {
            return;
        }
        for (int i = activityList.size() - 1; i >= 0; i--) {
            Activity activity = activityList.get(i);
            // Stops at the newest instance of the class. That one and all older activities stay.
            if (activity.getClass().equals(cls)) {
                return;
            }
            activityList.remove(i);
            activity.finish();
        }
    }

    public void exitApp() {
        for (int i = activityList.size() - 1; i >= 0; i--) {
            // Finished newest first. The list is then emptied in one step.
            activityList.get(i).finish();
        }
        activityList.clear();
    }
}
