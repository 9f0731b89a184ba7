/*
 * Contract for turning one MTChargeGunStatusUp report into a ChargingDataSendToPlatform result.
 */
package com.mt.iot.service;

import com.mt.iot.model.up.ChargingDataSendToPlatform;
import com.mt.iot.protocol.mt.model.MTChargeGunStatusUp;

public interface MTGunStateApplyDataService {

    ChargingDataSendToPlatform applyData(MTChargeGunStatusUp mtChargeGunStatusUp);
}
