package com.mt.iot.enums;

/**
 * 下行基础业务消息类型
 */
public enum DownBaseBusinessMsgEnum {
    /** 登录应答 */
    LOGIN,
    /** 删除桩时的离线消息 */
    DEL_PILE_OFFLINE
}
