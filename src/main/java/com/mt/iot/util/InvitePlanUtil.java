/*
 * Packs a WeekDto's seven day flags into an int bitmask, with Sunday in bit 7 down to Monday in
 * bit 1; only a flag equal to 1 sets its bit, and null counts as 0.
 */
package com.mt.iot.util;

import com.mt.iot.model.dto.WeekDto;

/**
 * 邀请计划模板 转换 生成 Byte
 */
public class InvitePlanUtil {

    public static int getWmInvitePlan(WeekDto weekDto) {
        String weeks = "";
        weeks += weekDto.getSundayStart() != null && weekDto.getSundayStart() == 1 ? "1" : "0";
        weeks += weekDto.getSaturdayStart() != null && weekDto.getSaturdayStart() == 1 ? "1" : "0";
        weeks += weekDto.getFridayStart() != null && weekDto.getFridayStart() == 1 ? "1" : "0";
        weeks += weekDto.getThursdayStart() != null && weekDto.getThursdayStart() == 1 ? "1" : "0";
        weeks += weekDto.getWednesdayStart() != null && weekDto.getWednesdayStart() == 1 ? "1" : "0";
        weeks += weekDto.getTuesdayStart() != null && weekDto.getTuesdayStart() == 1 ? "1" : "0";
        weeks += weekDto.getMondayStart() != null && weekDto.getMondayStart() == 1 ? "1" : "0";
        // Bit 0 is always set, so with only Monday set the result is binary 00000011 = 3.
        weeks += "1";
        return Integer.parseInt(weeks, 2);
    }
}
