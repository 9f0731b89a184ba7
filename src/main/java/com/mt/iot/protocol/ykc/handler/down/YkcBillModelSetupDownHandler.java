/*
 * Builds a billing model setup frame for a pile, but only when the cache holds no model entry for
 * it, and records the sent version in the cache afterwards. Assembly follows the query reply's
 * steps: header and model number, four price pairs by rate type, then 48 half-hour slot codes. Any
 * exception along the way is logged and rethrown wrapped in DownHandleException.
 */
package com.mt.iot.protocol.ykc.handler.down;

import com.alibaba.fastjson2.JSON;
import com.mt.iot.model.down.RateModeSetToParser;
import com.mt.iot.model.dto.RateModelDto;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.ykc.handler.base.AbstractYkcDownHandler;
import com.mt.iot.protocol.ykc.model.base.YkcProtocol;
import com.mt.iot.protocol.ykc.model.down.YkcBillModelSetupDown;
import com.mt.iot.service.cache.CacheUtil;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @desc  充电桩费用模型设置
 */

@Slf4j
public class YkcBillModelSetupDownHandler extends AbstractYkcDownHandler<RateModeSetToParser> {

    private final static Byte DEFAULT_LOSS_CALCULATE_RATIO = 0;
    /**
     * Read to decide whether to send, and written once a frame has been built.
     */
    private CacheUtil cacheUtil;

    public YkcBillModelSetupDownHandler(YkcProtocol protocol, CacheUtil cacheUtil) {
        super(protocol);
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BaseProtocolData> handle(RateModeSetToParser req) throws DownHandleException {

        try {
            String pileBillModel = cacheUtil.pileBillModel(req.getPileId());

            // isEmpty treats null and an empty string alike; either means no model is cached and a
            // frame is built, while any other value returns an empty list and nothing is sent.
            if (StringUtils.isEmpty(pileBillModel)) {
                YkcBillModelSetupDown resp = new YkcBillModelSetupDown();

                resp.setPileNo(req.getPileId());
                resp.setChargingPileSn(req.getPileId());

                resp.setBillModelNo(req.getRateVersion().shortValue());
                resp.setLossCalculateRatio(DEFAULT_LOSS_CALCULATE_RATIO);//充电损损比例为默认值

                // Only the low 16 bits of the biz id are kept: 70000 becomes 4464.
                resp.setTraceId(Integer.valueOf(req.getBizId()).shortValue());

                organizePeriodRate(req, resp);

                organizePeriodType(req, resp);
                // Written only after the slots are filled, so a failure above leaves the cache
                // empty and a later call tries again; once written, calls for this pile send
                // nothing while the entry remains.
                cachePileModelVersion(req);

                return Arrays.asList(resp);
            }
            return Arrays.asList();
        }catch (Exception e){
            log.error("YkcBillModelSetupDownHandler handle error", e);
            throw new DownHandleException(e);
        }
    }

    private void cachePileModelVersion(RateModeSetToParser req) {
        // Stores the version as text; the check in handle tests only that some value is present,
        // not which version it is.
        cacheUtil.cachePileBillModelVersion(req.getPileId(), req.getRateVersion().toString());
    }


    /**
     * 将utc时间转换为北京时间
     */
    private Integer handleUtcHour(Integer hour){
        // Shifts the UTC hour by eight and wraps, so 18 becomes 2; minutes are unchanged.
        return (hour + 8)%24;
    }

    private void organizePeriodRate(RateModeSetToParser parser,
                                    YkcBillModelSetupDown modelParser) {
        Collection<RateModelDto> rateList = parser.getRateList();
        // Prices default to zero for rate types absent from the list; for a type listed twice, the
        // later entry wins.
        modelParser.setPointElectricRate(0D);
        modelParser.setPointServiceRate(0D);
        modelParser.setPeakElectricRate(0D);
        modelParser.setPeakServiceRate(0D);
        modelParser.setFlatElectricRate(0D);
        modelParser.setFlatServiceRate(0D);
        modelParser.setValleyElectricRate(0D);
        modelParser.setValleyServiceRate(0D);
        rateList.stream().forEach(e -> {
            switch (e.getRateType()){
                case VALLEY:
                    modelParser.setValleyElectricRate(e.getElectricRate());
                    modelParser.setValleyServiceRate(e.getServiceRate());
                    break;
                case FLAT:
                    modelParser.setFlatElectricRate(e.getElectricRate());
                    modelParser.setFlatServiceRate(e.getServiceRate());
                    break;
                case PEAK:
                    modelParser.setPeakElectricRate(e.getElectricRate());
                    modelParser.setPeakServiceRate(e.getServiceRate());
                    break;
                case POINT:
                    modelParser.setPointElectricRate(e.getElectricRate());
                    modelParser.setPointServiceRate(e.getServiceRate());
                    break;
                default:break;
            }
        });
    }

    /**
     * 适配48个时段标识
     */
    private void organizePeriodType(RateModeSetToParser parser,
                                    YkcBillModelSetupDown modelResp) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // Parsing the serialized list gives new objects, so the start hour shift below does not
        // touch the request's rate list.
        String rates = JSON.toJSONString(parser.getRateList());
        List<RateModelDto> dtoList = JSON.parseArray(rates,RateModelDto.class);
        dtoList.forEach(e ->{
            Integer startHour = handleUtcHour(e.getStartHour());
            e.setStartHour(startHour);
        });
        List<RateModelDto> sortedList = dtoList.stream()
                .sorted(Comparator.comparing(RateModelDto::getStartHour).thenComparing(RateModelDto::getStartMinutes))
                .collect(Collectors.toList());
        LinkedList<RateModelDto> sortedLinkedList = new LinkedList<>(sortedList);

        // Slot j covers minute j*30; a head whose start equals it rotates to the tail, and the
        // tail's type fills the slot. Example: local starts 00:00 A and 12:00 B rotate at slot 0
        // to A, then at slot 24 to B.
        for(int j = 0 ; j < 48 ; j++){
            try {
                if(j*30 == (sortedLinkedList.getFirst().getStartHour() * 60 + sortedLinkedList.getFirst().getStartMinutes())){
                    RateModelDto firstRate = sortedLinkedList.removeFirst();
                    sortedLinkedList.addLast(firstRate);
                }
                // Reflection throws NoSuchMethodException if the frame class lacks a matching
                // setPeriodRateNum setter taking Byte.
                String rateNumMethodName = "setPeriodRateNum" + (j + 1);
                YkcBillModelSetupDown.class.getMethod(rateNumMethodName,Byte.class)
                        .invoke(modelResp,sortedLinkedList.getLast().getRateType().getCode().byteValue());
            }catch (Exception e){
                log.error("rateModeSetToParser to billModelSetup fail",e);
                // Rethrown unchanged; handle logs it again and wraps it in DownHandleException.
                throw e;
            }
        }
    }

}
