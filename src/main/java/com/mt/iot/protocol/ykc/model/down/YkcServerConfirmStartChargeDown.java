/*
 * Confirms a start-charge request for one pile and gun, carrying the trade and logical card
 * numbers, the account balance, an authentication success flag and a failure reason.
 */
package com.mt.iot.protocol.ykc.model.down;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseDownProtocolData;
import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @description 启动充电确认
 */
@Data
@AllArgsConstructor
@ProtocolCmd(version = "1.5", cmd = "0x32", value = "68")
public class YkcServerConfirmStartChargeDown extends YkcBaseDownProtocolData {

	/**
	 * Sixteen BCD bytes make thirty-two digits, which is more than a long can hold, so the trade
	 * number stays a String.
	 */
	@ProtocolField(dataType = DataTypeEnum.BCD, length = 16)
	private String tradeNo;

	@ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
	private String pileNo;

	@ProtocolField(dataType = DataTypeEnum.BCD, length = 1)
	private Byte gunNo;

	@ProtocolField(dataType = DataTypeEnum.BCD, length = 8)
	private Long logicCardNo;

	/**
	 * Four BCD bytes give eight digits, so the largest balance this field can carry is 99999999.
	 */
	@ProtocolField(dataType = DataTypeEnum.BCD, length = 4)
	private Integer accountBalance;

	@ProtocolField(dataType = DataTypeEnum.BCD, length = 1)
	private Byte authenticationSuccessFlag;

	@ProtocolField(dataType = DataTypeEnum.BCD, length = 1)
	private Byte failureReason;
}
