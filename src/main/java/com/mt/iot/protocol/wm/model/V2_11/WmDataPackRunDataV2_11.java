/*
 * Carries a down-link request listing the dynamic data items to read, after a trace id and a count
 * byte. Each item is written as its gun number, data unit and child unit. encode writes this
 * layout and decode reads the same layout back.
 */
package com.mt.iot.protocol.wm.model.V2_11;

import com.mt.iot.datapack.bean.dto.WmDataUnitQueryDto;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * WM: 接口文档
 * 查询指定的动态数据
 */
@Data
@ProtocolCmd(cmd = "0x800B", value = "WM", version = "2.00")
@EqualsAndHashCode(callSuper = false)
public class WmDataPackRunDataV2_11 extends MTBaseDownProtocolData {

    /**
     * 下发参数列表
     */
    private List<WmDataUnitQueryDto> dataList;

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {

        setTraceId(buf.readShortLE());

        // The count is a signed byte, so a count of 0 or one above 127 is non-positive and no
        // items are read.
        byte datumAmount = buf.readByte(); // 此处是查询的数据项的数量

        // When no items are read, dataList keeps its previous value, which is null on a fresh
        // object.
        if (datumAmount > 0) {
            dataList = new ArrayList<>();
            for (int i = 0; i < datumAmount; i++) {
                WmDataUnitQueryDto wmDataUnitQueryDto = new WmDataUnitQueryDto();
                wmDataUnitQueryDto.setGunNum(buf.readByte());
                wmDataUnitQueryDto.setDataUnit(buf.readByte());
                wmDataUnitQueryDto.setDataChildUnit(buf.readByte());

                dataList.add(wmDataUnitQueryDto);
            }
        }
    }

    @Override
    public void encode(List<Byte> list) {

        // A null list is encoded as count 0 with no items following.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        DataPackUtil.addShort(list, getTraceId());
        // Only the low byte of the size is written, so the count matches the items written only
        // for up to 255 entries.
        list.add((byte) dataList.size());

        // Sorts the field itself in place by unit, then child unit, before writing; gun number is
        // not a key, and equal keys keep their order because List.sort is stable.
        dataList.sort(Comparator.comparing(WmDataUnitQueryDto::getDataUnit).thenComparing(WmDataUnitQueryDto::getDataChildUnit));

        dataList.forEach(dto -> {
            list.add(dto.getGunNum());
            list.add(dto.getDataUnit());
            list.add(dto.getDataChildUnit());
        });
    }

}
