/*
 * Processes a pile's reply to remote parameter setting and spreads each accepted entry into shared
 * BleUtils state, callbacks and server calls. decode posts the full reply list once, then handles
 * only entries with result 0, choosing the work by dataType. WiFi, off-peak, work-mode, MAC and
 * OCPP/network entries update BleUtils values or callbacks. Hardware-check entries are uploaded to
 * the server, and load-balancing entries may cause a new set command to be sent back to the pile.
 * BleUtils fields such as wifiId, chargingMode and pileVo are read and written here, so their
 * values depend on the order in which replies arrive.
 */
package com.valroto.chargingstation.entity.resp

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.ble.ObserverManager
import com.valroto.chargingstation.entity.PileMac
import com.valroto.chargingstation.entity.SetPileParamsPo
import com.valroto.chargingstation.enum_.ChargerModel
import com.valroto.chargingstation.enum_.PileConfigTypeEnum
import com.valroto.chargingstation.ext.Analysis
import com.valroto.chargingstation.ext.IDataObjectParse
import com.valroto.chargingstation.request.ApiManager
import com.valroto.chargingstation.request.loadHttp
import com.valroto.chargingstation.util.toJson
import com.mt.iot.enums.RemoteSetEnum
import com.mt.iot.model.base.BizBaseData
import com.mt.iot.model.down.RemoteParamSetToParser
import com.mt.iot.model.dto.RemoteParamSetDto
import com.mt.iot.model.up.RemoteParamSetToPlatform

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

class ChargerPackRemoteParmSetResp : Analysis(), IDataObjectParse {
    override fun decode(data: BizBaseData) {
        // The cast throws if data is any BizBaseData subtype other than RemoteParamSetToPlatform,
        // and the smart cast lets the rest of decode read paramList and bizId.
        LogUtils.i("远程参数设置应答", "list:${(data as RemoteParamSetToPlatform).toJson()}")
        // A null or empty list posts nothing and dispatches nothing.
        if (data.paramList != null && data.paramList.isNotEmpty()) {
            // The whole list is posted before filtering, so observers of this callback also see
            // entries whose result is non-zero.
            BleUtils.wmDataPackRemoteParamSetRespCallBack.postValue(data.paramList)
            data.paramList.forEach {
                // Entries with a non-zero result get no per-type handling below.
                if (it.result == 0) {
                    when (it.dataType) {

                        /**
                         * wifi 设置成功
                         * */
                        RemoteSetEnum.WIFF_NAME -> {
                            // the same reply was already handled: stop processing this packet
                            if (BleUtils.wifiId != null && BleUtils.wifiId == data.bizId) {
                                // Because this returns from decode, any entries that follow the
                                // WiFi entry in the same list are also left unhandled.
                                return
                            }
                            // Storing bizId lets the check above catch a second delivery of the
                            // same reply, while the first delivery passes because wifiId is still
                            // null or different.
                            BleUtils.wifiId = data.bizId
                            // Only result 0 reaches this branch, so this always posts true.
                            BleUtils.wifiCallBack.postValue(it.result == 0)
                        }
                        /**
                         * 峰时 返回
                         * */
                        RemoteSetEnum.OFF_PEAK_HOUR_ENABLE -> {
                            BleUtils.wmOffHourPeakCallBack.postValue(it.dataValue.toInt())
                        }
                        /**
                         * 工作状态
                         * */
                        RemoteSetEnum.WORK_MODE -> {
                            // The numeric dataValue is mapped to a ChargerModel through
                            // getValueByKey.
                            val mode = it.dataValue.toInt().run { ChargerModel.getValueByKey(this) }
                            // ObserverManager is notified only on a change, so a repeated reply
                            // with the same mode triggers nothing.
                            if (mode!=BleUtils.chargingMode) {
                                BleUtils.chargingMode = mode
                                ObserverManager.instance
                                    .statusDataManage(
                                        BleUtils.workStatus,
                                        BleUtils.chargingMode)
                            }
                        }

                        /**
                         * MAC
                         * */
                        RemoteSetEnum.MAC_ADDRESS -> {
                            val str = it.dataValue
                            // dataValue is expected to hold a JSON object for PileMac, and Gson
                            // throws on malformed JSON.
                            val macVa = GsonUtils.fromJson(str, PileMac::class.java)
                            LogUtils.i("MAC-VALUE:${macVa.wifiMac}")
                            BleUtils.macCallBack.postValue(macVa)

                        }

                        //ocpp
                        RemoteSetEnum.NETWORK_TYPE,
                        RemoteSetEnum.ITE_APN,
                        RemoteSetEnum.ITE_USER,
                        RemoteSetEnum.ITE_PASSWORD,
                        RemoteSetEnum.ITE_AUTHENTICATION,
                        RemoteSetEnum.OCPP_URL,
                        RemoteSetEnum.SECURITY_PROFILE,
                        RemoteSetEnum.AUTHORIZATION_KEY,
                        RemoteSetEnum.CPO_NAME,
                        RemoteSetEnum.DHCP_ENABLED,
                        RemoteSetEnum.DNS,
                        RemoteSetEnum.GATEWAY,
                        RemoteSetEnum.LOCAL_IP,
                        RemoteSetEnum.SUBNET_MASK,
                        RemoteSetEnum.OCPP_PILE_ID,
                        RemoteSetEnum.OCPP_PROTOCOL_VERSION -> {
                            LogUtils.i("ocpp设置应答：$it")
                            // runBlocking holds the thread that called decode for about 200 ms
                            // after each OCPP entry is posted. A reply carrying three OCPP entries
                            // therefore blocks for about 600 ms, which spaces out successive posts
                            // to ocppCallBack.
                            runBlocking {
                                BleUtils.ocppCallBack.postValue(it)
                                delay(200)
                            }
                        }

                        // The hardware-check value is stored on the server with sendFlag false.
                        // The pileId falls back to an empty string when pileVo or its pileID is
                        // null.
                        RemoteSetEnum.SINGLE_THREE_PHASE_HARDWARE_CHECK -> {
                            // The upload's result is ignored; a failed upload is logged.
                            GlobalScope.loadHttp(request = {
                                ApiManager.apiToken().setChargingParams(
                                    SetPileParamsPo(
                                        id = BleUtils.createId().toInt(),
                                        pileId = BleUtils.pileVo?.pileID?:"",
                                        sendFlag = false,
                                        configType = PileConfigTypeEnum.SINGLE_THREE_PHASE_HARDWARE_CHECK.key,
                                        configValue = it.dataValue.toString()
                                    )
                                )
                            }, success = {}, error = { code, msg ->
                                LogUtils.e("SINGLE_THREE_PHASE_HARDWARE_CHECK upload failed", "code:$code msg:$msg value:${it.dataValue}")
                            }, complete = {})
                        }

                        RemoteSetEnum.STATION_LB_ENABLE->{//是否开启负载均衡
                            // Load-balancing replies are acted on only for piles whose
                            // functionList contains "STLB", and all other piles ignore them.
                            if(!BleUtils.pileVo?.functionList.isNullOrEmpty()&&BleUtils.pileVo!!.functionList!!.contains("STLB")
                            ){//是否开启负载均衡
                                // The server is asked whether load balancing applies. The charger
                                // id comes from pileVo and falls back to the pileId in this reply.
                                GlobalScope.loadHttp(request = {
                                    ApiManager.apiToken().checkOpenLb(chargerId = BleUtils.pileVo?.pileID?:data.pileId,lbValue = it.dataValue.toString())
                                }, success = {
                                    if(it.data>1) {
                                    } else {
                                        // Inside success, it is the server response. When its data
                                        // is at most 1, that value is sent back to the pile as a
                                        // STATION_LB_ENABLE setting. For example, data 0 sends
                                        // "0", while data 2 sends nothing.
                                        RemoteParamSetDto().apply {
                                            dataType= RemoteSetEnum.STATION_LB_ENABLE
                                            dataValue= it.data.toString()
                                        }.let {
                                            RemoteParamSetToParser().apply {
                                                pileId = BleUtils.pileVo?.pileID
                                                paramList = arrayListOf<RemoteParamSetDto>(it)
                                                // Each follow-up command gets a fresh id from
                                                // BleUtils.createId.
                                                bizId = BleUtils.createId().toString()
                                            }.let { parser -> send(parser) }
                                        }
                                    }
                                }, error = { _, _ -> }, complete = {})
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
