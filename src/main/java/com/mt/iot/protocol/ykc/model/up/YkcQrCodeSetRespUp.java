/*
 * Holds the pile's reply to a QR-code setting command, tagged as command 0xf1 with protocol
 * version 1.5. Each field's annotation gives its byte length and encoding: a 7-byte BCD pile
 * number, then one binary result byte.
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
 * 二维码设置应答
 */
@ProtocolCmd(cmd = "0xf1", value = "68", version = "1.5")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class YkcQrCodeSetRespUp extends YkcBaseUpProtocolData {

	/** 桩编号 */
	@ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
	private String pileNo;

	/** 结果
		 * @See ResultEnum*/
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
	private Byte result;

	/**
	 * Here 0 is success and 1 is failure, so a result byte of 1 matches FAIL.getCode().
	 */
	@AllArgsConstructor
	public enum ResultEnum{
		FAIL((byte)1,"失败"),
		SUCCESS((byte)0,"成功");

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
