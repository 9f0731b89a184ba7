/*
 * Represents an MQ message as a trimmed mark plus raw bytes, and rebuilds one from text of the
 * form mark->base64.
 */
package com.mt.iot.dto;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Base64;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * MQ接收到的消息体
 */
@Data
public class MQMsg implements Serializable {
    private static final Logger log = LoggerFactory.getLogger(MQMsg.class);

    /**
     * 消息标记
     */
    private String mark;
    /**
     * 消息内容
     */
   	private byte[] data;


    public MQMsg(){}
    public MQMsg(String mark,byte[] data){
        // A null or whitespace-only mark, or null data, throws IllegalArgumentException before any
        // field is set.
        if(StringUtils.isBlank(mark) || data==null){
            throw new IllegalArgumentException();
        }
        this.data = data;
        if(mark!=null) {
            this.mark = mark.trim();
        }else{
            this.mark = null;
        }
    }

    public static MQMsg deserializeFromBytes(String text){
        if(!text.contains("->")){
            // The text is logged as received and null is returned.
            log.info("MQMsg deserializeFromBytes not rule:{}", text);
            return null;
        }
        // Exactly one "->" is accepted: "a->b->c" gives three items and "a->" gives one, since
        // split drops trailing empty strings, so both return null.
        String[] items = text.split("\\->");
        if(items.length!=2){
            log.info("MQMsg deserializeFromBytes length not rule:{}", text);
            return null;
        }
        String mark = items[0];
        String base64Msg = items[1];
        // Invalid Base64 throws IllegalArgumentException; "abc->AQI=" yields mark "abc" and data
        // {1, 2}.
        return new MQMsg(mark, Base64.getDecoder().decode(base64Msg));
    }

}
