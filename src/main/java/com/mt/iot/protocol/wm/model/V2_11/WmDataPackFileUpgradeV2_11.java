package com.mt.iot.protocol.wm.model.V2_11;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import io.netty.util.CharsetUtil;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

@ProtocolCmd(
        cmd = "0x8033",
        version = "2.11",
        value = "WM"
)
@Slf4j
public class WmDataPackFileUpgradeV2_11 extends MTBaseDownProtocolData {
    private String fileUrl;
    private byte retryNum;
    private byte retryInterval;
    private String userName;
    private String passWord;

    /**
     * @param buf 数据源
     * @Description: 0x8033升级  数据包解码
     */
    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        this.setTraceId(buf.readShortLE());
        this.setFileUrl(String.valueOf(buf.readCharSequence(256, CharsetUtil.UTF_8)).replace("\\u0000", "").trim());
        this.setRetryNum(buf.readByte());
        this.setRetryInterval(buf.readByte());
        this.setUserName(String.valueOf(buf.readCharSequence(24, CharsetUtil.UTF_8)).replace("\\u0000", "").trim());
        this.setPassWord(String.valueOf(buf.readCharSequence(40, CharsetUtil.UTF_8)).replace("\\u0000", "").trim());
    }

    @Override
    public void encode(List<Byte> list) {
        DataPackUtil.addShort(list, this.getTraceId());
        for (byte b : DataPackUtil.getLengthStr(this.getFileUrl(), 256)) {
            list.add(b);
        }
        list.add(this.getRetryNum());
        list.add(this.getRetryInterval());
        for (byte b : DataPackUtil.getLengthStr(this.getUserName(), 24)) {
            list.add(b);
        }
        for (byte b : DataPackUtil.getLengthStr(this.getPassWord(), 40)) {
            list.add(b);
        }
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setRetryNum(byte retryNum) {
        this.retryNum = retryNum;
    }

    public void setRetryInterval(byte retryInterval) {
        this.retryInterval = retryInterval;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    protected boolean canEqual(Object other) {
        return other instanceof WmDataPackFileUpgradeV2_11;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof WmDataPackFileUpgradeV2_11)) {
            return false;
        } else {
            WmDataPackFileUpgradeV2_11 other = (WmDataPackFileUpgradeV2_11) o;
            if (!other.canEqual(this)) {
                return false;
            } else if (this.getRetryNum() != other.getRetryNum()) {
                return false;
            } else if (this.getRetryInterval() != other.getRetryInterval()) {
                return false;
            } else {
                fileUrlCheck:
                {
                    Object this$fileUrl = this.getFileUrl();
                    Object other$fileUrl = other.getFileUrl();
                    if (this$fileUrl == null) {
                        if (other$fileUrl == null) {
                            break fileUrlCheck;
                        }
                    } else if (this$fileUrl.equals(other$fileUrl)) {
                        break fileUrlCheck;
                    }

                    return false;
                }

                Object this$userName = this.getUserName();
                Object other$userName = other.getUserName();
                if (this$userName == null) {
                    if (other$userName != null) {
                        return false;
                    }
                } else if (!this$userName.equals(other$userName)) {
                    return false;
                }

                Object this$passWord = this.getPassWord();
                Object other$passWord = other.getPassWord();
                if (this$passWord == null) {
                    if (other$passWord != null) {
                        return false;
                    }
                } else if (!this$passWord.equals(other$passWord)) {
                    return false;
                }

                return true;
            }
        }
    }

    public int hashCode() {
        int result = 1;
        result = result * 59 + this.getRetryNum();
        result = result * 59 + this.getRetryInterval();
        Object $fileUrl = this.getFileUrl();
        result = result * 59 + ($fileUrl == null ? 43 : $fileUrl.hashCode());
        Object $userName = this.getUserName();
        result = result * 59 + ($userName == null ? 43 : $userName.hashCode());
        Object $passWord = this.getPassWord();
        result = result * 59 + ($passWord == null ? 43 : $passWord.hashCode());
        return result;
    }

    public String toString() {
        return "WmDataPackFileUpgradeV2_11(fileUrl=" + this.getFileUrl() + ", retryNum=" + this.getRetryNum() + ", retryInterval=" + this.getRetryInterval() + ", userName=" + this.getUserName() + ", passWord=" + this.getPassWord() + ")";
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public byte getRetryNum() {
        return this.retryNum;
    }

    public byte getRetryInterval() {
        return this.retryInterval;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getPassWord() {
        return this.passWord;
    }
}
