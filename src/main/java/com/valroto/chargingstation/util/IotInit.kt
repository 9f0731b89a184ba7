/*
 * Builds one composite charge protocol from six versioned protocol objects, two MT and four WM,
 * and wraps it in a mobile encoder and decoder that turn PileBaseData into EncodeData and raw
 * bytes into BizBaseData. Each version is an anonymous subclass whose class lookups and handler
 * instances come from HandlerInit's per-version maps. The same instance also acts as the
 * CacheDataService behind cacheUtil, keeping values as strings in the SPUtils store named
 * "ParserService". All wiring happens during construction, so decode and encode can be called as
 * soon as the object exists.
 */
package com.valroto.chargingstation.util

import com.valroto.chargingstation.ble.BleUtils
import com.mt.iot.datapack.bean.dto.TcpPileDto
import com.mt.iot.mobile.EncodeData
import com.mt.iot.mobile.impl.MobileDecoderImpl
import com.mt.iot.mobile.impl.MobileEncoderImpl
import com.mt.iot.model.base.BizBaseData
import com.mt.iot.model.base.PileBaseData
import com.mt.iot.protocol.BaseProtocolData
import com.mt.iot.protocol.ComposeChargeProtocol
import com.mt.iot.protocol.handler.ProtocolDownHandler
import com.mt.iot.protocol.handler.UpHandler
import com.mt.iot.protocol.mt.MTProtocol
import com.mt.iot.protocol.mt.MTProtocolV2_00
import com.mt.iot.protocol.selector.HandlerInit
import com.mt.iot.protocol.wm.WMProtocol
import com.mt.iot.protocol.wm.WMProtocolV2_10
import com.mt.iot.protocol.wm.WMProtocolV2_11
import com.mt.iot.protocol.wm.WMProtocolV3_00
import com.mt.iot.service.MTGunStateApplyDataService
import com.mt.iot.service.WMGunStateApplyDataService
import com.mt.iot.service.cache.CacheDataService
import com.mt.iot.service.cache.CacheUtil
import com.blankj.utilcode.util.SPUtils

/**
 * @Description:   蓝牙协议解析
 */
class IotInit : CacheDataService {
    lateinit var composeChargeProtocol: ComposeChargeProtocol
    lateinit var mobileEncoder: MobileEncoderImpl
    lateinit  var mobileDecoder: MobileDecoderImpl
    val MTGunStateApplyData: MTGunStateApplyDataService? = null
    val WMGunStateApplyDataService: WMGunStateApplyDataService? = null
    /**
     * Declared above the init block, so it is already set when the init helpers hand it to
     * HandlerInit; Kotlin runs property initializers and init blocks in declaration order, and
     * moving it below the init block would pass null.
     */
    val cacheUtil = CacheUtil(this)

    init {
        initComposeChargeProtocol()
    }

    override fun setex(key: String, value: Any, ttl: Long?) {
        // A null ttl throws NullPointerException. A non-null one goes to setexValue below.
        setexValue(key,value, ttl!!)
    }

    /**
     * The value is stored through toString(), so get returns a String whatever type was given; the
     * ttl argument is accepted but not used here.
     */
    private fun setexValue(key: String, value: Any, ttl: Long) {
        SPUtils.getInstance("ParserService").put(key,value.toString())
    }

    private fun initComposeChargeProtocol() {
        // Each helper both builds its protocol object and registers it with HandlerInit before the
        // list below is formed.
        val mtProtocolV1_0 = initV1_0()
        val mtProtocolV2_00 = initMtV2_00()
        val wmProtocolV2_00 = initV2_00()
        val wmProtocolV2_10 = initV2_01()
        val wmProtocolV2_11 = initV2_11()
        val wmProtocolV3_00 = initV3_00()

        composeChargeProtocol = ComposeChargeProtocol(
            listOf(
                mtProtocolV1_0,
                mtProtocolV2_00,
                wmProtocolV2_00,
                wmProtocolV2_10,
                wmProtocolV2_11,
                wmProtocolV3_00
            )
        )
        // Called only after all six versions exist and have been registered through HandlerInit.
        composeChargeProtocol.init()

        mobileEncoder = MobileEncoderImpl(
            composeChargeProtocol,
            { proto: String? ->
                val tcpPileDto = TcpPileDto()
                // The proto argument is not read; type and version come from BleUtils at the
                // moment the encoder calls this lambda, not at construction.
                tcpPileDto.type = BleUtils.protocolType
                tcpPileDto.version = BleUtils.protocolVersion
                tcpPileDto
            }
        )

        mobileDecoder = MobileDecoderImpl(
            composeChargeProtocol,
            { info: PileBaseData ->
                val bizId = info.bizId
                // An example of the conversion below: "70000" parses to 70000, becomes the short
                // 4464 (70000 − 65536) and is stored as "4464"; "-1" becomes 65535. Null and empty
                // ids are left as they are, and a non-numeric id throws NumberFormatException.
                if ((bizId ?: "").isNotEmpty()) {
                    // Parsed as int, truncated to 16 bits and shown unsigned
                    info.bizId = bizId!!.toInt().toShort().toUShort().toString()
                }
            },
            {  },
            { proto: String? ->
                if (BleUtils.protocolVersion.isNullOrEmpty()) {
                    null
                } else {
                    val tcpPileDto = TcpPileDto()
                    tcpPileDto.type = BleUtils.protocolType
                    tcpPileDto.version = BleUtils.protocolVersion
                    tcpPileDto
                }
            }
        )
    }

    /**
     * Builds the MT V2_00 variant. getClasses ignores packageName and answers from HandlerInit's
     * maps. Any class other than the three handled kinds gets an empty set. Handler lookups return
     * null for classes missing from the map. HandlerInit.initMtV2_00 is called after the object
     * exists and receives cacheUtil.
     */
    private fun initMtV2_00(): MTProtocolV2_00 {
        val mtProtocol: MTProtocolV2_00 = object : MTProtocolV2_00() {
            override fun getClasses(packageName: String, clazz: Class<*>): Set<Class<*>>? {
                return if (clazz == ProtocolDownHandler::class.java) {
                    HandlerInit.downMtHandlerV2_00.keys
                } else if (clazz == UpHandler::class.java) {
                    HandlerInit.upMtHandlerV2_00.keys
                } else if (clazz == BaseProtocolData::class.java) {
                    HandlerInit.protocolMtBeanV2_00
                } else HashSet()
            }

            override fun getDownHandlerInstance(clazz: Class<ProtocolDownHandler<*>>?): ProtocolDownHandler<*>? {
                return HandlerInit.downMtHandlerV2_00[clazz]
            }

            override fun getUpHandlerInstance(clazz: Class<UpHandler<*>>?): UpHandler<*>? {
                return HandlerInit.upMtHandlerV2_00[clazz]
            }
        }
        HandlerInit.initMtV2_00(mtProtocol, cacheUtil)
        return mtProtocol
    }

    /**
     * Same pattern as initMtV2_00 but backed by HandlerInit's V1_0 maps. MTGunStateApplyData,
     * which this class declares as a null val, is passed to HandlerInit.initV1_0.
     */
    private fun initV1_0(): MTProtocol {
        val mtProtocol: MTProtocol = object : MTProtocol() {
            override fun getClasses(packageName: String, clazz: Class<*>): Set<Class<*>>? {
                return if (clazz == ProtocolDownHandler::class.java) {
                    HandlerInit.downHandlerV1_0.keys
                } else if (clazz == UpHandler::class.java) {
                    HandlerInit.upHandlerV1_0.keys
                } else if (clazz == BaseProtocolData::class.java) {
                    HandlerInit.protocolBeanV1_0
                } else HashSet()
            }

            override fun getDownHandlerInstance(clazz: Class<ProtocolDownHandler<*>>?): ProtocolDownHandler<*>? {
                return HandlerInit.downHandlerV1_0[clazz]
            }

            override fun getUpHandlerInstance(clazz: Class<UpHandler<*>>?): UpHandler<*>? {
                return HandlerInit.upHandlerV1_0[clazz]
            }
        }
        HandlerInit.initV1_0(mtProtocol, cacheUtil, MTGunStateApplyData)
        return mtProtocol
    }


    /**
     * Builds a plain WMProtocol backed by HandlerInit's V2_00 maps, and passes
     * WMGunStateApplyDataService, which this class declares as a null val, to
     * HandlerInit.initV2_00.
     */
    private fun initV2_00(): WMProtocol {
        val wmProtocol: WMProtocol = object : WMProtocol() {
            override fun getClasses(packageName: String, clazz: Class<*>): Set<Class<*>>? {
                return if (clazz == ProtocolDownHandler::class.java) {
                    HandlerInit.downHandlerV2_00.keys
                } else if (clazz == UpHandler::class.java) {
                    HandlerInit.upHandlerV2_00.keys
                } else if (clazz == BaseProtocolData::class.java) {
                    HandlerInit.protocolBeanV2_00
                } else HashSet()
            }

            override fun getDownHandlerInstance(clazz: Class<ProtocolDownHandler<*>>?): ProtocolDownHandler<*>? {
                return HandlerInit.downHandlerV2_00[clazz]
            }

            override fun getUpHandlerInstance(clazz: Class<UpHandler<*>>?): UpHandler<*>? {
                return HandlerInit.upHandlerV2_00[clazz]
            }
        }
        HandlerInit.initV2_00(wmProtocol, cacheUtil, WMGunStateApplyDataService)
        return wmProtocol
    }

    /**
     * Despite its name, this helper builds the WMProtocolV2_10 variant and uses HandlerInit's
     * V2_10 maps and initV2_10.
     */
    private fun initV2_01(): WMProtocolV2_10 {
        val wmProtocol: WMProtocolV2_10 = object : WMProtocolV2_10() {
            override fun getClasses(packageName: String, clazz: Class<*>): Set<Class<*>>? {
                return if (clazz == ProtocolDownHandler::class.java) {
                    HandlerInit.downHandlerV2_10.keys
                } else if (clazz == UpHandler::class.java) {
                    HandlerInit.upHandlerV2_10.keys
                } else if (clazz == BaseProtocolData::class.java) {
                    HandlerInit.protocolBeanV2_10
                } else HashSet()
            }

            override fun getDownHandlerInstance(clazz: Class<ProtocolDownHandler<*>>?): ProtocolDownHandler<*>? {
                return HandlerInit.downHandlerV2_10[clazz]
            }

            override fun getUpHandlerInstance(clazz: Class<UpHandler<*>>?): UpHandler<*>? {
                return HandlerInit.upHandlerV2_10[clazz]
            }
        }
        HandlerInit.initV2_10(wmProtocol, cacheUtil)
        return wmProtocol
    }

    /**
     * Same pattern for WMProtocolV2_11, backed by HandlerInit's V2_11 maps.
     */
    private fun initV2_11(): WMProtocolV2_11 {
        val wmProtocol: WMProtocolV2_11 = object : WMProtocolV2_11() {
            override fun getClasses(packageName: String, clazz: Class<*>): Set<Class<*>>? {
                return if (clazz == ProtocolDownHandler::class.java) {
                    HandlerInit.downHandlerV2_11.keys
                } else if (clazz == UpHandler::class.java) {
                    HandlerInit.upHandlerV2_11.keys
                } else if (clazz == BaseProtocolData::class.java) {
                    HandlerInit.protocolBeanV2_11
                } else HashSet()
            }

            override fun getDownHandlerInstance(clazz: Class<ProtocolDownHandler<*>>?): ProtocolDownHandler<*>? {
                return HandlerInit.downHandlerV2_11[clazz]
            }

            override fun getUpHandlerInstance(clazz: Class<UpHandler<*>>?): UpHandler<*>? {
                return HandlerInit.upHandlerV2_11[clazz]
            }
        }
        HandlerInit.initV2_11(wmProtocol, cacheUtil)
        return wmProtocol
    }

    /**
     * Same pattern for WMProtocolV3_00, backed by HandlerInit's V3_00 maps.
     */
    private fun initV3_00(): WMProtocolV3_00 {
        val wmProtocol: WMProtocolV3_00 = object : WMProtocolV3_00() {
            override fun getClasses(packageName: String, clazz: Class<*>): Set<Class<*>>? {
                return if (clazz == ProtocolDownHandler::class.java) {
                    HandlerInit.downHandlerV3_00.keys
                } else if (clazz == UpHandler::class.java) {
                    HandlerInit.upHandlerV3_00.keys
                } else if (clazz == BaseProtocolData::class.java) {
                    HandlerInit.protocolBeanV3_00
                } else HashSet()
            }

            override fun getDownHandlerInstance(clazz: Class<ProtocolDownHandler<*>>?): ProtocolDownHandler<*>? {
                return HandlerInit.downHandlerV3_00[clazz]
            }

            override fun getUpHandlerInstance(clazz: Class<UpHandler<*>>?): UpHandler<*>? {
                return HandlerInit.upHandlerV3_00[clazz]
            }
        }
        HandlerInit.initV3_00(wmProtocol, cacheUtil)
        return wmProtocol
    }



    @Throws(Exception::class)
    fun decode(bytes: ByteArray): List<BizBaseData> {
        val decode: List<BizBaseData>
        decode = mobileDecoder.decode(bytes)
        return decode
    }

    /**
     * The encoder already holds composeChargeProtocol, yet it is passed again on each call.
     */
    @Throws(Exception::class)
    fun encode(pilebase: PileBaseData): List<EncodeData> {
        val encode: List<EncodeData>
        encode = mobileEncoder.encode(pilebase, composeChargeProtocol)
        return encode
    }

    /**
     * Reads from the same "ParserService" store that set and setex write to.
     */
    override fun get(key: String): Any? {
        val string = SPUtils.getInstance("ParserService").getString(key)
        // SPUtils reads a missing key as an empty string, so both absent and empty entries give
        // null, and the key overrides below apply only when a non-empty value is stored.
        if (string != null && string.isEmpty()) {
            return null
        }
        // For example, a key containing "WORKE_MODE_REAL_TIME" that holds "3" reads back as "-1",
        // and a key containing "cache_mt_gun_state_dto" reads back as "", whatever was stored.
        if (key.contains("WORKE_MODE_REAL_TIME")){
            return "-1"
        }else if (key.contains("cache_mt_gun_state_dto")){
            return ""
        }
        return string
    }

    /**
     * A null key is turned into the empty key before removal instead of being passed to SPUtils.
     */
    override fun remove(key: String?) {
        SPUtils.getInstance("ParserService").remove(key?: "")
    }

    /**
     * Stores the value unchanged, with no ttl, in the same store that setex uses.
     */
    override fun set(key: String, value: String) {
        SPUtils.getInstance("ParserService").put(key ,value)
    }


}
