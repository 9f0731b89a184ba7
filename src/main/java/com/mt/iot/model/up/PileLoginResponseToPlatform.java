/*
 * Login result returned for a pile, repeating the login request's identity and version fields and
 * adding the outcome, a time-check value, an application address and the next report interval. Its
 * constructor sets the same business type as the login request, so that tag alone does not tell
 * the two apart. equals, hashCode and toString all include the inherited base fields.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.enums.LoginResultEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 登录结果返回
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class PileLoginResponseToPlatform extends ToPlatformPileBaseData {
      /**
       * 流程 id
       */
      private Integer procedureId;
      /**
       *      充电桩软件版本
       */
      private String softwareVersion;
      /**
       *      充电桩硬件版本
       */
      private String hardwareVersion;
      /**
       *      产品序列号
       */
      private String productSerialNumber;
      /**
       *      型号
       */
      private String productModel;
      /**
       *      配电软件模块版本
       */
      private String ppmSoftwareVersion;
      /**
       * 网络类型
       */
      private Integer joinNetworkType;
      /**
       *      登陆结果
       */
      private LoginResultEnum loginResult;
      /**
       *      校时结果
       */
      private Long currentTime;
      /**
       *      应用地址
       */
      private String appUrlPrefix;
      /**
       *      下次上报的时间间隔
       */
      private Integer nextIntervalReport;

      public PileLoginResponseToPlatform() {
            setBizType(BizTypeEnum.PILE_LOGIN);
      }
}
