/*
 * Decodes a parameter change response. After the trace id and change source it reads a count, then
 * that many entries. Each entry is an index byte followed by a value, and reading the value is
 * delegated to WmService.decodeRemoteParm with the RemoteConfEnum looked up for that index.
 */
package com.mt.iot.protocol.wm.model.V2_11;

import com.mt.iot.datapack.bean.dto.WmParamChangeNoticeDto;
import com.mt.iot.datapack.service.WmService;
import com.mt.iot.enums.RemoteConfEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description : parameter change response
 */
@Data
@ProtocolCmd(cmd = "0x0028", value = "WM", version = "2.11")
public class WmDataPackParamChangeNoticeRespV2_11 extends MTBaseUpProtocolData {
    private static final Logger log = LoggerFactory.getLogger(WmDataPackParamChangeNoticeRespV2_11.class);

    private byte changeSource; //Parameter change source
    private byte indexNum;
    private List<WmParamChangeNoticeDto> list;

    @Override
    protected void decode(ByteBuf data) throws DecodeException {

        setTraceId(data.readShortLE());
        setChangeSource(data.readByte());
        // The count is a signed byte, so raw values above 127 read as negative and the guard below
        // leaves the list empty.
        byte changeNum = data.readByte();
        setIndexNum(changeNum);
        List<WmParamChangeNoticeDto> list = new ArrayList<>();
        if(changeNum > 0) {
            WmParamChangeNoticeDto dto;
            for(int i = 0; i < changeNum; i ++) {
                byte index = data.readByte();

                dto = new WmParamChangeNoticeDto();
                dto.setIndex(index);
                // decodeRemoteParm consumes the value bytes, so it decides where the next index
                // byte starts; with a count of 2 the buffer holds index, value, index, value.
                dto.setValue(WmService.decodeRemoteParm(RemoteConfEnum.getRemoteConfEnum(index), data));

                list.add(dto);
            }
        }
        setList(list);
    }
}
