/*
 * Describes the YKC charging protocol to the shared ChargeProtocol base. The start flag "68" and
 * version "1.5" go to the base constructor, and three methods name the packages that hold the down
 * handlers, the message models and the up handlers. The nested CommandConstant class keeps the
 * command codes as text. Model classes such as YkcBillModelValidateRespDown put one of those codes
 * in @ProtocolCmd together with PROTOCOL_FLAG and PROTOCOL_VERSION, so each message class is tied
 * to a command by those three constants. Nothing here holds mutable state, and each method builds
 * a new list on every call.
 */
package com.mt.iot.protocol.ykc.model.base;

import com.mt.iot.protocol.ChargeProtocol;

import java.util.Arrays;
import java.util.List;

/**
 * 云快充协议版本 1.5
 */
public class YkcProtocol extends ChargeProtocol {
    /**
     * 协议起始标识
     */
    public static final String PROTOCOL_FLAG = "68";

    public static final String PROTOCOL_VERSION = "1.5";

    /**
     * Takes no arguments, so every instance carries the same flag and version; the base class
     * receives them in the order flag, then version.
     */
    public YkcProtocol() {
        super(PROTOCOL_FLAG, PROTOCOL_VERSION);
    }


    /**
     * Names a single package, the down handler package. Arrays.asList gives a fixed-size list, so
     * callers can't add or remove entries.
     */
    @Override
    public List<String> getDownHandlerPkg() {
        return Arrays.asList(
                "com.mt.iot.protocol.ykc.handler.down"
        );
    }

    @Override
    public List<String> getProtocolDataPkg() {
        return Arrays.asList(
                "com.mt.iot.protocol.ykc.model.down",
                "com.mt.iot.protocol.ykc.model.up"
        );
    }

    /**
     * Counterpart of getDownHandlerPkg for the up direction, returning the same kind of fixed-size
     * list built on each call.
     */
    @Override
    public List<String> getUpHandlerPkg() {
        return Arrays.asList(
                "com.mt.iot.protocol.ykc.handler.up"
        );
    }

    /**
     * Command codes written as "0x" followed by two hex digits. A request and its reply have
     * neighbouring codes, but their order differs: login is 0x01 with reply 0x02, while offline
     * card sync is 0x44 with reply 0x43 and server remote start-up is 0x34 with reply 0x33. Codes
     * are not declared in numeric order. The two QR-code constants use lowercase hex letters
     * (0xf0, 0xf1) where the others use uppercase (0x0A, 0x1B), so a code written as a literal
     * must match that exact spelling.
     */
    public static class CommandConstant {
        /**
         * 充电设备登陆
         */
        public static final String YKC_LOGIN = "0x01";
        /**
         * 充电登陆应答
         */
        public static final String YKC_LOGIN_RESP = "0x02";

        /**
         * 充电桩心跳信息
         */
        public static final String YKC_HEART_BEAT = "0x03";
        /**
         * 充电桩心跳信息应答
         */
        public static final String YKC_HEART_BEAT_RESP = "0x04";
        /**
         * 充电计费模型验证请求
         */
        public static final String YKC_BILLING_MODEL_VALIDATE = "0x05";
        /**
         * 充电计费模型验证响应
         */
        public static final String YKC_BILLING_MODEL_VALIDATE_RESP = "0x06";
        /**
         * 充电桩计费模型请求
         */
        public static final String YKC_BILLING_MODEL = "0x09";
        /**
         * 充电计费模型请求响应
         */
        public static final String YKC_BILLING_MODEL_RESP = "0x0A";
        /**
         * 充电握手
         */
        public static final String YKC_CHARGE_HANDSHAKE = "0x15";
        /**
         * 配置信息确认
         */
        public static final String YKC_PARAMETER_CONFIGURATION = "0x17";
        /**
         * 充电结束信息
         */
        public static final String YKC_END_CHARGE = "0x19";
        /**
         * 错误报文
         */
        public static final String YKC_ERROR_MESSAGE = "0x1B";

        /**
         * 充电阶段BMS停止报文
         */
        public static final String YKC_CHARGE_STAGE_BMS_STOP = "0x1D";

        /**
         * 充电阶段充电机停止报文
         */
        public static final String YKC_CHARGE_STAGE_CHARGER_STOP = "0x21";
        /**
         * 充电阶段BMS需求与充电机输出
         */
        public static final String YKC_CHARGE_STAGE_BMS_REQUIRE_AND_CHARGER_OUTPUT = "0x23";
        /**
         * 充电阶段BMS信息
         */
        public static final String YKC_CHARGE_STAGE_BMS_INFO = "0x25";
        /**
         * 桩申请充电报文
         */
        public static final String YKC_PILE_APPLY_START_CHARGE = "0x31";

        /**
         * 服务器告知桩启动应答
         */
        public static final String YKC_SERVER_CONFIRM_START_CHARGE = "0x32";
        /**
         * 远程启动应答数据
         */
        public static final String YKC_REMOTE_START_UP_RESP = "0x33";

        /**
         * 服务器远程启动
         */
        public static final String YKC_SERVER_REMOTE_START_UP = "0x34";

        /**
         * 远程停机应答
         */
        public static final String YKC_REMOTE_SHUT_DOWN_RESP = "0x35";

        /**
         * 服务器告知桩断开
         */
        public static final String YKC_SERVER_REMOTE_SHUT_DOWN = "0x36";

        /**
         * 交易信息上报
         */
        public static final String YKC_TRADE_INFO = "0x3B";

        /**
         * 订单交易校验响应
         */
        public static final String YKC_TRADE_INFO_RESP = "0x40";

        /**
         * 充电金额更新
         */
        public static final String YKC_AMOUNT_BALANCE_UPDATE_RESP = "0x41";

        /**
         * 远程充电金额更新
         */
        public static final String YKC_REMOTE_AMOUNT_BALANCE_UPDATE = "0x42";
        /**
         * 离线卡同步回复
         */
        public static final String YKC_OFFLINE_CARD_SYNC_RESP = "0x43";

        /**
         * 离线卡同步
         */
        public static final String YKC_OFFLINE_CARD_SYNC = "0x44";

        /**
         * 离线卡删除回复
         */
        public static final String YKC_OFFLINE_CARD_REMOVE_RESP = "0x45";

        /**
         * 离线卡删除
         */
        public static final String YKC_OFFLINE_CARD_REMOVE = "0x46";
        /**
         * 回复离线卡信息
         */
        public static final String YKC_OFFLINE_CARD_QUERY_RESP = "0x47";

        /**
         * 查询离线卡信息
         */
        public static final String YKC_OFFLINE_CARD_QUERY = "0x48";
        /**
         * 对时设置回复
         */
        public static final String YKC_TIME_SYNC_RESP = "0x55";

        /**
         * 对时设置
         */
        public static final String YKC_TIME_SYNC = "0x56";
        /**
         * 计费模型设置回复
         */
        public static final String YKC_BILL_MODEL_SETUP_RESP = "0x57";
        /**
         * 计费模型设置
         */
        public static final String YKC_BILL_MODEL_SETUP = "0x58";
        /**
         * 桩工作参数下发回复
         */
        public static final String YKC_PILE_WORK_CONFIGURATION_RESP = "0x51";
        /**
         * 桩工作参数下发
         */
        public static final String YKC_PILE_WORK_CONFIGURATION = "0x52";
        /**
         * 二维码展示回复
         */
        public static final String YKC_QR_CODE_SET_RESP = "0xf1";
        /**
         * 二维码设置
         */
        public static final String YKC_QR_CODE_SET = "0xf0";
        /**
         * 远程重启回复
         */
        public static final String YKC_REMOTE_REBOOT_RESP = "0x91";
        /**
         * 远程重启
         */
        public static final String YKC_REMOTE_REBOOT = "0x92";

        /**
         * 远程更新回复
         */
        public static final String YKC_REMOTE_UPDATE_RESP = "0x93";
        /**
         * 远程更新
         */
        public static final String YKC_REMOTE_UPDATE = "0x94";
        /**
         * 实时监测数据上报
         */
        public static final String YKC_UPLOAD_REAL_TIME_MONITOR_DATA = "0x13";

        /**
         * 读取实时监测数据
         */
        public static final String YKC_READ_REAL_TIME_MONITOR_DATA = "0x12";

        /**
         * 地锁数据上传
         */
        public static final String YKC_GROUND_LOCK_DATA_UPLOAD = "0x61";

        /**
         * 远程控制地锁
         */
        public static final String YKC_REMOTE_CONTROL_GROUND_LOCK = "0x62";
        /**
         * 远程控制地锁回复
         */
        public static final String YKC_REMOTE_CONTROL_GROUND_LOCK_RESP = "0x63";
    }
}
