/*
 * Shows a charger's card whitelist and lets the user add, read and delete cards, either through
 * BLE requests or through the view model's config calls, depending on BleUtils.INTO. Card query
 * replies from BleUtils become WhiteCardRequestSync entries and are sent to whitelistSync. Its
 * result refills both whiteList and the adapter, which must stay index-aligned because a delete
 * removes the same position from both. Card-operation replies arrive on a second stream and are
 * handled by operationType: 1 adds, 2 removes the row at mDeletePosition, 3 reloads. init sets up
 * the adapter, the dialog and the reply observers before the first card search starts.
 */
package com.valroto.chargingstation.ui.charger

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.BasicAdapter
import com.valroto.chargingstation.base.BleViewBindingActivity
import com.valroto.chargingstation.ble.BleReq
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.databinding.ActivityBleWhiteListBinding
import com.valroto.chargingstation.databinding.ItemWhiteListBinding
import com.valroto.chargingstation.dialog.AddWhiteCardDialog
import com.valroto.chargingstation.dialog.TextDialog
import com.valroto.chargingstation.entity.WhiteCardRead
import com.valroto.chargingstation.entity.WhiteCardRequest
import com.valroto.chargingstation.entity.WhiteCardRequestSync
import com.valroto.chargingstation.entity.WhitelistSyncRequest
import com.valroto.chargingstation.enum_.AndroidCardSetResultEnum
import com.valroto.chargingstation.enum_.ChargerModel
import com.valroto.chargingstation.ui.model.WhiteListModel
import com.valroto.chargingstation.util.Utils
import com.valroto.chargingstation.util.WsUtils
import com.mt.iot.enums.CardSetResultEnum

class WhiteListActivity : BleViewBindingActivity<ActivityBleWhiteListBinding>() {
    private var addDialog: AddWhiteCardDialog? = null

    /**
     * ViewModelProvider keeps one instance per activity store, so the factory runs only when no
     * WhiteListModel exists yet.
     */
    private val viewModelDelegate: WhiteListModel by lazy {
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The factory hands this activity's DialogViewModel to the model; lazy delays creation until
                    // first use.
                    return WhiteListModel(mDialogViewModel) as T
                }
            }
        )[WhiteListModel::class.java]
    }
    /**
     * A read-only view of the lazy model, so MoreClickListener and the dialog callbacks can reach
     * it.
     */
    val viewModel: WhiteListModel
        get() = viewModelDelegate

    /**
     * cardId holds the code from the latest successful add reply. nickName keeps the name entered
     * in the add dialog so that the operation-1 reply can pass it to whiteAdd.
     */
    private var cardId = ""
    private var nickName = ""
    /**
     * This list mirrors adapter.data row for row. The delete branch removes the same index from
     * both and checks whitelistID on this copy.
     */
    private var whiteList = arrayListOf<WhiteCardRequestSync>()

    /**
     * Each bind sets the texts and attaches a new MoreClickListener holding the holder, this
     * adapter and the row's item, so each tap works on current data.
     */
    @SuppressLint("SetTextI18n")
    private var adapter: BasicAdapter<WhiteCardRequestSync, ItemWhiteListBinding> =
        BasicAdapter(pageSize = 20) { bindingHolder, data ->
            bindingHolder.binding.tvNickName.text = data.nickName
            bindingHolder.binding.tvCardNo.text = "NO: ${data.cardNo}"
            bindingHolder.binding.ivCardMore.setOnClickListener(
                MoreClickListener(
                    this@WhiteListActivity,
                    bindingHolder,
                    this,
                    data
                )
            )
        }

    /**
     * Index of the row a delete targets. -1 means no row, which makes the operation-2 reply skip
     * removal.
     */
    internal var mDeletePosition = 0

    private fun initAddDialog() {
        addDialog = AddWhiteCardDialog(this).apply {
            // The nickname is stored before the bind is sent so the later add reply can use it.
            this.confirmCallback = { _nickName: String, _cardSN: String ->
                nickName = _nickName
                BleUtils.handler?.cardBind(viewModel, 1, _cardSN, nickName)
            }
            // Branches by transport and protocol type. BLE with E1 and cardSN "X" sends
            // cardBind(2, "X") and closes at once. E2 with an empty SN sends cardRead(1, null) and
            // leaves both the waiting message and the dialog open. Any other case just closes
            // them.
            this.cancelCallback = { _cardSN: String ->
                mDeletePosition = -1
                if (BleUtils.INTO == "ble") {
                    showWaitingMessage()
                    if (BleUtils.protocolType == BleUtils.E2 && _cardSN.isEmpty()) {
                        BleReq.cardRead(1, null)
                    } else if (BleUtils.protocolType == BleUtils.E1) {
                        if (_cardSN.isNotEmpty()){
                            BleReq.cardBind(2, _cardSN)
                        }else{
                            BleReq.cardRead(1, _cardSN)
                        }
                        dismissProgress()
                        dismissAddDialog()
                    }else{
                        dismissProgress()
                        dismissAddDialog()
                    }
                } else {
                    // Without BLE, the read goes out as a config request with cardReadSchedule 1
                    // when a code is present and 0 otherwise. The dialog closes without waiting
                    // for the reply.
                    showWaitingMessage()
                    viewModel.whiteConfig(
                        WhiteCardRead(
                            configId = WsUtils.sendWs(),
                            pileId = BleUtils.pileVo?.pileID,
                            status = 1,
                            cardReadSchedule = if (_cardSN.isNotEmpty()) 1 else 0,
                            cardCode = _cardSN
                        )
                    )
                    dismissAddDialog()
                }
            }
        }
    }

    /**
     * The dialog is dismissed only if it is showing and the activity is still alive, so its window
     * is never touched after finish or destroy.
     */
    private fun dismissAddDialog() {
        if (addDialog?.isShowing == true && !isFinishing && !isDestroyed) {
            addDialog?.dismiss()
        }
    }

    /**
     * The waiting message shown here stays until the whitelistSync observer handles the first
     * search result. The reply observers are registered before cardSearch is sent.
     */
    override fun init() {
        setTitleBar(findViewById(R.id.title), getString(R.string.Whitelist))
        showWaitingMessage()
        binding.apply {
            rvWhiteList.adapter = adapter
        }
        initAddDialog()
        callBack()
        BleUtils.handler?.cardSearch(viewModel)
    }

    /**
     * Both BleUtils reply streams are observed with this activity as lifecycle owner, so delivery
     * stops when it is destroyed.
     */
    private fun callBack() {
        BleUtils.wmDataPackOfflineCardQueryRespCallBack.observe(this@WhiteListActivity,
            {
                if (it.result == 0) {
                    val list = arrayListOf<WhiteCardRequestSync>()
                    // Fails if whitelistCardNum is null, and cardCodeList needs at least that many
                    // entries. The query reply gives only card codes, so nickname and whitelistID
                    // stay blank.
                    for (i in 0 until it.whitelistCardNum!!) {
                        list.add(
                            WhiteCardRequestSync(
                                nickName = "",
                                chargerID = BleUtils.pileVo?.pileID,
                                cardNo = it.cardCodeList[i],
                                whitelistID = "",
                                sendFlag = false
                            )
                        )
                    }
                    // The rebuilt list goes to whitelistSync with the pile ID. The screen is
                    // refilled from that call's result, not from this list.
                    viewModel.whitelistSync(
                        WhitelistSyncRequest(
                            BleUtils.pileVo?.pileID,
                            list
                        )
                    )
                } else {
                    toast(getString(R.string.Card_reading_failed))
                }
            })
        // Each reply clears the waiting message first. The operation-3 branch may show it again.
        BleUtils.wmDataPackOfflineCardAuthorRespCallBack.observe(this, {
            dismissProgress()
            when (it.operationType) {
                // On success the returned code is saved. Only the E2 protocol then registers the
                // card through whiteAdd with the saved nickname.
                1 -> {
                    if (it.result == CardSetResultEnum.SUCCESS) {
                        cardId = it.cardCode
                        if (BleUtils.protocolType == BleUtils.E2) {
                            val request = WhiteCardRequest()
                            request.cardNo = cardId
                            request.pileId = BleUtils.pileVo?.pileID
                            request.nickName = nickName
                            viewModel.whiteAdd(request)
                        }
                    } else {
                        toast(AndroidCardSetResultEnum.getValue(it.result.code) ?: "")
                    }
                }
                2 -> {
                    if (it.result == CardSetResultEnum.SUCCESS) {
                        // A row is removed only if whiteList is non-empty, a target is set, that
                        // entry has a non-blank whitelistID, and the index fits adapter.data. For
                        // example, target 2 in three rows whose third has an ID removes index 2
                        // and animates that one row.
                        if (whiteList.isNotEmpty() && mDeletePosition != -1 && whiteList[mDeletePosition].whitelistID != "" && adapter.data.isNotEmpty() && mDeletePosition < adapter.data.size) {
                            // Both lists change together on the UI thread so they stay aligned
                            // with the item-removed notification.
                            runOnUiThread {
                                whiteList.removeAt(mDeletePosition)
                                adapter.data.removeAt(mDeletePosition)
                                adapter.notifyItemRemoved(mDeletePosition)
                            }
                        }
                    } else {
                        toast(AndroidCardSetResultEnum.getValue(it.result.code) ?: "")
                    }
                }
                // On success the waiting message is shown again and the list is reloaded with
                // whiteList(true).
                3 -> {
                    dismissProgress()
                    if (it.result == CardSetResultEnum.SUCCESS) {
                        showWaitingMessage()
                        viewModel.whiteList(true)
                    } else {
                        toast(getString(R.string.Failed))
                    }
                }
            }
        })
    }

    override fun observe() {
        viewModel.apply {
            whitelistSync.observe(this@WhiteListActivity) {
                dismissProgress()
                // The cached list is cleared and refilled from each result. A null or empty result
                // leaves it empty, while the adapter still receives the value and the refresh
                // indicator stops.
                whiteList.clear()
                binding.refresh.finishRefresh()
                if (!it.isNullOrEmpty()) {
                    whiteList.addAll(it)
                }
                adapter.notifyChanged(it)
            }
            whiteBind.observe(this@WhiteListActivity) {
                // Type 0 reloads only if the response succeeded. Type 1 reloads only on the BLE
                // path, after clearing the delete target.
                when (it.type) {
                    0 -> if (it.resp.isSuccess()) {
                        viewModel.whiteList(false)
                    }
                    1 -> {
                        if (BleUtils.INTO == "ble") {
                            mDeletePosition = -1
                            viewModel.whiteList(false)
                        }
                    }
                }
            }
            // Pull-to-refresh repeats the card search, and finishRefresh runs when the sync result
            // arrives.
            initRefreshLayout(binding.refresh) {
                BleUtils.handler?.cardSearch(
                    viewModel
                )
            }
        }
    }

    override fun onClick() {
        binding.apply {
            sllAddWhiteList.setOnClickListener {
                // In locked charging mode, adding is refused before the dialog opens.
                if (BleUtils.chargingMode == ChargerModel.Locked) {
                    toast(getString(R.string.Adding_a_whitelist_is_not_supported_in_the_lock_pile_mode))
                    return@setOnClickListener
                }
                // The dialog is shown and a card read starts at the same time, through readCard
                // with 0 and no card code.
                addDialog?.show()
                BleUtils.handler?.readCard(
                    viewModel, 0, null
                )
            }
        }
    }

    /**
     * Builds a focusable popup that closes on outside taps. Tapping its delete view closes it and
     * asks for confirmation in a TextDialog before any request is sent.
     */
    internal fun deleteDialog(anchor: View, data: WhiteCardRequestSync) {
        val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_delete_card, null)
        val window = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.isFocusable = true
        window.isOutsideTouchable = true
        window.setOnDismissListener {
        }

        val cvDeleteCard = contentView.findViewById<View>(R.id.cv_card_delete)

        cvDeleteCard.setOnClickListener {
            window.dismiss()
            val textDialog=TextDialog().apply {
                arguments = bundleOf(
                    "_TITLE" to this@WhiteListActivity.getString(R.string.Remind),
                    "text" to this@WhiteListActivity.getString(R.string.Sure_to_delete),
                    "_OK" to this@WhiteListActivity.getString(R.string.Confirm),
                    "_CANCEL" to this@WhiteListActivity.getString(R.string.Cancel)
                )
                setOnCancelClick {
                    dismiss()
                }
                setOnOkClick {
                    dismiss()
                    // On BLE, E2 sends cardDelete and E1 sends cardBind with 2 for the row's card.
                    // Any other protocol type sends nothing and clears the waiting message. Row
                    // removal happens only in the operation-2 branch of callBack.
                    if (BleUtils.INTO == "ble") {
                        showWaitingMessage()
                        if (BleUtils.protocolType == BleUtils.E2) {
                            BleReq.cardDelete(
                                2,
                                data.cardNo
                            )
                        } else if (BleUtils.protocolType == BleUtils.E1) {
                            BleReq.cardBind(
                                2,
                                data.cardNo
                            )
                        } else {
                            dismissProgress()
                        }
                    } else {
                        // Without BLE, the delete goes out as a config request with status 2 and
                        // the row's card code.
                        showWaitingMessage()
                        viewModel.whiteConfig(
                            WhiteCardRead(
                                pileId = BleUtils.pileVo?.pileID,
                                status = 2,
                                cardReadSchedule = 1,
                                cardCode = data.cardNo,
                                configId = WsUtils.sendWs(),
                            )
                        )
                    }
                }
            }
            textDialog.show(supportFragmentManager,"delete_card")
        }

        // 设置显示的位置
        window.showAsDropDown(anchor, Utils.dipToPx(3, this), Utils.dipToPx(-12, this), Gravity.END)
    }

    override fun resume() {}

    /**
     * Closes the add dialog if it is still open and detaches this activity's observers from the
     * view model.
     */
    override fun removeObservers() {
        dismissAddDialog()
        viewModel.removeObservers(this)
    }
}
