/*
 * Holds one trade-record message, with the type, byte length and, for numbers, the scale of each
 * field set by @ProtocolField annotations, while @ProtocolCmd ties the class to command 0x3B. The
 * body carries the trade number, pile number, gun number, start and end times, and a price,
 * energy, loss and amount group for each of four tariff periods. It then carries meter start and
 * end readings, totals, the VIN, a trade flag, the trade time, a stop-reason byte whose codes
 * StopReasonEnum names, and a card number. The declared lengths add up to 158 bytes, and the BCD
 * fields pack two decimal digits per byte, so the 16-byte trade number holds up to 32 digits.
 * Lombok's @Data adds the accessors, so an instance is either built whole through the all-field
 * constructor or made empty and filled one setter at a time.
 */
package com.mt.iot.protocol.ykc.model.up;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseUpProtocolData;
import lombok.Data;

import java.util.Date;

/**
 * 交易记录上报
 */
@ProtocolCmd(cmd = "0x3B", value = "68", version = "1.5")
@Data
public class YkcTradeInfoUp extends YkcBaseUpProtocolData {
	/**
	 * 交易流水号
	 */
	@ProtocolField(dataType = DataTypeEnum.BCD, length = 16)
	private String tradeNo;
	/**
	 * 桩编号
	 */
	@ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
	private String pileNo;
	/**
	 * 充电枪号
	 */
	@ProtocolField(dataType = DataTypeEnum.BCD, length = 1)
	private Byte gunNo;
	/**
	 * 启动充电的时间
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 7)
	private Date startTime;
	/**
	 * 停止充电的时间
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 7)
	private Date endTime;
	/**
	 * 尖电价
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 4, scale = 5)
	private Double pointUnitPrice;
	/**
	 * 尖电量
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 4, scale = 4)
	private Double pointPowerConsume;
	/**
	 * 尖计损电量
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 4, scale = 4)
	private Double pointPowerLoss;
	/**
	 * 尖金额
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 4, scale = 4)
	private Double pointAmount;
	/**
	 * 峰电价
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 4, scale = 5)
	private Double peakUnitPrice;
	/**
	 * 峰电量
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 4, scale = 4)
	private Double peakPowerConsume;
	/**
	 * 峰计损电量
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 4, scale = 4)
	private Double peakPowerLoss;
	/**
	 * 峰金额
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 4, scale = 4)
	private Double peakAmount;
	/**
	 * 平电价
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 4, scale = 5)
	private Double flatUnitPrice;
	/**
	 * 平电量
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 4, scale = 4)
	private Double flatPowerConsume;
	/**
	 * 平计损电量
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 4, scale = 4)
	private Double flatPowerLoss;
	/**
	 * 平金额
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 4, scale = 4)
	private Double flatAmount;
	/**
	 * 谷电价
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 4, scale = 5)
	private Double valleyUnitPrice;
	/**
	 * 谷电量
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 4, scale = 4)
	private Double valleyPowerConsume;
	/**
	 * 谷计损电量
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 4, scale = 4)
	private Double valleyPowerLoss;
	/**
	 * 谷金额
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 4, scale = 4)
	private Double valleyAmount;
	/**
	 * 电表起示值
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 5, scale = 4)
	private Double meterStartValue;
	/**
	 * 电表止示值
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 5, scale = 4)
	private Double meterEndValue;
	/**
	 * 充电量
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 4, scale = 4)
	private Double electricityConsumption;
	/**
	 * 损耗电量
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 4, scale = 4)
	private Double lossElectricityConsumption;
	/**
	 * 消费金额
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 4, scale = 4)
	private Double consumeAmount;
	/**
	 * 车辆VIN码
	 */
	@ProtocolField(dataType = DataTypeEnum.ASCII, length = 17)
	private String vin;
	/**
	 * 交易标识（充电交易标识）
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
	private Byte tradeFlag;
	/**
	 * 交易日期时间
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 7)
	private Date tradeDateTime;
	/**
	 * 停止原因
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
	private Byte stopReason;

	/**
	 * 物理卡号
	 */
	@ProtocolField(dataType = DataTypeEnum.BIN, length = 8)
	private Long physicalCardNo;

	/**
	 * Gives each stop-reason code a Chinese description. Codes run without a gap from 0x40 to
	 * 0x90, 81 constants in all, and no two share a code, so any code in that range matches
	 * exactly one constant. The reserved entries are what keep the run unbroken. A received byte
	 * is matched by comparing it with getCode, which holds the signed form set up in the
	 * constructor.
	 */
	public enum StopReasonEnum {
		/**
		 * 0x40 to 0x49 mean charging ended normally: by remote stop, full SOC, a set energy,
		 * amount or time being reached, or a manual stop. 0x46 to 0x49 are held back for other
		 * ways of ending.
		 */
		END_CHARGING_BY_APP(0x40, "结束充电，APP远程停止"),
		END_CHARGING_SOC_100(0x41, "结束充电，SOC达到100%"),
		END_CHARGING_BATTERY_FULL(0x42, "结束充电，充电电量满足设定条件"),
		END_CHARGING_AMOUNT_FULL(0x43, "结束充电，充电金额满足设定条件"),
		END_CHARGING_TIME_FULL(0x44, "结束充电，充电时间满足设定条件"),
		END_CHARGING_MANUAL_STOP(0x45, "结束充电，手动停止充电"),
		OTHER_MODE_1(0x46, "其他方式（预留）"),
		OTHER_MODE_2(0x47, "其他方式（预留）"),
		OTHER_MODE_3(0x48, "其他方式（预留）"),
		OTHER_MODE_4(0x49, "其他方式（预留）"),
		/**
		 * 0x4A to 0x64 mean charging failed to start. The causes include pile faults, low balance,
		 * safety inputs, the BMS not being ready, and timeouts while waiting for BMS handshake,
		 * identification, parameter or status messages.
		 */
		START_CHARGING_FAILED(0x4A, "充电启动失败，充电桩控制系统故障(需要重启或自动恢复)"),
		START_CHARGING_FAILED_GUIDANCE_DISCONNECT(0x4B, "充电启动失败，控制导引断开"),
		START_CHARGING_FAILED_CIRCUIT_BREAKER_TRIPPED(0x4C, "充电启动失败，断路器跳位"),
		START_CHARGING_FAILED_METER_COMMUNICATION_INTERRUPTED(0x4D, "充电启动失败，电表通信中断"),
		START_CHARGING_FAILED_INSUFFICIENT_BALANCE(0x4E, "充电启动失败，余额不足"),
		START_CHARGING_FAILED_CHARGING_MODULE_FAULT(0x4F, "充电启动失败，充电模块故障"),
		START_CHARGING_FAILED_EMERGENCY_STOP(0x50, "充电启动失败，急停开入"),
		START_CHARGING_FAILED_SURGE_ARRESTER_EXCEPTION(0x51, "充电启动失败，防雷器异常"),
		START_CHARGING_FAILED_BMS_NOT_READY(0x52, "充电启动失败，BMS未就绪"),
		START_CHARGING_FAILED_TEMPERATURE_EXCEPTION(0x53, "充电启动失败，温度异常"),
		START_CHARGING_FAILED_BATTERY_REVERSE_FAULT(0x54, "充电启动失败，电池反接故障"),
		START_CHARGING_FAILED_ELECTRONIC_LOCK_EXCEPTION(0x55, "充电启动失败，电子锁异常"),
		START_CHARGING_FAILED_CLOSING_FAILURE(0x56, "充电启动失败，合闸失败"),
		START_CHARGING_FAILED_INSULATION_EXCEPTION(0x57, "充电启动失败，绝缘异常"),
		RESERVED_1(0x58,"预留"),
		START_CHARGING_FAILED_RECEIVE_BMS_HANDSHAKE_TIMEOUT(0x59, "充电启动失败，接收BMS握手报文BHM超时"),
		START_CHARGING_FAILED_RECEIVE_BMS_VEHICLE_IDENTIFICATION_TIMEOUT(0x5A, "充电启动失败，接收BMS和车辆的辨识报文超时BRM"),
		START_CHARGING_FAILED_RECEIVE_BATTERY_CHARGING_PARAMETERS_TIMEOUT(0x5B, "充电启动失败，接收电池充电参数报文超时BCP"),
		START_CHARGING_FAILED_RECEIVE_BMS_COMPLETE_CHARGING_PREPARATION_TIMEOUT(0x5C, "充电启动失败，接收BMS完成充电准备报文超时BRO_AA"),
		START_CHARGING_FAILED_RECEIVE_BATTERY_CHARGING_TOTAL_STATUS_TIMEOUT(0x5D, "充电启动失败，接收电池充电总状态报文超时BCS"),
		START_CHARGING_FAILED_RECEIVE_BATTERY_CHARGING_DEMAND_TIMEOUT(0x5E, "充电启动失败，接收电池充电要求报文超时BCL"),
		START_CHARGING_FAILED_RECEIVE_BATTERY_STATUS_INFORMATION_TIMEOUT(0x5F, "充电启动失败，接收电池状态信息报文超时BSM"),
		START_CHARGING_FAILED_GB2015_VOLTAGE_NOT_ALLOWED(0x60, "充电启动失败，GB2015电池在BHM阶段有电压不允许充电"),
		START_CHARGING_FAILED_GB2015_VOLTAGE_DIFFERENCE_TOO_LARGE(0x61, "充电启动失败，GB2015辨识阶段在BRO_AA时候电池实际电压与BCP报文电池电压差距大于5%"),
		START_CHARGING_FAILED_B2015_PRE_CHARGE_STATE_CHANGE(0x62, "充电启动失败，B2015充电机在预充电阶段从BRO_AA变成BRO_00状态"),
		START_CHARGING_FAILED_RECEIVE_HOST_CONFIGURATION_TIMEOUT(0x63, "充电启动失败，接收主机配置报文超时"),
		START_CHARGING_FAILED_CHARGER_NOT_READY(0x64, "充电启动失败，充电机未准备就绪,我们没有回CRO_AA，对应老国标"),
		/**
		 * 0x65 to 0x69 are reserved and close the start-failure range before the abnormal-stop
		 * codes begin.
		 */
		RESERVED_2(0x65, "预留"),
		RESERVED_3(0x66, "预留"),
		RESERVED_4(0x67, "预留"),
		RESERVED_5(0x68, "预留"),
		RESERVED_6(0x69, "预留"),

		/**
		 * 0x6A to 0x89 mean charging was aborted while running. The causes include protection
		 * actions, module or lock faults, battery voltage or temperature limits, the vehicle
		 * forbidding charge, pile power loss and message timeouts.
		 */
		ABNORMAL_STOP_SYSTEM_LOCK(0x6A, "充电异常中止，系统闭锁"),
		ABNORMAL_STOP_GUIDANCE_DISCONNECT(0x6B, "充电异常中止，导引断开"),
		ABNORMAL_STOP_CIRCUIT_BREAKER_TRIPPED(0x6C, "充电异常中止，断路器跳位"),
		ABNORMAL_STOP_METER_COMMUNICATION_INTERRUPTED(0x6D, "充电异常中止，电表通信中断"),
		ABNORMAL_STOP_INSUFFICIENT_BALANCE(0x6E, "充电异常中止，余额不足"),
		ABNORMAL_STOP_AC_PROTECTION_ACTION(0x6F, "充电异常中止，交流保护动作"),
		ABNORMAL_STOP_DC_PROTECTION_ACTION(0x70, "充电异常中止，直流保护动作"),
		ABNORMAL_STOP_CHARGING_MODULE_FAULT(0x71, "充电异常中止，充电模块故障"),
		ABNORMAL_STOP_EMERGENCY_STOP(0x72, "充电异常中止，急停开入"),
		ABNORMAL_STOP_SURGE_ARRESTER_EXCEPTION(0x73, "充电异常中止，防雷器异常"),
		ABNORMAL_STOP_TEMPERATURE_EXCEPTION(0x74, "充电异常中止，温度异常"),
		ABNORMAL_STOP_OUTPUT_EXCEPTION(0x75, "充电异常中止，输出异常"),
		ABNORMAL_STOP_NO_CURRENT(0x76, "充电异常中止，充电无流"),
		ABNORMAL_STOP_ELECTRONIC_LOCK_EXCEPTION(0x77, "充电异常中止，电子锁异常"),
		RESERVED_7(0x78, "预留"),
		ABNORMAL_STOP_TOTAL_CHARGING_VOLTAGE_EXCEPTION(0x79, "充电异常中止，总充电电压异常"),
		ABNORMAL_STOP_TOTAL_CHARGING_CURRENT_EXCEPTION(0x7A, "充电异常中止，总充电电流异常"),
		ABNORMAL_STOP_SINGLE_CELL_VOLTAGE_EXCEPTION(0x7B, "充电异常中止，单体充电电压异常"),
		ABNORMAL_STOP_BATTERY_OVER_TEMPERATURE(0x7C, "充电异常中止，电池组过温"),
		ABNORMAL_STOP_HIGHEST_SINGLE_CELL_VOLTAGE_EXCEPTION(0x7D, "充电异常中止，最高单体充电电压异常"),
		ABNORMAL_STOP_HIGHEST_BATTERY_OVER_TEMPERATURE(0x7E, "充电异常中止，最高电池组过温"),
		ABNORMAL_STOP_BMV_SINGLE_CELL_VOLTAGE_EXCEPTION(0x7F, "充电异常中止，BMV单体充电电压异常"),
		/**
		 * From 0x80 upward the literal is larger than Byte.MAX_VALUE, so it is written with a byte
		 * cast. For example, (byte) 0x80 is -128 and (byte) 0x89 is -119.
		 */
		ABNORMAL_STOP_BMT_BATTERY_OVER_TEMPERATURE((byte) 0x80, "充电异常中止，BMT电池组过温"),
		ABNORMAL_STOP_BATTERY_STATUS_EXCEPTION((byte) 0x81, "充电异常中止，电池状态异常停止充电"),
		ABNORMAL_STOP_VEHICLE_SEND_MESSAGE_PROHIBIT_CHARGING((byte) 0x82, "充电异常中止，车辆发报文禁止充电"),
		ABNORMAL_STOP_CHARGING_PILE_POWER_FAILURE((byte) 0x83, "充电异常中止，充电桩断电"),
		ABNORMAL_STOP_RECEIVE_BATTERY_CHARGING_TOTAL_STATUS_TIMEOUT((byte) 0x84, "充电异常中止，接收电池充电总状态报文超时"),
		ABNORMAL_STOP_RECEIVE_BATTERY_CHARGING_DEMAND_TIMEOUT((byte) 0x85, "充电异常中止，接收电池充电要求报文超时"),
		ABNORMAL_STOP_RECEIVE_BATTERY_STATUS_INFORMATION_TIMEOUT((byte) 0x86, "充电异常中止，接收电池状态信息报文超时"),
		ABNORMAL_STOP_RECEIVE_BMS_STOP_CHARGING_TIMEOUT((byte) 0x87, "充电异常中止，接收BMS中止充电报文超时"),
		ABNORMAL_STOP_RECEIVE_BMS_CHARGING_STATISTICS_TIMEOUT((byte) 0x88, "充电异常中止，接收BMS充电统计报文超时"),
		ABNORMAL_STOP_RECEIVE_OPPOSITE_SIDE_CCS_TIMEOUT((byte) 0x89, "充电异常中止，接收对侧CCS报文超时"),
		RESERVED_8((byte) 0x8A, "预留"),
		RESERVED_9((byte) 0x8B, "预留"),
		RESERVED_10((byte) 0x8C, "预留"),
		RESERVED_11((byte) 0x8D, "预留"),
		RESERVED_12((byte) 0x8E, "预留"),
		RESERVED_13((byte) 0x8F, "预留"),
		/**
		 * 0x90 is the last code and covers stops with no known cause; getCode returns it as -112.
		 */
		UNKNOWN_REASON_STOP((byte) 0x90, "未知原因停止"),
		;

		/**
		 * Kept as a signed byte, so getCode returns negative numbers for every code from 0x80 to
		 * 0x90.
		 */
		private Byte code;
		private String name;
		/**
		 * The cast keeps the low eight bits. So 0x40 stays 64, while 0x90 becomes 144 - 256 =
		 * -112, the same value a Java byte holding the raw bits 0x90 has. That lets a raw byte be
		 * compared with the code without masking.
		 */
		StopReasonEnum(int code, String name) {
			this.code = (byte) code;
			this.name = name;
		}
		/**
		 * Stores the boxed code as given, with no cast or check; a null argument leaves the
		 * constant without a code.
		 */
		StopReasonEnum(Byte code, String name) {
			this.code = code;
			this.name = name;
		}
		/**
		 * Returns the signed form, for example -112 for UNKNOWN_REASON_STOP, not 144.
		 */
		public Byte getCode() {
			return code;
		}
		public String getName() {
			return name;
		}
		/**
		 * Each enum constant is one shared instance. Changing a code or name here therefore
		 * changes it for every user of that constant for the rest of the run.
		 */
		public void setCode(byte code) {
			this.code = code;
		}
		public void setName(String name) {
			this.name = name;
		}
	}

	/**
	 * Sets every field of this class from the arguments in declaration order, with no checks, so
	 * nulls are stored as they are. The superclass is built by its no-argument constructor, so
	 * inherited fields stay as that constructor leaves them. Many neighbouring parameters share
	 * the type Double, so swapped arguments still compile.
	 */
	public YkcTradeInfoUp(String tradeNo, String pileNo, Byte gunNo, Date startTime, Date endTime,
			Double pointUnitPrice, Double pointPowerConsume, Double pointPowerLoss, Double pointAmount,
			Double peakUnitPrice, Double peakPowerConsume, Double peakPowerLoss, Double peakAmount,
			Double flatUnitPrice, Double flatPowerConsume, Double flatPowerLoss, Double flatAmount,
			Double valleyUnitPrice, Double valleyPowerConsume, Double valleyPowerLoss, Double valleyAmount,
			Double meterStartValue, Double meterEndValue, Double electricityConsumption,
			Double lossElectricityConsumption, Double consumeAmount, String vin, Byte tradeFlag, Date tradeDateTime,
			Byte stopReason, Long physicalCardNo) {
		this.tradeNo = tradeNo;
		this.pileNo = pileNo;
		this.gunNo = gunNo;
		this.startTime = startTime;
		this.endTime = endTime;
		this.pointUnitPrice = pointUnitPrice;
		this.pointPowerConsume = pointPowerConsume;
		this.pointPowerLoss = pointPowerLoss;
		this.pointAmount = pointAmount;
		this.peakUnitPrice = peakUnitPrice;
		this.peakPowerConsume = peakPowerConsume;
		this.peakPowerLoss = peakPowerLoss;
		this.peakAmount = peakAmount;
		this.flatUnitPrice = flatUnitPrice;
		this.flatPowerConsume = flatPowerConsume;
		this.flatPowerLoss = flatPowerLoss;
		this.flatAmount = flatAmount;
		this.valleyUnitPrice = valleyUnitPrice;
		this.valleyPowerConsume = valleyPowerConsume;
		this.valleyPowerLoss = valleyPowerLoss;
		this.valleyAmount = valleyAmount;
		this.meterStartValue = meterStartValue;
		this.meterEndValue = meterEndValue;
		this.electricityConsumption = electricityConsumption;
		this.lossElectricityConsumption = lossElectricityConsumption;
		this.consumeAmount = consumeAmount;
		this.vin = vin;
		this.tradeFlag = tradeFlag;
		this.tradeDateTime = tradeDateTime;
		this.stopReason = stopReason;
		this.physicalCardNo = physicalCardNo;
	}

	/**
	 * Declaring the all-field constructor removes Java's implicit no-argument one. This restores
	 * it for code that makes an empty instance and fills it through the setters.
	 */
	public YkcTradeInfoUp() {
	}
}
