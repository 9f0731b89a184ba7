/*
 * Carries the remote reboot command for one pile: a 14-digit pile number packed as seven BCD
 * bytes, and a one-byte binary control command, with each field's encoding and width taken from
 * its annotation.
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
 * @description 远程重启
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ProtocolCmd(version = "1.5", cmd = "0x92", value = "68")
public class YkcRemoteRebootDown extends YkcBaseDownProtocolData {

	@ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
	private String pileNo;

	@ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
	private Byte controlCmd;

}
