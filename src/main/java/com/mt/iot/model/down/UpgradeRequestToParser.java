/*
 * Carries a firmware upgrade request down to the parser: version info plus packet count, packet
 * size, CRC32 value and total size.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.ToString;

/**
 * 升级请求下发数据
 */
@Data
@ToString(callSuper = true)
public class UpgradeRequestToParser extends ToParserPileBaseData {

    /**
     * Sets the business type here, so each instance is tagged UPGRADE_REQUEST before any field is
     * filled.
     */
    public UpgradeRequestToParser(){
        super.setBizType(BizTypeEnum.UPGRADE_REQUEST);
    }

    /**
     * 固件下载信息
     */
    private String softwareVersion;
    /**
     * 分包总数量
     */
    private Integer separateTotalNum;
    /**
     * 分包大小
     */
    private Integer separateSize;
    /**
     * crc32校验值
     */
    private Integer crc32CheckValue;
    /**
     * 包大小
     */
    private Integer packSize;


}
