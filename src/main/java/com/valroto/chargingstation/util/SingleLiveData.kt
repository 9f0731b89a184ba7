/*
 * A MutableLiveData that hands each value set or posted to observers once: setValue and postValue
 * raise the pending flag, and an observer wrapper clears it when it delivers. If the owner is
 * below STARTED at that moment, the value is queued and set again on ON_START.
 */
package com.valroto.chargingstation.util

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveData<T> : MutableLiveData<T>() {


    /**
     * Values that arrived while the owner was below STARTED, kept in arrival order and replayed by
     * the ON_START hook.
     */
    private val pendingUpdates: MutableList<T?> = ArrayList()

    /**
     * One flag shared by every observer, so the first wrapper to clear it takes the value and the
     * other observers skip it.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    fun call() {
        // A signal-only event whose value is null; it goes through setValue so the pending flag is
        // raised.
        setValue(null)
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    observer.onChanged(t)
                } else { //增加缓存更新队列 等生命周期活跃时分发
                    pendingUpdates.add(t)
                }
            }
        }

        owner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                // Each queued value goes back through setValue, which re-arms pending before
                // dispatch, so the wrapper delivers it again.
                for (update in pendingUpdates) {
                    pending.set(true)
                    setValue(update)
                }
                pendingUpdates.clear()
            }
        })
    }

    override fun postValue(value: T?) {
        // The flag is raised at once on the calling thread, before the main-thread dispatch that
        // postValue schedules.
        pending.set(true)
        super.postValue(value)
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
