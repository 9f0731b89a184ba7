/*
 * Carries the 0x8029 downstream information-change notice of WM protocol 2.11, whose body is only
 * the trace id. decode reads it as a little-endian short and encode writes it with
 * DataPackUtil.addShort, so there is no other payload. With no fields declared here, equals treats
 * any two instances as equal and hashCode is constant.
 */
package com.mt.iot.protocol.wm.model.V2_11;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

@ProtocolCmd(
        cmd = "0x8029",
        version = "2.11",
        value = "WM"
)
@Slf4j
public class WmDataPackInformationChangeNoticeV2_11 extends MTBaseDownProtocolData {

    /**
     * @param buf 数据源
     * @Description: 0x8029 信息变更通知 数据包解码
     */
    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        this.setTraceId(buf.readShortLE());
    }

    @Override
    public void encode(List<Byte> list) {
        // The trace id is the whole message body.
        DataPackUtil.addShort(list, this.getTraceId());
    }

    protected boolean canEqual(Object other) {
        return other instanceof WmDataPackInformationChangeNoticeV2_11;
    }

    /**
     * Any two instances that pass canEqual are equal, because no fields are declared here.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof WmDataPackInformationChangeNoticeV2_11)) {
            return false;
        } else {
            WmDataPackInformationChangeNoticeV2_11 other = (WmDataPackInformationChangeNoticeV2_11) o;
            if (!other.canEqual(this)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Always 1, which matches equals returning true for any two instances.
     */
    public int hashCode() {
        int result = 1;
        return result;
    }

    public String toString() {
        return "WmDataPackInformationChangeNoticeV2_11()";
    }

}
