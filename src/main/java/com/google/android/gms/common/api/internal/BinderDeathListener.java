/*
 * Cleans up after a pending result when its binder dies or zac is called, since both run release.
 * release drops the result's key from the registry when both are still reachable, then unlinks
 * this recipient from the binder. Every reference is weak, so the listener never keeps the result,
 * registry or binder alive, and any that was collected is skipped.
 */
package com.google.android.gms.common.api.internal;

import android.os.IBinder;

import java.lang.ref.WeakReference;
import java.util.NoSuchElementException;

import unnamed.mh3;
import unnamed.tf5;

final class BinderDeathListener implements IBinder.DeathRecipient, m1 {
    private final WeakReference<tf5> registryRef;
    private final WeakReference<mh3> resultRef;
    private final WeakReference<IBinder> binderRef;

    private BinderDeathListener(BasePendingResult<?> result, tf5 registry, IBinder binder) {
        this.registryRef = new WeakReference(registry);
        this.resultRef = new WeakReference(result);
        this.binderRef = new WeakReference(binder);
    }

    // The given registry is not kept; only the result and binder are tracked.
    BinderDeathListener(BasePendingResult result, tf5 registry, IBinder binder, k1 marker) {
        this(result, null, binder);
    }

    @Override
    public final void zac(BasePendingResult<?> result) {
        this.release();
    }

    private final void release() {
        mh3 result = (mh3)this.resultRef.get();
        tf5 registry = (tf5)this.registryRef.get();
        if (registry != null && result != null) {
            registry.remove(result.zam());
        }
        IBinder binder = this.binderRef.get();
        if (binder != null) {
            try {
                binder.unlinkToDeath((IBinder.DeathRecipient)this, 0);
                return;
            }
            catch (NoSuchElementException noSuchElementException) {
                return;
            }
        }
    }

    @Override
    public final void binderDied() {
        this.release();
    }
}
