/*
 * Carries the time-sync command the platform sends down to a pile: the pile number in BCD plus the
 * current date and time.
 */
package com.mt.iot.protocol.ykc.model.down;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseDownProtocolData;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * 云平台->充电桩 对时
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ProtocolCmd(value = "68", cmd = "0x56", version = "1.5")
public class YkcTimeSyncDown extends YkcBaseDownProtocolData {
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;
    /**
     * The date is packed as seven binary bytes, not BCD like the pile number.
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 7)
    private Date currentDateTime;
}
