/*
 * Turns downlink business data into protocol packets for a pile. It looks up the pile's protocol
 * type and version in the cache and selects a down handler by data class and protocol. It runs the
 * handler, then its postHandle, and stamps each annotated packet with its hex command and the
 * cached version. When no handler matches, the data is dropped and an empty list is returned.
 */
package com.mt.iot.protocol.handler;

import cn.hutool.core.annotation.AnnotationUtil;
import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson2.JSON;
import com.mt.iot.datapack.bean.dto.TcpPileDto;
import com.mt.iot.enums.ProtocolEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.base.PileBaseData;
import com.mt.iot.model.down.GunStatusToParser;
import com.mt.iot.model.down.PileAlarmToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.EmptyChargeProtocol;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.selector.DownHandlerSelector;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>功    述：下行数据处理器 1-通过桩编号缓存获取协议，2-加工下行数据，3-返回
 */
public class DownDataHandler {

    private static final Logger log = LoggerFactory.getLogger(DownDataHandler.class);
    private final PileProtocolInfoCache pileProtocolInfoCache;
    private final DownHandlerSelector downHandlerSelector;

    /**
     * 构造器
     *
     * @param pileProtocolInfoCache 桩协议信息缓存
     * @param downHandlerSelector   下行处理器选择器
     */
    public DownDataHandler(PileProtocolInfoCache pileProtocolInfoCache, DownHandlerSelector downHandlerSelector) {
        this.pileProtocolInfoCache = pileProtocolInfoCache;
        this.downHandlerSelector = downHandlerSelector;
    }

    /**
     * Returns whether a dropped message should be logged. It returns false only for the MT
     * protocol with data whose exact class is GunStatusToParser or PileAlarmToParser, so
     * subclasses are still logged; blank type or null data returns true.
     */
    public static Boolean checkUnmatchedDownHandlerLog(String protocolType,PileBaseData data){
        if (StringUtils.isBlank(protocolType)||data==null){
            return true;
        }
        if (ProtocolEnum.MT.getCode().equals(protocolType)&&data.getClass()== GunStatusToParser.class){
            return false;
        }
        if (ProtocolEnum.MT.getCode().equals(protocolType)&&data.getClass()== PileAlarmToParser.class){
            return false;
        }
        return true;
    }

    /**
     * 处理
     *
     * @param bizBaseData 业务基础数据
     * @return List<BaseProtocolData>
     * @throws DownHandleException 下行处理异常
     */
    public List<BaseProtocolData> handle(BizBaseData bizBaseData) throws DownHandleException {
        // Throws ClassCastException if the data is not a PileBaseData.
        PileBaseData pileDto = (PileBaseData) bizBaseData;
        String pileId = pileDto.getPileId();
        TcpPileDto dbCache = pileProtocolInfoCache.getTcpPile(pileId);
        // Without cached protocol information the packet cannot be built, so the error is logged
        // and thrown instead of returning empty.
        if (dbCache == null) {
            log.error("get protocol info from redis by pileId is empty  pileId:{},data:{},", pileId, JSON.toJSONString(bizBaseData));
            throw new DownHandleException("get protocol info from redis by pileId is empty");
        }
        // The selector needs only the type and version, which is why a throwaway
        // EmptyChargeProtocol is used.
        EmptyChargeProtocol emptyChargeProtocol = new EmptyChargeProtocol(dbCache.getType(),dbCache.getVersion());
        DownHandler downHandler = downHandlerSelector.select(bizBaseData.getClass(),emptyChargeProtocol);//不能有具体protocol了
        // 数据丢弃提示
        if (downHandler == null) {
            Boolean aBoolean = checkUnmatchedDownHandlerLog(dbCache.getType(), pileDto);
            if (aBoolean){
                log.warn("unmatched down handler  data:{}", JSON.toJSONString(bizBaseData));
            }
            return new ArrayList<>();
        }
        // postHandle receives the same list, which may be null; a null result skips stamping and
        // is returned as null.
        List handle = downHandler.handle(bizBaseData);
        downHandler.postHandle(pileDto,handle);

        if (CollUtil.isNotEmpty(handle)) {
            for (BaseProtocolData handleOb : (List<BaseProtocolData>) handle) {
                ProtocolCmd protocolCmd = AnnotationUtil.getAnnotation(handleOb.getClass(), ProtocolCmd.class);
                // Packets without @ProtocolCmd keep whatever command they already had.
                if (protocolCmd == null) {
                    continue;
                }
                String cmd = protocolCmd.cmd();
                // Every "0x" is stripped before parsing as hex, e.g. "0x1A" gives "1A", which
                // gives 26; a non-hex value throws NumberFormatException.
                cmd = cmd.replace("0x", "");
                int commandInt = Integer.parseInt(cmd, 16);
                handleOb.setCommand(commandInt);
                // The version comes from the pile cache, not from the annotation.
                handleOb.setPtlVersion(dbCache.getVersion());
            }
        }
        return handle;
    }
}
