/*
 * Decodes the pile's upstream reply to a configuration item (command 0x3D). decode reads the
 * configuration ID, item code and result in wire order, maps the code to a ConfItemEnum, and
 * passes the same buffer to getFixedValueData. That method reads the value whose layout the item
 * fixes and returns it as a Byte, Short, Integer, Double or String. The number of bytes it
 * consumes depends entirely on which branch matches.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.enums.ConfItemEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static io.netty.util.CharsetUtil.UTF_8;

@Data
@ProtocolCmd(cmd = "0x3D", value = "MT", version = "1.00")
public class MTPileFixedValueConfUp extends MTBaseUpProtocolData {
    private static final Logger log = LoggerFactory.getLogger(MTPileFixedValueConfUp.class);

    private short confId;
    private byte confItemCode;
    private byte confResult;
    private byte fixedValueLength;
    /**
     * Its runtime type depends on the item: for example Double for the leakage threshold, String
     * for text fields and joined tuples, and Byte or Short for flags. It is null when the item is
     * unknown.
     */
    private Object fixedValue;

    /**
     * Reads from the buffer's current position, so the caller must already have consumed the
     * header bytes. Each branch reads a fixed width. A null or unlisted item reads nothing and
     * returns null.
     */
    public static Object getFixedValueData(ConfItemEnum cie, ByteBuf bb) {
        Object fixedValue = null;

        if (cie != null && cie == ConfItemEnum.LEAKAGE_CURRENT_ALARM_THRESHOLD_LIMIT) {
            // Signed little-endian short in tenths, for example bytes 0x64 0x00 give 100, which
            // becomes 10.0.
            Double data = bb.readShortLE() * 1d / 10d; // 泄漏电流告警值
            fixedValue = data;
        } else if (cie != null && cie == ConfItemEnum.USER_LOAD_BALANCING_PARAMETERS) {
            // The flag and the power are both always consumed. Power is returned as a Short only
            // when the flag equals 1; otherwise the result stays null.
            byte allowPower = bb.readByte(); // 单枪是否允许启动
            short power = bb.readShortLE(); // 功率余量值
            if (allowPower == 1) {
                fixedValue = power; // 功率余量值
            }
        } else if (cie != null && cie == ConfItemEnum.PHOTOVOLTAIC_LINKAGE_MODE) {
            // readByte yields a signed Byte (-128..127), whereas the readUnsignedByte branches
            // below yield a Short in 0..255.
            fixedValue = bb.readByte(); // 联动模式
        } else if (cie != null && cie == ConfItemEnum.STATION_LB_ENABLE) {
            fixedValue = bb.readByte(); // 总功能开关
        } else if (cie != null && cie == ConfItemEnum.OCPP_URL) {
            // Exactly 128 bytes are consumed and decoded as UTF-8. trim removes leading and
            // trailing characters up to U+0020, which includes NUL padding.
            fixedValue = String.valueOf(bb.readCharSequence(128, UTF_8)).trim(); // OCPP服务器 URL
        } else if (cie != null && cie == ConfItemEnum.SECURITY_PROFILE) {
            fixedValue = bb.readByte(); // 基本消息安全模式
        } else if (cie != null && cie == ConfItemEnum.AUTHORIZATION_KEY) {
            fixedValue = String.valueOf(bb.readCharSequence(40, UTF_8)).trim(); // 授权密钥
        } else if (cie != null && cie == ConfItemEnum.CPO_NAME) {
            fixedValue = String.valueOf(bb.readCharSequence(32, UTF_8)).trim(); // 运营商名称
        } else if (cie != null && cie == ConfItemEnum.NETWORK_TYPE) {
            fixedValue = bb.readByte(); // 网络类型
        } else if (cie != null && cie == ConfItemEnum.ITE_APN) {
            fixedValue = String.valueOf(bb.readCharSequence(32, UTF_8)).trim(); // 4G APN
        } else if (cie != null && cie == ConfItemEnum.ITE_USER) {
            fixedValue = String.valueOf(bb.readCharSequence(32, UTF_8)).trim(); // 4G 用户名
        } else if (cie != null && cie == ConfItemEnum.ITE_PASSWORD) {
            fixedValue = String.valueOf(bb.readCharSequence(32, UTF_8)).trim(); // 4G 用户密码
        } else if (cie != null && cie == ConfItemEnum.ITE_AUTHENTICATION) {
            fixedValue = bb.readByte(); // 4G 拨号认证
        } else if (cie != null && cie == ConfItemEnum.DHCP_ENABLED) {
            fixedValue = bb.readByte(); // DHCP开关
        } else if (cie != null && cie == ConfItemEnum.LOCAL_IP) {
            fixedValue = String.valueOf(bb.readCharSequence(16, UTF_8)).trim(); // 本地IP
        } else if (cie != null && cie == ConfItemEnum.SUBNET_MASK) {
            fixedValue = String.valueOf(bb.readCharSequence(16, UTF_8)).trim(); // 子网掩码
        } else if (cie != null && cie == ConfItemEnum.GATEWAY) {
            fixedValue = String.valueOf(bb.readCharSequence(16, UTF_8)).trim(); // 网关
        } else if (cie != null && cie == ConfItemEnum.DNS) {
            fixedValue = String.valueOf(bb.readCharSequence(16, UTF_8)).trim(); // DNS
        } else if (cie != null && cie == ConfItemEnum.SIM_SN) {
            fixedValue = String.valueOf(bb.readCharSequence(24, UTF_8)).trim(); // 卡 SN 号
        } else if (cie != null && cie == ConfItemEnum.CHARGE_DATA_FRAME_PERIOD) {
            // Boxed as Short, range 0..255.
            fixedValue = bb.readUnsignedByte(); // 充电数据帧周期
        } else if (cie != null && cie == ConfItemEnum.OFF_PEAK_HOUR_ENABLE) {
            fixedValue = bb.readUnsignedByte(); // 谷时间段功能使能
        } else if (cie != null && cie == ConfItemEnum.CT_VARIABLE_RATIO) {
            // Both bytes are read so the buffer position advances past the whole field, but only
            // the first byte becomes the value.
            short rHigh = bb.readUnsignedByte(); // 互感器变比高位
            short rLow = bb.readUnsignedByte(); // 互感器变比低位
            fixedValue = rHigh; // 只取第一个字节
        } else if (cie != null && cie == ConfItemEnum.LED_LUMINANCE) {
            fixedValue = bb.readUnsignedByte(); // LED亮度
        } else if (cie != null && cie == ConfItemEnum.S2_TIMEOUT_ENABLE_FLAG) {
            fixedValue = bb.readUnsignedByte(); // S2超时启用标记
        } else if (cie != null && cie == ConfItemEnum.OCPP_PROTOCOL_VERSION) {
            fixedValue = bb.readUnsignedByte(); // OCPP通信协议版本
        } else if (cie != null && cie == ConfItemEnum.OFF_PEAK_HOUR_DELAY_ENABLE) {
            int boolFlag = bb.readUnsignedByte(); // 错峰时间段功能使能
            // Read as signed shorts and widened, so the range is -32768..32767.
            int beginTimeFlag = bb.readShortLE(); // 错峰开始时间，从00:00算起，单位为分钟
            int endTimeFlag = bb.readShortLE(); // 错峰结束时间，从00:00算起，单位为分钟
            // For example, flag 1, begin 480 and end 600 give "1-480-600".
            fixedValue = boolFlag + "-" + beginTimeFlag + "-" + endTimeFlag;
        } else if (cie != null && cie == ConfItemEnum.MAC_ADDRESS) {
            fixedValue = String.valueOf(bb.readCharSequence(51, UTF_8)).trim(); // MAC 地址
        } else if (cie != null && cie == ConfItemEnum.SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING) {
            fixedValue = bb.readUnsignedByte(); // 单三相自动切换
        } else if (cie != null && cie == ConfItemEnum.OCPP_PILE_ID) {
            fixedValue = String.valueOf(bb.readCharSequence(25, UTF_8)).trim(); // OCPP_PILE_ID
        } else if (cie != null && cie == ConfItemEnum.PE_CHECK_ENABLE) {
            fixedValue = bb.readUnsignedByte(); // PE开启检测
        } else if (cie != null && cie == ConfItemEnum.MANUAL_NETWORK_TYPE) {
            fixedValue = bb.readUnsignedByte(); // 手动网络类型
        } else if (cie != null && cie == ConfItemEnum.RIPPLE_CONTROL_BOX) {
            fixedValue = bb.readUnsignedByte(); // 波控盒
        } else if (cie != null && cie == ConfItemEnum.PHOTOVOLTAIC_LINKAGE_PARAM) {
            // Two unsigned bytes are joined with "-", for example 5 and 3 give "5-3".
            int fixedPower = bb.readUnsignedByte();
            int phase = bb.readUnsignedByte();
            fixedValue = fixedPower + "-" + phase;
        } else if (cie != null && cie == ConfItemEnum.SINGLE_THREE_PHASE_HARDWARE_CHECK) {
            fixedValue = bb.readUnsignedByte(); // 单三相硬件检测
        } else if (cie != null && cie == ConfItemEnum.METER_DATA_UP_FREQUENCY) {
            fixedValue = bb.readUnsignedByte(); // 电表数据上报频率
        } else if (cie != null && cie == ConfItemEnum.ELECTRONIC_LOCK) {
            fixedValue = bb.readUnsignedByte(); // 电子锁
        } else if (cie != null && cie == ConfItemEnum.PHOTOVOLTAIC_LINKAGE_BATTERY_MAX_POWER) {
            // Unsigned little-endian short, boxed as Integer in 0..65535.
            fixedValue = bb.readUnsignedShortLE(); // 联动模式的电池上限功率
        } else if (cie != null && cie == ConfItemEnum.MID_METER_ENABLE) {
            fixedValue = bb.readUnsignedByte(); // MID 电表使能
        } else if (cie != null && cie == ConfItemEnum.OCPP_METER_DATA_UP_FREQUENCY) {
            fixedValue = bb.readUnsignedByte(); // OCPP 电表上传数据频率
        } else {
            // No bytes are consumed here, so any value bytes remain unread in the buffer.
            log.info("ParserPileFixedValueConf decode ConfItemEnum is not exist confItemCode:{}", cie);
        }

        return fixedValue;
    }

    @Override
    protected void decode(ByteBuf bb) throws DecodeException {
        // This order matches the wire layout. The item code must be read before the value, because
        // it selects how many bytes are read next.
        this.confId = bb.readShortLE(); // 配置ID
        this.confItemCode = bb.readByte(); // 配置项码
        this.confResult = bb.readByte(); // 配置结果
        // If this returns null, getFixedValueData logs and returns null.
        ConfItemEnum cie = ConfItemEnum.getData(confItemCode);
        this.fixedValue = getFixedValueData(cie, bb);
    }
}
