/*
 * Lets the user pick one of four service regions from a single-choice list and saves the choice.
 * initAdapter builds the entries, picks the starting index, marks exactly that entry checked and
 * feeds the list to an inline adapter. Row clicks in that adapter move the check and update
 * position. The save button then reads position to set the base URL, persist the choice, clear the
 * stored token and restart the task at login. position is the state shared between the row handler
 * and the save button, so both depend on the same list order.
 */
package com.valroto.chargingstation.ui.login

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valroto.chargingstation.Contants
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.BasicAdapter
import com.valroto.chargingstation.base.BindingHolder
import com.valroto.chargingstation.base.ViewBindingActivity
import com.valroto.chargingstation.databinding.ActivitySelectCountryBinding
import com.valroto.chargingstation.databinding.ItemSelectCountryBinding
import com.valroto.chargingstation.entity.CountryData
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.request.ApiManager
import com.valroto.chargingstation.util.Utils
import com.blankj.utilcode.util.SPUtils

class SelectCountryActivity : ViewBindingActivity<ActivitySelectCountryBinding>() {
    private fun initAdapter() {
        var sp = SPUtils.getInstance("sp_country")
        var countryBol = sp.getBoolean(Contants.SELECT_COUNTRY_KEY, false)
        // Each entry pairs a label string, a flag image and the path later copied into
        // Contants.BASE_URL. The order here fixes the index that gets saved.
        list.add(CountryData(getString(R.string.European_Union),true,
            R.mipmap.pic_eu,"charging.service-one.example"))
        list.add(CountryData(getString(R.string.UK), false,
            R.mipmap.pic_uk,"charging.service-one.example"))
        list.add(CountryData(getString(R.string.Others), false,
            R.mipmap.qt_gj,"charging.service-one.example"))
        list.add(CountryData(getString(R.string.China), false,
            R.mipmap.pic_china,"charging.service-two.example"))
        if (country != null) {
            when (country) {
                "EU" -> {
                    position = 0
                }
                "UK" -> {
                    position = 1
                }
                "CN" -> {
                    position = 2
                }
                else -> {
                    position = 3
                }
            }
        }
        // A previously saved choice overrides the default index 0 through
        // Utils.selectCountryPosition.
        if (countryBol) {
            position = Utils.selectCountryPosition()
        }
        // Exactly one entry is checked afterwards. For example, position 1 leaves only the second
        // entry true.
        for (index in list.indices) {
            list[index].isCheck = index == position
        }
        val PAGE_SIZE = 20
        val recyclerViewAdapter = object : BasicAdapter<CountryData, ItemSelectCountryBinding>() {
            private var isOnLoadMore = false
            private var isLoadEnd = false
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ItemSelectCountryBinding> {
                // the binding's static inflate(inflater, parent, attachToParent)
                val binding = inflateMethod.invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemSelectCountryBinding
                return BindingHolder(binding)
            }
            override fun onViewRecycled(holder: BindingHolder<ItemSelectCountryBinding>) {
                super.onViewRecycled(holder)
            }
            override fun addAll(list: Collection<CountryData>?) {
                isOnLoadMore = false
                // Fewer than PAGE_SIZE items marks the end of the data. The four-entry list here
                // gives 4 < 20, so isLoadEnd becomes true.
                isLoadEnd = list == null || list.size < PAGE_SIZE
                super.addAll(list)
            }
            override fun getItemViewType(position: Int): Int {
                if (position >= itemCount - 2 && !isOnLoadMore && !isLoadEnd) {
                    isOnLoadMore = true
                }
                return super.getItemViewType(position)
            }

            override fun notifyChanged(list: Collection<CountryData>?) {
                isOnLoadMore = false
                isLoadEnd = list == null || list.size < PAGE_SIZE
                super.notifyChanged(list)
            }
            override fun onBindViewHolder(holder: BindingHolder<ItemSelectCountryBinding>, item: CountryData) {
                if (item == null) return

                holder.binding.countryName.text = item.name
                if (item.nationalFlag != 0) {
                    holder.binding.nationalFlag.setImageResource(item.nationalFlag)
                }
                holder.binding.ivCountry.setBackgroundResource(if (item.isCheck) R.mipmap.icon_select_country_true else R.mipmap.icon_select_country_false)
                holder.binding.itemCountry.setOnClickListener {
                    // The tapped row's index becomes the shared position that the save button
                    // later reads. The check below skips the redraw when that row is out of range
                    // or already checked.
                    position = holder.adapterPosition
                    if (position in data.indices && !list[position].isCheck) {
                        list.forEach {
                            // Checked state is matched by name, so only the tapped entry ends up
                            // checked as long as names are distinct. notifyDataSetChanged then
                            // rebinds every row to repaint its icon.
                            it.isCheck = it.name == list[position].name
                        }
                        notifyDataSetChanged()
                    }
                }
            }
            override fun refresh(
                list: Collection<CountryData>?,
                areItemsTheSame: ((CountryData, CountryData) -> Boolean)?,
                areContentsTheSame: ((CountryData?, CountryData?) -> Boolean)?
            ) {
                isOnLoadMore = false
                isLoadEnd = list == null || list.size < PAGE_SIZE
                super.refresh(list, areItemsTheSame, areContentsTheSame)
            }

        }
        binding.recyclerview.adapter = recyclerViewAdapter
        recyclerViewAdapter.refresh(list)
    }
    private var list: MutableList<CountryData> = mutableListOf()
    var position = 0
    private var country: String? = null
    override fun init() {
        setTitleBar(findViewById(R.id.in_title),getString(R.string.Country))
        val strings = intent.getStringExtra("todo")
        // Coming from the splash, which finishes itself, there is no screen to go back to, so the
        // back control is hidden.
        if(strings=="welcome"){
            binding.inTitle.llBack.visibility = View.GONE
        }
        initAdapter()
        binding.stvSave.OnClickListener {
            // Uses the last tapped or initially computed index. For example, tapping the second
            // row and then saving stores "1" together with that entry's path.
            Contants.BASE_URL = list[position].path
            SPUtils.getInstance("sp_country")
                .put(Contants.SELECT_COUNTRY_KEY, true)
            SPUtils.getInstance("sp_country")
                .put(Contants.SELECT_COUNTRY_KEY_VALUE, position.toString())
            SPUtils.getInstance("sp_country")
                .put(Contants.SELECT_COUNTRY_KEY_PATH, list[position].path)
            // The stored token is blanked and both ApiManager service fields are nulled alongside
            // the base URL change. With the country flag now set, the next launch goes through
            // login.
            SPUtils.getInstance().put("accessToken", "")
            ApiManager.mApiService = null
            ApiManager.mApiTokenService = null
            val intent = Intent(this, LoginActivity::class.java)
            // CLEAR_TASK combined with NEW_TASK removes every existing activity, including this
            // one, so login starts a fresh task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    override fun resume() {
    }
}
