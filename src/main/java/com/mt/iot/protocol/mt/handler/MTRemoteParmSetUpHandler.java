/*
 * Turns a pile's reply to a single fixed-value configuration item into platform data. The reply's
 * item code picks a remote-setting type, and the reply value becomes the response text. That pair
 * and the result code go through CacheUtil, which matches them against the pending
 * remote-parameter request and yields the message for the platform. For the off-peak
 * delayed-charging item, the handler also builds a run-data message holding the total and
 * remaining delay times for the default gun. The returned list puts the remote-parameter response
 * first and any run data after it.
 */
package com.mt.iot.protocol.mt.handler;

import com.alibaba.fastjson2.JSON;
import com.mt.iot.command.ConstantData;
import com.mt.iot.datapack.bean.dto.WmRunDataToPlatformDto;
import com.mt.iot.enums.ConfItemEnum;
import com.mt.iot.enums.PileUnitTypeBaseEnum;
import com.mt.iot.enums.RemoteSetEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.base.PileBaseData;
import com.mt.iot.model.dto.RemoteParamCacheSendDto;
import com.mt.iot.model.dto.RemoteParamRespDto;
import com.mt.iot.model.up.RunDataToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTPileFixedValueConfUp;
import com.mt.iot.service.cache.CacheUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no per-reply state; its only instance field is the injected cache, which the gun-id lookup
 * and the response matching both use.
 */
public class MTRemoteParmSetUpHandler implements UpHandler<MTPileFixedValueConfUp> {
    private static final Logger log = LoggerFactory.getLogger(MTRemoteParmSetUpHandler.class);

    private CacheUtil cacheUtil;

    public MTRemoteParmSetUpHandler(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BizBaseData> handle(MTPileFixedValueConfUp mtPileFixedValueConfUp) throws UpHandleException {
        // The pile serial number keys both the gun-id lookup and the run-data message.
        String pileId = mtPileFixedValueConfUp.getChargingPileSn();
        // 应答数据
        List<BizBaseData> bizBaseDataList = new ArrayList<>();

        // 远程参数应答数据体
        RemoteParamRespDto remoteParamRespDto = new RemoteParamRespDto();
        // Default response value: the text of the reply value, or null when the pile sent none.
        // Most branches below keep it and only set the data type; the MAC and off-peak branches
        // rework it.
        remoteParamRespDto.setDataValue(mtPileFixedValueConfUp.getFixedValue() == null ? null : mtPileFixedValueConfUp.getFixedValue().toString());
        // The item code is narrowed to a byte before the lookup. If it matches none of the items
        // tested below, no data type is set, yet the response still goes to the cache at the end
        // with the raw value and result.
        ConfItemEnum confItemEnum = ConfItemEnum.getData((byte) mtPileFixedValueConfUp.getConfItemCode());
        if (confItemEnum == ConfItemEnum.LEAKAGE_CURRENT_ALARM_THRESHOLD_LIMIT) {
            remoteParamRespDto.setDataType(RemoteSetEnum.LEAKAGE_CURRENT_THRESHOLD);
        } else if (confItemEnum == ConfItemEnum.USER_LOAD_BALANCING_PARAMETERS) { // 用户负载均衡参数
            remoteParamRespDto.setDataType(RemoteSetEnum.LOAD_BALANC_VALUE);
        } else if (confItemEnum == ConfItemEnum.PHOTOVOLTAIC_LINKAGE_MODE) { // 光伏联动模式
            remoteParamRespDto.setDataType(RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_MODE);
        } else if (confItemEnum == ConfItemEnum.STATION_LB_ENABLE) { // 站点负载均衡参数
            remoteParamRespDto.setDataType(RemoteSetEnum.STATION_LB_ENABLE);
        } else if (confItemEnum == ConfItemEnum.OCPP_URL) { // OCPP服务器地址
            remoteParamRespDto.setDataType(RemoteSetEnum.OCPP_URL);
            remoteParamRespDto.setDataValue(mtPileFixedValueConfUp.getFixedValue() != null ? mtPileFixedValueConfUp.getFixedValue().toString() : null);
        } else if (confItemEnum == ConfItemEnum.SECURITY_PROFILE) { // 安全配置文件
            remoteParamRespDto.setDataType(RemoteSetEnum.SECURITY_PROFILE);
        } else if (confItemEnum == ConfItemEnum.AUTHORIZATION_KEY) { // 授权密钥
            remoteParamRespDto.setDataType(RemoteSetEnum.AUTHORIZATION_KEY);
            remoteParamRespDto.setDataValue(mtPileFixedValueConfUp.getFixedValue() != null ? mtPileFixedValueConfUp.getFixedValue().toString() : null);
        } else if (confItemEnum == ConfItemEnum.CPO_NAME) { // 运营商名称
            remoteParamRespDto.setDataType(RemoteSetEnum.CPO_NAME);
            remoteParamRespDto.setDataValue(mtPileFixedValueConfUp.getFixedValue() != null ? mtPileFixedValueConfUp.getFixedValue().toString() : null);
        } else if (confItemEnum == ConfItemEnum.NETWORK_TYPE) { // 网络类型
            remoteParamRespDto.setDataType(RemoteSetEnum.NETWORK_TYPE);
        } else if (confItemEnum == ConfItemEnum.ITE_APN) { // APN
            remoteParamRespDto.setDataType(RemoteSetEnum.ITE_APN);
            remoteParamRespDto.setDataValue(mtPileFixedValueConfUp.getFixedValue() != null ? mtPileFixedValueConfUp.getFixedValue().toString() : null);
        } else if (confItemEnum == ConfItemEnum.ITE_USER) { // 拨号用户
            remoteParamRespDto.setDataType(RemoteSetEnum.ITE_USER);
            remoteParamRespDto.setDataValue(mtPileFixedValueConfUp.getFixedValue() != null ? mtPileFixedValueConfUp.getFixedValue().toString() : null);
        } else if (confItemEnum == ConfItemEnum.ITE_PASSWORD) { // 拨号密码
            remoteParamRespDto.setDataType(RemoteSetEnum.ITE_PASSWORD);
            remoteParamRespDto.setDataValue(mtPileFixedValueConfUp.getFixedValue() != null ? mtPileFixedValueConfUp.getFixedValue().toString() : null);
        } else if (confItemEnum == ConfItemEnum.ITE_AUTHENTICATION) { // 拨号鉴权
            remoteParamRespDto.setDataType(RemoteSetEnum.ITE_AUTHENTICATION);
        } else if (confItemEnum == ConfItemEnum.DHCP_ENABLED) { // DHCP是否启用
            remoteParamRespDto.setDataType(RemoteSetEnum.DHCP_ENABLED);
        } else if (confItemEnum == ConfItemEnum.LOCAL_IP) { // LOCAL_IP IP地址
            remoteParamRespDto.setDataType(RemoteSetEnum.LOCAL_IP);
            remoteParamRespDto.setDataValue(mtPileFixedValueConfUp.getFixedValue() != null ? mtPileFixedValueConfUp.getFixedValue().toString() : null);
        } else if (confItemEnum == ConfItemEnum.SUBNET_MASK) { // SUBNET_MASK 子网掩码
            remoteParamRespDto.setDataType(RemoteSetEnum.SUBNET_MASK);
            remoteParamRespDto.setDataValue(mtPileFixedValueConfUp.getFixedValue() != null ? mtPileFixedValueConfUp.getFixedValue().toString() : null);
        } else if (confItemEnum == ConfItemEnum.GATEWAY) { // GATEWAY 网关
            remoteParamRespDto.setDataType(RemoteSetEnum.GATEWAY);
            remoteParamRespDto.setDataValue(mtPileFixedValueConfUp.getFixedValue() != null ? mtPileFixedValueConfUp.getFixedValue().toString() : null);
        } else if (confItemEnum == ConfItemEnum.DNS) { // DNS
            remoteParamRespDto.setDataType(RemoteSetEnum.DNS);
            remoteParamRespDto.setDataValue(mtPileFixedValueConfUp.getFixedValue() != null ? mtPileFixedValueConfUp.getFixedValue().toString() : null);
        } else if (confItemEnum == ConfItemEnum.SIM_SN) { //  SIM ICCID号
            remoteParamRespDto.setDataType(RemoteSetEnum.SIM_SN);
        } else if (confItemEnum == ConfItemEnum.CHARGE_DATA_FRAME_PERIOD) { // 充电桩数据帧上传周期
            remoteParamRespDto.setDataType(RemoteSetEnum.CHARGE_DATA_FRAME_PERIOD);
        } else if (confItemEnum == ConfItemEnum.OFF_PEAK_HOUR_ENABLE) { // 是否启用峰谷电价
            remoteParamRespDto.setDataType(RemoteSetEnum.OFF_PEAK_HOUR_ENABLE);
        } else if (confItemEnum == ConfItemEnum.CT_VARIABLE_RATIO) { // 电表变比调整
            remoteParamRespDto.setDataType(RemoteSetEnum.ELECTRICITY_METER_SCALE);
        } else if (confItemEnum == ConfItemEnum.LED_LUMINANCE) { // 灯光亮度
            remoteParamRespDto.setDataType(RemoteSetEnum.LED_LUMINANCE);
        } else if (confItemEnum == ConfItemEnum.S2_TIMEOUT_ENABLE_FLAG) { // 继电器指令超时机制使能标志
            remoteParamRespDto.setDataType(RemoteSetEnum.S2_TIMEOUT_ENABLE_FLAG);
        } else if (confItemEnum == ConfItemEnum.OCPP_PROTOCOL_VERSION) { // OCPP协议版本
            remoteParamRespDto.setDataType(RemoteSetEnum.OCPP_PROTOCOL_VERSION);
        } else if (confItemEnum == ConfItemEnum.OFF_PEAK_HOUR_DELAY_ENABLE && mtPileFixedValueConfUp.getFixedValue() == null) {
            remoteParamRespDto.setDataType(RemoteSetEnum.OFF_PEAK_HOUR_DELAY_ENABLE);
        } else if (confItemEnum == ConfItemEnum.OFF_PEAK_HOUR_DELAY_ENABLE) { // 是否启用峰谷电价预约充电
            String dataValue = mtPileFixedValueConfUp.getFixedValue().toString();
            // The value is dash-separated: field 0 is the enable flag, field 1 the total delay
            // time and field 2 the remaining time. For example, "1-120-45" gives the response
            // value "1", a total of 120 and a remaining time of 45.
            String[] dataValueArr = dataValue.split("-");
            remoteParamRespDto.setDataType(RemoteSetEnum.OFF_PEAK_HOUR_DELAY_ENABLE);
            remoteParamRespDto.setDataValue(dataValueArr[0]);

            // 实时数据 预约总时长、预约剩余时长
            RunDataToPlatform runDataToPlatform = new RunDataToPlatform();
            // The run-data message reuses the reply's configuration id as its business id.
            runDataToPlatform.setBizId(String.valueOf(mtPileFixedValueConfUp.getConfId()));

            runDataToPlatform.setPileId(pileId);
            // 使用默认枪号
            Integer gunCode = ConstantData.defaultGunCode;
            String gunId = cacheUtil.getGunId(pileId, gunCode);
            List<WmRunDataToPlatformDto> dataList = new ArrayList<>();

            WmRunDataToPlatformDto wmRunDataToPlatformDto = new WmRunDataToPlatformDto();
            wmRunDataToPlatformDto.setGunCode(gunCode);
            wmRunDataToPlatformDto.setGunId(gunId);
            wmRunDataToPlatformDto.setPileUnitTypeBaseEnum(PileUnitTypeBaseEnum.DELAY_TOTAL_TIME);
            wmRunDataToPlatformDto.setState((int) mtPileFixedValueConfUp.getConfResult());
            // Field 0 must parse as an integer or parseInt throws. When it is 0 (disabled), the
            // total is reported as 0 and field 1 is never read. Otherwise field 1 must exist: "0"
            // alone works, but "1" alone throws an index error.
            wmRunDataToPlatformDto.setValue( Integer.parseInt(dataValueArr[0]) == 0 ? 0 : dataValueArr[1]);
            dataList.add(wmRunDataToPlatformDto);

            wmRunDataToPlatformDto = new WmRunDataToPlatformDto();
            wmRunDataToPlatformDto.setGunCode(gunCode);
            wmRunDataToPlatformDto.setGunId(gunId);
            wmRunDataToPlatformDto.setPileUnitTypeBaseEnum(PileUnitTypeBaseEnum.DELAY_RESIDUE_TIME);
            wmRunDataToPlatformDto.setState((int) mtPileFixedValueConfUp.getConfResult());
            // The remaining time follows the same rule but reads field 2. Both entries carry the
            // reply's result code as their state.
            wmRunDataToPlatformDto.setValue( Integer.parseInt(dataValueArr[0]) == 0 ? 0 : dataValueArr[2]);
            dataList.add(wmRunDataToPlatformDto);

            runDataToPlatform.setDataList(dataList);

            // 数据累加
            bizBaseDataList.add(runDataToPlatform);
        } else if (confItemEnum == ConfItemEnum.MAC_ADDRESS) { // MAC
            remoteParamRespDto.setDataType(RemoteSetEnum.MAC_ADDRESS);
            // 17 * 3 --》 WiFi MAC、LAN1 MAC、LAN2 MAC 依次拼接
            String mac = remoteParamRespDto.getDataValue();
            Map<String, String> map = new HashMap<>();
            // A well-formed value is three 17-character MAC strings back to back, 51 characters in
            // all: WiFi at 0-17, LAN1 at 17-34 and LAN2 at 34-51. Any other length, or null,
            // reports all three as zero addresses.
            if (mac != null && mac.length() == 51) {
                map.put("wifiMac", mac.substring(0, 17));
                map.put("lan1Mac", mac.substring(17, 34));
                map.put("lan2Mac", mac.substring(34, 51));
            } else {
                map.put("wifiMac", "00:00:00:00:00:00");
                map.put("lan1Mac", "00:00:00:00:00:00");
                map.put("lan2Mac", "00:00:00:00:00:00");
            }
            // The response value becomes a JSON object with keys wifiMac, lan1Mac and lan2Mac
            // instead of the raw concatenation.
            remoteParamRespDto.setDataValue(JSON.toJSONString(map));
        } else if (confItemEnum == ConfItemEnum.SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING) { // 单三相自动切换开关
            remoteParamRespDto.setDataType(RemoteSetEnum.SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING);
        } else if (confItemEnum == ConfItemEnum.OCPP_PILE_ID) { // OCPP设备识别编号
            remoteParamRespDto.setDataType(RemoteSetEnum.OCPP_PILE_ID);
        } else if (confItemEnum == ConfItemEnum.PE_CHECK_ENABLE) { // pe检测使能
            remoteParamRespDto.setDataType(RemoteSetEnum.PE_CHECK_ENABLE);
        } else if (confItemEnum == ConfItemEnum.MANUAL_NETWORK_TYPE) { // 手动网络类型
            remoteParamRespDto.setDataType(RemoteSetEnum.MANUAL_NETWORK_TYPE);
        } else if (confItemEnum == ConfItemEnum.RIPPLE_CONTROL_BOX) { // 三合一红白外接联动盒功能配置参数
            remoteParamRespDto.setDataType(RemoteSetEnum.RIPPLE_CONTROL_BOX);
        } else if (confItemEnum == ConfItemEnum.PHOTOVOLTAIC_LINKAGE_PARAM) { // 光伏联动模式参数
            remoteParamRespDto.setDataType(RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_PARAM);
        } else if (confItemEnum == ConfItemEnum.SINGLE_THREE_PHASE_HARDWARE_CHECK) { // 单三相硬件检测
            remoteParamRespDto.setDataType(RemoteSetEnum.SINGLE_THREE_PHASE_HARDWARE_CHECK);
        } else if (confItemEnum == ConfItemEnum.METER_DATA_UP_FREQUENCY) {
            remoteParamRespDto.setDataType(RemoteSetEnum.METER_DATA_UP_FREQUENCY);
        } else if (confItemEnum == ConfItemEnum.ELECTRONIC_LOCK) {
            remoteParamRespDto.setDataType(RemoteSetEnum.ELECTRONIC_LOCK);
        } else if (confItemEnum == ConfItemEnum.PHOTOVOLTAIC_LINKAGE_BATTERY_MAX_POWER) { // 电池最大功率
            remoteParamRespDto.setDataType(RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_BATTERY_MAX_POWER);
        } else if (confItemEnum == ConfItemEnum.MID_METER_ENABLE) { // MID电表
            remoteParamRespDto.setDataType(RemoteSetEnum.MID_METER_ENABLE);
        } else if (confItemEnum == ConfItemEnum.OCPP_METER_DATA_UP_FREQUENCY) { // OCPP METER周期
            remoteParamRespDto.setDataType(RemoteSetEnum.OCPP_METER_DATA_UP_FREQUENCY);
        }
        // The result code is set after the branch chain, so every item carries it, matched or not.
        remoteParamRespDto.setResult((int) mtPileFixedValueConfUp.getConfResult());

        // CacheUtil receives the pile, the configuration id as text, and the type, value and
        // result. The object it returns is handed to the next call with no null check here.
        RemoteParamCacheSendDto remoteParamCacheSendDto =  cacheUtil.appRemoteParamResponse(mtPileFixedValueConfUp.getChargingPileSn(),
                String.valueOf(mtPileFixedValueConfUp.getConfId()),
                remoteParamRespDto.getDataType(), remoteParamRespDto.getDataValue(), remoteParamRespDto.getResult());

        // 获取远程参数设置应答数据体
        PileBaseData remoteParamSetToPlatform = cacheUtil.getSendRemoteParamToPlatform(remoteParamCacheSendDto);
        // getSendRemoteParamToPlatform may return null. In that case only the run data, if any, is
        // returned, and the list can be empty.
        if (remoteParamSetToPlatform != null) {
            // Index 0 puts the remote-parameter response ahead of the off-peak run data.
            bizBaseDataList.add(0, remoteParamSetToPlatform);
        }
        return bizBaseDataList;
    }

}
