/*
 * Typed access to a CacheDataService: most accessors build a key with a RedisKey helper from a
 * pile id plus a gun number, data type or config id, then read, write or remove one entry. Objects
 * go in as fastjson2 JSON text and are parsed back on read; a missing entry yields null, or false
 * for the whitelist delete flag. Remote parameter commands are merged in steps: cacheRemoteParam
 * stores the request and its reverse mappings, appRemoteParamResponse fills in device answers
 * until all are present, appRemoteParamExpiredKey fills the rest with result -1, and
 * getSendRemoteParamToPlatform turns the merged data into a query or set message.
 */
package com.mt.iot.service.cache;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson2.JSON;
import com.mt.iot.command.RedisKey;
import com.mt.iot.datapack.bean.dto.CacheMtGunStateDto;
import com.mt.iot.enums.FixedValueOperationCodeEnum;
import com.mt.iot.enums.RemoteSetEnum;
import com.mt.iot.init.RemoteParamCmdMergeService;
import com.mt.iot.model.base.PileBaseData;
import com.mt.iot.model.down.OffPeakHourToParser;
import com.mt.iot.model.down.TimedChargeSetToParser;
import com.mt.iot.model.dto.PileAlarmDto;
import com.mt.iot.model.dto.RemoteParamCacheSendDto;
import com.mt.iot.model.dto.RemoteParamRespDto;
import com.mt.iot.model.dto.RemoteParamTypeDto;
import com.mt.iot.model.up.PileAlarmToPlatform;
import com.mt.iot.model.up.RemoteParamQueryToPlatform;
import com.mt.iot.model.up.RemoteParamSetToPlatform;
import com.mt.iot.protocol.mt.model.MTWhitelistCardDelDown;
import com.mt.iot.protocol.mt.model.MTWiffParmConfDown;
import com.mt.iot.task.RemoteParamDelayTask;
import com.mt.iot.util.CvsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import cn.hutool.core.util.StrUtil;

public class CacheUtil {

    private static final Logger log = LoggerFactory.getLogger(CacheUtil.class);

    /**
     * Backing store for every read and write here; nothing is held locally, so each call goes
     * straight through to it.
     */
    private CacheDataService cacheDataService;

    public CacheUtil(CacheDataService cacheDataService) {
        this.cacheDataService = cacheDataService;
    }

    public void set(String key, String value){
        cacheDataService.set(key, value);
    }

    public Object get(String key){
        return cacheDataService.get(key);
    }

    /**
     * Unlike set, this logs the key, value and timeout at info level before storing, so anything
     * passed here shows up in the logs.
     */
    public void setex(String key, String value, Long timeOut) {
        log.info("setex key:{}, value:{},timeOut:{}", key, value, timeOut);
        cacheDataService.setex(key, value, timeOut);
    }

    /**
     * 获取桩枪状态值
     * @param ownerId
     * @param gunCode
     * @return
     */
    public Integer ykcGunStatus(String ownerId, String gunCode) {
        String key = RedisKey.ykcGunStatusKey(ownerId, gunCode);
        Object obj = cacheDataService.get(key);
        if (obj == null) {
            log.info("gunStatus is null,pileId:{},gunCode:{}", ownerId, gunCode);
            return null;
        }
        // The value is stored as text by cacheYkcGunStatus, so "3" gives 3; Integer.valueOf throws
        // NumberFormatException if the cached text is not a whole number.
        return Integer.valueOf(obj.toString());
    }

    public void cacheYkcGunStatus(String ownerId, String gunCode, String gunStatus) {
        String key = RedisKey.ykcGunStatusKey(ownerId, gunCode);
        // Timeout of 3600 (60 * 60): a gun that stops reporting loses its entry, and ykcGunStatus
        // then returns null.
        cacheDataService.setex(key, gunStatus, 60 * 60L);
    }

    /**
     * 缓存 桩端计费模型编号
     *
     * @param ownerId
     * @param version
     */
    public void cachePileBillModelVersion(String ownerId, String version) {
        String key = RedisKey.pileBillModelVersionKey(ownerId);
        // Short timeout of 10, like most request-scoped entries here; pileBillModel returns null
        // once it lapses or after removePileBillModelVersion.
        cacheDataService.setex(key, version, 10L);
    }

    /**
     * 移除 桩端计费模型编号
     *
     * @param ownerId
     */
    public void removePileBillModelVersion(String ownerId) {
        String key = RedisKey.pileBillModelVersionKey(ownerId);
        cacheDataService.remove(key);
    }

    /**
     * 获取 桩端计费模型编号
     *
     * @param ownerId
     */
    public String pileBillModel(String ownerId) {
        String key = RedisKey.pileBillModelVersionKey(ownerId);
        Object obj = cacheDataService.get(key);
        if (obj == null) {
            log.info("pileBillModelVersion is null,pileId:{}", ownerId);
            return null;
        }
        return obj.toString();
    }

    /**
     * 桩上报告警时数据过滤，与上次缓存的告警相同则返回 true，否则缓存本次告警并返回 false
     *
     * @param ownerId
     * @param pileAlarmToPlatform
     * @return
     */
    public Boolean filterAlarm(String ownerId, PileAlarmToPlatform pileAlarmToPlatform) {
        // A null alarm list counts as empty, so a report without a list matches a cached report
        // whose list is empty or null.
        List<PileAlarmDto> nowAlarms = pileAlarmToPlatform.getAlarmDataList() == null ? new ArrayList<>() : pileAlarmToPlatform.getAlarmDataList();
        PileAlarmToPlatform lastPileAlarmToPlatform = getLastAlarm(ownerId);
        if (lastPileAlarmToPlatform != null) {
            // 进行告警过滤
            List<PileAlarmDto> oldAlarms = CollUtil.isEmpty(lastPileAlarmToPlatform.getAlarmDataList()) ? new ArrayList<>() : lastPileAlarmToPlatform.getAlarmDataList();
            // isEqualCollection ignores order but counts duplicates and relies on
            // PileAlarmDto.equals. Against a cached [A, B], a new [B, A] returns true, while [A]
            // or [A, A, B] returns false.
            if (CollectionUtils.isEqualCollection(nowAlarms, oldAlarms)) {
                return true;
            }
        }
        // Reached on the first report, after the cached copy has expired, or on any change; the
        // new report replaces the old one, so the next identical report is filtered.
        setLastAlarm(ownerId, pileAlarmToPlatform);
        return false;
    }

    public PileAlarmToPlatform getLastAlarm(String ownerId) {
        String key = RedisKey.lastAlarmKey(ownerId);
        Object obj = cacheDataService.get(key);
        if (obj == null) {
            log.info("lastAlarmData getLastAlarm is null,pileId:{}", ownerId);
            return null;
        }
        return JSON.parseObject(obj.toString(), PileAlarmToPlatform.class);
    }

    public void setLastAlarm(String ownerId, PileAlarmToPlatform pileAlarmToPlatform) {
        String key = RedisKey.lastAlarmKey(ownerId);
        // Stored as JSON with a timeout of 14400 (60 * 60 * 4); after that getLastAlarm returns
        // null and the next report always passes the filter.
        cacheDataService.setex(key, JSON.toJSONString(pileAlarmToPlatform), 60 * 60 * 4L);
    }

    /**
     * 缓存充电终端上报的最高温度
     * @param ownerId
     * @param gunNum
     * @param maxTemperature
     */
    public void setChargerGunTemperatureData(String ownerId, Integer gunNum, Integer maxTemperature) {
        // A null gun number becomes key segment "0", so it shares an entry with gun 0; the getter
        // below applies the same mapping.
        String key =RedisKey.lastChargerGunTemperatureKey(ownerId, gunNum == null ? "0" : gunNum.toString());
        // The JSON text of an Integer is its digits, so 45 is stored as "45", which
        // Integer.parseInt reads back in the getter; the timeout is 180 (60 * 3).
        cacheDataService.setex(key, JSON.toJSONString(maxTemperature), 60 * 3L);
    }

    /**
     * 获取
     * @param ownerId
     * @param gunNum
     * @return
     */
    public Integer getChargerGunTemperatureData(String ownerId, Integer gunNum) {
        String key =RedisKey.lastChargerGunTemperatureKey(ownerId, gunNum == null ? "0" : gunNum.toString());
        Object obj = cacheDataService.get(key);
        if (obj == null) {
            return null;
        }
        return Integer.parseInt(obj.toString());
    }

    public CacheMtGunStateDto getCacheMtGunStateDto(String ownerId, Integer gunNum) {
        String key = RedisKey.lastCacheMtGunStateDtoKey(ownerId, gunNum == null ? "0" : gunNum.toString());
        Object obj = cacheDataService.get(key);
        if (obj == null) {
            return null;
        }
        // Reads what setCacheMtGunStateDto writes under the same key, with the same null-to-"0"
        // gun mapping.
        return JSON.parseObject(obj.toString(), CacheMtGunStateDto.class);
    }

    public String getBizId(String ownerId, String dataType) {

        String key = RedisKey.bizIdKey(ownerId, dataType);

        Object obj = cacheDataService.get(key);
        if (obj == null) {
            log.info("bizId is null,chargingPileSn:{},dataType:{}", ownerId, dataType);
            return null;
        }
        return obj.toString();

    }

    public void setBizId(String ownerId, String dataType, String bizId) {
        String key = RedisKey.bizIdKey(ownerId, dataType);
        // Kept only for a timeout of 10, so getBizId must run soon after this; later it returns
        // null.
        cacheDataService.setex(key, bizId, 10L);
    }

    /**
     * 根据枪号获取缓存的枪ID，枪号为 -1 时直接返回 "-1"
     *
     * @param ownerId
     * @param gunNum
     * @return
     */
    public String getGunId(String ownerId, Integer gunNum) {
        // A null gun number yields null and -1 yields "-1", both without a cache read; only other
        // numbers are looked up, and a miss is logged and returns null.
        if (gunNum == null) {
            return null;
        }
        if (gunNum == -1) {
            return "-1";
        }
        String gunIdKey = RedisKey.getGunIdKey(ownerId, gunNum);

        Object gunIdObje = cacheDataService.get(gunIdKey);

        if (gunIdObje == null) {
            log.info("parserThread dataPackObj2BusinesObj gunId is null, chargingPileSn:{},gunNum:{}", ownerId, gunNum);
            return null;
        }
        return gunIdObje.toString();

    }

    /**
     * 获取 远程费率返回的命令和 桩返回的命令的关系
     * @param ownerId
     * @param mtConfigId
     * @return
     */
    public String getMtRemoteParamConfigId(String ownerId, String mtConfigId) {
        // Reverse lookup written by cacheRemoteParam, from a device-side config id to the merged
        // configId. The id must already have gone through CvsUtil.cvsBizId, as
        // appRemoteParamResponse does before calling this.
        String key = RedisKey.mtRemoteParamConfigIdKey(ownerId, mtConfigId);
        Object configIdObj = cacheDataService.get(key);
        if (configIdObj == null) {
            log.info("remoteParamData configId is null,pileId:{},realConfigId:{}", ownerId, mtConfigId);
            return null;
        }
        return configIdObj.toString();
    }

    /**
     * 获取 远程费率返回的数据
     * @param ownerId
     * @param configId
     * @return
     */
    public RemoteParamCacheSendDto getRemoteParamCacheSendDto(String ownerId, String configId) {
        String key = RedisKey.mtRemoteParamDataKey(ownerId, configId);
        Object remoteParamDataObj = cacheDataService.get(key);
        if (remoteParamDataObj == null) {
            log.info("remoteParamData remoteParamCacheSendDto is null,pileId:{},configId:{}", ownerId, configId);
            return null;
        }
        return JSON.parseObject(remoteParamDataObj.toString(), RemoteParamCacheSendDto.class);
    }


    /**
     * 缓存 远程参数命令数据
     * @param ownerId
     * @param bizId
     * @param remoteParamCacheSendDto
     */
    public void setMtRemoteParamDataKey(String ownerId, String bizId, RemoteParamCacheSendDto remoteParamCacheSendDto) {
        String key = RedisKey.mtRemoteParamDataKey(ownerId, bizId);
        // Timeout of 10; appRemoteParamResponse writes the entry again after each partial answer,
        // which sets the timeout anew.
        cacheDataService.setex(key, JSON.toJSONString(remoteParamCacheSendDto), 10L);
    }

    /**
     * 删除 远程参数命令数据
     * @param ownerId
     * @param bizId
     */
    public void delMtRemoteParamDataKey(String ownerId, String bizId) {
        String key = RedisKey.mtRemoteParamDataKey(ownerId, bizId);
        cacheDataService.remove(key);
    }


    /**
     * 缓存 远程参数命令配置关系
     * @param ownerId
     * @param configId
     * @param realConfigId
     */
    public void setMtRemoteParamConfigIdKey(String ownerId,  String realConfigId, String configId) {
        String key = RedisKey.mtRemoteParamConfigIdKey(ownerId, realConfigId);
        // The key holds the device-side realConfigId and the value the merged configId, so several
        // realConfigIds can point to one merged entry.
        cacheDataService.setex(key, configId, 10L);
    }

    /**
     * 删除 远程参数命令配置关系
     * @param ownerId
     * @param realConfigId
     */
    public void delMtRemoteParamConfigIdKey(String ownerId,  String realConfigId) {
        String key = RedisKey.mtRemoteParamConfigIdKey(ownerId, realConfigId);
        cacheDataService.remove(key);
    }

    /**
     * 缓存 远程参数命令合并数据
     * @param chargingPileSn 桩编号
     * @param dataType 操作类型
     * @param configId 业务ID
     * @param realConfigIdList 真正配置ID
     * @param typeValueList 参数类型列表
     */
    public void cacheRemoteParam(
            String chargingPileSn,
            String dataType,
            String configId,
            List<String> realConfigIdList,
            List<RemoteParamTypeDto> typeValueList) {
        // Nothing is cached when merging is switched off or any argument is blank or empty; device
        // answers then pass through appRemoteParamResponse unmerged.
        if (
                RemoteParamCmdMergeService.startEnable != true ||
                        StrUtil.isBlank(chargingPileSn) ||
                        StrUtil.isBlank(dataType) ||
                        StrUtil.isBlank(configId) ||
                        CollUtil.isEmpty(realConfigIdList) ||
                        CollUtil.isEmpty(typeValueList)) {
            log.info("remoteParamData cacheRemoteParam param is null");
            return;
        }
        // configId and every realConfigId go through CvsUtil.cvsBizId so these keys line up with
        // appRemoteParamResponse, which converts the incoming id the same way before its lookup.
        String convertConfigId = CvsUtil.cvsBizId(configId);
        List<String> newRealConfigIdList = new ArrayList<>();
        for (String realConfigId : realConfigIdList) {
            String newRealConfigId = CvsUtil.cvsBizId(String.valueOf(realConfigId));
            newRealConfigIdList.add(newRealConfigId);
        }

        // 构建远程参数数据
        RemoteParamCacheSendDto remoteParamCacheSendDto = new RemoteParamCacheSendDto();
        remoteParamCacheSendDto.setChargingPileSn(chargingPileSn);
        remoteParamCacheSendDto.setOperation(dataType);
        remoteParamCacheSendDto.setConfigId(convertConfigId);
        remoteParamCacheSendDto.setRealConfigIdList(newRealConfigIdList);
        // Entries whose resValue is null are the ones still waiting for a device answer;
        // appRemoteParamResponse fills them in.
        remoteParamCacheSendDto.setRemoteParamTypeList(typeValueList);

        // 缓存远程参数数据
        setMtRemoteParamDataKey(chargingPileSn, convertConfigId, remoteParamCacheSendDto);

        // 缓存远程参数命令配置关系
        if (CollUtil.isNotEmpty(newRealConfigIdList)) {
            // Example with converted ids: configId X with realConfigIds [a, b] yields one data
            // entry under X plus mappings a→X and b→X, all with timeout 10.
            for (String realConfigId : newRealConfigIdList) {
                setMtRemoteParamConfigIdKey(chargingPileSn, realConfigId, convertConfigId);
            }
        }
    }

    /**
     * Handles one device answer for a remote parameter. It first builds a single-entry result
     * holding only this answer and returns it unchanged whenever no merge applies. Otherwise the
     * answer is written into the cached merged request. The merged request is returned only once
     * every entry has an answer; null means the caller must wait for more answers or for the
     * expiry path.
     */
    public RemoteParamCacheSendDto appRemoteParamResponse(
            String chargingPileSn,
            String mtConfigId,
            RemoteSetEnum remoteSetEnum,
            String value,
            Integer result) {
        mtConfigId = CvsUtil.cvsBizId(String.valueOf(mtConfigId));
        // This standalone result has no operation set, so getSendRemoteParamToPlatform turns it
        // into a RemoteParamSetToPlatform.
        RemoteParamCacheSendDto remoteParamCacheSendDto = new RemoteParamCacheSendDto();
        remoteParamCacheSendDto.setChargingPileSn(chargingPileSn);
        remoteParamCacheSendDto.setConfigId(mtConfigId);
        List<RemoteParamTypeDto> remoteParamTypeList = new ArrayList<>();
        RemoteParamRespDto remoteParamRespDto = new RemoteParamRespDto();
        remoteParamRespDto.setDataType(remoteSetEnum);
        remoteParamRespDto.setDataValue(value);
        remoteParamRespDto.setResult(result);

        RemoteParamTypeDto remoteParamTypeDto = new RemoteParamTypeDto();
        remoteParamTypeDto.setDataType(remoteSetEnum.name());
        remoteParamTypeDto.setResValue(remoteParamRespDto);

        remoteParamTypeList.add(remoteParamTypeDto);

        remoteParamCacheSendDto.setRemoteParamTypeList(remoteParamTypeList);

        // Each early return below sends this answer on its own: merging is off, no mapping exists
        // for mtConfigId, the merged data has expired, or its type list is empty.
        if (!RemoteParamCmdMergeService.startEnable) {
            return remoteParamCacheSendDto;
        }

        String configId = getMtRemoteParamConfigId(chargingPileSn, mtConfigId);

        if (StrUtil.isBlank(configId)) {
            return remoteParamCacheSendDto;
        }

        RemoteParamCacheSendDto cachedSendDto = getRemoteParamCacheSendDto(chargingPileSn, configId);
        if (cachedSendDto == null) {
            return remoteParamCacheSendDto;
        }

        List<RemoteParamTypeDto> cachedTypeList = cachedSendDto.getRemoteParamTypeList();

        if (CollUtil.isEmpty(cachedTypeList)) {
            return remoteParamCacheSendDto;
        } else {
            // 如果不包含需要处理的桩的命令，则直接发送给平台
            List<RemoteParamTypeDto> existsList = cachedTypeList.stream().filter(
                    e -> e.getDataType().equals(remoteSetEnum.name())
            ).collect(Collectors.toList());
            if (CollUtil.isEmpty(existsList)) {
                return remoteParamCacheSendDto;
            }

            // Every cached entry with the same dataType name gets this answer, and canSend stays
            // true only if no entry is still null. Example: cached [A, B] with both pending; when
            // A arrives B is still null, so nothing is sent; when B arrives both are filled and
            // the merged dto is returned.
            Boolean canSend = true;
            for (RemoteParamTypeDto e : cachedTypeList) {
                if (remoteSetEnum.name().equals(e.getDataType())) {
                    e.setResValue(remoteParamRespDto);
                }
                // 任一 resValue 为空则暂不发送，继续等待其余返回
                if (e.getResValue() == null) {
                    canSend = false;
                }
            }

            if (canSend) {
                // All answers are in, so the delay task for this pile and configId is passed to
                // delRemoteParamDelayTask. The cache entries are then deleted. Only this
                // mtConfigId's mapping is removed here; mappings for the other realConfigIds stay
                // until their timeout.
                RemoteParamCmdMergeService.delRemoteParamDelayTask(new RemoteParamDelayTask(chargingPileSn, configId, 5L));

                delMtRemoteParamConfigIdKey(chargingPileSn, mtConfigId);

                delMtRemoteParamDataKey(chargingPileSn, configId);

                return cachedSendDto;
            } else {
                // The partial result is written back so the next answer sees the entries already
                // filled; this also sets the timeout of 10 again.
                setMtRemoteParamDataKey(chargingPileSn, configId, cachedSendDto);
            }
        }
        // Null tells the caller there is nothing ready to send yet.
        return null;
    }

    /**
     * Builds the platform message for a merged request whose wait has ended. Every entry still
     * without an answer gets result -1. All mappings listed in realConfigIdList and the data entry
     * are then deleted, and the result comes from getSendRemoteParamToPlatform. Returns null if
     * the data is gone, for example because appRemoteParamResponse already completed it, or if its
     * type list is empty.
     */
    public PileBaseData appRemoteParamExpiredKey(String chargingPileSn, String configId) {
        RemoteParamCacheSendDto remoteParamCacheSendDto = getRemoteParamCacheSendDto(chargingPileSn, configId);
        if (remoteParamCacheSendDto == null) {
            return null;
        }
        List<RemoteParamTypeDto> remoteParamTypeList = remoteParamCacheSendDto.getRemoteParamTypeList();
        if (CollUtil.isEmpty(remoteParamTypeList)) {
            return null;
        } else {
            for (RemoteParamTypeDto e : remoteParamTypeList) {
                if (e.getResValue() == null) {
                    // 如果返回值为空，则认为超时，则返回  result = -1
                    RemoteParamRespDto remoteParamRespDto = new RemoteParamRespDto();
                    // RemoteSetEnum.valueOf throws IllegalArgumentException unless the cached
                    // dataType is an exact constant name; these timeout answers carry no
                    // dataValue.
                    remoteParamRespDto.setDataType(RemoteSetEnum.valueOf(e.getDataType()));
                    remoteParamRespDto.setResult(-1);

                    e.setResValue(remoteParamRespDto);
                }
            }

            List<String> realConfigIdList = remoteParamCacheSendDto.getRealConfigIdList();
            if (CollUtil.isNotEmpty(realConfigIdList)) {
                for (String realConfigId : realConfigIdList) {
                    delMtRemoteParamConfigIdKey(chargingPileSn, realConfigId);
                }
            }

            // Once this entry and its mappings are deleted, a late device answer finds no mapping
            // and is sent on its own by appRemoteParamResponse.
            delMtRemoteParamDataKey(chargingPileSn, configId);

            return getSendRemoteParamToPlatform(remoteParamCacheSendDto);
        }
    }

    public PileBaseData getSendRemoteParamToPlatform(RemoteParamCacheSendDto remoteParamCacheSendDto) {
        if (remoteParamCacheSendDto == null) {
            return null;
        }
        List<RemoteParamTypeDto> remoteParamTypeList = remoteParamCacheSendDto.getRemoteParamTypeList();
        if (CollUtil.isEmpty(remoteParamTypeList)) {
            return null;
        }
        // One resValue per type entry, in list order; an entry that never got an answer
        // contributes null.
        List<RemoteParamRespDto> remoteParamRespDtoList = remoteParamTypeList.stream().map(e -> e.getResValue()).collect(Collectors.toList());
        // Only an operation exactly equal to the QUERY constant name produces a query message; any
        // other value, including blank or null, produces a set message.
        if (StrUtil.isNotBlank(remoteParamCacheSendDto.getOperation()) && FixedValueOperationCodeEnum.QUERY.name().equals((remoteParamCacheSendDto.getOperation()))) {
            RemoteParamQueryToPlatform remoteParamQueryToPlatform = new RemoteParamQueryToPlatform();
            remoteParamQueryToPlatform.setBizId(String.valueOf(remoteParamCacheSendDto.getConfigId()));
            remoteParamQueryToPlatform.setPileId(remoteParamCacheSendDto.getChargingPileSn());
            remoteParamQueryToPlatform.setParamList(remoteParamRespDtoList);
            return remoteParamQueryToPlatform;
        } else {
            RemoteParamSetToPlatform remoteParamSetToPlatform = new RemoteParamSetToPlatform();
            remoteParamSetToPlatform.setPileId(remoteParamCacheSendDto.getChargingPileSn());
            remoteParamSetToPlatform.setBizId(String.valueOf(remoteParamCacheSendDto.getConfigId()));
            remoteParamSetToPlatform.setParamList(remoteParamRespDtoList);
            return remoteParamSetToPlatform;
        }
    }


    /**
     * 设置远程参数MT 设备端的最大充电电流
     * @param ownerId
     * @param bizId
     * @param maxChargCurrent
     */
    public void setMtMaxChargCurrent(String ownerId,  String bizId, String maxChargCurrent) {
        String key = RedisKey.maxChargCurrentKey(ownerId, bizId);
        // Timeout of 10; the getter returns null after that or for a blank value, and
        // Integer.parseInt throws NumberFormatException for non-numeric text.
        cacheDataService.setex(key, maxChargCurrent, 10L);
    }

    /**
     * 获取远程参数MT最大充电电流
     * @param ownerId
     * @param bizId
     * @return
     */
    public Integer getMtMaxChargCurrent(String ownerId,  String bizId) {
        String key = RedisKey.maxChargCurrentKey(ownerId, bizId);
        Object maxChargCurrentObj = cacheDataService.get(key);
        if (maxChargCurrentObj == null || StrUtil.isBlank(maxChargCurrentObj.toString())) {
            log.info("maxChargCurrent is null,chargingPileSn:{},dataId:{}", ownerId, bizId);
            return null;
        }
        return Integer.parseInt(maxChargCurrentObj.toString());
    }

    /**
     * 缓存远程参数MT下的预付费模式
     * @param ownerId
     * @param bizId
     * @param value
     */
    public void setMtWorkeMode(String ownerId,  String bizId, String value) {
        String key = RedisKey.workeModeKey(ownerId, bizId);
        // Same pattern as the max charge current entry: timeout of 10, a blank value reads as
        // null, and non-numeric text makes parseInt throw.
        cacheDataService.setex(key, value, 10L);
    }

    /**
     * 获取远程参数MT下的预付费模式
     * @param ownerId
     * @param bizId
     * @return
     */
    public Integer getMtWorkeMode(String ownerId,  String bizId) {
        String key = RedisKey.workeModeKey(ownerId, bizId);
        Object workeModeObj = cacheDataService.get(key);
        if (workeModeObj == null || StrUtil.isBlank(workeModeObj.toString())) {
            log.info("workeMode is null,chargingPileSn:{},dataId:{}", ownerId, bizId);
            return null;
        }
        return Integer.parseInt(workeModeObj.toString());
    }

    public MTWhitelistCardDelDown getMTWhitelistCardDelDown(String ownerId, String dataId) {
        String key = RedisKey.delOfflineCardKey(ownerId, dataId);
        Object delDownObj = cacheDataService.get(key);
        if (delDownObj == null) {
            log.info("workeMode is null,chargingPileSn:{},dataId:{}", ownerId, dataId);
            return null;
        }
        return JSON.parseObject(delDownObj.toString(), MTWhitelistCardDelDown.class);
    }

    public void setMTWhitelistCardDelDown(String ownerId, String dataId, MTWhitelistCardDelDown mtWhitelistCardDelDown) {
        String key = RedisKey.delOfflineCardKey(ownerId, dataId);
        // Stored as JSON with a timeout of 10 and read back by getMTWhitelistCardDelDown under the
        // same pile and dataId.
        cacheDataService.setex(key, JSON.toJSONString(mtWhitelistCardDelDown), 10L);
    }

    public boolean getMTWhitelistCardDelType(String ownerId, String dataId) {
        String key = RedisKey.delOfflineCardTypeKey(ownerId, dataId);
        // Only presence matters: setMTWhitelistCardDelType stores "1", and any non-null value
        // counts as true.
        if (cacheDataService.get(key) == null) {
            log.info("delOfflineCardType is null,chargingPileSn:{},dataId:{}", ownerId, dataId);
            return false;
        }
        return true;
    }

    public void setMTWhitelistCardDelType(String ownerId, String dataId) {
        String key = RedisKey.delOfflineCardTypeKey(ownerId, dataId);
        cacheDataService.setex(key, "1", 10L);
    }

    public MTWiffParmConfDown getMTWiffParmConfDown(String ownerId, String dataId) {
        String key = RedisKey.wiffParmConfKey(ownerId, dataId);
        Object wiffParmConfObj = cacheDataService.get(key);
        if (wiffParmConfObj == null) {
            log.info("wiffParmConf is null,chargingPileSn:{},dataId:{}", ownerId, dataId);
            return null;
        }
        return JSON.parseObject(wiffParmConfObj.toString(), MTWiffParmConfDown.class);
    }

    public void setMTWiffParmConfDown(String ownerId, String dataId, MTWiffParmConfDown mtWiffParmConfDown) {
        String key = RedisKey.wiffParmConfKey(ownerId, dataId);
        // Stored as JSON with a timeout of 10 under the same pile and dataId key that
        // getMTWiffParmConfDown reads.
        cacheDataService.setex(key, JSON.toJSONString(mtWiffParmConfDown), 10L);
    }

    /**
     * 缓存定时充电参数
     * @param timedChargeSetToParser
     */
    public void setTimedChargeSet(TimedChargeSetToParser timedChargeSetToParser) {
        // A null gun code maps to "0" here and getTimedChargeSet maps a blank one to "0", so both
        // build the same key. The third key part is the timer id, which getTimedChargeSet receives
        // as bizId.
        String gunCode = timedChargeSetToParser.getGunCode() == null ? "0" : timedChargeSetToParser.getGunCode().toString();
        String key = RedisKey.timedChargeSetKey(timedChargeSetToParser.getPileId(), gunCode, timedChargeSetToParser.getTimerId());
        cacheDataService.setex(key, JSON.toJSONString(timedChargeSetToParser), 10L);
    }

    /**
     * 获取定时充电参数
     * @param ownerId
     * @param gunCode
     * @param bizId
     */
    public TimedChargeSetToParser getTimedChargeSet(String ownerId,  String gunCode, String bizId) {
        String key = RedisKey.timedChargeSetKey(ownerId, StrUtil.isBlank(gunCode) ? "0" : gunCode, bizId);
        Object timedChargeSetObj = cacheDataService.get(key);
        if (timedChargeSetObj == null) {
            log.info("timedChargeSetToParser is null,pileId:{},gunCode:{},bizId:{}", ownerId, gunCode, bizId);
            return null;
        }
        return JSON.parseObject(timedChargeSetObj.toString(), TimedChargeSetToParser.class);
    }

    public void setDelOneTimedChargeId(TimedChargeSetToParser timedChargeSetToParser) {
        String gunCode = timedChargeSetToParser.getGunCode() == null ? "0" : timedChargeSetToParser.getGunCode().toString();
        String key = RedisKey.delOneTimedChargeIdKey(timedChargeSetToParser.getPileId(), gunCode);
        // One entry per pile and gun: a second call before the timeout of 10 overwrites the
        // earlier timer id.
        cacheDataService.setex(key, timedChargeSetToParser.getTimerId(), 10L);
    }


    /**
     * 获取远程参数中需要删除的定时充电id
     * @param ownerId
     * @param gunCode
     * @return
     */
    public String getDelOneTimedChargeId(String ownerId, String gunCode) {
        // A blank gun code maps to "0" to match the null-to-"0" rule in setDelOneTimedChargeId.
        String key = RedisKey.delOneTimedChargeIdKey(ownerId, StrUtil.isBlank(gunCode) ? "0" : gunCode);
        Object delOneTimedChargeIdObj = cacheDataService.get(key);
        if (delOneTimedChargeIdObj == null) {
            log.info("timedChargeId is null,pileId:{},gunCode:{},bizId:{}", ownerId, gunCode);
            return null;
        }
        return delOneTimedChargeIdObj.toString();
    }

    /**
     * 获取缓存的峰谷时段配置
     */
    public OffPeakHourToParser getOffPeakHour(String ownerId,  String bizId) {
        String key = RedisKey.offPeakHourKey(ownerId, bizId);
        Object offPeakHourObje = cacheDataService.get(key);
        if (offPeakHourObje == null) {
            log.info("offPeakHour getOffPeakHour is null,pileId:{},bizId:{}", ownerId, bizId);
            return null;
        }
        log.info("offPeakHour getOffPeakHour pileId:{},bizId:{}", ownerId, bizId);
        return JSON.parseObject(offPeakHourObje.toString(), OffPeakHourToParser.class);
    }

    /**
     * 缓存峰谷时段配置
     */
    public void setOffPeakHour(OffPeakHourToParser offPeakHourToParser) {

        // Keyed by the parser's own pileId and bizId, so getOffPeakHour finds it with the same
        // pair; timeout of 10.
        String key = RedisKey.offPeakHourKey(offPeakHourToParser.getPileId(), offPeakHourToParser.getBizId());
        cacheDataService.setex(key, JSON.toJSONString(offPeakHourToParser), 10L);
    }

    public Integer getSubpackageTotalNum(String pileId) {
        String key = RedisKey.subpackageTotalNumKey(pileId);
        Object subpackageTotalNumObje = cacheDataService.get(key);
        if (subpackageTotalNumObje == null) {
            log.info("getSubpackageTotalNum is null,chargingPileSn:{}", pileId);
            return null;
        }
        // Returns null when absent; Integer.parseInt throws NumberFormatException if the cached
        // text is not numeric.
        return Integer.parseInt(subpackageTotalNumObje.toString());
    }

    public void setCacheMtGunStateDto(String chargingPileSn, Integer gunCoge, CacheMtGunStateDto chargingDataSendToPlatform) {
        // A null gun number maps to "0" as in getCacheMtGunStateDto; stored as JSON with a timeout
        // of 14400 (60 * 60 * 4).
        String gunCode = gunCoge == null ? "0" : gunCoge.toString();
        String key = RedisKey.lastCacheMtGunStateDtoKey(chargingPileSn, gunCode);
        cacheDataService.setex(key, JSON.toJSONString(chargingDataSendToPlatform), 60 * 60 * 4L);
    }

}
