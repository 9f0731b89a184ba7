/*
 * Kotlin extensions for a material TabLayout: tabs adds one custom-view tab per string and reports
 * the selected tab's text, while doOnTabSelected keeps only one listener registered through itself
 * by storing it in the R.id.tabLayout tag.
 */
@file:JvmName("TabLayoutKt")

package com.valroto.chargingstation.wideget

import android.widget.TextView

import com.valroto.chargingstation.R
import com.google.android.material.tabs.TabLayout

fun TabLayout.doOnTabSelected(onSelected: (TabLayout.Tab?) -> Unit) {
	val listener = object : TabLayout.OnTabSelectedListener {
		override fun onTabReselected(tab: TabLayout.Tab?) = Unit
		override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
		override fun onTabSelected(tab: TabLayout.Tab?) = onSelected(tab)
	}
	
	(getTag(R.id.tabLayout) as TabLayout.OnTabSelectedListener?)?.apply {
		removeOnTabSelectedListener(this)
	}
	
	// The tag lets the next call find and remove this listener.
	setTag(R.id.tabLayout, listener)
	addOnTabSelectedListener(listener)
}

fun TabLayout.tabs(tabs: List<String>, onSelected: (String) -> Unit) {
	tabs.forEach {
		addTab(newTab().setCustomView(R.layout.view_tab_item).setText(it).apply {
			customView?.apply {
				if (this is TextView) {
					text = it
				}
			}
		})
	}
	doOnTabSelected { tab ->
		tab?.text?.toString()?.also { selected ->
			onSelected(selected)
		}
	}
}
