/*
 * Turns a charging pile's answer to a remote parameter query into one platform message that
 * carries the pile serial, the trace id and a list of typed parameter values. handle only
 * delegates to apply, which builds the message and fills its parameter list through
 * cvsRemoteParam. cvsRemoteParam first collapses the device entries by index and blanks the
 * load-balance value when load balancing is reported off. It then maps each protocol index to a
 * platform data type and folds the Wi-Fi/LAN MAC entries and the two automatic start/stop entries
 * into combined records appended at the end.
 */
package com.mt.iot.protocol.wm.handler;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson2.JSON;
import com.mt.iot.datapack.bean.dto.WmRemoteParmaQueryRespDto;
import com.mt.iot.enums.RemoteConfEnum;
import com.mt.iot.enums.RemoteSetEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.dto.RemoteParamRespDto;
import com.mt.iot.model.up.RemoteParamQueryToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackRemoteParmQueryResp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * 远程配置参数查询响应
 *
 */
public class WMRemoteParmQueryUpHandler implements UpHandler<WmDataPackRemoteParmQueryResp> {
    /**
     * Used only to log parameter indexes that have no mapping in cvsRemoteParam.
     */
    private static final Logger log = LoggerFactory.getLogger(WMRemoteParmQueryUpHandler.class);

    /**
     * Declares UpHandleException, but apply throws no checked exception; a non-numeric
     * load-balance-enabled value can still raise NumberFormatException from cvsRemoteParam.
     */
    @Override
    public List<BizBaseData> handle(WmDataPackRemoteParmQueryResp upDataPck) throws UpHandleException {
        return apply(upDataPck);
    }

    /**
     * Always returns a list with exactly one element; it is built with Arrays.asList, so callers
     * cannot add or remove elements.
     */
    public static List<BizBaseData> apply(WmDataPackRemoteParmQueryResp remoteParmQueryResp) {
        String pileId = remoteParmQueryResp.getChargingPileSn();
        RemoteParamQueryToPlatform remoteParamQueryToPlatform = new RemoteParamQueryToPlatform();
        // The numeric trace id becomes the biz id as text via String.valueOf, so the platform can
        // match this answer to the query it sent.
        remoteParamQueryToPlatform.setBizId(String.valueOf(remoteParmQueryResp.getTraceId()));
        remoteParamQueryToPlatform.setPileId(pileId);
        // The pile serial is passed only so that unsupported indexes can be logged against the
        // pile that sent them.
        List<RemoteParamRespDto> paramList = cvsRemoteParam(pileId, remoteParmQueryResp.getList());
        // When nothing could be converted, paramList is not set at all and the message keeps
        // whatever default the DTO gives that field.
        if (CollUtil.isNotEmpty(paramList)) {
            remoteParamQueryToPlatform.setParamList(paramList);
        }
        return Arrays.asList(remoteParamQueryToPlatform);
    }

    /**
     * Returns an empty list, never null, when the input is null, empty, or holds only unsupported
     * indexes.
     */
    public static List<RemoteParamRespDto> cvsRemoteParam(String pileId, List<WmRemoteParmaQueryRespDto> list) {
        // Keyed by the index as a string, so when the device repeats an index the later entry
        // replaces the earlier one.
        Map<String, WmRemoteParmaQueryRespDto> dataMap = new HashMap<>();
        if (null != list && !list.isEmpty()) {
            for (WmRemoteParmaQueryRespDto remoteParmaQueryRespDto : list) {
                dataMap.put(String.valueOf(remoteParmaQueryRespDto.getIndex()), remoteParmaQueryRespDto);
            }
            // 如果负载均衡未开启，负载均衡值返回null
            for (WmRemoteParmaQueryRespDto remoteParmaQueryRespDto : list) {
                // Runs only after the map is filled so the override below wins over any
                // load-balance value the device sent. For example, if the enabled flag arrives
                // with value "0", the load-balance-value entry is replaced by one with a null
                // value, and such an entry is added even if the device never sent it. A value
                // whose text is not an integer makes parseInt throw NumberFormatException.
                if (remoteParmaQueryRespDto.getIndex() == RemoteConfEnum.LOAD_BALANC_ENABLED.getCode() && null != remoteParmaQueryRespDto.getValue()
                        && Integer.parseInt(remoteParmaQueryRespDto.getValue().toString()) == 0) {
                    // Reassigning the loop variable leaves the input list unchanged; only the map
                    // entry for the load-balance-value index is replaced.
                    remoteParmaQueryRespDto = new WmRemoteParmaQueryRespDto();
                    remoteParmaQueryRespDto.setIndex(RemoteConfEnum.LOAD_BALANC_VALUE.getCode());
                    remoteParmaQueryRespDto.setValue(null);
                    dataMap.put(String.valueOf(remoteParmaQueryRespDto.getIndex()), remoteParmaQueryRespDto);
                }
            }
        }
        final List<RemoteParamRespDto> result = new ArrayList<>();
        // Built from HashMap values, so the order of the result does not follow the order in which
        // the device listed its parameters.
        final List<WmRemoteParmaQueryRespDto> paramList = new ArrayList<>(dataMap.values());
        if (CollUtil.isNotEmpty(paramList)) {
            // Collects up to three MAC strings under the keys wifiMac, lan1Mac and lan2Mac, which
            // are emitted together as one MAC_ADDRESS record.
            final Map<String, String> macAddrMap = new HashMap<>();
            // Both values start as empty strings so the combined record is skipped when either
            // entry is absent. A received entry whose value is null sets the variable to null,
            // which also fails the blank check.
            String automaticStartStopSwitchingMaxNum = "";
            String automaticStartStopSwitchingMinInterval = "";
            // Each combined record reports 1 unless one of its parts has state 0. For example,
            // wifiMac with state 1 and lan1Mac with state 0 give macResult 0.
            int macResult=1;
            int linkageResult=1;
            for (WmRemoteParmaQueryRespDto remoteParmaQueryRespDto : paramList) {
                RemoteParamRespDto remoteParamRespDto = new RemoteParamRespDto();
                // The byte index is compared against each enum code with ==, so each code must
                // equal the byte value the device sends.
                byte index = remoteParmaQueryRespDto.getIndex();
                if (index == RemoteConfEnum.PILE_SN.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.PILE_SN);
                } else if (index == RemoteConfEnum.WORK_MODE.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.WORK_MODE);
                } else if (index == RemoteConfEnum.MAX_OUTPUT_ELECTRICITY.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.MAX_OUTPUT_ELECTRICITY);
                } else if (index == RemoteConfEnum.WIFF_NAME.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.WIFF_NAME);
                } else if (index == RemoteConfEnum.WIFF_PASSWORD.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.WIFF_PASSWORD);
                } else if (index == RemoteConfEnum.SERVER_ADDR.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.SERVER_ADDR);
                } else if (index == RemoteConfEnum.SERVER_PORT.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.SERVER_PORT);
                } else if (index == RemoteConfEnum.LEAKAGE_CURRENT_THRESHOLD.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.LEAKAGE_CURRENT_THRESHOLD);
                } else if (index == RemoteConfEnum.LOAD_BALANC_VALUE.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.LOAD_BALANC_VALUE);
                } else if (index == RemoteConfEnum.PHOTOVOLTAIC_LINKAGE_MODE.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_MODE);
                } else if (index == RemoteConfEnum.PILE_TYPE.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.PILE_TYPE);
                } else if (index == RemoteConfEnum.SIM_SN.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.SIM_SN);
                } else if (index == RemoteConfEnum.STATION_LB_ENABLE.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.STATION_LB_ENABLE);
                } else if (index == RemoteConfEnum.OFF_PEAK_HOUR_ENABLE.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.OFF_PEAK_HOUR_ENABLE);
                } else if (index == RemoteConfEnum.LED_LUMINANCE.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.LED_LUMINANCE);
                } else if (index == RemoteConfEnum.S2_TIMEOUT_ENABLE_FLAG.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.S2_TIMEOUT_ENABLE_FLAG);
                } else if (index == RemoteConfEnum.SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING);
                } else if (index == RemoteConfEnum.OFF_PEAK_HOUR_DELAY_ENABLE.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.OFF_PEAK_HOUR_DELAY_ENABLE);
                } else if (index == RemoteConfEnum.DHCP_ENABLED.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.DHCP_ENABLED);
                } else if (index == RemoteConfEnum.OCPP_URL.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.OCPP_URL);
                } else if (index == RemoteConfEnum.AUTHORIZATION_KEY.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.AUTHORIZATION_KEY);
                } else if (index == RemoteConfEnum.OCPP_PROTOCOL_VERSION.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.OCPP_PROTOCOL_VERSION);
                } else if (index == RemoteConfEnum.OCPP_PILE_ID.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.OCPP_PILE_ID);
                } else if (index == RemoteConfEnum.WIFI_MAC.getCode()) {
                    // Placeholder used when the device reports a Wi-Fi MAC entry without a value,
                    // so the key still appears in the combined JSON.
                    String wifiMac = "00:00:00:00:00:00";
                    if (remoteParmaQueryRespDto.getValue() != null) {
                        wifiMac = remoteParmaQueryRespDto.getValue().toString();
                    }
                    macAddrMap.put("wifiMac", wifiMac);
                    // A failed state on any MAC entry lowers the shared macResult; this branch
                    // sets no data type, so the entry is not added on its own below.
                    if (remoteParmaQueryRespDto.getState() == 0) {
                        macResult = 0;
                    }
                } else if (index == RemoteConfEnum.LAN1_MAC.getCode()) {
                    // Same handling as the Wi-Fi MAC: a placeholder when the value is null, stored
                    // under lan1Mac.
                    String lan1Mac = "00:00:00:00:00:00";
                    if (remoteParmaQueryRespDto.getValue() != null) {
                        lan1Mac = remoteParmaQueryRespDto.getValue().toString();
                    }
                    macAddrMap.put("lan1Mac", lan1Mac);
                    if (remoteParmaQueryRespDto.getState() == 0) {
                        macResult = 0;
                    }
                } else if (index == RemoteConfEnum.LAN2_MAC.getCode()) {
                    // Same handling for the second LAN port, stored under lan2Mac.
                    String lan2Mac = "00:00:00:00:00:00";
                    if (remoteParmaQueryRespDto.getValue() != null) {
                        lan2Mac = remoteParmaQueryRespDto.getValue().toString();
                    }
                    macAddrMap.put("lan2Mac", lan2Mac);
                    if (remoteParmaQueryRespDto.getState() == 0) {
                        macResult = 0;
                    }
                }else if (index == RemoteConfEnum.ITE_APN.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.ITE_APN);
                } else if (index == RemoteConfEnum.LOCAL_IP.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.LOCAL_IP);
                } else if (index == RemoteConfEnum.SUBNET_MASK.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.SUBNET_MASK);
                } else if (index == RemoteConfEnum.GATEWAY.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.GATEWAY);
                } else if (index == RemoteConfEnum.DNS.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.DNS);
                } else if (index == RemoteConfEnum.ITE_AUTHENTICATION.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.ITE_AUTHENTICATION);
                } else if (index == RemoteConfEnum.ITE_USER.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.ITE_USER);
                } else if (index == RemoteConfEnum.ITE_PASSWORD.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.ITE_PASSWORD);
                } else if (index == RemoteConfEnum.NETWORK_TYPE.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.NETWORK_TYPE);
                } else if (index == RemoteConfEnum.RIPPLE_CONTROL_BOX.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.RIPPLE_CONTROL_BOX);
                } else if (index == RemoteConfEnum.AUTOMATIC_START_STOP_SWITCHING_MAX_NUM.getCode()) {
                    // Kept aside instead of being typed, because it is only reported joined with
                    // the minimum interval after the loop.
                    automaticStartStopSwitchingMaxNum = remoteParmaQueryRespDto.getValue() == null ? null : remoteParmaQueryRespDto.getValue().toString();
                    if (remoteParmaQueryRespDto.getState() == 0) {
                        linkageResult = 0;
                    }
                } else if (index == RemoteConfEnum.AUTOMATIC_START_STOP_SWITCHING_MIN_INTERVAL.getCode()) {
                    // The second half of the combined photovoltaic linkage value; a failed state
                    // here also lowers the shared linkageResult.
                    automaticStartStopSwitchingMinInterval = remoteParmaQueryRespDto.getValue() == null ? null : remoteParmaQueryRespDto.getValue().toString();
                    if (remoteParmaQueryRespDto.getState() == 0) {
                        linkageResult = 0;
                    }
                } else if (index == RemoteConfEnum.RUN_MODEL.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.RUN_MODEL);
                } else if (index == RemoteConfEnum.WIFI_MESH_SWITCH.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.WIFI_MESH_SWITCH);
                } else if (index == RemoteConfEnum.LOCAL_STATION_LOAD_SWITCH.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.LOCAL_STATION_LOAD_SWITCH);
                } else if (index == RemoteConfEnum.LOCAL_STATION_LOAD_BALANCING_CAPACITY.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.LOCAL_STATION_LOAD_BALANCING_CAPACITY);
                } else if (index == RemoteConfEnum.MODBUS_RTU_ADDRESS.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.MODBUS_RTU_ADDRESS);
                } else if (index == RemoteConfEnum.MESH_ID.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.MESH_ID);
                } else if (index == RemoteConfEnum.MESH_CHANNEL.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.MESH_CHANNEL);
                } else if (index == RemoteConfEnum.LAN_DHCP_ENABLED.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.LAN_DHCP_ENABLED);
                } else if (index == RemoteConfEnum.LAN_LOCAL_IP.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.LAN_LOCAL_IP);
                } else if (index == RemoteConfEnum.LAN_SUBNET_MASK.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.LAN_SUBNET_MASK);
                } else if (index == RemoteConfEnum.LAN_GATEWAY.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.LAN_GATEWAY);
                } else if (index == RemoteConfEnum.LAN_DNS.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.LAN_DNS);
                } else if (index == RemoteConfEnum.MID_METER_ENABLE.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.MID_METER_ENABLE);
                } else if (index == RemoteConfEnum.PHOTOVOLTAIC_LINKAGE_BATTERY_MAX_POWER.getCode()) {
                    remoteParamRespDto.setDataType(RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_BATTERY_MAX_POWER);
                } else {
                    // The continue skips the add step for indexes with no platform data type, so
                    // unknown parameters are dropped after being logged.
                    log.info("no support wm remote parma query up pileId:{},data:{}", pileId, index);
                    continue;
                }
                // The MAC and automatic start/stop branches leave the data type unset, so this
                // check keeps them out of the per-entry results; they are added later in combined
                // form.
                if (remoteParamRespDto.getDataType() != null) {
                    // Values are passed on as their toString text, and a null value, such as the
                    // blanked load-balance value, stays null.
                    remoteParamRespDto.setDataValue(remoteParmaQueryRespDto.getValue() == null ? null : remoteParmaQueryRespDto.getValue().toString());
                    // The device state is copied unchanged as the per-parameter result, unlike the
                    // combined records, which reduce several states to 0 or 1.
                    remoteParamRespDto.setResult((int) remoteParmaQueryRespDto.getState());
                    result.add(remoteParamRespDto);
                }
            }
            //存在多个mac 数据 合并在一起
            if (!macAddrMap.isEmpty()) {
                RemoteParamRespDto remoteParamRespDto = new RemoteParamRespDto();
                remoteParamRespDto.setDataType(RemoteSetEnum.MAC_ADDRESS);
                remoteParamRespDto.setDataValue(JSON.toJSONString(macAddrMap));
                remoteParamRespDto.setResult(macResult);
                result.add(remoteParamRespDto);
            }
            //存在多个 光伏参数 数据 合并在一起
            if (StringUtils.isNotBlank(automaticStartStopSwitchingMaxNum) && StringUtils.isNotBlank(automaticStartStopSwitchingMinInterval)) {
                RemoteParamRespDto remoteParamRespDto = new RemoteParamRespDto();
                remoteParamRespDto.setDataType(RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_PARAM);
                remoteParamRespDto.setDataValue(automaticStartStopSwitchingMaxNum + "-" + automaticStartStopSwitchingMinInterval);
                remoteParamRespDto.setResult(linkageResult);
                result.add(remoteParamRespDto);
            }
        }
        // The combined MAC and photovoltaic linkage records, when present, always come after the
        // per-parameter entries.
        return result;
    }
}
