/*
 * Carries the platform's remote stop command, addressed by a seven-byte BCD pile number and a
 * one-byte BCD gun number.
 */
package com.mt.iot.protocol.ykc.model.down;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseDownProtocolData;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description:0x36平台远程停机指令
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ProtocolCmd(version = "1.5", cmd = "0x36", value = "68")
public class YkcServerRemoteShutDownDown extends YkcBaseDownProtocolData {

	@ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
	private String pileNo;

	/**
	 * One BCD byte holds two decimal digits, so gun 12 is sent as 0x12 rather than 0x0C.
	 */
	@ProtocolField(dataType = DataTypeEnum.BCD, length = 1)
	private Byte gunNo;

}
