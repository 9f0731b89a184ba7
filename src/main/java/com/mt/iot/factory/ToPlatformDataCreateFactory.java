/*
 * Builds data objects bound for the platform side. Each method fills the IDs through createData
 * and adds the gun code for guns. It then sets the gateway and parser receive times and the
 * protocol type and version exactly as passed, nulls included.
 */
package com.mt.iot.factory;

import com.mt.iot.model.base.ToParserGunBaseData;
import com.mt.iot.model.base.ToParserPileBaseData;
import com.mt.iot.model.base.ToPlatformGunBaseData;
import com.mt.iot.model.base.ToPlatformPileBaseData;

import java.util.Map;

import cn.hutool.core.util.StrUtil;
import cn.hutool.core.map.MapUtil;

/**
 * 面向平台端的数据包装类
 */
public class ToPlatformDataCreateFactory extends BaseDataCreateFactory implements AbstractToPlatformDataCreateFactory {
    /**
     * Own copy of the service, since the base class field is private.
     */
    private final CacheService cacheService;

    public ToPlatformDataCreateFactory(CacheService cacheService) {
        super(cacheService);
        this.cacheService = cacheService;
    }

    @Override
    public <T extends ToPlatformPileBaseData> T pileDataCreate(String bizId, Class<T> clazz, String pileId, Long gatewayReceiveTime, Long parserReceiveTime, String protocolType, String protocolVersion) {
        // With a pileId given, pile, org and station come from the cache, and bizId is randomised
        // when it is empty.
        T data = createData(bizId, clazz, pileId, null);
        data.setGatewayReceiveTime(gatewayReceiveTime);
        data.setParserReceiveTime(parserReceiveTime);
        data.setProtocolType(protocolType);
        data.setProtocolVersion(protocolVersion);
        return data;
    }

    @Override
    public <T extends ToPlatformPileBaseData> T pileDataCreate(ToParserPileBaseData data, Class<T> clazz, Long gatewayReceiveTime, Long parserReceiveTime, String protocolType, String protocolVersion) {
        // Only bizId and pileId carry over from the parser-side object; org and station are read
        // again from the cache.
        T data1 = createData(data.getBizId(), clazz, data.getPileId(), null);
        data1.setGatewayReceiveTime(gatewayReceiveTime);
        data1.setParserReceiveTime(parserReceiveTime);
        data1.setProtocolType(protocolType);
        data1.setProtocolVersion(protocolVersion);
        return data1;
    }

    @Override
    public <T extends ToPlatformGunBaseData> T gunDataCreate(String bizId, Class<T> clazz, String gunId, Long gatewayReceiveTime, Long parserReceiveTime, String protocolType, String protocolVersion) {
        T data = createData(bizId, clazz, null, gunId);
        data.setGunId(gunId);
        if (StrUtil.isNotEmpty(gunId)) {
            // gunCode comes from a second cache call. An entry with gunCode "3" sets 3, an empty
            // one leaves it unset, and a non-numeric one throws NumberFormatException.
            Map<String, String> map = cacheService.getPileAndGunCode(gunId);
            String gunCode = MapUtil.getStr(map, "gunCode");
            if (StrUtil.isNotEmpty(gunCode)) {
                data.setGunCode(Integer.valueOf(gunCode));
            }
        }
        data.setGatewayReceiveTime(gatewayReceiveTime);
        data.setParserReceiveTime(parserReceiveTime);
        data.setProtocolType(protocolType);
        data.setProtocolVersion(protocolVersion);
        return data;
    }

    @Override
    public <T extends ToPlatformGunBaseData> T gunDataCreate(ToParserGunBaseData data, Class<T> clazz, Long gatewayReceiveTime, Long parserReceiveTime, String protocolType, String protocolVersion) {
        // The pile comes from the gun's cache entry, while gunId and gunCode are copied from the
        // parser-side object.
        T data1 = createData(data.getBizId(), clazz, null, data.getGunId());
        data1.setGunId(data.getGunId());
        data1.setGunCode(data.getGunCode());

        // These four fields can only be set after createData has built the instance.
        data1.setGatewayReceiveTime(gatewayReceiveTime);
        data1.setParserReceiveTime(parserReceiveTime);
        data1.setProtocolType(protocolType);
        data1.setProtocolVersion(protocolVersion);
        return data1;
    }
}
