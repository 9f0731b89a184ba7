/*
 * Holds the fields of an upstream error frame tagged with command 0x1B, protocol version 1.5,
 * extending the shared upstream base data. Each field's @ProtocolField gives its wire encoding and
 * byte length, and the lengths add up to 70 bytes. Lombok generates accessors and both
 * constructors.
 */
package com.mt.iot.protocol.ykc.model.up;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseUpProtocolData;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 错误报文
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ProtocolCmd(cmd = "0x1B", value = "68", version = "1.5")
public class YkcErrorMessageUp extends YkcBaseUpProtocolData {

	/**
	 * Sixteen BCD bytes carry 32 decimal digits, two per byte.
	 */
	@ProtocolField(dataType = DataTypeEnum.BCD, length = 16)
	private String tradeNo; // 交易流水号

	/**
	 * Seven BCD bytes give a 14-digit device code.
	 */
	@ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
	private String pileNo; // 设备编码

	/**
	 * A single BCD byte holds two decimal digits, kept in a Byte.
	 */
	@ProtocolField(dataType = DataTypeEnum.BCD, length = 1)
	private Byte gunNo; // 枪号

	@ProtocolField(dataType = DataTypeEnum.BIN, length = 2)
	private Short receive0x00Timeout; // 接收 0x00 报文超时次数

	@ProtocolField(dataType = DataTypeEnum.BIN, length = 2)
	private Short receive0xAATimeout; // 接收 0xAA 报文超时次数

	/**
	 * Four-byte reserved block with no meaning assigned.
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 4)
	private Integer reserved1;

	@ProtocolField(dataType = DataTypeEnum.BIN, length = 2)
	private Short receiveTimeSyncTimeout; // 接收对时超时次数

	@ProtocolField(dataType = DataTypeEnum.BIN, length = 2)
	private Short receiveCompleteChargePrepareTimeout; // 接收完成充电准备超时次数

	@ProtocolField(dataType = DataTypeEnum.BIN, length = 4)
	private Integer reserved2;

	@ProtocolField(dataType = DataTypeEnum.BIN, length = 2)
	private Short receiveChargeStateTimeout; // 接收充电状态信息超时次数

	@ProtocolField(dataType = DataTypeEnum.BIN, length = 2)
	private Short receiveEndChargeTimeout; // 接收结束充电超时次数

	@ProtocolField(dataType = DataTypeEnum.BIN, length = 4)
	private Integer reserved3;

	@ProtocolField(dataType = DataTypeEnum.BIN, length = 2)
	private Short receiveChargeParameterTimeout; // 接收充电参数配置超时次数

	@ProtocolField(dataType = DataTypeEnum.BIN, length = 2)
	private Short receiveBmsChargePreparationTimeout; // 接收 BMS 充电准备超时次数

	@ProtocolField(dataType = DataTypeEnum.BIN, length = 4)
	private Integer reserved4;

	@ProtocolField(dataType = DataTypeEnum.BIN, length = 2)
	private Short receiveBatteryChargeStateTimeout; // 接收电池充电状态超时次数

	@ProtocolField(dataType = DataTypeEnum.BIN, length = 2)
	private Short receiveBatteryChargeRequireTimeout; // 接收电池充电需求超时次数

	@ProtocolField(dataType = DataTypeEnum.BIN, length = 2)
	private Short receiveBmsStopChargeTimeout; // 接收 BMS 中止充电超时次数

	/**
	 * This reserved field is two bytes wide, unlike the four-byte reserved fields before it.
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 2)
	private Short reserved5;

	@ProtocolField(dataType = DataTypeEnum.BIN, length = 2)
	private Short receiveBmsStatisticMessageTimeout; // 接收 BMS 统计数据超时次数

	/**
	 * Six binary bytes are 48 bits, more than an Integer's 32, so the value is held in a Long.
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 6)
	private Long chargerOtherError; // 充电机其他错误
}
