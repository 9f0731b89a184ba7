/*
 * Processes the platform's reply to a remote parameter query. It first publishes the whole
 * paramList to BleUtils.wmDataPackRemoteParamQueryRespCallBack, then acts on each entry according
 * to its dataType. An entry may update shared state in BleUtils, push a value to a BleUtils
 * callback, or start an HTTP call through GlobalScope.loadHttp. For the station load-balance flag,
 * the server's answer is sent back to the pile as a RemoteParamSetToParser through send. A null or
 * empty list does nothing.
 */
package com.valroto.chargingstation.entity.resp

import android.os.Handler
import android.os.Looper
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
import com.mt.iot.model.dto.RemoteParamRespDto
import com.mt.iot.model.dto.RemoteParamSetDto
import com.mt.iot.model.up.RemoteParamQueryToPlatform
import kotlinx.coroutines.GlobalScope

class ChargerPackRemoteParmQueryResp:Analysis(),IDataObjectParse {
    override fun decode(data: BizBaseData) {
        LogUtils.i("远程参数查询应答", "list:" + data.toJson())
        val queryToPlatform: RemoteParamQueryToPlatform = data as RemoteParamQueryToPlatform
        if (queryToPlatform.paramList != null && queryToPlatform.paramList.size > 0) {
            BleUtils.wmDataPackRemoteParamQueryRespCallBack.value = queryToPlatform.paramList
            for (data in queryToPlatform.paramList) {
                // Types that are not listed fall through to the empty else branch and are ignored.
                when (data.dataType) {
                    RemoteSetEnum.WORK_MODE -> {
                        val value = data.dataValue
                        // dataValue is parsed as an int, so non-numeric text throws
                        // NumberFormatException before any state changes.
                        val chargingMode: ChargerModel = ChargerModel.getValueByKey(Integer.parseInt(value))
                        // Observers are told only when the mode actually changes, and they receive
                        // the current workStatus together with the new mode.
                        if (BleUtils.chargingMode != chargingMode) {
                            BleUtils.chargingMode = chargingMode
                            ObserverManager.instance.statusDataManage(BleUtils.workStatus,
                                BleUtils.chargingMode)
                        }
                    }
                    RemoteSetEnum.OFF_PEAK_HOUR_ENABLE -> {
                        val status = data.dataValue
                        // The flag is parsed as an int before posting, so non-numeric text throws
                        // here.
                        BleUtils.wmOffHourPeakCallBack.postValue(Integer.parseInt(status))
                    }

                    // All OCPP and network settings are copied into a RemoteParamRespDto and
                    // delivered through the single ocppCallBack, so consumers tell them apart by
                    // dataType.
                    RemoteSetEnum.OCPP_URL, RemoteSetEnum.SECURITY_PROFILE, RemoteSetEnum.AUTHORIZATION_KEY,
                    RemoteSetEnum.CPO_NAME,
                    RemoteSetEnum.NETWORK_TYPE, RemoteSetEnum.ITE_APN, RemoteSetEnum.ITE_USER,
                    RemoteSetEnum.ITE_PASSWORD, RemoteSetEnum.ITE_AUTHENTICATION,
                    RemoteSetEnum.DHCP_ENABLED,
                    RemoteSetEnum.LOCAL_IP, RemoteSetEnum.SUBNET_MASK,
                    RemoteSetEnum.GATEWAY, RemoteSetEnum.DNS,
                    RemoteSetEnum.OCPP_PILE_ID, RemoteSetEnum.OCPP_PROTOCOL_VERSION -> {
                        val respDto = RemoteParamRespDto()
                        respDto.setDataType(data.dataType)
                        respDto.setDataValue(data.dataValue)
                        respDto.setResult(data.result)
                        LogUtils.i("ocpp查询应答：" + respDto)
                        // The assignment is queued on the main looper, so it runs after decode has
                        // returned and not inside this loop.
                        Handler(Looper.getMainLooper()).post { BleUtils.ocppCallBack.value = respDto }

                    }

                    RemoteSetEnum.MAC_ADDRESS -> {
                        // dataValue must be JSON that matches PileMac; GsonUtils parses it before
                        // the result goes to macCallBack.
                        val derCode: PileMac = GsonUtils.fromJson(data.dataValue, PileMac::class.java)
                        LogUtils.i("MAC-VALUE:" + derCode.wifiMac)
                        BleUtils.macCallBack.postValue(derCode)
                    }

                    RemoteSetEnum.SINGLE_THREE_PHASE_HARDWARE_CHECK -> {
                        // Forwards the hardware-check value to the server as a pile setting. A
                        // missing pileID becomes an empty string, and both success and error
                        // results are ignored.
                        GlobalScope.loadHttp(
                            request = {
                                ApiManager.apiToken().setChargingParams(SetPileParamsPo(
                                    BleUtils.createId().toInt(),
                                    BleUtils.pileVo?.pileID ?: "",
                                    false,
                                    PileConfigTypeEnum.SINGLE_THREE_PHASE_HARDWARE_CHECK.key,
                                    data.dataValue.toString()))
                            },
                            success = {},
                            error = { _, _ ->

                            },
                            complete = { })

                    }

                    RemoteSetEnum.STATION_LB_ENABLE -> {

                        LogUtils.iTag("STATION_LB_ENABLE查询", "STATION_LB_ENABLE  $data")
                        // Each continue skips only this entry, so the remaining params are still
                        // processed when there is no pile, no function list, or no STLB function.
                        val pileVo = BleUtils.pileVo ?: continue
                        val functionList = pileVo.functionList ?: continue
                        if (!functionList.contains("STLB")) continue

                        GlobalScope.loadHttp(
                            request = {
                                ApiManager.apiToken().checkOpenLb(BleUtils.pileVo?.pileID ?: queryToPlatform.pileId, data.dataValue.toString())
                            },
                            success = {
                                //查询负载均衡状态
                                // only values 0 and 1 are sent back to the pile
                                if (it.data > 1) {
                                    // Returns from the success lambda only, so no set command is
                                    // sent for values above 1.
                                    return@loadHttp
                                }

                                val dto = RemoteParamSetDto()
                                dto.dataType = RemoteSetEnum.STATION_LB_ENABLE
                                dto.dataValue = it.data.toString()
                                val set: RemoteParamSetToParser = RemoteParamSetToParser()
                                set.pileId = BleUtils.pileVo?.pileID
                                set.paramList = arrayListOf(dto)
                                set.bizId = BleUtils.createId().toString()
                                send(set)

                            },
                            error = { _, _ ->

                            },
                            complete = { })

                    }
                    else -> {}
                }
            }

        }
    }
}
