/*
 * Runs a firmware upgrade of a charging station over BLE. On resume it splits the file named by
 * the intent's model into packages and sends a download request with the package count, package
 * size, CRC32 and byte length. It then answers each package request from the station with that
 * slice of the file and its CRC. Observers on BleUtils LiveData drive the rest: package requests,
 * the final transfer result, cancel and restart events, the reply to the download request, and
 * disconnects. BleUtils.isUpgrade stays true from init until destroy.
 */
package com.valroto.chargingstation.ui.charger

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.MainActivity
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.BleViewBindingActivity
import com.valroto.chargingstation.ble.BleDisConnectNotify
import com.valroto.chargingstation.ble.BleReq
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.databinding.ActivityUpgradeDetailBinding
import com.valroto.chargingstation.dialog.TextDialog
import com.valroto.chargingstation.entity.SoftwareVersionNewestModel
import com.valroto.chargingstation.util.ByteUtils
import com.valroto.chargingstation.util.CRCUtils
import com.valroto.chargingstation.util.FileReaderUtils
import com.valroto.chargingstation.util.FileUtils
import com.valroto.chargingstation.util.Utils
import com.mt.iot.enums.RemoteEventTriggerTypeEnum
import com.mt.iot.enums.SubpackageSendResultEnum
import com.mt.iot.enums.UpgradeRequestResultEnum
import com.mt.iot.model.up.SubpackageRequestToPlatform
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UpgradeDetailActivity : BleViewBindingActivity<ActivityUpgradeDetailBinding>() {
    var data: SoftwareVersionNewestModel? = null
    var dialog: TextDialog? = null
    /**
     * Overwritten in init with checkPackageSize() minus 52, so 239 is only the value before init
     * runs.
     */
    private var packageSize: Int = 239
    /**
     * Recomputed in startUpgradeState and used as the divisor for the progress ring, so it must be
     * set before package requests arrive.
     */
    private var packageNum: Long = 1000


    /**
     * Returns the smaller of the negotiated MTU and the upgrade package size; for example, with
     * mtuValue 185 and upgradePackageSize 247 it returns 185.
     */
    private fun checkPackageSize() = if (BleUtils.mtuValue >= BleUtils.upgradePackageSize)
        BleUtils.upgradePackageSize else BleUtils.mtuValue


    /**
     * The block given to showWaitingMessage sets RESULT_OK, finishes and shows the
     * connection-failed toast; showWaitingMessage decides when that block runs.
     */
    override fun init() {
        BleUtils.isUpgrade = true
        data =
            intent.getSerializableExtra("data") as SoftwareVersionNewestModel
        showWaitingMessage{
            setResult(Activity.RESULT_OK)
            finishActivity() //结束本Activity
            toast(getString(R.string.Connect_failed))
        }


        // The file bytes per package are 52 less than the transport size, so 185 gives 133.
        packageSize = (checkPackageSize() - 52)
        binding.version.text = "V ${data?.versionCode}"
        binding.circleProgress.setProgress(0)

        // The cancel button is shown only when checkVersion reports "CT" in BleUtils.function.
        binding.cancel.visibility = if (checkVersion(BleUtils.function, "CT")) View.VISIBLE else View.GONE
    }

    /**
     * Runs on GlobalScope with the IO dispatcher, so the work is not cancelled when the activity
     * goes away; it is called on every resume.
     */
    private fun startUpgradeState() {
        GlobalScope.launch(Dispatchers.IO) {
            if (Utils.checkPermissionResult(this@UpgradeDetailActivity)) {
                val filePath = FileUtils.filePath() + "/" + data?.fileName?.trim()

                val fil = File(filePath)
                val length = com.blankj.utilcode.util.FileUtils.getLength(fil)

                // Ceiling division: a 1000-byte file with 133-byte packages gives 7 full packages
                // plus 1 for the 69 remaining bytes, so 8.
                packageNum = (length / packageSize + if (length % packageSize > 0) 1 else 0)
                val map: HashMap<String, Any> = HashMap()
                try {
                    map["mainVersion"] = data!!.versionCode
                    map["packageTotalNum"] = packageNum.toString()
                    map["packageSize"] = packageSize.toString()
                    map["crcData"] = CRCUtils.getCRC32(filePath).toString()
                    map["validBytes"] = length.toString()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // Builds the hex string by reading the whole file into memory just for this log
                // line.
                LogUtils.i("分包数据：packageNum:$packageNum" + "   FileData: ${ByteUtils.bytesToHexString(FileUtils.convertFileToByteArray(fil))}")

                // Sends the same values the map holds; the CRC32 is computed from the file a
                // second time here.
                BleReq.downFileReq(
                    data!!.versionCode, packageNum.toString(), packageSize.toString(),
                    CRCUtils.getCRC32(filePath).toString(), length.toString()
                )
                // Replaced with the count from the handler, or kept as computed if there is no
                // handler. Progress is divided by this value.
                packageNum = BleUtils.handler?.downFileReq(
                    this@UpgradeDetailActivity,
                    data!!,
                    packageSize
                ) ?: packageNum
            } else {
                // Without the permission, the app restarts MainActivity in a new, cleared task
                // instead of upgrading.
                val intent = Intent(this@UpgradeDetailActivity, MainActivity::class.java)
                intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                startActivity(intent)
            }
        }
    }


    /**
     * Answers one package request. The index passed to the reader is currentSubpackageCode plus
     * one, and the slice length is packageSize, so packageSize must not change between the request
     * and the replies.
     */
    private fun upgradeState(form: SubpackageRequestToPlatform) {
        dismissProgress()
        GlobalScope.launch(Dispatchers.IO) {
            if (Utils.checkPermissionResult(this@UpgradeDetailActivity)) {
                val filePath = FileUtils.filePath() + "/" + data!!.fileName.trim()
                try {
                    // This local data holds the file bytes and shadows the model field only inside
                    // the try block; data!! at the handler call refers to the model again.
                    val data = FileReaderUtils.getFileBytes(
                        filePath,
                        (form.currentSubpackageCode.toInt() + 1), (packageSize)
                    )

                    // The CRC covers packageSize as little-endian bytes followed by the slice. The
                    // prefix always uses packageSize, even for a shorter last package, while
                    // data.size is sent as the length.
                    val s = ByteUtils.intToBytesLittle1(packageSize)

                    val newData = ByteArray(s.size + data.size)
                    System.arraycopy(s, 0, newData, 0, s.size)
                    System.arraycopy(data, 0, newData, s.size, data.size)

                    BleReq.downDataResp(
                        form.currentSubpackageCode.toInt(),
                        CRCUtils.getCrc32(newData).toInt(),
                        data.size,
                        data,
                        form
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Runs even when the BleReq path above threw, because the catch only prints the
                // stack trace.
                BleUtils.handler?.downDataResp(
                    this@UpgradeDetailActivity,
                    data!!,
                    packageSize,
                    form
                )
            } else {

                val intent = Intent(this@UpgradeDetailActivity, MainActivity::class.java)
                intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                startActivity(intent)
            }
        }
    }

    override fun observe() {
        //文件数据
        BleUtils.wmDataPackUpgradeDownloadDataCallBack.observe(this) {
            // upgradeState reads the file on IO, while the progress below is set at once on the
            // main thread.
            upgradeState(it)
            // Progress is the share of requested packages: code 4 of 8 gives 0.5 times 100, so 50.
            binding.circleProgress.setProgress(((it.currentSubpackageCode.toInt().toDouble() / packageNum) * 100).toInt())
        }
        //文件传输结果
        BleUtils.wmDataPackUpgradeStateNoticeCallBack.observe(this) { notice ->

            val result = when (notice.result) {
                //文件传输成功   OK
                SubpackageSendResultEnum.SUCCESS -> {
                    binding.circleProgress.setProgress(100)
                    // Only protocol E2 reports a definite success; for other protocols the text
                    // asks for a manual restart.
                    getString(if (BleUtils.protocolType == BleUtils.E2) R.string.Upgrade_successfully else R.string.Please_restart_the_Charging_station_manually_if_the_upgrade_is_successful)
                }
                //传输失败     单包校验错误        程序校验错误
                SubpackageSendResultEnum.SUBPACKAGE_CHECK_ERROR -> getString(R.string.Upgrade_failed) + "  " + getString(
                    R.string.Reason
                ) + ":" + getString(R.string.Single_pack_error)

                SubpackageSendResultEnum.TOTAL_PACKAGE_CHECK_ERROR -> getString(R.string.Upgrade_failed) + "  " + getString(
                    R.string.Reason
                ) + ":" + getString(R.string.Total_pack_error)

                SubpackageSendResultEnum.SUBPACKAGE_REQUEST_TIMEOUT -> getString(R.string.Upgrade_failed) + "  " + getString(
                    R.string.Reason
                ) + ":" + getString(R.string.Single_pack_request_timeout)
                else -> {
                    getString(R.string.Upgrade_failed) + "  " + getString(
                        R.string.Reason
                    ) + ":" + getString(R.string.Others)
                }
            }
            // Nothing here sets dialog back to null, so only the first state notice shows a dialog
            // and later ones are ignored.
            if (dialog == null) {
                dialog = TextDialog().apply {
                    arguments = bundleOf(
                        "_TITLE" to this@UpgradeDetailActivity.getString(R.string.Remind),
                        "text" to result,
                        "_OK" to this@UpgradeDetailActivity.getString(R.string.Confirm)
                    )
                }
                dialog!!.setOnOkClick {
                    // After a success on E2, the OK button sends SOFT_RESTART_PILE and waits; the
                    // reply is handled by the remote event observer below. Other protocols go
                    // straight to MainActivity, and a failure just finishes the activity.
                    if (notice.result == SubpackageSendResultEnum.SUCCESS) {
                        if(BleUtils.protocolType == BleUtils.E2){
                            showWaitingMessage()
                            BleUtils.handler?.sendRemote(RemoteEventTriggerTypeEnum.SOFT_RESTART_PILE)
                        }else {
                            startActivity(Intent(this, MainActivity::class.java))
                        }
                    } else {
                        finishActivity()
                    }
                    dialog!!.dismissAllowingStateLoss()
                }
                dialog!!.show(
                    supportFragmentManager, getString(R.string.Upgrade_successfully)
                )
            }

        }

        //控制
        BleUtils.remoteEventTriggerToPlatformCallBack.observe(this) {
            // This is the reply to the cancel request sent from the cancel dialog in onClick.
            if (it.triggerType == RemoteEventTriggerTypeEnum.CANCEL_UPGRADE) {
                toast(getString(R.string.Cancel_successfully))
                setResult(Activity.RESULT_OK) //提交结果
                finishActivity() //结束本Activity
            }
            // This is the reply to the restart sent after a successful E2 upgrade.
            if (it.triggerType == RemoteEventTriggerTypeEnum.SOFT_RESTART_PILE) {
                dismissProgress()
                startActivity(Intent(this@UpgradeDetailActivity, MainActivity::class.java))
            }
        }
        //应答
        BleUtils.upgradeRequestToPlatformCallBack.observe(this) {
            // ACCEPT only logs, and PILE_UPGRADING leaves the screen open with a toast. Every
            // other result closes the screen after a toast.
            when (it.result) {
                UpgradeRequestResultEnum.ACCEPT -> LogUtils.i("文件下载应答" ,  " 接收")
                UpgradeRequestResultEnum.PILE_UPGRADING -> {
                    dismissProgress()
                    toast(getString(R.string.Upgrading),false)
                }
                UpgradeRequestResultEnum.TARGET_VERSION_TOO_LOW -> {
                    dismissProgress()
                    toast(getString(R.string.Version_is_too_low),false)
                    finishActivity()
                }
                UpgradeRequestResultEnum.UPGRADE_PACK_TOO_LARGE -> {
                    dismissProgress()
                    toast(getString(R.string.Upgrade_package_is_too_large),false)
                    finishActivity()
                }
                UpgradeRequestResultEnum.PILE_WORKING -> {
                    dismissProgress()
                    toast(getString(R.string.EV_Charger_in_working_state),false)
                    finishActivity()
                }
                else -> {
                    dismissProgress()
                    toast(getString(R.string.Others),false)
                    finishActivity()
                }
            }
        }


        // Only a true value counts as a disconnect; the user is sent to MainActivity without
        // finishing this activity here.
        BleDisConnectNotify.notify.observe(this) {
            if (it == true) {
                dismissProgress()
                startActivity(Intent(this, MainActivity::class.java))
            }
        }

    }

    /**
     * The cancel button asks for confirmation before sending the cancel request.
     */
    override fun onClick() {
        binding.cancel.setOnClickListener {
            val dialog = TextDialog().apply {
                arguments = bundleOf(
                    "_TITLE" to this@UpgradeDetailActivity.getString(R.string.Remind),
                    "text" to this@UpgradeDetailActivity.getString(R.string.Confirm) + this@UpgradeDetailActivity.getString(R.string.Cancel) + "?",
                    "_OK" to this@UpgradeDetailActivity.getString(R.string.Confirm),
                    "_CANCEL" to this@UpgradeDetailActivity.getString(R.string.Cancel),
                )
            }
            dialog.setOnOkClick {
                dialog.dismissAllowingStateLoss()
                showWaitingMessage()
                // The id is set to "0" just before the cancel request, whose reply arrives as
                // CANCEL_UPGRADE.
                BleUtils.remoteEventTriggerId = "0"
                BleReq.cancelUpgrade(data?.versionCode)
            }
            dialog.show(supportFragmentManager, getString(R.string.Whether_to_upgrade_to))
        }
    }

    /**
     * Each resume restarts the download request, so returning to this screen recomputes the
     * package count and sends the request again.
     */
    override fun resume() {
        startUpgradeState()
    }

    /**
     * Removes the same five observers that observe registers, in the same order.
     */
    override fun removeObservers() {
        //文件数据
        BleUtils.wmDataPackUpgradeDownloadDataCallBack.removeObservers(this)
        //文件传输结果
        BleUtils.wmDataPackUpgradeStateNoticeCallBack.removeObservers(this)
        //控制
        BleUtils.remoteEventTriggerToPlatformCallBack.removeObservers(this)
        //应答
        BleUtils.upgradeRequestToPlatformCallBack.removeObservers(this)
        BleDisConnectNotify.notify.removeObservers(this)
    }

    override fun destroy() {
        // Clears the flag set in init so that other screens see that no upgrade is running.
        BleUtils.isUpgrade = false
    }

    /**
     * Back is consumed, so the screen closes only through the dialogs, the cancel flow, an error
     * reply or a disconnect.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 屏蔽返回键
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
