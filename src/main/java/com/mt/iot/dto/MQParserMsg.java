/*
 * Carries a protocol command string and a data object string, with Lombok generating the
 * accessors.
 */
package com.mt.iot.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class MQParserMsg implements Serializable {


    /**
	 * 协议字符串
	 */
	private String commandStr;

	/**
	 * 数据对象字符串
	 */
	private String dataObject;

}
