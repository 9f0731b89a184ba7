/*
 * Serializable Lombok holder for the header fields of a charging-pile message; the defaults below
 * apply until a setter replaces them.
 */
package com.mt.iot.gateway.dto;

import com.mt.iot.command.ConstantData;
import com.mt.iot.enums.BeginSignEnum;
import lombok.Data;

import java.io.Serializable;

@Data
public class Head implements Serializable {

    private BeginSignEnum beginSign;
    /**
     * 协议类型
     */
    private int protocolNum = ConstantData.protocolType;
    /**
     * 协议版本
     */
    private String protocolVersion = "1.0";
    private String chargingPileSn;
    private int isEncrypt;
    private int command;
    private int length;
    private int checkCode;
}
