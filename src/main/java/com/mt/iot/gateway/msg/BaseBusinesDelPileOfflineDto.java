/*
 * Carries the serial of a pile to be deleted while offline and wraps it into a BaseBusinesMsg
 * tagged DEL_PILE_OFFLINE, with the DTO's JSON as the payload.
 */
package com.mt.iot.gateway.msg;

import com.alibaba.fastjson2.JSON;
import com.mt.iot.enums.BaseBusinesMsgTypeEnum;
import lombok.Data;

import java.io.Serializable;

@Data
public class BaseBusinesDelPileOfflineDto implements Serializable {

    /**设备id, 充电装置id*/
    private String chargingPileSn;


    /** 转换为BaseBusinesMsg
     **/
    public BaseBusinesMsg getBaseBusinesMsg(BaseBusinesDelPileOfflineDto baseBusinesDelPileOfflineDto) {
        // beginSign is never set here, so it stays null in the returned envelope.
        BaseBusinesMsg baseBusinesMsg = new BaseBusinesMsg();
        baseBusinesMsg.setBaseBusinesMsgTypeEnum(BaseBusinesMsgTypeEnum.DEL_PILE_OFFLINE);
        baseBusinesMsg.setChargingPileSn(baseBusinesDelPileOfflineDto.getChargingPileSn());
        // The argument is serialized rather than this instance, so callers may pass any DTO;
        // fastjson2 writes its getter-exposed chargingPileSn.
        String obj = JSON.toJSONString(baseBusinesDelPileOfflineDto);

        baseBusinesMsg.setDataObject(obj);
        return  baseBusinesMsg;
    }

}
