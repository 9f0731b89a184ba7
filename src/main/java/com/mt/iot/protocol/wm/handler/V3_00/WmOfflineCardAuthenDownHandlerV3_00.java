/*
 * Builds the offline card authentication reply packet from a CardAuthToParser and returns it
 * alone. The result code comes from the result enum's getCode, and the rate list is converted
 * through CvsUtil.cvsRateModeToP. A missing card rate identification is sent as -1, while a
 * present one is cut to a byte, so 300 becomes 44. The constructor passes the protocol to
 * ProtocolDownHandler.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.model.down.CardAuthToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackOfflineCardAuthenRespV3_00;
import com.mt.iot.util.CvsUtil;

import java.util.Collections;
import java.util.List;

/**
* 描 述: 离线卡鉴权返回
*/
public class WmOfflineCardAuthenDownHandlerV3_00 extends ProtocolDownHandler<CardAuthToParser> {
    @Override
    public List<BaseProtocolData> handle(CardAuthToParser cardAuthToParser) throws DownHandleException {
        WmDataPackOfflineCardAuthenRespV3_00 wmDataPackOfflineCardAuthenRespV3Dot00 = new WmDataPackOfflineCardAuthenRespV3_00();
        // bizId must parse as a decimal int; shortValue wraps larger values, e.g. "70000" gives
        // 4464.
        wmDataPackOfflineCardAuthenRespV3Dot00.setTraceId(Integer.valueOf(cardAuthToParser.getBizId()).shortValue());
        wmDataPackOfflineCardAuthenRespV3Dot00.setChargingPileSn(cardAuthToParser.getPileId());
        // Only the low 8 bits of the gun code are kept; a null gun code throws
        // NullPointerException.
        wmDataPackOfflineCardAuthenRespV3Dot00.setGunNum(cardAuthToParser.getGunCode().byteValue());
        wmDataPackOfflineCardAuthenRespV3Dot00.setCardSn(cardAuthToParser.getCardSn());
        // A null result enum throws NullPointerException here, and the enum's code is cut to a
        // byte.
        wmDataPackOfflineCardAuthenRespV3Dot00.setResult(cardAuthToParser.getResult().getCode().byteValue());
        // A null balance throws NullPointerException.
        wmDataPackOfflineCardAuthenRespV3Dot00.setCarSurplusMoney(cardAuthToParser.getCarSurplusMoney().doubleValue());
        //卡计费标识不存在时传-1
        wmDataPackOfflineCardAuthenRespV3Dot00.setCarBillingIdentification(cardAuthToParser.getCardRateIdentification() == null ? (byte) -1 : cardAuthToParser.getCardRateIdentification().byteValue());
        // The platform rate list is converted into the packet's form by CvsUtil.cvsRateModeToP.
        wmDataPackOfflineCardAuthenRespV3Dot00.setList(CvsUtil.cvsRateModeToP(cardAuthToParser.getRateList()));
        wmDataPackOfflineCardAuthenRespV3Dot00.setOrderSn(cardAuthToParser.getOrderSn());
        return Collections.singletonList(wmDataPackOfflineCardAuthenRespV3Dot00);
    }

    public WmOfflineCardAuthenDownHandlerV3_00(WMProtocolV3_00 wmProtocolV3_00) {
        super(wmProtocolV3_00);
    }
}
