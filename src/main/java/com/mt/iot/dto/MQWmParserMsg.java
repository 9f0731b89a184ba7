/*
 * Pairs a command string with a data object string, with Lombok-generated accessors.
 */
package com.mt.iot.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 武汉麦田协议解析结构体
 */
@Data
public class MQWmParserMsg implements Serializable {

    private String commandStr;

    private String dataObject;

}
