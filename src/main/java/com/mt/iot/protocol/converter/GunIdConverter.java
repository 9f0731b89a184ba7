/*
 * Fills a gun record's pile id and gun number from its gun id.
 */
package com.mt.iot.protocol.converter;

import com.mt.iot.model.base.GunBaseData;

public interface GunIdConverter {

    void fillPileIdAndGunNumByGunId(GunBaseData gunBaseData);
}
