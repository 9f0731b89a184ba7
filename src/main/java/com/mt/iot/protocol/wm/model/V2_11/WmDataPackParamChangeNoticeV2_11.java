/*
 * Downstream parameter change notice whose body is only the trace id: decode reads it as a
 * little-endian short, and encode appends it to the outgoing byte list through
 * DataPackUtil.addShort.
 */
package com.mt.iot.protocol.wm.model.V2_11;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description : Parameter change notification
 */
@Data
@ProtocolCmd(cmd = "0x8028", value = "WM", version = "2.11")
public class WmDataPackParamChangeNoticeV2_11 extends MTBaseDownProtocolData {
    private static final Logger log = LoggerFactory.getLogger(WmDataPackParamChangeNoticeV2_11.class);

    public WmDataPackParamChangeNoticeV2_11() {

    }

    @Override
    protected void decode(ByteBuf data) throws DecodeException {

        setTraceId(data.readShortLE());
    }

    @Override
    public void encode(List<Byte> dataList) {

        // Nothing else is appended, so the encoded body is exactly the bytes addShort produces for
        // the trace id.
        DataPackUtil.addShort(dataList, getTraceId());
    }
}
