/*
 * Carries a remote upgrade request that tells one pile which server, credentials and file path to
 * use, along with its type, rated power, a control command and a timeout byte. The only
 * constructor is the all-arguments one, so every field must be supplied in declaration order.
 */
package com.mt.iot.protocol.ykc.model.down;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseDownProtocolData;
import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @description 桩远程升级
 */
@Data
@AllArgsConstructor
@ProtocolCmd(version = "1.5", cmd = "0x94", value = "68")
public class YkcRemoteUpdateDown extends YkcBaseDownProtocolData {

	@ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
	private String pileNo;

	@ProtocolField(dataType = DataTypeEnum.BCD, length = 1)
	private Byte pileType;

	/**
	 * The rated power in kW as four BCD digits, e.g. "0150".
	 */
	@ProtocolField(dataType = DataTypeEnum.BCD, length = 2)
	private String pilePower;

	@ProtocolField(dataType = DataTypeEnum.ASCII, length = 16)
	private String serverIp;

	/**
	 * Short is signed, so a port above 32767, such as 60000, is held as (short) 60000, which is
	 * -5536.
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 2)
	private Short serverPort;

	@ProtocolField(dataType = DataTypeEnum.ASCII, length = 16)
	private String userName;

	@ProtocolField(dataType = DataTypeEnum.ASCII, length = 16)
	private String password;

	@ProtocolField(dataType = DataTypeEnum.ASCII, length = 32)
	private String fileRoute;

	@ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
	private Byte controlCmd;

	@ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
	private Byte timeout;
}
