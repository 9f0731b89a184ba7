/*
 * Builds an anonymous BasicAdapter from lambdas and adds paged loading. Each list update resets
 * the in-flight flag and marks the end when fewer than pageSize items arrive. getItemViewType,
 * which RecyclerView queries for each position it lays out, starts the next load near the bottom.
 */
package com.valroto.chargingstation.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

// Binding is reified so the generated adapter class carries the concrete binding type for reflection
inline fun <T, reified Binding : ViewBinding> BasicAdapter(
    noinline onLoadMore: () -> Unit = {},
    pageSize: Int = 20,
    noinline onViewRecycled: (BindingHolder<Binding>) -> Unit = {},
    noinline onBindHolder: BasicAdapter<T, Binding>.(BindingHolder<Binding>, T) -> Unit,
): BasicAdapter<T, Binding> {

    return object : BasicAdapter<T, Binding>() {
        private var isLoadEnd: Boolean = false
        private var isOnLoadMore = false

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<Binding> {
            val binding = inflateMethod.invoke(null, LayoutInflater.from(parent.context), parent, false) as Binding
            return BindingHolder(binding)
        }

        override fun onViewRecycled(holder: BindingHolder<Binding>) {
            super.onViewRecycled(holder)
            onViewRecycled.invoke(holder)
        }

        override fun addAll(list: Collection<T>?) {
            isOnLoadMore = false
            // A null list counts as zero, so with pageSize 20 a batch of 12 or null ends loading.
            isLoadEnd = (list?.size ?: 0) < pageSize
            super.addAll(list)
        }

        override fun getItemViewType(position: Int): Int {
            // With 20 items, a query for position 18 or 19 calls onLoadMore once; isOnLoadMore
            // blocks repeat calls until the next addAll, notifyChanged or refresh.
            if (position >= itemCount - 2 && !isOnLoadMore && !isLoadEnd) {
                isOnLoadMore = true
                onLoadMore.invoke()
            }
            return super.getItemViewType(position)
        }

        override fun notifyChanged(list: Collection<T>?) {
            isOnLoadMore = false
            isLoadEnd = (list?.size ?: 0) < pageSize
            super.notifyChanged(list)
        }

        override fun onBindViewHolder(holder: BindingHolder<Binding>, item: T) {
            // Null items are not bound, so the holder keeps whatever it showed before.
            item ?: return
            onBindHolder.invoke(this, holder, item)
        }

        override fun refresh(
            list: Collection<T>?,
            areItemsTheSame: ((T, T) -> Boolean)?,
            areContentsTheSame: ((T?, T?) -> Boolean)?,
        ) {
            // A refreshed list resets paging the same way as the other update methods.
            isOnLoadMore = false
            isLoadEnd = (list?.size ?: 0) < pageSize
            super.refresh(list, areItemsTheSame, areContentsTheSame)
        }

    }
}
