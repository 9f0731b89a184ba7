/*
 * Acts as the WebSocket implementation of CommunicationHandler for a charging pile: it opens and
 * closes the socket through WsUtils and turns UI actions into view-model requests. Most setters
 * build a SetPileParamsPo from a fresh request id from WsUtils.sendWs(), the pile id in
 * BleUtils.pileVo and a PileConfigTypeEnum key, then pass it to the view model's
 * setChargingParams. Shared state lives in BleUtils: pileVo, orderCode, protocolType and the
 * dismissDialog LiveData, which many methods set to true just before sending. Input checks in
 * setTime, setCurrent and setLoadBalanceValue show a toast and return before anything is sent.
 * Several overrides have no body.
 */
package com.valroto.chargingstation.v2.handler

import android.content.Context
import android.widget.SeekBar
import com.valroto.chargingstation.Contants
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.R
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.entity.ChargeTimeModel
import com.valroto.chargingstation.entity.GunListData
import com.valroto.chargingstation.entity.PileTimingParamPo
import com.valroto.chargingstation.entity.SetPileParamsPo
import com.valroto.chargingstation.entity.SoftwareVersionNewestModel
import com.valroto.chargingstation.entity.WhiteCardRead
import com.valroto.chargingstation.entity.WhiteCardRequest
import com.valroto.chargingstation.enum_.PileConfigTypeEnum
import com.valroto.chargingstation.ui.model.AdvancedSettingModel
import com.valroto.chargingstation.ui.model.DeviceModel
import com.valroto.chargingstation.ui.model.FaultModel
import com.valroto.chargingstation.ui.model.OcppModel
import com.valroto.chargingstation.ui.model.SetChargerModel
import com.valroto.chargingstation.ui.model.TimeModel
import com.valroto.chargingstation.ui.model.WhiteListModel
import com.valroto.chargingstation.ui.model.WifiModel
import com.valroto.chargingstation.util.DateUtil
import com.valroto.chargingstation.util.Utils
import com.valroto.chargingstation.util.WsUtils
import com.mt.iot.enums.RemoteSetEnum
import com.mt.iot.enums.TimedChargeSetOperationEnum
import com.mt.iot.model.down.RemoteParamSetToParser
import com.mt.iot.model.dto.RemoteParamSetDto

class WsHandler : CommunicationHandler() {

    /**
     * Starts the socket service with the URL from Contants.bleWsUrl(); the connectSuccess callback
     * is not invoked in this method.
     */
    override fun initConnect(context: Context, connectSuccess: () -> Unit) {
        WsUtils.startWebSocketService(context, Contants.bleWsUrl())
    }


    /**
     * Closes the socket first, then interrupts and drops the BleUtils producer thread and handler
     * and resets protocolType, so a later session starts without the old thread or protocol type.
     */
    override fun close(context: Context) {
        WsUtils.closeConnect(context)
        BleUtils.producerThread?.interrupt()
        BleUtils.producerThread = null
        BleUtils.handler = null
        BleUtils.protocolType = ""
    }


    override fun queryPileInfo(viewModel: SetChargerModel) {
        viewModel.getChargingParams()
    }

    /**
     * isCheck is sent as "1" or "0" for single/three-phase automatic switching; when pileVo is
     * null the pile id falls back to an empty string.
     */
    override fun singThreeSet(viewModel: SetChargerModel, isCheck: Boolean) {
        viewModel.setChargingParams(
            SetPileParamsPo(
                id = WsUtils.sendWs().toInt(),
                pileId = BleUtils.pileVo?.pileID ?: "",
                sendFlag = true,
                configType = PileConfigTypeEnum.SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING.key,
                configValue = if (isCheck) "1" else "0"
            )
        )
    }

    override fun setRestart(viewModel: SetChargerModel, callback: () -> Unit) {
        viewModel.setRestart { callback() }
    }

    override fun queryPileAdvancedInfo(viewModel: AdvancedSettingModel) {
        viewModel.getChargingParams()
    }

    /**
     * Builds one timed-charge record and routes it by operation: ADD and MODIFY send a
     * PileTimingParamPo, while DELETE hands the ChargeTimeModel itself to deletePileParam.
     */
    override fun setTime(
        viewModel: TimeModel,
        model: ChargeTimeModel,
        operationEnum: TimedChargeSetOperationEnum,
        updateModel:Boolean
    ) {
        // Mode 0 uses orderCode; any other mode prefers timeId and falls back to orderCode, each
        // ending at "" when null. Example: mode 1, timeId null, orderCode "A" gives "A".
        val orderCode= if (model.appointmentMode==0) model.orderCode ?: "" else model.timeId ?: model.orderCode ?: ""
        // Writes the chosen id back into the caller's model, so both the emptiness check and
        // timerID below read this value.
        model.apply {
            this.timeId =orderCode
        }
        // Start and end times go through manageTime and parseToUTC, and the results are split on
        // ':'; parts 0 and 1 become the hour and minute fields of the ADD record.
        val pt = DateUtil.parseToUTC(DateUtil.manageTime(model.startHour), DateUtil.manageTime(model.startMin))
        val running_time = DateUtil.parseToUTC(DateUtil.manageTime(model.endHour), DateUtil.manageTime(model.endMin))
        val time = pt.split(":")
        val running_times = running_time.split(":")
        // Checks run in order: an empty id is rejected first, then a recurring plan (mode 1) with
        // no weekday selected; either one posts false to dismissDialog, shows a toast and sends
        // nothing.
        when {
            model.timeId.isNullOrEmpty() -> {
                BleUtils.dismissDialog.postValue(false)
                toast(FoxApp.instance().getString(R.string.Abnormal_order_number))
                return
            }
            model.appointmentMode == 1 && !model.weeks.contains(true) -> {
                BleUtils.dismissDialog.postValue(false)
                toast(FoxApp.instance().getString(R.string.Select_any_day_from_Monday_to_Sunday_as_the_cycle))
                return
            }
        }

        // weeks is read by index 0 to 6 as Monday to Sunday, each flag sent as 1 or 0; gunId is
        // taken from the first gun in pileVo's gun list.
        val po = PileTimingParamPo(
            appointmentMode = model.appointmentMode.toString(),
            bizId = model.bizId,
            timerID = model.timeId ?: "",
            startHour = time[0],
            startMin = time[1],
            endHour = running_times[0],
            endMin = running_times[1],
            mondayStart = if (model.weeks[0]) 1 else 0,
            tuesdayStart = if (model.weeks[1]) 1 else 0,
            wednesdayStart = if (model.weeks[2]) 1 else 0,
            thursdayStart = if (model.weeks[3]) 1 else 0,
            fridayStart = if (model.weeks[4]) 1 else 0,
            saturdayStart = if (model.weeks[5]) 1 else 0,
            sundayStart = if (model.weeks[6]) 1 else 0,
            pileId = BleUtils.pileVo?.pileID,
            startFlag = if (model.isCheck) 1 else 0,
            sendFlag = true,
            gunId = (BleUtils.pileVo?.gunList ?: emptyList<GunListData>())[0].bizId,
            orderCode = model.orderCode,
            updateType = when(operationEnum){
                // updateType encodes the operation as 0 for ADD, 1 for MODIFY and 2 for DELETE.
                TimedChargeSetOperationEnum.ADD -> 0
                TimedChargeSetOperationEnum.MODIFY -> 1
                TimedChargeSetOperationEnum.DELETE -> 2
            }
        )
        when(operationEnum){
            TimedChargeSetOperationEnum.ADD ->{
                viewModel.addPileParam(po)
            }
            TimedChargeSetOperationEnum.MODIFY -> {
                // This variant sends the model's hour and minute values as they are, without the
                // UTC conversion, with orderCode null and updateType fixed at 1; it is used only
                // when updateModel is true.
                val po1 = PileTimingParamPo(
                    appointmentMode = model.appointmentMode.toString(),
                    bizId = model.bizId,
                    timerID = model.timeId ?: "",
                    startHour = model.startHour.toString(),
                    startMin = model.startMin.toString(),
                    endHour = model.endHour.toString(),
                    endMin = model.endMin.toString(),
                    mondayStart = if (model.weeks[0]) 1 else 0,
                    tuesdayStart = if (model.weeks[1]) 1 else 0,
                    wednesdayStart = if (model.weeks[2]) 1 else 0,
                    thursdayStart = if (model.weeks[3]) 1 else 0,
                    fridayStart = if (model.weeks[4]) 1 else 0,
                    saturdayStart = if (model.weeks[5]) 1 else 0,
                    sundayStart = if (model.weeks[6]) 1 else 0,
                    pileId = BleUtils.pileVo?.pileID,
                    startFlag = if (model.isCheck) 1 else 0,
                    sendFlag = true,
                    gunId = (BleUtils.pileVo?.gunList ?: emptyList<GunListData>())[0].bizId,
                    orderCode = null,
                    updateType = 1
                )
                viewModel.updatePileParam(if (updateModel) po1 else po)
            }
            TimedChargeSetOperationEnum.DELETE->{
                // The po built above is not used on this path.
                viewModel.deletePileParam(model)
            }
        }
    }

    /**
     * check is forwarded unchanged as the S2 timeout flag value.
     */
    override fun setS2(viewModel: AdvancedSettingModel, check: String) {
        viewModel.setChargingParams(SetPileParamsPo(
            id = WsUtils.sendWs().toInt(),
            pileId = BleUtils.pileVo?.pileID ?: "",
            sendFlag = true,
            configType = PileConfigTypeEnum.s2TimeoutEnableFlag.key,
            configValue = check
        ))
    }

    /**
     * check is forwarded unchanged as the PE check value.
     */
    override fun setPE(viewModel: AdvancedSettingModel, check: String) {
        viewModel.setChargingParams(
            SetPileParamsPo(
                id = WsUtils.sendWs().toInt(),
                pileId = BleUtils.pileVo?.pileID ?: "",
                sendFlag = true,
                configType = PileConfigTypeEnum.PE_CHECK_ENABLE.key,
                configValue = check
            )
        )
    }

    /**
     * Seek bar progress 1 is sent as 2 and every other value as is. Example: 0 sends "0", 1 sends
     * "2", 3 sends "3".
     */
    override fun setLed(viewModel: AdvancedSettingModel, seekBar: SeekBar) {
        val value = if (seekBar.progress == 1) 2 else seekBar.progress
        viewModel.setChargingParams(
            SetPileParamsPo(
                id = WsUtils.sendWs().toInt(),
                pileId = BleUtils.pileVo?.pileID ?: "",
                sendFlag = true,
                configType = PileConfigTypeEnum.LED_LUMINANCE.key,
                configValue = value.toString()
            )
        )
    }

    /**
     * num is passed positionally as the argument after configType for the photovoltaic linkage
     * parameter.
     */
    override fun singThreeNumSet(viewModel: AdvancedSettingModel, num: String) {
        BleUtils.dismissDialog.postValue(true)
        viewModel.setChargingParams(
            SetPileParamsPo(
                id = WsUtils.sendWs().toInt(),
                pileId = BleUtils.pileVo?.pileID ?: "",
                sendFlag = true,
                configType = PileConfigTypeEnum.PHOTOVOLTAIC_LINKAGE_PARAM.key,
                num
            )
        )
    }

    /**
     * Hands the raw value from sendWs() to the view model, without the Int conversion the setters
     * use.
     */
    override fun queryOpfDelay(viewModel: DeviceModel) {
        viewModel.queryOpfDelay(WsUtils.sendWs())
    }

    override fun setRippleControl(viewModel: AdvancedSettingModel, value: Boolean) {
        BleUtils.dismissDialog.postValue(true)
        viewModel.setChargingParams(
            SetPileParamsPo(
                id = WsUtils.sendWs().toInt(),
                pileId = BleUtils.pileVo?.pileID,
                sendFlag = true,
                configType = PileConfigTypeEnum.RIPPLE_CONTROL_BOX.key,
                configValue = if (value) "1" else "0"
            )
        )
    }

    /**
     * Has no body, so nothing is queried here.
     */
    override fun queryRemote(list: ArrayList<RemoteSetEnum>) {

    }

    /**
     * Has no body, so no scan starts here.
     */
    override fun searchWifi(type: String) {
    }

    /**
     * Maps the list position to a charging-mode string: 0 gives "Controlled", 1 gives
     * "DirectCharging", and 2 or any other value gives "Locked" (position 5 also sends "Locked").
     */
    override fun setWorkModel(viewModel: SetChargerModel, position: Int) {
        BleUtils.dismissDialog.postValue(true)
        viewModel.setChargingParams(
            SetPileParamsPo(
                id = WsUtils.sendWs().toInt(),
                pileId = BleUtils.pileVo?.pileID,
                sendFlag = true,
                configType = PileConfigTypeEnum.CHARGING_MODE.key,
                configValue = when (position) {
                    0 -> "Controlled"
                    1 -> "DirectCharging"
                    2 -> "Locked"
                    else -> "Locked"
                }
            )
        )
    }

    /**
     * Posts true to dismissDialog, then passes the checkbox state straight to opfDelay.
     */
    override fun delayStartUp(viewModel: SetChargerModel, isChecked: Boolean) {
        BleUtils.dismissDialog.postValue(true)
        viewModel.opfDelay(isChecked)
    }

    override fun getNetWorkOcpp(viewModel: WifiModel) {
        viewModel.getNetWorkOcpp()
    }

    /**
     * The position is sent as its decimal string as the photovoltaic linkage mode.
     */
    override fun setGFLD(viewModel: SetChargerModel, position: Int) {
        BleUtils.dismissDialog.postValue(true)
        viewModel.setChargingParams(
            SetPileParamsPo(
                id = WsUtils.sendWs().toInt(),
                pileId = BleUtils.pileVo?.pileID,
                sendFlag = true,
                configType = PileConfigTypeEnum.PHOTOVOLTAIC_LINKAGE_MODE.key,
                configValue = position.toString()
            )
        )
    }

    /**
     * With a null view model nothing is requested.
     */
    override fun getAlarmList(viewModel: FaultModel?) {
        viewModel?.getAlarmList()
    }

    /**
     * Checks run in this order: empty text, below the minimum, above the maximum, then not a
     * number. The limits come from pileVo and fall back to 10 and 32 when the lookup yields null.
     * Example with defaults: "8" fails the minimum check, "40" fails the maximum check, "abc"
     * passes both range checks because it parses to null and is rejected later.
     */
    override fun setCurrent(viewModel: SetChargerModel, currentLimit: String?) {
        if ("" == currentLimit) {
            val errMsg = FoxApp.instance().getString(R.string.Enter_current_value)
            toast(errMsg)
            return
        }
        // Input that is not a whole number is reported by the numeric check below
        val currentValue = currentLimit?.toIntOrNull()
        // The minimum is also formatted into the message so the toast shows the actual limit.
        if (currentValue != null && currentValue < (BleUtils.pileVo?.minCurrent ?: 10)) {
            val errMsg =
                String.format(FoxApp.instance().getString(R.string.Current_shall_not_be_lower_than_10A), BleUtils.pileVo?.minCurrent ?: 10)
            toast(errMsg)
            return
        }
        if (currentValue != null && currentValue > (BleUtils.pileVo?.maxCurrent ?: 32)) {
            val errMsg = String.format(FoxApp.instance().getString(R.string.Upper_limit_of_current_is_32A),BleUtils.pileVo?.maxCurrent ?: 32)
            toast(errMsg)
            return
        }
        // A null input and any text that does not parse as an Int end here, with both limits
        // formatted into the message.
        if (currentLimit == null || currentValue == null || !Utils.isNumeric(currentLimit)) {
            val errMsg =
                String.format(FoxApp.instance().getString(R.string.The_input_is_not_number_please_enter_number_between_10_32), BleUtils.pileVo?.minCurrent ?: 10, BleUtils.pileVo?.maxCurrent ?: 32)
            toast(errMsg)
            return
        }
        BleUtils.dismissDialog.postValue(true)
        // The original string, not the parsed number, is sent as the current value.
        viewModel.setChargingParams(
            SetPileParamsPo(
                id = WsUtils.sendWs().toInt(),
                pileId = BleUtils.pileVo?.pileID ?: "",
                sendFlag = true,
                configType = PileConfigTypeEnum.ELECTRIC_CURRENT.key,
                configValue = currentLimit
            )
        )
    }




    override fun getMacAddress() {
    }

    /**
     * Sends nothing and returns 0.
     */
    override fun downFileReq(context: Context, data: SoftwareVersionNewestModel, packageSize: Int):Long {
        return 0
    }

    override fun ocppParameterSet(viewModel: OcppModel, map: Map<RemoteSetEnum, String>) {
    }

    override fun listPileParam(viewModel: TimeModel, context: Context) {
        viewModel.listPileParam()
    }

    /**
     * type and cardNo are not used; the read request carries only a new id, the pile id, a 0 and
     * two nulls.
     */
    override fun readCard(viewModel: WhiteListModel, type: Int, cardNo: String?) {
        val read = WhiteCardRead(
            WsUtils.sendWs(),
            BleUtils.pileVo?.pileID,
            0,
            null,
            null
        )
        viewModel.whiteConfig(read)
    }
    override fun startCharge(viewModel: DeviceModel) {
        // Starts charging for the order code kept in BleUtils, with 2 as the second argument.
        viewModel.startCharging(BleUtils.orderCode, 2)
    }

    override fun stopCharge(viewModel: DeviceModel) {
        viewModel.stopCharging(BleUtils.orderCode)
    }

    override fun cardSearch(viewModel: WhiteListModel) {
        viewModel.whiteList(true)
    }

    /**
     * A single request id is taken before the request is built and converted to Int as confId.
     */
    override fun cardBind(viewModel: WhiteListModel, operationType: Int, cardSn: String?, nickName: String?) {
        BleUtils.dismissDialog.postValue(true)
        val confId = WsUtils.sendWs()
        viewModel.whiteAdd(
            WhiteCardRequest().apply {
                this.cardNo = cardSn
                this.pileId = BleUtils.pileVo?.pileID
                this.nickName = nickName
                this.confId = confId.toInt()
                // Binding sets sendFlag only when the protocol type equals BleUtils.E2, while
                // cardDelete always sends true.
                this.sendFlag = BleUtils.protocolType ==  BleUtils.E2
            }
        )
    }

    /**
     * whitelistID is sent as the request's cardId next to the card number and nickname.
     */
    override fun cardDelete(viewModel: WhiteListModel, operationType: Int, cardSn: String?, nickName: String?, whitelistID: String?) {
        viewModel.whiteDelete(
            WhiteCardRequest().apply {
                this.sendFlag = true
                this.cardId = whitelistID
                this.pileId = BleUtils.pileVo?.pileID
                this.nickName = nickName
                this.cardNo = cardSn
                this.confId = WsUtils.sendWs().toInt()
            }
        )
    }

    /**
     * Each map entry becomes one RemoteParamSetDto in the map's iteration order; an empty map
     * still sends a request with an empty list.
     */
    override fun wifiParameterSet(viewModel: WifiModel, map: Map<RemoteSetEnum, String>) {
        val remoteParamSetToParser = RemoteParamSetToParser()
        val setMap = ArrayList<RemoteParamSetDto>()
        for ((key, value) in map) {
            val dto = RemoteParamSetDto()
            dto.dataType = key
            dto.dataValue = value
            setMap.add(dto)
        }
        // The request id from sendWs() is used as the parser's bizId.
        remoteParamSetToParser.bizId = WsUtils.sendWs()
        remoteParamSetToParser.paramList = setMap
        remoteParamSetToParser.pileId = BleUtils.pileVo?.pileID
        viewModel.setRemoteSend(remoteParamSetToParser)
    }

    /**
     * Sends the LB_MAX_CURRENT config type with a null value, the same type setLoadBalanceValue
     * uses with a number.
     */
    override fun setLoadBalanceSwitch(viewModel: SetChargerModel) {
        BleUtils.dismissDialog.postValue(true)
        viewModel.setChargingParams(
            SetPileParamsPo(
                id = WsUtils.sendWs().toInt(),
                pileId = BleUtils.pileVo?.pileID ?: "",
                sendFlag = true,
                configType = PileConfigTypeEnum.LB_MAX_CURRENT.key,
                configValue = null
            )
        )
    }

    /**
     * Accepts only whole numbers from 10 to 300, both ends included. Example: "10" and "300" are
     * sent, "301", "9.5" and null show the range toast.
     */
    override fun setLoadBalanceValue(viewModel: SetChargerModel, loadCurrent: String?) {
        // An empty string is caught first, with the same range message as the later check.
        if (loadCurrent != null) {
            if (loadCurrent == "") {
                toast(FoxApp.instance().getString(R.string.Load_balance_range_10_300))
                return
            }
        }
        val loadValue = loadCurrent?.toIntOrNull()
        if (loadValue == null || loadValue < 10 || loadValue > 300) {
            toast(FoxApp.instance().getString(R.string.Load_balance_range_10_300))
            return
        }
        BleUtils.dismissDialog.postValue(true)
        viewModel.setChargingParams(
            SetPileParamsPo(
                id = WsUtils.sendWs().toInt(),
                pileId = BleUtils.pileVo?.pileID ?: "",
                sendFlag = true,
                configType = PileConfigTypeEnum.LB_MAX_CURRENT.key,
                configValue = loadCurrent
            )
        )
    }

    /**
     * Shows the message through the app-wide toast helper on FoxApp, used by every validation
     * failure in this class.
     */
    private fun toast(errMsg: String) {
        FoxApp.instance().toast.toast(errMsg)
    }

}
