package cn.cyrero.payboapp.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The open activities in the order they were created; the last one is the top.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final LinkedList<Activity> activities = new LinkedList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public static ActivityStack get() {
        return INSTANCE;
    }

    public synchronized void push(Activity activity) {
        if (activity == null) return;
        activities.remove(activity);
        activities.add(activity);
    }

    /**
     * The most recently pushed activity that is still on the stack, or null.
     */
    public synchronized Activity getTop() {
        return activities.isEmpty() ? null : activities.getLast();
    }

    /**
     * Takes the activity off the stack and finishes it unless it is already finishing.
     */
    public synchronized void finishActivity(Activity activity) {
        if (activity == null) return;
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public synchronized void finishAll() {
        List<Activity> all = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : all) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every activity whose class is not exactly {@code keep}.
     */
    public synchronized void finishAllExcept(Class<?> keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != keep) {
                activities.remove(activity);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
