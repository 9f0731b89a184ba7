/*
 * Decodes the reply to a dynamic data query. It reads a trace id, an item count, then for each
 * item a gun number, data unit, child unit and status byte. For status 0, a value follows whose
 * byte width and scaling depend on the type looked up from unit and child unit. Values carry no
 * length field of their own, so every later item is located only by reading each earlier value at
 * the right width. Every item, failed or not, is appended to datas in wire order.
 */
package com.mt.iot.protocol.wm.model.V2_11;

import com.mt.iot.datapack.bean.dto.WmDataUnitQueryRespDto;
import com.mt.iot.enums.PileUnitTypeEnumV2_10;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.List;

/**
 * WM: 接口文档
 * 动态数据应答
 */
@Data
@ProtocolCmd(cmd = "0x000B", value = "WM", version = "2.10")
@EqualsAndHashCode(callSuper = false)
public class WmDataPackRunDataRespV2_11 extends MTBaseUpProtocolData {

    /**
     * Holds one entry per item in the reply, in wire order; entries with non-zero status hold only
     * gun number, unit, child unit and status, with no value set.
     */
    private List<WmDataUnitQueryRespDto> datas;

    /**
     * Expects the reader index at the trace id; bytes are consumed item by item, and the width of
     * each value is known only from the type lookup, so reads must stay in this exact order.
     */
    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        // The trace id is a little-endian signed 16-bit value, e.g. bytes 0x34 0x12 give 0x1234.
        setTraceId(buf.readShortLE());
        // A new list is made on every call, so a decode never keeps items from an earlier buffer.
        datas = new ArrayList<>();
        // The count is a signed byte, so the loop runs only for counts 1 to 127; a count of 0
        // leaves an empty list.
        byte length = buf.readByte();
        for (int i = 0; i < length; i++) {

            // Each item starts with a fixed four-byte header: gun number, unit, child unit,
            // status.
            WmDataUnitQueryRespDto dataUnitQueryRespDto = new WmDataUnitQueryRespDto();
            // Gun number, unit and child unit are stored as raw signed bytes; unit and child unit
            // together select the value layout below.
            dataUnitQueryRespDto.setGunNum(buf.readByte());
            dataUnitQueryRespDto.setDataUnit(buf.readByte());
            dataUnitQueryRespDto.setDataChildUnit(buf.readByte());
            byte datumStatus = buf.readByte();
            // Status is stored before the check, so failed entries still carry their code.
            dataUnitQueryRespDto.setState(datumStatus);

            // With a non-zero status no value bytes follow, so the entry is added and the loop
            // goes straight to the next header; reading a value here would consume the next item's
            // header.
            if (datumStatus != 0) { // 此时说明查询的数据项下的子数据项返回的状态异常
                // Each iteration adds exactly one entry, here or at the end, so the list length
                // equals the count read.
                datas.add(dataUnitQueryRespDto);
                continue;
            }

            // The type found from unit and child unit decides how many bytes the value takes and
            // how it is scaled: 16-bit or 32-bit unsigned little-endian readings divided by 10,
            // 100 or 1000, plain 16-bit counts, single-byte states, a 16-bit temperature with 50
            // subtracted before dividing by 10, one byte divided by 10, or four address bytes.
            // Examples: 32-bit raw 123456 in the divide-by-100 branch gives 1234.56; 16-bit raw
            // 750 in the temperature branch gives (750 - 50) / 10 = 70.0.
            PileUnitTypeEnumV2_10 pileUnitTypeEnumV2_10 = PileUnitTypeEnumV2_10.getPileUnitTypeEnum(dataUnitQueryRespDto.getDataUnit(), dataUnitQueryRespDto.getDataChildUnit(), (byte) 2);
            // 根据不同的枚举,做不同的转换
            if (PileUnitTypeEnumV2_10.AC_INPUT_V_A_V == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.AC_INPUT_V_B_V == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.AC_INPUT_V_C_V == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.MEASURE_A_V == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.MEASURE_B_V == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.MEASURE_C_V == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.MEASURE_A_A == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.MEASURE_B_A == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.MEASURE_C_A == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.MID_A_PHASE_VOLTAGE == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.MID_B_PHASE_VOLTAGE == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.MID_C_PHASE_VOLTAGE == pileUnitTypeEnumV2_10) {
                // 对应数据实际值是 多字节x10

                dataUnitQueryRespDto.setValue(buf.readUnsignedShortLE() * 1d / 10);

            } else if (PileUnitTypeEnumV2_10.EXTERNAL_ELECTRIC_METER_ELECTRICITY_VALUE == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.EXTERNAL_ELECTRIC_METER_MERITORIOUS_POWER == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.MEASURE_ELECTRICITY_VALUE == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.MID_CURRENT_ELECTRICITY == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.MID_CURRENT_POWER == pileUnitTypeEnumV2_10) {
                // 对应数据实际值是 多字节x100
                dataUnitQueryRespDto.setValue(buf.readUnsignedIntLE() * 1d / 100);

            } else if (PileUnitTypeEnumV2_10.EXTERNAL_ELECTRIC_METER_A_V == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.EXTERNAL_ELECTRIC_METER_B_V == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.EXTERNAL_ELECTRIC_METER_C_V == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.MEASURE_MERITORIOUS_POWER == pileUnitTypeEnumV2_10) {
                // 对应数据实际值是 多字节x10
                dataUnitQueryRespDto.setValue(buf.readUnsignedIntLE() * 1d / 10);

            } else if (PileUnitTypeEnumV2_10.EXTERNAL_ELECTRIC_METER_A_A == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.EXTERNAL_ELECTRIC_METER_B_A == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.EXTERNAL_ELECTRIC_METER_C_A == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.MID_A_PHASE_CURRENT == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.MID_B_PHASE_CURRENT == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.MID_C_PHASE_CURRENT == pileUnitTypeEnumV2_10) {
                // 对应数据实际值是 多字节x1000
                dataUnitQueryRespDto.setValue(buf.readUnsignedIntLE() * 1d / 1000);

            } else if (PileUnitTypeEnumV2_10.EXTERNAL_ELECTRIC_COMMUNICATION_FAILURE_TIMES == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.MID_DIGER_FAILURE_TIMES == pileUnitTypeEnumV2_10) {
                // 对应数据实际值是 多字节
                dataUnitQueryRespDto.setValue(buf.readUnsignedShortLE() * 1L);


            } else if (PileUnitTypeEnumV2_10.LIGHTNING_PROTECTION_ALARM_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.ENTRANCE_GUARD_ALARM_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.FLOODING_ALARM_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.N_REVERSE_VOLTAGE == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.N_REVERSE_CONNECTION_ALARM_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.PE_VOLTAGE == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.PE_GROUND_FAULT_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.SCRAM_BUTTON_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.ENVIRONMENT_TEMPERATURE_FAULT_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.AC_BREAKER_OC_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.AC_BREAKER_ALARM_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.AC_INPUT_CONTACTOR_ALARM_OC_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.AC_INPUT_CONTACTOR_ALARM_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.LEAKAGE_CURRENT_ALARM_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.LEAKAGE_CURRENT_ALARM_VALUE == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.CP_V_EXCEPTION_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.CP_INPUT_PWM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.GUN_ELECTRONIC_LOCK_ALARM_OC_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.GUN_ELECTRONIC_LOCK_ALARM_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.CC_CONNECT_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.CC_SAMPLING_VALUE == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.TEMPERATURE_GUN_HEAD_TM_ALARM_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.MEASURE_THREE_PHASE_EXCEED_V_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.MEASURE_THREE_PHASE_OWE_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.MEASURE_THREE_PHASE_EXCEED_A_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.READ_CARD_READ_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.READ_CARD_FAULT_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.DELAY_TOTAL_TIME == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.DELAY_RESIDUE_TIME == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.ENVIRONMENT_TEMPERATURE_ALARM_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.SYSTEM_RIPPLE_CONTROL_STATUS_ACTIVATE_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.TEMPERATURE_GUN_HEAD_ALARM_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.CT_SAMPLING_CURRENT == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.CT_EXCEPTION_NUM == pileUnitTypeEnumV2_10
            ) {
                // 对应数据实际值是 多字节
                dataUnitQueryRespDto.setValue(buf.readUnsignedShortLE());


            } else if (PileUnitTypeEnumV2_10.SCRAM_BUTTON_VALUE == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.STOP_BUTTON_STATUS == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.STOP_BUTTON_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.AC_BREAKER_ALARM_STATUS == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.AC_INPUT_CONTACTOR_STATE == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.CP_STATE == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.GUN_ELECTRONIC_LOCK_CLOSE_STATE == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.CC_CONNECT_STATE == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.MEASURE_TYPE == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.WIFI_MODULE_STATUS == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.WIFI_MODULE_INIT_STATUS == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.WIFI_MODULE_ROUTE_STATUS == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.WIFI_MODULE_SERVER_STATUS == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.WIFI_MODULE_BLUETOOTH_STATUS == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.READ_CARD_SEND_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.READ_CARD_RECEIVE_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.READ_CARD_RECEIVE_EFFECTIVE_MESSAGE_NUM == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.P_BOX_PHASE_SEQUENCE_MODEL == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.P_BOX_TEMPERATURE == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.P_BOX_L1_STATUS == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.P_BOX_L2_STATUS == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.P_BOX_L3_STATUS == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.P_BOX_TEMPERATURE_STATUS == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.P_BOX_COMMUNICATION_STATUS == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.RIPPLE_CONTROL_BOX_SIGNAL_STATUS == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.SYSTEM_RIPPLE_CONTROL_STATUS == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.FG_MODULE_STATUS == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.FG_MODULE_SIGNAL_VALUE == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.FG_MODULE_CONNECTION_FAILURE_CAUSE == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.BLE_MODULE_STATUS == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.LAN_MODULE_STATUS == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.LAN_MODULE_CONNECTION_FAILURE_CAUSE == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.WIFI_3_MODULE_STATUS == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.WIFI_3_MODULE_SIGNAL_VALUE == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.WIFI_3_MODULE_FAILURE_CAUSE == pileUnitTypeEnumV2_10
            ) {
                // 对应数据实际值是 单字节
                dataUnitQueryRespDto.setValue((int) buf.readUnsignedByte());


            } else if (PileUnitTypeEnumV2_10.ENVIRONMENT_TEMPERATURE_VALUE == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.TEMPERATURE_GUN_HEAD == pileUnitTypeEnumV2_10

            ) {
                // 对应数据实际值是 多字节  -50 x 10
                dataUnitQueryRespDto.setValue((buf.readUnsignedShortLE() - 50) * 1d / 10);

            } else if (PileUnitTypeEnumV2_10.CP_V == pileUnitTypeEnumV2_10) {
                // 对应数据实际值是 单字节 x 10
                dataUnitQueryRespDto.setValue(buf.readUnsignedByte() * 1d / 10);

            } else if (PileUnitTypeEnumV2_10.LAN_MODULE_IP == pileUnitTypeEnumV2_10
                    || PileUnitTypeEnumV2_10.WIFI_3_MODULE_IP == pileUnitTypeEnumV2_10
            ) {
                // 对应数据实际值是 IP
                StringBuilder sb = new StringBuilder();
                // Builds a String from four unsigned bytes in wire order, each printed in decimal
                // 0 to 255 and joined by dots; this is the only branch that stores text, while the
                // others pass a double, long or int.
                sb.append(buf.readUnsignedByte());
                sb.append(".");
                sb.append(buf.readUnsignedByte());
                sb.append(".");
                sb.append(buf.readUnsignedByte());
                sb.append(".");
                sb.append(buf.readUnsignedByte());
                dataUnitQueryRespDto.setValue(sb.toString());
            }

            // Reached for every status-0 item whatever branch ran; a type that matches none of the
            // branches gets no value, and no value bytes are consumed for it.
            datas.add(dataUnitQueryRespDto);
        }


    }

}
