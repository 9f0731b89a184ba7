/*
 * Models the pile's reply to time synchronisation, bound to command code 0x55. It carries the BCD
 * pile number and the pile's current time, held as a Date, though the field is declared as seven
 * binary bytes.
 */
package com.mt.iot.protocol.ykc.model.up;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseUpProtocolData;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@Data
@AllArgsConstructor
@NoArgsConstructor
@ProtocolCmd(cmd = "0x55", value = "68", version = "1.5")
public class YkcTimeSyncRespUp extends YkcBaseUpProtocolData {

    //充电桩编号
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;

    //当前时间
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 7)
    private Date currentDateTime;

}
