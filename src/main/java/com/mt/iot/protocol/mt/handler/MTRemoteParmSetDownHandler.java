/*
 * Translates a platform request to set remote parameters into MT protocol downlink frames for one
 * charging pile, and after sending registers the batch so the pile's replies can be merged. handle
 * walks the parameter list. Most types become generic fixed-value SET frames built by
 * getDataPackPileFixedValueConfSet, max current and work mode get their own frame types, and the
 * four Wi-Fi/server values are held back until all of them are present. handle stores the config
 * ids of the fixed-value frames on the parser, and postHandle reads them back in
 * cmdMergeTimeOutApply, so handle must run first on the same parser. CacheUtil keeps the sent
 * values keyed by pile id and config id so that uplink reply handlers can report them back.
 */
package com.mt.iot.protocol.mt.handler;

import cn.hutool.core.collection.CollUtil;

import com.mt.iot.enums.ConfItemEnum;
import com.mt.iot.enums.FixedValueOperationCodeEnum;
import com.mt.iot.enums.RemoteSetEnum;
import com.mt.iot.init.RemoteParamCmdMergeService;
import com.mt.iot.model.down.RemoteParamSetToParser;
import com.mt.iot.model.dto.RemoteParamSetDto;
import com.mt.iot.model.dto.RemoteParamTypeDto;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTChargModeConfDown;
import com.mt.iot.protocol.mt.model.MTMaxChargCurrentConfDown;
import com.mt.iot.protocol.mt.model.MTPileFixedValueConfDown;
import com.mt.iot.protocol.mt.model.MTWiffParmConfDown;
import com.mt.iot.service.cache.CacheUtil;
import com.mt.iot.task.RemoteParamDelayTask;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import cn.hutool.core.util.RandomUtil;
import org.apache.commons.lang3.StringUtils;

/**
 * Holds no per-request state; everything for one request lives in local variables or on the parser
 * object.
 */
public class MTRemoteParmSetDownHandler extends ProtocolDownHandler<RemoteParamSetToParser> {
    private static final Logger log = LoggerFactory.getLogger(MTRemoteParmSetDownHandler.class);

    /**
     * Shared cache that records sent values and pending batches keyed by pile id and config id;
     * the max-current uplink handler reads the value written here.
     */
    private final CacheUtil cacheUtil;

    public MTRemoteParmSetDownHandler(MTProtocol protocol, CacheUtil cacheUtil) {
        super(protocol);
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BaseProtocolData> handle(RemoteParamSetToParser parser) throws DownHandleException {
        List<RemoteParamSetDto> paramList = parser.getParamList();
        List<BaseProtocolData> replyList=null;
        if (paramList != null && !paramList.isEmpty()) {
            // Counts fixed-value frames only, so the first of them keeps bizId as its confId.
            int count=0;
            // 记录真正有效的指令
            List<String> realConfigIdList = new ArrayList<>();
            // Raw list because it mixes different frame classes; it is cast to
            // List<BaseProtocolData> before returning.
            List confList = new ArrayList<>();
            // These four entries are remembered instead of sent right away because they go out
            // together in one MTWiffParmConfDown frame; a later entry of the same type replaces an
            // earlier one.
            RemoteParamSetDto wiffName=null;
            RemoteParamSetDto wiffPassword=null;
            RemoteParamSetDto serverAddr=null;
            RemoteParamSetDto serverPort=null;
            for(RemoteParamSetDto paramSetDto:paramList){
                 String dataValue = paramSetDto.getDataValue();
                MTPileFixedValueConfDown confDown=null;
                // Each branch maps one RemoteSetEnum to a ConfItemEnum; a type matched by no
                // branch builds no frame and is dropped without notice.
                if(paramSetDto.getDataType()==RemoteSetEnum.LEAKAGE_CURRENT_THRESHOLD){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.LEAKAGE_CURRENT_ALARM_THRESHOLD_LIMIT,dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.LOAD_BALANC_VALUE){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.USER_LOAD_BALANCING_PARAMETERS,dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_MODE){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.PHOTOVOLTAIC_LINKAGE_MODE,dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.STATION_LB_ENABLE){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.STATION_LB_ENABLE,dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.OCPP_URL){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.OCPP_URL,dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.SECURITY_PROFILE){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.SECURITY_PROFILE,dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.AUTHORIZATION_KEY){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.AUTHORIZATION_KEY,dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.CPO_NAME){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.CPO_NAME,dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.NETWORK_TYPE){
                    //可能是一个空字符串，无法发送
                    if(StringUtils.isBlank(dataValue)){
                        continue;
                    }
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.NETWORK_TYPE,dataValue);
                } else if (paramSetDto.getDataType() == RemoteSetEnum.ITE_APN) {
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.ITE_APN,dataValue);
                } else if (paramSetDto.getDataType() == RemoteSetEnum.ITE_USER) {
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.ITE_USER,dataValue);
                } else if (paramSetDto.getDataType() == RemoteSetEnum.ITE_PASSWORD) {
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.ITE_PASSWORD,dataValue);
                }
                else if(paramSetDto.getDataType()==RemoteSetEnum.ITE_AUTHENTICATION){
                    // Same blank skip as NETWORK_TYPE: a blank ITE_AUTHENTICATION or DHCP_ENABLED
                    // entry sends nothing and takes no config id.
                    if(StringUtils.isBlank(dataValue)){
                        continue;
                    }
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.ITE_AUTHENTICATION,dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.DHCP_ENABLED){
                    if(StringUtils.isBlank(dataValue)){
                        continue;
                    }
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.DHCP_ENABLED,dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.LOCAL_IP){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.LOCAL_IP,dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.SUBNET_MASK){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.SUBNET_MASK,dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.GATEWAY){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.GATEWAY,dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.DNS){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.DNS,dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.CHARGE_DATA_FRAME_PERIOD){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.CHARGE_DATA_FRAME_PERIOD,dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.OFF_PEAK_HOUR_ENABLE){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.OFF_PEAK_HOUR_ENABLE,dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.ELECTRICITY_METER_SCALE){
                    // The meter scale setting is sent under the CT_VARIABLE_RATIO item, so the
                    // names on the two sides differ.
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.CT_VARIABLE_RATIO,dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.LED_LUMINANCE){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.LED_LUMINANCE,dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.S2_TIMEOUT_ENABLE_FLAG){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.S2_TIMEOUT_ENABLE_FLAG,dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.OCPP_PROTOCOL_VERSION){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.OCPP_PROTOCOL_VERSION,dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.OFF_PEAK_HOUR_DELAY_ENABLE){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.OFF_PEAK_HOUR_DELAY_ENABLE,dataValue);
                } else if (paramSetDto.getDataType() == RemoteSetEnum.MAC_ADDRESS) {
                    // Throwing here aborts the whole request: frames built from earlier entries
                    // are not returned and realConfigIdList is never set on the parser.
                    throw new RuntimeException("not support MAC_ADDRESS set cmd");
                }else if(paramSetDto.getDataType()==RemoteSetEnum.SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING,dataValue);
                } else if(paramSetDto.getDataType()==RemoteSetEnum.OCPP_PILE_ID){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.OCPP_PILE_ID,dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.PE_CHECK_ENABLE){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.PE_CHECK_ENABLE,dataValue);
                } else if (paramSetDto.getDataType() == RemoteSetEnum.MANUAL_NETWORK_TYPE) {
                    confDown = getDataPackPileFixedValueConfSet(parser.getBizId(), ConfItemEnum.MANUAL_NETWORK_TYPE, dataValue);
                } else if (paramSetDto.getDataType() == RemoteSetEnum.RIPPLE_CONTROL_BOX) {
                    confDown = getDataPackPileFixedValueConfSet(parser.getBizId(), ConfItemEnum.RIPPLE_CONTROL_BOX, dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_PARAM){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.PHOTOVOLTAIC_LINKAGE_PARAM,dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.METER_DATA_UP_FREQUENCY){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.METER_DATA_UP_FREQUENCY,dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.ELECTRONIC_LOCK){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.ELECTRONIC_LOCK,dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_BATTERY_MAX_POWER){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.PHOTOVOLTAIC_LINKAGE_BATTERY_MAX_POWER,dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.MID_METER_ENABLE){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.MID_METER_ENABLE,dataValue);
                }else if(paramSetDto.getDataType()==RemoteSetEnum.OCPP_METER_DATA_UP_FREQUENCY){
                    confDown= getDataPackPileFixedValueConfSet(parser.getBizId(),ConfItemEnum.OCPP_METER_DATA_UP_FREQUENCY,dataValue);
                } else if (paramSetDto.getDataType() == RemoteSetEnum.SINGLE_THREE_PHASE_HARDWARE_CHECK) {
                    throw new RuntimeException("not support SINGLE_THREE_PHASE_HARDWARE_CHECK set cmd");
                } else if (paramSetDto.getDataType() == RemoteSetEnum.WIFF_NAME) {
                    wiffName = paramSetDto;
                } else if (paramSetDto.getDataType() == RemoteSetEnum.WIFF_PASSWORD) {
                    wiffPassword = paramSetDto;
                } else if (paramSetDto.getDataType() == RemoteSetEnum.SERVER_ADDR) {
                    serverAddr = paramSetDto;
                } else if (paramSetDto.getDataType() == RemoteSetEnum.SERVER_PORT){
                    serverPort = paramSetDto;
                } else if (paramSetDto.getDataType() == RemoteSetEnum.MAX_OUTPUT_ELECTRICITY){
                    // Unlike the fixed-value items, this frame always uses bizId as its confId,
                    // does not advance count and is not added to realConfigIdList. The value is
                    // cached under pile id and that confId so the reply handler can report it.
                    MTMaxChargCurrentConfDown down = new MTMaxChargCurrentConfDown();
                    down.setConfId((short) Integer.parseInt(parser.getBizId()));
                    down.setMaxChargCurrent(Integer.parseInt(dataValue));
                    cacheUtil.setMtMaxChargCurrent(parser.getPileId(), String.valueOf(down.getConfId()), String.valueOf(down.getMaxChargCurrent()));
                    down.setChargingPileSn(parser.getPileId());
                    confList.add(down);
                } else if (paramSetDto.getDataType() == RemoteSetEnum.WORK_MODE) {
                    MTChargModeConfDown down = new MTChargModeConfDown();
                    down.setConfId((short) Integer.parseInt(parser.getBizId()));
                    // Byte.parseByte accepts only -128 to 127, so a value such as "200" throws
                    // NumberFormatException.
                    down.setWorkMode(Byte.parseByte(dataValue));
                    cacheUtil.setMtWorkeMode(parser.getPileId(), String.valueOf(down.getConfId()), String.valueOf(down.getWorkMode()));
                    down.setChargingPileSn(parser.getPileId());
                    confList.add(down);
                } else if (paramSetDto.getDataType() == RemoteSetEnum.PILE_SN) {
                    // PILE_SN is only logged; no frame is built for it.
                    log.info("CvsRemoteParmSetMt RemoteSetEnum PILE_SN not support  pileId:{} bizId:{}", parser.getPileId(), parser.getBizId());
                }

                if(confDown!=null){
                    //第一条之后的配置项使用随机配置id，使各条配置数据不同
                    if(count != 0) {
                        confDown.setConfId((short) Integer.parseInt(Integer.toString(RandomUtil.randomInt(0, Short.MAX_VALUE))));
                    }

                    confDown.setChargingPileSn(parser.getPileId());
                    //获取通用配置id列表，远程设置支持统一下发
                    confList.add(confDown);
                    // These ids are what cmdMergeTimeOutApply later caches to match the pile's
                    // replies to this request.
                    realConfigIdList.add(String.valueOf(confDown.getConfId()));
                    count++;
                }
            }

            // wiff参数齐全时下发wiff配置
            if (wiffName != null && wiffPassword != null && serverAddr != null && serverPort != null) {
                // If any of the four values is missing, the ones that did arrive are discarded and
                // no Wi-Fi frame is sent.
                MTWiffParmConfDown down = new MTWiffParmConfDown();
                down.setConfId((short) Integer.parseInt(parser.getBizId()));
                down.setRouterSsid(wiffName.getDataValue());
                // A null or blank password is sent as an empty string. The port is parsed and cast
                // to short, so 70000 would become 70000 - 65536 = 4464.
                down.setRouterPassword(StringUtils.isBlank(wiffPassword.getDataValue()) ? "" : wiffPassword.getDataValue());
                down.setIpAddr(serverAddr.getDataValue());
                down.setProt((short) Integer.parseInt(serverPort.getDataValue()));
                down.setChargingPileSn(parser.getPileId());
                confList.add(down);
                // The whole frame is cached under pile id and confId.
                cacheUtil.setMTWiffParmConfDown(parser.getPileId(), String.valueOf(down.getConfId()), down);
            }
            // Set even when no frame was built; cmdMergeTimeOutApply depends on this list being
            // present.
            parser.setRealConfigIdList(realConfigIdList);

            if (!CollUtil.isEmpty(confList)) {
                replyList= (List)confList;
            }
        }
        return replyList;
    }

    @Override
    public void postHandle(RemoteParamSetToParser parser,List<BaseProtocolData> protocolDataList){
        // 指令发送后进行指令合并
        cmdMergeTimeOutApply(parser);
    }

    /**
     * 指令合并
     */
    public void cmdMergeTimeOutApply(RemoteParamSetToParser parser) {
        // Registers the batch under bizId (msgSn) together with the config ids and parameter types
        // expected in replies, then schedules a delay task for the merge.
        String pileId = parser.getPileId();
        String msgSn = parser.getBizId();
        List<RemoteParamSetDto> paramList = parser.getParamList();
        if (CollUtil.isEmpty(paramList)) {
            return;
        }
        List<String> realConfigIdList = parser.getRealConfigIdList();

        // msgSn is missing from the list when only max-current, work-mode or Wi-Fi frames went
        // out, since those use bizId without recording it; adding it lets their replies match the
        // batch. The list is the one handle set on the parser.
        if (CollUtil.isEmpty(realConfigIdList) || !realConfigIdList.contains(msgSn)) {
            realConfigIdList.add(msgSn);
        }

        List<RemoteParamTypeDto> remoteParamTypeList = new ArrayList<>();

        // Records the type of every requested entry, including entries that built no frame, such
        // as PILE_SN or a blank NETWORK_TYPE.
        for (RemoteParamSetDto paramSetDto : paramList) {
            RemoteParamTypeDto remoteParamTypeDto = new RemoteParamTypeDto();
            remoteParamTypeDto.setDataType(paramSetDto.getDataType().name());
            remoteParamTypeList.add(remoteParamTypeDto);
        }
        cacheUtil.cacheRemoteParam(pileId, FixedValueOperationCodeEnum.SET.name(), msgSn, realConfigIdList, remoteParamTypeList);

        // Schedules a RemoteParamDelayTask for this pile and msgSn, passing 10L as its delay
        // argument.
        RemoteParamCmdMergeService.addRemoteParamDelayTask(new RemoteParamDelayTask(pileId, msgSn, 10L));
    }

    public MTPileFixedValueConfDown getDataPackPileFixedValueConfSet(String msgSn,ConfItemEnum confItemEnum,String fixedValue) {
        // Builds a fixed-value SET frame whose confId is msgSn cast to short; handle may replace
        // that confId and sets the pile sn afterwards.
        MTPileFixedValueConfDown pileFixedValueConfSet = new MTPileFixedValueConfDown();
        pileFixedValueConfSet.setConfId((short) (Integer.parseInt(msgSn)));
        pileFixedValueConfSet.setConfItemEnum(confItemEnum);
        pileFixedValueConfSet.setOperationCode(FixedValueOperationCodeEnum.SET);
        pileFixedValueConfSet.setFixedValue(fixedValue);
        return pileFixedValueConfSet;
    }
}
