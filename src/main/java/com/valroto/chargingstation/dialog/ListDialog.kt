/*
 * Offers a fixed list of two server environments in a dialog; tapping one stores its path as the
 * base URL in memory and in two SPUtils stores, clears both ApiManager service references, shows a
 * toast and dismisses. The list goes into an anonymous BasicAdapter through refresh, which also
 * sets the adapter's paging flags, and each row's click listener holds its Environment by closure.
 */
package com.valroto.chargingstation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valroto.chargingstation.Contants
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.base.BasicAdapter
import com.valroto.chargingstation.base.BindingHolder
import com.valroto.chargingstation.databinding.ItemDialogList2Binding
import com.valroto.chargingstation.databinding.ListDialogBinding
import com.valroto.chargingstation.entity.Environment
import com.valroto.chargingstation.request.ApiManager
import com.blankj.utilcode.util.SPUtils

class ListDialog : BasicDialogFragment<ListDialogBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Anonymous ArrayList subclass whose overrides all delegate straight to ArrayList, so it
        // behaves as a plain list.
        val list= object : ArrayList<Environment>() {
            override val size: Int
                get() = super.size

            override fun remove(element: Environment): Boolean {
                return super.remove(element)
            }

            override fun removeAt(index: Int): Environment {
                return super.removeAt(index)
            }

            override fun indexOf(element: Environment): Int = super.indexOf(element)

            override fun lastIndexOf(element: Environment): Int = super.lastIndexOf(element)
            override fun contains(element: Environment): Boolean = super.contains(element)

        }

        list.add(Environment("dev环境","192.168.150.92:30344"))
        list.add(Environment("测试环境","192.168.150.92:31623"))
        // Paging state: isLoadEnd is true when the last list handed in had fewer than 20 items,
        // and isOnLoadMore turns true once a position in the last two rows is laid out while more
        // may remain; every data-setting method below resets isOnLoadMore.
        binding.dialogList.adapter = object : BasicAdapter<Environment, ItemDialogList2Binding>() {
            private var isLoadEnd = false
            private var isOnLoadMore = false

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ItemDialogList2Binding> {
                // inflate(LayoutInflater, ViewGroup, boolean) of the item binding
                val binding = inflateMethod.invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemDialogList2Binding
                return BindingHolder(binding)
            }

            override fun onViewRecycled(holder: BindingHolder<ItemDialogList2Binding>) {
                super.onViewRecycled(holder)
            }

            override fun addAll(list: Collection<Environment>?) {
                isOnLoadMore = false
                // A null list counts as 0 items, so it also marks the end.
                this.isLoadEnd = (list?.size ?: 0) < 20
                super.addAll(list)
            }

            override fun getItemViewType(position: Int): Int {
                // With the two environments refresh sets isLoadEnd to true (2 < 20), so this
                // branch never runs here; with 20 items it would fire from position 18.
                if (position >= itemCount - 2 && !isOnLoadMore && !isLoadEnd) {
                    isOnLoadMore = true
                }
                return super.getItemViewType(position)
            }

            override fun notifyChanged(list: Collection<Environment>?) {
                isOnLoadMore = false
                this.isLoadEnd = (list?.size ?: 0) < 20
                super.notifyChanged(list)
            }

            override fun onBindViewHolder(holder: BindingHolder<ItemDialogList2Binding>, item: Environment) {
                if(item==null) return
                holder.binding.dialogListItemTv.text = item.name
                holder.binding.dialogListItemTv.setOnClickListener(object : View.OnClickListener{
                    // The path is written to BASE_URL and both stores before the service
                    // references are cleared and the dialog closes.
                    override fun onClick(view: View) {
                        //更新了路径并且记录在key_value数据库中
                        Contants.BASE_URL = item.path
                        //key_value
                        SPUtils.getInstance().put(Contants.URL_KEY,item.path)
                        //选中的当前环境
                        SPUtils.getInstance("sp_country").put(Contants.SELECT_COUNTRY_KEY_PATH, item.path)
                        //这里需要把muaster、http请求bash更新成新的
                        ApiManager.mApiService = null
                        ApiManager.mApiTokenService = null
                        FoxApp.instance().toast.toast("选择了${item.name}")
                        dismiss()
                    }
                })

            }

            override fun refresh(
                list: Collection<Environment>?,
                areItemsTheSame: ((Environment, Environment) -> Boolean)?,
                areContentsTheSame: ((Environment?, Environment?) -> Boolean)?
            ) {
                isOnLoadMore = false
                this.isLoadEnd = (list?.size ?: 0) < 20
                super.refresh(list, areItemsTheSame, areContentsTheSame)
            }

        }.also {
            // Loads the two environments through refresh without comparators, so isLoadEnd is set
            // from the list size before the base adapter receives the data.
            it.refresh(list)
        }
    }
}
