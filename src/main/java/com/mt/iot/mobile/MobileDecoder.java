/*
 * Contract for turning raw device bytes into business records.
 */
package com.mt.iot.mobile;

import com.mt.iot.model.base.BizBaseData;

import java.util.List;

/**
 * mt 接入 接收来自终端的数据，返回业务统一模型
 *
 */
public interface MobileDecoder {

  List<BizBaseData> decode(byte[] bytes) throws Exception;

}
