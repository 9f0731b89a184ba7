/*
 * BltHandler carries out the CommunicationHandler operations for a charging pile reached over
 * Bluetooth. Each override either builds a request object (a parser with a fresh bizId from
 * BleUtils.createId() and the pile id from BleUtils.pileVo) and passes it to BleReq.send, or
 * builds a RemoteSetEnum list or map for BleReq.searchState or BleReq.parameterSet. State is
 * shared through the BleUtils singleton: pileVo, protocolType, the feature list that checkVersion
 * scans, orderCode, gunNum, timerId and the dismissDialog LiveData. Setters that check user input
 * show a toast and send nothing when the input is rejected. A firmware upload starts with
 * downFileReq, which announces the package count, size and CRC, and then runs through downDataResp
 * once for each subpackage the pile asks for.
 */
package com.valroto.chargingstation.v2.handler

import android.content.Context
import android.widget.SeekBar
import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.R
import com.valroto.chargingstation.ble.BleReq
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.ble.FastBleUtils
import com.valroto.chargingstation.entity.AppPermissionDto
import com.valroto.chargingstation.entity.ChargeTimeModel
import com.valroto.chargingstation.entity.OffPeakHourData
import com.valroto.chargingstation.entity.PermissionDto
import com.valroto.chargingstation.entity.SoftwareVersionNewestModel
import com.valroto.chargingstation.entity.WhiteCardRequest
import com.valroto.chargingstation.enum_.BasicFunctions
import com.valroto.chargingstation.enum_.ScopePermissions
import com.valroto.chargingstation.ui.model.AdvancedSettingModel
import com.valroto.chargingstation.ui.model.DeviceModel
import com.valroto.chargingstation.ui.model.FaultModel
import com.valroto.chargingstation.ui.model.OcppModel
import com.valroto.chargingstation.ui.model.SetChargerModel
import com.valroto.chargingstation.ui.model.TimeModel
import com.valroto.chargingstation.ui.model.WhiteListModel
import com.valroto.chargingstation.ui.model.WifiModel
import com.valroto.chargingstation.util.ByteUtils
import com.valroto.chargingstation.util.CRCUtils
import com.valroto.chargingstation.util.DateUtil
import com.valroto.chargingstation.util.FileReaderUtils
import com.valroto.chargingstation.util.FileUtils
import com.valroto.chargingstation.util.Utils
import com.valroto.chargingstation.util.WsUtils
import com.valroto.chargingstation.util.toJson
import com.mt.iot.datapack.bean.dto.WmRunDataToParserDto
import com.mt.iot.enums.PileUnitTypeBaseEnum
import com.mt.iot.enums.RateTypeEnum
import com.mt.iot.enums.RemoteEventTriggerTypeEnum
import com.mt.iot.enums.RemoteSetEnum
import com.mt.iot.enums.TimedChargeSetOperationEnum
import com.mt.iot.model.down.CardQueryToParser
import com.mt.iot.model.down.CardReadToParser
import com.mt.iot.model.down.CardSetToParser
import com.mt.iot.model.down.RemoteParamQueryToParser
import com.mt.iot.model.down.RemoteParamSetToParser
import com.mt.iot.model.down.StartChargeToParser
import com.mt.iot.model.down.StopChargeToParser
import com.mt.iot.model.dto.OffPeakHourDto
import com.mt.iot.model.dto.RemoteParamSetDto
import com.mt.iot.model.up.SubpackageRequestToPlatform
import java.io.File
import java.io.IOException

/**
 * Holds no fields of its own, so every call reads the current BleUtils state at the moment it
 * runs; switching to another pile only needs BleUtils to be updated.
 */
class BltHandler : CommunicationHandler() {

   /**
    * Scans BleUtils.function for an entry exactly equal to a feature code such as "OPFD" or "LB".
    * The result is false when the list is null or empty or has no match, so the optional
    * parameters it gates are left out of queries.
    */
   private fun checkVersion(check: String): Boolean {
        var isCheck = false
        BleUtils.function?.let {
            if (it.isNotEmpty()) {
                for (i in it) {
                    if (i == check) {
                        isCheck = true
                        break
                    }
                }
            }
        }
        return isCheck
    }

    /**
     * Shows a message through the app-wide toast helper. The parameter holds message text, not an
     * Android Context.
     */
    private fun toast(context: String) {
        FoxApp.instance().toast.toast(context)
    }

    override fun cardBind(
        viewModel: WhiteListModel,
        operationType: Int,
        cardSn: String?,
        nickName: String?
    ) {
        // On the E1 protocol the card is added through the view model's whiteAdd request, which
        // carries the nickname. The other protocols send a CardSetToParser over BLE with no
        // nickname field.
        if (BleUtils.protocolType == BleUtils.E1) {
            val request = WhiteCardRequest()
            request.cardNo = cardSn
            request.pileId = BleUtils.pileVo?.pileID
            request.nickName = nickName
            viewModel.whiteAdd(request)
        } else {
            val parser = CardSetToParser()
            parser.bizId = BleUtils.createId().toString()
            parser.operationType = operationType
            parser.cardCode = cardSn
            parser.pileId = BleUtils.pileVo?.pileID
            BleReq.send(parser)
        }
    }

    /**
     * Builds the same CardSetToParser as the non-E1 branch of cardBind, on every protocol.
     * operationType is what tells the pile which card action to perform.
     */
    override fun cardDelete(viewModel: WhiteListModel, operationType: Int, cardSn: String?, nickName: String?, whitelistID: String?) {
        val parser = CardSetToParser()
        parser.bizId = BleUtils.createId().toString()
        parser.operationType = operationType
        parser.cardCode = cardSn
        parser.pileId = BleUtils.pileVo?.pileID
        BleReq.send(parser)
    }

    /**
     * Asks the pile for its stored card list. The reply arrives through the BLE receive path, not
     * as a return value.
     */
    override fun cardSearch(viewModel: WhiteListModel) {
        val parser = CardQueryToParser()
        parser.bizId = BleUtils.createId().toString()
        parser.pileId = BleUtils.pileVo?.pileID
        BleReq.send(parser)
    }

    /**
     * Tears down the BLE link first, then the socket connection. With a pileVo, the socket is
     * closed when debugSwitch is nonzero; when pileVo is null, the elvis branch closes it.
     */
    override fun close(context: Context) {
        FastBleUtils.disConnect()
        BleUtils.pileVo?.let {
            if (it.debugSwitch != 0) {
                WsUtils.closeConnect(context)
            }
        } ?: WsUtils.closeConnect(context)
        // After cleanup, the producer thread is interrupted and dropped, and the handler is
        // cleared. protocolType is reset to "", so E1/E2 checks such as those in cardBind and
        // queryPileInfo fail until a new protocol is set.
        BleUtils.cleanUp()
        BleUtils.producerThread?.interrupt()
        BleUtils.producerThread = null
        BleUtils.handler = null
        BleUtils.protocolType = ""
    }

    /**
     * Posts true to dismissDialog, then sends the off-peak delay flag as "1" or "0".
     */
    override fun delayStartUp(viewModel: SetChargerModel, z: Boolean) {
        BleUtils.dismissDialog.postValue(true)
        val map = HashMap<RemoteSetEnum, String>()
        map[RemoteSetEnum.OFF_PEAK_HOUR_DELAY_ENABLE] = if (z) "1" else "0"
        BleReq.parameterSet(map)
    }

    override fun downDataResp(
        context: Context,
        data: SoftwareVersionNewestModel,
        packageSize: Int,
        form: SubpackageRequestToPlatform
    ) {
        // The firmware file is expected under FileUtils.filePath(), with the trimmed data.fileName
        // as its name. downFileReq uses the same path.
        val filePath = FileUtils.filePath()
        val versionDir = filePath + "/" + data.fileName.trim()
        try {
            // The subpackage number passed to FileReaderUtils is currentSubpackageCode + 1, but
            // BleReq.downDataResp receives the unchanged code. With code 0, the chunk read is
            // number 1.
            val fileData: ByteArray = FileReaderUtils.getFileBytes(
                versionDir, form.currentSubpackageCode.toInt() + 1, packageSize
            )
            // The CRC covers the little-endian encoding of packageSize followed by the chunk
            // bytes. For example, with packageSize 512, crcDates is the bytes of 512 then the
            // chunk. The size passed alongside is fileData.size, which can be shorter for the last
            // chunk.
            val len = ByteUtils.intToBytesLittle1(packageSize)
            val crcDates = ByteArray(fileData.size + len.size)
            System.arraycopy(len, 0, crcDates, 0, len.size)
            System.arraycopy(fileData, 0, crcDates, len.size, fileData.size)
            BleReq.downDataResp(
                form.currentSubpackageCode.toInt(),
                CRCUtils.getCrc32(crcDates).toInt(), fileData.size,
                fileData, form
            )
        } catch (e: Exception) {
            // Any read or CRC failure is only printed, and no response goes to the pile for that
            // subpackage.
            e.printStackTrace()
        }
    }

    override fun downFileReq(
        context: Context,
        data: SoftwareVersionNewestModel,
        packageSize: Int
    ): Long {
        val filePath = FileUtils.filePath()
        val versionDir = filePath + "/" + data.fileName.trim()
        var packageNum = 0L
        val file = File(versionDir)
        val fileLength = com.blankj.utilcode.util.FileUtils.getLength(file)
        val map = HashMap<String, Any?>()
        // Ceiling division. A 1000-byte file with packageSize 256 gives 3 full packages plus a
        // 232-byte remainder, so packageNum is 4. packageSize must be nonzero, or the division
        // throws ArithmeticException.
        packageNum =
            fileLength / packageSize + if (fileLength % packageSize > 0) 1 else 0
        try {
            map["mainVersion"] = data.versionCode
            map["packageTotalNum"] = packageNum.toString()
            map["packageSize"] = packageSize.toString()
            map["crcData"] = CRCUtils.getCRC32(versionDir).toString()
            map["validBytes"] = fileLength.toString()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reads the whole file into memory a second time to log it as hex, on top of the two CRC
        // passes over the file.
        LogUtils.i(
            "分包数据：packageNum:" + packageNum + "   FileData: " + ByteUtils.bytesToHexString(
                FileUtils.convertFileToByteArray(file)
            )
        )
        BleReq.downFileReq(
            data.versionCode,
            packageNum.toString(),
            packageSize.toString(),
            CRCUtils.getCRC32(versionDir).toString(),
            fileLength.toString()
        )
        // The package count is returned so the caller can track how many downDataResp rounds to
        // expect.
        return packageNum
    }

    override fun getAlarmList(viewModel: FaultModel?) {
        // Alarm retrieval is a remote event trigger over BLE; the FaultModel is not consulted.
        BleReq.sendAlarm(RemoteEventTriggerTypeEnum.ALARM_CALL)
    }

    override fun getMacAddress() {
        val list = ArrayList<RemoteSetEnum>()
        list.add(RemoteSetEnum.MAC_ADDRESS)
        LogUtils.i("RemoteParamQueryToParser -- :${list.toJson()}")
        BleReq.searchState(list)
    }

    override fun getNetWorkOcpp(viewModel: WifiModel) {
        val list = ArrayList<RemoteSetEnum>()
        list.add(RemoteSetEnum.NETWORK_TYPE)
        BleReq.searchState(list)
    }

    /**
     * Without a MAC address on pileVo, this returns silently and connectSuccess is never invoked.
     */
    override fun initConnect(context: Context, connectSuccess: () -> Unit) {
        if ((BleUtils.pileVo?.mac ?: "").isEmpty()) {
            return
        }
        FastBleUtils.connect(context, connectSuccess)
    }

    override fun listPileParam(viewModel: TimeModel, context: Context) {
        // Reservation data is requested from the pile; the reply comes back asynchronously rather
        // than into the TimeModel here.
        BleReq.searchReserveCharging()
    }

    override fun ocppParameterSet(viewModel: OcppModel, map: Map<RemoteSetEnum, String>) {
        // Each map entry becomes one RemoteParamSetDto, and all of them travel in a single
        // RemoteParamSetToParser. An empty map sends an empty parameter list.
        val parser = RemoteParamSetToParser()
        val list: ArrayList<RemoteParamSetDto> = ArrayList<RemoteParamSetDto>()
        for ((key, value) in map.entries) {
            val remoteParamSetDto = RemoteParamSetDto()
            remoteParamSetDto.dataType = key
            remoteParamSetDto.dataValue = value
            list.add(remoteParamSetDto)
        }
        parser.bizId = BleUtils.createId().toString()
        parser.paramList = list
        parser.pileId = BleUtils.pileVo?.pileID
        BleReq.send(parser)
    }

    override fun offPeakHourToParser(flag: Int, dataList: ArrayList<OffPeakHourData>?) {
        val offPeakHourDtos = ArrayList<OffPeakHourDto>()
        if (null != dataList && dataList.isNotEmpty()) {
            for (d in dataList) {
                val week: Array<String> = d.timerDates ?: arrayOf()
                // startTime and endTime must be "H:M" strings. A null or colon-less value leaves a
                // single element, and times[1] or the toInt calls then throw.
                val times: Array<String> = (d.startTime ?: "").split(":").toTypedArray()
                val minute: Array<String> = (d.endTime ?: "").split(":").toTypedArray()
                // Index 0 is Monday and index 6 is Sunday. A timerDates value outside 1..7 throws
                // IndexOutOfBoundsException.
                val weekValues = arrayListOf(false, false, false, false, false, false, false)
                // Day numbers 1..7 map to Monday..Sunday
                for (i in week.indices) weekValues[week[i].toInt() - 1] = true
                // Example: startTime "22:30", endTime "06:00", timerDates ["1","7"] gives start
                // 22:30, end 6:00, mondayStart 1, sundayStart 1, and 0 for every other day.
                val dto = OffPeakHourDto()
                dto.setStartHour(times[0].toInt())
                dto.setStartMinutes(times[1].toInt())
                dto.setEndHour(minute[0].toInt())
                dto.setEndMinutes(minute[1].toInt())
                dto.mondayStart = if (weekValues[0]) 1 else 0
                dto.tuesdayStart = if (weekValues[1]) 1 else 0
                dto.wednesdayStart = if (weekValues[2]) 1 else 0
                dto.thursdayStart = if (weekValues[3]) 1 else 0
                dto.fridayStart = if (weekValues[4]) 1 else 0
                dto.saturdayStart = if (weekValues[5]) 1 else 0
                dto.sundayStart = if (weekValues[6]) 1 else 0
                dto.inviteId = d.timerId ?: ""
                offPeakHourDtos.add(dto)
            }
            // A nonempty list is sent with mode 1. A null or empty list sends mode 0 with no data,
            // whatever flag was passed in.
            BleReq.offPeakHourToParser(1, offPeakHourDtos)
        } else {
            BleReq.offPeakHourToParser(0, null)
        }
    }

    override fun queryOpfDelay(viewModel: DeviceModel) {
        // Queries the remaining off-peak delay time only when the pile advertises "OPFD" and
        // Utils.isUK() is true; otherwise nothing is sent.
        if (checkVersion("OPFD") && Utils.isUK()) {
            val list = ArrayList<WmRunDataToParserDto>()
            val dto = WmRunDataToParserDto()
            // Uses the first gun's code. The gun code is null when pileVo or gunList is null, and
            // an empty gunList throws on get(0).
            dto.gunNum = BleUtils.pileVo?.gunList?.get(0)?.gunCode
            dto.pileUnitTypeBaseEnum = PileUnitTypeBaseEnum.DELAY_RESIDUE_TIME
            list.add(dto)
            BleReq.runDataSearch(list)
        }
    }

    /**
     * Builds the query from the pile's feature codes, so a pile with none of them and no
     * photovoltaic permission sends an empty list.
     */
    override fun queryPileAdvancedInfo(viewModel: AdvancedSettingModel) {
        val list = ArrayList<RemoteSetEnum>()
        if (checkVersion("LEDLD")) {
            list.add(RemoteSetEnum.LED_LUMINANCE)
        }
        if (checkVersion("S2TE")) {
            list.add(RemoteSetEnum.S2_TIMEOUT_ENABLE_FLAG)
        }
        if (checkVersion("PE")) {
            list.add(RemoteSetEnum.PE_CHECK_ENABLE)
        }
        if (checkVersion("RCB")) {
            list.add(RemoteSetEnum.RIPPLE_CONTROL_BOX)
        }
        // Finds the first permission entry whose key matches the photovoltaic phase-switch
        // function. A null permission value, a null baseFunction or no match leaves dto null.
        val dto: AppPermissionDto? = (viewModel.permission.value as PermissionDto?)?.let { permissionDto ->
            var tmp: AppPermissionDto? = null
            permissionDto.baseFunction?.let { dtoList ->
                for (dto in dtoList) {
                    if (dto.permissionKey == BasicFunctions.PHOTOVOLTAIC_LINKAGE_PHASE_SWITCH_PARAM.key) {
                        tmp = dto
                        break
                    }
                }
            }
            tmp
        }
        // A missing permission counts as INVISIBLE. The linkage parameter is queried only for any
        // other scope.
        val permissionScope: Int = dto?.permissionScope ?: ScopePermissions.INVISIBLE.code
        if (permissionScope != ScopePermissions.INVISIBLE.code) {
            list.add(RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_PARAM)
        }
        LogUtils.i("SetActivity -- queryPileAdvancedInfo --:${list.toJson()}")
        BleReq.searchState(list)
    }

    override fun queryPileInfo(viewModel: SetChargerModel) {
        // MAX_OUTPUT_ELECTRICITY is always queried. WORK_MODE is added only on the E2 protocol,
        // and each later key only when its feature code is present.
        val list = ArrayList<RemoteSetEnum>()
        list.add(RemoteSetEnum.MAX_OUTPUT_ELECTRICITY)
        if (BleUtils.protocolType == BleUtils.E2) {
            list.add(RemoteSetEnum.WORK_MODE)
        }
        if (checkVersion("GFLD")) {
            list.add(RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_MODE)
        }
        if (checkVersion("LB")) {
            list.add(RemoteSetEnum.LOAD_BALANC_VALUE)
        }
        if (checkVersion("OPFD") && Utils.isUK()) {
            list.add(RemoteSetEnum.OFF_PEAK_HOUR_DELAY_ENABLE)
        }
        if (checkVersion("ATPAS")) {
            list.add(RemoteSetEnum.SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING)
        }
        LogUtils.i("SetActivity -- queryPileInfo --:${list.toJson()}")
        BleReq.searchState(list)
    }

    override fun queryRemote(list: ArrayList<RemoteSetEnum>) {
        // Unlike searchState, which hands the list to BleReq.searchState, this builds the
        // RemoteParamQueryToParser itself.
        val parser = RemoteParamQueryToParser()
        parser.bizId = BleUtils.createId().toString()
        parser.paramList = list
        parser.pileId = BleUtils.pileVo?.pileID
        BleReq.send(parser)
    }

    override fun readCard(viewModel: WhiteListModel, type: Int, cardNo: String?) {
        val parser = CardReadToParser()
        parser.bizId = BleUtils.createId().toString()
        parser.pileId = BleUtils.pileVo?.pileID
        parser.cmdType = type
        // An empty or null cardNo gives schedule 0 and leaves cardCode unset. Any other value
        // gives schedule 1 and sends that card code. The timeout is fixed at 15.
        parser.cardReadSchedule = if ((cardNo ?: "").isEmpty()) 0 else 1
        parser.timeOut = 15
        if ((cardNo ?: "").isNotEmpty()) {
            parser.cardCode = cardNo
        }
        BleReq.send(parser)
    }

    override fun searchState(list: ArrayList<RemoteSetEnum>) {
        BleReq.searchState(list)
    }

    override fun searchWifi(type: String) {
        // "WIFI" queries the IP settings and "4G" queries the APN credentials. Any other type
        // sends nothing.
        if (type == "WIFI") {
            val list = ArrayList<RemoteSetEnum>()
            list.add(RemoteSetEnum.DHCP_ENABLED)
            list.add(RemoteSetEnum.LOCAL_IP)
            list.add(RemoteSetEnum.SUBNET_MASK)
            list.add(RemoteSetEnum.GATEWAY)
            list.add(RemoteSetEnum.DNS)
            BleReq.searchState(list)
        } else if (type == "4G") {
            val list = ArrayList<RemoteSetEnum>()
            list.add(RemoteSetEnum.ITE_APN)
            list.add(RemoteSetEnum.ITE_USER)
            list.add(RemoteSetEnum.ITE_PASSWORD)
            list.add(RemoteSetEnum.ITE_AUTHENTICATION)
            BleReq.searchState(list)
        }
    }

    override fun sendRemote(state: RemoteEventTriggerTypeEnum) {
        BleReq.sendAlarm(state)
    }

    override fun setCurrent(viewModel: SetChargerModel, currentLimit: String?) {
        // Only the empty string is caught here. currentLimit must be non-null; a value that does
        // not parse as an Int gets the not-number toast.
        if ("" == currentLimit) {
            val context: String = FoxApp.instance().getString(R.string.Enter_current_value)
            toast(context)
            return
        }
        // The bounds default to 10 and 32 when pileVo or its limits are null. With min 6 and max
        // 16: "abc" gets the not-number toast, "20" gets the upper-limit toast formatted with 16,
        // and "4" gets the lower-limit toast formatted with 6.
        val inputCurrent: Int = currentLimit!!.toIntOrNull() ?: run {
            toast(
                FoxApp.instance().getString(R.string.The_input_is_not_number_please_enter_number_between_10_32)
                    .format(BleUtils.pileVo?.minCurrent ?: 10, BleUtils.pileVo?.maxCurrent ?: 32)
            )
            return
        }
        if (inputCurrent < (BleUtils.pileVo?.minCurrent ?: 10)) {
            val content = FoxApp.instance().getString(R.string.Current_shall_not_be_lower_than_10A)
                .format(BleUtils.pileVo?.minCurrent ?: 10)
            toast(content)
        } else if (inputCurrent > (BleUtils.pileVo?.maxCurrent ?: 32)) {
            val content = FoxApp.instance().getString(R.string.Upper_limit_of_current_is_32A)
                .format(BleUtils.pileVo?.maxCurrent ?: 32)
            toast(content)
        } else if (!Utils.isNumeric(currentLimit)) {
            val format =
                FoxApp.instance().getString(R.string.The_input_is_not_number_please_enter_number_between_10_32)
            val context = format.format(
                BleUtils.pileVo?.minCurrent ?: 10,
                BleUtils.pileVo?.maxCurrent ?: 32
            )
            toast(context)
        } else {
            // For an in-range value such as "12", the original string, not the parsed Int, is sent
            // as the maximum output current.
            BleUtils.dismissDialog.postValue(true)
            val map = HashMap<RemoteSetEnum, String>()
            map[RemoteSetEnum.MAX_OUTPUT_ELECTRICITY] = currentLimit
            BleReq.parameterSet(map)
        }
    }

    override fun setGFLD(viewModel: SetChargerModel, position: Int) {
        BleUtils.dismissDialog.postValue(true)
        val map = HashMap<RemoteSetEnum, String>()
        // The spinner position is sent as its decimal string, so position 2 becomes "2".
        map[RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_MODE] = "$position"
        BleReq.parameterSet(map)
    }

    override fun setLed(viewModel: AdvancedSettingModel, seekBar: SeekBar) {
        // A seekbar value of 1 is raised to 2. For example, 0 stays 0, 1 becomes 2 and 5 stays 5.
        val progress: Int = if (seekBar.progress == 1) 2 else seekBar.progress
        val map = HashMap<RemoteSetEnum, String>()
        map[RemoteSetEnum.LED_LUMINANCE] = "$progress"
        BleReq.parameterSet(map)
    }

    override fun setLoadBalanceSwitch(viewModel: SetChargerModel) {
        val map = HashMap<RemoteSetEnum, String?>()
        // Sends LOAD_BALANC_VALUE with a null value rather than a number.
        map[RemoteSetEnum.LOAD_BALANC_VALUE] = null
        BleReq.parameterSet(map)
    }

    override fun setLoadBalanceValue(viewModel: SetChargerModel, loadCurrent: String?) {
        // An empty string fails straight away. Otherwise a non-numeric value parses to 0, fails
        // the 10..300 check and gets the same range toast. "350" is rejected and "150" is sent as
        // given.
        if (loadCurrent != null && loadCurrent == "") {
            val context = FoxApp.instance().getString(R.string.Load_balance_range_10_300)
            toast(context)
        } else {
            val inputCurrent: Int = loadCurrent!!.toIntOrNull() ?: 0
            if ("" == loadCurrent ||
                (inputCurrent in 10..300).not()
            ) {
                val context = FoxApp.instance().getString(R.string.Load_balance_range_10_300)
                toast(context)
            } else {
                BleUtils.dismissDialog.postValue(true)
                val map = HashMap<RemoteSetEnum, String>()
                map[RemoteSetEnum.LOAD_BALANC_VALUE] = loadCurrent ?: ""
                BleReq.parameterSet(map)
            }
        }
    }

    /**
     * The check string is forwarded unchanged. Unlike the SetChargerModel setters, nothing is
     * posted to dismissDialog.
     */
    override fun setPE(viewModel: AdvancedSettingModel, check: String) {
        val map = HashMap<RemoteSetEnum, String>()
        map[RemoteSetEnum.PE_CHECK_ENABLE] = check
        BleReq.parameterSet(map)
    }

    override fun setRestart(viewModel: SetChargerModel, callback: () -> Unit) {
        // The restart goes out as a remote event; callback is not invoked here.
        sendRemote(RemoteEventTriggerTypeEnum.SOFT_RESTART_PILE)
    }

    override fun setRippleControl(viewModel: AdvancedSettingModel, z: Boolean) {
        val map = HashMap<RemoteSetEnum, String?>()
        // true becomes "1" and false becomes "0".
        map[RemoteSetEnum.RIPPLE_CONTROL_BOX] = if (z) "1" else "0"
        BleReq.parameterSet(map)
    }

    override fun setS2(viewModel: AdvancedSettingModel, check: String) {
        val map = HashMap<RemoteSetEnum, String>()
        map[RemoteSetEnum.S2_TIMEOUT_ENABLE_FLAG] = check
        BleReq.parameterSet(map)
    }

    override fun setTime(
        viewModel: TimeModel,
        model: ChargeTimeModel,
        operationEnum: TimedChargeSetOperationEnum,
        updateModel: Boolean
    ) {
        // timeId falls back to orderCode and then to "", so an order without either fails the
        // check below.
        model.timeId = model.timeId ?: (model.orderCode ?: "")
        // Both times are converted through DateUtil.parseToUTC before validation. The result must
        // contain ':' for the [0] and [1] reads in the send branches.
        val timeStart =
            DateUtil.parseToUTC(
                DateUtil.manageTime(model.startHour),
                DateUtil.manageTime(model.startMin)
            ).split(":")
        val timeEnd =
            DateUtil.parseToUTC(
                DateUtil.manageTime(model.endHour),
                DateUtil.manageTime(model.endMin)
            ).split(":")
        // Each rejection posts false to dismissDialog and shows a toast. appointmentMode 1
        // (weekly) needs at least one selected weekday.
        if ((model.timeId ?: "").isEmpty()) {
            BleUtils.dismissDialog.postValue(false)
            val content = FoxApp.instance().getString(R.string.Abnormal_order_number)
            toast(content)
        } else if (model.appointmentMode == 1 && !model.weeks.contains(true)) {
            BleUtils.dismissDialog.postValue(false)
            val context =
                FoxApp.instance().getString(R.string.Select_any_day_from_Monday_to_Sunday_as_the_cycle)
            toast(context)
        } else {
            // BleUtils.timerId is cleared before every accepted send.
            BleUtils.timerId = null
            if (operationEnum == TimedChargeSetOperationEnum.MODIFY) {
                // A MODIFY with updateModel sends the model's hour and minute values as entered.
                // Every other case sends the UTC-converted hour and minute strings.
                if (updateModel) {
                    BleReq.reserveChargingSet(
                        model.timeId ?: "",
                        "${model.appointmentMode}",
                        model.weeks,
                        "${model.startHour}",
                        "${model.startMin}",
                        "${model.endHour}",
                        "${model.endMin}",
                        if (model.isCheck) 1 else 0, operationEnum
                    )
                } else {
                    BleReq.reserveChargingSet(
                        model.timeId ?: "",
                        "${model.appointmentMode}",
                        model.weeks,
                        timeStart[0],
                        timeStart[1],
                        timeEnd[0],
                        timeEnd[1],
                        if (model.isCheck) 1 else 0, operationEnum
                    )
                }
            } else {
                BleReq.reserveChargingSet(
                    model.timeId ?: "",
                    "${model.appointmentMode}",
                    model.weeks,
                    timeStart[0],
                    timeStart[1],
                    timeEnd[0],
                    timeEnd[1],
                    if (model.isCheck) 1 else 0, operationEnum
                )
            }
        }
    }

    override fun setWorkModel(viewModel: SetChargerModel, position: Int) {
        // The work mode is sent as the spinner position, after dismissDialog is posted true.
        BleUtils.dismissDialog.postValue(true)
        val map = HashMap<RemoteSetEnum, String>()
        map[RemoteSetEnum.WORK_MODE] = "$position"
        BleReq.parameterSet(map)
    }

    override fun singThreeNumSet(viewModel: AdvancedSettingModel, num: String) {
        val map = HashMap<RemoteSetEnum, String>()
        // The linkage parameter string is sent as given, without range checks.
        map[RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_PARAM] = num
        BleReq.parameterSet(map)
    }

    override fun singThreeSet(viewModel: SetChargerModel, z: Boolean) {
        val map = HashMap<RemoteSetEnum, String?>()
        // true becomes "1" and false becomes "0" for automatic single/three-phase switching.
        map[RemoteSetEnum.SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING] =
            if (z) "1" else "0"
        BleReq.parameterSet(map)
    }

    override fun startCharge(viewModel: DeviceModel) {
        val parser = StartChargeToParser()
        // The order code comes from BleUtils rather than the DeviceModel.
        parser.orderCode = BleUtils.orderCode
        parser.bizId = BleUtils.createId().toString()
        parser.pileId = BleUtils.pileVo?.pileID
        // Charges on the first gun; an empty or null gun list throws IndexOutOfBoundsException.
        parser.gunCode = (BleUtils.pileVo?.gunList ?: emptyList())[0].gunCode
        // Every stop condition is left null, chargeMode is 0 and the rate type is NO_RATE.
        parser.stopCode = null
        parser.stopChargeTime = null
        parser.stopElectricQuantity = null
        parser.stopMoney = null
        parser.stopSoc = null
        parser.chargeMode = 0
        parser.rateType = RateTypeEnum.NO_RATE
        BleReq.send(parser)
    }

    override fun stopCharge(viewModel: DeviceModel) {
        val parser = StopChargeToParser()
        parser.orderCode = BleUtils.orderCode
        parser.bizId = BleUtils.createId().toString()
        parser.pileId = BleUtils.pileVo?.pileID
        // The gun code comes from BleUtils.gunNum, whereas startCharge reads it from the first
        // entry of pileVo's gun list.
        parser.gunCode = BleUtils.gunNum
        BleReq.send(parser)
    }

    override fun wifiParameterSet(viewModel: WifiModel, map: Map<RemoteSetEnum, String>) {
        // Converts each map entry into a RemoteParamSetDto and sends them in one request, the same
        // construction as ocppParameterSet.
        val parser = RemoteParamSetToParser()
        val list = ArrayList<RemoteParamSetDto>()
        for ((key, value) in map.entries) {
            val remoteParamSetDto = RemoteParamSetDto()
            remoteParamSetDto.dataType = key
            remoteParamSetDto.dataValue = value
            list.add(remoteParamSetDto)
        }
        parser.bizId = BleUtils.createId().toString()
        parser.paramList = list
        parser.pileId = BleUtils.pileVo?.pileID
        BleReq.send(parser)
    }
}
