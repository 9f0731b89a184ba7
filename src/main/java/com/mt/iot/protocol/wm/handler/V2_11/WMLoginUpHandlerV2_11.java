/*
 * Turns a charging pile's version 2.11 login packet into one PileLoginToPlatform record for the
 * platform. The pile serial becomes the pile id and the trace id becomes the bizId. The procedure
 * id, both software versions, network type and login time are copied across.
 */
package com.mt.iot.protocol.wm.handler.V2_11;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.PileLoginToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V2_11.WmDataPackLoginV2_11;

import java.util.Arrays;
import java.util.List;

public class WMLoginUpHandlerV2_11 implements UpHandler<WmDataPackLoginV2_11> {

	@Override
	public List<BizBaseData> handle(WmDataPackLoginV2_11 message) throws UpHandleException {
		String pileId = message.getChargingPileSn();
		PileLoginToPlatform pileLoginToPlatform = new PileLoginToPlatform();
		pileLoginToPlatform.setPileId(pileId);
		// String.valueOf renders the trace id in decimal, so a trace id of 12 reaches the platform
		// as "12".
		pileLoginToPlatform.setBizId(String.valueOf(message.getTraceId()));
		pileLoginToPlatform.setProcedureId((int) message.getProcedureId());
		pileLoginToPlatform.setSoftwareVersion(message.getSoftwareVersion());
		pileLoginToPlatform.setPpmSoftwareVersion(message.getPpmSoftwareVersion());
		pileLoginToPlatform.setJoinNetworkType((int) message.getJoinNetworkType());
		pileLoginToPlatform.setLoginTime(message.getLoginTime());
		return Arrays.asList(pileLoginToPlatform);
	}

}
