/*
 * Encodes an outbound frame body by reflection: toBytes walks the fields declared directly on the
 * runtime subclass, in the order getDeclaredFields returns them, and appends bytes only for fields
 * that carry ProtocolField. Each field takes exactly the annotation's length in bytes, except a
 * non-null Byte field, which takes one; null fields become zeros. Dates are shifted forward eight
 * hours before encoding, the opposite of the shift applied when upstream frames are decoded.
 */
package com.mt.iot.protocol.ykc.model.base;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.down.BaseDownProtocolData;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.exception.EncodeException;
import com.mt.iot.util.Cp56Time2aUtil;
import com.mt.iot.util.DataPackUtil;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class YkcBaseDownProtocolData extends BaseDownProtocolData {

    private Integer sequenceNo;

    //所有时间加8小时
    private Date adjustDate(Date date) {
        return Date.from(Instant.ofEpochMilli(date.getTime()).plus(8, ChronoUnit.HOURS));
    }

    private void handleEmptyField(Integer length, List<Byte> dataList) {
        for (int i = 0; i < length; ++i) {
            dataList.add((byte) 0x0);
        }
    }

    private void handleNotEmptyField(Field field, Integer length, Integer scale, DataTypeEnum dataTypeEnum, List<Byte> dataList) throws IllegalAccessException {
        //Byte 字段只写入一个字节，不按长度补齐
        if (field.getType().equals(Byte.class)) {
            dataList.add((Byte) field.get(this));
            return;
        }
        // Each type check below either replaces temp or keeps the previous value; a field type
        // that none of them covers leaves temp empty and is written as length zero bytes.
        byte[] temp = new byte[0];
        temp = field.getType().equals(Short.class) ? DataPackUtil.shortToBytesLittle((short) field.get(this)) : temp;
        temp = field.getType().equals(Integer.class) ? DataPackUtil.intToBytesLittle((int) field.get(this)) : temp;
        temp = field.getType().equals(Long.class) ? DataPackUtil.longToBytesLittle((long) field.get(this)) : temp;
        // Doubles are made whole by moving the decimal point scale places and are then written
        // little-endian: 12.34 with scale 2 becomes 1234.
        temp = field.getType().equals(Double.class) ? DataPackUtil.longToBytesLittle(BigDecimal.valueOf((double) field.get(this)).movePointRight(scale).longValue()) : temp;
        temp = field.getType().equals(Date.class) ? Cp56Time2aUtil.date2Byte(adjustDate((Date) field.get(this))) : temp;
        temp = field.getType().equals(String.class) ? (DataTypeEnum.ASCII.equals(dataTypeEnum) ? DataPackUtil.str2ASC((String) field.get(this)) : DataPackUtil.str2Bcd((String) field.get(this))) : temp;
        fillByteList(temp, dataList, length);
    }

    /**
     * Truncates or zero-pads temp to exactly length bytes: a 4-byte little-endian Integer with
     * length 2 keeps only its two low-order bytes, and a 2-byte value with length 4 gets two
     * trailing zeros.
     */
    protected void fillByteList(byte[] temp, List<Byte> dataList, Integer length) {
        for (int i = 0; i < length; ++i) {
            if (i < temp.length) {
                dataList.add(temp[i]);
            } else {
                dataList.add((byte) 0x0);
            }
        }
    }

    @Override
    public void fromBytes(byte[] bytes) throws DecodeException, IllegalAccessException, InstantiationException {
    }

    @Override
    public byte[] toBytes() throws EncodeException {
        try {
            Field[] fields = this.getClass().getDeclaredFields();
            List<Byte> dataList = new ArrayList<>();
            for (Field field : fields) {
                field.setAccessible(true);
                ProtocolField annotation = field.getAnnotation(ProtocolField.class);
                if (annotation != null) {
                    if (field.get(this) == null) {
                        handleEmptyField(annotation.length(), dataList);
                    } else {
                        handleNotEmptyField(field, annotation.length(), annotation.scale(), annotation.dataType(), dataList);
                    }
                }
            }
            byte[] ret = new byte[dataList.size()];
            for (int i = 0; i < dataList.size(); ++i) {
                ret[i] = dataList.get(i);
            }

            return ret;
        } catch (Exception e) {
            // Any reflection or conversion failure, including a field value that does not fit its
            // cast, reaches the caller as an EncodeException.
            throw new EncodeException(e);
        }
    }
}
