/*
 * The countries arrive once through MainModel: init starts the request, and the countrys observer
 * turns the answer into CountryModel entries, stores them in countries and runs search. Each
 * search, whether from that answer or the search icon, filters the stored full list with the
 * current text and hands the result to show. Nothing is requested again.
 */
package com.valroto.chargingstation.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.BasicAdapter
import com.valroto.chargingstation.base.ViewBindingActivity
import com.valroto.chargingstation.databinding.ActivityAddDeviceAndSelectCountryBinding
import com.valroto.chargingstation.databinding.ItemAddDeviceSelectCountryBinding
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.ui.model.MainModel
import com.valroto.chargingstation.util.CountryListUtils
import com.valroto.chargingstation.util.CountryModel

/**
 * The country step of AddDeviceActivity: lists the cloud's countries with their translated names,
 * filters them by the search text and returns the tapped one as "country" with RESULT_OK.
 */
class AddDeviceAndSelectCountryActivity : ViewBindingActivity<ActivityAddDeviceAndSelectCountryBinding>() {

    /**
     * The factory passes mDialogViewModel into MainModel's constructor, which the default factory
     * could not do. The provider keeps one MainModel for this activity's scope.
     */
    private val viewModel: MainModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MainModel(mDialogViewModel) as T
        })[MainModel::class.java]
    }

    /**
     * This is the full set of the last answer. Each search filters this list, not what is on
     * screen, so clearing the text brings rows back.
     */
    private var countries: List<CountryModel> = listOf()

    private val adapter = BasicAdapter<CountryModel, ItemAddDeviceSelectCountryBinding> { holder, item ->
        holder.binding.name.text = item.translate
        holder.binding.root.OnClickListener {
            // The whole CountryModel goes back, so the caller reads it from the result intent's
            // "country" extra.
            setResult(RESULT_OK, Intent().putExtra("country", item))
            finishActivity()
        }
    }

    private fun show(list: List<CountryModel>) {
        adapter.notifyChanged(list)
        // The no-data view follows the filtered list, so it shows both for an empty answer and for
        // a search with no match.
        binding.noData.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun search() {
        // The search text is trimmed first: " Fr " is searched as "Fr".
        show(CountryListUtils.searchCountry(binding.etSearch.text.toString().trim(), countries))
    }

    override fun init() {
        setTitleBar(findViewById(R.id.title), getString(R.string.Select_a_country))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The countrys observer closes this waiting message.
        showWaitingMessage()
        viewModel.Countrys()
    }

    override fun observe() {
        viewModel.countrys.observe(this) {
            dismissProgress()
            // A null answer or null entries become an empty list, not an error, and the no-data
            // view then shows.
            countries = CountryListUtils.CreateCountry(this, it?.filterNotNull() ?: listOf())
            search()
        }
    }

    override fun onClick() {
        binding.ivSearch.OnClickListener {
            search()
        }
    }

    override fun resume() {
    }

    override fun removeObservers() {
        viewModel.removeObservers(this)
    }
}
