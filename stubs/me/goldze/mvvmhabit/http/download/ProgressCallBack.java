// Stands in for MVVMHabit's ProgressCallBack (me.goldze.mvvmhabit.http.download), which no
// registry serves.
package me.goldze.mvvmhabit.http.download;

/**
 * Where a download goes (destFileDir/destFileName) and what hears of it. DownLoadManager calls
 * progress() as bytes arrive, then onSuccess() with the saved java.io.File, or onError(); all on
 * the main thread.
 */
public abstract class ProgressCallBack {
    private final String destFileDir;
    private final String destFileName;

    public ProgressCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public String getDestFileDir() {
        return destFileDir;
    }

    public String getDestFileName() {
        return destFileName;
    }

    public abstract void onSuccess(Object t);

    /** progressTotal is -1 when the server gives no length. */
    public abstract void progress(long progressCur, long progressTotal);

    public abstract void onError(Throwable e);
}
