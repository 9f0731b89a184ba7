/*
 * Models the pile's reply to an offline blacklist-card query, registered as cmd 0x47, version 1.5.
 * Only pileNo carries a @ProtocolField, as 7 BCD bytes. The result list and its entries have no
 * such annotation, so their byte layout is not declared by these fields.
 */
package com.mt.iot.protocol.ykc.model.up;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseUpProtocolData;
import lombok.Data;

import java.util.List;

/**
 * 离线黑卡查询回复 0x47
 */
@Data
@ProtocolCmd(cmd = "0x47", value = "68", version = "1.5")
public class YkcOfflineCardQueryRespUp extends YkcBaseUpProtocolData {

    /**
     * Keeps the caller's list reference; it is not copied here.
     */
    public YkcOfflineCardQueryRespUp(String pileNo, List<QueryResult> queryResultList) {
        this.pileNo = pileNo;
        this.queryResultList = queryResultList;
    }

    public YkcOfflineCardQueryRespUp() {
    }

    /**
     * 桩号(7)
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;

    /**
     * 查询结果
     * 一体机将对应的离线卡黑卡信息发送给充电桩后，将查询结果回复给平台
     */
    private List<QueryResult> queryResultList;

    @Data
    public static class QueryResult {
        public QueryResult(Long physicalCardNo, Byte result) {
            this.physicalCardNo = physicalCardNo;
            this.result = result;
        }

        /**
         * 卡片唯一实体编号
         */
        private Long physicalCardNo;
        /**
         * 查询结果
         * 0x00  删除成功
         * 0x01  删除失败
         */
        private Byte result;
    }
}
