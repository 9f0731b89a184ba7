/*
 * Builds the frames that ask a pile for parameter values and records what was asked so that later
 * replies can be merged. handle maps each requested RemoteSetEnum to a max-charge-current query or
 * to a fixed-value QUERY for a ConfItemEnum, and logs and skips the types it does not support. The
 * first fixed-value frame carries the biz id as its conf id, and later ones carry random ids; all
 * of these conf ids are stored back on the request. postHandle then calls cmdMergeTimeOutApply,
 * which reads that list, caches it with the requested types and schedules a delay task, so handle
 * has to run first.
 */
package com.mt.iot.protocol.mt.handler;

import cn.hutool.core.collection.CollUtil;

import com.mt.iot.enums.ConfItemEnum;
import com.mt.iot.enums.FixedValueOperationCodeEnum;
import com.mt.iot.enums.RemoteSetEnum;
import com.mt.iot.init.RemoteParamCmdMergeService;
import com.mt.iot.model.down.RemoteParamQueryToParser;
import com.mt.iot.model.dto.RemoteParamTypeDto;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTMaxChargCurrentQueryDown;
import com.mt.iot.protocol.mt.model.MTPileFixedValueConfDown;
import com.mt.iot.service.cache.CacheUtil;
import com.mt.iot.task.RemoteParamDelayTask;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import cn.hutool.core.util.RandomUtil;

public class MTRemoteParmQueryDownHandler extends ProtocolDownHandler<RemoteParamQueryToParser> {

    private static final Logger log = LoggerFactory.getLogger(MTRemoteParmQueryDownHandler.class);
    /**
     * Shared cache where the conf ids and requested types are stored for the up handlers that
     * merge the pile's replies.
     */
    private final CacheUtil cacheUtil;


    public MTRemoteParmQueryDownHandler(final  MTProtocol protocol, CacheUtil cacheUtil) {
        super(protocol);
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BaseProtocolData> handle(RemoteParamQueryToParser parser) throws DownHandleException {

        // Frames are collected in the order the parameter types were requested.
        List<BaseProtocolData> dataPacks = new ArrayList<BaseProtocolData>();
        List<RemoteSetEnum> paramList = parser.getParamList();
        // An empty or null list returns before realConfigIdList is set; cmdMergeTimeOutApply also
        // stops early on the same condition.
        if (paramList == null || paramList.isEmpty()) {
            return null;
        }

        // Holds only the conf ids of fixed-value frames, as strings; the max-current query id is
        // not added here.
        List<String> configIdList = new ArrayList<String>();

        // the first fixed-value query keeps the biz id as conf id, later ones get a random one
        boolean flag = false;

        // Each branch either builds a frame or continues; skipped types leave flag unchanged, so
        // they do not use up the biz-id slot.
        for (RemoteSetEnum remoteSetEnum : paramList) {
            MTPileFixedValueConfDown dataPack = null;
            if (remoteSetEnum == RemoteSetEnum.PILE_SN) {
                log.info("CvsRemoteParmQueryMt RemoteSetEnum PILE_SN not support  data:{}", com.alibaba.fastjson2.JSON.toJSONString(parser));
                continue;
            } else if (remoteSetEnum == RemoteSetEnum.WORK_MODE) {
                log.info("CvsRemoteParmQueryMt RemoteSetEnum WORK_MODE not support  data:{}", com.alibaba.fastjson2.JSON.toJSONString(parser));
                continue;
            } else if (remoteSetEnum == RemoteSetEnum.MAX_OUTPUT_ELECTRICITY) {
                // Max output current uses its own query frame with the biz id parsed to short as
                // the query id. It continues before the flag step, so a following fixed-value
                // frame still receives the biz id as its conf id.
                MTMaxChargCurrentQueryDown mtMaxChargCurrentQuery = new MTMaxChargCurrentQueryDown();
                mtMaxChargCurrentQuery.setQueryId((short) Integer.parseInt(parser.getBizId()));
                mtMaxChargCurrentQuery.setChargingPileSn(parser.getPileId());

                dataPacks.add(mtMaxChargCurrentQuery);
                continue;
            } else if (remoteSetEnum == RemoteSetEnum.WIFF_NAME || remoteSetEnum == RemoteSetEnum.WIFF_PASSWORD
                    || remoteSetEnum == RemoteSetEnum.SERVER_ADDR || remoteSetEnum == RemoteSetEnum.SERVER_PORT) {
                log.info("CvsRemoteParmQueryMt RemoteSetEnum wiff not support  data:{}", com.alibaba.fastjson2.JSON.toJSONString(parser));
                continue;
            } else if (remoteSetEnum == RemoteSetEnum.LEAKAGE_CURRENT_THRESHOLD) {
                // From here on, each supported type maps to one ConfItemEnum and goes through the
                // shared QUERY helper with the biz id as its conf id.
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.LEAKAGE_CURRENT_ALARM_THRESHOLD_LIMIT);
            } else if (remoteSetEnum == RemoteSetEnum.LOAD_BALANC_VALUE) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.USER_LOAD_BALANCING_PARAMETERS);
            } else if (remoteSetEnum == RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_MODE) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.PHOTOVOLTAIC_LINKAGE_MODE);
            } else if (remoteSetEnum == RemoteSetEnum.STATION_LB_ENABLE) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.STATION_LB_ENABLE);
            } else if (remoteSetEnum == RemoteSetEnum.OCPP_URL) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.OCPP_URL);
            } else if (remoteSetEnum == RemoteSetEnum.SECURITY_PROFILE) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.SECURITY_PROFILE);
            } else if (remoteSetEnum == RemoteSetEnum.AUTHORIZATION_KEY) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.AUTHORIZATION_KEY);
            } else if (remoteSetEnum == RemoteSetEnum.CPO_NAME) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.CPO_NAME);
            } else if (remoteSetEnum == RemoteSetEnum.NETWORK_TYPE) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.NETWORK_TYPE);
            } else if (remoteSetEnum == RemoteSetEnum.ITE_APN) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.ITE_APN);
            } else if (remoteSetEnum == RemoteSetEnum.ITE_USER) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.ITE_USER);
            } else if (remoteSetEnum == RemoteSetEnum.ITE_PASSWORD) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.ITE_PASSWORD);
            } else if (remoteSetEnum == RemoteSetEnum.ITE_AUTHENTICATION) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.ITE_AUTHENTICATION);
            } else if (remoteSetEnum == RemoteSetEnum.DHCP_ENABLED) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.DHCP_ENABLED);
            } else if (remoteSetEnum == RemoteSetEnum.LOCAL_IP) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.LOCAL_IP);
            } else if (remoteSetEnum == RemoteSetEnum.SUBNET_MASK) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.SUBNET_MASK);
            } else if (remoteSetEnum == RemoteSetEnum.GATEWAY) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.GATEWAY);
            } else if (remoteSetEnum == RemoteSetEnum.DNS) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.DNS);
            } else if (remoteSetEnum == RemoteSetEnum.CHARGE_DATA_FRAME_PERIOD) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.CHARGE_DATA_FRAME_PERIOD);
            } else if (remoteSetEnum == RemoteSetEnum.OFF_PEAK_HOUR_ENABLE) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.OFF_PEAK_HOUR_ENABLE);
            } else if (remoteSetEnum == RemoteSetEnum.ELECTRICITY_METER_SCALE) {
                // This is the one mapping whose names differ: meter scale is queried as the
                // CT_VARIABLE_RATIO item.
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.CT_VARIABLE_RATIO);
            } else if (remoteSetEnum == RemoteSetEnum.LED_LUMINANCE) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.LED_LUMINANCE);
            } else if (remoteSetEnum == RemoteSetEnum.S2_TIMEOUT_ENABLE_FLAG) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.S2_TIMEOUT_ENABLE_FLAG);
            } else if (remoteSetEnum == RemoteSetEnum.OCPP_PROTOCOL_VERSION) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.OCPP_PROTOCOL_VERSION);
            } else if (remoteSetEnum == RemoteSetEnum.OFF_PEAK_HOUR_DELAY_ENABLE) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.OFF_PEAK_HOUR_DELAY_ENABLE);
            } else if (remoteSetEnum == RemoteSetEnum.MAC_ADDRESS) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.MAC_ADDRESS);
            } else if (remoteSetEnum == RemoteSetEnum.SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING);
            } else if (remoteSetEnum == RemoteSetEnum.OCPP_PILE_ID) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.OCPP_PILE_ID);
            } else if (remoteSetEnum == RemoteSetEnum.PE_CHECK_ENABLE) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.PE_CHECK_ENABLE);
            } else if (remoteSetEnum == RemoteSetEnum.MANUAL_NETWORK_TYPE) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.MANUAL_NETWORK_TYPE);
            } else if (remoteSetEnum == RemoteSetEnum.RIPPLE_CONTROL_BOX) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.RIPPLE_CONTROL_BOX);
            } else if (remoteSetEnum == RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_PARAM) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.PHOTOVOLTAIC_LINKAGE_PARAM);
            } else if (remoteSetEnum == RemoteSetEnum.SINGLE_THREE_PHASE_HARDWARE_CHECK) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.SINGLE_THREE_PHASE_HARDWARE_CHECK);
            } else if (remoteSetEnum == RemoteSetEnum.METER_DATA_UP_FREQUENCY) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.METER_DATA_UP_FREQUENCY);
            } else if (remoteSetEnum == RemoteSetEnum.ELECTRONIC_LOCK) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.ELECTRONIC_LOCK);
            } else if (remoteSetEnum == RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_BATTERY_MAX_POWER) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.PHOTOVOLTAIC_LINKAGE_BATTERY_MAX_POWER);
            } else if (remoteSetEnum == RemoteSetEnum.MID_METER_ENABLE) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.MID_METER_ENABLE);
            } else if (remoteSetEnum == RemoteSetEnum.OCPP_METER_DATA_UP_FREQUENCY) {
                dataPack = getDataPackPileFixedValueConfQuery(parser.getBizId(), ConfItemEnum.OCPP_METER_DATA_UP_FREQUENCY);
            } else {
                // Any other type is logged with the whole request as JSON and skipped.
                log.info("CvsRemoteParmQueryMt RemoteSetEnum not support  data:{}", com.alibaba.fastjson2.JSON.toJSONString(parser));
                continue;
            }
            // Every branch that reaches this point has assigned dataPack from the helper, which
            // always returns a new object.
            if (dataPack != null) {
                // Only the first fixed-value frame keeps the biz id. Later frames get a random id
                // from 0 up to 32767, which fits in a short, so the toString/parseInt round trip
                // leaves it unchanged. Example: [LED_LUMINANCE, DNS] with biz id "12" gives conf
                // ids 12 and a random value such as 5021.
                if (flag) {
                    dataPack.setConfId((short) Integer.parseInt(Integer.toString(RandomUtil.randomInt(0, 32767))));
                }
                flag = true;
                dataPack.setChargingPileSn(parser.getPileId());
                dataPacks.add(dataPack);
                // Conf ids are stored as strings so that they compare directly with the biz id
                // string in cmdMergeTimeOutApply.
                configIdList.add(String.valueOf(dataPack.getConfId()));
            }
        }


        // The list is left on the request object so that postHandle, which gets the same parser,
        // can cache it.
        parser.setRealConfigIdList(configIdList);

        // If every requested type was skipped, for example only PILE_SN, no frames are returned
        // and the result is null.
        return CollUtil.isEmpty(dataPacks) ? null : dataPacks;
    }

    @Override
    public void postHandle(RemoteParamQueryToParser parser, List<BaseProtocolData> dataPacks) {
        cmdMergeTimeOutApply(parser);
    }

    /**
     * The conf id string is parsed as a decimal int and then narrowed to short. A null or
     * non-numeric value throws NumberFormatException, and values above 32767 wrap around.
     */
    public static MTPileFixedValueConfDown getDataPackPileFixedValueConfQuery(String confId, ConfItemEnum confItemEnum) {
        MTPileFixedValueConfDown mtPileFixedValueConfDown = new MTPileFixedValueConfDown();

        mtPileFixedValueConfDown.setConfId((short) Integer.parseInt(confId));
        mtPileFixedValueConfDown.setConfItemEnum(confItemEnum);
        mtPileFixedValueConfDown.setOperationCode(FixedValueOperationCodeEnum.QUERY);

        return mtPileFixedValueConfDown;
    }

    public void cmdMergeTimeOutApply(RemoteParamQueryToParser parser) {
        String pileId = parser.getPileId();
        String confId = parser.getBizId();
        List<RemoteSetEnum> paramList = parser.getParamList();
        // With no requested types, nothing is cached and no delay task is scheduled.
        if (CollUtil.isEmpty(paramList)) {
            return;
        }



        // The biz id is added when it is missing, so the cached list always contains it. For
        // example, a request for only MAX_OUTPUT_ELECTRICITY leaves an empty list from handle,
        // which becomes just the biz id.
        List<String> realConfigIds = parser.getRealConfigIdList();
        if (!CollUtil.isEmpty(realConfigIds)) {
            if (!realConfigIds.contains(confId)) {
                realConfigIds.add(confId);
            }
        } else {
            realConfigIds.add(confId);
        }

        // One type entry is made per requested enum name, including types that handle skipped as
        // unsupported.
        List<RemoteParamTypeDto> typeList = new ArrayList<RemoteParamTypeDto>();
        for (RemoteSetEnum item : paramList) {
            RemoteParamTypeDto t = new RemoteParamTypeDto();
            t.setDataType(item.name());
            typeList.add(t);
        }


        // The cache entry is keyed by pile id, the QUERY operation name and the biz id, and it
        // holds every conf id and type the replies will be matched against.
        cacheUtil.cacheRemoteParam(pileId, FixedValueOperationCodeEnum.QUERY.name(), confId, realConfigIds, typeList);

        // Schedules a RemoteParamDelayTask for this pile and biz id through
        // RemoteParamCmdMergeService.
        RemoteParamCmdMergeService.addRemoteParamDelayTask(new RemoteParamDelayTask(pileId, confId, 10L));
    }
}
