/*
 * Decodes the reply to a remote parameter query: a trace id, a count, then for each entry an index
 * byte and a status byte. A value follows only when the status is 0, and every entry is added to
 * the list whether or not it has a value.
 */
package com.mt.iot.protocol.wm.model.V2_11;

import com.mt.iot.datapack.bean.dto.WmRemoteParmaQueryRespDto;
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
 * @Description : Query the response of the client parameter configuration status
 */
@Data
@ProtocolCmd(cmd = "0x0022", value = "WM", version = "2.11")
public class WmDataPackRemoteParmQueryRespV2_11 extends MTBaseUpProtocolData {
    private static final Logger log = LoggerFactory.getLogger(WmDataPackRemoteParmQueryRespV2_11.class);

    private byte indexNum;
    private List<WmRemoteParmaQueryRespDto> list;

    @Override
    protected void decode(ByteBuf data) throws DecodeException {

        setTraceId(data.readShortLE());
        // This is a signed byte, so counts above 127 read as negative and produce an empty list.
        byte queryNum = data.readByte();
        setIndexNum(queryNum);
        List<WmRemoteParmaQueryRespDto> list = new ArrayList<>();
        if(queryNum > 0) {

            WmRemoteParmaQueryRespDto dto;
            for(int i = 0; i < queryNum; i ++) {

                dto = new WmRemoteParmaQueryRespDto();

                byte index = data.readByte();
                byte status = data.readByte();

                dto.setIndex(index);
                dto.setState(status);
                // Only status 0 carries value bytes. For a count of 2 where the second status is
                // 1, the second entry is just its index and status bytes and has no value set.
                if(status == 0) {
                    dto.setValue(WmService.decodeRemoteParm(RemoteConfEnum.getRemoteConfEnum(index), data));

                    list.add(dto);
                }
                else {

                    list.add(dto);
                }
            }
        }
        setList(list);
    }
}
