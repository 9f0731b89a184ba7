// Stands in for MVVMHabit's crash screen setup, CaocConfig (me.goldze.mvvmhabit.crash), which no
// registry serves.
package me.goldze.mvvmhabit.crash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.util.Log;

import me.goldze.mvvmhabit.base.AppManager;

/**
 * What to do on an uncaught exception. Once applied (and enabled), a crash while an activity is
 * alive opens errorActivity in a new task and ends the process; a crash sooner than
 * minTimeBetweenCrashesMs after the last one, or with no activity alive, goes to the handler that
 * was there before, so a screen that crashes at once is not reopened in a loop.
 */
public class CaocConfig {
    private static final String PREFS = "custom_activity_on_crash";
    private static final String LAST_CRASH = "last_crash_timestamp";

    private boolean enabled = true;
    private int minTimeBetweenCrashesMs = 3000;
    private Class<? extends Activity> errorActivityClass;

    public static class Builder {
        private final CaocConfig config = new CaocConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder errorActivity(Class<? extends Activity> errorActivityClass) {
            config.errorActivityClass = errorActivityClass;
            return this;
        }

        public void apply() {
            if (config.enabled) {
                config.install();
            }
        }
    }

    private void install() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Activity activity = AppManager.getAppManager().currentActivity();
            if (activity == null || errorActivityClass == null) {
                passOn(previous, thread, throwable);
                return;
            }
            SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            long now = System.currentTimeMillis();
            if (now - prefs.getLong(LAST_CRASH, 0) < minTimeBetweenCrashesMs) {
                passOn(previous, thread, throwable);
                return;
            }
            Log.e("CaocConfig", "App crashed, opening " + errorActivityClass.getSimpleName(), throwable);
            // commit, not apply: the process ends below.
            prefs.edit().putLong(LAST_CRASH, now).commit();
            Intent intent = new Intent(activity, errorActivityClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
            // Ends the process on a device (Robolectric only records it), so no System.exit here.
            Process.killProcess(Process.myPid());
        });
    }

    private static void passOn(Thread.UncaughtExceptionHandler previous, Thread thread, Throwable throwable) {
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
