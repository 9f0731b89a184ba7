/*
 * Holds the pile's reply to a charge-control command, tagged as command 0x35 with protocol version
 * 1.5. A 7-byte BCD pile number is followed by one byte each for gun number, result and failure
 * reason. The two nested enums list the codes that result and failureReason carry.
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
 * <pre>
 * 充电控制应答
 */
@ProtocolCmd(cmd = "0x35", value = "68", version = "1.5")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class YkcRemoteShutDownRespUp extends YkcBaseUpProtocolData {

	/** 桩编号 */
	@ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
	private String pileNo;

	/** 枪编号 */
	@ProtocolField(dataType = DataTypeEnum.BCD, length = 1)
	private Byte gunNo;

	/** 结果
		 * @See ResultEnum	*/
	@ProtocolField(dataType = DataTypeEnum.BCD, length = 1)
	private Byte result;

	/** 失败原因编码
		 * @See FailReasonEnum */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
	private Byte failureReason;

	/**
	 * Here 1 is success and 0 is failure, so a result byte of 0 matches FAIL.
	 */
	@AllArgsConstructor
	public enum ResultEnum{
		FAIL((byte)0,"失败"),
		SUCCESS((byte)1,"成功");

		public Byte getCode() {
			return code;
		}

		public String getName() {
			return name;
		}

		public void setCode(byte code) {
			this.code = code;
		}
		public void setName(String name) {
			this.name = name;
		}

		private Byte code;

		private String name;
	}

	/**
	 * Codes run from 0 to 3. For example, a failureReason of 2 maps to NOT_ON_CHARGE, meaning the
	 * gun is not in charging state, while 0 maps to NO.
	 */
	@AllArgsConstructor
	public enum FailReasonEnum{
		NO((byte)0,"无"),
		EQUIPMENT_NO_MISMATCH((byte)1,"设备编号不匹配"),
		NOT_ON_CHARGE((byte)2,"枪未处于充电状态"),
		OTHER((byte)3,"其他");

		public Byte getCode() {
			return code;
		}

		public String getName() {
			return name;
		}

		public void setCode(byte code) {
			this.code = code;
		}
		public void setName(String name) {
			this.name = name;
		}

		private Byte code;

		private String name;
	}
}
