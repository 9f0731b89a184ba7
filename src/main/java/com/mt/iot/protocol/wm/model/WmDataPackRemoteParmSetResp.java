/*
 * Decodes a pile's reply to a remote parameter set, registered as command 0x0021. decode reads a
 * little-endian trace id and a one-byte entry count. For each entry it reads an index byte and a
 * state byte, then a value whose layout is picked by mapping the index through RemoteConfEnum and
 * passing the shared buffer to WmService.decodeRemoteParm.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.datapack.bean.dto.WmRemoteParmaSetRespDto;
import com.mt.iot.datapack.service.WmService;
import com.mt.iot.enums.RemoteConfEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 充电桩业务数据包 - 远程设置参数结果
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
@ProtocolCmd(cmd = "0x0021", value = "WM", version = "2.00")
public class WmDataPackRemoteParmSetResp extends MTBaseUpProtocolData {

    /**
     * 设置个数（N）
     */
    private byte indexNum;

    /**
     * 设置结果
     * <p>  执行结果/状态, 0：成功, 1: 失败, 2: 校验失败
     *
     * @see com.mt.iot.datapack.bean.dto.WmRemoteParmaSetRespDto
     */
    private List<WmRemoteParmaSetRespDto> list;

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        this.setTraceId(buf.readShortLE());

        byte indexNum = buf.readByte();
        this.setIndexNum(indexNum);

        List<WmRemoteParmaSetRespDto> objects = new ArrayList<>();
        // A count of zero still leaves an empty, non-null list rather than null.
        if (indexNum > 0) {
            for (int i = 0; i < indexNum; i++) {
                WmRemoteParmaSetRespDto obj = new WmRemoteParmaSetRespDto();
                byte index = buf.readByte();
                byte state = buf.readByte();
                obj.setIndex(index);
                obj.setState(state);

                // The value's width depends on the parameter, so the next entry's index is read
                // from wherever this call leaves the reader index.
                RemoteConfEnum conf = RemoteConfEnum.getRemoteConfEnum(index);
                obj.setValue(WmService.decodeRemoteParm(conf, buf));

                objects.add(obj);
            }
        }
        this.setList(objects);
    }
}
