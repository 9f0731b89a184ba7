/*
 * Names a gun plus the data unit and sub-unit to query.
 */
package com.mt.iot.datapack.bean.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class WmDataUnitQueryDto implements Serializable
{
    private byte gunNum;

    private byte dataUnit;

    private byte dataChildUnit;
}
