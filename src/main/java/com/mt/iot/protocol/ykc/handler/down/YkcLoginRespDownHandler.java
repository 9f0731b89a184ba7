/*
 * Answers a pile login with a result frame and, when an app URL prefix is set, a second frame
 * carrying the QR code prefix. The returned list keeps that order, with the login reply first. The
 * cache is consulted only to choose the QR code type and prefix form.
 */
package com.mt.iot.protocol.ykc.handler.down;

import com.mt.iot.enums.LoginResultEnum;
import com.mt.iot.model.down.PileLoginToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.ykc.handler.base.AbstractYkcDownHandler;
import com.mt.iot.protocol.ykc.model.base.YkcProtocol;
import com.mt.iot.protocol.ykc.model.down.YkcLoginRespDown;
import com.mt.iot.protocol.ykc.model.down.YkcQrCodeSetDown;
import com.mt.iot.service.cache.CacheUtil;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *@desc   充电桩登录响应
 */

@Slf4j
public class YkcLoginRespDownHandler extends AbstractYkcDownHandler<PileLoginToParser> {

    private CacheUtil cacheUtil;

    public YkcLoginRespDownHandler(CacheUtil cacheUtil, YkcProtocol protocol) {
        super(protocol);
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BaseProtocolData> handle(PileLoginToParser loginParser) throws DownHandleException {

        List<BaseProtocolData> result = new ArrayList<>();

        YkcLoginRespDown loginResp = new YkcLoginRespDown();

        loginResp.setChargingPileSn(loginParser.getPileId());
        loginResp.setPileNo(loginParser.getPileId());
        // Any result other than ACCEPT, null included, is reported as FAIL.
        if(LoginResultEnum.ACCEPT.equals(loginParser.getLoginResult())) {
            loginResp.setResult(YkcLoginRespDown.ResultEnum.SUCCESS.getCode());
        }else{
            loginResp.setResult(YkcLoginRespDown.ResultEnum.FAIL.getCode());
        }
        loginResp.setTraceId(Integer.valueOf(loginParser.getBizId()).shortValue());

        result.add(loginResp);

        if(StringUtils.isNotBlank(loginParser.getAppUrlPrefix())){
            YkcQrCodeSetDown qrCodeSetDown = new YkcQrCodeSetDown();
            String prefix;
            // A cached gun id for gun 1 marks the pile as multi-gun: the prefix gets a
            // pileType=multi parameter and code type 1, otherwise plain sn= and type 0.
            if(cacheUtil.getGunId(loginParser.getPileId(), 1) != null) {
                prefix = loginParser.getAppUrlPrefix() + "?pileType=multi&sn=";
                qrCodeSetDown.setCodeType((byte) 1);
            }else{
                prefix = loginParser.getAppUrlPrefix() + "?sn=";
                qrCodeSetDown.setCodeType((byte) 0);
            }
            qrCodeSetDown.setPrefix(prefix);
            // byteValue keeps the low 8 bits of the character count, so a 200-character prefix
            // gives -56.
            qrCodeSetDown.setPrefixLength(Integer.valueOf(prefix.length()).byteValue());

            // 该桩使用固定的二维码前缀
            if("32010600327494".equals(loginParser.getPileId())){
                qrCodeSetDown.setPrefix("https://charging.vendor.example/STATIONQRCODE000001?sn=");
                qrCodeSetDown.setPrefixLength((byte)55);
            }

            // No trace id is set on the QR frame.
            qrCodeSetDown.setChargingPileSn(loginParser.getPileId());
            qrCodeSetDown.setPileNo(loginParser.getPileId());
            result.add(qrCodeSetDown);
        }

        return result;
    }
}
