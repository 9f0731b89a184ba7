package com.mt.iot.protocol.ykc.model.up;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseUpProtocolData;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <pre>
 * 桩签到
 */
@ProtocolCmd(cmd = "0x01", value = "68", version = "1.5")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class YkcPileLoginAuthUp extends YkcBaseUpProtocolData {

	/** 桩编号 */
	@ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
	private String pileNo;

	/** 桩类型 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
	private Byte pileType;

	/** 充电枪个数 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
	private Byte gunNum;

	/** 协议版本 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 1, scale = 1)
	private Double protocolVersion;

	/** 程序版本 */
	@ProtocolField(dataType = DataTypeEnum.ASCII, length = 8)
	private String programVersion;

	/** 网络类型 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
	private Byte netConnectType;

	/** SIM卡号 */
	@ProtocolField(dataType = DataTypeEnum.BCD, length = 10)
	private String sim;

	/** 运营商 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
	private Byte operator;

}
