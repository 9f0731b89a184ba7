/*
 * Enumerates the business message types. It binds each type to two payload classes that extend
 * BizBaseData, one from the model.up package held as toPlatformClass and one from the model.down
 * package held as toParserClass, plus a readable label in desc. The constructor stores the three
 * values and the getters return them. The enum has no lookup method of its own, so callers reach a
 * constant by name through valueOf or by scanning values(). Every constant supplies an up class,
 * while seven pass null for the down class. The fields are not final and have public setters, so
 * the mapping held by a constant can be changed at runtime for all of its users.
 */
package com.mt.iot.enums;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.down.BluetoothKeySwitchSetToParser;
import com.mt.iot.model.down.CardAuthToParser;
import com.mt.iot.model.down.CardBatchQueryToParser;
import com.mt.iot.model.down.CardBatchSetToParser;
import com.mt.iot.model.down.CardQueryToParser;
import com.mt.iot.model.down.CardReadToParser;
import com.mt.iot.model.down.CardSetToParser;
import com.mt.iot.model.down.CheckTimeToParser;
import com.mt.iot.model.down.CtCurrentToParser;
import com.mt.iot.model.down.EvenNoticeToParser;
import com.mt.iot.model.down.EventTriggerToParser;
import com.mt.iot.model.down.GunStatusToParser;
import com.mt.iot.model.down.HeartBeatToParser;
import com.mt.iot.model.down.InformationChangeNoticeToParser;
import com.mt.iot.model.down.InviteFailToParser;
import com.mt.iot.model.down.JoinNetworkTypeToParser;
import com.mt.iot.model.down.LocalRootOperationToParser;
import com.mt.iot.model.down.LocalStationConfigToParser;
import com.mt.iot.model.down.OccupiedBillingModeQueryToParser;
import com.mt.iot.model.down.OccupiedBillingModeSetToParser;
import com.mt.iot.model.down.OcppUpgradeToParser;
import com.mt.iot.model.down.OcppVersionToParser;
import com.mt.iot.model.down.OffPeakHourToParser;
import com.mt.iot.model.down.ParamChangeNoticeToParser;
import com.mt.iot.model.down.PhaseSequenceSetToParser;
import com.mt.iot.model.down.PileAlarmToParser;
import com.mt.iot.model.down.PileCheckTimeToParser;
import com.mt.iot.model.down.PileDataInfoToParser;
import com.mt.iot.model.down.PileLoginToParser;
import com.mt.iot.model.down.PileOrderToParser;
import com.mt.iot.model.down.RateModeQueryToParser;
import com.mt.iot.model.down.RateModeRequestToParser;
import com.mt.iot.model.down.RateModeSetToParser;
import com.mt.iot.model.down.RateModeValidateToParser;
import com.mt.iot.model.down.RemoteEventTriggerToParser;
import com.mt.iot.model.down.RemoteParamQueryToParser;
import com.mt.iot.model.down.RemoteParamSetToParser;
import com.mt.iot.model.down.RunDataToParser;
import com.mt.iot.model.down.StartChargeNoticeToParser;
import com.mt.iot.model.down.StartChargeToParser;
import com.mt.iot.model.down.StationLoadBalanceCurrentSetToParser;
import com.mt.iot.model.down.StopChargeNoticeToParser;
import com.mt.iot.model.down.StopChargeToParser;
import com.mt.iot.model.down.SubpackageRequestToParser;
import com.mt.iot.model.down.SubpackageSendResultNoticeToParser;
import com.mt.iot.model.down.TimedChargeQueryToParser;
import com.mt.iot.model.down.TimedChargeSetToParser;
import com.mt.iot.model.down.UpgradeRequestToParser;
import com.mt.iot.model.down.WifiModelSsidToParser;
import com.mt.iot.model.up.BluetoothKeySwitchSetToPlatform;
import com.mt.iot.model.up.CardAuthToPlatform;
import com.mt.iot.model.up.CardBatchQueryToPlatform;
import com.mt.iot.model.up.CardBatchSetToPlatform;
import com.mt.iot.model.up.CardQueryToPlatform;
import com.mt.iot.model.up.CardReadToPlatform;
import com.mt.iot.model.up.CardSetToPlatform;
import com.mt.iot.model.up.ChargingDataSendToPlatform;
import com.mt.iot.model.up.CheckTimeToPlatform;
import com.mt.iot.model.up.CtCurrentToPlatform;
import com.mt.iot.model.up.EvenNoticeToPlatform;
import com.mt.iot.model.up.EventTriggerToPlatform;
import com.mt.iot.model.up.GunDiagnosisInfoToPlatform;
import com.mt.iot.model.up.GunStatusToPlatform;
import com.mt.iot.model.up.HeartBeatToPlatform;
import com.mt.iot.model.up.InformationChangeNoticeToPlatform;
import com.mt.iot.model.up.InviteFailToPlatform;
import com.mt.iot.model.up.JoinNetworkTypeToPlatform;
import com.mt.iot.model.up.LocalRootOperationToPlatform;
import com.mt.iot.model.up.LocalStationConfigToPlatform;
import com.mt.iot.model.up.OccupiedBillingModeQueryToPlatform;
import com.mt.iot.model.up.OccupiedBillingModeSetToPlatform;
import com.mt.iot.model.up.OcppUpgradeStatusToPlatform;
import com.mt.iot.model.up.OcppUpgradeToPlatform;
import com.mt.iot.model.up.OcppVersionToPlatform;
import com.mt.iot.model.up.OffPeakHourToPlatform;
import com.mt.iot.model.up.ParamChangeNoticeToPlatform;
import com.mt.iot.model.up.PhaseSequenceSetToPlatform;
import com.mt.iot.model.up.PileAlarmToPlatform;
import com.mt.iot.model.up.PileCheckTimeToPlatform;
import com.mt.iot.model.up.PileDataInfoToPlatform;
import com.mt.iot.model.up.PileLogDataToPlatform;
import com.mt.iot.model.up.PileLoginToPlatform;
import com.mt.iot.model.up.PileOrderToPlatform;
import com.mt.iot.model.up.PileStatusChangeToPlatform;
import com.mt.iot.model.up.RateModeQueryToPlatform;
import com.mt.iot.model.up.RateModeRequestToPlatform;
import com.mt.iot.model.up.RateModeSetToPlatform;
import com.mt.iot.model.up.RateModeValidateToPlatform;
import com.mt.iot.model.up.RemoteEventTriggerToPlatform;
import com.mt.iot.model.up.RemoteParamQueryToPlatform;
import com.mt.iot.model.up.RemoteParamSetToPlatform;
import com.mt.iot.model.up.RunDataToPlatform;
import com.mt.iot.model.up.StartChargeNoticeToPlatform;
import com.mt.iot.model.up.StartChargeToPlatform;
import com.mt.iot.model.up.StationLoadBalanceCurrentSetToPlatform;
import com.mt.iot.model.up.StationLoadBalanceToPlatform;
import com.mt.iot.model.up.StopChargeNoticeToPlatform;
import com.mt.iot.model.up.StopChargeToPlatform;
import com.mt.iot.model.up.SubpackageRequestToPlatform;
import com.mt.iot.model.up.SubpackageSendResultNoticeToPlatform;
import com.mt.iot.model.up.TimedChargeControlToPlatform;
import com.mt.iot.model.up.TimedChargeQueryToPlatform;
import com.mt.iot.model.up.TimedChargeSetToPlatform;
import com.mt.iot.model.up.UpgradeRequestToPlatform;
import com.mt.iot.model.up.WifiModelSsidToPlatform;

public enum BizTypeEnum {

    /**
     * Arguments follow the constructor's order: up-package class, then down-package class, then
     * label. Both class parameters have the same type, so swapping them would still compile and
     * would silently invert the mapping, which makes the order worth checking on every new line.
     */
    PILE_LOGIN(PileLoginToPlatform.class, PileLoginToParser.class, "桩登录请求"),
    PILE_CHECK_TIME(PileCheckTimeToPlatform.class, PileCheckTimeToParser.class, "桩校时"),
    /**
     * A null second argument means this type has no down-package class. The same holds for
     * STATION_LOAD_BALANCE, CHARGING_DATA_SEND, TIMED_CHARGE_CONTROL, OCPP_UPGRADE_STATUS_INFORM,
     * LOG_DATA and GUN_DIAGNOSIS_INFO.
     */
    PILE_STATUS_CHANGE(PileStatusChangeToPlatform.class, null, "桩状态变化"),
    CARD_READ(CardReadToPlatform.class, CardReadToParser.class, "白名单卡读取"),
    CARD_SET(CardSetToPlatform.class, CardSetToParser.class, "白名单卡配置"),
    CARD_QUERY(CardQueryToPlatform.class, CardQueryToParser.class, "白名单卡查询"),
    CARD_AUTH(CardAuthToPlatform.class, CardAuthToParser.class, "白名单卡鉴权"),
    PILE_ALARM(PileAlarmToPlatform.class, PileAlarmToParser.class, "桩告警"),
    STATION_LOAD_BALANCE(StationLoadBalanceToPlatform.class, null, "站级负载均衡电流"),
    RUN_DATA(RunDataToPlatform.class, RunDataToParser.class, "运行数据"),
    GUN_STATUS(GunStatusToPlatform.class, GunStatusToParser.class, "枪状态"),
    START_CHARGE_NOTICE(StartChargeNoticeToPlatform.class, StartChargeNoticeToParser.class, "开启充电通知"),
    STOP_CHARGE_NOTICE(StopChargeNoticeToPlatform.class, StopChargeNoticeToParser.class, "停止充电通知"),
    START_CHARGE(StartChargeToPlatform.class, StartChargeToParser.class, "开启充电"),
    STOP_CHARGE(StopChargeToPlatform.class, StopChargeToParser.class, "停止充电"),
    CHARGING_DATA_SEND(ChargingDataSendToPlatform.class, null, "充电数据上送"),
    TIMED_CHARGE_SET(TimedChargeSetToPlatform.class, TimedChargeSetToParser.class, "定时充电设置"),
    TIMED_CHARGE_CONTROL(TimedChargeControlToPlatform.class, null, "定时充电控制"),
    TIMED_CHARGE_QUERY(TimedChargeQueryToPlatform.class, TimedChargeQueryToParser.class, "定时充电查询"),
    PILE_ORDER(PileOrderToPlatform.class, PileOrderToParser.class, "桩订单"),
    REMOTE_EVENT_TRIGGER(RemoteEventTriggerToPlatform.class, RemoteEventTriggerToParser.class, "远程事件触发"),
    REMOTE_PARAM_SET(RemoteParamSetToPlatform.class, RemoteParamSetToParser.class, "远程参数设置"),
    REMOTE_PARAM_QUERY(RemoteParamQueryToPlatform.class, RemoteParamQueryToParser.class, "远程参数查询"),
    RATE_MODE_SET(RateModeSetToPlatform.class, RateModeSetToParser.class, "计费模型设置"),
    RATE_MODE_QUERY(RateModeQueryToPlatform.class, RateModeQueryToParser.class, "计费模型查询"),
    RATE_MODE_VALIDATE(RateModeValidateToPlatform.class, RateModeValidateToParser.class, "计费模型校验"),
    RATE_MODE_REQUEST(RateModeRequestToPlatform.class, RateModeRequestToParser.class, "计费模型请求"),
    OCCUPIED_BILLING_MODE_QUERY(OccupiedBillingModeQueryToPlatform.class, OccupiedBillingModeQueryToParser.class, "占位计费模式查询"),
    OCCUPIED_BILLING_MODE_SET(OccupiedBillingModeSetToPlatform.class, OccupiedBillingModeSetToParser.class, "占位计费模式设置"),
    STATION_LOAD_BALANCE_CURRENT_SET(StationLoadBalanceCurrentSetToPlatform.class, StationLoadBalanceCurrentSetToParser.class, "站级负载均衡电流设置"),
    OFF_PEAK_HOUR(OffPeakHourToPlatform.class, OffPeakHourToParser.class, "非高峰充电设置"),
    UPGRADE_REQUEST(UpgradeRequestToPlatform.class, UpgradeRequestToParser.class, "升级请求"),
    SUBPACKAGE_REQUEST(SubpackageRequestToPlatform.class, SubpackageRequestToParser.class, "分包请求"),
    SUBPACKAGE_SEND_RESULT_NOTICE(SubpackageSendResultNoticeToPlatform.class, SubpackageSendResultNoticeToParser.class, "分包发送结果通知"),
    OCPP_UPGRADE(OcppUpgradeToPlatform.class, OcppUpgradeToParser.class, "OCPP升级"),
    OCPP_UPGRADE_STATUS_INFORM(OcppUpgradeStatusToPlatform.class, null, "OCPP升级状态"),
    OCPP_VERSION(OcppVersionToPlatform.class, OcppVersionToParser.class, "OCPP版本查询"),
    PHASE_SEQUENCE_SET(PhaseSequenceSetToPlatform.class, PhaseSequenceSetToParser.class, "相序切换设置"),
    PARAM_CHANGE_NOTICE(ParamChangeNoticeToPlatform.class, ParamChangeNoticeToParser.class, "参数变更通知"),
    INFORMATION_CHANGE_NOTICE(InformationChangeNoticeToPlatform.class, InformationChangeNoticeToParser.class, "信息变更通知"),
    CT_CURRENT(CtCurrentToPlatform.class, CtCurrentToParser.class, "CT电流查询"),
    JOIN_NETWORK_TYPE(JoinNetworkTypeToPlatform.class, JoinNetworkTypeToParser.class, "联机网络类型查询"),
    EVENT_TRIGGER(EventTriggerToPlatform.class, EventTriggerToParser.class, "事件触发"),
    BLUETOOTH_KEY_SWITCH(BluetoothKeySwitchSetToPlatform.class, BluetoothKeySwitchSetToParser.class, "蓝牙钥匙"),
    EVEN_NOTICE(EvenNoticeToPlatform.class, EvenNoticeToParser.class, "桩事件通知"),
    HEART_BEAT(HeartBeatToPlatform.class, HeartBeatToParser.class, "心跳"),
    LOG_DATA(PileLogDataToPlatform.class, null, "日志数据"),
    WIFI_MODEL_SSID(WifiModelSsidToPlatform.class, WifiModelSsidToParser.class, "查询WIFI模块SSID信息"),
    CARD_BATCH_SET(CardBatchSetToPlatform.class, CardBatchSetToParser.class, "批量卡设置"),
    CARD_BATCH_QUERY(CardBatchQueryToPlatform.class, CardBatchQueryToParser.class, "批量卡查询"),
    /**
     * CHECK_TIME and PILE_CHECK_TIME are distinct constants backed by distinct class pairs, so
     * valueOf must be given the exact name to get one rather than the other.
     */
    CHECK_TIME(CheckTimeToPlatform.class, CheckTimeToParser.class, "桩定时校时"),
    INVITE_FAIL(InviteFailToPlatform.class, InviteFailToParser.class, "预约失败上送数据"),
    PILE_DATA_INFO(PileDataInfoToPlatform.class, PileDataInfoToParser.class, "桩数据概览"),
    LOCAL_STATION_CONFIG(LocalStationConfigToPlatform.class, LocalStationConfigToParser.class, "本地充电站配置"),
    LOCAL_ROOT_OPERATION(LocalRootOperationToPlatform.class, LocalRootOperationToParser.class, "本地根选定"),
    GUN_DIAGNOSIS_INFO(GunDiagnosisInfoToPlatform.class, null, "枪诊断信息"),
        /**
         * The trailing comma after the last constant is legal Java, so a new type can be added on
         * its own line above this semicolon without editing the line before. values() lists
         * constants in this declaration order, so where a constant is placed affects both
         * iteration order and ordinal().
         */
        ;

    /**
     * Enum constructors are implicitly private and run once per constant when the enum class is
     * initialised, so each constant holds exactly one set of these three values until a setter
     * replaces them.
     */
    BizTypeEnum(Class<? extends BizBaseData> toPlatformClass, Class<? extends BizBaseData> toParserClass, String desc) {
        this.toPlatformClass = toPlatformClass;
        this.toParserClass = toParserClass;
        this.desc = desc;
    }

    /**
     * Label only; no method here maps a desc back to a constant.
     */
    private String desc;

    /**
     * May be null for the types that pass null as the second constructor argument.
     */
    private Class<? extends BizBaseData> toParserClass;

    /**
     * Non-null for every constant declared above.
     */
    private Class<? extends BizBaseData> toPlatformClass;

    /**
     * Returns the label given at construction unless setDesc has replaced it; it cannot serve as a
     * key, because nothing resolves a label back to a constant.
     */
    public String getDesc() {
        return desc;
    }

    /**
     * Returns null for the seven types without a down-package class. A caller that dereferences
     * the result, for example PILE_STATUS_CHANGE.getToParserClass().getName(), must test for null
     * first or it will throw NullPointerException.
     */
    public Class<? extends BizBaseData> getToParserClass() {
        return toParserClass;
    }

    /**
     * Never null for the declared constants unless setToPlatformClass has replaced the value with
     * null.
     */
    public Class<? extends BizBaseData> getToPlatformClass() {
        return toPlatformClass;
    }

    /**
     * Setters write to the single shared constant, so a change made here is seen by every caller
     * in the same JVM from then on.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Accepts null, which makes getToParserClass report this type as having no down-package class.
     */
    public void setToParserClass(Class<? extends BizBaseData> toParserClass) {
        this.toParserClass = toParserClass;
    }

    /**
     * Replacing this class changes what getToPlatformClass returns for every user of the constant;
     * the parameter keeps the same BizBaseData bound as the constructor.
     */
    public void setToPlatformClass(Class<? extends BizBaseData> toPlatformClass) {
        this.toPlatformClass = toPlatformClass;
    }
}
