/*
 * Handles a charger's login message over Bluetooth and starts the session that follows. The
 * login's version fields are copied into shared BleUtils state, and an accepted login reply is
 * sent back. A parameter query follows, with a list that depends on function codes and pile
 * ownership. E2 chargers then get a PPM version upload and an alarm-list request, and every other
 * type gets an OCPP version query. Finally the pile details are uploaded over HTTP, and a
 * successful upload replaces BleUtils.function with the server's list.
 */
package com.valroto.chargingstation.entity.resp

import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.entity.AppBluetoothData
import com.valroto.chargingstation.entity.AppBluetoothOCPPVersion
import com.valroto.chargingstation.entity.Function
import com.valroto.chargingstation.ext.Analysis
import com.valroto.chargingstation.ext.IDataObjectParse
import com.valroto.chargingstation.request.ApiManager
import com.valroto.chargingstation.request.loadHttp
import com.valroto.chargingstation.util.toJson
import com.mt.iot.enums.GunStatusEnum
import com.mt.iot.enums.LoginResultEnum
import com.mt.iot.enums.RemoteSetEnum
import com.mt.iot.model.base.BizBaseData
import com.mt.iot.model.down.OcppVersionToParser
import com.mt.iot.model.down.PileLoginToParser
import com.mt.iot.model.down.RemoteParamQueryToParser
import com.mt.iot.model.up.PileLoginToPlatform
import kotlinx.coroutines.GlobalScope

//登录应答，并询问充电桩其它信息
class ChargerLoginResp: Analysis(), IDataObjectParse {
    override fun decode(data: BizBaseData) {
        // The cast throws ClassCastException for any other BizBaseData, so this parser must only
        // be given login messages.
        data as PileLoginToPlatform
        LogUtils.i("登录请求: ${data.toJson()}")

        with(BleUtils) {
            // orEmpty keeps these BleUtils fields non-null. protocolType must be set here because
            // the branch below and the upload payload compare it against E1 and E2.
            recievedVersion = data.softwareVersion.orEmpty()
            protocolVersion = data.protocolVersion.orEmpty()
            protocolType = data.protocolType.orEmpty()
            productModel = data.productModel.orEmpty()
            // A new login has no gun state yet, so the charger's first report after it is shown.
            workStatus = GunStatusEnum.OFFLINE
        }

        val loginResponse = PileLoginToParser()
        loginResponse.apply {
            bizId = data.bizId
            // The reply always accepts the login, and it reuses the request's bizId rather than
            // making a new one.
            loginResult = LoginResultEnum.ACCEPT
            currentTime = System.currentTimeMillis()
            // This is null when no pileVo has been loaded yet, and the same holds for every pileId
            // set below.
            pileId = BleUtils.pileVo?.pileID
        }
        LogUtils.i("登陆回复： ${loginResponse.toJson()}")
        send(loginResponse)

        // 平台询问充电桩特殊参数
        val list = arrayListOf<RemoteSetEnum>()
        // WORK_MODE is always asked for, so the list holds one to four entries; an owner pile with
        // STLB but no ATPAS gives WORK_MODE, OFF_PEAK_HOUR_ENABLE and STATION_LB_ENABLE.
        list.add(RemoteSetEnum.WORK_MODE)
        //询问单三相硬件检测
        if (BleUtils.function.contains("ATPAS")) {
            list.add(RemoteSetEnum.SINGLE_THREE_PHASE_HARDWARE_CHECK)
        }
        //询问谷时段是否启用
        if (BleUtils.pileVo?.owner == true) {
            list.add(RemoteSetEnum.OFF_PEAK_HOUR_ENABLE)
        }
        //询问是否可使用负载均衡
        if (BleUtils.pileVo?.functionList?.contains("STLB") == true) {
            list.add(RemoteSetEnum.STATION_LB_ENABLE)
        }

        val remoteParamQueryToParser = RemoteParamQueryToParser()
        remoteParamQueryToParser.apply {
            pileId = BleUtils.pileVo?.pileID
            paramList = list
            // The query gets a fresh id from createId instead of the login's bizId.
            bizId = BleUtils.createId().toString()
        }


        LogUtils.i("RemoteParamQueryToParser -- :${remoteParamQueryToParser.toJson()}")
        send(remoteParamQueryToParser)


        // Protocol type E2 skips the OCPP version query, reports the PPM version and requests the
        // alarm list instead.
        if (BleUtils.protocolType == BleUtils.E2) {
            // loginCallBack is posted only for E2, while loginSuccessCallback below is posted for
            // every protocol type.
            BleUtils.loginCallBack.postValue( true)
            //上报PPM软件版本
            if (!data.ppmSoftwareVersion.isNullOrEmpty()) {
                // The upload runs in the background, and its result and errors are ignored.
                GlobalScope.loadHttp(
                    null,
                    request = {
                        ApiManager.apiToken().upConfig(
                            data = AppBluetoothOCPPVersion(
                                BleUtils.pileVo?.pileID,
                                data.ppmSoftwareVersion
                            )
                        )
                    },
                    success = { },
                    error = { _, _ -> }
                )
            }
            // With no handler set, no alarm list is requested.
            val bHandlder = BleUtils.handler
            bHandlder?.apply {
                getAlarmList(null)
            }
        } else {

            val ocppVersionToParser = OcppVersionToParser()
            ocppVersionToParser.apply {
                bizId = BleUtils.createId().toString()
                pileId = BleUtils.pileVo?.pileID
            }
            LogUtils.i("OcppVersionToParser: ${ocppVersionToParser.toJson()}   ${ocppVersionToParser.bizType}")
            send(ocppVersionToParser)
        }

        val bluetoothData = AppBluetoothData(
            pileId= BleUtils.pileVo?.pileID,
            beginSign= BleUtils.protocolType,
            protocolVersion= BleUtils.recievedVersion,
            procedureId = data.procedureId,
            softwareVersion= if (BleUtils.protocolType == BleUtils.E1) "1.00" else data.protocolVersion
        )

        LogUtils.i("桩详情上送：$bluetoothData")
        GlobalScope.loadHttp(
            request = {
                ApiManager.apiToken().appBluetoothData(
                    bluetoothData
                )
            },
            success = {
                // 上送成功后刷新桩功能列表
                GlobalScope.loadHttp<List<String>>(
                    request = {
                        ApiManager.apiToken().getFunction(
                            function = Function(
                                BleUtils.pileVo?.pileID
                            )
                        )
                    },
                    success = {
                        BleUtils.function.apply {
                            // Clearing before adding replaces the whole function list instead of
                            // merging it with older codes.
                            clear()
                            addAll(it.data)
                        }
                    },
                    error = { _, _ -> }
                ) { }
            },
            error = { _, _ -> }
        ) { }

        // The session is marked successful whatever the HTTP calls above return.
        BleUtils.loginSuccessCallback.postValue(true)
    }
}
