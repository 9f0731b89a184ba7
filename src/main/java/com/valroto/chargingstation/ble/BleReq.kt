/*
 * Builds downlink request objects for a charging pile and sends them over Bluetooth. Each builder
 * fills a request from the pile state held in BleUtils, such as the pile id, gun list, order code
 * and function list, and stamps it with a fresh business id from BleUtils.createId. The upgrade
 * response instead reuses the id of the platform request it answers. Every builder ends in send,
 * which encodes the object with the app's iotInit encoder and passes the result to BleUtils.send.
 * Failures during encoding or sending are logged there and never reach the caller.
 */
package com.valroto.chargingstation.ble

import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.util.toJson
import com.mt.iot.datapack.bean.dto.WmRunDataToParserDto
import com.mt.iot.enums.RateTypeEnum
import com.mt.iot.enums.RemoteEventTriggerTypeEnum
import com.mt.iot.enums.RemoteSetEnum
import com.mt.iot.enums.TimedChargeSetOperationEnum
import com.mt.iot.model.base.PileBaseData
import com.mt.iot.model.down.CardQueryToParser
import com.mt.iot.model.down.CardReadToParser
import com.mt.iot.model.down.CardSetToParser
import com.mt.iot.model.down.OffPeakHourToParser
import com.mt.iot.model.down.RemoteEventTriggerToParser
import com.mt.iot.model.down.RemoteParamQueryToParser
import com.mt.iot.model.down.RemoteParamSetToParser
import com.mt.iot.model.down.RunDataToParser
import com.mt.iot.model.down.StartChargeToParser
import com.mt.iot.model.down.StopChargeToParser
import com.mt.iot.model.down.SubpackageRequestToParser
import com.mt.iot.model.down.TimedChargeQueryToParser
import com.mt.iot.model.down.TimedChargeSetToParser
import com.mt.iot.model.down.UpgradeRequestToParser
import com.mt.iot.model.dto.OffPeakHourDto
import com.mt.iot.model.dto.RemoteParamSetDto
import com.mt.iot.model.up.SubpackageRequestToPlatform

object BleReq {



    var cardBizId: String? = null
    /**
     * 运行时数据查询
     */
    fun runDataSearch(list: ArrayList<WmRunDataToParserDto>) {
        // The caller's list is attached as it is. The log line runs after send, so it prints even
        // when send has caught and logged a failure.
        val data = RunDataToParser().apply {
            bizId = BleUtils.createId().toString()
            dataList = list
            pileId = BleUtils.pileVo?.pileID
        }
        send(data)
        LogUtils.i("运行时数据查询： $data")
    }


    /**
     * 定时充电查询
     */
    fun searchReserveCharging() {
        val data = TimedChargeQueryToParser().apply {
            bizId = BleUtils.createId().toString()
            pileId = BleUtils.pileVo?.pileID
            // The safe-call chain makes gunCode null when pileVo or its gun list is null. Only the
            // first gun is addressed.
            gunCode = BleUtils.pileVo?.gunList?.get(0)?.gunCode
        }
        LogUtils.i("定时充电查询: ${data.toJson()}")
        send(data)

    }


    /**
     * 开始充电
     */
    fun startCharge() {
        val data = StartChargeToParser().apply {
            orderCode = BleUtils.orderCode
            bizId = BleUtils.createId().toString()
            pileId = BleUtils.pileVo?.pileID
            // The gun code comes from the first gun in the pile's list.
            gunCode = (BleUtils.pileVo?.gunList ?: emptyList())[0].gunCode
            stopCode = null
            stopChargeTime = null
            stopElectricQuantity = null
            stopMoney = null
            stopSoc = null
            chargeMode = 0
            rateType = RateTypeEnum.NO_RATE
        }
        send(data)
    }

    /**
     * 停止充电
     */
    fun stopCharge() {
        val data = StopChargeToParser().apply {
            orderCode = BleUtils.orderCode
            bizId = BleUtils.createId().toString()
            pileId = BleUtils.pileVo?.pileID
            // Stop takes the gun from BleUtils.gunNum rather than the first gun in pileVo, which
            // is what startCharge uses.
            gunCode = BleUtils.gunNum
        }
        send(data)

    }

    /**
     * 文件下载请求
     */
    fun downFileReq(
        softwareVersion: String,
        separateTotalNum: String,
        separateSize: String,
        crc32CheckValue: String,
        totalPackByteNum: String
    ) {
        val down = UpgradeRequestToParser().apply {
            bizId = BleUtils.createId().toString()
            this.softwareVersion = softwareVersion
            // These numeric strings are parsed here, outside send's try block. A non-numeric or
            // out-of-range value throws NumberFormatException straight to the caller.
            this.separateTotalNum = separateTotalNum.toInt()
            this.separateSize = separateSize.toInt()
            // The CRC is parsed as a Long and then narrowed to Int, so an unsigned 32-bit value
            // keeps its low 32 bits. For example, "4294967295" becomes -1 and "305419896" stays
            // 305419896.
            this.crc32CheckValue = crc32CheckValue.toLong().toInt()
            this.packSize = totalPackByteNum.toInt()
            pileId = BleUtils.pileVo?.pileID
        }
        LogUtils.i("文件下载请求: ${down.toJson()}")
        send(down)
    }


    /**
     * 分包下载响应
     */
    fun downDataResp(
        separateSn: Int,
        crc32CheckValue: Int,
        totalPackByteNum: Int,
        separateData: ByteArray,
        from: SubpackageRequestToPlatform
    ) {
        val dd = SubpackageRequestToParser().apply {
            // The response reuses the bizId and softwareVersion of the platform's subpackage
            // request so the two can be paired. It does not create a new id.
            bizId = from.bizId
            currentSubpackageCode = separateSn
            this.crc32CheckValue = crc32CheckValue
            subpackageDataLength = totalPackByteNum
            pileId = BleUtils.pileVo?.pileID
            // toTypedArray boxes each byte into an Array<Byte> for the request field.
            subpackageData = separateData.toTypedArray()
            this.softwareVersion = from.softwareVersion
        }
        LogUtils.i("分包下载请求 ${dd.toJson()}")
        send(dd)
    }


    /**
     * 卡查询
     */
    fun cardSearch() {
        val data = CardQueryToParser().apply {
            bizId = BleUtils.createId().toString()
            pileId = BleUtils.pileVo?.pileID
        }
        send(data)
    }


    /**
     * 卡读取
     */

    fun cardRead(type: Int, cardNo: String?) {
        val data = CardReadToParser().apply {
            bizId = BleUtils.createId().toString()
            pileId = BleUtils.pileVo?.pileID
            cmdType = type
            // A null or empty card number gives schedule 0 and leaves cardCode unset. Any other
            // value gives schedule 1 and sets it. For example, cardRead(t, "") sends schedule 0,
            // while cardRead(t, "A1") sends schedule 1 with cardCode "A1". The timeout is always
            // 15.
            cardReadSchedule = if (cardNo.isNullOrEmpty()) 0 else 1
            timeOut = 15
            if (!cardNo.isNullOrEmpty()) {
                cardCode = cardNo
            }
        }
        send(data)
    }

    /**
     * 卡绑定定义
     */
    fun cardBind(operationType: Int, cardSn: String?) {
        // cardBind and cardDelete build identical CardSetToParser requests. Only the operationType
        // the caller passes tells them apart.
        val data = CardSetToParser().apply {
            bizId = BleUtils.createId().toString()
            this.operationType = operationType
            cardCode = cardSn
            pileId = BleUtils.pileVo?.pileID
        }
        send(data)
    }

    /**
     * 卡删除
     */
    fun cardDelete(operationType: Int, cardSn: String?) {
        val data = CardSetToParser().apply {
            bizId = BleUtils.createId().toString()
            this.operationType = operationType
            cardCode = cardSn
            pileId = BleUtils.pileVo?.pileID
        }
        send(data)
    }


    /**
     * 操作非高峰时段数据
     */
    fun offPeakHourToParser(flag: Int, dataList: List<OffPeakHourDto>?) {
        val data = OffPeakHourToParser().apply {
            bizId = BleUtils.createId().toString()
            pileId = BleUtils.pileVo?.pileID
            gunCode = (BleUtils.pileVo?.gunList ?: emptyList())[0].gunCode
            // delayEnable is set only when the pile's function list contains "OPFDS". In that case
            // it gets the same flag as offPeakHourEnable. Otherwise it is left at the request's
            // default.
            if (BleUtils.function.contains("OPFDS")) {
                delayEnable = flag
            }
            offPeakHourEnable = flag
            this.dataList = dataList
        }
        LogUtils.i("操作非高峰数据:${data.toJson()}")
        send(data)
    }

    /**
     * 参数设置
     */
    fun parameterSet(content: Map<RemoteSetEnum, String?>) {
        val data = RemoteParamSetToParser().apply {
            // One RemoteParamSetDto is added per map entry, in the map's iteration order. Null
            // values are passed through unchanged as dataValue.
            paramList = arrayListOf<RemoteParamSetDto>().apply {
                content.forEach { (t, u) ->
                    add(RemoteParamSetDto().apply {
                        dataType = t
                        dataValue = u
                    })
                }
            }
            bizId = BleUtils.createId().toString()
            pileId = BleUtils.pileVo?.pileID
        }

        send(data)
    }

    /**
     * 预约充电设置
     */
    fun reserveChargingSet(
        timeId: String,
        appointmentMode: String,
        weeks: ArrayList<Boolean>,
        startHour: String,
        startMin: String,
        endHour: String,
        endMin: String,
        startFlag: Int,
        operation: TimedChargeSetOperationEnum
    ) {
        // The weeks list is read by index, with 0 to 6 mapped to Monday to Sunday, and each true
        // becomes 1. For example, [true, false, false, false, false, false, true] sets mondayStart
        // and sundayStart to 1. A list shorter than seven entries throws
        // IndexOutOfBoundsException.
        val dt = TimedChargeSetToParser().apply {
            bizId = BleUtils.createId().toString()
            gunCode = BleUtils.pileVo?.gunList?.get(0)?.gunCode
            pileId = BleUtils.pileVo?.pileID
            this.timerId = timeId
            this.appointmentMode = appointmentMode
            this.startHour = startHour
            this.startMin = startMin
            this.endHour = endHour
            this.endMin = endMin
            operationType = operation
            this.startFlag = startFlag
            inviteScene = 0
            mondayStart = if (weeks[0]) 1 else 0
            tuesdayStart = if (weeks[1]) 1 else 0
            wednesdayStart = if (weeks[2]) 1 else 0
            thursdayStart = if (weeks[3]) 1 else 0
            fridayStart = if (weeks[4]) 1 else 0
            saturdayStart = if (weeks[5]) 1 else 0
            sundayStart = if (weeks[6]) 1 else 0
        }
        LogUtils.i("预约充电：${dt.toJson()}")
        send(dt)
    }

    /**
     * 远程事件触发请求
     */
    fun sendAlarm(state: RemoteEventTriggerTypeEnum) {
        val armData = RemoteEventTriggerToParser().apply {
            triggerType = state
            bizId = BleUtils.createId().toString()
            pileId = BleUtils.pileVo?.pileID
            // The version comes from BleUtils.recievedVersion. cancelUpgrade instead takes its
            // version from the caller.
            this.softwareVersion = BleUtils.recievedVersion
        }
        LogUtils.i("远程事件触发请求 :${armData.toJson()}")
        send(armData)
    }

    /**
     * Sends the same remote event request as sendAlarm, with the trigger type fixed to
     * CANCEL_UPGRADE and the software version supplied by the caller.
     */
    fun cancelUpgrade(version: String?) {
        val armData = RemoteEventTriggerToParser().apply {
            triggerType = RemoteEventTriggerTypeEnum.CANCEL_UPGRADE
            bizId = BleUtils.createId().toString()
            pileId = BleUtils.pileVo?.pileID
            softwareVersion = version
        }
        LogUtils.i("远程事件触发请求 :${armData.toJson()}")
        send(armData)
    }

    /**
     * 参数状态查询
     */
    fun searchState(list: ArrayList<RemoteSetEnum>) {
        val data = RemoteParamQueryToParser().apply {
            bizId = BleUtils.createId().toString()
            // The caller's list of parameter types is attached as the query list without copying
            // or filtering.
            paramList = list
            pileId = BleUtils.pileVo?.pileID
        }
        send(data)
    }

    /**
     * 发送数据
     */
    fun send(parser: PileBaseData) {
        // The catch covers both encoding and BleUtils.send. Any exception is only printed and
        // logged, so callers cannot tell whether a request went out.
        try {
            val list = FoxApp.instance().iotInit.encode(parser)
            LogUtils.i("生成报文：${list}")
            BleUtils.send(list)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("发送异常：${e.message}")
        }

    }
}
