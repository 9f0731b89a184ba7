package com.mt.iot.enums;

/**
 * 运行数据查询的数据单元，按单元索引和子单元索引定位，编码与 PileUnitTypeEnumV2_10 一致
 */
public enum PileUnitTypeBaseEnum {
    /** PBOX 当前相序模式 */
    P_BOX_PHASE_SEQUENCE_MODEL(0x10, 0x01),
    /** PBOX 温度 */
    P_BOX_TEMPERATURE(0x10, 0x02),
    /** PBOX L1 相状态 */
    P_BOX_L1_STATUS(0x10, 0x03),
    /** PBOX L2 相状态 */
    P_BOX_L2_STATUS(0x10, 0x04),
    /** PBOX L3 相状态 */
    P_BOX_L3_STATUS(0x10, 0x05),
    /** PBOX 温度状态 */
    P_BOX_TEMPERATURE_STATUS(0x10, 0x06),
    /** PBOX 通信状态 */
    P_BOX_COMMUNICATION_STATUS(0x10, 0x07),
    /** 随机延时启动：延时总时间 */
    DELAY_TOTAL_TIME(0x11, 0x00),
    /** 随机延时启动：延时剩余时间 */
    DELAY_RESIDUE_TIME(0x11, 0x01);

    private Integer unitIndex;
    private Integer unitChildIndex;

    PileUnitTypeBaseEnum(Integer unitIndex, Integer unitChildIndex) {
        this.unitIndex = unitIndex;
        this.unitChildIndex = unitChildIndex;
    }

    /**
     * An unknown unit and child pair returns null.
     */
    public static PileUnitTypeBaseEnum getPileUnitTypeBaseEnum(int unitIndex, int unitChildIndex) {
        for (PileUnitTypeBaseEnum pileUnitTypeBaseEnum : PileUnitTypeBaseEnum.values()) {
            if (pileUnitTypeBaseEnum.getUnitIndex() == unitIndex && pileUnitTypeBaseEnum.getUnitChildIndex() == unitChildIndex) {
                return pileUnitTypeBaseEnum;
            }
        }
        return null;
    }

    public Integer getUnitIndex() {
        return unitIndex;
    }

    public Integer getUnitChildIndex() {
        return unitChildIndex;
    }
}
