package com.mt.iot.model.dto;

import com.mt.iot.enums.RemoteSetEnum;
import lombok.Data;

import java.io.Serializable;

/**
 * Result holds the status code listed below; dataValue is kept as text whatever the dataType.
 */
@Data
public class RemoteParamRespDto implements Serializable{
	/**
	 * 数据类型
	 */
	private RemoteSetEnum dataType;
	/**
	 * 数据值
	 */
	private String dataValue;
		
	/**
	 * 0x00: 设置成功 0x01: 失败 0x02: 无效数据类
	 */
	private Integer result;
}
