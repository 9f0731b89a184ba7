/*
 * Lists the newest firmware package for a charging station and runs its download, upgrade and
 * cancellation over either the "ble" or the "net" path, chosen by BleUtils.INTO. The view model
 * fills a list of at most one entry; in net mode that entry counts as downloaded and WebSocket
 * subscriptions are sent for its bizId. A row click stores the row index in position. It then asks
 * the view model for the package size (ble, which leads to UpgradeDetailActivity) or for the pile
 * version (net, which leads to viewModel.upgrade). Progress, acceptance, result and cancel notices
 * arrive through BleUtils.wsUpgradeCallBack and are written into the first row by refreshAdapter.
 * The adapter then rebinds and works out again which buttons, labels and progress bar show.
 */
package com.valroto.chargingstation.ui.charger

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.BasicAdapter
import com.valroto.chargingstation.base.BindingHolder
import com.valroto.chargingstation.base.BleViewBindingActivity
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.databinding.ActivityUpgradeListBinding
import com.valroto.chargingstation.databinding.UpgradeItemBinding
import com.valroto.chargingstation.dialog.TextDialog
import com.valroto.chargingstation.entity.SoftwareVersionNewestModel
import com.valroto.chargingstation.enum_.UpgradeResultEnum
import com.valroto.chargingstation.ui.model.UpgradeModel
import com.valroto.chargingstation.util.DownLoadManager
import com.valroto.chargingstation.util.FileUtils
import com.valroto.chargingstation.util.Utils
import com.valroto.chargingstation.util.LiteBus
import com.valroto.chargingstation.util.bleProgress
import com.valroto.chargingstation.util.blueStyle
import com.valroto.chargingstation.util.setDecimal
import com.valroto.chargingstation.util.WsUtils
import com.mt.iot.enums.RemoteEventTriggerTypeEnum
import com.mt.iot.enums.SubpackageSendResultEnum
import com.mt.iot.enums.UpgradeRequestResultEnum
import com.mt.iot.model.up.RemoteEventTriggerToPlatform
import com.mt.iot.model.up.SubpackageRequestToPlatform
import com.mt.iot.model.up.SubpackageSendResultNoticeToPlatform
import com.mt.iot.model.up.UpgradeRequestToPlatform
import org.json.JSONException
import org.json.JSONObject

class UpgradeListActivity : BleViewBindingActivity<ActivityUpgradeListBinding>() {
    /**
     * Built lazily through UpgradeListActivityViewModelFactory, so the first access in init
     * creates it; the adapter reaches it through its activity reference.
     */
    val viewModel: UpgradeModel by lazy {
        ViewModelProvider(this, UpgradeListActivityViewModelFactory(this)).get(
            UpgradeModel::class.java
        )
    }

    /**
     * Index of the row last clicked. The pileVersionModel and pageSize observers and
     * onActivityResult all read it, so any path that triggers them must set it first, as the row
     * click handlers do.
     */
    var position: Int = 0

    /**
     * Rebuilt on each upGrade emission and only ever holds zero or one entry, which is why
     * refreshAdapter only touches index 0.
     */
    private var list = arrayListOf<SoftwareVersionNewestModel>()

    /**
     * Built once with this activity, so row bindings can call back into downloadFile, sendWs,
     * toast and viewModel.
     */
    @SuppressLint("SetTextI18n")
    private val adapter: BasicAdapter<SoftwareVersionNewestModel, UpgradeItemBinding> =
        UpgradeListActivityAdapter(20, this)

    override fun init() {
        setTitleBar(findViewById(R.id.title), getString(R.string.Upgrade))
        // The waiting indicator shown here is dismissed by the upGrade or errorCode observer when
        // the list request answers.
        showWaitingMessage()
        initRecyclerView()
        viewModel.upgradeList()
    }

    override fun observe() {

        // An entry without a non-empty bizId is dropped, so a null or id-less response leaves the
        // list empty and shows tvEmpty. In net mode the entry is flagged isDownload, so the row
        // offers the update button with no download step. After the adapter refresh, one trio of
        // WebSocket messages is sent per entry.
        viewModel.upGrade.observe(this, Observer {
            dismissProgress()
            list.clear()
            it?.let {
                if (it.bizId != null && it.bizId!!.isNotEmpty()) {
                    list.add(it)
                    if (BleUtils.INTO == "net") {
                        list.forEach {
                            it.isDownload = true
                        }
                    }
                }
            }
            adapter.notifyChanged(list)
            if (BleUtils.INTO == "net") {
                list.forEach {
                    sendWs(it.bizId)
                }
            }
            binding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        })

        // Second step of the net path. The version code is stored as text (a null model or code
        // becomes the string "null"), then the upgrade is requested for the bizId of the clicked
        // row.
        viewModel.pileVersionModel.observe(this, Observer {
            BleUtils.recievedVersion = it?.versionCode.toString()
            viewModel.upgrade(adapter.data[position].bizId)
        })

        viewModel.pageSize.observe(this, Observer {
            dismissProgress()
            // Falls back to a package size of 239 when the response or its size is null.
            BleUtils.upgradePackageSize = it?.upgradePackageSize ?: 239
            // Request code 1002 is matched in onActivityResult, which marks this row as again on
            // RESULT_OK.
            startActivityForResult(
                Intent(this, UpgradeDetailActivity::class.java).putExtras(
                    bundleOf(
                        "data" to list[position]
                    )
                ), 1002
            )
        })

        viewModel.errorCode.observe(this, Observer {
            dismissProgress()
        })

        // Pull-to-refresh repeats the same list request that init makes.
        initRefreshLayout(binding.refresh) {
            viewModel.upgradeList()
        }

        BleUtils.wsUpgradeCallBack.observe(this, Observer {
            dismissProgress()
            // Dispatch compares exact runtime classes, so a subclass of any of these notice types
            // matches no branch and is ignored.
            when (it.javaClass) {
                // Each subpackage request carries the current and total package numbers, which the
                // row turns into its bar; for example, 30 of 120 shows 25%.
                SubpackageRequestToPlatform::class.java -> {
                    (it as SubpackageRequestToPlatform).run {
                        // 分包回复 To Platform
                        refreshAdapter(true,currentSubpackageCode.toInt(),subpackageTotalNum.toInt())
                    }
                }
                // The row is reset with refreshAdapter(false, 0, 0) whatever the send result. A
                // dialog appears only on SUCCESS, with its text chosen by the checkVersion("RCQ")
                // result.
                SubpackageSendResultNoticeToPlatform::class.java -> {
                    (it as SubpackageSendResultNoticeToPlatform).result.run {
                        if (this == SubpackageSendResultEnum.SUCCESS) {
                            val mess = if (checkVersion("RCQ")) {
                                getString(R.string.Upgrade_successfully)
                            } else {
                                getString(R.string.Please_restart_the_Charging_station_manually_if_the_upgrade_is_successful)
                            }
                            TextDialog().apply {
                                arguments = bundleOf(
                                    "_TITLE" to this@UpgradeListActivity.getString(R.string.Remind),
                                    "text" to mess,
                                    "_OK" to this@UpgradeListActivity.getString(R.string.Confirm)
                                )
                                onOkClick = {
                                    dismiss()
                                }
                            }.show(
                                supportFragmentManager,
                                getString(R.string.Whether_to_upgrade_to)
                            )
                        } else {
                            com.valroto.chargingstation.enum_.SubpackageSendResultEnum.getValue(code)
                        }
                        refreshAdapter(false, 0, 0)
                    }
                }
                // An accepted request starts the row's download state with zero counters. In net
                // mode this turns the button into cancel and shows an empty progress bar.
                UpgradeRequestToPlatform::class.java -> {
                    val obj = (it as UpgradeRequestToPlatform).result
                    if (obj == UpgradeRequestResultEnum.ACCEPT) {
                        //下位机接受升级 To Platform (UpgradeRequestToPlatform)
                        toast(getString(R.string.accept))
                        refreshAdapter(true, 0, 0)
                    } else {
                        UpgradeResultEnum.getValue(obj.code)
                    }
                }
                RemoteEventTriggerToPlatform::class.java -> {
                    val obj = (it as RemoteEventTriggerToPlatform)
                    // Only a CANCEL_UPGRADE trigger whose result is exactly 0 clears the row;
                    // other trigger types, and null or non-zero results, leave it unchanged.
                    if (obj.triggerType == RemoteEventTriggerTypeEnum.CANCEL_UPGRADE) {
                        if (obj.result != null && obj.result == 0) {
                            toast(getString(R.string.Cancel_successfully))
                            refreshAdapter(false, 0, 0)
                        }
                    }
                }
            }

        })

    }

    override fun resume() {
    }

    override fun removeObservers() {
        viewModel.removeObservers(this)
    }

    /**
     * 发送websocket命令
     */
    private fun sendWs(bizId: String?) {
        // Sends three messages for the same bizId: a status message for upgradeProcess and op
        // messages for upgradeDownload and upgradeResult. A JSONException is only logged, and any
        // message after the failing one is not sent.
        try {
            sendWsData("status", bizId, "upgradeProcess")
            sendWsData("op", bizId, "upgradeDownload")
            sendWsData("op", bizId, "upgradeResult")
        } catch (e: JSONException) {
            LogUtils.e(e.message)
        }
    }

    /**
     * Builds a flat JSON object with type, event, eventId and an empty attach; org.json's put
     * removes the key when the value is null, so a null bizId leaves eventId out.
     */
    private fun sendWsData(status: String, bizId: String?, event: String) {
        val json = JSONObject()
        json.put("type", status)
        json.put("event", event)
        json.put("eventId", bizId)
        json.put("attach", "")
        WsUtils.sendWs(json.toString())
    }

    private fun initRecyclerView() {
        // A zero change duration makes rebinds from frequent progress updates apply without the
        // default change animation.
        binding.recyclerview.itemAnimator?.changeDuration = 0
        binding.recyclerview.adapter = adapter
        adapter.notifyChanged(list)
    }

    /**
     * 刷新adapter
     *
     * @param startDownLoad 开始下载
     * @param currentSubpackageCode 当前包号
     * @param subpackageTotalNum 当前总包数
     */
    private fun refreshAdapter(
        startDownLoad: Boolean,
        currentSubpackageCode: Int,
        subpackageTotalNum: Int
    ) {
        // On an empty list the notice is dropped. Otherwise notifyDataSetChanged rebinds row 0, so
        // onBindViewHolder recomputes labels, visibility and progress from these three fields.
        if (!adapter.getList().isNullOrEmpty()) {
            adapter.getList()[0].apply {
                this.current = currentSubpackageCode
                this.total = subpackageTotalNum
                this.startDownload = startDownLoad
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Shows the waiting indicator until the download callback fires; a failure only shows a toast
     * and leaves the row unchanged.
     */
    fun downloadFile(loadUrl: String, destFileDir: String, destFileName: String?, position: Int) {
        showWaitingMessage()
        // The download takes a url, directory and name array, with an empty name when destFileName
        // is null; the callback receives a success flag.
        DownLoadManager().download(arrayOf(loadUrl, destFileDir, destFileName ?: "")) {
            dismissProgress()
            if (it) {
                toast(getString(R.string.Download_successfully))
                // Here position is the parameter passed from the bind, not the activity field.
                // Setting isDownload hides the download control on rebind and switches the row
                // button to the confirm-update label.
                adapter.getList()[position].isDownload = true
                runOnUiThread {
                    // 下载完成之后更新罩子
                    Thread.sleep(300)
                    adapter.notifyItemChanged(position)
                }
            } else {
                toast(getString(R.string.Download_failed))
            }
        }
    }

    /**
     * Binds each entry's name, release time and change log. It derives the visibility and label of
     * every control from isDownload, startDownload, again, mandatory, bizId and BleUtils.INTO, so
     * the activity updates a row by changing these fields and rebinding.
     */
    @SuppressLint("SetTextI18n")
    private class UpgradeListActivityAdapter(
        resId: Int,
        private val activity: UpgradeListActivity
    ) : BasicAdapter<SoftwareVersionNewestModel, UpgradeItemBinding>() {

        @SuppressLint("CheckResult", "SetTextI18n")
        override fun onBindViewHolder(holder: BindingHolder<UpgradeItemBinding>, item: SoftwareVersionNewestModel) {
            holder.binding.apply {
                item.let {
                    softwareVersion.text = it.versionName
                    releaseTime.text =
                        activity.getString(R.string.Issue_time) + Utils.getDateToString(it.createTime, "")
                    textView7.text = activity.getString(R.string.Version_details) + it.updateLog.joinToString("\n")
                    textView4.blueStyle(false)
                    // The button shows once the row's file is at hand: downloaded, or always in net mode
                    val isShowCancel =
                        !it.bizId.isNullOrEmpty() && it.isDownload
                    //显示取消更新  bizId为空且分包升级时
                    val isShowWaiting =
                        it.bizId.isNullOrEmpty() && BleUtils.INTO == "ble" && (it.startDownload == true || it.again == true)
                    //使用websocket时显示进度条 (while the cloud upgrade runs)
                    val isShowProgress = BleUtils.INTO == "net" && it.startDownload

                    // 显示当前下载进度 ws
                    progressBar.isVisible = isShowProgress && isShowCancel
                    // The percentage text follows the bar's visibility, so both show only while a
                    // net upgrade runs on an entry that has a bizId and counts as downloaded.
                    tvProgress.isVisible = progressBar.isVisible
                    (if (isShowProgress && it.total > 0) {
                        // Computed only in the net progress state and with a positive total, which
                        // avoids a division by zero before the first subpackage request. For 30 of
                        // 120 this gives 0.25, and tvProgress gets 25.0 formatted to one decimal.
                        it.current.toFloat() / it.total.toFloat()
                    } else 0f).let { progress ->
                        LogUtils.d(
                            "charging",
                            "max:${it.total}-------progress:${it.current}------${progress * 10}"
                        )
                        progressBar.progress = bleProgress(progress = progress).toInt()
                        tvProgress.text = "${(progress * 100f).setDecimal(1)}%"
                    }

                    // Visible only when isShowCancel holds. The when takes the first match, so net
                    // progress and waiting outrank an active download, which in turn outranks the
                    // downloaded state.
                    upgrade.apply {
                        isVisible = isShowCancel
                        text = when {
                            // WS 取消更新
                            isShowProgress -> activity.getString(R.string.Cancel_updates)
                            // BLE 取消更新
                            isShowWaiting -> activity.getString(R.string.Cancel_updates)
                            // BT 下载中
                            it.startDownload == true -> "${activity.getString(R.string.Wating)}..."
                            // CONF 开始更新
                            it.isDownload -> "${activity.getString(R.string.confirm)}${activity.getString(R.string.Update)}"
                            // DEFAULT 下载成功
                            else -> activity.getString(R.string.Download_successfully)
                        }
                        // Stores the clicked index before any branch runs, since the view model
                        // observers later read activity.position. The branches follow the label
                        // order, except that a mandatory entry only shows a toast and never
                        // reaches the confirm dialog.
                        setOnClickListener { _ ->
                            activity.position = holder.adapterPosition
                            when {
                                // WS 取消更新
                                isShowProgress -> holder.cancel(ws = true)
                                // BLE 取消更新
                                isShowWaiting -> holder.cancel(ws = false)
                                it.mandatory -> activity.toast("")
                                // CONF 开始更新
                                it.isDownload -> {
                                    TextDialog().apply {
                                        arguments = bundleOf(
                                            "text" to "${this@UpgradeListActivityAdapter.activity.getString(R.string.Whether_to_upgrade_to)}${it.versionName}",
                                            "_TITLE" to this@UpgradeListActivityAdapter.activity.getString(R.string.Remind)
                                        )
                                        // On confirm, the ble path needs file permissions and
                                        // fetches the package size, which leads to the pageSize
                                        // observer and UpgradeDetailActivity; without permission
                                        // it warns and requests them. The net path fetches the
                                        // pile version instead, and its observer requests the
                                        // upgrade.
                                        onOkClick = {
                                            dismiss()
                                            this@UpgradeListActivityAdapter.activity.position = holder.adapterPosition
                                            if (BleUtils.INTO == "ble") {
                                                if (Utils.checkPermissionResult(this@UpgradeListActivityAdapter.activity)) {
                                                    this@UpgradeListActivityAdapter.activity.showWaitingMessage()
                                                    this@UpgradeListActivityAdapter.activity.viewModel.getPackageSize()
                                                } else {
                                                    this@UpgradeListActivityAdapter.activity.toast(this@UpgradeListActivityAdapter.activity.getString(R.string.file_related_permissions_are_disabled), false)
                                                    Utils.permission(this@UpgradeListActivityAdapter.activity)
                                                }
                                            } else {
                                                this@UpgradeListActivityAdapter.activity.showWaitingMessage()
                                                this@UpgradeListActivityAdapter.activity.viewModel.pileVersion()
                                            }
                                        }
                                    }.show(this@UpgradeListActivityAdapter.activity.supportFragmentManager, "")
                                }
                                else -> Unit
                            }
                        }
                    }
                    textView4.apply {
                        // Setting isDownload after downloadFile, or again after
                        // UpgradeDetailActivity returns OK, is what hides this control.
                        isVisible =
                            !it.isDownload && it.startDownload != true && !it.mandatory && it.again != true && BleUtils.INTO != "net"
                        setOnClickListener {
                            //下载文件 返回下载的路径 下载完成之后回调重新刷新当前界面
                            val downloadUrl = data[holder.adapterPosition].upgradePackageAddr
                            // In ble mode the package is fetched into FileUtils.filePath() once
                            // the URL and permission checks pass. Any other mode sends the
                            // WebSocket messages for the entry's bizId again instead.
                            if (BleUtils.INTO == "ble") {
                                if (downloadUrl.isNullOrEmpty()) {
                                    activity.toast(activity.getString(R.string.Download_connection_error))
                                } else {
                                    if (Utils.checkPermissionResult(activity)) {
                                        //创建保存到本机的文件夹
                                        activity.downloadFile(
                                            downloadUrl,
                                            FileUtils.filePath(),
                                            data[holder.adapterPosition].fileName,
                                            holder.adapterPosition
                                        )
                                    } else {
                                        activity.toast(activity.getString(R.string.file_related_permissions_are_disabled))
                                        Utils.permission(activity)
                                    }
                                }
                            } else {
                                activity.sendWs(data[holder.adapterPosition].bizId)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Both cancel paths ask for confirmation first, and nothing here resets the row. On the
         * net path, the observer clears it when a CANCEL_UPGRADE trigger with result 0 arrives.
         */
        private fun BindingHolder<UpgradeItemBinding>.cancel(ws: Boolean) {
            TextDialog().apply {
                arguments = bundleOf(
                    "text" to this@UpgradeListActivityAdapter.activity.getString(R.string.Whether_cancel_Update),
                    "_TITLE" to this@UpgradeListActivityAdapter.activity.getString(R.string.Remind)
                )
                onOkClick = {
                    dismiss()
                    if (!ws) {
                        // The BLE path publishes the cancel key.
                        LiteBus.publish<String>(key = BleUtils.CANCEL)
                    } else {
                        this@UpgradeListActivityAdapter.activity.viewModel.cancelUpgrade()
                    }
                }
            }.show(this@UpgradeListActivityAdapter.activity.supportFragmentManager, "")
        }
    }

    /**
     * A successful return from UpgradeDetailActivity under request 1002 flags the clicked row as
     * again and rebinds it, which hides its download control.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1002 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Relies on position still holding the row that was clicked before the detail
                    // screen opened.
                    adapter.data[position].again = true
                    runOnUiThread {
                        Thread.sleep(300)
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }
}
