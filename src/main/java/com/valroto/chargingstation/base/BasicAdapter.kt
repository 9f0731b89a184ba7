/*
 * Generic RecyclerView adapter whose rows are view bindings, created by reflection from the
 * subclass's second type argument. Each update method changes the data list first and then sends
 * the matching RecyclerView notification. Binding is passed on to the abstract item-based
 * onBindViewHolder.
 */
package com.valroto.chargingstation.base

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BasicAdapter<T, Binding : ViewBinding> : RecyclerView.Adapter<BindingHolder<Binding>>() {

    /**
     * Reads the second type argument of the direct superclass, so only a subclass that extends
     * BasicAdapter with a concrete binding class resolves here; otherwise a cast fails.
     */
    private val bindingClass: Class<*> by lazy { (this::class.java.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*> }

    /**
     * Boolean::class.java is the primitive boolean type, which matches the static inflate
     * signature of generated bindings.
     */
    val inflateMethod: Method by lazy { bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java) }

    var data: MutableList<T> = mutableListOf()

    abstract fun onBindViewHolder(holder: BindingHolder<Binding>, item: T)

    override fun onBindViewHolder(holder: BindingHolder<Binding>, position: Int) {
        onBindViewHolder(holder, data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<Binding> {
        @Suppress("UNCHECKED_CAST")
        val binding = inflateMethod.invoke(null, LayoutInflater.from(parent.context), parent, false) as Binding
        return BindingHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    open fun refresh(
        list: Collection<T>?,
        areItemsTheSame: ((T, T) -> Boolean)? = null,
        areContentsTheSame: ((T?, T?) -> Boolean)? = null
    ) {
        if (list == null) {
            val size = data.size
            data.clear()
            notifyItemRangeRemoved(0, size)
            return
        }
        // The snapshot is taken before clearing because data is refilled in place; without it the
        // diff would compare the new list with itself.
        val oldData = ArrayList(data)
        data.clear()
        data.addAll(list)
        val diffUtil = DiffUtil.calculateDiff(
            GenericDiffCallback<T>(
                oldData,
                data,
                areItemsTheSame = areItemsTheSame ?: { old, new -> old == new },
                areContentsTheSame = areContentsTheSame ?: { old, new -> old.hashCode() == new.hashCode() }
            )
        )
        diffUtil.dispatchUpdatesTo(this)
    }

    open fun replaceAll(list: Collection<T>?) {
        data.clear()
        if (list != null) data.addAll(list)
        notifyDataSetChanged()
    }

    open fun addAll(list: Collection<T>?) {
        if (list == null) return
        val oldSize = data.size
        data.addAll(list)
        // New rows start at the old size, so 5 items plus 3 notify positions 5 to 7.
        notifyItemRangeInserted(oldSize, list.size)
    }

    open fun delete(item: T?) {
        if (item == null) return
        val index = data.indexOf(item)
        if (index < 0) return
        data.removeAt(index)
        notifyItemRemoved(index)
    }

    fun getList(): List<T> {
        // Returns a copy, so callers cannot change the adapter's list without its notifications.
        return data.toMutableList()
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun notifyChanged(list: Collection<T>?) {
        if (list == null) {
            val size = data.size
            data.clear()
            notifyItemRangeRemoved(0, size)
            return
        }
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

}
