/*
 * Contract for a callback that receives one PileBaseData object.
 */
package com.mt.iot.service;

import com.mt.iot.model.base.PileBaseData;

public interface RemoteParamCmdMergeDelayService {

    public void callback(PileBaseData businesObj);
}
