/*
 * Holds the pile's reply to a remote reboot, tagged as command 0x91 with protocol version 1.5: a
 * 7-byte BCD pile number followed by one binary result byte.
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
 * 远程重启应答
 */
@ProtocolCmd(cmd = "0x91", value = "68", version = "1.5")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class YkcRemoteRebootRespUp extends YkcBaseUpProtocolData {

	/** 桩编号 */
	@ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
	private String pileNo;
	
	/** 结果  res: success 成功 fail 失败*/
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
	private Byte result;

	/**
	 * The codes are the reverse of the QR-code reply: 1 is success and 0 is failure.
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

		/**
		 * Enum constants are single shared instances, so a setter changes the code or name that
		 * every user of that constant sees.
		 */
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
