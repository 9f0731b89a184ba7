/*
 * Converts a charging pile's reply to a remote parameter-setting command into one platform record.
 * The record carries the trace id as its business id, the pile id and one result entry per
 * recognised parameter. Reported entries are first keyed by parameter index, so a later duplicate
 * index replaces an earlier one. A load-balancing enable flag reported as 0 adds an entry for the
 * load-balancing value. Each keyed entry is then mapped to a platform setting type; the two
 * automatic start/stop entries are held back and merged into one combined entry at the end, and
 * indexes that match no listed code are logged and dropped.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.datapack.bean.dto.WmRemoteParmaSetRespDto;
import com.mt.iot.enums.RemoteConfEnum;
import com.mt.iot.enums.RemoteSetEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.dto.RemoteParamRespDto;
import com.mt.iot.model.up.RemoteParamSetToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackRemoteParmSetResp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * Holds no instance state, only a static logger, so one instance can handle any number of packs.
 */
public class WMRemoteParmSetUpHandler implements UpHandler<WmDataPackRemoteParmSetResp> {
    private final static Logger log = LoggerFactory.getLogger(WMRemoteParmSetUpHandler.class);
    @Override
    public List<BizBaseData> handle(WmDataPackRemoteParmSetResp pack) throws UpHandleException {
        // The pile serial serves both as the record's pile id and in the log line for indexes that
        // match no listed code.
        String pileId = pack.getChargingPileSn();
        RemoteParamSetToPlatform remote = new RemoteParamSetToPlatform();
        // The numeric trace id becomes the string business id, e.g. 123 becomes "123", and goes
        // back to the platform with this reply.
        remote.setBizId(String.valueOf(pack.getTraceId()));
        remote.setPileId(pileId);
        List<WmRemoteParmaSetRespDto> collect = pack.getList();
        // Keyed by the index rendered as text. With a null or empty list the map stays empty and
        // the record is returned with an empty parameter list.
        Map<String, WmRemoteParmaSetRespDto> map = new HashMap<>();
        if (!(collect == null || collect.isEmpty())) {
            for (WmRemoteParmaSetRespDto resp : collect) {
                // Duplicate indexes collapse here, and the last entry in pack order wins.
                map.put(String.valueOf(resp.getIndex()), resp);
            }
            // 如果负载均衡功能关闭则默认成功负载均衡节点最大功率成功
            for (WmRemoteParmaSetRespDto resp : collect) {
                // Runs only after the first loop has filled the map, so the entry put below
                // overrides any load-balancing value entry the pile reported. The value is parsed
                // through its string form, so both "0" and 0 match, while non-numeric text makes
                // parseInt throw NumberFormatException out of handle.
                if (resp.getIndex() == RemoteConfEnum.LOAD_BALANC_ENABLED.getCode() && resp.getValue() != null
                        && Integer.parseInt(resp.getValue()+"") == 0) {
                    // Reassigning the loop variable only changes the local reference, so the
                    // pack's own list is left unchanged and the new entry lives only in the map.
                    resp = new WmRemoteParmaSetRespDto();
                    resp.setIndex(RemoteConfEnum.LOAD_BALANC_VALUE.getCode());
                    // A null value later gives a null data value for the load-balancing entry, and
                    // its result is whatever state a freshly built DTO holds.
                    resp.setValue(null);
                    map.put(String.valueOf(resp.getIndex()), resp);
                }
            }
        }
        // The platform entries come out in HashMap iteration order, not in the order the pile
        // reported them.
        collect = new ArrayList<>(map.values());
        List<RemoteParamRespDto> paramList = new ArrayList<>();
        // maxNum and minInterval collect the two halves of the combined start/stop parameter.
        // state starts at 1 and stays 1 only if neither half reports state 0.
        String maxNum = "";
        int state = 1;
        String minInterval = "";
        for (WmRemoteParmaSetRespDto resp : collect) {
            RemoteParamRespDto remoteParam = new RemoteParamRespDto();
            // The index is compared against each RemoteConfEnum code in turn, and the first match
            // sets the platform type. The value and result assignment after the chain applies to
            // every matched branch except the two that continue.
            byte param = resp.getIndex();
            if (param == RemoteConfEnum.PILE_SN.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.PILE_SN);
            } else if (param == RemoteConfEnum.WORK_MODE.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.WORK_MODE);
            } else if (param == RemoteConfEnum.MAX_OUTPUT_ELECTRICITY.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.MAX_OUTPUT_ELECTRICITY);
            } else if (param == RemoteConfEnum.WIFF_NAME.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.WIFF_NAME);
            } else if (param == RemoteConfEnum.WIFF_PASSWORD.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.WIFF_PASSWORD);
            } else if (param == RemoteConfEnum.SERVER_ADDR.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.SERVER_ADDR);
            } else if (param == RemoteConfEnum.SERVER_PORT.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.SERVER_PORT);
            } else if (param == RemoteConfEnum.LEAKAGE_CURRENT_THRESHOLD.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.LEAKAGE_CURRENT_THRESHOLD);
            } else if (param == RemoteConfEnum.LOAD_BALANC_VALUE.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.LOAD_BALANC_VALUE);
            } else if (param == RemoteConfEnum.PHOTOVOLTAIC_LINKAGE_MODE.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_MODE);
            } else if (param == RemoteConfEnum.PILE_TYPE.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.PILE_TYPE);
            } else if (param == RemoteConfEnum.SIM_SN.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.SIM_SN);
            } else if (param == RemoteConfEnum.STATION_LB_ENABLE.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.STATION_LB_ENABLE);
            } else if (param == RemoteConfEnum.OFF_PEAK_HOUR_ENABLE.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.OFF_PEAK_HOUR_ENABLE);
            } else if (param == RemoteConfEnum.LED_LUMINANCE.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.LED_LUMINANCE);
            } else if (param == RemoteConfEnum.S2_TIMEOUT_ENABLE_FLAG.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.S2_TIMEOUT_ENABLE_FLAG);
            } else if (param == RemoteConfEnum.SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING);
            } else if (param == RemoteConfEnum.OFF_PEAK_HOUR_DELAY_ENABLE.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.OFF_PEAK_HOUR_DELAY_ENABLE);
            } else if (param == RemoteConfEnum.DHCP_ENABLED.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.DHCP_ENABLED);
            } else if (param == RemoteConfEnum.OCPP_URL.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.OCPP_URL);
            } else if (param == RemoteConfEnum.AUTHORIZATION_KEY.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.AUTHORIZATION_KEY);
            } else if (param == RemoteConfEnum.OCPP_PROTOCOL_VERSION.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.OCPP_PROTOCOL_VERSION);
            } else if (param == RemoteConfEnum.OCPP_PILE_ID.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.OCPP_PILE_ID);
            } else if (param == RemoteConfEnum.ITE_APN.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.ITE_APN);
            } else if (param == RemoteConfEnum.LOCAL_IP.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.LOCAL_IP);
            } else if (param == RemoteConfEnum.SUBNET_MASK.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.SUBNET_MASK);
            } else if (param == RemoteConfEnum.GATEWAY.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.GATEWAY);
            } else if (param == RemoteConfEnum.DNS.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.DNS);
            } else if (param == RemoteConfEnum.ITE_AUTHENTICATION.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.ITE_AUTHENTICATION);
            } else if (param == RemoteConfEnum.ITE_USER.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.ITE_USER);
            } else if (param == RemoteConfEnum.ITE_PASSWORD.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.ITE_PASSWORD);
            } else if (param == RemoteConfEnum.NETWORK_TYPE.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.NETWORK_TYPE);
            } else if (param == RemoteConfEnum.RIPPLE_CONTROL_BOX.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.RIPPLE_CONTROL_BOX);
            } else if (param == RemoteConfEnum.AUTOMATIC_START_STOP_SWITCHING_MAX_NUM.getCode()) {
                // Not added to paramList on its own but held until the loop ends, so it can be
                // joined with the minimum interval. A null value stores null, which later counts
                // as blank.
                maxNum = resp.getValue() == null ? null : resp.getValue().toString();
                if (resp.getState() == 0) {
                    state = 0;
                }
                continue;
            } else if (param == RemoteConfEnum.AUTOMATIC_START_STOP_SWITCHING_MIN_INTERVAL.getCode()) {
                // Handled the same way as the maximum count: it is stored for the combined entry
                // and may lower the shared state to 0.
                minInterval = resp.getValue() == null ? null : resp.getValue().toString();
                if (resp.getState() == 0) {
                    state = 0;
                }
                continue;
            } else if (param == RemoteConfEnum.RUN_MODEL.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.RUN_MODEL);
            } else if (param == RemoteConfEnum.WIFI_MESH_SWITCH.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.WIFI_MESH_SWITCH);
            } else if (param == RemoteConfEnum.LOCAL_STATION_LOAD_SWITCH.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.LOCAL_STATION_LOAD_SWITCH);
            } else if (param == RemoteConfEnum.LOCAL_STATION_LOAD_BALANCING_CAPACITY.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.LOCAL_STATION_LOAD_BALANCING_CAPACITY);
            } else if (param == RemoteConfEnum.MODBUS_RTU_ADDRESS.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.MODBUS_RTU_ADDRESS);
            } else if (param == RemoteConfEnum.MESH_ID.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.MESH_ID);
            } else if (param == RemoteConfEnum.MESH_CHANNEL.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.MESH_CHANNEL);
            } else if (param == RemoteConfEnum.LAN_DHCP_ENABLED.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.LAN_DHCP_ENABLED);
            } else if (param == RemoteConfEnum.LAN_LOCAL_IP.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.LAN_LOCAL_IP);
            } else if (param ==  RemoteConfEnum.LAN_SUBNET_MASK.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.LAN_SUBNET_MASK);
            } else if (param ==  RemoteConfEnum.LAN_GATEWAY.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.LAN_GATEWAY);
            } else if ( param ==  RemoteConfEnum.LAN_DNS.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.LAN_DNS);
            } else if (param == RemoteConfEnum.MID_METER_ENABLE.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.MID_METER_ENABLE);
            } else if (param == RemoteConfEnum.PHOTOVOLTAIC_LINKAGE_BATTERY_MAX_POWER.getCode()) {
                remoteParam.setDataType(RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_BATTERY_MAX_POWER);
            } else {
                log.info("no support wm remote parma set up pileId:{},data:{}", pileId, param);
                continue;
            }
            // The value is sent as its toString text, and the result is the pile's state for that
            // parameter cast to int.
            remoteParam.setDataValue(resp.getValue() == null ? null: resp.getValue().toString());
            remoteParam.setResult((int) resp.getState());
            paramList.add(remoteParam);
        }
        // The combined entry is emitted only when both halves arrived with non-blank values; if
        // either is missing, null or blank, neither appears. Example: a max count of 3 with state
        // 1 and an interval of 10 with state 0 give data value "3-10" and result 0.
        if (StringUtils.isNotBlank(maxNum) && StringUtils.isNotBlank(minInterval)) {
            RemoteParamRespDto remoteParam = new RemoteParamRespDto();
            remoteParam.setDataType(RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_PARAM);
            remoteParam.setDataValue(maxNum + "-" +  minInterval);
            remoteParam.setResult(state);
            paramList.add(remoteParam);
        }
        remote.setParamList(paramList);
        // Always a one-element list. Arrays.asList gives a fixed-size list, so callers cannot add
        // to it.
        return Arrays.asList(remote);
    }
}
