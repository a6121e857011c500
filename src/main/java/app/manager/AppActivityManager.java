/*
 * Keeps an ordered list of activities and ties each one to the default EventBus: adding an
 * activity registers it, removing it unregisters it, and post sends an IntBox to subscribers of
 * that type. The single instance is created eagerly and shared by all callers.
 */
package app.manager;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.model.IntBox;

/**
 * Keeps the open activities that take part in the in-app events and delivers the
 * {@link IntBox} events to them through the default EventBus.
 */
public class AppActivityManager {

    private static final AppActivityManager instance = new AppActivityManager();

    private final List<Activity> activities = new ArrayList<Activity>();

    public static AppActivityManager getInstance() {
        return instance;
    }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    public void post(IntBox event) {
        EventBus.getDefault().post(event);
    }

    /**
     * The isRegistered checks stop EventBus from seeing a second register or an unregister of an
     * unknown subscriber. An activity added twice still appears twice in the list.
     */
    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
        if (!isRegistered(activity)) {
            register(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
        if (isRegistered(activity)) {
            unregister(activity);
        }
    }

    public synchronized boolean containsActivity(Activity activity) {
        return activities.contains(activity);
    }

    /**
     * The top is the last one added: add A then B gives B; removing B gives A; an empty list gives
     * null.
     */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
