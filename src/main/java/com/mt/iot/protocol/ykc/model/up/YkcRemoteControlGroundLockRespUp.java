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
 * 地锁控制应答
 */
@ProtocolCmd(cmd = "0x63", value = "68", version = "1.5")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class YkcRemoteControlGroundLockRespUp extends YkcBaseUpProtocolData {

	/** 桩编号 */
	@ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
	private String pileNo;

	/** 枪编号 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
	private Byte gunNo;
	
	/** 结果 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
	private Byte result;

	/** 保留 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 4)
	private Integer reserved;

}
