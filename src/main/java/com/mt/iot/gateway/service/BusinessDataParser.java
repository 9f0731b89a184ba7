/*
 * Copies a frame's body out of a Netty buffer into BusinessData. The size comes from the length
 * already parsed from the frame header.
 */
package com.mt.iot.gateway.service;

import com.mt.iot.gateway.dto.BusinessData;

import io.netty.buffer.ByteBuf;

public class BusinessDataParser {
    /**
     * 按业务数据长度读取数据体
     */
    public  static void deMtParse(ByteBuf in, BusinessData businessData) {
        // The length must be set on businessData before this call. readBytes throws if fewer bytes
        // remain than that length.
        byte[] body = new byte[businessData.getLength()];
        in.readBytes(body);
        businessData.setBody(body);
    }
    public static void deMwParse(ByteBuf in, BusinessData businessData) {
        byte[] body = new byte[businessData.getLength()];
        in.readBytes(body);
        businessData.setBody(body);
    }
}
