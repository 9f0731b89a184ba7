package com.mt.iot.mobile;

import lombok.Data;

/**
 * mt接入 编码数据 {@link MobileEncoder}
 *
 */
@Data
public class EncodeData {

  /**
   * 协议类型 厂商
   */
  private String protocol;

  /**
   * 协议版本
   */
  private String version;

  /**
   * 桩id
   */
  private String pileId;

  /**
   * 命令
   */
  private String command;

  /**
   * 消息id
   * mt 返回为业务id
   */
  private String msgId;

  /**
   * 数据内容
   */
  private byte[] body;

}
