/*
 * Pile operating-data report to the platform, holding a list of detail records; toString prints
 * only that list, since callSuper is not set.
 */
package com.mt.iot.model.up;

import com.mt.iot.datapack.bean.dto.WmPileDataInfoDetailBeanDto;
import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;

import java.util.List;

/**
 * 桩的运营数据上报到平台
 */
@Data
public class PileDataInfoToPlatform extends ToPlatformPileBaseData {
    /**
     * 桩运营信息上报数据体
     */
    private List<WmPileDataInfoDetailBeanDto> dataList;

      public PileDataInfoToPlatform() {
            setBizType(BizTypeEnum.PILE_DATA_INFO);
      }
}
