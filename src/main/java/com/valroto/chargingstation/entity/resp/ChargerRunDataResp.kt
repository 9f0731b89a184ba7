/*
 * Picks the delayed-start remaining-time entries out of run data and posts each one to
 * BleUtils.runDataCallBack. Other entry types are dropped.
 */
package com.valroto.chargingstation.entity.resp

import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.ext.Analysis
import com.valroto.chargingstation.ext.IDataObjectParse
import com.mt.iot.enums.PileUnitTypeBaseEnum
import com.mt.iot.model.base.BizBaseData
import com.mt.iot.model.up.RunDataToPlatform

/**
 * 延迟启动返回
 */
class ChargerRunDataResp : Analysis(), IDataObjectParse {
    override fun decode(data: BizBaseData) {
        (data as RunDataToPlatform).also {
            LogUtils.i("延迟启动返回：${it}")
            // A null or empty list posts nothing.
            if (data.dataList != null && data.dataList.size > 0) {
                data.dataList.forEach {
                    // Every matching entry is posted in list order, so two matches give two posts.
                    if (it.pileUnitTypeBaseEnum == PileUnitTypeBaseEnum.DELAY_RESIDUE_TIME) {
                        BleUtils.runDataCallBack.postValue(it)
                    }
                }
            }
        }
    }

}
