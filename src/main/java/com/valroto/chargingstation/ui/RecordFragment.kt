/*
 * Shows a paged list of charging orders filtered by a date range, a pile and a card. init wires
 * the refresh layout, the date picker and the adapter, then asks MainModel for the pile list, the
 * card list and the first order page. observe rebuilds the filter popups when those lists arrive
 * and fills the list from each order page. mStart, mEnd, mCurrentPage, pileSn and mCardId are
 * shared state that getRecordList reads on every query, and each filter change resets the page to
 * 1 before querying. mTimeFlag, set by the date card clicks, decides which bound the picker
 * callback writes.
 */
package com.valroto.chargingstation.ui

import android.view.ViewGroup
import androidx.appcompat.widget.ListPopupWindow
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.valroto.chargingstation.R
import com.valroto.chargingstation.api.model.OrderInfoModel
import com.valroto.chargingstation.base.BasicAdapter
import com.valroto.chargingstation.base.ViewBindingFragment
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.databinding.FragmentRecordBinding
import com.valroto.chargingstation.databinding.ItemRecordListBinding
import com.valroto.chargingstation.entity.OrderInfoBody
import com.valroto.chargingstation.entity.OrderListModel
import com.valroto.chargingstation.entity.SnListData
import com.valroto.chargingstation.entity.TimeYearModel
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.ui.model.MainModel
import com.valroto.chargingstation.util.DateUtil
import com.valroto.chargingstation.util.Utils
import java.util.Date
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.Calendar
import android.widget.ArrayAdapter

class RecordFragment : ViewBindingFragment<FragmentRecordBinding>() {

    /**
     * Created lazily on first access through a factory that passes mDialogViewModel into
     * MainModel. It is scoped to this fragment, so later accesses get the same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return MainModel(mDialogViewModel) as T
            }
        }).get(MainModel::class.java)
    }


    /**
     * Built in initDatePicker and null until then, so the safe calls in selectTime do nothing
     * before init has run.
     */
    private var mTimePickerBuilder: TimePickerBuilder? = null

    /**
     * Holds the raw card labels; the card id is pulled from the parentheses in a label when that
     * card is chosen.
     */
    private val mCardList = ArrayList<String>()
    /**
     * Its order matches the pile popup rows, shifted by one because row 0 is the "all" entry.
     */
    private val mPileList = ArrayList<SnListData>()


    /**
     * Start and end bounds as year, 1-based month and day. initDatePicker resets them to the first
     * of the current month and today.
     */
    private var mStart = TimeYearModel()
    private var mEnd = TimeYearModel()

    /**
     * Page sent with each query; the order observer overwrites it with the server's current page.
     */
    private var mCurrentPage = 1
    private val mPageSize = 30

    /**
     * An empty string means no card filter, and pileSn works the same way for piles.
     */
    private var mCardId = ""
    private var pileSn = ""
    /**
     * True after the start date card is clicked and false after the end card, so the picker
     * callback knows which bound to write.
     */
    private var mTimeFlag = true


    /**
     * Binds one order row. For the time cost, a duration of 3725 seconds splits into 1 hour, 2
     * minutes and 5 seconds before Utils.formater formats each part.
     */
    private val adapter = BasicAdapter<OrderInfoModel, ItemRecordListBinding> { holder, item ->
        holder.binding.tvRecordName.text = item.pileName
        holder.binding.tvDeviceSn.text = item.chargerSN
        // beginTime is used as epoch milliseconds.
        holder.binding.tvRecordTime.text = DateUtil.datetimeSdf.format(Date(item.beginTime))
        // duration is in seconds
        holder.binding.tvTimeCost.text = "${Utils.formater(item.duration / 3600)}:${Utils.formater(item.duration / 60 % 60)}:${Utils.formater(item.duration % 60)}"
        holder.binding.tvElectricity.text = "${item.energyPower} kWh"
    }

    //选择日期
    private fun selectTime() {
        // The picker always opens on the end date, whichever bound is being edited. The month is
        // reduced by 1 because Calendar months are 0-based, so month 3 becomes Calendar.MARCH.
        val calendar = Calendar.getInstance()
        calendar.set(mEnd.year, mEnd.month - 1, mEnd.day, 0, 0)
        mTimePickerBuilder?.setDate(calendar)
        // Each call builds a new picker view from the builder's current settings.
        mTimePickerBuilder?.build()?.show()
    }

    //重置数据,清理搜索参数重新获取数据
    private fun initData() {
        // Runs on pull-to-refresh and when the fragment is shown again. It resets labels, page,
        // ids, the no-more-data state and the dates, then reloads both lists and page 1.
        binding.tvPileName.text = getString(R.string.All)
        binding.tvCardName.text = getString(R.string.All)
        mCurrentPage = 1
        mCardId = ""
        pileSn = ""
        // Clears the no-more-data state so load-more works again after the last page was reached.
        binding.refresh.setNoMoreData(false)
        initDatePicker()
        showTextTime()
        viewModel.snList()
        viewModel.getCardList_2()
        getRecordList()
    }

    //初始化datePicker
    private fun initDatePicker() {
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is 0-based, so 1 is added; on a day in March this gives mStart = year/3/1
        // and mEnd = year/3/today.
        mStart = TimeYearModel(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 1)
        mEnd = TimeYearModel(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))

        val startDate = Calendar.getInstance()
        // The picker range runs from 1 January 2000 up to the current moment.
        startDate.set(2000, 0, 1)
        val endDate = Calendar.getInstance()
        // Runs on confirm: it writes the chosen date into the bound picked by mTimeFlag, updates
        // the date text and queries page 1.
        mTimePickerBuilder = TimePickerBuilder(activity) { date, _ ->
            val calendarDate = DateUtil.date2String(date)
            // Splits the formatted date on hyphens and reads the first three parts as year, month
            // and day.
            val dateArray = calendarDate.split("-".toRegex()).dropLastWhile { it.isEmpty() }
            val year = dateArray[0].toInt()
            val month = dateArray[1].toInt()
            val day = dateArray[2].toInt()
            if (mTimeFlag) {
                mStart.year = year
                mStart.month = month
                mStart.day = day
            } else {
                mEnd.year = year
                mEnd.month = month
                mEnd.day = day
            }
            showTextTime()
            mCurrentPage = 1
            getRecordList()
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
        mTimePickerBuilder?.setSubmitText(getString(R.string.Confirm)) //确定按钮文字
        mTimePickerBuilder?.setSubmitColor(resources.getColor(R.color.common_bt_start_bg)) //确定按钮文字颜色
        mTimePickerBuilder?.setCancelText(getString(R.string.Cancel)) //取消按钮文字
        mTimePickerBuilder?.setCancelColor(resources.getColor(R.color.common_bt_start_bg)) //取消按钮文字颜色
        //年月日单位
        mTimePickerBuilder?.setLabel("", "", "", "", "", "")
        mTimePickerBuilder?.setDate(calendar) //当前时间
        mTimePickerBuilder?.setRangDate(startDate, endDate) //限制时间区间
    }


    /**
     * Called each time snListData emits, so a new popup and click listener replace the earlier
     * ones.
     */
    private fun initPileList() {
        binding.tvPileName.text = getString(R.string.All_piles)
        val colors = ArrayList<String>()
        colors.add(getString(R.string.All_piles))
        for (data in mPileList) {
            // Row text has the form name(pileId).
            val timeStr = "${data.name}(${data.pileId})"
            colors.add(timeStr)
        }
        val adapter = ArrayAdapter(requireActivity(), R.layout.item_spinner_popup, R.id.tv_text, colors)
        val listPopupWindow = ListPopupWindow(requireActivity())
        listPopupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        listPopupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        listPopupWindow.isModal = true
        listPopupWindow.setAdapter(adapter)
        listPopupWindow.anchorView = binding.clPileRecord

        // Row 0 clears the pile filter; row i maps to mPileList[i - 1], so i = 2 selects
        // mPileList[1].pileId.
        listPopupWindow.setOnItemClickListener { _, _, i, _ ->
            if (i == 0) {
                pileSn = ""
                binding.tvPileName.text = getString(R.string.All_piles)
            } else {
                pileSn = mPileList[i - 1].pileId
                binding.tvPileName.text = colors[i]
            }
            listPopupWindow.dismiss()
            mCurrentPage = 1
            getRecordList()
        }

        binding.clPileRecord.OnClickListener {
            listPopupWindow.show()
        }


    }


    private fun initRefreshLayout() {
        // finishRefresh is called right after the requests start, not when their results arrive.
        binding.refresh.setOnRefreshListener {
            initData()
            binding.refresh.finishRefresh()
        }
        binding.refresh.setOnLoadMoreListener {
            // Asks for the next page; the observer then sets mCurrentPage from the response.
            mCurrentPage++
            getRecordList()
            binding.refresh.finishLoadMore()
        }
    }


    //获取订单列表
    private fun getRecordList() {
        // Dates are compared as year*10000 + month*100 + day, which keeps calendar order. For example,
        // 2024-03-05 gives 20240305. Equal start and end pass because of <=, so a single
        // day can be queried.
        val flag = mStart.year * 10000 + mStart.month * 100 + mStart.day <= mEnd.year * 10000 + mEnd.month * 100 + mEnd.day
        // An inverted range only shows a toast, and no request is sent.
        if (!flag) {
            toast(getString(R.string.End_Time_must_be_greater_than_Start_Time))
            return
        }
        // The start bound is 00:00:00 and the end bound is 23:59:59, so the whole end day is
        // included.
        val startTime = DateUtil.stringToMillis("${mStart.year}-${Utils.formater(mStart.month)}-${mStart.day} 00:00:00", DateUtil.datetimeSdf)
        val endTime = DateUtil.stringToMillis("${mEnd.year}-${Utils.formater(mEnd.month)}-${mEnd.day} 23:59:59", DateUtil.datetimeSdf)
        // Carries the page, a page size of 30, and the pile SN and card id, which are empty for
        // "all".
        val body = OrderInfoBody(startTime, endTime, mCurrentPage, mPageSize, pileSn, mCardId)
        // The waiting indicator is closed by dismissProgress in the order list observer.
        showWaitingMessage()
        viewModel.orderList(body)

    }


    /**
     * Builds the card popup the same way as the pile popup, rebuilt on each cardList emission.
     */
    private fun initWhiteCard() {
        binding.tvCardName.text = getString(R.string.All_cards)
        val colors = ArrayList<String>()
        colors.add(getString(R.string.All_cards))
        for (color in mCardList) {
            colors.add(color)
        }
        val adapter = ArrayAdapter(requireActivity(), R.layout.item_spinner_popup, R.id.tv_text, colors)
        val listPopupWindow = ListPopupWindow(requireActivity())
        listPopupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        listPopupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        listPopupWindow.isModal = true
        listPopupWindow.setAdapter(adapter)
        listPopupWindow.anchorView = binding.clCardRecord

        listPopupWindow.setOnItemClickListener { _, _, i, _ ->
            if (i == 0) {
                mCardId = ""
                binding.tvCardName.text = getString(R.string.All_cards)
            } else {
                // When no id is found in the parentheses (null), mCardId becomes empty, which
                // means all cards.
                val id = Utils.extractContentInParentheses(mCardList[i - 1])
                mCardId = id ?: ""
                binding.tvCardName.text = colors[i]
            }
            listPopupWindow.dismiss()
            mCurrentPage = 1
            getRecordList()
        }

        binding.clCardRecord.OnClickListener {
            listPopupWindow.show()
        }


    }

    /**
     * Formats each bound as "YYYY - MM -DD", adding a zero to a month or day below 10; for example
     * 2024/3/5 gives "2024 - 03 -05".
     */
    private fun showTextTime() {
        var startTime = if (mStart.month < 10) {
            mStart.year.toString() + " - 0" + mStart.month + " -"
        } else {
            mStart.year.toString() + " - " + mStart.month + " -"
        }
        startTime = if (mStart.day < 10) {
            "$startTime" + "0" + mStart.day
        } else {
            "$startTime" + mStart.day
        }
        binding.tvDateStart.text = startTime

        var endTime = if (mEnd.month < 10) {
            mEnd.year.toString() + " - 0" + mEnd.month + " -"
        } else {
            mEnd.year.toString() + " - " + mEnd.month + " -"
        }
        endTime = if (mEnd.day < 10) {
            "$endTime" + "0" + mEnd.day
        } else {
            "$endTime" + mEnd.day
        }
        binding.tvDateEnd.text = endTime
    }

    /**
     * The date picker is set up before showTextTime and getRecordList because both read mStart and
     * mEnd.
     */
    override fun init() {
        initRefreshLayout()
        initDatePicker()
        showTextTime()
        binding.rvRecordList.adapter = adapter
        viewModel.snList()
        viewModel.getCardList_2()
        getRecordList()
    }

    override fun observe() {
        // Copies the emitted list into mPileList; a null or empty list leaves only the "all" row.
        val obSnList = Observer<List<SnListData>> {
            mPileList.clear()
            if (!it.isNullOrEmpty()) {
                it.forEach { item ->
                    mPileList.add(item)
                }
            }
            initPileList()
        }
        viewModel.snListData.observe(this, obSnList)

        val obCardListData = Observer<List<String>> {
            mCardList.clear()
            if (!it.isNullOrEmpty()) {
                it.forEach { item ->
                    mCardList.add(item)
                }
            }
            initWhiteCard()
        }
        viewModel.cardList.observe(this, obCardListData)

        val obCardListModel = Observer<OrderListModel> {
            dismissProgress()
            // Page tracking follows the server's current value, which must be non-null here.
            mCurrentPage = it.current!!
            // Records are added for every page, and for page 1 replaceAll is then called with the
            // same records.
            if (!it.records.isNullOrEmpty()) {
                adapter.addAll(it.records)
            }
            if (mCurrentPage == 1) {
                adapter.replaceAll(it.records)
            }
            // Stops load-more once the loaded count reaches the total; page 2 at 30 per page gives
            // 60, which is at least a total of 55.
            if (mCurrentPage * mPageSize >= it.total) {
                binding.refresh.finishLoadMoreWithNoMoreData()
            } else {
                binding.refresh.setNoMoreData(false)
            }
            // The total energy comes from the first record's totalEnergyPower, or "0.00" when the
            // page is empty.
            binding.tvTotalPower.text = "${getString(R.string.Total_electricity)}:${if (!it.records.isNullOrEmpty()) it.records[0].totalEnergyPower.toString() else "0.00"} kWh"
            binding.tvTotal.text = it.total.toString() + getString(R.string.pieces)

        }
        viewModel.orderListModel.observe(this, obCardListModel)

        val obBleScan = Observer<Boolean> {
            //结束刷新
            binding.refresh.finishRefresh()
        }

        // A BLE dismissRefresh event also ends the pull-refresh indicator.
        BleUtils.dismissRefresh.observe(this, obBleScan)
    }

    override fun onClick() {
        // Each date card sets which bound the picker will write, then opens the picker.
        binding.cvDateStart.OnClickListener {
            mTimeFlag = true
            selectTime()
        }
        binding.cvDateEnd.OnClickListener {
            mTimeFlag = false
            selectTime()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads only when the fragment becomes visible while it is attached and its binding
        // exists.
        if (!hidden && isAdded && binding != null) {
            initData()
        }
    }

    override fun removeObservers() {
        // Passes this fragment to MainModel.removeObservers.
        viewModel.removeObservers(this)
    }

}
