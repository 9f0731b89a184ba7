package com.mt.iot.protocol.wm.model.V3_00;

import com.mt.iot.datapack.bean.dto.WmTimePeriodDto;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import io.netty.util.CharsetUtil;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 充电订单信息
 *
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ProtocolCmd(value = "WM", cmd = "0x0019", version = "3.00")
public class WmDataPackChargeOrderV3_00 extends MTBaseUpProtocolData {

    /**
     * 充电枪口号
     */
    private byte gunNum;

    /**
     * 充电订单编号
     */
    private String orderSn;

    /**
     * 订单号原始数据
     */
    private byte[] orderSnByte;

    /**
     *停止充电原因
     */
    private int stopCause;

    /**
     * 充电触发方式
     */
    private int startMode;

    /**
     * 启动订单号
     */
    private String inviteId;

    /**
     * 充电卡类型
     */
    private byte chargeCardType;

    /**
     * 卡号
     */
    private String cardSn;

    /**
     * 充电开始时间
     */
    private long startChargeTime;

    /**
     * 充电结束时间
     */
    private long endChargeTime;

    /**
     * 充电时长
     */
    private int chargeTime;

    /**
     * 充电开始电表读数
     */
    private double startChargeDegree;

    /**
     * 充电结束电表读数
     */
    private double endChargeDegree;

    /**
     * 充电电量值
     */
    private double chargeCapacity;

    /**
     * 计费方式，非0时报文中带有费用及时段数据
     */
    private byte billingType;

    /**
     * 本次充电服务费总额
     */
    private double chargeServiceTotalMoney;

    /**
     * 本次充电电费总额
     */
    private double chargeElectricTotalMoney;
    /**
     * 计费版本号
     */
    private short billingVersion;
    /**
     * 不同费率时间段的数量
     */
    private byte billingTimePeriodNum;
    /**
     * 充电时段数量
     */
    private byte chargeTimePeriodNum;

    /**
     * 充电时段列表
     */
    private List<WmTimePeriodDto> list;

    @Override
    protected void decode(ByteBuf in) throws DecodeException {
    	
            setTraceId(in.readShortLE());
            this.gunNum = in.readByte();
            byte[] orderSnByte8 = new byte[8];
            in.readBytes(orderSnByte8);
            this.orderSn = DataPackUtil.orderSnByte2Str(orderSnByte8);
            this.orderSnByte=orderSnByte8;
            this.stopCause = in.readUnsignedShortLE();
            this.startMode = in.readUnsignedByte();
            byte[] inviteIdByte = new byte[8];
            in.readBytes(inviteIdByte);
            this.inviteId=DataPackUtil.orderSnByte2Str(inviteIdByte);
            this.chargeCardType=in.readByte();
            this.cardSn=String.valueOf(in.readCharSequence(32, CharsetUtil.UTF_8)).replace("\\u0000", "").trim();
            byte[] startChargeTimeBuf = new byte[6];
            in.readBytes(startChargeTimeBuf);
            this.startChargeTime =DataPackUtil.bcdBuf2Date(startChargeTimeBuf);
            byte[] endChargeTimeBuf = new byte[6];
            in.readBytes(endChargeTimeBuf);
            this.endChargeTime =DataPackUtil.bcdBuf2Date(endChargeTimeBuf);
            this.chargeTime = in.readUnsignedShortLE();
            this.startChargeDegree = in.readUnsignedIntLE() * 1d / 100;
            this.endChargeDegree = in.readUnsignedIntLE() * 1d / 100;
            this.chargeCapacity = in.readUnsignedIntLE() * 1d / 100;
            this.billingType = in.readByte();
            if (this.billingType != 0){
                this.chargeServiceTotalMoney = in.readUnsignedIntLE()*1d/1000;
                this.chargeElectricTotalMoney = in.readUnsignedIntLE()*1d/1000;
                this.billingVersion = in.readShortLE();
                this.billingTimePeriodNum = in.readByte();
                this.chargeTimePeriodNum = in.readByte();
                List<WmTimePeriodDto> data = new ArrayList<>();
                for (int i=0;i<this.chargeTimePeriodNum;i++){
                	WmTimePeriodDto dto = new WmTimePeriodDto();
                    dto.setTimePeriodIndex(in.readByte());
                    dto.setTimePeriodElectricQuantity(in.readUnsignedShortLE()*1d/100);
                    data.add(dto);
                }
                this.list = data;
            }
    }
}
