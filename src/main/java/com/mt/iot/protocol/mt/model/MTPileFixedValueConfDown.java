/*
 * Builds and parses the body of the MT downlink command that reads or sets one pile configuration
 * item. decode reads a little-endian config ID, an item code byte and an operation code byte, and
 * reads a value only when the operation is SET; reading that value is left to
 * MTPileFixedValueConfUp.getFixedValueData. encode writes the same three header fields and then,
 * only for SET, a payload whose layout is chosen by the item. For item-specific fields, fixedValue
 * is read through its toString form and parsed.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.enums.ConfItemEnum;
import com.mt.iot.enums.FixedValueOperationCodeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ProtocolCmd(cmd = "0x3C", value = "MT", version = "1.00")
@Data
public class MTPileFixedValueConfDown extends MTBaseDownProtocolData {

	private static final Logger log = LoggerFactory.getLogger(MTPileFixedValueConfDown.class);
	/**
	 * 配置ID
	 */
	private short confId;

	/**
	 * 参数枚举
	 */
	private ConfItemEnum confItemEnum;

	/**
	 * 参数操作码
	 */
	private FixedValueOperationCodeEnum operationCode;

	/**
	 * 定值数据
	 */
	private Object fixedValue;

	@Override
	protected void decode(ByteBuf buf) throws DecodeException {
		// The ID is read little-endian. The item code and then the operation code follow it, one
		// byte each, and that order must match encode.
		confId = buf.readShortLE();
		confItemEnum = ConfItemEnum.getData(buf.readByte());
		operationCode = FixedValueOperationCodeEnum.getFixedValueOperationCodeEnum(buf.readByte());
		// For any operation other than SET, fixedValue is left untouched. On a fresh instance it
		// stays null.
		if(FixedValueOperationCodeEnum.SET == operationCode) {
			fixedValue = MTPileFixedValueConfUp.getFixedValueData(confItemEnum, buf);
		}
	}

	@Override
	public void encode(List<Byte> list) {
		DataPackUtil.addShort(list, confId);
		list.add(this.confItemEnum.getCode());
		list.add(this.operationCode.getCode());

		// Non-SET operations send only the header. Every SET branch below assumes fixedValue is
		// non-null, apart from USER_LOAD_BALANCING_PARAMETERS.
		if (FixedValueOperationCodeEnum.SET == this.operationCode) {
			if(ConfItemEnum.LEAKAGE_CURRENT_ALARM_THRESHOLD_LIMIT == this.confItemEnum) {
				// The value is scaled by 10 and then truncated by the short cast. For example,
				// "3.5" becomes 35 and "3.56" also becomes 35.
				DataPackUtil.addShort(list, (short) (Double.parseDouble(this.fixedValue.toString()) * 10));
			} else if(ConfItemEnum.USER_LOAD_BALANCING_PARAMETERS == this.confItemEnum) {
				// A null or zero value writes three zero bytes: a flag byte plus two zero bytes
				// where the else branch writes its short. A non-integer string throws
				// NumberFormatException.
				if(this.fixedValue == null || Integer.parseInt(this.fixedValue.toString()) == 0) {
					byte[] numbers={0,0,0};
					for(byte i:numbers){
						list.add(i);
					}
				} else {
					// Flag 1 marks the value as enabled. Short.parseShort then rejects anything
					// outside -32768..32767.
					list.add((byte) 1);
					DataPackUtil.addShort(list, Short.parseShort(this.fixedValue.toString()));
				}
			} else if(ConfItemEnum.PHOTOVOLTAIC_LINKAGE_MODE == this.confItemEnum) {
				// Byte.valueOf only accepts -128..127, so "200" throws. The
				// Integer.valueOf(...).byteValue() branches below instead keep the low 8 bits, so
				// "200" becomes -56.
				list.add(Byte.valueOf(this.fixedValue.toString()));
			} else if(ConfItemEnum.STATION_LB_ENABLE == this.confItemEnum) {
				list.add(Byte.valueOf(this.fixedValue.toString()));
			} else if(ConfItemEnum.OCPP_URL == this.confItemEnum) {
				// The string is passed to getLengthStr with a width of 128. The same helper is
				// used below with each item's own width.
				byte[] ocppUrl = DataPackUtil.getLengthStr(this.fixedValue.toString(), 128);
				for(byte val : ocppUrl) {
					list.add(val);
				}
			} else if(ConfItemEnum.SECURITY_PROFILE == this.confItemEnum) {
				list.add(Byte.valueOf(this.fixedValue.toString()));
			} else if(ConfItemEnum.AUTHORIZATION_KEY == this.confItemEnum) {
				byte[] authorizationKey = DataPackUtil.getLengthStr(this.fixedValue.toString(), 40);
				for(byte val : authorizationKey) {
					list.add(val);
				}
			} else if(ConfItemEnum.CPO_NAME == this.confItemEnum) {
				byte[] cpoName = DataPackUtil.getLengthStr(this.fixedValue.toString(), 32);
				for(byte val : cpoName) {
					list.add(val);
				}
			} else if(ConfItemEnum.NETWORK_TYPE == this.confItemEnum) {
				list.add(Byte.valueOf(this.fixedValue.toString()));
			} else if(ConfItemEnum.ITE_APN == this.confItemEnum) {
				byte[] iteapn = DataPackUtil.getLengthStr(this.fixedValue.toString(), 32);
				for(byte val : iteapn) {
					list.add(val);
				}
			} else if(ConfItemEnum.ITE_USER == this.confItemEnum) {
				byte[] iteuser = DataPackUtil.getLengthStr(this.fixedValue.toString(), 32);
				for(byte val : iteuser) {
					list.add(val);
				}
			} else if(ConfItemEnum.ITE_PASSWORD == this.confItemEnum) {
				byte[] itepd = DataPackUtil.getLengthStr(this.fixedValue.toString(), 32);
				for(byte val : itepd) {
					list.add(val);
				}
			} else if(ConfItemEnum.ITE_AUTHENTICATION == this.confItemEnum) {
				list.add(Byte.valueOf(this.fixedValue.toString()));
			} else if(ConfItemEnum.DHCP_ENABLED == this.confItemEnum) {
				list.add(Byte.valueOf(this.fixedValue.toString()));
			} else if(ConfItemEnum.LOCAL_IP == this.confItemEnum) {
				byte[] localIP = DataPackUtil.getLengthStr(this.fixedValue.toString(), 16);
				for(byte val : localIP) {
					list.add(val);
				}
			} else if(ConfItemEnum.SUBNET_MASK == this.confItemEnum) {
				byte[] subnetMask = DataPackUtil.getLengthStr(this.fixedValue.toString(), 16);
				for(byte val : subnetMask) {
					list.add(val);
				}
			} else if(ConfItemEnum.GATEWAY == this.confItemEnum) {
				byte[] gateway = DataPackUtil.getLengthStr(this.fixedValue.toString(), 16);
				for(byte val : gateway) {
					list.add(val);
				}
			} else if(ConfItemEnum.DNS == this.confItemEnum) {
				byte[] dns = DataPackUtil.getLengthStr(this.fixedValue.toString(), 16);
				for(byte val : dns) {
					list.add(val);
				}
			} else if(ConfItemEnum.SIM_SN == this.confItemEnum) {
				byte[] sin = DataPackUtil.getLengthStr(this.fixedValue.toString(), 24);
				for(byte val : sin) {
					list.add(val);
				}
			} else if(ConfItemEnum.CHARGE_DATA_FRAME_PERIOD == this.confItemEnum) {
				// Integer.valueOf(...).byteValue() keeps only the low 8 bits. For example, 300 is
				// sent as 44.
				list.add(Integer.valueOf(this.fixedValue.toString()).byteValue());
			} else if(ConfItemEnum.OFF_PEAK_HOUR_ENABLE == this.confItemEnum) {
				list.add(Integer.valueOf(this.fixedValue.toString()).byteValue());
			} else if(ConfItemEnum.CT_VARIABLE_RATIO == this.confItemEnum) {
				list.add(Integer.valueOf(this.fixedValue.toString()).byteValue());
				// A constant 1 byte always follows the ratio byte.
				list.add((byte) 1);
			} else if(ConfItemEnum.LED_LUMINANCE == this.confItemEnum) {
				list.add(Integer.valueOf(this.fixedValue.toString()).byteValue());
			} else if(ConfItemEnum.S2_TIMEOUT_ENABLE_FLAG == this.confItemEnum) {
				list.add(Integer.valueOf(this.fixedValue.toString()).byteValue());
			} else if(ConfItemEnum.OCPP_PROTOCOL_VERSION == this.confItemEnum) {
				list.add(Integer.valueOf(this.fixedValue.toString()).byteValue());
			} else if(ConfItemEnum.OFF_PEAK_HOUR_DELAY_ENABLE == this.confItemEnum) {
				list.add(Integer.valueOf(this.fixedValue.toString()).byteValue());
				// The enable byte is followed by two short fields that are always zero.
				DataPackUtil.addShort(list, (short) 0);
				DataPackUtil.addShort(list, (short) 0);
			} else if(ConfItemEnum.MAC_ADDRESS == this.confItemEnum) {
				// Setting MAC_ADDRESS aborts encoding with an exception. The header bytes are
				// already in the list by this point.
				throw new RuntimeException("not support MAC_ADDRESS set cmd");
			} else if(ConfItemEnum.SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING == this.confItemEnum) {
				list.add(Integer.valueOf(this.fixedValue.toString()).byteValue());
			} else if(ConfItemEnum.OCPP_PILE_ID == this.confItemEnum) {
				byte[] ocppPileId = DataPackUtil.getLengthStr(this.fixedValue.toString(), 25);
				for(byte val : ocppPileId) {
					list.add(val);
				}
			} else if(ConfItemEnum.PE_CHECK_ENABLE == this.confItemEnum) {
				list.add(Integer.valueOf(this.fixedValue.toString()).byteValue());
			} else if(ConfItemEnum.MANUAL_NETWORK_TYPE == this.confItemEnum) {
				list.add(Integer.valueOf(this.fixedValue.toString()).byteValue());
			} else if(ConfItemEnum.RIPPLE_CONTROL_BOX == this.confItemEnum) {
				list.add(Integer.valueOf(this.fixedValue.toString()).byteValue());
			} else if(ConfItemEnum.PHOTOVOLTAIC_LINKAGE_PARAM == this.confItemEnum) {
				// The value is expected as two integers joined by "-". For example, "3-10" writes
				// 3 and then 10. A value with no "-" throws ArrayIndexOutOfBoundsException at
				// data[1].
				String[] data = this.fixedValue.toString().split("-");
				list.add(Integer.valueOf(data[0]).byteValue());
				list.add(Integer.valueOf(data[1]).byteValue());
			} else if(ConfItemEnum.METER_DATA_UP_FREQUENCY == this.confItemEnum) {
				list.add(Integer.valueOf(this.fixedValue.toString()).byteValue());
			} else if(ConfItemEnum.ELECTRONIC_LOCK == this.confItemEnum) {
				list.add(Integer.valueOf(this.fixedValue.toString()).byteValue());
			} else if(ConfItemEnum.PHOTOVOLTAIC_LINKAGE_BATTERY_MAX_POWER == this.confItemEnum){
				// The value is not scaled, and the cast truncates it. For example, "1500.9" is
				// sent as 1500.
				DataPackUtil.addShort(list, (short) (Double.parseDouble(this.fixedValue.toString())));
			} else if(ConfItemEnum.MID_METER_ENABLE == this.confItemEnum){
				list.add(Integer.valueOf(this.fixedValue.toString()).byteValue());
			} else if(ConfItemEnum.OCPP_METER_DATA_UP_FREQUENCY == this.confItemEnum){
				list.add(Integer.valueOf(this.fixedValue.toString()).byteValue());
			} else {
				// An item with no branch is only logged. The message then carries just the header,
				// with no value.
				log.info("ParserPileFixedValueConf encode ConfItemEnum is not exist confId:{}", confId);
			}
		}
	}
}
