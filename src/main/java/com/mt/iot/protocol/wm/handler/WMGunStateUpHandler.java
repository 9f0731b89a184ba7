/*
 * Converts an uplink WM gun-state packet into platform records. When the state maps to a known
 * status, one gun status record comes first in the list. For packets not from the Bluetooth
 * source, an optional WMGunStateApplyDataService may then append further records built from the
 * same packet. Failures in that extra step are logged and swallowed, so the status record is still
 * delivered.
 */
package com.mt.iot.protocol.wm.handler;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.mt.iot.command.DataSource;
import com.mt.iot.enums.GunStatusEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.GunStatusToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackGunState;
import com.mt.iot.service.WMGunStateApplyDataService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WMGunStateUpHandler implements UpHandler<WmDataPackGunState> {
    private static final Logger log = LoggerFactory.getLogger(WMGunStateUpHandler.class);

    /**
     * May be null, in which case handle returns only the status record.
     */
    private WMGunStateApplyDataService wMGunStateApplyDataService;

    public WMGunStateUpHandler(WMGunStateApplyDataService wMGunStateApplyDataService) {
        this.wMGunStateApplyDataService = wMGunStateApplyDataService;
    }

    @Override
    public List<BizBaseData> handle(WmDataPackGunState wmDataPackGunState) throws UpHandleException {
        String chargingPileSn = wmDataPackGunState.getChargingPileSn();
        GunStatusEnum statusEnum = GunStatusEnum.valueOf(Integer.valueOf(wmDataPackGunState.getState()));
        // An unmapped state returns null instead of an empty list, so callers get no records for
        // this packet.
        if (Objects.isNull(statusEnum)) {
            return null;
        }
        List<BizBaseData> list = new ArrayList<>();
        GunStatusToPlatform gunStatusToPlatform = new GunStatusToPlatform();
        gunStatusToPlatform.setBizId(String.valueOf(wmDataPackGunState.getTraceId()));
        gunStatusToPlatform.setPileId(chargingPileSn);
        gunStatusToPlatform.setGunCode((int) wmDataPackGunState.getGunNum());
        gunStatusToPlatform.setStatus(GunStatusEnum.valueOf(Integer.valueOf(wmDataPackGunState.getState())));
        list.add(gunStatusToPlatform);
        try {
            //蓝牙来源的状态不追加其他数据
            if (StrUtil.isNotBlank(wmDataPackGunState.getSource()) && DataSource.BLUETOOTH.getCode().equals(wmDataPackGunState.getSource())) {
                return list;
            }
            if (Objects.nonNull(wMGunStateApplyDataService)) {
                List<BizBaseData> listAll = wMGunStateApplyDataService.applyData(wmDataPackGunState);
                if (CollUtil.isNotEmpty(listAll)) {
                    list.addAll(listAll);
                }
            }
        } catch (Exception e) {
            // Any exception from the service ends up here, and the status record already in the
            // list is still returned below.
            log.error("mock data err:", e);
        }

        return list;
    }
}
