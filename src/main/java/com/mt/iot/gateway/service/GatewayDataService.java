/*
 * Static helpers that classify a frame by its begin-sign code and command number, and copy frame
 * fields between BusinessData and GatewayLinkParserMsg. Each check needs both the sign and the
 * command to match, because the same number means different things per sign. For example, 0x01
 * counts as login under MT, WM and YKC, while 0x02 is an MT or YKC login response but a WM
 * heartbeat. The combined checks (checkLoginCmd, checkLoginRespCmd) try MT, then WM, then YKC, and
 * return on the first match.
 */
package com.mt.iot.gateway.service;

import com.mt.iot.enums.BeginSignEnum;
import com.mt.iot.gateway.dto.BusinessData;
import com.mt.iot.gateway.msg.GatewayLinkParserMsg;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GatewayDataService {
    private static final Logger log = LoggerFactory.getLogger(GatewayDataService.class);

    /**
     * Reads the code from the frame's begin-sign enum, so a frame with no begin sign throws
     * NullPointerException here.
     */
    public static Boolean checkYkcHeartBeatCmd(BusinessData businessData) {
        return checkYkcHeartBeatCmd(businessData.getBeginSign().getCode(), businessData.getCommand());
    }

    public static Boolean checkYkcLoginCmd(BusinessData businessData) {
        return checkYkcLoginCmd(businessData.getBeginSign().getCode(), businessData.getCommand());
    }

    /**
     * Returns true only when the sign equals the YKC code and the command is 0x03. The sign
     * comparison calls equals on the enum's code, so a null sign string simply returns false.
     */
    public static Boolean checkYkcHeartBeatCmd(String beginSignEnum, Integer command) {
        int ykcHeatBeatCmd = Integer.decode("0x03");
        // The Integer command is unboxed for the int comparison, so a null command throws
        // NullPointerException instead of returning false.
        if (BeginSignEnum.YKC.getCode().equals(beginSignEnum) && command == ykcHeatBeatCmd) {
            return true;
        } else {
            return false;
        }
    }

    public static Boolean checkYkcLoginCmd(String beginSignEnum, Integer command) {
        int loginCmd = Integer.decode("0x01");
        if (BeginSignEnum.YKC.getCode().equals(beginSignEnum) && command == loginCmd) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the MT and WM signs are matched: MT 0x05 or 0x06, and WM 0x0002 or 0x8002. A YKC
     * heartbeat must go through checkYkcHeartBeatCmd instead. Each branch unboxes command, so null
     * input throws.
     */
    public static Boolean checkHeartBeatCmd(String beginSignEnum, Integer command) {
        if (BeginSignEnum.MT.getCode().equals(beginSignEnum) && command == Integer.decode("0x05").intValue()) {
            return true;
        } else if (BeginSignEnum.MT.getCode().equals(beginSignEnum) && command == Integer.decode("0x06").intValue()) {
            return true;
        } else if (BeginSignEnum.WM.getCode().equals(beginSignEnum) && command == Integer.decode("0x0002").intValue()) {
            return true;
        } else if (BeginSignEnum.WM.getCode().equals(beginSignEnum) && command == Integer.decode("0x8002").intValue()) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Example: sign WM with command 0x0001 fails the MT check, passes checkWmLoginCmd, and returns
     * true without trying YKC.
     */
    public static Boolean checkLoginCmd(String beginSignEnum, Integer command){
        if (checkMtLoginCmd(beginSignEnum, command)){
            return true;
        } else if (checkWmLoginCmd(beginSignEnum, command)) {
            return true;
        }else if (checkYkcLoginCmd(beginSignEnum,command)) {
            return true;
        }else{
            return false;
        }
    }

    /**
     * MT and YKC responses both use 0x02, and WM uses 0x8001. The sign decides which of these
     * applies.
     */
    public static Boolean checkLoginRespCmd(String beginSignEnum, Integer command){
        if (checkMtLoginRespCmd(beginSignEnum, command)){
            return true;
        } else if (checkWmLoginRespCmd(beginSignEnum, command)) {
            return true;
        }else if (checkYkcLoginRespCmd(beginSignEnum,command)) {
            return true;
        } else{
            return false;
        }
    }
    /**
     * Narrower than checkHeartBeatCmd: only MT 0x05 matches here, and 0x06 does not.
     */
    public static Boolean checkMtHeartBeatCmd(String beginSignEnum, Integer command) {
        int mtHeatBeatCmd = Integer.decode("0x05");
        if (BeginSignEnum.MT.getCode().equals(beginSignEnum) && command == mtHeatBeatCmd) {
            return true;
        } else {
            return false;
        }

    }
    public static Boolean checkMtLoginCmd(String beginSignEnum, Integer command) {
        int loginCmd = Integer.decode("0x01");
        if (BeginSignEnum.MT.getCode().equals(beginSignEnum) && command == loginCmd) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Command 0x02 under the MT sign.
     */
    public static Boolean checkMtLoginRespCmd(String beginSignEnum, Integer command) {
        int loginRespCmd = Integer.decode("0x02");
        if (BeginSignEnum.MT.getCode().equals(beginSignEnum) && command == loginRespCmd) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Command 0x0002 under the WM sign. The same number is a login response under MT and YKC.
     */
    public static Boolean checkWmHeartBeatCmd(String beginSignEnum, Integer command) {
        int wmHeatBeatCmd = Integer.decode("0x0002");
        if (BeginSignEnum.WM.getCode().equals(beginSignEnum) && command == wmHeatBeatCmd) {
            return true;
        } else {
            return false;
        }

    }
    public static Boolean checkWmLoginCmd(String beginSignEnum, Integer command) {
        int wmLoginCmd = Integer.decode("0x0001");
        if (BeginSignEnum.WM.getCode().equals(beginSignEnum) && command == wmLoginCmd) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Command 0x8001 under the WM sign. That value needs the 16-bit command field that WM frames
     * carry.
     */
    public static Boolean checkWmLoginRespCmd(String beginSignEnum, Integer command) {
        int wmLoginRespCmd = Integer.decode("0x8001");
        if (BeginSignEnum.WM.getCode().equals(beginSignEnum) && command == wmLoginRespCmd) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Command 0x02 under the YKC sign.
     */
    public static Boolean checkYkcLoginRespCmd(String beginSignEnum, Integer command) {
        int ykcLoginRespCmd = Integer.decode("0x02");
        if (BeginSignEnum.YKC.getCode().equals(beginSignEnum) && command == ykcLoginRespCmd) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Copies the frame fields field by field. The copied fields include check code, source, type
     * and receive time.
     */
    public static GatewayLinkParserMsg cvsBusinessData(BusinessData businessData) {
        GatewayLinkParserMsg resp = new GatewayLinkParserMsg();
        resp.setBeginSignEnum(businessData.getBeginSign());
        resp.setProtocolNum(businessData.getProtocolNum());
        resp.setProtocolVersion(businessData.getProtocolVersion());
        resp.setChargingPileSn(businessData.getChargingPileSn());
        resp.setCommand(businessData.getCommand());
        resp.setIsEncrypt(businessData.getIsEncrypt());
        // Length is taken from the body actually present, not from the parsed header length. A
        // null body therefore throws NullPointerException.
        resp.setLength(businessData.getBody().length);
        resp.setBody(businessData.getBody());
        resp.setCheckCode(businessData.getCheckCode());
        resp.setSource(businessData.getSource());
        resp.setType(businessData.getType());
        resp.setGatewayReceiveTime(businessData.getGatewayReceiveTime());
        return resp;
    }
    /**
     * The reverse mapping. The check code is not set on the result.
     */
    public static BusinessData cvsGatewayLinkParserMsg(GatewayLinkParserMsg businessData) {
        BusinessData resp = new BusinessData();
        resp.setBeginSign(businessData.getBeginSignEnum());
        resp.setProtocolNum(businessData.getProtocolNum());
        resp.setProtocolVersion(businessData.getProtocolVersion());
        resp.setChargingPileSn(businessData.getChargingPileSn());
        resp.setIsEncrypt(businessData.getIsEncrypt());
        resp.setCommand(businessData.getCommand());
        resp.setBody(businessData.getBody());
        // As in cvsBusinessData, length is recomputed from the body, so the body must be non-null.
        resp.setLength(businessData.getBody().length);
        resp.setSource(businessData.getSource());
        resp.setType(businessData.getType());
        resp.setGatewayReceiveTime(businessData.getGatewayReceiveTime());
        return resp;
    }

}
