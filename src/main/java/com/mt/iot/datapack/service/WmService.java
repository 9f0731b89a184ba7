package com.mt.iot.datapack.service;

import com.mt.iot.datapack.bean.dto.WmChargeModelDto;
import com.mt.iot.datapack.bean.dto.WmDurationChargeModelDto;
import com.mt.iot.datapack.bean.dto.WmDurationModelDto;
import com.mt.iot.datapack.bean.dto.WmOccupiedBillingModeDetailDto;
import com.mt.iot.datapack.bean.dto.WmOccupiedBillingModeDto;
import com.mt.iot.datapack.bean.dto.WmRemoteParmaSetDto;
import com.mt.iot.datapack.bean.dto.WmTimeIntervalChargeModelDto;
import com.mt.iot.enums.RemoteConfEnum;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import io.netty.util.CharsetUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
* @两网三桩工具方法类
**/
public class WmService {
	private static final Logger log = LoggerFactory.getLogger(WmService.class);
	
	
	/*
	 * 解码被占用计费模式配置
	 */
	public static WmOccupiedBillingModeDto decodeOccupiedBillingMode(ByteBuf bb) {
		// 创建被占用收费计算模型
		WmOccupiedBillingModeDto wmOccupiedBillingModeDto = new WmOccupiedBillingModeDto();
		//获取免费时长管制
		wmOccupiedBillingModeDto.setFreeTime(bb.readUnsignedByte());
		//获取超时占用最高收费
		wmOccupiedBillingModeDto.setOccupiedMaxMoney(bb.readUnsignedByte());
		//获取剩下的多少组分时段比例
		List<WmOccupiedBillingModeDetailDto> occupiedBillingModeDetailDtoList = new ArrayList<WmOccupiedBillingModeDetailDto>();
		byte timeZoneLen = bb.readByte();
		if(timeZoneLen == 0) {//没有更多的时段比例直接退出
			return wmOccupiedBillingModeDto;
		}else {
			//遍历解析时段比例
			for (int i = 0; i < timeZoneLen; i++) {
				//创建详细计费模式对象
				WmOccupiedBillingModeDetailDto occupiedBillingModeDetailDto = new WmOccupiedBillingModeDetailDto();
				//获取时间区间更新状态：占用计费时间区间
				occupiedBillingModeDetailDto.setTimeIntervalSize(bb.readUnsignedByte());
				//获取服务费,服务费需要除100获取最终金额
				occupiedBillingModeDetailDto.setServiceRate(bb.readUnsignedShortLE()*1.0/100);
				//添加数据到集合中
				occupiedBillingModeDetailDtoList.add(occupiedBillingModeDetailDto);
			}
			//添加数据到返回的对象
			wmOccupiedBillingModeDto.setDataList(occupiedBillingModeDetailDtoList);
		}
		return wmOccupiedBillingModeDto;
	}
	
	
	/*
	 * 解码WM 远程参数设置
	 */
	public static Object decodeRemoteParm(RemoteConfEnum rce,ByteBuf bb) {
		if(rce == RemoteConfEnum.PILE_SN) {
			return String.valueOf(bb.readCharSequence(28, CharsetUtil.UTF_8));
		}else if(rce == RemoteConfEnum.WORK_MODE) {
			return bb.readByte();
		}else if(rce == RemoteConfEnum.MAX_OUTPUT_ELECTRICITY) {
			return bb.readUnsignedShortLE();
		}else if(rce == RemoteConfEnum.WIFF_NAME || rce == RemoteConfEnum.WIFF_PASSWORD) {
			//去除空格、换行符
			return String.valueOf(bb.readCharSequence(32, CharsetUtil.UTF_8)).replace("\\u0000", "").trim();
		}else if(rce ==RemoteConfEnum.SERVER_ADDR) {
			//去除空格、换行符
			return String.valueOf(bb.readCharSequence(48, CharsetUtil.UTF_8)).replace("\\u0000", "").trim();
		}else if(rce ==RemoteConfEnum.SERVER_PORT) {
			return bb.readUnsignedShortLE();
		}else if(rce ==RemoteConfEnum.LEAKAGE_CURRENT_THRESHOLD) {
			return bb.readUnsignedShortLE()*1.0/10;
		}else if(rce ==RemoteConfEnum.LOAD_BALANC_ENABLED) {
			return bb.readByte();
		}else if(rce ==RemoteConfEnum.LOAD_BALANC_VALUE) {
			return bb.readUnsignedShortLE();
		}else if(rce ==RemoteConfEnum.PHOTOVOLTAIC_LINKAGE_MODE) {
			return bb.readByte();
		}else if(rce ==RemoteConfEnum.PILE_TYPE) {
			return bb.readByte();
		}else if(rce ==RemoteConfEnum.SIM_SN) {
			//去除空格、换行符
			return String.valueOf(bb.readCharSequence(24, CharsetUtil.UTF_8)).replace("\\u0000", "").trim();
		}else if(rce ==RemoteConfEnum.STATION_LB_ENABLE) {
			return bb.readByte();
		}else if(rce ==RemoteConfEnum.OFF_PEAK_HOUR_ENABLE) {
			return bb.readByte();
		}else if(rce ==RemoteConfEnum.LED_LUMINANCE) {
			return bb.readUnsignedByte();
		}else if(rce ==RemoteConfEnum.S2_TIMEOUT_ENABLE_FLAG) {
			return bb.readUnsignedByte();
		}else if(rce ==RemoteConfEnum.SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING) {
			return bb.readByte();
		}else if(rce ==RemoteConfEnum.OFF_PEAK_HOUR_DELAY_ENABLE) {
			return bb.readByte();
		}else if(rce ==RemoteConfEnum.DHCP_ENABLED) {
			return bb.readByte();
		}else if(rce ==RemoteConfEnum.OCPP_URL) {
			//去除空格、换行符
			return String.valueOf(bb.readCharSequence(128, CharsetUtil.UTF_8)).replace("\\u0000", "").trim();
		}else if(rce ==RemoteConfEnum.AUTHORIZATION_KEY) {
			//去除空格、换行符
			return String.valueOf(bb.readCharSequence(40, CharsetUtil.UTF_8)).replace("\\u0000", "").trim();
		}else if(rce ==RemoteConfEnum.OCPP_PROTOCOL_VERSION) {
			return bb.readByte();
		}else if(rce ==RemoteConfEnum.OCPP_PILE_ID) {
			//去除空格、换行符
			return String.valueOf(bb.readCharSequence(25, CharsetUtil.UTF_8)).replace("\\u0000", "").trim();
		}else if(rce ==RemoteConfEnum.WIFI_MAC || rce ==RemoteConfEnum.LAN1_MAC || rce ==RemoteConfEnum.LAN2_MAC) {
			//去除空格、换行符
			return String.valueOf(bb.readCharSequence(17, CharsetUtil.UTF_8)).replace("\\u0000", "").trim(); 
		}else if(rce ==RemoteConfEnum.ITE_APN) {
			//去除空格、换行符
			return String.valueOf(bb.readCharSequence(32, CharsetUtil.UTF_8)).replace("\\u0000", "").trim();
		}else if(rce ==RemoteConfEnum.LOCAL_IP) {
			//去除空格、换行符
			return String.valueOf(bb.readCharSequence(16, CharsetUtil.UTF_8)).replace("\\u0000", "").trim();
		}else if(rce ==RemoteConfEnum.SUBNET_MASK) {
			//去除空格、换行符
			return String.valueOf(bb.readCharSequence(16, CharsetUtil.UTF_8)).replace("\\u0000", "").trim();
		}else if(rce ==RemoteConfEnum.GATEWAY) {
			//去除空格、换行符
			return String.valueOf(bb.readCharSequence(16, CharsetUtil.UTF_8)).replace("\\u0000", "").trim();
		}else if(rce ==RemoteConfEnum.DNS) {
			//去除空格、换行符
			return String.valueOf(bb.readCharSequence(16, CharsetUtil.UTF_8)).replace("\\u0000", "").trim();
		}else if(rce ==RemoteConfEnum.ITE_AUTHENTICATION) {
			return bb.readByte();
		}else if(rce ==RemoteConfEnum.ITE_USER) {
			//去除空格、换行符
			return String.valueOf(bb.readCharSequence(32, CharsetUtil.UTF_8)).replace("\\u0000", "").trim();
		}else if(rce ==RemoteConfEnum.ITE_PASSWORD) {
			//去除空格、换行符
			return String.valueOf(bb.readCharSequence(32, CharsetUtil.UTF_8)).replace("\\u0000", "").trim();
		}else if(rce ==RemoteConfEnum.NETWORK_TYPE) {
			return bb.readByte();
		}else if(rce ==RemoteConfEnum.RIPPLE_CONTROL_BOX) {
			return bb.readByte();
		}else if(rce ==RemoteConfEnum.AUTOMATIC_START_STOP_SWITCHING_MAX_NUM) {
			return bb.readUnsignedByte();
		}else if(rce ==RemoteConfEnum.AUTOMATIC_START_STOP_SWITCHING_MIN_INTERVAL) {
			return bb.readUnsignedByte();
		}else if(rce ==RemoteConfEnum.RUN_MODEL) {
			return bb.readUnsignedByte();
		}else if(rce ==RemoteConfEnum.WIFI_MESH_SWITCH) {
			return bb.readUnsignedByte();
		}else if(rce ==RemoteConfEnum.LOCAL_STATION_LOAD_SWITCH) {
			return bb.readUnsignedByte();
		}else if(rce ==RemoteConfEnum.LOCAL_STATION_LOAD_BALANCING_CAPACITY) {
			return bb.readUnsignedShortLE();
		}else if(rce ==RemoteConfEnum.MODBUS_RTU_ADDRESS) {
			return bb.readUnsignedByte();
		}else if(rce ==RemoteConfEnum.MESH_ID) {
			return bb.readUnsignedByte();
		}else if(rce ==RemoteConfEnum.MESH_CHANNEL) {
			return bb.readUnsignedByte();
		}else if(rce ==RemoteConfEnum.LAN_DHCP_ENABLED) {
			return bb.readUnsignedByte();
		}else if(rce ==RemoteConfEnum.LAN_LOCAL_IP) {
			//去除空格、换行符
			return String.valueOf(bb.readCharSequence(16, CharsetUtil.UTF_8)).replace("\\u0000", "").trim();
		}else if(rce ==RemoteConfEnum.LAN_SUBNET_MASK) {
			//去除空格、换行符
			return String.valueOf(bb.readCharSequence(16, CharsetUtil.UTF_8)).replace("\\u0000", "").trim();
		}else if(rce ==RemoteConfEnum.LAN_GATEWAY) {
			//去除空格、换行符
			return String.valueOf(bb.readCharSequence(16, CharsetUtil.UTF_8)).replace("\\u0000", "").trim();
		}else if(rce ==RemoteConfEnum.LAN_DNS) {
			//去除空格、换行符
			return String.valueOf(bb.readCharSequence(16, CharsetUtil.UTF_8)).replace("\\u0000", "").trim();
		}else if(rce ==RemoteConfEnum.MID_METER_ENABLE) {
			return bb.readUnsignedByte();
		}else if(rce ==RemoteConfEnum.PHOTOVOLTAIC_LINKAGE_BATTERY_MAX_POWER) {
			return bb.readUnsignedShortLE();
		}
		return null;
	}

	
	/*
	 * 解码充电模型,服务费和电费比率需要转小数
	 */
	public static List<WmChargeModelDto> decodeWmChargeModel(ByteBuf byteBuf) {
		List<WmChargeModelDto> wmChargeModelDtoList = new ArrayList<WmChargeModelDto>();
		//先读取多少组充电模型
		byte chargeModelSize = byteBuf.readByte();
		if(chargeModelSize == 0) {
			return wmChargeModelDtoList;
		}
		for (int i = 0; i < chargeModelSize; i++) {
			WmChargeModelDto wmChargeModelDto = new WmChargeModelDto();
			//时段开始小时
			wmChargeModelDto.setStartHour(byteBuf.readByte());
			//时段开始分钟
			wmChargeModelDto.setStartMinutes(byteBuf.readByte());
			//电费需要除10000 获取到最终金额
			wmChargeModelDto.setElectricRate(byteBuf.readUnsignedIntLE()*1.0/10000);
			//服务费
			wmChargeModelDto.setServiceRate(byteBuf.readUnsignedIntLE()*1.0/10000);
			//添加到对象集合中
			wmChargeModelDtoList.add(wmChargeModelDto);
		}
		return wmChargeModelDtoList;
	}
	
	
	/*
	 * 解码持续时间计费模式配置
	 */
	public static WmDurationChargeModelDto decodeWmDurationChargeModel(ByteBuf byteBuf) {
		WmDurationChargeModelDto wmDurationChargeModelDto = new WmDurationChargeModelDto();
		//获取每天24小时的电费表
		byte timeIntervalChargeModelSize = byteBuf.readByte();
		//非负才解析
		if(timeIntervalChargeModelSize>=0) {
			List<WmTimeIntervalChargeModelDto> wmTimeIntervalChargeModelDtoList = new ArrayList<WmTimeIntervalChargeModelDto>();
			for (int i = 0; i < timeIntervalChargeModelSize; i++) {
				WmTimeIntervalChargeModelDto wmTimeIntervalChargeModelDto = new WmTimeIntervalChargeModelDto();
				wmTimeIntervalChargeModelDto.setStartHour(byteBuf.readByte());
				wmTimeIntervalChargeModelDto.setStartMinutes(byteBuf.readByte());
				wmTimeIntervalChargeModelDto.setElectricRate(byteBuf.readUnsignedIntLE()*1.0/10000);
				wmTimeIntervalChargeModelDtoList.add(wmTimeIntervalChargeModelDto);
			}
			wmDurationChargeModelDto.setWmTimeIntervalChargeModelDtoList(wmTimeIntervalChargeModelDtoList);
		}
		//获取每多少分时段的服务费率表
		byte durationModelSize = byteBuf.readByte();
		if(durationModelSize>=0) {
			List<WmDurationModelDto> wmDurationModelDtoList = new ArrayList<WmDurationModelDto>();
			for (int i = 0; i < durationModelSize; i++) {
				WmDurationModelDto wmDurationModelDto = new WmDurationModelDto();
				wmDurationModelDto.setTimeIntervalSize(byteBuf.readByte());
				//服务费需要除于10000获取比率
				wmDurationModelDto.setServiceRate(byteBuf.readUnsignedIntLE()*1.0/10000);
				wmDurationModelDtoList.add(wmDurationModelDto);
			}
			wmDurationChargeModelDto.setWmDurationModelDtoList(wmDurationModelDtoList);
		}
		return wmDurationChargeModelDto;
	}
	
	
	/*
	 * 编码被占用计费模式配置
	 */
	public static void  encodeOccupiedBillingMode(List<Byte> byteList,WmOccupiedBillingModeDto wmOccupiedBillingModeDto) {
		//添加免费计费时长
		byteList.add((byte) wmOccupiedBillingModeDto.getFreeTime());
		//添加超时占用最高收费
		byteList.add((byte) wmOccupiedBillingModeDto.getOccupiedMaxMoney());
		//添加多少组分段比例
		List<WmOccupiedBillingModeDetailDto> dataList = wmOccupiedBillingModeDto.getDataList();
		if(dataList !=null && dataList.size()>0) {
			byteList.add((byte) dataList.size());
			for (WmOccupiedBillingModeDetailDto occupiedBillingModeDetailDto : dataList) {
				//添加时间段
				byteList.add((byte) occupiedBillingModeDetailDto.getTimeIntervalSize());
				//添加服务费
				DataPackUtil.addShort(byteList,(short) Math.round(occupiedBillingModeDetailDto.getServiceRate()*100));
			}
		}else {
			byteList.add((byte) 0);
		}
		
	}
	
	
	/*
	 * 编码远程参数设置
	 */
	public static void encodeRemoteParm(List<Byte> byteList,List<WmRemoteParmaSetDto> wmRemoteParmaSetDtoList) {
		//有要更新的才更新
		if(wmRemoteParmaSetDtoList ==null || wmRemoteParmaSetDtoList.size()==0) {
			byteList.add((byte) 0);
			return;
		}
		//多少组更新
		byteList.add((byte) wmRemoteParmaSetDtoList.size());
		//排序
		wmRemoteParmaSetDtoList = wmRemoteParmaSetDtoList.stream().sorted(Comparator.comparing(WmRemoteParmaSetDto::getIndex)).collect(Collectors.toList());
		for (WmRemoteParmaSetDto wmRemoteParmaSetDto : wmRemoteParmaSetDtoList) {
			//更新的索引
			byte index = wmRemoteParmaSetDto.getIndex();
			//更新的值
			Object obj = wmRemoteParmaSetDto.getValue();
			//添加到集合
			byteList.add((byte) index);
			//获取远程参数设置枚举实例
			RemoteConfEnum remoteEnum = RemoteConfEnum.getRemoteConfEnum(index);
			//获取设置远程参数，需要根据不同的远程去设置
			if(remoteEnum == RemoteConfEnum.PILE_SN) {
				byte[] pileSnBytes = DataPackUtil.getLengthStr(obj.toString(), 28);
				for (byte b : pileSnBytes) {
					byteList.add(b);
				}
			}else if(remoteEnum == RemoteConfEnum.WORK_MODE) {
				byteList.add(Byte.valueOf(obj.toString()));
			}else if(remoteEnum == RemoteConfEnum.MAX_OUTPUT_ELECTRICITY) {
				DataPackUtil.addShort(byteList, Short.valueOf(obj.toString()));
			}else if(remoteEnum == RemoteConfEnum.WIFF_NAME || remoteEnum == RemoteConfEnum.WIFF_PASSWORD) {
				byte[] byteArr = DataPackUtil.getLengthStr(obj.toString(), 32);
				for (byte b : byteArr) {
					byteList.add(b);
				}
			}else if(remoteEnum ==RemoteConfEnum.SERVER_ADDR) {
				byte[] byteArr = DataPackUtil.getLengthStr(obj.toString(), 48);
				for (byte b : byteArr) {
					byteList.add(b);
				}
			}else if(remoteEnum == RemoteConfEnum.SERVER_PORT) {
				DataPackUtil.addShort(byteList, Short.valueOf(obj.toString()));
			}else if(remoteEnum == RemoteConfEnum.LEAKAGE_CURRENT_THRESHOLD) {
				DataPackUtil.addShort(byteList, (short)(Double.valueOf(obj.toString()) * 10));
			}else if(remoteEnum == RemoteConfEnum.LOAD_BALANC_ENABLED) {
				byteList.add(Byte.valueOf(obj.toString()));
			}else if(remoteEnum == RemoteConfEnum.LOAD_BALANC_VALUE) {
				DataPackUtil.addShort(byteList, Short.parseShort(obj.toString()));
			}else if(remoteEnum == RemoteConfEnum.PHOTOVOLTAIC_LINKAGE_MODE) {
				byteList.add(Byte.valueOf(obj.toString()));
			}else if(remoteEnum == RemoteConfEnum.PILE_TYPE) {
				byteList.add(Byte.valueOf(obj.toString()));
			}else if(remoteEnum == RemoteConfEnum.STATION_LB_ENABLE) {
				byteList.add(Byte.valueOf(obj.toString()));
			}else if(remoteEnum == RemoteConfEnum.OFF_PEAK_HOUR_ENABLE) {
				byteList.add(Byte.valueOf(obj.toString()));
			}else if(remoteEnum == RemoteConfEnum.LED_LUMINANCE) {
				byteList.add(Byte.valueOf(obj.toString()));
			}else if(remoteEnum == RemoteConfEnum.S2_TIMEOUT_ENABLE_FLAG) {
				byteList.add(Byte.valueOf(obj.toString()));
			}else if(remoteEnum == RemoteConfEnum.SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING) {
				byteList.add(Byte.valueOf(obj.toString()));
			}else if(remoteEnum == RemoteConfEnum.OFF_PEAK_HOUR_DELAY_ENABLE) {
				byteList.add(Byte.valueOf(obj.toString()));
			}else if(remoteEnum == RemoteConfEnum.DHCP_ENABLED) {
				byteList.add(Byte.valueOf(obj.toString()));
			}else if(remoteEnum ==RemoteConfEnum.OCPP_URL) {
				byte[] byteArr = DataPackUtil.getLengthStr(obj.toString(), 128);
				for (byte b : byteArr) {
					byteList.add(b);
				}
			}else if(remoteEnum == RemoteConfEnum.AUTHORIZATION_KEY) {
				byte[] byteArr = DataPackUtil.getLengthStr(obj.toString(), 40);
				for (byte b : byteArr) {
					byteList.add(b);
				}
			}else if(remoteEnum == RemoteConfEnum.OCPP_PROTOCOL_VERSION) {
				byteList.add(Byte.valueOf(obj.toString()));
			}else if(remoteEnum ==RemoteConfEnum.OCPP_PILE_ID) {
				byte[] byteArr = DataPackUtil.getLengthStr(obj.toString(), 25);
				for (byte b : byteArr) {
					byteList.add(b);
				}
			}else if(remoteEnum ==RemoteConfEnum.ITE_APN) {
				byte[] byteArr = DataPackUtil.getLengthStr(obj.toString(), 32);
				for (byte b : byteArr) {
					byteList.add(b);
				}
			}else if(remoteEnum == RemoteConfEnum.LOCAL_IP) {
				byte[] byteArr = DataPackUtil.getLengthStr(obj.toString(), 16);
				for (byte b : byteArr) {
					byteList.add(b);
				}
			}else if(remoteEnum == RemoteConfEnum.SUBNET_MASK) {
				byte[] byteArr = DataPackUtil.getLengthStr(obj.toString(), 16);
				for (byte b : byteArr) {
					byteList.add(b);
				}
			}else if(remoteEnum == RemoteConfEnum.GATEWAY) {
				byte[] byteArr = DataPackUtil.getLengthStr(obj.toString(), 16);
				for (byte b : byteArr) {
					byteList.add(b);
				}
			}else if(remoteEnum == RemoteConfEnum.DNS) {
				byte[] byteArr = DataPackUtil.getLengthStr(obj.toString(), 16);
				for (byte b : byteArr) {
					byteList.add(b);
				}
			}else if(remoteEnum == RemoteConfEnum.ITE_AUTHENTICATION) {
				byteList.add(Byte.valueOf(obj.toString()));
			}else if(remoteEnum == RemoteConfEnum.ITE_USER) {
				byte[] byteArr = DataPackUtil.getLengthStr(obj.toString(), 32);
				for (byte b : byteArr) {
					byteList.add(b);
				}
			}else if(remoteEnum == RemoteConfEnum.ITE_PASSWORD) {
				byte[] byteArr = DataPackUtil.getLengthStr(obj.toString(), 32);
				for (byte b : byteArr) {
					byteList.add(b);
				}
			}else if(remoteEnum == RemoteConfEnum.NETWORK_TYPE) {
				byteList.add(Byte.valueOf(obj.toString()));
			}else if(remoteEnum == RemoteConfEnum.RIPPLE_CONTROL_BOX) {
				byteList.add(Byte.valueOf(obj.toString()));
			}else if(remoteEnum ==RemoteConfEnum.AUTOMATIC_START_STOP_SWITCHING_MAX_NUM) {
				byteList.add(Byte.valueOf(obj.toString()));
			}else if(remoteEnum ==RemoteConfEnum.AUTOMATIC_START_STOP_SWITCHING_MIN_INTERVAL) {
				byteList.add(Byte.valueOf(obj.toString()));
			}else if(remoteEnum ==RemoteConfEnum.RUN_MODEL) {
				byteList.add(Byte.valueOf(obj.toString()));
			}else if(remoteEnum ==RemoteConfEnum.WIFI_MESH_SWITCH) {
				byteList.add(Byte.valueOf(obj.toString()));
			}else if(remoteEnum ==RemoteConfEnum.LOCAL_STATION_LOAD_SWITCH) {
				byteList.add(Byte.valueOf(obj.toString()));
			}else if(remoteEnum ==RemoteConfEnum.LOCAL_STATION_LOAD_BALANCING_CAPACITY) {
				DataPackUtil.addShort(byteList, Short.parseShort(obj.toString()));
			}else if(remoteEnum ==RemoteConfEnum.MODBUS_RTU_ADDRESS) {
				DataPackUtil.addShort(byteList, Short.parseShort(obj.toString()));
			}else if(remoteEnum ==RemoteConfEnum.MESH_ID) {
				DataPackUtil.addShort(byteList, Short.parseShort(obj.toString()));
			}else if(remoteEnum ==RemoteConfEnum.MESH_CHANNEL) {
				DataPackUtil.addShort(byteList, Short.parseShort(obj.toString()));
			}else if(remoteEnum ==RemoteConfEnum.LAN_DHCP_ENABLED) {
				byteList.add(Byte.valueOf(obj.toString()));
			}else if(remoteEnum == RemoteConfEnum.LAN_LOCAL_IP) {
				byte[] byteArr = DataPackUtil.getLengthStr(obj.toString(), 16);
				for (byte b : byteArr) {
					byteList.add(b);
				}
			}else if(remoteEnum == RemoteConfEnum.LAN_SUBNET_MASK) {
				byte[] byteArr = DataPackUtil.getLengthStr(obj.toString(), 16);
				for (byte b : byteArr) {
					byteList.add(b);
				}
			}else if(remoteEnum == RemoteConfEnum.LAN_GATEWAY) {
				byte[] byteArr = DataPackUtil.getLengthStr(obj.toString(), 16);
				for (byte b : byteArr) {
					byteList.add(b);
				}
			}else if(remoteEnum == RemoteConfEnum.LAN_DNS) {
				byte[] byteArr = DataPackUtil.getLengthStr(obj.toString(), 16);
				for (byte b : byteArr) {
					byteList.add(b);
				}
			}else if(remoteEnum ==RemoteConfEnum.MID_METER_ENABLE) {
				byteList.add(Byte.valueOf(obj.toString()));
			}else if(remoteEnum ==RemoteConfEnum.PHOTOVOLTAIC_LINKAGE_BATTERY_MAX_POWER) {
				DataPackUtil.addShort(byteList, Short.parseShort(obj.toString()));
			}
			
		}
	}
	
	
	/*
	 * 编码充电模型
	 */
	public static void encodeWmChargeModel(List<Byte> byteList,List<WmChargeModelDto> wmChargeModelDtoList) {
		if(wmChargeModelDtoList == null || wmChargeModelDtoList.size()<=0) {
			byteList.add((byte) 0);
			return;
		}
		//添加多少组充电模型
		byteList.add((byte) wmChargeModelDtoList.size());
		for (WmChargeModelDto wmChargeModelDto : wmChargeModelDtoList) {
			//开始小时
			byteList.add(wmChargeModelDto.getStartHour());
			//开始分钟
			byteList.add(wmChargeModelDto.getStartMinutes());
			//电费比率需要转成整数
			DataPackUtil.addInt(byteList, (int) Math.round(wmChargeModelDto.getElectricRate()*10000));
			//服务费比率需要转成整数
			DataPackUtil.addInt(byteList, (int) Math.round(wmChargeModelDto.getServiceRate()*10000));
		}
	}
	
	
	/*
	 * 编码持续时间计费模式配置
	 */
	public static void encodeWmDurationChargeModel(List<Byte> byteList,WmDurationChargeModelDto wmDurationChargeModelDto) {
		List<WmTimeIntervalChargeModelDto> wmTimeIntervalChargeModelDtoList = wmDurationChargeModelDto.getWmTimeIntervalChargeModelDtoList();
		if(wmTimeIntervalChargeModelDtoList != null && wmTimeIntervalChargeModelDtoList.size()>0) {
			byteList.add((byte) wmTimeIntervalChargeModelDtoList.size());
			for (WmTimeIntervalChargeModelDto wmTimeIntervalChargeModelDto : wmTimeIntervalChargeModelDtoList) {
				byteList.add(wmTimeIntervalChargeModelDto.getStartHour());
				byteList.add(wmTimeIntervalChargeModelDto.getStartMinutes());
				//转成整数
				DataPackUtil.addInt(byteList, (int) Math.round(wmTimeIntervalChargeModelDto.getElectricRate()*10000));
			}
		}else {
			byteList.add((byte) 0);
		}
		List<WmDurationModelDto> wmDurationModelDtoList = wmDurationChargeModelDto.getWmDurationModelDtoList();
		if(wmDurationModelDtoList != null && wmDurationModelDtoList.size()>0) {
			byteList.add((byte) wmDurationModelDtoList.size());
			for (WmDurationModelDto wmDurationModelDto : wmDurationModelDtoList) {
				byteList.add((byte) wmDurationModelDto.getTimeIntervalSize());
				//服务费比率需要转整数
				DataPackUtil.addInt(byteList, (int) Math.round(wmDurationModelDto.getServiceRate()*10000));
			}
		}else {
			byteList.add((byte) 0);
		}
	}
	
}
