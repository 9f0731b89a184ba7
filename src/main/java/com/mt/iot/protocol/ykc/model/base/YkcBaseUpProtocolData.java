/*
 * Decodes an upstream frame body by reflection: fromBytes wraps the bytes in a Netty buffer and
 * fills each field declared on the runtime subclass, in getDeclaredFields order, reading the
 * buffer from front to back. The annotation's dataType picks the reader, its length sets how many
 * bytes are consumed, and its scale sets the decimal shift for Double values. Fields without the
 * annotation are logged and consume no bytes. After all fields are read, a field named pileNo
 * supplies the charging pile serial number to the base class.
 */
package com.mt.iot.protocol.ykc.model.base;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.up.BaseUpProtocolData;
import com.mt.iot.util.Cp56Time2aUtil;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.lang.reflect.Field;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Date;
import java.util.Optional;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
public class YkcBaseUpProtocolData extends BaseUpProtocolData {
    private static final Logger log = LoggerFactory.getLogger(YkcBaseUpProtocolData.class);
    private Integer sequenceNo;

    //所有时间减8小时
    private Date adjustDate(Date date) {
        return Date.from(Instant.ofEpochMilli(date.getTime()).minus(8, ChronoUnit.HOURS));
    }

    /**
     * The BCD digits are read as text and parsed into the field's type, so a non-digit value
     * throws NumberFormatException, which fromBytes wraps in a DecodeException. Any other field
     * type is left unset and no bytes are read for it.
     */
    private void handleBCDField(Field field, ByteBuf byteBuf, Integer length) throws IllegalAccessException {
        if (field.getType() == Byte.class) {
            field.set(this, Byte.valueOf(DataPackUtil.bcd2Str(byteBuf, length)));
        } else if (field.getType() == Short.class) {
            field.set(this, Short.valueOf(DataPackUtil.bcd2Str(byteBuf, length)));
        } else if (field.getType() == Integer.class) {
            field.set(this, Integer.valueOf(DataPackUtil.bcd2Str(byteBuf, length)));
        } else if (field.getType() == Long.class) {
            field.set(this, Long.valueOf(DataPackUtil.bcd2Str(byteBuf, length)));
        } else if (field.getType() == Double.class) {
            field.set(this, Double.valueOf(DataPackUtil.bcd2Str(byteBuf, length)));
        } else if (field.getType() == String.class) {
            field.set(this, DataPackUtil.bcd2Str(byteBuf, length));
        }
    }
    private void handleBINField(Field field, ByteBuf byteBuf, Integer length, Integer scale) throws IllegalAccessException {
        // A Byte field reads exactly one byte whatever length the annotation gives, so the next
        // field starts right after it.
        if (field.getType() == Byte.class) {
            field.set(this, byteBuf.readByte());
            return;
        }

        byte[] bytes = new byte[length];
        byteBuf.readBytes(bytes);
        if (field.getType() == Short.class) {
            field.set(this, DataPackUtil.bytes2Short(bytes));
        } else if (field.getType() == Integer.class) {
            field.set(this, DataPackUtil.bytes2Int(bytes));
        } else if (field.getType() == Long.class) {
            field.set(this, DataPackUtil.bytes2Long(bytes));
        } else if (field.getType() == Double.class) {
            // The raw integer is divided by ten to the power scale: a stored 1234 with scale 2
            // yields 12.34.
            field.set(this, (DataPackUtil.bytes2Long(bytes).longValue() / Math.pow(10, scale)));
        }
        if (field.getType() == Date.class) {
            // Date is checked outside the else-if chain but uses the same length bytes already
            // read, decoded as CP56Time2a and moved back eight hours, the reverse of the eight
            // hours YkcBaseDownProtocolData adds.
            field.set(this, adjustDate(Cp56Time2aUtil.toDate(bytes)));
        }
    }

    @Override
    public void fromBytes(byte[] bytes) throws DecodeException {
        ByteBuf byteBuf = Unpooled.wrappedBuffer(bytes);
        Field[] fields = this.getClass().getDeclaredFields();
        try {
            for (Field field : fields) {
                field.setAccessible(true);
                ProtocolField prf = field.getDeclaredAnnotation(ProtocolField.class);
                if (prf == null) {
                    log.info("字段未添加协议字段注解，field：" + field.getName());
                    continue;
                }
                switch (prf.dataType()) {
                    case BIN:
                        handleBINField(field, byteBuf, prf.length(), prf.scale());
                        break;
                    case BCD:
                        handleBCDField(field, byteBuf, prf.length());
                        break;
                    case ASCII:
                        field.set(this, DataPackUtil.readStr(byteBuf, prf.length()));
                        break;
                    default:
                        throw new DecodeException("FIELD TYPE NOT SUPPORT ");
                }
            }

            // Matches each field name against pileNo with == and, when one is found, passes that
            // field's value to setChargingPileSn.
            Optional<Field> pileNo = Arrays.stream(fields).filter(s -> "pileNo" == s.getName()).findFirst();
            if (pileNo.isPresent()) {
                super.setChargingPileSn((String) pileNo.get().get(this));
            }
        } catch (DecodeException e) {
            log.error("YkcBaseUpProtocolData fromBytes error", e);
            throw e;
        } catch (Exception e) {
            log.error("YkcBaseUpProtocolData fromBytes error", e);
            throw new DecodeException(e);
        } finally {
            // Releases the wrapping buffer whether decoding succeeded or not.
            byteBuf.release();
        }
    }
}
