/*
 * Decodes the reply to command 0x3B, a list of timer schedules. A two-byte query id and a count
 * byte form a 3-byte header, followed by count fixed-size records that decode turns into
 * PeriodTimingEntity objects. The count field and the list are stored separately, and only decode
 * ties the list length to the count; the setters can make them disagree. equals and hashCode cover
 * all three fields and rely on the list's own equals and hashCode for the entries.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

@ProtocolCmd(value = "MT", cmd = "0x3B", version = "1.00")
public class MTPeriodTimingChargeQueryUp extends MTBaseUpProtocolData {
    private short queryId;
    private byte periodicTimingNum;
    private List<PeriodTimingEntity> periodTimingList;

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        this.queryId = buf.readShortLE();
        // Read as a signed byte, so only counts 1–127 produce entries; 0, or a wire value of 0x80
        // or more (negative here), skips the loop and leaves an empty list.
        this.periodicTimingNum = buf.readByte();
        // A fresh list is assigned on every successful decode, so afterwards periodTimingList is
        // not null even when there are no records.
        List<PeriodTimingEntity> periodTimingList = new ArrayList<>();
        if(periodicTimingNum > 0) {
            for(int i = 0; i<periodicTimingNum; i++) {
                // Each record is 14 bytes: an 8-byte little-endian timer id followed by six single
                // bytes in this order. With count 2 the body is 3 + 2 × 14 = 31 bytes; a shorter
                // buffer makes Netty throw mid-loop, and periodTimingList then keeps its previous
                // value because it is only assigned after the loop.
                String timerId = String.valueOf(buf.readLongLE());
                byte timerStatus = buf.readByte();
                byte repeatWeek = buf.readByte();
                byte startHour = buf.readByte();
                byte startMinutes = buf.readByte();
                byte endHour = buf.readByte();
                byte endMinutes = buf.readByte();
                PeriodTimingEntity periodTimingEntity = new PeriodTimingEntity();
                periodTimingEntity.setTimerId(timerId);
                periodTimingEntity.setTimerStatus(timerStatus);
                periodTimingEntity.setRepeatWeek(repeatWeek);
                periodTimingEntity.setStartHour(startHour);
                periodTimingEntity.setStartMinutes(startMinutes);
                periodTimingEntity.setEndHour(endHour);
                periodTimingEntity.setEndMinutes(endMinutes);
                periodTimingList.add(periodTimingEntity);
            }
        }

        this.periodTimingList = periodTimingList;
    }

    public short getQueryId() {
        return this.queryId;
    }

    public byte getPeriodicTimingNum() {
        return this.periodicTimingNum;
    }

    public List<PeriodTimingEntity> getPeriodTimingList() {
        return this.periodTimingList;
    }

    public void setQueryId(short queryId) {
        this.queryId = queryId;
    }

    public void setPeriodicTimingNum(byte periodicTimingNum) {
        this.periodicTimingNum = periodicTimingNum;
    }

    public void setPeriodTimingList(List<PeriodTimingEntity> periodTimingList) {
        this.periodTimingList = periodTimingList;
    }

    @Override
    public String toString() {
        return "MTPeriodTimingChargeQueryUp(queryId=" + this.getQueryId() + ", periodicTimingNum=" + this.getPeriodicTimingNum() + ", periodTimingList=" + this.getPeriodTimingList() + ")";
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof MTPeriodTimingChargeQueryUp;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MTPeriodTimingChargeQueryUp)) return false;
        final MTPeriodTimingChargeQueryUp other = (MTPeriodTimingChargeQueryUp) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getQueryId() != other.getQueryId()) return false;
        if (this.getPeriodicTimingNum() != other.getPeriodicTimingNum()) return false;
        final Object this$periodTimingList = this.getPeriodTimingList();
        final Object other$periodTimingList = other.getPeriodTimingList();
        if (this$periodTimingList == null ? other$periodTimingList != null : !this$periodTimingList.equals(other$periodTimingList))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getQueryId();
        result = result * PRIME + this.getPeriodicTimingNum();
        final Object $periodTimingList = this.getPeriodTimingList();
        result = result * PRIME + ($periodTimingList == null ? 43 : $periodTimingList.hashCode());
        return result;
    }
}
