/*
 * Turns a platform request to read remote parameters from a charging pile into one WM protocol
 * query packet. The business id becomes the packet's trace id and the pile id is copied across.
 * Each requested RemoteSetEnum is then mapped to one or more RemoteConfEnum byte codes. Some
 * requested settings expand into several codes, and unmatched ones are only logged. The code list
 * is attached to the packet, which is returned as a one-element list, except that a non-empty
 * request yielding no codes returns null.
 */
package com.mt.iot.protocol.wm.handler;

import cn.hutool.core.collection.CollUtil;

import com.mt.iot.enums.RemoteConfEnum;
import com.mt.iot.enums.RemoteSetEnum;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.model.WmDataPackRemoteParmQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Down-direction handler for remote parameter queries. Its only field is the static logger, so
 * handle keeps no per-call state in instance fields between requests.
 */
public class WMRemoteParmQueryDownHandler extends ProtocolDownHandler<com.mt.iot.model.down.RemoteParamQueryToParser> {
    private static final Logger log = LoggerFactory.getLogger(WMRemoteParmQueryDownHandler.class);

    /**
     * The WMProtocol is only handed to the superclass; this class does nothing else with it.
     */
    public WMRemoteParmQueryDownHandler(WMProtocol protocol) {
        super(protocol);
    }

    /**
     * Builds a fresh packet per call. A null or empty parameter list skips the mapping entirely
     * and still returns the packet, with no code list set on it.
     */
    @Override
    public List<BaseProtocolData> handle(com.mt.iot.model.down.RemoteParamQueryToParser data) throws DownHandleException {
        WmDataPackRemoteParmQuery   pack = new WmDataPackRemoteParmQuery();
        // The business id is converted to an int and then cast to short, which keeps only the low
        // 16 bits. For example, 70000 becomes 4464 (70000 - 65536), so ids above 32767 wrap around
        // in the trace id.
        pack.setTraceId((short) Integer.valueOf(data.getBizId()).intValue());
        pack.setChargingPileSn(data.getPileId());
        // May be null, which is why the size check below also tests for null before iterating.
        List<RemoteSetEnum> remoteSetEnums = data.getParamList();
        if (remoteSetEnums != null && remoteSetEnums.size() > 0) {
            // Codes are collected in request order with no de-duplication, so a parameter
            // requested twice is queried twice.
            List<Byte> codes = new ArrayList<>();
            // Each branch compares by enum identity and adds a fixed code, so the output order
            // follows the input order item by item.
            for (RemoteSetEnum setEnum : remoteSetEnums) {
                if (setEnum == RemoteSetEnum.PILE_SN) {
                    codes.add(RemoteConfEnum.PILE_SN.getCode());
                } else if (setEnum == RemoteSetEnum.WORK_MODE) {
                    codes.add(RemoteConfEnum.WORK_MODE.getCode());
                } else if (setEnum == RemoteSetEnum.MAX_OUTPUT_ELECTRICITY) {
                    codes.add(RemoteConfEnum.MAX_OUTPUT_ELECTRICITY.getCode());
                } else if (setEnum == RemoteSetEnum.WIFF_NAME) {
                    codes.add(RemoteConfEnum.WIFF_NAME.getCode());

                } else if (setEnum == RemoteSetEnum.WIFF_PASSWORD) {
                    codes.add(RemoteConfEnum.WIFF_PASSWORD.getCode());
                } else if (setEnum == RemoteSetEnum.SERVER_ADDR) {
                    codes.add(RemoteConfEnum.SERVER_ADDR.getCode());
                } else if (setEnum == RemoteSetEnum.SERVER_PORT) {
                    codes.add(RemoteConfEnum.SERVER_PORT.getCode());
                } else if (setEnum == RemoteSetEnum.LEAKAGE_CURRENT_THRESHOLD) {
                    codes.add(RemoteConfEnum.LEAKAGE_CURRENT_THRESHOLD.getCode());
                } else if (setEnum == RemoteSetEnum.LOAD_BALANC_VALUE) {
                    // One requested load-balance value expands into two codes, so the device is
                    // asked for both the value and its enabled flag.
                    codes.add(RemoteConfEnum.LOAD_BALANC_VALUE.getCode());
                    codes.add(RemoteConfEnum.LOAD_BALANC_ENABLED.getCode());
                } else if (setEnum == RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_MODE) {
                    codes.add(RemoteConfEnum.PHOTOVOLTAIC_LINKAGE_MODE.getCode());
                } else if (setEnum == RemoteSetEnum.PILE_TYPE) {
                    codes.add(RemoteConfEnum.PILE_TYPE.getCode());
                } else if (setEnum == RemoteSetEnum.SIM_SN) {
                    codes.add(RemoteConfEnum.SIM_SN.getCode());
                } else if (setEnum == RemoteSetEnum.STATION_LB_ENABLE) {
                    codes.add(RemoteConfEnum.STATION_LB_ENABLE.getCode());
                } else if (setEnum == RemoteSetEnum.OFF_PEAK_HOUR_ENABLE) {
                    codes.add(RemoteConfEnum.OFF_PEAK_HOUR_ENABLE.getCode());
                } else if (setEnum == RemoteSetEnum.LED_LUMINANCE) {
                    codes.add(RemoteConfEnum.LED_LUMINANCE.getCode());
                } else if (setEnum == RemoteSetEnum.S2_TIMEOUT_ENABLE_FLAG) {
                    codes.add(RemoteConfEnum.S2_TIMEOUT_ENABLE_FLAG.getCode());
                } else if (setEnum == RemoteSetEnum.SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING) {
                    codes.add(RemoteConfEnum.SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING.getCode());
                } else if (setEnum == RemoteSetEnum.OFF_PEAK_HOUR_DELAY_ENABLE) {
                    codes.add(RemoteConfEnum.OFF_PEAK_HOUR_DELAY_ENABLE.getCode());
                } else if (setEnum == RemoteSetEnum.DHCP_ENABLED) {
                    codes.add(RemoteConfEnum.DHCP_ENABLED.getCode());
                } else if (setEnum == RemoteSetEnum.OCPP_URL) {
                    codes.add(RemoteConfEnum.OCPP_URL.getCode());
                } else if (setEnum == RemoteSetEnum.AUTHORIZATION_KEY) {
                    codes.add(RemoteConfEnum.AUTHORIZATION_KEY.getCode());
                } else if (setEnum == RemoteSetEnum.MAC_ADDRESS) {
                    // A single MAC address request becomes three codes: Wi-Fi, LAN1 and LAN2. For
                    // example, a request of [PILE_SN, MAC_ADDRESS] yields four codes.
                    codes.add(RemoteConfEnum.WIFI_MAC.getCode());
                    codes.add(RemoteConfEnum.LAN1_MAC.getCode());
                    codes.add(RemoteConfEnum.LAN2_MAC.getCode());
                } else if (setEnum == RemoteSetEnum.OCPP_PROTOCOL_VERSION) {
                    codes.add(RemoteConfEnum.OCPP_PROTOCOL_VERSION.getCode());
                } else if (setEnum == RemoteSetEnum.OCPP_PILE_ID) {
                    codes.add(RemoteConfEnum.OCPP_PILE_ID.getCode());
                } else if (setEnum == RemoteSetEnum.ITE_APN) {
                    codes.add(RemoteConfEnum.ITE_APN.getCode());
                } else if (setEnum == RemoteSetEnum.LOCAL_IP) {
                    codes.add(RemoteConfEnum.LOCAL_IP.getCode());
                } else if (setEnum == RemoteSetEnum.SUBNET_MASK) {
                    codes.add(RemoteConfEnum.SUBNET_MASK.getCode());
                } else if (setEnum == RemoteSetEnum.GATEWAY) {
                    codes.add(RemoteConfEnum.GATEWAY.getCode());
                } else if (setEnum == RemoteSetEnum.DNS) {
                    codes.add(RemoteConfEnum.DNS.getCode());
                } else if (setEnum == RemoteSetEnum.ITE_AUTHENTICATION) {
                    codes.add(RemoteConfEnum.ITE_AUTHENTICATION.getCode());
                } else if (setEnum == RemoteSetEnum.ITE_USER) {
                    codes.add(RemoteConfEnum.ITE_USER.getCode());
                } else if (setEnum == RemoteSetEnum.ITE_PASSWORD) {
                    codes.add(RemoteConfEnum.ITE_PASSWORD.getCode());
                } else if (setEnum == RemoteSetEnum.NETWORK_TYPE) {
                    codes.add(RemoteConfEnum.NETWORK_TYPE.getCode());
                } else if (setEnum == RemoteSetEnum.RIPPLE_CONTROL_BOX) {
                    codes.add(RemoteConfEnum.RIPPLE_CONTROL_BOX.getCode());
                } else if (setEnum == RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_PARAM) {
                    // This request has no code of its own. It is answered by the two automatic
                    // start/stop switching codes, maximum count and minimum interval, added in
                    // that order.
                    codes.add(RemoteConfEnum.AUTOMATIC_START_STOP_SWITCHING_MAX_NUM.getCode());
                    codes.add(RemoteConfEnum.AUTOMATIC_START_STOP_SWITCHING_MIN_INTERVAL.getCode());
                } else if (setEnum == RemoteSetEnum.RUN_MODEL) {
                    codes.add(RemoteConfEnum.RUN_MODEL.getCode());
                } else if (setEnum == RemoteSetEnum.WIFI_MESH_SWITCH) {
                    codes.add(RemoteConfEnum.WIFI_MESH_SWITCH.getCode());
                } else if (setEnum == RemoteSetEnum.LOCAL_STATION_LOAD_SWITCH) {
                    codes.add(RemoteConfEnum.LOCAL_STATION_LOAD_SWITCH.getCode());
                } else if (setEnum == RemoteSetEnum.LOCAL_STATION_LOAD_BALANCING_CAPACITY) {
                    codes.add(RemoteConfEnum.LOCAL_STATION_LOAD_BALANCING_CAPACITY.getCode());
                } else if (setEnum == RemoteSetEnum.MODBUS_RTU_ADDRESS) {
                    codes.add(RemoteConfEnum.MODBUS_RTU_ADDRESS.getCode());
                } else if (setEnum == RemoteSetEnum.MESH_ID) {
                    codes.add(RemoteConfEnum.MESH_ID.getCode());
                } else if (setEnum == RemoteSetEnum.MESH_CHANNEL) {
                    codes.add(RemoteConfEnum.MESH_CHANNEL.getCode());
                } else if (setEnum == RemoteSetEnum.LAN_DHCP_ENABLED) {
                    codes.add(RemoteConfEnum.LAN_DHCP_ENABLED.getCode());
                } else if (setEnum == RemoteSetEnum.LAN_LOCAL_IP) {
                    codes.add(RemoteConfEnum.LAN_LOCAL_IP.getCode());
                } else if (setEnum == RemoteSetEnum.LAN_SUBNET_MASK) {
                    codes.add(RemoteConfEnum.LAN_SUBNET_MASK.getCode());
                } else if (setEnum == RemoteSetEnum.LAN_GATEWAY) {
                    codes.add(RemoteConfEnum.LAN_GATEWAY.getCode());
                } else if (setEnum == RemoteSetEnum.LAN_DNS) {
                    codes.add(RemoteConfEnum.LAN_DNS.getCode());
                } else if (setEnum == RemoteSetEnum.MID_METER_ENABLE) {
                    codes.add(RemoteConfEnum.MID_METER_ENABLE.getCode());
                } else if (setEnum == RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_BATTERY_MAX_POWER) {
                    codes.add(RemoteConfEnum.PHOTOVOLTAIC_LINKAGE_BATTERY_MAX_POWER.getCode());
                } else {
                    // Any requested value without a mapping is logged at info level and skipped.
                    // The rest of the request is still processed.
                    log.info("no support wm remote parma query down pileId:{},data:{}", data.getPileId(), setEnum.name());
                }

            }

            // Reached only when the request listed parameters but none mapped, for example [X]
            // where X matches no branch. Returning null here differs from the empty-request path,
            // which returns a packet, so callers must handle a null result.
            if (CollUtil.isEmpty(codes)) {
                return null;
            }
            // Set only inside the non-empty branch, so the list on the packet is never an empty
            // list.
            pack.setList(codes);

        }
        // The returned single-element list is immutable, so callers cannot add further packets to
        // it.
        return Collections.singletonList(pack);
    }
}
