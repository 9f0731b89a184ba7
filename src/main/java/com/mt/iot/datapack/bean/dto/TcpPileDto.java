/*
 * Holds a TCP charger's model and program version, and converts them to and from the single
 * "type:version" string kept in Redis.
 */
package com.mt.iot.datapack.bean.dto;

import lombok.Data;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

/**
 * TCP充电桩数据对象
 */
@Data
public class TcpPileDto implements Serializable
{
    /**
     * 充电桩型号
     */
    private String type;

    /**
     * 充电桩程序版本号
     */
    private String version;

    public static TcpPileDto getData(String data){
        if (StringUtils.isBlank(data))
        {
            return null;
        }
        String[] arr = data.split(":");
        // Exactly two parts are required: "M1:1.0" parses, "M1:1.0:x" returns null, and "M1:" also
        // returns null because split drops the trailing empty part.
        if (arr.length != 2)
        {
            return null;
        }
        TcpPileDto tcpPileDto = new TcpPileDto();
        tcpPileDto.setType(arr[0]);
        tcpPileDto.setVersion(arr[1]);
        return tcpPileDto;
    }

    public String getRedisData()
    {
        return String.format("%s:%s", this.type, this.version);
    }

}
