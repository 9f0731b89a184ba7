/*
 * Adapts two item lists and two caller-supplied comparison lambdas to DiffUtil, so one callback
 * class serves any element type without a subclass per list.
 */
package com.valroto.chargingstation.base

import androidx.recyclerview.widget.DiffUtil

class GenericDiffCallback<T>(
    private val oldList: List<T>,
    private val newList: List<T>,
    private val areItemsTheSame: (T, T) -> Boolean,
    private val areContentsTheSame: (T, T) -> Boolean
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Both lambdas get the item at the old index and at the new index, and DiffUtil only asks
        // about contents for pairs this check has matched.
        return areItemsTheSame.invoke(oldList[oldItemPosition], newList[newItemPosition])
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areContentsTheSame.invoke(oldList[oldItemPosition], newList[newItemPosition])
    }
}
