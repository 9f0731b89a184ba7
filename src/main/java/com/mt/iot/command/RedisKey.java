/*
 * Builds the Redis key strings, plus two gateway topic names, for per-charger data such as gun
 * counts, gun and station ids, working modes, remote parameters, timed charging, offline cards,
 * versions and cached gun state. Each method puts its arguments after a fixed prefix, so a writer
 * and a reader reach the same entry only by calling the same method with the same arguments.
 * Separators differ between families ("::", ":" or "-"), and a null argument is formatted as the
 * text null instead of failing.
 */
package com.mt.iot.command;

/**
 * redis key 集合
 */
public class RedisKey
{

    private final static String GUN_NUM = "GUN_NUM";

    private final static String GUN_INFO = "GUN_INFO";

    private final static String GUNID = "GUNID";

    private final static String STATIONID = "STATIONID";

    public static String getGunNumKey(String gwPileSn)
    {
        return String.format("%s::%s", GUN_INFO, gwPileSn);
    }

    public static String getGunNumByPileId(String chargerId)
    {
        return String.format("%s::%s", GUN_NUM, chargerId);
    }

    public static String getGunIdKey(String gwPileSn, int gunNo)
    {
        // The gun number is joined to the pile serial with a dash, so ("P1", 2) gives GUNID::P1-2.
        return String.format("%s::%s-%d", GUNID, gwPileSn, gunNo);
    }

    public static String getStationIdKey(String gwPileSn)
    {
        return String.format("%s::%s", STATIONID, gwPileSn);
    }

    /**
     * 存储最大充电电流
     */
    private final static String MAX_CHARG_CURRENT = "maxChargCurrent";

    public static String maxChargCurrentKey(String gwPileSn, String gunNo)
    {
        // Here the gun number goes into the prefix and the serial comes last, so ("P1", "1") gives
        // maxChargCurrent-1::P1; workeModeKey and wiffParmConfKey use the same layout with the gun
        // number or type.
        return String.format("%s::%s", MAX_CHARG_CURRENT + "-" + gunNo, gwPileSn);

    }

    private final static String TCP_PILE = "TCP_PILE";

    public static String getTcpPile(String gwPileSn)
    {
        return String.format("%s::%s", TCP_PILE, gwPileSn);
    }

    /**
     * 工作模式的key
     */
    private final static String WORKE_MODE = "WORKE_MODE";

    public static String workeModeKey(String gwPileSn, String gunNo)
    {
        return String.format("%s::%s", WORKE_MODE + "-" + gunNo, gwPileSn);

    }

    /**
     * 存储wiff参数
     */
    public static String wiffParmConfKey(String type, String gwPileSn)
    {
        return String.format("%s::%s", "wiffParmConf" + "-" + type, gwPileSn);

    }

    public static String bizIdKey(String bizType, String bizId)
    {
        // Uses single colons, unlike most keys here: ("order", "7") gives BizId:order:7.
        return String.format("BizId:%s:%s", bizType, bizId);
    }

    /**
     * 获取充电桩网关主题
     */
    public static String getChargingPileSnGatewayTopic(String chargingPileCode)
    {
        // Returns a message topic name, not a Redis key, formed by prefixing the pile code; the
        // base topic below differs only in its prefix.
        return "GWT-" + chargingPileCode;
    }

    /**
     * 获取充电桩基础网关主题
     */
    public static String getChargingPileSnBaseGatewayTopic(String chargingPileCode)
    {
        return "GWBASE-" + chargingPileCode;
    }

    /**
     * 检查重复消息
     */
    public static String checkRepeatMsgKey(String mac, String msgId)
    {
        // There is one key per charger MAC and message id, so a repeated upload with the same id
        // lands on the same entry.
        return String.format("charger_repeat_message_up::%s::%s", mac, msgId);
    }

    public static String timedChargeSetKey(String mac, String gunNo, String sn)
    {
        return String.format("TimedChargeSetKey::%s::%s::%s", mac, gunNo, sn);
    }

    public static String delOneTimedChargeIdKey(String mac, String sn)
    {
        return String.format("DelOneTimedChargeIdKey::%s::%s", mac, sn);
    }

    public static String delOfflineCardTypeKey(String mac, String cardType)
    {
        return String.format("delOfflineCardType:%s:%s", mac, cardType);
    }

    public static String delOfflineCardKey(String mac, String cardNo)
    {
        return String.format("delOfflineCard:%s:%s", mac, cardNo);
    }

    public static String offPeakHourKey(String mac, String gunNo)
    {
        return String.format("off_peak_hour_key::%s::%s", mac, gunNo);
    }

    public static String bleChargerLoginKey(String chargingPileCode)
    {
        return String.format("ble_charger_login::%s", chargingPileCode);
    }

    /**
     * A fixed string with no placeholders, so unlike the methods it is not tied to any charger or
     * gun.
     */
    public static final String MT_REMOTE_PARAM_EXPIRED = "mt_remote_param_expired";

    public static String mtRemoteParamConfigIdKey(String mac, String gunNo)
    {
        return String.format("mt_remote_param_configId::%s::%s", mac, gunNo);
    }

    public static String mtRemoteParamDataKey(String mac, String gunNo)
    {
        return String.format("mt_remote_param_data::%s::%s", mac, gunNo);
    }

    /**
     * 充电桩升级包总数的键
     */
    public static String subpackageTotalNumKey(String sn)
    {
        // Only the serial varies and it follows a dash, so "S1" gives UpgradePackageNum-S1.
        return String.format("UpgradePackageNum-%s", sn);
    }


    public static String lastChargerGunTemperatureKey(String mac, String gunNo)
    {
        return String.format("handle:last_charger_gun_temperature:%s:%s", mac, gunNo);
    }

    public static String versionInfoKey(String gwPileSn)
    {
        return String.format("charger_version_info::%s", gwPileSn);
    }

    public static String lastAlarmKey(String gwPileSn)
    {
        return String.format("handle:last_alarm:%s", gwPileSn);
    }

    public static String getGunStateKey(String pileSn, String gunNum)
    {
        return String.format("ParseGunState:%s:%s", pileSn, gunNum);
    }

    public static String ykcGunStatusKey(String pileSn, String gunNum)
    {
        return String.format("YkcGunStatus:%s:%s", pileSn, gunNum);
    }

    /**
     * 计费模型版本的键，key为电桩sn
     */
    public static String pileBillModelVersionKey(String pileSn)
    {
        return String.format("BillModelVersion:%s", pileSn);
    }


    /**
     * 缓存最后一条充电桩状态数据的键
     */
    public static String lastCacheMtGunStateDtoKey(String pileSn, String gunNum)
    {
        return String.format("handle:cache_mt_gun_state_dto:%s:%s", pileSn, gunNum);
    }
}
