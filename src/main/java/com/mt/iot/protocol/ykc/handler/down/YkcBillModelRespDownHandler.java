/*
 * Builds one billing model reply frame from a rate request: header fields and model number first,
 * then the four price pairs by rate type, then the 48 half-hour slot codes. Both organize steps
 * read the same rate list, but the slot step works on a parsed copy, so its hour shift never
 * reaches the price step or the request. A failure while filling slots escapes as
 * IllegalStateException rather than DownHandleException.
 */
package com.mt.iot.protocol.ykc.handler.down;

import com.alibaba.fastjson2.JSON;
import com.mt.iot.model.down.RateModeRequestToParser;
import com.mt.iot.model.dto.RateModelDto;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.ykc.handler.base.AbstractYkcDownHandler;
import com.mt.iot.protocol.ykc.model.base.YkcProtocol;
import com.mt.iot.protocol.ykc.model.down.YkcBillModelRespDown;
import lombok.extern.slf4j.Slf4j;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @desc  充电桩计费模型查询响应
 */

@Slf4j
public class YkcBillModelRespDownHandler extends AbstractYkcDownHandler<RateModeRequestToParser> {

    private final static Byte DEFAULT_LOSS_CALCULATE_RATIO = 0;

    public YkcBillModelRespDownHandler(YkcProtocol protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(RateModeRequestToParser req) throws DownHandleException {

        YkcBillModelRespDown resp = new YkcBillModelRespDown();

        resp.setPileNo(req.getPileId());
        resp.setChargingPileSn(req.getPileId());

        // shortValue keeps only the low 16 bits; a null rate version throws here.
        resp.setBillModelNo(req.getRateVersion().shortValue());
        resp.setLossCalculateRatio(DEFAULT_LOSS_CALCULATE_RATIO);//充电损损比例为默认值

        // Only the low 16 bits survive, so a biz id of 70000 becomes trace id 4464.
        resp.setTraceId(Integer.valueOf(req.getBizId()).shortValue());

        organizePeriodRate(req,resp);

        organizePeriodType(req,resp);

        return Arrays.asList(resp);
    }

    /**
     * 将utc时间转换为北京时间
     */
    private Integer handleUtcHour(Integer hour){
        // Adds eight hours and wraps, so UTC hour 20 becomes 4; minutes are left unchanged.
        return (hour + 8)%24;
    }

    private void organizePeriodRate(RateModeRequestToParser parser,
                                    YkcBillModelRespDown modelParser) {
        Collection<RateModelDto> rateList = parser.getRateList();
        // All eight prices start at zero, so a rate type missing from the list is sent as 0; if a
        // type appears twice, the later entry wins.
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
     * 按照充电桩协议要求适配时段数据
     */
    private void organizePeriodType(RateModeRequestToParser parser,
                                    YkcBillModelRespDown modelResp) {
        // The JSON round trip yields fresh objects, so shifting start hours below leaves the
        // request's list untouched.
        String rates = JSON.toJSONString(parser.getRateList());
        List<RateModelDto> dtoList = JSON.parseArray(rates,RateModelDto.class);
        dtoList.forEach(e ->{
            Integer startHour = handleUtcHour(e.getStartHour());
            e.setStartHour(startHour);
        });
        // Ordered by local hour, then minute; the last entry is the period that runs past midnight
        // into the first slots.
        List<RateModelDto> sortedList = dtoList.stream()
                .sorted(Comparator.comparing(RateModelDto::getStartHour)
                        .thenComparing(RateModelDto::getStartMinutes))
                .collect(Collectors.toList());
        LinkedList<RateModelDto> sortedLinkedList = new LinkedList<>(sortedList);

        // Slot j starts at j*30 minutes; when that equals the head's start, the head moves to the
        // tail, so the tail is the period in force. Example: local starts 08:00 A and 22:00 B give
        // slots 0-15 B, slot 16 rotates to A, slot 44 back to B.
        for(int j = 0 ; j < 48 ; j++){
            try {
                if(j*30 == (sortedLinkedList.getFirst().getStartHour() * 60 + sortedLinkedList.getFirst().getStartMinutes())){
                    RateModelDto firstRate = sortedLinkedList.removeFirst();
                    sortedLinkedList.addLast(firstRate);
                }
                // Calls setPeriodRateNum1 to setPeriodRateNum48 by reflection with the tail's rate
                // type code; a start not on a half-hour boundary never matches, so rotation stops
                // there.
                String rateNumMethodName = "setPeriodRateNum" + (j + 1);
                YkcBillModelRespDown.class.getMethod(rateNumMethodName,Byte.class)
                        .invoke(modelResp,sortedLinkedList.getLast().getRateType().getCode().byteValue());
            }catch (Exception e){
                // An empty rate list fails at getFirst. The loop stops and no response is built.
                log.error("RateModeRequestToParser to BillModelResp fail",e);
                throw new IllegalStateException("RateModeRequestToParser to BillModelResp fail", e);
            }
        }
    }

}
