/*
 * Turns a request to change a charging pile's remote settings into one WM protocol data pack.
 * handle copies the trace id and pile serial from the request and maps each requested setting type
 * to its WM configuration index, passing the value through. It splits one combined setting into
 * two entries and drops unsupported or malformed ones. The entries are then keyed by index, so a
 * later entry with the same index replaces an earlier one, and a load balancing value also adds a
 * matching enable switch. If no entries remain, handle returns null instead of a pack.
 */
package com.mt.iot.protocol.wm.handler;

import cn.hutool.core.collection.CollUtil;

import com.mt.iot.datapack.bean.dto.WmRemoteParmaSetDto;
import com.mt.iot.enums.RemoteConfEnum;
import com.mt.iot.enums.RemoteSetEnum;
import com.mt.iot.model.down.RemoteParamSetToParser;
import com.mt.iot.model.dto.RemoteParamSetDto;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.model.WmDataPackRemoteParmSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Down handler for remote parameter setting; it keeps no state of its own, so each call to handle
 * builds a fresh pack from its argument alone.
 */
public class WMRemoteParmSetDownHandler extends ProtocolDownHandler <RemoteParamSetToParser>{

    private static final Logger log = LoggerFactory.getLogger (WMRemoteParmSetDownHandler.class);

    /**
     * The protocol is handed to the base handler unchanged.
     */
    public WMRemoteParmSetDownHandler (WMProtocol protocol) {
        super (protocol);
    }

    /**
     * Builds the entry list in request order, collapses it by index, adjusts the load balancing
     * switch, then wraps the result in a single pack.
     */
    @Override
    public List <BaseProtocolData> handle (RemoteParamSetToParser parser) throws DownHandleException {
        WmDataPackRemoteParmSet dataPack = new WmDataPackRemoteParmSet ();
        // Integer.valueOf throws NumberFormatException unless the biz id is a decimal integer, and
        // shortValue keeps only the low 16 bits, so 70000 becomes 4464 and 40000 becomes -25536.
        dataPack.setTraceId (Integer.valueOf (parser.getBizId ()).shortValue ());
        dataPack.setChargingPileSn (parser.getPileId ());
        List<WmRemoteParmaSetDto> params = new ArrayList <> ();
        // Request order matters: when two entries end up with the same index, the one added later
        // wins in the map built below.
        for (RemoteParamSetDto dto : parser.getParamList ()) {
            WmRemoteParmaSetDto param = new WmRemoteParmaSetDto ();
            RemoteSetEnum dataType = dto.getDataType ();
            // Each branch maps a setting type to the configuration code of the same name and
            // leaves the value to the shared setValue after the chain; a new setting type needs
            // its own branch here or it falls into the final else and is skipped.
            if (dataType == RemoteSetEnum.PILE_SN) {
                param.setIndex (RemoteConfEnum.PILE_SN.getCode ());
            } else if (dataType == RemoteSetEnum.WORK_MODE) {
                param.setIndex (RemoteConfEnum.WORK_MODE.getCode ());
            } else if (dataType == RemoteSetEnum.MAX_OUTPUT_ELECTRICITY) {
                param.setIndex (RemoteConfEnum.MAX_OUTPUT_ELECTRICITY.getCode ());
            } else if (dataType == RemoteSetEnum.WIFF_NAME) {
                param.setIndex (RemoteConfEnum.WIFF_NAME.getCode ());
            } else if (dataType == RemoteSetEnum.WIFF_PASSWORD) {
                param.setIndex (RemoteConfEnum.WIFF_PASSWORD.getCode ());
            } else if (dataType == RemoteSetEnum.SERVER_ADDR) {
                param.setIndex (RemoteConfEnum.SERVER_ADDR.getCode ());
            } else if (dataType == RemoteSetEnum.SERVER_PORT) {
                param.setIndex (RemoteConfEnum.SERVER_PORT.getCode ());
            } else if (dataType == RemoteSetEnum.LEAKAGE_CURRENT_THRESHOLD) {
                param.setIndex (RemoteConfEnum.LEAKAGE_CURRENT_THRESHOLD.getCode ());
            } else if (dataType == RemoteSetEnum.LOAD_BALANC_VALUE) {
                param.setIndex (RemoteConfEnum.LOAD_BALANC_VALUE.getCode ());
            } else if (dataType == RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_MODE) {
                param.setIndex (RemoteConfEnum.PHOTOVOLTAIC_LINKAGE_MODE.getCode ());
            } else if (dataType == RemoteSetEnum.PILE_TYPE) {
                param.setIndex (RemoteConfEnum.PILE_TYPE.getCode ());
            } else if (dataType == RemoteSetEnum.SIM_SN) {
                param.setIndex (RemoteConfEnum.SIM_SN.getCode ());
            } else if (dataType == RemoteSetEnum.STATION_LB_ENABLE) {
                param.setIndex (RemoteConfEnum.STATION_LB_ENABLE.getCode ());
            } else if (dataType == RemoteSetEnum.OFF_PEAK_HOUR_ENABLE) {
                param.setIndex (RemoteConfEnum.OFF_PEAK_HOUR_ENABLE.getCode ());
            } else if (dataType == RemoteSetEnum.LED_LUMINANCE) {
                param.setIndex (RemoteConfEnum.LED_LUMINANCE.getCode ());
            } else if (dataType == RemoteSetEnum.S2_TIMEOUT_ENABLE_FLAG) {
                param.setIndex (RemoteConfEnum.S2_TIMEOUT_ENABLE_FLAG.getCode ());
            } else if (dataType == RemoteSetEnum.SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING) {
                param.setIndex (RemoteConfEnum.SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING.getCode ());
            }else if (dataType == RemoteSetEnum.OFF_PEAK_HOUR_DELAY_ENABLE){
                param.setIndex(RemoteConfEnum.OFF_PEAK_HOUR_DELAY_ENABLE.getCode());
            }else if (dataType == RemoteSetEnum.DHCP_ENABLED){
                param.setIndex(RemoteConfEnum.DHCP_ENABLED.getCode());
            }else if (dataType == RemoteSetEnum.OCPP_URL){
                param.setIndex(RemoteConfEnum.OCPP_URL.getCode());
            }else if (dataType == RemoteSetEnum.AUTHORIZATION_KEY){
                param.setIndex(RemoteConfEnum.AUTHORIZATION_KEY.getCode());
            }else if (dataType == RemoteSetEnum.OCPP_PROTOCOL_VERSION){
                param.setIndex(RemoteConfEnum.OCPP_PROTOCOL_VERSION.getCode());
            }else if (dataType == RemoteSetEnum.OCPP_PILE_ID){
                param.setIndex(RemoteConfEnum.OCPP_PILE_ID.getCode());
            }else if (dataType == RemoteSetEnum.ITE_APN){
                param.setIndex(RemoteConfEnum.ITE_APN.getCode());
            }else if (dataType == RemoteSetEnum.LOCAL_IP){
                param.setIndex(RemoteConfEnum.LOCAL_IP.getCode());
            }else if (dataType == RemoteSetEnum.SUBNET_MASK){
                param.setIndex(RemoteConfEnum.SUBNET_MASK.getCode());
            }else if (dataType == RemoteSetEnum.GATEWAY){
                param.setIndex(RemoteConfEnum.GATEWAY.getCode());
            }else if (dataType == RemoteSetEnum.DNS){
                param.setIndex(RemoteConfEnum.DNS.getCode());
            }else if (dataType == RemoteSetEnum.ITE_AUTHENTICATION){
                param.setIndex(RemoteConfEnum.ITE_AUTHENTICATION.getCode());
            }else if (dataType == RemoteSetEnum.ITE_USER){
                param.setIndex(RemoteConfEnum.ITE_USER.getCode());
            }else if (dataType == RemoteSetEnum.ITE_PASSWORD){
                param.setIndex(RemoteConfEnum.ITE_PASSWORD.getCode());
            }else if (dataType == RemoteSetEnum.NETWORK_TYPE){
                param.setIndex(RemoteConfEnum.NETWORK_TYPE.getCode());
            }else if (dataType == RemoteSetEnum.RIPPLE_CONTROL_BOX){
                param.setIndex(RemoteConfEnum.RIPPLE_CONTROL_BOX.getCode());
            }else if (dataType == RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_PARAM){
                // This setting carries two numbers in one string and becomes two entries, so it
                // builds its own entries instead of using param.
                String dataValue = dto.getDataValue ();
                // A blank value skips only this setting; the rest of the request is still sent.
                if (StringUtils.isBlank (dataValue)){
                    //数据错误
                    continue;
                }
                // String.split drops trailing empty parts, so "5-" gives one part and is skipped,
                // while "-30" gives two parts and sends an empty first value; "5-30-1" is skipped
                // as well.
                String [] split = dataValue.split ("-");
                if (split.length != 2){
                    //数据错误
                    continue;
                }
                // For "5-30", the maximum switching count entry gets "5" and the minimum interval
                // entry gets "30", both as strings.
                WmRemoteParmaSetDto remoteParmaSetDto = new WmRemoteParmaSetDto ();
                remoteParmaSetDto.setIndex (RemoteConfEnum.AUTOMATIC_START_STOP_SWITCHING_MAX_NUM.getCode ());
                remoteParmaSetDto.setValue (split[0]);
                params.add (remoteParmaSetDto);
                remoteParmaSetDto = new WmRemoteParmaSetDto ();
                remoteParmaSetDto.setIndex (RemoteConfEnum.AUTOMATIC_START_STOP_SWITCHING_MIN_INTERVAL.getCode ());
                remoteParmaSetDto.setValue (split[1]);
                params.add (remoteParmaSetDto);
                // Both entries are already in the list, so the shared setValue and add below must
                // be skipped.
                continue;
            } else if (dataType == RemoteSetEnum.RUN_MODEL) {
                param.setIndex (RemoteConfEnum.RUN_MODEL.getCode ());
            } else if (dataType == RemoteSetEnum.WIFI_MESH_SWITCH) {
                param.setIndex (RemoteConfEnum.WIFI_MESH_SWITCH.getCode ());
            } else if (dataType == RemoteSetEnum.LOCAL_STATION_LOAD_SWITCH) {
                param.setIndex (RemoteConfEnum.LOCAL_STATION_LOAD_SWITCH.getCode ());
            } else if (dataType == RemoteSetEnum.LOCAL_STATION_LOAD_BALANCING_CAPACITY) {
                param.setIndex (RemoteConfEnum.LOCAL_STATION_LOAD_BALANCING_CAPACITY.getCode ());
            } else if (dataType == RemoteSetEnum.MODBUS_RTU_ADDRESS) {
                param.setIndex (RemoteConfEnum.MODBUS_RTU_ADDRESS.getCode ());
            } else if (dataType == RemoteSetEnum.MESH_ID) {
                param.setIndex (RemoteConfEnum.MESH_ID.getCode ());
            } else if (dataType == RemoteSetEnum.MESH_CHANNEL) {
                param.setIndex (RemoteConfEnum.MESH_CHANNEL.getCode ());
            } else if (dataType == RemoteSetEnum.LAN_DHCP_ENABLED) {
                param.setIndex (RemoteConfEnum.LAN_DHCP_ENABLED.getCode ());
            } else if (dataType == RemoteSetEnum.LAN_LOCAL_IP) {
                param.setIndex (RemoteConfEnum.LAN_LOCAL_IP.getCode ());
            } else if (dataType == RemoteSetEnum.LAN_SUBNET_MASK) {
                param.setIndex (RemoteConfEnum.LAN_SUBNET_MASK.getCode ());
            } else if (dataType == RemoteSetEnum.LAN_GATEWAY) {
                param.setIndex (RemoteConfEnum.LAN_GATEWAY.getCode ());
            } else if (dataType == RemoteSetEnum.LAN_DNS) {
                param.setIndex (RemoteConfEnum.LAN_DNS.getCode ());
            } else if (dataType == RemoteSetEnum.MID_METER_ENABLE) {
                param.setIndex (RemoteConfEnum.MID_METER_ENABLE.getCode ());
            }else if (dataType == RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_BATTERY_MAX_POWER) {
                param.setIndex (RemoteConfEnum.PHOTOVOLTAIC_LINKAGE_BATTERY_MAX_POWER.getCode ());
            }else {
                // Unknown types are only logged at info level and dropped; the caller gets no
                // error for them.
                log.info ("no support wm remote parma set down pileId:{},data:{}", parser.getPileId (), dataType.name ());
                continue;
            }
            // The value is copied as given, including null, which the load balancing step below
            // treats specially.
            param.setValue (dto.getDataValue ());
            params.add (param);
        }
        // Keyed by the index as a string, so two requested WORK_MODE entries leave only the later
        // one's value.
        Map<String,WmRemoteParmaSetDto > param_map = new HashMap <> (  );
        for (WmRemoteParmaSetDto param : params) {
            param_map.put (String.valueOf (param.getIndex ()),param);
        }
        //判断是否有动态负载均衡字段设置，如果有，则重新设置动态负载均衡开关
        for (WmRemoteParmaSetDto param : params) {
            // A null load balancing value sends both the enable switch and the value as 0, which
            // turns balancing off. Any other value sends enable 1 next to the requested value.
            // With several load balancing entries, the last one in the list decides the switch.
            if (param.getIndex ()== RemoteConfEnum.LOAD_BALANC_VALUE.getCode ()){
                if (param.getValue () == null){
                    WmRemoteParmaSetDto confEnum = new WmRemoteParmaSetDto ();
                    confEnum.setIndex (RemoteConfEnum.LOAD_BALANC_ENABLED.getCode ());
                    confEnum.setValue (0);
                    // The enable entry goes only into the map, so it is sent even though it was
                    // never in the request list.
                    param_map.put (String.valueOf (confEnum.getIndex ()),confEnum);
                    WmRemoteParmaSetDto la = new WmRemoteParmaSetDto ();
                    la.setIndex (RemoteConfEnum.LOAD_BALANC_VALUE.getCode ());
                    la.setValue (0);
                    // This replaces the null-valued entry stored earlier under the same index.
                    param_map.put (String.valueOf (la.getIndex ()),la);
                }else {
                    WmRemoteParmaSetDto confEnum = new WmRemoteParmaSetDto ();
                    confEnum.setIndex (RemoteConfEnum.LOAD_BALANC_ENABLED.getCode ());
                    confEnum.setValue (1);
                    param_map.put (String.valueOf (confEnum.getIndex ()),confEnum);
                }
            }
        }
        // The list follows HashMap iteration order, not request order, so the device must not
        // depend on entry order.
        List <WmRemoteParmaSetDto> paramList = new ArrayList <> (param_map.values ());
        // Empty when the request had no settings or every one was unsupported or malformed;
        // callers receive null here, not an empty list.
        if (CollUtil.isEmpty (paramList)) {
            return null;
        }
        dataPack.setList (paramList);
        // All settings travel in one pack, so the returned list has exactly one element.
        return Collections.singletonList (dataPack);
    }
}
