/*
 * Defines the operations that each charging-pile communication channel must provide. Each
 * operation takes the UI model it reports into, or a callback. Most members are abstract.
 * downDataResp, searchState, offPeakHourToParser and sendRemote are open with empty bodies, so
 * implementations override only the ones they support. initConnect receives a callback for a
 * successful connection, and close(context) ends the channel.
 */
package com.valroto.chargingstation.v2.handler

import android.content.Context
import android.widget.SeekBar
import com.valroto.chargingstation.entity.ChargeTimeModel
import com.valroto.chargingstation.entity.OffPeakHourData
import com.valroto.chargingstation.entity.SoftwareVersionNewestModel
import com.valroto.chargingstation.ui.model.AdvancedSettingModel
import com.valroto.chargingstation.ui.model.DeviceModel
import com.valroto.chargingstation.ui.model.FaultModel
import com.valroto.chargingstation.ui.model.OcppModel
import com.valroto.chargingstation.ui.model.SetChargerModel
import com.valroto.chargingstation.ui.model.TimeModel
import com.valroto.chargingstation.ui.model.WhiteListModel
import com.valroto.chargingstation.ui.model.WifiModel
import com.mt.iot.enums.RemoteEventTriggerTypeEnum
import com.mt.iot.enums.RemoteSetEnum
import com.mt.iot.enums.TimedChargeSetOperationEnum
import com.mt.iot.model.up.SubpackageRequestToPlatform
import java.io.IOException

abstract class CommunicationHandler {

    /**
     * connectSuccess is a plain callback with no arguments; the contract does not say on which
     * thread it runs.
     */
    abstract fun initConnect(context: Context, connectSuccess: () -> Unit)

    abstract fun startCharge(viewModel: DeviceModel)

    abstract fun stopCharge(viewModel: DeviceModel)

    abstract fun singThreeSet(viewModel: SetChargerModel, data: Boolean)

    abstract fun setCurrent(viewModel: SetChargerModel, currentLimit: String?)

    /**
     * Unlike most setters here, restart reports completion through a callback as well as the
     * model.
     */
    abstract fun setRestart(viewModel: SetChargerModel, callback: () -> Unit)

    abstract fun queryPileInfo(viewModel: SetChargerModel)

    abstract fun setLoadBalanceValue(viewModel: SetChargerModel, loadCurrent: String?)

    abstract fun setLoadBalanceSwitch(viewModel: SetChargerModel)

    abstract fun setGFLD(viewModel: SetChargerModel, position: Int)

    abstract fun setWorkModel(viewModel: SetChargerModel, position: Int)

    abstract fun getNetWorkOcpp(viewModel: WifiModel)

    abstract fun searchWifi(type: String)

    abstract fun setPE(viewModel: AdvancedSettingModel, check: String)

    abstract fun setS2(viewModel: AdvancedSettingModel, check: String)

    abstract fun singThreeNumSet(viewModel: AdvancedSettingModel, num: String)

    abstract fun setRippleControl(viewModel: AdvancedSettingModel, data: Boolean)

    abstract fun setLed(viewModel: AdvancedSettingModel, seekBar: SeekBar)

    abstract fun queryPileAdvancedInfo(viewModel: AdvancedSettingModel)

    abstract fun delayStartUp(viewModel: SetChargerModel, data: Boolean)

    /**
     * Takes a Context alongside the model, unlike the other query methods.
     */
    abstract fun listPileParam(viewModel: TimeModel, context: Context)

    abstract fun queryOpfDelay(viewModel: DeviceModel)

    /**
     * The model is nullable, so implementations must handle a call with no FaultModel.
     */
    abstract fun getAlarmList(viewModel: FaultModel?)

    /**
     * operationEnum selects the timed-charge operation for the given ChargeTimeModel. updateModel
     * is passed through as a flag for the implementation.
     */
    abstract fun setTime(
        viewModel: TimeModel,
        model: ChargeTimeModel,
        operationEnum: TimedChargeSetOperationEnum,
        updateModel: Boolean,
    )

    /**
     * The trailing comma after cardNo is allowed Kotlin syntax and does not add a parameter.
     */
    abstract fun readCard(viewModel: WhiteListModel, type: Int, cardNo: String?, )

    abstract fun cardSearch(viewModel: WhiteListModel)

    abstract fun cardDelete(
        viewModel: WhiteListModel,
        operationType: Int,
        cardSn: String?,
        nickName: String?,
        whitelistID: String?,
    )

    abstract fun cardBind(
        viewModel: WhiteListModel,
        operationType: Int,
        cardSn: String?,
        nickName: String?,
    )

    /**
     * 软件更新下载数据处理
     */
    open fun downDataResp(
        context: Context,
        data: SoftwareVersionNewestModel,
        packageSize: Int = 239,
        form: SubpackageRequestToPlatform,
    ) {}

    /**
     * Declared to throw IOException, so Java callers must catch it. It returns a Long and takes
     * the package size explicitly, whereas downDataResp defaults it to 239.
     */
    @Throws(IOException::class)
    abstract fun downFileReq(
        context: Context,
        data: SoftwareVersionNewestModel,
        packageSize: Int,
    ): Long

    abstract fun close(context: Context)

    abstract fun getMacAddress()

    /**
     * Takes the list of remote parameters to query, as RemoteSetEnum keys.
     */
    abstract fun queryRemote(list: ArrayList<RemoteSetEnum>)

    /**
     * Each map entry pairs a remote parameter with the string value to set. ocppParameterSet takes
     * the same map shape.
     */
    abstract fun wifiParameterSet(viewModel: WifiModel, map: Map<RemoteSetEnum, String>)

    abstract fun ocppParameterSet(viewModel: OcppModel, map: Map<RemoteSetEnum, String>)

    /**
     * Open no-op, so calling it on a channel that does not override it does nothing.
     */
    open fun searchState(list: ArrayList<RemoteSetEnum>) {

    }

    /**
     * 离峰充电数据
     */
    open fun offPeakHourToParser(flag:Int,dataList:ArrayList<OffPeakHourData>?) {

    }
    //手动触发信息上报
    open fun sendRemote(state: RemoteEventTriggerTypeEnum) {

    }
}
