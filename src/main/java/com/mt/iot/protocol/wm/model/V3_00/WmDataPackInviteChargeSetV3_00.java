/*
 * Carries the platform's command that creates a charging reservation on a gun: trace id, gun,
 * scene, 8-byte order id, plan, BCD start hour and minute, then three two-byte stop conditions.
 * decode and encode walk these fields in the same order. Energy and money are held as doubles in
 * tenths of a unit, with -1 standing for the 0xFFFF "not used" marker, so a decoded message
 * re-encodes to the same marker.
 */
package com.mt.iot.protocol.wm.model.V3_00;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;

/**
 * 设置充电预约
 */
@Data
@ProtocolCmd(cmd = "0x8016", value = "WM", version = "3.00")
public class WmDataPackInviteChargeSetV3_00 extends MTBaseDownProtocolData {
    /**
     * 充电枪编号
     */
    private byte gunNum;
    /**
     * 预约场景
     */
    private byte inviteScene;
    /**
     * 预约订单号
     */
    private String inviteId;
    /**
     * 预约规划
     */
    private byte invitePlan;
    /**
     * 启动时
     */
    private byte startHour;
    /**
     * 启动分
     */
    private byte startMinutes;
    /**
     * 停止充电条件，0xFFFF 表示不使用
     */
    private short stopChargeTime;
    /**
     * 充电电量
     * （单位：0.1度电）
     * 0xFFFF 时为 -1
     */
    private double stopElectricQuantity;
    /**
     * 充电金额
     * （单位：0.1元）
     * 0xFFFF 时为 -1
     */
    private double stopMoney;

    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        setTraceId((short) in.readShortLE());
        //充电枪编号
        gunNum = (byte) in.readByte();
        //预约场景
        inviteScene = (byte) in.readByte();
        // 预约订单号
        byte[] by = new byte[8];
        in.readBytes(by);
        this.setInviteId(DataPackUtil.orderSnByte2Str(by));

        //预约规划
        invitePlan = in.readByte();
        //启动时
        startHour = Byte.parseByte(DataPackUtil.bcdByte2Str(in.readByte()));
        //启动分
        startMinutes = Byte.parseByte(DataPackUtil.bcdByte2Str(in.readByte()));
        //停止充电条件
        stopChargeTime = (short) in.readShortLE();
        // This short holds the energy limit: 0xFFFF becomes -1, otherwise a raw 125 decodes to
        // 12.5.
        short stopCapital = in.readShortLE();
        if (stopCapital == (short) 0xFFFF) {
            stopElectricQuantity = -1;
        } else {
            stopElectricQuantity = stopCapital / 10.0;
        }
        // This short holds the money limit, decoded the same way as energy.
        short stopQuantity = in.readShortLE();
        if (stopQuantity == (short) 0xFFFF) {
            stopMoney = -1;
        } else {
            stopMoney = stopQuantity / 10.0;
        }

    }

    @Override
    public void encode(List<Byte> byteArrayList) {
        // Field order must stay identical to decode so that a decoded message encodes back to the
        // same layout.
        DataPackUtil.addShort(byteArrayList, this.getTraceId());
        byteArrayList.add(this.getGunNum());
        byteArrayList.add(this.getInviteScene());
        byte[] orderNoBytes = DataPackUtil.orderSnStr2Byte(this.getInviteId());
        for (byte b : orderNoBytes) {
            byteArrayList.add(b);
        }
        byteArrayList.add(this.getInvitePlan());
        // Hour and minute are converted with byte2bcdByte, mirroring the BCD read in decode.
        byteArrayList.add(DataPackUtil.byte2bcdByte(this.getStartHour()));
        byteArrayList.add(DataPackUtil.byte2bcdByte(this.getStartMinutes()));
        // stopChargeTime stays in its raw form, so a 0xFFFF read by decode is written back as FF
        // FF.
        if (stopChargeTime == (short) 0xFFFF) {
            byteArrayList.add((byte) 0xFF);
            byteArrayList.add((byte) 0xFF);
        } else {
            DataPackUtil.addShort(byteArrayList, this.stopChargeTime);
        }
        // (short) 0xFFFF equals -1, so this compares the double with -1.0 and matches the marker
        // that decode produces.
        if (stopElectricQuantity == (short) 0xFFFF) {
            byteArrayList.add((byte) 0xFF);
            byteArrayList.add((byte) 0xFF);
        } else {
            // Scaled back to tenths and narrowed: 12.5 becomes 125, while 12.34 gives 123.4 and is
            // truncated to 123.
            DataPackUtil.addShort(byteArrayList, ((Double) (stopElectricQuantity * 10)).shortValue());
        }
        if (stopMoney == (short) 0xFFFF) {
            byteArrayList.add((byte) 0xFF);
            byteArrayList.add((byte) 0xFF);
        } else {
            // Money uses the same tenths scaling, so 8.0 is written as 80.
            DataPackUtil.addShort(byteArrayList, ((Double) (stopMoney * 10)).shortValue());
        }
    }
}
