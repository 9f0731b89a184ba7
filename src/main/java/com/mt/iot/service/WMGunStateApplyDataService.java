/*
 * Contract that converts one WmDataPackGunState into a list of BizBaseData results.
 */
package com.mt.iot.service;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.protocol.wm.model.WmDataPackGunState;

import java.util.List;

public interface WMGunStateApplyDataService {

    List<BizBaseData> applyData(WmDataPackGunState wmDataPackGunState);
}
