/*
 * Routes an uplink packet to the up handler selected by its runtime class, then enriches each
 * returned business record. Each record gets the protocol type and version from the packet's
 * @ProtocolCmd, parser and gateway receive times, and the packet source.
 */
package com.mt.iot.protocol.handler;

import cn.hutool.core.annotation.AnnotationUtil;
import cn.hutool.core.collection.CollUtil;

import com.mt.iot.command.DataSource;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.base.ToPlatformGunBaseData;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.selector.UpHandlerSelector;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>功    述：通用上行数据处理器 获取上行数据，通过注解选择上行处理器类，进行处理
 */
public class UpDataHandler implements UpHandler {


    private final UpHandlerSelector upHandlerSelector;

    /**
     * 构造器
     *
     * @param upHandlerSelector 上行处理器
     */
    public UpDataHandler(UpHandlerSelector upHandlerSelector) {
        this.upHandlerSelector = upHandlerSelector;
    }

    /**
     * <p>描    述：进行具体业务逻辑处理后，将报文转换成上报平台数据
     *
     * @param baseProtocolData 报文数据
     * @return 平台数据
     */
    @Override
    public List<BizBaseData> handle(BaseProtocolData baseProtocolData) throws UpHandleException {
        UpHandler upHandler = upHandlerSelector.select(baseProtocolData.getClass());
        // A missing handler is ignored only for APP_BLE-sourced packets, which get an empty
        // immutable list; any other source throws.
        if (upHandler == null) {
            //扫码上传数据
            if (StringUtils.isNotBlank(baseProtocolData.getSource())&& DataSource.APP_BLE.getCode().equals(baseProtocolData.getSource())){
                //直接返回空集合，不做任何处理
                return Collections.emptyList();
            }
            throw new UpHandleException("unmatched up handler");
        }
        List list = upHandler.handle(baseProtocolData);
        // A null or empty result is returned unchanged, so callers may receive null.
        if (CollUtil.isEmpty(list)) {
            return list;
        }
        for (BizBaseData bizBaseData : (List<BizBaseData>) list) {
            // The annotation is read from the packet class, so every record gets the same type and
            // version.
            ProtocolCmd annotation = AnnotationUtil.getAnnotation(baseProtocolData.getClass(), ProtocolCmd.class);
            if (annotation != null) {
                String value = annotation.value();
                String version = annotation.version();
                bizBaseData.setProtocolType(value);
                bizBaseData.setProtocolVersion(version);
            }
            // The parser time is the current time at enrichment; the gateway time is copied from
            // the packet. Records of neither subtype get no timestamps.
            if (bizBaseData instanceof ToPlatformPileBaseData) {
                ToPlatformPileBaseData toPlatformPileBaseData = (ToPlatformPileBaseData) bizBaseData;
                toPlatformPileBaseData.setParserReceiveTime(System.currentTimeMillis());
                toPlatformPileBaseData.setGatewayReceiveTime(baseProtocolData.getReceiveTime());
            } else if (bizBaseData instanceof ToPlatformGunBaseData) {
                ToPlatformGunBaseData toPlatformGunBaseData = (ToPlatformGunBaseData) bizBaseData;
                toPlatformGunBaseData.setParserReceiveTime(System.currentTimeMillis());
                toPlatformGunBaseData.setGatewayReceiveTime(baseProtocolData.getReceiveTime());
            }
            bizBaseData.setSource(baseProtocolData.getSource());
        }
        return list;
    }
}
