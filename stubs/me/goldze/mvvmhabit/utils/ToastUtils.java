// Stands in for MVVMHabit's ToastUtils (me.goldze.mvvmhabit.utils), which no registry serves.
package me.goldze.mvvmhabit.utils;

/**
 * The place of this library's toasts, and cancel() for the one it has on screen. The app shows
 * every toast through blankj's ToastUtils (set up in FoxApp) and none through this class, so only
 * the calls the app makes are here and cancel() never finds a toast of its own to take down.
 */
public final class ToastUtils {
    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;

    private ToastUtils() {
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void cancel() {
    }
}
