/*
 * Base for downstream handlers that passes the protocol to ProtocolDownHandler and converts gun
 * numbers between zero-based business codes and the frame's one-based numbers.
 */
package com.mt.iot.protocol.ykc.handler.base;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.ykc.model.base.YkcProtocol;

public abstract class AbstractYkcDownHandler<T extends BizBaseData> extends ProtocolDownHandler<T>{

    /**
     * Offset of 1: business code 0 is frame gun 1, and frame gun 1 is code 0.
     */
    private static Integer GUN_NO_GAP = 1;

    public AbstractYkcDownHandler(YkcProtocol protocol) {
        super(protocol);
    }

    protected Integer bizGunCode(Byte ykcGunNo){
        return ykcGunNo - GUN_NO_GAP;
    }

    protected Byte ykcGunNo(Integer gunCode){
        return (byte)(gunCode + GUN_NO_GAP);
    }

}
