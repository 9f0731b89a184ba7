/*
 * Decodes one charge-gun status upload frame into plain fields and gives those fields value
 * semantics. decode reads the payload from a Netty ByteBuf in a fixed order: a gun number byte,
 * six status bytes split into one-, two- and three-bit flags, seven unsigned little-endian 16-bit
 * measurements scaled to engineering units, and a trailing signed 32-bit little-endian value, 25
 * bytes in all. Every decoded value is stored through its public setter, so the getters return
 * whatever the last decode or direct set left behind. equals, hashCode and toString walk the same
 * fields in the same order, and equals pairs with canEqual so that a subclass can refuse equality
 * with this class. The ProtocolCmd annotation tags the class with cmd "0x10", value "MT" and
 * version "1.00".
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

/**
 * 充电枪状态上报协议类
 */
@ProtocolCmd(cmd = "0x10", value = "MT", version = "1.00")
public class MTChargeGunStatusUp extends MTBaseUpProtocolData {

    /**
     * 枪端号，1-A枪，2-B枪
     */
    private byte gunNum;

    /**
     * 工作状态, 0-空闲，1-预约，2-充电，3-充电完成中，4-充电完成，5-预约锁定，6-暂停充电
     */
    private byte workStatus;

    /**
     * 总故障 ： 0-正常，1-故障
     */
    private byte totalFault;

    /**
     * 总告警 ： 0-正常，1-告警
     */
    private byte tatalAlarm;

    /**
     * 车辆连接状态 ：0-未连接，1-已连接
     */
    private byte vehicleConnectionStatus;

    /**
     * 急停故障 ：0-正常，1-故障
     */
    private byte emergencyStopFault;

    /**
     * 防雷器故障 ：0-正常，1-故障
     */
    private byte lightningProtectionDeviceFault;

    /**
     * 枪头过温故障 ： 0-正常，1-故障
     */
    private byte gunHeadOvertemperatureFault;

    /**
     * 输入过压故障 ： 0-正常，1-故障
     */
    private byte inputOvervoltageFault;

    /**
     * 输入欠压故障 ： 0-正常，1-故障
     */
    private byte inputUndervoltageFault;

    /**
     * 交流输出接触器状态 ： 0-断开，1-吸合
     */
    private byte acOutputContactorStatus;

    /**
     * 交流输出接触器拒动故障 ： 0-正常，1-故障
     */
    private byte acOutputContactorRejection;

    /**
     * 输出过流故障 ：0-正常 1-故障
     */
    private byte outputOvercurrentFault;

    /**
     * 交流输入断路器位状态 （主开关）：0-分闸，1-合闸
     */
    private byte acInputCircuitBreakerFault;

    /**
     * 电子锁状态 ：0-锁止，1-解锁
     */
    private byte electronicLockStatus;

    /**
     * 电子锁故障 ：0-正常，1-故障
     */
    private byte electronicLockFault;

    /**
     * 充电连接状态 ：0-未连接，1-已连接
     */
    private byte chargeConnectionStatus;

    /**
     * 充电控制状态 ： 0-未开始充电，1-已开始充电，2-充电完成
     */
    private byte chargeControlStatus;

    /**
     * 漏电故障 ：0-正常，1-故障
     */
    private byte leakageFault;

    /**
     * 门禁故障 ：0-正常，1-故障
     */
    private byte entranceGuardFault;

    /**
     * 水浸故障 ：0-正常，1-故障
     */
    private byte floodingFault;

    /**
     * 充电枪未归位 ：0-正常， 1-告警
     */
    private byte chargeGunNotReturnedAlarm;

    /**
     * 充电口过温报警 ： 0-正常，1-告警
     */
    private byte chargePortOvertemperatureAlarm;

    /**
     * N线回接故障 ： 0-正常，1-告警
     */
    private byte nWireBackconnectionFault;

    /**
     * 刷卡器异常 ： 0-正常，1-故障
     */
    private byte cardReaderAnomaly;

    /**
     * 频率异常 ： 0-正常，1-故障
     */
    private byte frequencyAnomaly;

    /**
     * 工作模式 ： 0-关， 1-开，2-定时
     */
    private byte workMode;

    /**
     * 环境温度过温告警 ： 0-正常，1-告警
     */
    private byte environmentTemperatureOverAlarm;

    /**
     * PE接地故障 ： 0-正常，1-故障
     */
    private byte peGroundFault;

    /**
     * 电压相序故障 ：1-正常，0-故障
     */
    private byte voltagePhaseFault;

    /**
     * 枪端计量异常
     */
    private byte meterCommunicationAnomaly;

    /**
     * 表端计量异常
     */
    private byte meterCommunicationAnomalyExternal;

    /**
     * 计量芯片故障 ：0-正常，1-故障
     */
    private byte meteringChipFault;

    /**
     * 环境温度故障 ：0-正常，1-故障
     */
    private byte ambientTemperatureFault;

    /**
     * 总相序故障 ：0-正常，1-故障
     */
    private byte phaseSequenceTotalFault;

    /**
     * CT异常采样停 0-正常  1-故障
     */
    private byte ctAbnormalSamplingStop;

    /**
     * 纹波控制器故障 0-正常  1-故障
     */
    private byte rippleControlBoxFault;

    /**
     * 中间电表故障  0-正常  1-故障
     */
    private byte midMeterFault;

    /**
     * AC输入A相电压 单位V
     */
    private double acInputAphaseVoltage;

    /**
     * AC输入B相电压 单位V
     */
    private double acInputBphaseVoltage;

    /**
     * AC输入C相电压 单位V
     */
    private double acInputCphaseVoltage;

    /**
     * 充电控制引导电压（白盒模式：端口电压，黄盒：PWM）单位V
     */
    private double chargeControlGuideVoltage;

    /**
     * 输出PWM占空比(%)除以10
     */
    private double outputPwmDutyCycle;

    /**
     * 环境温度（℃）
     */
    private int environmentTemperature;

    /**
     * 定时充电剩余时间, 单位min
     */
    private int timedChargeRemainingTime;

    /**
     * 备用3
     */
    private int reserve3;

    /**
     * Consumes exactly 25 bytes from the buffer's reader index, in an order that must match the
     * device frame byte for byte: reordering, adding or removing any read shifts every later
     * field. Each Netty read advances the reader index, and a buffer with fewer readable bytes
     * than a read needs makes Netty throw IndexOutOfBoundsException partway through, after some
     * setters have already run. A bit string holding a character other than 0 or 1 would make
     * Byte.parseByte throw NumberFormatException, which is a runtime exception and not the
     * declared DecodeException.
     */
    @Override
    protected void decode(ByteBuf byteBuf) throws DecodeException {
        // A signed readByte, so a wire value above 127 is stored as a negative byte; the
        // documented values 1 and 2 are unaffected.
        setGunNum(byteBuf.readByte());

        // The substring calls below need the returned string to hold at least eight characters,
        // with positions 0 to 7 addressed one by one. Every position of this first status byte is
        // used: 5 to 7 form a three-bit field and 0 to 4 are single flags.
        String bits = DataPackUtil.byteToBit(byteBuf.readByte());
        // A three-character slice parsed in radix 2 gives 0 to 7. For example, if bits is
        // "00000101", substring(5, 8) is "101", which parses to 5, and that is stored as the work
        // status.
        setWorkStatus(Byte.parseByte(bits.substring(5, 8), 2));
        // Each one-character slice parses to 0 or 1, so every single-flag field holds only those
        // two values after decode.
        setTotalFault(Byte.parseByte(bits.substring(4, 5), 2));
        setTatalAlarm(Byte.parseByte(bits.substring(3, 4), 2));
        setVehicleConnectionStatus(Byte.parseByte(bits.substring(2, 3), 2));
        setEmergencyStopFault(Byte.parseByte(bits.substring(1, 2), 2));
        setLightningProtectionDeviceFault(Byte.parseByte(bits.substring(0, 1), 2));

        // Second status byte: all eight positions are single flags, read from position 7 down to
        // position 0.
        bits = DataPackUtil.byteToBit(byteBuf.readByte());
        setGunHeadOvertemperatureFault(Byte.parseByte(bits.substring(7, 8), 2));
        setInputOvervoltageFault(Byte.parseByte(bits.substring(6, 7), 2));
        setInputUndervoltageFault(Byte.parseByte(bits.substring(5, 6), 2));
        setAcOutputContactorStatus(Byte.parseByte(bits.substring(4, 5), 2));
        setAcOutputContactorRejection(Byte.parseByte(bits.substring(3, 4), 2));
        setOutputOvercurrentFault(Byte.parseByte(bits.substring(2, 3), 2));
        setAcInputCircuitBreakerFault(Byte.parseByte(bits.substring(1, 2), 2));
        setElectronicLockStatus(Byte.parseByte(bits.substring(0, 1), 2));

        // Third status byte: positions 7 and 6 are single flags, positions 4 and 5 form one
        // two-bit field, and positions 3 down to 0 are single flags.
        bits = DataPackUtil.byteToBit(byteBuf.readByte());
        setElectronicLockFault(Byte.parseByte(bits.substring(7, 8), 2));
        setChargeConnectionStatus(Byte.parseByte(bits.substring(6, 7), 2));
        // Two characters in radix 2 give 0 to 3. For instance "10" gives 2, so the field can carry
        // one value beyond the three listed in its own comment.
        setChargeControlStatus(Byte.parseByte(bits.substring(4, 6), 2));
        setLeakageFault(Byte.parseByte(bits.substring(3, 4), 2));
        setEntranceGuardFault(Byte.parseByte(bits.substring(2, 3), 2));
        setFloodingFault(Byte.parseByte(bits.substring(1, 2), 2));
        setChargeGunNotReturnedAlarm(Byte.parseByte(bits.substring(0, 1), 2));

        // Fourth status byte: positions 7 to 4 are single flags, positions 2 and 3 form a two-bit
        // field, and positions 1 and 0 are single flags.
        bits = DataPackUtil.byteToBit(byteBuf.readByte());
        setChargePortOvertemperatureAlarm(Byte.parseByte(bits.substring(7, 8), 2));
        setNWireBackconnectionFault(Byte.parseByte(bits.substring(6, 7), 2));
        setCardReaderAnomaly(Byte.parseByte(bits.substring(5, 6), 2));
        setFrequencyAnomaly(Byte.parseByte(bits.substring(4, 5), 2));
        // Two bits give 0 to 3; with a slice of "01" the stored mode is 1.
        setWorkMode(Byte.parseByte(bits.substring(2, 4), 2));
        setEnvironmentTemperatureOverAlarm(Byte.parseByte(bits.substring(1, 2), 2));
        setPeGroundFault(Byte.parseByte(bits.substring(0, 1), 2));

        // Fifth status byte: all eight positions are single flags.
        bits = DataPackUtil.byteToBit(byteBuf.readByte());
        // The bit is stored exactly as read, with no inversion, so the caller interprets 0 and 1
        // here using this field's own documented meaning.
        setVoltagePhaseFault(Byte.parseByte(bits.substring(7, 8), 2));
        setMeterCommunicationAnomaly(Byte.parseByte(bits.substring(6, 7), 2));
        setMeterCommunicationAnomalyExternal(Byte.parseByte(bits.substring(5, 6), 2));
        setMeteringChipFault(Byte.parseByte(bits.substring(4, 5), 2));
        setAmbientTemperatureFault(Byte.parseByte(bits.substring(3, 4), 2));
        setPhaseSequenceTotalFault(Byte.parseByte(bits.substring(2, 3), 2));
        setCtAbnormalSamplingStop(Byte.parseByte(bits.substring(1, 2), 2));
        setRippleControlBoxFault(Byte.parseByte(bits.substring(0, 1), 2));

        // Sixth status byte: only position 7 is read. The other seven positions are consumed with
        // the byte and then discarded.
        bits = DataPackUtil.byteToBit(byteBuf.readByte());
        setMidMeterFault(Byte.parseByte(bits.substring(7, 8), 2));

        // Two bytes, low byte first, give an unsigned 0 to 65535 value. Dividing by 100 yields
        // 0.00 to 655.35; a raw value of 22000 becomes 220.0. The multiplication by 1.0 forces
        // floating-point division, since plain int division would truncate 22050 / 100 to 220.
        setAcInputAphaseVoltage(byteBuf.readUnsignedShortLE() * 1.0 / 100);
        setAcInputBphaseVoltage(byteBuf.readUnsignedShortLE() * 1.0 / 100);
        setAcInputCphaseVoltage(byteBuf.readUnsignedShortLE() * 1.0 / 100);
        // Uses the same two-byte unsigned read and the same divide-by-100 scale as the three phase
        // voltages above it.
        setChargeControlGuideVoltage(byteBuf.readUnsignedShortLE() * 1.0 / 100);
        // The divisor here is 10, not 100: a raw value of 535 becomes 53.5, so the stored range is
        // 0.0 to 6553.5.
        setOutputPwmDutyCycle(byteBuf.readUnsignedShortLE() * 1.0 / 10);
        // Applies an offset of 50 with no scaling: a raw value of 75 becomes 25 and a raw value of
        // 0 becomes -50. The result therefore spans -50 to 65485 and can be negative, unlike the
        // other measurements.
        setEnvironmentTemperature(byteBuf.readUnsignedShortLE() - 50);
        // Stored raw with no scaling or offset, 0 to 65535.
        setTimedChargeRemainingTime(byteBuf.readUnsignedShortLE());

        // A signed four-byte little-endian read, so a value with the top bit set comes out
        // negative. This is the last read, and it brings the total consumed to 25 bytes.
        setReserve3(byteBuf.readIntLE());

    }

    /**
     * Returns true for this class and for any subclass. equals calls this method on the other
     * object, so a subclass that narrows it breaks equality in both directions and keeps equals
     * symmetric.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof MTChargeGunStatusUp;
    }

    /**
     * Compares only the fields declared in this class, in declaration order, and returns at the
     * first mismatch. Nothing held by MTBaseUpProtocolData takes part in the comparison.
     */
    @Override
    public boolean equals(Object o) {
        // Same reference short-circuits to true without reading any field.
        if (o == this) {
            return true;
        }
        // The instanceof check also rejects null, because instanceof is false for null.
        if (!(o instanceof MTChargeGunStatusUp)) {
            return false;
        }
        MTChargeGunStatusUp other = (MTChargeGunStatusUp) o;
        // Asks the other object whether it accepts this one. An instance of a subclass that
        // narrows canEqual therefore never equals a plain MTChargeGunStatusUp, whichever side
        // equals is called on.
        if (!other.canEqual(this)) {
            return false;
        }

        // Byte fields are compared with != after widening to int, which is exact for every byte
        // value.
        if (this.getGunNum() != other.getGunNum()) {
            return false;
        }
        if (this.getWorkStatus() != other.getWorkStatus()) {
            return false;
        }
        if (this.getTotalFault() != other.getTotalFault()) {
            return false;
        }
        if (this.getTatalAlarm() != other.getTatalAlarm()) {
            return false;
        }
        if (this.getVehicleConnectionStatus() != other.getVehicleConnectionStatus()) {
            return false;
        }
        if (this.getEmergencyStopFault() != other.getEmergencyStopFault()) {
            return false;
        }
        if (this.getLightningProtectionDeviceFault() != other.getLightningProtectionDeviceFault()) {
            return false;
        }
        if (this.getGunHeadOvertemperatureFault() != other.getGunHeadOvertemperatureFault()) {
            return false;
        }
        if (this.getInputOvervoltageFault() != other.getInputOvervoltageFault()) {
            return false;
        }
        if (this.getInputUndervoltageFault() != other.getInputUndervoltageFault()) {
            return false;
        }
        if (this.getAcOutputContactorStatus() != other.getAcOutputContactorStatus()) {
            return false;
        }
        if (this.getAcOutputContactorRejection() != other.getAcOutputContactorRejection()) {
            return false;
        }
        if (this.getOutputOvercurrentFault() != other.getOutputOvercurrentFault()) {
            return false;
        }
        if (this.getAcInputCircuitBreakerFault() != other.getAcInputCircuitBreakerFault()) {
            return false;
        }
        if (this.getElectronicLockStatus() != other.getElectronicLockStatus()) {
            return false;
        }
        if (this.getElectronicLockFault() != other.getElectronicLockFault()) {
            return false;
        }
        if (this.getChargeConnectionStatus() != other.getChargeConnectionStatus()) {
            return false;
        }
        if (this.getChargeControlStatus() != other.getChargeControlStatus()) {
            return false;
        }
        if (this.getLeakageFault() != other.getLeakageFault()) {
            return false;
        }
        if (this.getEntranceGuardFault() != other.getEntranceGuardFault()) {
            return false;
        }
        if (this.getFloodingFault() != other.getFloodingFault()) {
            return false;
        }
        if (this.getChargeGunNotReturnedAlarm() != other.getChargeGunNotReturnedAlarm()) {
            return false;
        }
        if (this.getChargePortOvertemperatureAlarm() != other.getChargePortOvertemperatureAlarm()) {
            return false;
        }
        if (this.getNWireBackconnectionFault() != other.getNWireBackconnectionFault()) {
            return false;
        }
        if (this.getCardReaderAnomaly() != other.getCardReaderAnomaly()) {
            return false;
        }
        if (this.getFrequencyAnomaly() != other.getFrequencyAnomaly()) {
            return false;
        }
        if (this.getWorkMode() != other.getWorkMode()) {
            return false;
        }
        if (this.getEnvironmentTemperatureOverAlarm() != other.getEnvironmentTemperatureOverAlarm()) {
            return false;
        }
        if (this.getPeGroundFault() != other.getPeGroundFault()) {
            return false;
        }
        if (this.getVoltagePhaseFault() != other.getVoltagePhaseFault()) {
            return false;
        }
        if (this.getMeterCommunicationAnomaly() != other.getMeterCommunicationAnomaly()) {
            return false;
        }
        if (this.getMeterCommunicationAnomalyExternal() != other.getMeterCommunicationAnomalyExternal()) {
            return false;
        }
        if (this.getMeteringChipFault() != other.getMeteringChipFault()) {
            return false;
        }
        if (this.getAmbientTemperatureFault() != other.getAmbientTemperatureFault()) {
            return false;
        }
        if (this.getPhaseSequenceTotalFault() != other.getPhaseSequenceTotalFault()) {
            return false;
        }
        if (this.getCtAbnormalSamplingStop() != other.getCtAbnormalSamplingStop()) {
            return false;
        }
        if (this.getRippleControlBoxFault() != other.getRippleControlBoxFault()) {
            return false;
        }
        if (this.getMidMeterFault() != other.getMidMeterFault()) {
            return false;
        }
        // Double.compare is used instead of != so that NaN equals NaN and 0.0 differs from -0.0.
        // This matches the doubleToLongBits folding in hashCode, so equal objects always hash
        // alike. Decoded values can be neither NaN nor negative, but values passed to the setters
        // can.
        if (Double.compare(this.getAcInputAphaseVoltage(), other.getAcInputAphaseVoltage()) != 0) {
            return false;
        }
        if (Double.compare(this.getAcInputBphaseVoltage(), other.getAcInputBphaseVoltage()) != 0) {
            return false;
        }
        if (Double.compare(this.getAcInputCphaseVoltage(), other.getAcInputCphaseVoltage()) != 0) {
            return false;
        }
        if (Double.compare(this.getChargeControlGuideVoltage(), other.getChargeControlGuideVoltage()) != 0) {
            return false;
        }
        if (Double.compare(this.getOutputPwmDutyCycle(), other.getOutputPwmDutyCycle()) != 0) {
            return false;
        }
        // The int fields are compared directly; for the temperature this includes the negative
        // values produced by the -50 offset.
        if (this.getEnvironmentTemperature() != other.getEnvironmentTemperature()) {
            return false;
        }
        if (this.getTimedChargeRemainingTime() != other.getTimedChargeRemainingTime()) {
            return false;
        }
        // The last field decides the result, because every earlier field has already matched.
        return this.getReserve3() == other.getReserve3();
    }

    /**
     * Combines every field that equals compares, in the same order, so any two objects that equals
     * accepts produce the same hash. Int overflow in the running product wraps silently, which is
     * acceptable for a hash.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the next field. Starting from 1,
        // a gunNum of 1 gives 1 * 59 + 1 = 60, and a workStatus of 2 then gives 60 * 59 + 2 =
        // 3542.
        final int PRIME = 59;
        int result = 1;
        // The byte cast to int keeps its sign, so a negative gunNum subtracts from the running
        // result.
        result = result * PRIME + (int) this.getGunNum();
        result = result * PRIME + (int) this.getWorkStatus();
        result = result * PRIME + (int) this.getTotalFault();
        result = result * PRIME + (int) this.getTatalAlarm();
        result = result * PRIME + (int) this.getVehicleConnectionStatus();
        result = result * PRIME + (int) this.getEmergencyStopFault();
        result = result * PRIME + (int) this.getLightningProtectionDeviceFault();
        result = result * PRIME + (int) this.getGunHeadOvertemperatureFault();
        result = result * PRIME + (int) this.getInputOvervoltageFault();
        result = result * PRIME + (int) this.getInputUndervoltageFault();
        result = result * PRIME + (int) this.getAcOutputContactorStatus();
        result = result * PRIME + (int) this.getAcOutputContactorRejection();
        result = result * PRIME + (int) this.getOutputOvercurrentFault();
        result = result * PRIME + (int) this.getAcInputCircuitBreakerFault();
        result = result * PRIME + (int) this.getElectronicLockStatus();
        result = result * PRIME + (int) this.getElectronicLockFault();
        result = result * PRIME + (int) this.getChargeConnectionStatus();
        result = result * PRIME + (int) this.getChargeControlStatus();
        result = result * PRIME + (int) this.getLeakageFault();
        result = result * PRIME + (int) this.getEntranceGuardFault();
        result = result * PRIME + (int) this.getFloodingFault();
        result = result * PRIME + (int) this.getChargeGunNotReturnedAlarm();
        result = result * PRIME + (int) this.getChargePortOvertemperatureAlarm();
        result = result * PRIME + (int) this.getNWireBackconnectionFault();
        result = result * PRIME + (int) this.getCardReaderAnomaly();
        result = result * PRIME + (int) this.getFrequencyAnomaly();
        result = result * PRIME + (int) this.getWorkMode();
        result = result * PRIME + (int) this.getEnvironmentTemperatureOverAlarm();
        result = result * PRIME + (int) this.getPeGroundFault();
        result = result * PRIME + (int) this.getVoltagePhaseFault();
        result = result * PRIME + (int) this.getMeterCommunicationAnomaly();
        result = result * PRIME + (int) this.getMeterCommunicationAnomalyExternal();
        result = result * PRIME + (int) this.getMeteringChipFault();
        result = result * PRIME + (int) this.getAmbientTemperatureFault();
        result = result * PRIME + (int) this.getPhaseSequenceTotalFault();
        result = result * PRIME + (int) this.getCtAbnormalSamplingStop();
        result = result * PRIME + (int) this.getRippleControlBoxFault();
        result = result * PRIME + (int) this.getMidMeterFault();
        // Folds the 64 bits of the double into 32 by XOR-ing the high half into the low half and
        // keeping the low 32 bits, the same folding Double.hashCode uses.
        long $acInputAphaseVoltage = Double.doubleToLongBits(this.getAcInputAphaseVoltage());
        result = result * PRIME + (int) ($acInputAphaseVoltage ^ ($acInputAphaseVoltage >>> 32));
        long $acInputBphaseVoltage = Double.doubleToLongBits(this.getAcInputBphaseVoltage());
        result = result * PRIME + (int) ($acInputBphaseVoltage ^ ($acInputBphaseVoltage >>> 32));
        long $acInputCphaseVoltage = Double.doubleToLongBits(this.getAcInputCphaseVoltage());
        result = result * PRIME + (int) ($acInputCphaseVoltage ^ ($acInputCphaseVoltage >>> 32));
        long $chargeControlGuideVoltage = Double.doubleToLongBits(this.getChargeControlGuideVoltage());
        result = result * PRIME + (int) ($chargeControlGuideVoltage ^ ($chargeControlGuideVoltage >>> 32));

        long $outputPwmDutyCycle = Double.doubleToLongBits(this.getOutputPwmDutyCycle());
        result = result * PRIME + (int) ($outputPwmDutyCycle ^ ($outputPwmDutyCycle >>> 32));
        // Int fields are added as they are, with no folding needed.
        result = result * PRIME + this.getEnvironmentTemperature();
        result = result * PRIME + this.getTimedChargeRemainingTime();
        result = result * PRIME + this.getReserve3();
        return result;
    }

    /**
     * Lists every field in declaration order as name=value. Bytes print as signed decimal numbers
     * and doubles in Java's default form, so a 220 V reading prints as 220.0.
     */
    @Override
    public String toString() {
        return "MTChargeGunStatusUp(" +
                "gunNum=" + this.getGunNum() + ", " +
                "workStatus=" + this.getWorkStatus() + ", " +
                "totalFault=" + this.getTotalFault() + ", " +
                "tatalAlarm=" + this.getTatalAlarm() + ", " +
                "vehicleConnectionStatus=" + this.getVehicleConnectionStatus() + ", " +
                "emergencyStopFault=" + this.getEmergencyStopFault() + ", " +
                "lightningProtectionDeviceFault=" + this.getLightningProtectionDeviceFault() + ", " +
                "gunHeadOvertemperatureFault=" + this.getGunHeadOvertemperatureFault() + ", " +
                "inputOvervoltageFault=" + this.getInputOvervoltageFault() + ", " +
                "inputUndervoltageFault=" + this.getInputUndervoltageFault() + ", " +
                "acOutputContactorStatus=" + this.getAcOutputContactorStatus() + ", " +
                "acOutputContactorRejection=" + this.getAcOutputContactorRejection() + ", " +
                "outputOvercurrentFault=" + this.getOutputOvercurrentFault() + ", " +
                "acInputCircuitBreakerFault=" + this.getAcInputCircuitBreakerFault() + ", " +
                "electronicLockStatus=" + this.getElectronicLockStatus() + ", " +
                "electronicLockFault=" + this.getElectronicLockFault() + ", " +
                "chargeConnectionStatus=" + this.getChargeConnectionStatus() + ", " +
                "chargeControlStatus=" + this.getChargeControlStatus() + ", " +
                "leakageFault=" + this.getLeakageFault() + ", " +
                "entranceGuardFault=" + this.getEntranceGuardFault() + ", " +
                "floodingFault=" + this.getFloodingFault() + ", " +
                "chargeGunNotReturnedAlarm=" + this.getChargeGunNotReturnedAlarm() + ", " +
                "chargePortOvertemperatureAlarm=" + this.getChargePortOvertemperatureAlarm() + ", " +
                "nWireBackconnectionFault=" + this.getNWireBackconnectionFault() + ", " +
                "cardReaderAnomaly=" + this.getCardReaderAnomaly() + ", " +
                "frequencyAnomaly=" + this.getFrequencyAnomaly() + ", " +
                "workMode=" + this.getWorkMode() + ", " +
                "environmentTemperatureOverAlarm=" + this.getEnvironmentTemperatureOverAlarm() + ", " +
                "peGroundFault=" + this.getPeGroundFault() + ", " +
                "voltagePhaseFault=" + this.getVoltagePhaseFault() + ", " +
                "meterCommunicationAnomaly=" + this.getMeterCommunicationAnomaly() + ", " +
                "meterCommunicationAnomalyExternal=" + this.getMeterCommunicationAnomalyExternal() + ", " +
                "meteringChipFault=" + this.getMeteringChipFault() + ", " +
                "ambientTemperatureFault=" + this.getAmbientTemperatureFault() + ", " +
                "phaseSequenceTotalFault=" + this.getPhaseSequenceTotalFault() + ", " +
                "ctAbnormalSamplingStop=" + this.getCtAbnormalSamplingStop() + ", " +
                "rippleControlBoxFault=" + this.getRippleControlBoxFault() + ", " +
                "midMeterFault=" + this.getMidMeterFault() + ", " +
                "acInputAphaseVoltage=" + this.getAcInputAphaseVoltage() + ", " +
                "acInputBphaseVoltage=" + this.getAcInputBphaseVoltage() + ", " +
                "acInputCphaseVoltage=" + this.getAcInputCphaseVoltage() + ", " +
                "chargeControlGuideVoltage=" + this.getChargeControlGuideVoltage() + ", " +
                "outputPwmDutyCycle=" + this.getOutputPwmDutyCycle() + ", " +
                "environmentTemperature=" + this.getEnvironmentTemperature() + ", " +
                "timedChargeRemainingTime=" + this.getTimedChargeRemainingTime() + ", " +
                "reserve3=" + this.getReserve3() +
                ")";
    }

    /**
     * The getters return stored values unchanged, with no conversion. equals, hashCode and
     * toString read fields only through them, so an override in a subclass also changes what those
     * methods see.
     */
    public byte getGunNum() {
        return this.gunNum;
    }

    /**
     * After decode this holds 0 to 7, because it comes from a three-bit slice.
     */
    public byte getWorkStatus() {
        return this.workStatus;
    }

    public byte getTotalFault() {
        return this.totalFault;
    }

    public byte getTatalAlarm() {
        return this.tatalAlarm;
    }

    public byte getVehicleConnectionStatus() {
        return this.vehicleConnectionStatus;
    }

    public byte getEmergencyStopFault() {
        return this.emergencyStopFault;
    }

    public byte getLightningProtectionDeviceFault() {
        return this.lightningProtectionDeviceFault;
    }

    public byte getGunHeadOvertemperatureFault() {
        return this.gunHeadOvertemperatureFault;
    }

    public byte getInputOvervoltageFault() {
        return this.inputOvervoltageFault;
    }

    public byte getInputUndervoltageFault() {
        return this.inputUndervoltageFault;
    }

    public byte getAcOutputContactorStatus() {
        return this.acOutputContactorStatus;
    }

    public byte getAcOutputContactorRejection() {
        return this.acOutputContactorRejection;
    }

    public byte getOutputOvercurrentFault() {
        return this.outputOvercurrentFault;
    }

    public byte getAcInputCircuitBreakerFault() {
        return this.acInputCircuitBreakerFault;
    }

    public byte getElectronicLockStatus() {
        return this.electronicLockStatus;
    }

    public byte getElectronicLockFault() {
        return this.electronicLockFault;
    }

    public byte getChargeConnectionStatus() {
        return this.chargeConnectionStatus;
    }

    /**
     * After decode this holds 0 to 3, from a two-bit slice.
     */
    public byte getChargeControlStatus() {
        return this.chargeControlStatus;
    }

    public byte getLeakageFault() {
        return this.leakageFault;
    }

    public byte getEntranceGuardFault() {
        return this.entranceGuardFault;
    }

    public byte getFloodingFault() {
        return this.floodingFault;
    }

    public byte getChargeGunNotReturnedAlarm() {
        return this.chargeGunNotReturnedAlarm;
    }

    public byte getChargePortOvertemperatureAlarm() {
        return this.chargePortOvertemperatureAlarm;
    }

    public byte getNWireBackconnectionFault() {
        return this.nWireBackconnectionFault;
    }

    public byte getCardReaderAnomaly() {
        return this.cardReaderAnomaly;
    }

    public byte getFrequencyAnomaly() {
        return this.frequencyAnomaly;
    }

    /**
     * After decode this holds 0 to 3, from a two-bit slice.
     */
    public byte getWorkMode() {
        return this.workMode;
    }

    public byte getEnvironmentTemperatureOverAlarm() {
        return this.environmentTemperatureOverAlarm;
    }

    public byte getPeGroundFault() {
        return this.peGroundFault;
    }

    /**
     * Returns the raw bit from position 7 of the fifth status byte, with no inversion applied.
     */
    public byte getVoltagePhaseFault() {
        return this.voltagePhaseFault;
    }

    public byte getMeterCommunicationAnomaly() {
        return this.meterCommunicationAnomaly;
    }

    public byte getMeterCommunicationAnomalyExternal() {
        return this.meterCommunicationAnomalyExternal;
    }

    public byte getMeteringChipFault() {
        return this.meteringChipFault;
    }

    public byte getAmbientTemperatureFault() {
        return this.ambientTemperatureFault;
    }

    public byte getPhaseSequenceTotalFault() {
        return this.phaseSequenceTotalFault;
    }

    public byte getCtAbnormalSamplingStop() {
        return this.ctAbnormalSamplingStop;
    }

    public byte getRippleControlBoxFault() {
        return this.rippleControlBoxFault;
    }

    /**
     * The only field taken from the sixth status byte, so it is the only trace of that byte kept
     * in this object.
     */
    public byte getMidMeterFault() {
        return this.midMeterFault;
    }

    /**
     * Volts, already divided by 100 during decode; a decoded value lies between 0.0 and 655.35.
     */
    public double getAcInputAphaseVoltage() {
        return this.acInputAphaseVoltage;
    }

    public double getAcInputBphaseVoltage() {
        return this.acInputBphaseVoltage;
    }

    public double getAcInputCphaseVoltage() {
        return this.acInputCphaseVoltage;
    }

    public double getChargeControlGuideVoltage() {
        return this.chargeControlGuideVoltage;
    }

    /**
     * Already divided by 10 during decode; a decoded value lies between 0.0 and 6553.5.
     */
    public double getOutputPwmDutyCycle() {
        return this.outputPwmDutyCycle;
    }

    /**
     * Degrees after the -50 offset; a decoded value lies between -50 and 65485.
     */
    public int getEnvironmentTemperature() {
        return this.environmentTemperature;
    }

    /**
     * Minutes, stored raw from the unsigned two-byte read.
     */
    public int getTimedChargeRemainingTime() {
        return this.timedChargeRemainingTime;
    }

    /**
     * Can be negative, because decode fills it with a signed four-byte read.
     */
    public int getReserve3() {
        return this.reserve3;
    }

    /**
     * The setters apply no range checks, so direct callers can store values that decode could
     * never produce, such as a work status of 9. decode fills every field through these setters.
     */
    public void setGunNum(byte gunNum) {
        this.gunNum = gunNum;
    }

    public void setWorkStatus(byte workStatus) {
        this.workStatus = workStatus;
    }

    public void setTotalFault(byte totalFault) {
        this.totalFault = totalFault;
    }

    public void setTatalAlarm(byte tatalAlarm) {
        this.tatalAlarm = tatalAlarm;
    }

    public void setVehicleConnectionStatus(byte vehicleConnectionStatus) {
        this.vehicleConnectionStatus = vehicleConnectionStatus;
    }

    public void setEmergencyStopFault(byte emergencyStopFault) {
        this.emergencyStopFault = emergencyStopFault;
    }

    public void setLightningProtectionDeviceFault(byte lightningProtectionDeviceFault) {
        this.lightningProtectionDeviceFault = lightningProtectionDeviceFault;
    }

    public void setGunHeadOvertemperatureFault(byte gunHeadOvertemperatureFault) {
        this.gunHeadOvertemperatureFault = gunHeadOvertemperatureFault;
    }

    public void setInputOvervoltageFault(byte inputOvervoltageFault) {
        this.inputOvervoltageFault = inputOvervoltageFault;
    }

    public void setInputUndervoltageFault(byte inputUndervoltageFault) {
        this.inputUndervoltageFault = inputUndervoltageFault;
    }

    public void setAcOutputContactorStatus(byte acOutputContactorStatus) {
        this.acOutputContactorStatus = acOutputContactorStatus;
    }

    public void setAcOutputContactorRejection(byte acOutputContactorRejection) {
        this.acOutputContactorRejection = acOutputContactorRejection;
    }

    public void setOutputOvercurrentFault(byte outputOvercurrentFault) {
        this.outputOvercurrentFault = outputOvercurrentFault;
    }

    public void setAcInputCircuitBreakerFault(byte acInputCircuitBreakerFault) {
        this.acInputCircuitBreakerFault = acInputCircuitBreakerFault;
    }

    public void setElectronicLockStatus(byte electronicLockStatus) {
        this.electronicLockStatus = electronicLockStatus;
    }

    public void setElectronicLockFault(byte electronicLockFault) {
        this.electronicLockFault = electronicLockFault;
    }

    public void setChargeConnectionStatus(byte chargeConnectionStatus) {
        this.chargeConnectionStatus = chargeConnectionStatus;
    }

    public void setChargeControlStatus(byte chargeControlStatus) {
        this.chargeControlStatus = chargeControlStatus;
    }

    public void setLeakageFault(byte leakageFault) {
        this.leakageFault = leakageFault;
    }

    public void setEntranceGuardFault(byte entranceGuardFault) {
        this.entranceGuardFault = entranceGuardFault;
    }

    public void setFloodingFault(byte floodingFault) {
        this.floodingFault = floodingFault;
    }

    public void setChargeGunNotReturnedAlarm(byte chargeGunNotReturnedAlarm) {
        this.chargeGunNotReturnedAlarm = chargeGunNotReturnedAlarm;
    }

    public void setChargePortOvertemperatureAlarm(byte chargePortOvertemperatureAlarm) {
        this.chargePortOvertemperatureAlarm = chargePortOvertemperatureAlarm;
    }

    public void setNWireBackconnectionFault(byte nWireBackconnectionFault) {
        this.nWireBackconnectionFault = nWireBackconnectionFault;
    }

    public void setCardReaderAnomaly(byte cardReaderAnomaly) {
        this.cardReaderAnomaly = cardReaderAnomaly;
    }

    public void setFrequencyAnomaly(byte frequencyAnomaly) {
        this.frequencyAnomaly = frequencyAnomaly;
    }

    public void setWorkMode(byte workMode) {
        this.workMode = workMode;
    }

    public void setEnvironmentTemperatureOverAlarm(byte environmentTemperatureOverAlarm) {
        this.environmentTemperatureOverAlarm = environmentTemperatureOverAlarm;
    }

    public void setPeGroundFault(byte peGroundFault) {
        this.peGroundFault = peGroundFault;
    }

    public void setVoltagePhaseFault(byte voltagePhaseFault) {
        this.voltagePhaseFault = voltagePhaseFault;
    }

    public void setMeterCommunicationAnomaly(byte meterCommunicationAnomaly) {
        this.meterCommunicationAnomaly = meterCommunicationAnomaly;
    }

    public void setMeterCommunicationAnomalyExternal(byte meterCommunicationAnomalyExternal) {
        this.meterCommunicationAnomalyExternal = meterCommunicationAnomalyExternal;
    }

    public void setMeteringChipFault(byte meteringChipFault) {
        this.meteringChipFault = meteringChipFault;
    }

    public void setAmbientTemperatureFault(byte ambientTemperatureFault) {
        this.ambientTemperatureFault = ambientTemperatureFault;
    }

    public void setPhaseSequenceTotalFault(byte phaseSequenceTotalFault) {
        this.phaseSequenceTotalFault = phaseSequenceTotalFault;
    }

    public void setCtAbnormalSamplingStop(byte ctAbnormalSamplingStop) {
        this.ctAbnormalSamplingStop = ctAbnormalSamplingStop;
    }

    public void setRippleControlBoxFault(byte rippleControlBoxFault) {
        this.rippleControlBoxFault = rippleControlBoxFault;
    }

    public void setMidMeterFault(byte midMeterFault) {
        this.midMeterFault = midMeterFault;
    }

    /**
     * Accepts any double, including NaN, negatives and -0.0; equals and hashCode treat these
     * consistently through Double.compare and doubleToLongBits.
     */
    public void setAcInputAphaseVoltage(double acInputAphaseVoltage) {
        this.acInputAphaseVoltage = acInputAphaseVoltage;
    }

    public void setAcInputBphaseVoltage(double acInputBphaseVoltage) {
        this.acInputBphaseVoltage = acInputBphaseVoltage;
    }

    public void setAcInputCphaseVoltage(double acInputCphaseVoltage) {
        this.acInputCphaseVoltage = acInputCphaseVoltage;
    }

    public void setChargeControlGuideVoltage(double chargeControlGuideVoltage) {
        this.chargeControlGuideVoltage = chargeControlGuideVoltage;
    }

    public void setOutputPwmDutyCycle(double outputPwmDutyCycle) {
        this.outputPwmDutyCycle = outputPwmDutyCycle;
    }

    /**
     * Expects degrees after the -50 offset. Passing the raw wire value would make this field
     * disagree with decoded instances in equals.
     */
    public void setEnvironmentTemperature(int environmentTemperature) {
        this.environmentTemperature = environmentTemperature;
    }

    public void setTimedChargeRemainingTime(int timedChargeRemainingTime) {
        this.timedChargeRemainingTime = timedChargeRemainingTime;
    }

    /**
     * Stores the signed value as given; decode passes the readIntLE result here unchanged.
     */
    public void setReserve3(int reserve3) {
        this.reserve3 = reserve3;
    }
}
