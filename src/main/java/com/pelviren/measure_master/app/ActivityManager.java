package com.pelviren.measure_master.app;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the running activities that register themselves; the last one added is the top.
 */
public class ActivityManager {

    private final Stack<Activity> mActivities = new Stack<>();

    private ActivityManager() {
    }

    private static final class Holder {
        private static final ActivityManager INSTANCE = new ActivityManager();
    }

    public static ActivityManager getInstance() {
        return Holder.INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    /**
     * Null when no activity is registered.
     */
    public Activity getTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.lastElement();
    }

    /**
     * Takes the activity off the stack and finishes it unless it is finishing already.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            mActivities.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
