/*
 * One subpackage sent down to the parser, typed SUBPACKAGE_REQUEST by the constructor, with
 * version, packet code, CRC32, length and data filled by the sender.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 下发模型：分包请求
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class SubpackageRequestToParser extends ToParserPileBaseData {

    /**
     * Only the type is set here, and nothing matches subpackageDataLength to the size of the
     * subpackageData array.
     */
    public SubpackageRequestToParser(){
        this.setBizType(BizTypeEnum.SUBPACKAGE_REQUEST);
    }

    /**
     * 软件版本
     */
    private String softwareVersion;
    /**
     * 当前分包代码
     */
    private Integer currentSubpackageCode;
    /**
     * CRC32校验值
     */
    private Integer crc32CheckValue;
    /**
     * 分包数据长度
     */
    private Integer subpackageDataLength;
    /**
     * 分包数据
     */
    private Byte[] subpackageData;

}
