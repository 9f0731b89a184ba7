/*
 * Base down handler bound to a charge protocol; handle returns null and postHandle does nothing
 * unless a subclass overrides them.
 */
package com.mt.iot.protocol.handler;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.ChargeProtocol;
import com.mt.iot.protocol.exception.DownHandleException;

import java.util.List;

/**
 * <p>功    述：下行处理
 */
public class ProtocolDownHandler<T extends BizBaseData> implements DownHandler<T> {

    private final ChargeProtocol chargeProtocol;

    public ProtocolDownHandler(ChargeProtocol chargeProtocol) {
        this.chargeProtocol = chargeProtocol;
    }

    /**
     * <p>描    述：将下行数据转化为需要发送给终端（桩或枪）的数据
     *
     * @param bizBaseData 业务数据 --from kafka
     * @return 需要发往终端的数据包
     */
    @Override
    public List<BaseProtocolData> handle(T bizBaseData) throws DownHandleException {
        // With a null result, DownDataHandler calls postHandle with null, skips stamping and
        // returns null.
        return null;
    }

    @Override
    public void postHandle(T bizBaseData, List<BaseProtocolData> handle) {
    }

    /**
     * <p>描    述：获取所属充电协议
     *
     * @return 充电协议
     */
    public ChargeProtocol getChargeProtocol() {
        return chargeProtocol;
    }
}
