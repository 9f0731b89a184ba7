package com.valroto.chargingstation.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks which activities are in the foreground: from creation until stopped, and again from
 * started. GlobalDialogManager shows and dismisses its dialog only for such an activity, and
 * screens open it from their init(), which runs in onCreate.
 */
class MyActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    private val foreground = mutableSetOf<Activity>()

    fun isActivityForeground(activity: Activity): Boolean = synchronized(foreground) {
        foreground.contains(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(foreground) { foreground.add(activity) }
    }

    override fun onActivityStarted(activity: Activity) {
        synchronized(foreground) { foreground.add(activity) }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        synchronized(foreground) { foreground.remove(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(foreground) { foreground.remove(activity) }
    }
}
