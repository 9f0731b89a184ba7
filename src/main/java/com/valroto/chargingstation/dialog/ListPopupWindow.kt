/*
 * Wraps a PopupWindow holding a RecyclerView of strings and reports the tapped string through
 * onOnClick. popuwindow must run first to create the window and attach the adapter; until then
 * popupWindow is null and show does nothing. setData replaces the rows and show opens the window
 * below an anchor view, while any touch on the content view dismisses it.
 */
package com.valroto.chargingstation.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.BasicAdapter
import com.valroto.chargingstation.base.BindingHolder
import com.valroto.chargingstation.databinding.ItemSpinnerPopupBinding

class ListPopupWindow {

    /**
     * Receives the text of the tapped row; each click reads the current value, so it can be
     * replaced at any time.
     */
    var onOnClick: (String) -> Unit = {}

    /**
     * Same paging flags as the environment list: isLoadEnd is true when the last list had under 20
     * items (null counts as 0), and isOnLoadMore is set on reaching the last two rows until the
     * next addAll, notifyChanged or refresh.
     */
    private val adapter = object : BasicAdapter<String, ItemSpinnerPopupBinding>() {
        private var isLoadEnd = false
        private var isOnLoadMore = false

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ItemSpinnerPopupBinding> {
            // inflate(LayoutInflater, ViewGroup, boolean) of the item binding
            val binding = inflateMethod.invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemSpinnerPopupBinding
            return BindingHolder(binding)
        }

        override fun onViewRecycled(holder: BindingHolder<ItemSpinnerPopupBinding>) {
            super.onViewRecycled(holder)
        }

        override fun addAll(list: Collection<String>?) {
            isOnLoadMore = false
            this.isLoadEnd = (list?.size ?: 0) < 20
            super.addAll(list)
        }

        override fun getItemViewType(position: Int): Int {
            if (position >= itemCount - 2 && !isOnLoadMore && !isLoadEnd) {
                isOnLoadMore = true
            }
            return super.getItemViewType(position)
        }

        override fun notifyChanged(list: Collection<String>?) {
            isOnLoadMore = false
            this.isLoadEnd = (list?.size ?: 0) < 20
            super.notifyChanged(list)
        }

        override fun onBindViewHolder(holder: BindingHolder<ItemSpinnerPopupBinding>, item: String) {
            if (item == null) return
            val str = item
            holder.binding.tvText.text = str
            holder.binding.tvText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    onOnClick.invoke(str)
                }
            })

        }

        override fun refresh(
            list: Collection<String>?,
            areItemsTheSame: ((String, String) -> Boolean)?,
            areContentsTheSame: ((String?, String?) -> Boolean)?
        ) {
            isOnLoadMore = false
            this.isLoadEnd = (list?.size ?: 0) < 20
            super.refresh(list, areItemsTheSame, areContentsTheSame)
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setPopupDis(
        popupWindow: PopupWindow,
        contentView: View,

    ) {
        // Returning false leaves the event unconsumed, so the dismiss is a side effect and the
        // view's own touch handling still runs.
        contentView.setOnTouchListener { _, _ ->
            if (popupWindow.isShowing) popupWindow.dismiss()
            return@setOnTouchListener false
        }
    }

    var popupWindow: PopupWindow? = null


    fun popuwindow(context: Context) {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater//获取系统服务
        val contentView =
            layoutInflater.inflate(R.layout.xpopup_spinner_layout, null, false)
        // The last argument makes the window focusable; the width and height set again in apply
        // repeat these constructor values.
        this.popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)


        this.popupWindow?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            setPopupDis(this, contentView)
        }

        val recyclerView: RecyclerView = contentView.findViewById(R.id.recyclerView)
        recyclerView.adapter = adapter
    }

    fun setData(list: List<String>) {
        // notifyChanged resets isOnLoadMore and sets isLoadEnd from the new size, e.g. 5 strings
        // give isLoadEnd = true.
        adapter.notifyChanged(list)
    }

    public fun show(view: View) {
        // Skips showAsDropDown when already showing; a null popupWindow makes the condition true
        // but the safe call then does nothing.
        if (popupWindow?.isShowing != true) {
            popupWindow?.showAsDropDown(view)
        }
    }


}
