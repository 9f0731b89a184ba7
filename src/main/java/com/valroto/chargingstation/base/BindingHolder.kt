/*
 * Wraps a view binding as a view holder around its root view.
 */
package com.valroto.chargingstation.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingHolder<Binding : ViewBinding>(val binding: Binding) : RecyclerView.ViewHolder(binding.root)
