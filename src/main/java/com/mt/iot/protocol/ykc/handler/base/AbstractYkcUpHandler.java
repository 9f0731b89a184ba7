/*
 * Upstream counterpart with the same one-offset gun number helpers; the UpHandler methods are left
 * to subclasses.
 */
package com.mt.iot.protocol.ykc.handler.base;

import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.up.BaseUpProtocolData;

public abstract class AbstractYkcUpHandler<T extends BaseUpProtocolData> implements UpHandler<T> {

    private static Integer GUN_NO_GAP = 1;

    protected Integer bizGunCode(Byte ykcGunNo){
        return ykcGunNo - GUN_NO_GAP;
    }

    protected Byte ykcGunNo(Integer gunCode){
        return (byte)(gunCode + GUN_NO_GAP);
    }


}
