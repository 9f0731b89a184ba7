/*
 * Fills static lookup tables for two protocol families, one whose classes carry an MT prefix and
 * one whose classes carry WM or Wm, across several versions. For each version there is a set of
 * message model classes and two maps, one of up handlers and one of down handlers, each keyed by a
 * handler's own class and holding a single instance of it. Each public init method first fills its
 * version's model set, then builds the handlers and stores them, handing every down handler the
 * protocol object it was given and some handlers the cache helper or a gun state service. Nothing
 * in this class reads the tables back; they are public static fields, so whatever one init call
 * stores is shared with every reader.
 */
package com.mt.iot.protocol.selector;

import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.MTProtocolV2_00;
import com.mt.iot.protocol.mt.handler.MTAcChargeDataUpHandler;
import com.mt.iot.protocol.mt.handler.MTCardBatchQueryDownHandler;
import com.mt.iot.protocol.mt.handler.MTCardBatchQueryUpHandler;
import com.mt.iot.protocol.mt.handler.MTCardBatchSetDownHandler;
import com.mt.iot.protocol.mt.handler.MTCardBatchSetUpHandler;
import com.mt.iot.protocol.mt.handler.MTChargeOrderDownHandler;
import com.mt.iot.protocol.mt.handler.MTChargeOrderUpHandler;
import com.mt.iot.protocol.mt.handler.MTCtCurrentDownHandler;
import com.mt.iot.protocol.mt.handler.MTCtCurrentUpHandler;
import com.mt.iot.protocol.mt.handler.MTEventTriggerDownHandler;
import com.mt.iot.protocol.mt.handler.MTEventTriggerUpHandler;
import com.mt.iot.protocol.mt.handler.MTGunStateUpHandler;
import com.mt.iot.protocol.mt.handler.MTHeartBeatDownHandler;
import com.mt.iot.protocol.mt.handler.MTHeartBeatUpHandler;
import com.mt.iot.protocol.mt.handler.MTInviteChargeQueryDownHandler;
import com.mt.iot.protocol.mt.handler.MTInviteChargeQueryPeriodUpHandler;
import com.mt.iot.protocol.mt.handler.MTInviteChargeQuerySingleUpHandler;
import com.mt.iot.protocol.mt.handler.MTInviteChargeSetDownHandler;
import com.mt.iot.protocol.mt.handler.MTInviteChargeSetUpHandler;
import com.mt.iot.protocol.mt.handler.MTInviteSingleDelUpHandler;
import com.mt.iot.protocol.mt.handler.MTJoinNetworkTypeDownHandler;
import com.mt.iot.protocol.mt.handler.MTJoinNetworkTypeUpHandler;
import com.mt.iot.protocol.mt.handler.MTLogDataUpHandler;
import com.mt.iot.protocol.mt.handler.MTLoginDownHandler;
import com.mt.iot.protocol.mt.handler.MTLoginUpHandler;
import com.mt.iot.protocol.mt.handler.MTOcppUpgradeDownHandler;
import com.mt.iot.protocol.mt.handler.MTOcppUpgradeStautsUpHandler;
import com.mt.iot.protocol.mt.handler.MTOcppUpgradeUpHandler;
import com.mt.iot.protocol.mt.handler.MTOcppVersionDownHandler;
import com.mt.iot.protocol.mt.handler.MTOcppVersionUpHandler;
import com.mt.iot.protocol.mt.handler.MTOffPeakHourDownHandler;
import com.mt.iot.protocol.mt.handler.MTOfflineCardAuthorDownHandler;
import com.mt.iot.protocol.mt.handler.MTOfflineCardAuthorUpHandler;
import com.mt.iot.protocol.mt.handler.MTOfflineCardConfCancelUpHandler;
import com.mt.iot.protocol.mt.handler.MTOfflineCardConfUpHandler;
import com.mt.iot.protocol.mt.handler.MTOfflineCardQueryDownHandler;
import com.mt.iot.protocol.mt.handler.MTOfflineCardQueryUpHandler;
import com.mt.iot.protocol.mt.handler.MTOfflineCardReadDownHandler;
import com.mt.iot.protocol.mt.handler.MTPhaseSequenceSetDownHandler;
import com.mt.iot.protocol.mt.handler.MTPhaseSequenceSetUpHandler;
import com.mt.iot.protocol.mt.handler.MTPileCancelUpgradeUpHandler;
import com.mt.iot.protocol.mt.handler.MTRemoteEventTriggerDownHandler;
import com.mt.iot.protocol.mt.handler.MTRemoteParmQueryDownHandler;
import com.mt.iot.protocol.mt.handler.MTRemoteParmQueryUpHandler;
import com.mt.iot.protocol.mt.handler.MTRemoteParmSetChargModeUpHandler;
import com.mt.iot.protocol.mt.handler.MTRemoteParmSetDownHandler;
import com.mt.iot.protocol.mt.handler.MTRemoteParmSetMaxChargCurrentUpHandler;
import com.mt.iot.protocol.mt.handler.MTRemoteParmSetUpHandler;
import com.mt.iot.protocol.mt.handler.MTRemoteParmSetWiffParmUpHandler;
import com.mt.iot.protocol.mt.handler.MTRunDataDownHandler;
import com.mt.iot.protocol.mt.handler.MTSoftRestartUpHandler;
import com.mt.iot.protocol.mt.handler.MTStartChargeDownHandler;
import com.mt.iot.protocol.mt.handler.MTStartChargeNoticeDownHandler;
import com.mt.iot.protocol.mt.handler.MTStartChargeNoticeUpHandler;
import com.mt.iot.protocol.mt.handler.MTStartChargeUpHandler;
import com.mt.iot.protocol.mt.handler.MTStationLoadBalanceCurrentSetDownHandler;
import com.mt.iot.protocol.mt.handler.MTStationLoadBalanceCurrentSetUpDataHandler;
import com.mt.iot.protocol.mt.handler.MTStationLoadBalanceUpHandler;
import com.mt.iot.protocol.mt.handler.MTStopChargeDownHandler;
import com.mt.iot.protocol.mt.handler.MTStopChargeNoticeDownHandler;
import com.mt.iot.protocol.mt.handler.MTStopChargeNoticeUpHandler;
import com.mt.iot.protocol.mt.handler.MTStopChargeUpHandler;
import com.mt.iot.protocol.mt.handler.MTUpgradeDownloadDataDownHandler;
import com.mt.iot.protocol.mt.handler.MTUpgradeDownloadDataUpHandler;
import com.mt.iot.protocol.mt.handler.MTUpgradeSendDownHandler;
import com.mt.iot.protocol.mt.handler.MTUpgradeSendUpHandler;
import com.mt.iot.protocol.mt.handler.MTUpgradeStateNoticeUpHandler;
import com.mt.iot.protocol.mt.handler.V2_00.MTCheckTimeDownHandlerV2_00;
import com.mt.iot.protocol.mt.handler.V2_00.MTCheckTimeUpHandlerV2_00;
import com.mt.iot.protocol.mt.handler.V2_00.MTLoginDownHandlerV2_00;
import com.mt.iot.protocol.mt.handler.V2_00.MTNetworkConnectionStatusDownHandlerV2_00;
import com.mt.iot.protocol.mt.handler.V2_00.MTNetworkConnectionStatusUpHandlerV2_00;
import com.mt.iot.protocol.mt.handler.V2_00.MTWifiModelSsidDownHandlerV2_00;
import com.mt.iot.protocol.mt.handler.V2_00.MTWifiModelSsidUpHandlerV2_00;
import com.mt.iot.protocol.mt.model.MTBillingModelUp;
import com.mt.iot.protocol.mt.model.MTChargModeConfDown;
import com.mt.iot.protocol.mt.model.MTChargModeConfUp;
import com.mt.iot.protocol.mt.model.MTChargeGunStatusUp;
import com.mt.iot.protocol.mt.model.MTChargeOrderDown;
import com.mt.iot.protocol.mt.model.MTChargeOrderUp;
import com.mt.iot.protocol.mt.model.MTChargeProcessDataUp;
import com.mt.iot.protocol.mt.model.MTChargeStatusQueryDown;
import com.mt.iot.protocol.mt.model.MTCtCurrentDown;
import com.mt.iot.protocol.mt.model.MTCtCurrentUp;
import com.mt.iot.protocol.mt.model.MTEventTriggerDown;
import com.mt.iot.protocol.mt.model.MTEventTriggerUp;
import com.mt.iot.protocol.mt.model.MTHearBeatUp;
import com.mt.iot.protocol.mt.model.MTJoinNetworkTypeDown;
import com.mt.iot.protocol.mt.model.MTJoinNetworkTypeUp;
import com.mt.iot.protocol.mt.model.MTLbChargeStationCurrentDown;
import com.mt.iot.protocol.mt.model.MTLbChargeStationCurrentUp;
import com.mt.iot.protocol.mt.model.MTLbInformationUp;
import com.mt.iot.protocol.mt.model.MTLogDataUp;
import com.mt.iot.protocol.mt.model.MTLoginDown;
import com.mt.iot.protocol.mt.model.MTLoginUp;
import com.mt.iot.protocol.mt.model.MTMaxChargCurrentConfDown;
import com.mt.iot.protocol.mt.model.MTMaxChargCurrentConfUp;
import com.mt.iot.protocol.mt.model.MTMaxChargCurrentQueryDown;
import com.mt.iot.protocol.mt.model.MTMaxChargCurrentQueryUp;
import com.mt.iot.protocol.mt.model.MTOcppUpgradeDown;
import com.mt.iot.protocol.mt.model.MTOcppUpgradeStatusInformUp;
import com.mt.iot.protocol.mt.model.MTOcppUpgradeUp;
import com.mt.iot.protocol.mt.model.MTOcppVersionDown;
import com.mt.iot.protocol.mt.model.MTOcppVersionUp;
import com.mt.iot.protocol.mt.model.MTPeriodTimingChargeControlDown;
import com.mt.iot.protocol.mt.model.MTPeriodTimingChargeControlUp;
import com.mt.iot.protocol.mt.model.MTPeriodTimingChargeQueryDown;
import com.mt.iot.protocol.mt.model.MTPeriodTimingChargeQueryUp;
import com.mt.iot.protocol.mt.model.MTPhaseSequenceSetDown;
import com.mt.iot.protocol.mt.model.MTPhaseSequenceSetUp;
import com.mt.iot.protocol.mt.model.MTPhaseSequenceStatusQueryDown;
import com.mt.iot.protocol.mt.model.MTPhaseSequenceStatusQueryUp;
import com.mt.iot.protocol.mt.model.MTPileCancelUpgradeUp;
import com.mt.iot.protocol.mt.model.MTPileFixedValueConfDown;
import com.mt.iot.protocol.mt.model.MTPileFixedValueConfUp;
import com.mt.iot.protocol.mt.model.MTPileRequestUpgradePackSeparateUp;
import com.mt.iot.protocol.mt.model.MTPileUpgradeDown;
import com.mt.iot.protocol.mt.model.MTPileUpgradePackDownloadUp;
import com.mt.iot.protocol.mt.model.MTPileUpgradeUp;
import com.mt.iot.protocol.mt.model.MTPlatformCancelUpgradeDown;
import com.mt.iot.protocol.mt.model.MTPlatformHearBeatDown;
import com.mt.iot.protocol.mt.model.MTPlatformSendUpgradePackSeparateDown;
import com.mt.iot.protocol.mt.model.MTSingleTimedChargeQueryDown;
import com.mt.iot.protocol.mt.model.MTSingleTimedChargeQueryUp;
import com.mt.iot.protocol.mt.model.MTSingleTimingChargeDelDown;
import com.mt.iot.protocol.mt.model.MTSingleTimingChargeDelUp;
import com.mt.iot.protocol.mt.model.MTSoftRestartDown;
import com.mt.iot.protocol.mt.model.MTSoftRestartUp;
import com.mt.iot.protocol.mt.model.MTStartChargeDown;
import com.mt.iot.protocol.mt.model.MTStartChargeFinishDown;
import com.mt.iot.protocol.mt.model.MTStartChargeFinishUp;
import com.mt.iot.protocol.mt.model.MTStartChargeUp;
import com.mt.iot.protocol.mt.model.MTStopChargeDown;
import com.mt.iot.protocol.mt.model.MTStopChargeFinishDown;
import com.mt.iot.protocol.mt.model.MTStopChargeFinishUp;
import com.mt.iot.protocol.mt.model.MTStopChargeUp;
import com.mt.iot.protocol.mt.model.MTWhitelistCardConfCancelDown;
import com.mt.iot.protocol.mt.model.MTWhitelistCardConfCancelUp;
import com.mt.iot.protocol.mt.model.MTWhitelistCardConfDown;
import com.mt.iot.protocol.mt.model.MTWhitelistCardConfUp;
import com.mt.iot.protocol.mt.model.MTWhitelistCardDelDown;
import com.mt.iot.protocol.mt.model.MTWhitelistCardDelUp;
import com.mt.iot.protocol.mt.model.MTWhitelistCardQueryDown;
import com.mt.iot.protocol.mt.model.MTWhitelistCardQueryUp;
import com.mt.iot.protocol.mt.model.MTWiffParmConfDown;
import com.mt.iot.protocol.mt.model.MTWiffParmConfUp;
import com.mt.iot.protocol.mt.model.MTWiffStatusQueryDown;
import com.mt.iot.protocol.mt.model.MTWiffStatusQueryUp;
import com.mt.iot.protocol.mt.model.V2_00.MTCheckTimeDownV2_00;
import com.mt.iot.protocol.mt.model.V2_00.MTCheckTimeUpV2_00;
import com.mt.iot.protocol.mt.model.V2_00.MTLoginDownV2_00;
import com.mt.iot.protocol.mt.model.V2_00.MTNetworkConnectionStatusDownV2_00;
import com.mt.iot.protocol.mt.model.V2_00.MTNetworkConnectionStatusUpV2_00;
import com.mt.iot.protocol.mt.model.V2_00.MTWifiModelSsidDownV2_00;
import com.mt.iot.protocol.mt.model.V2_00.MTWifiModelSsidUpV2_00;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.WMProtocolV2_01;
import com.mt.iot.protocol.wm.WMProtocolV2_10;
import com.mt.iot.protocol.wm.WMProtocolV2_11;
import com.mt.iot.protocol.wm.WMProtocolV3_00;
import com.mt.iot.protocol.wm.handler.V2_01.WMBillingModeQueryUpHandlerV2_01;
import com.mt.iot.protocol.wm.handler.V2_01.WMOfflineCardAuthenDownHandlerV2_01;
import com.mt.iot.protocol.wm.handler.V2_01.WMStartChargeDownHandlerV2_01;
import com.mt.iot.protocol.wm.handler.V2_01.WmBillingModeSetDownHnadlerV2_01;
import com.mt.iot.protocol.wm.handler.V2_01.WmChargeOrderUpHandlerV2_01;
import com.mt.iot.protocol.wm.handler.V2_01.WmOccupiedBillingModeQueryDownHandlerV2_01;
import com.mt.iot.protocol.wm.handler.V2_01.WmOccupiedBillingModeQueryUpHandlerV2_01;
import com.mt.iot.protocol.wm.handler.V2_01.WmOccupiedBillingModeSetDownHandlerV2_01;
import com.mt.iot.protocol.wm.handler.V2_01.WmOccupiedBillingModeSetUpHandlerV2_01;
import com.mt.iot.protocol.wm.handler.V2_10.WMAlarmUpHandlerV2_10;
import com.mt.iot.protocol.wm.handler.V2_10.WMBillingModeQueryUpHandlerV2_10;
import com.mt.iot.protocol.wm.handler.V2_10.WMBillingModeSetDownHandlerV2_10;
import com.mt.iot.protocol.wm.handler.V2_10.WMChargeOrderDownHandlerV2_10;
import com.mt.iot.protocol.wm.handler.V2_10.WMChargeOrderUpHandlerV2_10;
import com.mt.iot.protocol.wm.handler.V2_10.WMGunStateDownHandlerV2_10;
import com.mt.iot.protocol.wm.handler.V2_10.WMInviteChargeQueryDownHandlerV2_10;
import com.mt.iot.protocol.wm.handler.V2_10.WMInviteChargeQueryUpHandlerV2_10;
import com.mt.iot.protocol.wm.handler.V2_10.WMInviteChargeSetControlUpHandlerV2_10;
import com.mt.iot.protocol.wm.handler.V2_10.WMInviteChargeSetDownHandlerV2_10;
import com.mt.iot.protocol.wm.handler.V2_10.WMInviteChargeSetUpHandlerV2_10;
import com.mt.iot.protocol.wm.handler.V2_10.WMStartChargeDownHandlerV2_10;
import com.mt.iot.protocol.wm.handler.V2_10.WMStopChargeNoticeUpHandlerV2_10;
import com.mt.iot.protocol.wm.handler.V2_10.WmOffPeakHourDownHandlerV2_10;
import com.mt.iot.protocol.wm.handler.V2_11.WMLoginUpHandlerV2_11;
import com.mt.iot.protocol.wm.handler.V2_11.WMRemoteParmQueryUpHandlerV2_11;
import com.mt.iot.protocol.wm.handler.V2_11.WmDataPackPboxDownHandlerV2_11;
import com.mt.iot.protocol.wm.handler.V2_11.WmDataPackPboxUpHandlerV2_11;
import com.mt.iot.protocol.wm.handler.V2_11.WmInformationChangeNoticeDownHandlerV2_11;
import com.mt.iot.protocol.wm.handler.V2_11.WmInformationChangeNoticeUpHandlerV2_11;
import com.mt.iot.protocol.wm.handler.V2_11.WmOffPeakHourDownHandlerV2_11;
import com.mt.iot.protocol.wm.handler.V2_11.WmOffPeakHourUpHandlerV2_11;
import com.mt.iot.protocol.wm.handler.V2_11.WmParamChangeNoticeDownHandlerV2_11;
import com.mt.iot.protocol.wm.handler.V2_11.WmParamChangeNoticeUpHandlerV2_11;
import com.mt.iot.protocol.wm.handler.V2_11.WmRunDataDownHandlerV2_11;
import com.mt.iot.protocol.wm.handler.V2_11.WmRunDataUpHandlerV2_11;
import com.mt.iot.protocol.wm.handler.V3_00.WmAcChargeDataUpHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmBluetoothKeySwitchSetDownHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmBluetoothKeySwitchSetUpHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmChargeOrderUpHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmEvenNoticeDownHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmEvenNoticeUpHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmInviteChargeQueryUpHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmInviteChargeSetDownHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmInviteChargeSetUpHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmInviteFailDownHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmInviteFailUpHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmLocalRootOperationDownHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmLocalRootOperationUpHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmLocalStationConfigDownHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmLocalStationConfigUpHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmLoginUpHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmOfflineCardAuthenDownHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmOfflineCardAuthenUpHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmOfflineCardAuthorDownHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmOfflineCardAuthorUpHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmOfflineCardQueryDownHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmOfflineCardQueryUpHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmOfflineCardReadDownHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmOfflineCardReadUpHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmPileDataInfoDownHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmPileDataInfoUpHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmStartChargeNoticeUpHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmStopChargeDownHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmStopChargeUpHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmWifiModelSsidDownHandlerV3_00;
import com.mt.iot.protocol.wm.handler.V3_00.WmWifiModelSsidUpHandlerV3_00;
import com.mt.iot.protocol.wm.handler.WMAcChargeDataUpHandler;
import com.mt.iot.protocol.wm.handler.WMAlarmDownHandler;
import com.mt.iot.protocol.wm.handler.WMAlarmUpHandler;
import com.mt.iot.protocol.wm.handler.WMBillingModeQueryDownHandler;
import com.mt.iot.protocol.wm.handler.WMBillingModeQueryUpHandler;
import com.mt.iot.protocol.wm.handler.WMBillingModeSetDownHandler;
import com.mt.iot.protocol.wm.handler.WMBillingModeSetUpHandler;
import com.mt.iot.protocol.wm.handler.WMChargeOrderDownHandler;
import com.mt.iot.protocol.wm.handler.WMChargeOrderUpHandler;
import com.mt.iot.protocol.wm.handler.WMGunStateDownHandler;
import com.mt.iot.protocol.wm.handler.WMGunStateUpHandler;
import com.mt.iot.protocol.wm.handler.WMHeartBeatDownHandler;
import com.mt.iot.protocol.wm.handler.WMHeartBeatUpHandler;
import com.mt.iot.protocol.wm.handler.WMInviteChargeQueryDownHandler;
import com.mt.iot.protocol.wm.handler.WMInviteChargeQueryUpHandler;
import com.mt.iot.protocol.wm.handler.WMInviteChargeSetControlUpHandler;
import com.mt.iot.protocol.wm.handler.WMInviteChargeSetDownHandler;
import com.mt.iot.protocol.wm.handler.WMInviteChargeSetUpHandler;
import com.mt.iot.protocol.wm.handler.WMLoginDownHandler;
import com.mt.iot.protocol.wm.handler.WMLoginUpHandler;
import com.mt.iot.protocol.wm.handler.WMOfflineCardAuthenDownHandler;
import com.mt.iot.protocol.wm.handler.WMOfflineCardAuthenUpHandler;
import com.mt.iot.protocol.wm.handler.WMOfflineCardAuthorDownHandler;
import com.mt.iot.protocol.wm.handler.WMOfflineCardAuthorUpHandler;
import com.mt.iot.protocol.wm.handler.WMOfflineCardQueryDownHandler;
import com.mt.iot.protocol.wm.handler.WMOfflineCardQueryUpHandler;
import com.mt.iot.protocol.wm.handler.WMOfflineCardReadDownHandler;
import com.mt.iot.protocol.wm.handler.WMOfflineCardReadUpHandler;
import com.mt.iot.protocol.wm.handler.WMRemoteEventTriggerDownHandler;
import com.mt.iot.protocol.wm.handler.WMRemoteEventTriggerUpHandler;
import com.mt.iot.protocol.wm.handler.WMRemoteParmQueryDownHandler;
import com.mt.iot.protocol.wm.handler.WMRemoteParmQueryUpHandler;
import com.mt.iot.protocol.wm.handler.WMRemoteParmSetDownHandler;
import com.mt.iot.protocol.wm.handler.WMRemoteParmSetUpHandler;
import com.mt.iot.protocol.wm.handler.WMStartChargeDownHandler;
import com.mt.iot.protocol.wm.handler.WMStartChargeNoticeDownHandler;
import com.mt.iot.protocol.wm.handler.WMStartChargeNoticeUpHandler;
import com.mt.iot.protocol.wm.handler.WMStartChargeUpHandler;
import com.mt.iot.protocol.wm.handler.WMStopChargeDownHandler;
import com.mt.iot.protocol.wm.handler.WMStopChargeNoticeDownHandler;
import com.mt.iot.protocol.wm.handler.WMStopChargeNoticeUpHandler;
import com.mt.iot.protocol.wm.handler.WMStopChargeUpHandler;
import com.mt.iot.protocol.wm.handler.WMUpgradeDownloadDataDownHandler;
import com.mt.iot.protocol.wm.handler.WMUpgradeDownloadDataUpHandler;
import com.mt.iot.protocol.wm.handler.WMUpgradeSendDownHandler;
import com.mt.iot.protocol.wm.handler.WMUpgradeSendUpHandler;
import com.mt.iot.protocol.wm.handler.WMUpgradeStateNoticeDownHandler;
import com.mt.iot.protocol.wm.handler.WMUpgradeStateNoticeUpHandler;
import com.mt.iot.protocol.wm.handler.WmOffPeakHourDownHandler;
import com.mt.iot.protocol.wm.model.V2_01.WmDataPackBillingModeQueryRespV2_01;
import com.mt.iot.protocol.wm.model.V2_01.WmDataPackBillingModeSetV2_01;
import com.mt.iot.protocol.wm.model.V2_01.WmDataPackChargeOrderV2_01;
import com.mt.iot.protocol.wm.model.V2_01.WmDataPackOccupiedBillingModeQueryRespV2_01;
import com.mt.iot.protocol.wm.model.V2_01.WmDataPackOccupiedBillingModeQueryV2_01;
import com.mt.iot.protocol.wm.model.V2_01.WmDataPackOccupiedBillingModeSetRespV2_01;
import com.mt.iot.protocol.wm.model.V2_01.WmDataPackOccupiedBillingModeSetV2_01;
import com.mt.iot.protocol.wm.model.V2_01.WmDataPackOfflineCardAuthenRespV2_01;
import com.mt.iot.protocol.wm.model.V2_01.WmDataPackStartChargeV2_01;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackAlarmV2_10;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackBillingModeQueryRespV2_10;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackBillingModeSetV2_10;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackChargeOrderRespV2_10;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackChargeOrderV2_10;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackGunStateRespV2_10;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackInviteChargeControlRespV2_10;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackInviteChargeControlV2_10;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackInviteChargeQueryRespV2_10;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackInviteChargeQueryV2_10;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackInviteChargeSetRespV2_10;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackInviteChargeSetV2_10;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackStartChargeV2_10;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackStopChargeNoticeV2_10;
import com.mt.iot.protocol.wm.model.V2_11.WmDataPackFileUpgradeRespV2_11;
import com.mt.iot.protocol.wm.model.V2_11.WmDataPackFileUpgradeStateV2_11;
import com.mt.iot.protocol.wm.model.V2_11.WmDataPackFileUpgradeV2_11;
import com.mt.iot.protocol.wm.model.V2_11.WmDataPackInformationChangeNoticeV2_11;
import com.mt.iot.protocol.wm.model.V2_11.WmDataPackLoginV2_11;
import com.mt.iot.protocol.wm.model.V2_11.WmDataPackParamChangeNoticeRespV2_11;
import com.mt.iot.protocol.wm.model.V2_11.WmDataPackParamChangeNoticeV2_11;
import com.mt.iot.protocol.wm.model.V2_11.WmDataPackPboxRespV2_11;
import com.mt.iot.protocol.wm.model.V2_11.WmDataPackPboxV2_11;
import com.mt.iot.protocol.wm.model.V2_11.WmDataPackRemoteParmQueryRespV2_11;
import com.mt.iot.protocol.wm.model.V2_11.WmDataPackRunDataRespV2_11;
import com.mt.iot.protocol.wm.model.V2_11.WmDataPackRunDataV2_11;
import com.mt.iot.protocol.wm.model.V2_11.WmOffPeakHourSetRespV2_11;
import com.mt.iot.protocol.wm.model.V2_11.WmOffPeakHourSetV2_11;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackAcChargeDataV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackBluetoothKeySwitchSetRespV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackBluetoothKeySwitchSetV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackChargeOrderV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackEvenNoticeRespV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackEvenNoticeV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackInviteChargeQueryRespV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackInviteChargeSetRespV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackInviteChargeSetV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackInviteFailRespV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackInviteFailV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackLocalRootOperationRespV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackLocalRootOperationV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackLocalStationConfigRespV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackLocalStationConfigV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackLoginV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackOfflineCardAuthenRespV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackOfflineCardAuthenV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackOfflineCardAuthorRespV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackOfflineCardAuthorV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackOfflineCardQueryRespV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackOfflineCardQueryV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackOfflineCardReadRespV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackOfflineCardReadV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackPileDataInfoRespV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackPileDataInfoV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackStartChargeNoticeV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackStopChargeRespV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackStopChargeV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackWifiModelSsidRespV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackWifiModelSsidV3_00;
import com.mt.iot.protocol.wm.model.WmDataPackAcChargeData;
import com.mt.iot.protocol.wm.model.WmDataPackAlarm;
import com.mt.iot.protocol.wm.model.WmDataPackAlarmResp;
import com.mt.iot.protocol.wm.model.WmDataPackBillingModeQuery;
import com.mt.iot.protocol.wm.model.WmDataPackBillingModeQueryResp;
import com.mt.iot.protocol.wm.model.WmDataPackBillingModeSet;
import com.mt.iot.protocol.wm.model.WmDataPackBillingModeSetResp;
import com.mt.iot.protocol.wm.model.WmDataPackChargeOrder;
import com.mt.iot.protocol.wm.model.WmDataPackChargeOrderResp;
import com.mt.iot.protocol.wm.model.WmDataPackDiagnosisControl;
import com.mt.iot.protocol.wm.model.WmDataPackDiagnosisControlResp;
import com.mt.iot.protocol.wm.model.WmDataPackDiagnosisInformation;
import com.mt.iot.protocol.wm.model.WmDataPackGunState;
import com.mt.iot.protocol.wm.model.WmDataPackGunStateResp;
import com.mt.iot.protocol.wm.model.WmDataPackHearBeat;
import com.mt.iot.protocol.wm.model.WmDataPackHearBeatResp;
import com.mt.iot.protocol.wm.model.WmDataPackInviteChargeControl;
import com.mt.iot.protocol.wm.model.WmDataPackInviteChargeControlResp;
import com.mt.iot.protocol.wm.model.WmDataPackInviteChargeQuery;
import com.mt.iot.protocol.wm.model.WmDataPackInviteChargeQueryResp;
import com.mt.iot.protocol.wm.model.WmDataPackInviteChargeSet;
import com.mt.iot.protocol.wm.model.WmDataPackInviteChargeSetResp;
import com.mt.iot.protocol.wm.model.WmDataPackLogin;
import com.mt.iot.protocol.wm.model.WmDataPackLoginResp;
import com.mt.iot.protocol.wm.model.WmDataPackOfflineCardAuthen;
import com.mt.iot.protocol.wm.model.WmDataPackOfflineCardAuthenResp;
import com.mt.iot.protocol.wm.model.WmDataPackOfflineCardAuthor;
import com.mt.iot.protocol.wm.model.WmDataPackOfflineCardAuthorResp;
import com.mt.iot.protocol.wm.model.WmDataPackOfflineCardQuery;
import com.mt.iot.protocol.wm.model.WmDataPackOfflineCardQueryResp;
import com.mt.iot.protocol.wm.model.WmDataPackOfflineCardRead;
import com.mt.iot.protocol.wm.model.WmDataPackOfflineCardReadResp;
import com.mt.iot.protocol.wm.model.WmDataPackRemoteEventTrigger;
import com.mt.iot.protocol.wm.model.WmDataPackRemoteEventTriggerResp;
import com.mt.iot.protocol.wm.model.WmDataPackRemoteParmQuery;
import com.mt.iot.protocol.wm.model.WmDataPackRemoteParmQueryResp;
import com.mt.iot.protocol.wm.model.WmDataPackRemoteParmSet;
import com.mt.iot.protocol.wm.model.WmDataPackRemoteParmSetResp;
import com.mt.iot.protocol.wm.model.WmDataPackStartCharge;
import com.mt.iot.protocol.wm.model.WmDataPackStartChargeNotice;
import com.mt.iot.protocol.wm.model.WmDataPackStartChargeNoticeResp;
import com.mt.iot.protocol.wm.model.WmDataPackStartChargeResp;
import com.mt.iot.protocol.wm.model.WmDataPackStopCharge;
import com.mt.iot.protocol.wm.model.WmDataPackStopChargeNotice;
import com.mt.iot.protocol.wm.model.WmDataPackStopChargeNoticeResp;
import com.mt.iot.protocol.wm.model.WmDataPackStopChargeResp;
import com.mt.iot.protocol.wm.model.WmDataPackUpgradeDownloadData;
import com.mt.iot.protocol.wm.model.WmDataPackUpgradeDownloadDataResp;
import com.mt.iot.protocol.wm.model.WmDataPackUpgradeSend;
import com.mt.iot.protocol.wm.model.WmDataPackUpgradeSendResp;
import com.mt.iot.protocol.wm.model.WmDataPackUpgradeStateNotice;
import com.mt.iot.protocol.wm.model.WmDataPackUpgradeStateNoticeResp;
import com.mt.iot.service.MTGunStateApplyDataService;
import com.mt.iot.service.WMGunStateApplyDataService;
import com.mt.iot.service.cache.CacheUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Only static members exist here and this code never creates an instance; all state lives in the
 * public static collections declared below. Each collection is created once when the class loads
 * and is never replaced, so a second call to an init method adds to the same set and map objects
 * rather than starting fresh ones, and any code holding a reference to a field sees the additions.
 */
public class HandlerInit {

    /**
     * Sets up MT protocol 1.0: first the model set, then the handlers. Besides the 1.0 maps, the
     * handler step also puts the card batch query and card batch set handlers into the MT 2.00
     * maps, so those two maps already hold two entries each after this call even if initMtV2_00
     * never runs, and they receive their remaining entries only when it does.
     */
    public static void initV1_0(MTProtocol mtProtocol, CacheUtil cacheUtil, MTGunStateApplyDataService mtGunStateApplyDataService) {
        // The bean step and the handler step write to separate collections and neither reads what
        // the other wrote, so swapping them would give the same tables; keeping beans first just
        // means the model set is complete before any handler object exists.
        initProtocolBeanV1_0();
        // mtProtocol is stored into every MT 1.0 down handler and into both card batch down
        // handlers of the MT 2.00 map, so it must be the protocol instance those handlers are
        // meant to send through; this method passes it on as given, with no null check of its own.
        initHandlerV1_0(mtProtocol, cacheUtil, mtGunStateApplyDataService);
    }

    /**
     * Despite the bare V2_00 suffix, this is the WM 2.00 setup: it takes a WMProtocol and fills
     * downHandlerV2_00, upHandlerV2_00 and protocolBeanV2_00. The MT 2.00 tables carry Mt in their
     * names and are filled by initMtV2_00 together with part of initV1_0, so mixing the two entry
     * points up would register handlers in the wrong family's tables.
     */
    public static void initV2_00(WMProtocol wmProtocol, CacheUtil cacheUtil, WMGunStateApplyDataService wmGunStateApplyDataService) {
        initProtocolBeanV2_00();
        // The gun state service given here reaches only the WM gun state up handler; no other WM
        // 2.00 handler receives it, and it is not stored anywhere in this class.
        initHandlerV2_00(wmProtocol, cacheUtil, wmGunStateApplyDataService);
    }

    /**
     * Sets up WM 2.01. After one call its model set holds nine classes, its up map four handlers
     * and its down map five, all of them 2.01 classes; nothing here copies the WM 2.00 entries
     * into these tables, so a 2.00 class is absent from them unless other code adds it.
     */
    public static void initV2_01(WMProtocolV2_01 wmProtocolV2_01, CacheUtil cacheUtil) {
        initProtocolBeanV2_01();
        // Each down handler built in this step receives wmProtocolV2_01, while the up handlers are
        // built with no arguments at all.
        initHandlerV2_01(wmProtocolV2_01, cacheUtil);
    }

    /**
     * Sets up WM 2.10. After one call the model set holds 14 classes and each handler map holds 7
     * entries. A second call leaves all three counts unchanged: the set ignores classes already
     * present, and a map put with an existing handler class replaces the stored instance with the
     * newly built one.
     */
    public static void initV2_10(WMProtocolV2_10 wmProtocolV2_10, CacheUtil cacheUtil) {
        initProtocolBeanV2_10();
        initHandlerV2_10(wmProtocolV2_10, cacheUtil);
    }

    /**
     * Sets up WM 2.11: after one call the model set holds 14 classes, the up map 7 handlers and
     * the down map 5, the down ones built with the given WMProtocolV2_11.
     */
    public static void initV2_11(WMProtocolV2_11 wmProtocolV2_11, CacheUtil cacheUtil) {
        initProtocolBeanV2_11();
        initHandlerV2_11(wmProtocolV2_11, cacheUtil);
    }

    /**
     * Sets up WM 3.00, the largest of the WM tables beyond 2.00: after one call there are 31 model
     * classes, 18 up handlers and 13 down handlers. Like the other WM versions after 2.00 it takes
     * no gun state service, and within it the cache helper reaches only the invite charge
     * handlers.
     */
    public static void initV3_00(WMProtocolV3_00 wmProtocolV3_00, CacheUtil cacheUtil) {
        initProtocolBeanV3_00();
        initHandlerV3_00(wmProtocolV3_00, cacheUtil);
    }

    /**
     * mt协议 1.0版本支持的
     **/
    public static Map<Class<?>, ProtocolDownHandler> downHandlerV1_0 = new HashMap<>();
    /**
     * MT 1.0 up handlers, keyed by each handler's own class, so a lookup must use the handler
     * class and not a message model class; each key maps to one instance shared by every reader.
     * The down map above works the same way with ProtocolDownHandler values. After initV1_0 this
     * map holds 37 entries and the down map 26.
     */
    public static Map<Class<?>, UpHandler> upHandlerV1_0 = new HashMap<>();
    /**
     * Model classes known to MT 1.0, 74 of them after initProtocolBeanV1_0. As a HashSet it
     * answers membership only; iterating it does not return classes in the order the add calls
     * were made.
     */
    public static Set<Class<?>> protocolBeanV1_0 = new HashSet<>();

    /**
     * mt协议 2.00版本支持的
     **/
    public static Map<Class<?>, ProtocolDownHandler> downMtHandlerV2_00 = new HashMap<>();
    /**
     * MT 2.00 up handlers. Unlike every other version, this map and downMtHandlerV2_00 are filled
     * from two methods: initHandlerV1_0 adds the card batch handlers and initMtHandlerV2_00 adds
     * the rest. The keys of the two groups never overlap, so after both calls, in either order,
     * the up map holds 5 entries and the down map 6.
     */
    public static Map<Class<?>, UpHandler> upMtHandlerV2_00 = new HashMap<>();
    /**
     * Filled only by initMtProtocolBeanV2_00, with seven classes; initV1_0 adds no model class
     * here even though it adds handlers to the MT 2.00 maps.
     */
    public static Set<Class<?>> protocolMtBeanV2_00 = new HashSet<>();

    /**
     * w&m协议 2.00版本支持的
     **/
    public static Map<Class<?>, ProtocolDownHandler> downHandlerV2_00 = new HashMap<>();
    /**
     * WM 2.00 up handlers. The only thing telling these names apart from the MT 2.00 fields is the
     * missing Mt marker, so take care which one a change touches. After initV2_00 this map holds
     * 25 entries and the down map 24.
     */
    public static Map<Class<?>, UpHandler> upHandlerV2_00 = new HashMap<>();
    /**
     * WM 2.00 model set, 52 classes after initProtocolBeanV2_00, most of them paired as a message
     * class and its Resp class.
     */
    public static Set<Class<?>> protocolBeanV2_00 = new HashSet<>();

    /**
     * w&m协议 2.01版本支持的
     **/
    public static Map<Class<?>, ProtocolDownHandler> downHandlerV2_01 = new HashMap<>();
    /**
     * WM 2.01 up handlers, kept apart from the 2.00 map, so registering a 2.01 handler never
     * replaces a 2.00 entry even where both versions handle the same kind of message.
     */
    public static Map<Class<?>, UpHandler> upHandlerV2_01 = new HashMap<>();
    /**
     * Holds only the 2.01 model classes; the 2.00 ones with the same base names stay in
     * protocolBeanV2_00.
     */
    public static Set<Class<?>> protocolBeanV2_01 = new HashSet<>();
    /**
     * w&m协议 2.10版本支持的
     **/
    public static Map<Class<?>, ProtocolDownHandler> downHandlerV2_10 = new HashMap<>();
    /**
     * WM 2.10 up handlers. The 2.10 handler classes differ from the 2.00 classes with similar
     * names and live in their own map, so both versions' instances exist side by side after both
     * init methods have run.
     */
    public static Map<Class<?>, UpHandler> upHandlerV2_10 = new HashMap<>();
    public static Set<Class<?>> protocolBeanV2_10 = new HashSet<>();

    /**
     * w&m协议 2.11版本支持的
     **/
    public static Map<Class<?>, ProtocolDownHandler> downHandlerV2_11 = new HashMap<>();
    /**
     * WM 2.11 up handlers; as with the other versions, an entry exists here only after initV2_11
     * has run, and until then a lookup in this map finds nothing.
     */
    public static Map<Class<?>, UpHandler> upHandlerV2_11 = new HashMap<>();
    public static Set<Class<?>> protocolBeanV2_11 = new HashSet<>();

    /**
     * w&m协议 3.00版本支持的
     **/
    public static Map<Class<?>, ProtocolDownHandler> downHandlerV3_00 = new HashMap<>();
    /**
     * WM 3.00 up handlers, kept in a map of their own like each earlier version, so the 3.00
     * charge order, login and invite charge handlers do not displace the same-named 2.00, 2.01,
     * 2.10 or 2.11 handlers.
     */
    public static Map<Class<?>, UpHandler> upHandlerV3_00 = new HashMap<>();
    public static Set<Class<?>> protocolBeanV3_00 = new HashSet<>();


    /**
     * Adds every MT 1.0 model class, the Up and the Down ones alike. Calling it again changes
     * nothing, since each class is already present. The order of the add calls carries no meaning
     * because a HashSet keeps none, so a new model class can be added at any point in the list.
     */
    public static void initProtocolBeanV1_0() {
        protocolBeanV1_0.add(MTBillingModelUp.class);
        protocolBeanV1_0.add(MTChargeGunStatusUp.class);
        protocolBeanV1_0.add(MTChargeOrderDown.class);
        protocolBeanV1_0.add(MTChargeOrderUp.class);
        protocolBeanV1_0.add(MTChargeProcessDataUp.class);
        protocolBeanV1_0.add(MTChargeStatusQueryDown.class);
        protocolBeanV1_0.add(MTChargModeConfDown.class);
        protocolBeanV1_0.add(MTChargModeConfUp.class);
        protocolBeanV1_0.add(MTCtCurrentDown.class);
        protocolBeanV1_0.add(MTCtCurrentUp.class);
        protocolBeanV1_0.add(MTHearBeatUp.class);
        protocolBeanV1_0.add(MTJoinNetworkTypeDown.class);
        protocolBeanV1_0.add(MTJoinNetworkTypeUp.class);
        protocolBeanV1_0.add(MTLbChargeStationCurrentDown.class);
        protocolBeanV1_0.add(MTLbChargeStationCurrentUp.class);
        protocolBeanV1_0.add(MTLbInformationUp.class);
        protocolBeanV1_0.add(MTLoginDown.class);
        protocolBeanV1_0.add(MTLoginUp.class);
        protocolBeanV1_0.add(MTMaxChargCurrentConfDown.class);
        protocolBeanV1_0.add(MTMaxChargCurrentConfUp.class);
        protocolBeanV1_0.add(MTMaxChargCurrentQueryDown.class);
        protocolBeanV1_0.add(MTMaxChargCurrentQueryUp.class);
        protocolBeanV1_0.add(MTOcppUpgradeDown.class);
        protocolBeanV1_0.add(MTOcppUpgradeStatusInformUp.class);
        protocolBeanV1_0.add(MTOcppUpgradeUp.class);
        protocolBeanV1_0.add(MTOcppVersionDown.class);
        protocolBeanV1_0.add(MTOcppVersionUp.class);
        protocolBeanV1_0.add(MTPeriodTimingChargeControlDown.class);
        protocolBeanV1_0.add(MTPeriodTimingChargeControlUp.class);
        protocolBeanV1_0.add(MTPeriodTimingChargeQueryDown.class);
        protocolBeanV1_0.add(MTPeriodTimingChargeQueryUp.class);
        protocolBeanV1_0.add(MTPhaseSequenceSetDown.class);
        protocolBeanV1_0.add(MTPhaseSequenceSetUp.class);
        protocolBeanV1_0.add(MTPhaseSequenceStatusQueryDown.class);
        protocolBeanV1_0.add(MTPhaseSequenceStatusQueryUp.class);
        protocolBeanV1_0.add(MTPileCancelUpgradeUp.class);
        protocolBeanV1_0.add(MTPileFixedValueConfDown.class);
        protocolBeanV1_0.add(MTPileFixedValueConfUp.class);
        protocolBeanV1_0.add(MTPileRequestUpgradePackSeparateUp.class);
        protocolBeanV1_0.add(MTPileUpgradeDown.class);
        protocolBeanV1_0.add(MTPileUpgradePackDownloadUp.class);
        protocolBeanV1_0.add(MTPileUpgradeUp.class);
        protocolBeanV1_0.add(MTPlatformCancelUpgradeDown.class);
        protocolBeanV1_0.add(MTPlatformHearBeatDown.class);
        protocolBeanV1_0.add(MTPlatformSendUpgradePackSeparateDown.class);
        protocolBeanV1_0.add(MTSingleTimedChargeQueryDown.class);
        protocolBeanV1_0.add(MTSingleTimedChargeQueryUp.class);
        protocolBeanV1_0.add(MTStartChargeDown.class);
        protocolBeanV1_0.add(MTStartChargeFinishDown.class);
        protocolBeanV1_0.add(MTStartChargeFinishUp.class);
        protocolBeanV1_0.add(MTStartChargeUp.class);
        protocolBeanV1_0.add(MTStopChargeDown.class);
        protocolBeanV1_0.add(MTStopChargeFinishDown.class);
        protocolBeanV1_0.add(MTStopChargeFinishUp.class);
        protocolBeanV1_0.add(MTStopChargeUp.class);
        protocolBeanV1_0.add(MTWhitelistCardConfCancelDown.class);
        protocolBeanV1_0.add(MTWhitelistCardConfCancelUp.class);
        protocolBeanV1_0.add(MTWhitelistCardConfDown.class);
        protocolBeanV1_0.add(MTWhitelistCardConfUp.class);
        protocolBeanV1_0.add(MTWhitelistCardDelDown.class);
        protocolBeanV1_0.add(MTWhitelistCardDelUp.class);
        protocolBeanV1_0.add(MTWhitelistCardQueryDown.class);
        protocolBeanV1_0.add(MTWhitelistCardQueryUp.class);
        protocolBeanV1_0.add(MTWiffParmConfDown.class);
        protocolBeanV1_0.add(MTWiffParmConfUp.class);
        protocolBeanV1_0.add(MTWiffStatusQueryDown.class);
        protocolBeanV1_0.add(MTWiffStatusQueryUp.class);
        // The event trigger, soft restart, log data and single timing delete models come after the
        // alphabetical run above; where they sit has no effect on the set or on any lookup in it.
        protocolBeanV1_0.add(MTEventTriggerDown.class);
        protocolBeanV1_0.add(MTEventTriggerUp.class);
        protocolBeanV1_0.add(MTSoftRestartDown.class);
        protocolBeanV1_0.add(MTSoftRestartUp.class);
        protocolBeanV1_0.add(MTLogDataUp.class);
        protocolBeanV1_0.add(MTSingleTimingChargeDelDown.class);
        protocolBeanV1_0.add(MTSingleTimingChargeDelUp.class);
    }


    /**
     * Builds one instance of each MT 1.0 handler and stores it under its class. Up handlers get no
     * protocol object and only some get the cache helper; every down handler gets mtProtocol, some
     * together with the cache helper. New instances are built on each call, so a repeat call
     * leaves the maps referring only to the newest ones.
     */
    public static void initHandlerV1_0(MTProtocol mtProtocol, CacheUtil cacheUtil, MTGunStateApplyDataService mtGunStateApplyDataService) {
        // The AC charge data up handler is among the up handlers that receive the cache helper;
        // handlers built with empty constructors, such as the charge order one below, get nothing
        // from this method.
        upHandlerV1_0.put(MTAcChargeDataUpHandler.class, new MTAcChargeDataUpHandler(cacheUtil));
        upHandlerV1_0.put(MTChargeOrderUpHandler.class, new MTChargeOrderUpHandler());
        upHandlerV1_0.put(MTCtCurrentUpHandler.class, new MTCtCurrentUpHandler());
        // The gun state up handler is the only MT 1.0 handler that receives the MT gun state
        // service, which is the sole reason initV1_0 takes that parameter; it also receives the
        // cache helper.
        upHandlerV1_0.put(MTGunStateUpHandler.class, new MTGunStateUpHandler(cacheUtil, mtGunStateApplyDataService));
        upHandlerV1_0.put(MTHeartBeatUpHandler.class, new MTHeartBeatUpHandler());
        upHandlerV1_0.put(MTInviteChargeQueryPeriodUpHandler.class, new MTInviteChargeQueryPeriodUpHandler(cacheUtil));
        upHandlerV1_0.put(MTInviteChargeQuerySingleUpHandler.class, new MTInviteChargeQuerySingleUpHandler(cacheUtil));
        upHandlerV1_0.put(MTInviteChargeSetUpHandler.class, new MTInviteChargeSetUpHandler(cacheUtil));
        upHandlerV1_0.put(MTJoinNetworkTypeUpHandler.class, new MTJoinNetworkTypeUpHandler());
        upHandlerV1_0.put(MTLoginUpHandler.class, new MTLoginUpHandler(cacheUtil));
        upHandlerV1_0.put(MTOcppUpgradeStautsUpHandler.class, new MTOcppUpgradeStautsUpHandler());
        upHandlerV1_0.put(MTOcppUpgradeUpHandler.class, new MTOcppUpgradeUpHandler());
        upHandlerV1_0.put(MTOcppVersionUpHandler.class, new MTOcppVersionUpHandler());
        upHandlerV1_0.put(MTOfflineCardAuthorUpHandler.class, new MTOfflineCardAuthorUpHandler(cacheUtil));
        upHandlerV1_0.put(MTOfflineCardConfCancelUpHandler.class, new MTOfflineCardConfCancelUpHandler());
        upHandlerV1_0.put(MTOfflineCardConfUpHandler.class, new MTOfflineCardConfUpHandler());
        upHandlerV1_0.put(MTOfflineCardQueryUpHandler.class, new MTOfflineCardQueryUpHandler());
        upHandlerV1_0.put(MTPhaseSequenceSetUpHandler.class, new MTPhaseSequenceSetUpHandler());
        // Cancel upgrade, remote parameter query and the four remote parameter set up handlers all
        // take the cache helper, as do start charge, soft restart and the invite single delete
        // handler further down.
        upHandlerV1_0.put(MTPileCancelUpgradeUpHandler.class, new MTPileCancelUpgradeUpHandler(cacheUtil));
        upHandlerV1_0.put(MTRemoteParmQueryUpHandler.class, new MTRemoteParmQueryUpHandler(cacheUtil));
        upHandlerV1_0.put(MTRemoteParmSetChargModeUpHandler.class, new MTRemoteParmSetChargModeUpHandler(cacheUtil));
        upHandlerV1_0.put(MTRemoteParmSetMaxChargCurrentUpHandler.class, new MTRemoteParmSetMaxChargCurrentUpHandler(cacheUtil));
        upHandlerV1_0.put(MTRemoteParmSetUpHandler.class, new MTRemoteParmSetUpHandler(cacheUtil));
        upHandlerV1_0.put(MTRemoteParmSetWiffParmUpHandler.class, new MTRemoteParmSetWiffParmUpHandler(cacheUtil));
        upHandlerV1_0.put(MTStartChargeNoticeUpHandler.class, new MTStartChargeNoticeUpHandler());
        upHandlerV1_0.put(MTStartChargeUpHandler.class, new MTStartChargeUpHandler(cacheUtil));
        upHandlerV1_0.put(MTStationLoadBalanceCurrentSetUpDataHandler.class, new MTStationLoadBalanceCurrentSetUpDataHandler());
        upHandlerV1_0.put(MTStationLoadBalanceUpHandler.class, new MTStationLoadBalanceUpHandler());
        upHandlerV1_0.put(MTStopChargeNoticeUpHandler.class, new MTStopChargeNoticeUpHandler());
        upHandlerV1_0.put(MTStopChargeUpHandler.class, new MTStopChargeUpHandler());
        upHandlerV1_0.put(MTUpgradeDownloadDataUpHandler.class, new MTUpgradeDownloadDataUpHandler());
        upHandlerV1_0.put(MTUpgradeSendUpHandler.class, new MTUpgradeSendUpHandler());
        upHandlerV1_0.put(MTUpgradeStateNoticeUpHandler.class, new MTUpgradeStateNoticeUpHandler());
        upHandlerV1_0.put(MTEventTriggerUpHandler.class, new MTEventTriggerUpHandler());
        upHandlerV1_0.put(MTSoftRestartUpHandler.class, new MTSoftRestartUpHandler(cacheUtil));
        upHandlerV1_0.put(MTLogDataUpHandler.class, new MTLogDataUpHandler());
        upHandlerV1_0.put(MTInviteSingleDelUpHandler.class, new MTInviteSingleDelUpHandler(cacheUtil));


        // These two up handlers go into the MT 2.00 map, not the 1.0 one, even though this method
        // builds the 1.0 handlers; they share that map with the three added by initMtHandlerV2_00.
        upMtHandlerV2_00.put(MTCardBatchQueryUpHandler.class, new MTCardBatchQueryUpHandler());
        upMtHandlerV2_00.put(MTCardBatchSetUpHandler.class, new MTCardBatchSetUpHandler());

        // Each down handler from here to the end of the method is built with mtProtocol as its
        // first constructor argument, whether it lands in the 1.0 map or the MT 2.00 map.
        downHandlerV1_0.put(MTChargeOrderDownHandler.class, new MTChargeOrderDownHandler(mtProtocol));
        downHandlerV1_0.put(MTCtCurrentDownHandler.class, new MTCtCurrentDownHandler(mtProtocol));
        downHandlerV1_0.put(MTHeartBeatDownHandler.class, new MTHeartBeatDownHandler(mtProtocol));
        downHandlerV1_0.put(MTInviteChargeQueryDownHandler.class, new MTInviteChargeQueryDownHandler(mtProtocol));
        // The invite charge set, offline card author, offline card read, remote event trigger,
        // remote parameter query and remote parameter set down handlers also receive the cache
        // helper; every other MT 1.0 down handler receives only mtProtocol.
        downHandlerV1_0.put(MTInviteChargeSetDownHandler.class, new MTInviteChargeSetDownHandler(mtProtocol, cacheUtil));
        downHandlerV1_0.put(MTJoinNetworkTypeDownHandler.class, new MTJoinNetworkTypeDownHandler(mtProtocol));
        downHandlerV1_0.put(MTLoginDownHandler.class, new MTLoginDownHandler(mtProtocol));
        downHandlerV1_0.put(MTOcppUpgradeDownHandler.class, new MTOcppUpgradeDownHandler(mtProtocol));
        downHandlerV1_0.put(MTOcppVersionDownHandler.class, new MTOcppVersionDownHandler(mtProtocol));
        downHandlerV1_0.put(MTOfflineCardAuthorDownHandler.class, new MTOfflineCardAuthorDownHandler(mtProtocol, cacheUtil));
        downHandlerV1_0.put(MTOfflineCardQueryDownHandler.class, new MTOfflineCardQueryDownHandler(mtProtocol));
        downHandlerV1_0.put(MTOfflineCardReadDownHandler.class, new MTOfflineCardReadDownHandler(mtProtocol, cacheUtil));
        downHandlerV1_0.put(MTPhaseSequenceSetDownHandler.class, new MTPhaseSequenceSetDownHandler(mtProtocol));
        downHandlerV1_0.put(MTRemoteEventTriggerDownHandler.class, new MTRemoteEventTriggerDownHandler(mtProtocol, cacheUtil));
        downHandlerV1_0.put(MTRemoteParmQueryDownHandler.class, new MTRemoteParmQueryDownHandler(mtProtocol, cacheUtil));
        downHandlerV1_0.put(MTRemoteParmSetDownHandler.class, new MTRemoteParmSetDownHandler(mtProtocol, cacheUtil));
        downHandlerV1_0.put(MTStartChargeDownHandler.class, new MTStartChargeDownHandler(mtProtocol));
        downHandlerV1_0.put(MTStartChargeNoticeDownHandler.class, new MTStartChargeNoticeDownHandler(mtProtocol));
        downHandlerV1_0.put(MTStationLoadBalanceCurrentSetDownHandler.class, new MTStationLoadBalanceCurrentSetDownHandler(mtProtocol));
        downHandlerV1_0.put(MTStopChargeDownHandler.class, new MTStopChargeDownHandler(mtProtocol));
        downHandlerV1_0.put(MTStopChargeNoticeDownHandler.class, new MTStopChargeNoticeDownHandler(mtProtocol));
        downHandlerV1_0.put(MTUpgradeDownloadDataDownHandler.class, new MTUpgradeDownloadDataDownHandler(mtProtocol));
        downHandlerV1_0.put(MTUpgradeSendDownHandler.class, new MTUpgradeSendDownHandler(mtProtocol));
        downHandlerV1_0.put(MTEventTriggerDownHandler.class, new MTEventTriggerDownHandler(mtProtocol));
        downHandlerV1_0.put(MTRunDataDownHandler.class, new MTRunDataDownHandler(mtProtocol));
        downHandlerV1_0.put(MTOffPeakHourDownHandler.class, new MTOffPeakHourDownHandler(mtProtocol));

        // The card batch down handlers go into the MT 2.00 map but are built from the 1.0
        // MTProtocol, while the other MT 2.00 down handlers are built from the MTProtocolV2_00
        // passed to initMtHandlerV2_00, so that map holds handlers built on two different protocol
        // objects.
        downMtHandlerV2_00.put(MTCardBatchQueryDownHandler.class, new MTCardBatchQueryDownHandler(mtProtocol));
        downMtHandlerV2_00.put(MTCardBatchSetDownHandler.class, new MTCardBatchSetDownHandler(mtProtocol));
    }


    /**
     * Adds every WM 2.00 model class. As with the MT set, repeated calls leave the set unchanged,
     * and the add order is irrelevant to lookups.
     */
    public static void initProtocolBeanV2_00() {
        protocolBeanV2_00.add(WmDataPackAcChargeData.class);
        protocolBeanV2_00.add(WmDataPackAlarm.class);
        protocolBeanV2_00.add(WmDataPackAlarmResp.class);
        protocolBeanV2_00.add(WmDataPackBillingModeQuery.class);
        protocolBeanV2_00.add(WmDataPackBillingModeQueryResp.class);
        protocolBeanV2_00.add(WmDataPackBillingModeSet.class);
        protocolBeanV2_00.add(WmDataPackBillingModeSetResp.class);
        protocolBeanV2_00.add(WmDataPackChargeOrder.class);
        protocolBeanV2_00.add(WmDataPackChargeOrderResp.class);
        protocolBeanV2_00.add(WmDataPackDiagnosisControl.class);
        protocolBeanV2_00.add(WmDataPackDiagnosisControlResp.class);
        // The diagnosis information class is one of the few here added without a matching Resp
        // class, as is the AC charge data class at the top.
        protocolBeanV2_00.add(WmDataPackDiagnosisInformation.class);
        protocolBeanV2_00.add(WmDataPackGunState.class);
        protocolBeanV2_00.add(WmDataPackGunStateResp.class);
        protocolBeanV2_00.add(WmDataPackHearBeat.class);
        protocolBeanV2_00.add(WmDataPackHearBeatResp.class);
        protocolBeanV2_00.add(WmDataPackInviteChargeControl.class);
        protocolBeanV2_00.add(WmDataPackInviteChargeControlResp.class);
        protocolBeanV2_00.add(WmDataPackInviteChargeQuery.class);
        protocolBeanV2_00.add(WmDataPackInviteChargeQueryResp.class);
        protocolBeanV2_00.add(WmDataPackInviteChargeSet.class);
        protocolBeanV2_00.add(WmDataPackInviteChargeSetResp.class);
        protocolBeanV2_00.add(WmDataPackLogin.class);
        protocolBeanV2_00.add(WmDataPackLoginResp.class);
        protocolBeanV2_00.add(WmDataPackOfflineCardAuthen.class);
        protocolBeanV2_00.add(WmDataPackOfflineCardAuthenResp.class);
        protocolBeanV2_00.add(WmDataPackOfflineCardAuthor.class);
        protocolBeanV2_00.add(WmDataPackOfflineCardAuthorResp.class);
        protocolBeanV2_00.add(WmDataPackOfflineCardQuery.class);
        protocolBeanV2_00.add(WmDataPackOfflineCardQueryResp.class);
        protocolBeanV2_00.add(WmDataPackOfflineCardRead.class);
        protocolBeanV2_00.add(WmDataPackOfflineCardReadResp.class);
        protocolBeanV2_00.add(WmDataPackRemoteEventTrigger.class);
        protocolBeanV2_00.add(WmDataPackRemoteEventTriggerResp.class);
        protocolBeanV2_00.add(WmDataPackRemoteParmQuery.class);
        protocolBeanV2_00.add(WmDataPackRemoteParmQueryResp.class);
        protocolBeanV2_00.add(WmDataPackRemoteParmSet.class);
        protocolBeanV2_00.add(WmDataPackRemoteParmSetResp.class);
        protocolBeanV2_00.add(WmDataPackStartCharge.class);
        protocolBeanV2_00.add(WmDataPackStartChargeNotice.class);
        protocolBeanV2_00.add(WmDataPackStartChargeNoticeResp.class);
        protocolBeanV2_00.add(WmDataPackStartChargeResp.class);
        protocolBeanV2_00.add(WmDataPackStopCharge.class);
        protocolBeanV2_00.add(WmDataPackStopChargeNotice.class);
        protocolBeanV2_00.add(WmDataPackStopChargeNoticeResp.class);
        protocolBeanV2_00.add(WmDataPackStopChargeResp.class);
        protocolBeanV2_00.add(WmDataPackUpgradeDownloadData.class);
        protocolBeanV2_00.add(WmDataPackUpgradeDownloadDataResp.class);
        protocolBeanV2_00.add(WmDataPackUpgradeSend.class);
        protocolBeanV2_00.add(WmDataPackUpgradeSendResp.class);
        protocolBeanV2_00.add(WmDataPackUpgradeStateNotice.class);
        protocolBeanV2_00.add(WmDataPackUpgradeStateNoticeResp.class);
    }

    /**
     * Holds only the nine 2.01 model classes; the 2.00 classes with the same base names, such as
     * WmDataPackStartCharge, remain in the 2.00 set and are not copied into this one.
     */
    public static void initProtocolBeanV2_01() {

        protocolBeanV2_01.add(WmDataPackBillingModeQueryRespV2_01.class);
        protocolBeanV2_01.add(WmDataPackBillingModeSetV2_01.class);
        protocolBeanV2_01.add(WmDataPackChargeOrderV2_01.class);
        protocolBeanV2_01.add(WmDataPackOccupiedBillingModeQueryRespV2_01.class);
        protocolBeanV2_01.add(WmDataPackOccupiedBillingModeQueryV2_01.class);
        protocolBeanV2_01.add(WmDataPackOccupiedBillingModeSetRespV2_01.class);
        protocolBeanV2_01.add(WmDataPackOccupiedBillingModeSetV2_01.class);
        protocolBeanV2_01.add(WmDataPackOfflineCardAuthenRespV2_01.class);
        protocolBeanV2_01.add(WmDataPackStartChargeV2_01.class);
    }

    /**
     * Adds the 2.10 model classes in two groups; the blank line between the groups has no effect,
     * since the set keeps no order. After one call it holds 14 classes.
     */
    public static void initProtocolBeanV2_10() {
        protocolBeanV2_10.add(WmDataPackAlarmV2_10.class);
        protocolBeanV2_10.add(WmDataPackChargeOrderRespV2_10.class);
        protocolBeanV2_10.add(WmDataPackGunStateRespV2_10.class);
        protocolBeanV2_10.add(WmDataPackInviteChargeControlRespV2_10.class);
        protocolBeanV2_10.add(WmDataPackInviteChargeControlV2_10.class);
        protocolBeanV2_10.add(WmDataPackInviteChargeQueryRespV2_10.class);
        protocolBeanV2_10.add(WmDataPackInviteChargeQueryV2_10.class);
        protocolBeanV2_10.add(WmDataPackInviteChargeSetRespV2_10.class);
        protocolBeanV2_10.add(WmDataPackInviteChargeSetV2_10.class);
        protocolBeanV2_10.add(WmDataPackStopChargeNoticeV2_10.class);

        // This second group holds the 2.10 billing mode, charge order and start charge models,
        // which the 2.10 billing, charge order and start charge handlers built in initHandlerV2_10
        // sit alongside in their own maps.
        protocolBeanV2_10.add(WmDataPackBillingModeQueryRespV2_10.class);
        protocolBeanV2_10.add(WmDataPackBillingModeSetV2_10.class);
        protocolBeanV2_10.add(WmDataPackChargeOrderV2_10.class);
        protocolBeanV2_10.add(WmDataPackStartChargeV2_10.class);
    }

    /**
     * Adds the 14 WM 2.11 model classes, covering login, off-peak, the Pbox pair, file upgrade,
     * run data, remote parameter query and the two change notices.
     */
    public static void initProtocolBeanV2_11() {

        protocolBeanV2_11.add(WmDataPackLoginV2_11.class);
        protocolBeanV2_11.add(WmOffPeakHourSetRespV2_11.class);
        protocolBeanV2_11.add(WmOffPeakHourSetV2_11.class);
        protocolBeanV2_11.add(WmDataPackPboxV2_11.class);
        protocolBeanV2_11.add(WmDataPackPboxRespV2_11.class);
        protocolBeanV2_11.add(WmDataPackFileUpgradeV2_11.class);
        protocolBeanV2_11.add(WmDataPackFileUpgradeRespV2_11.class);
        protocolBeanV2_11.add(WmDataPackFileUpgradeStateV2_11.class);
        protocolBeanV2_11.add(WmDataPackRunDataRespV2_11.class);
        protocolBeanV2_11.add(WmDataPackRunDataV2_11.class);
        protocolBeanV2_11.add(WmDataPackRemoteParmQueryRespV2_11.class);
        protocolBeanV2_11.add(WmDataPackParamChangeNoticeRespV2_11.class);
        protocolBeanV2_11.add(WmDataPackParamChangeNoticeV2_11.class);
        protocolBeanV2_11.add(WmDataPackInformationChangeNoticeV2_11.class);


    }

    /**
     * Adds the 31 WM 3.00 model classes; most come in message and Resp pairs, while AC charge
     * data, charge order, login and start charge notice are added alone.
     */
    public static void initProtocolBeanV3_00() {

        protocolBeanV3_00.add(WmDataPackAcChargeDataV3_00.class);
        protocolBeanV3_00.add(WmDataPackBluetoothKeySwitchSetRespV3_00.class);
        protocolBeanV3_00.add(WmDataPackBluetoothKeySwitchSetV3_00.class);
        protocolBeanV3_00.add(WmDataPackChargeOrderV3_00.class);
        protocolBeanV3_00.add(WmDataPackEvenNoticeRespV3_00.class);
        protocolBeanV3_00.add(WmDataPackEvenNoticeV3_00.class);
        protocolBeanV3_00.add(WmDataPackInviteChargeQueryRespV3_00.class);
        protocolBeanV3_00.add(WmDataPackInviteChargeSetRespV3_00.class);
        protocolBeanV3_00.add(WmDataPackInviteChargeSetV3_00.class);
        protocolBeanV3_00.add(WmDataPackInviteFailRespV3_00.class);
        protocolBeanV3_00.add(WmDataPackInviteFailV3_00.class);
        protocolBeanV3_00.add(WmDataPackLocalRootOperationRespV3_00.class);
        protocolBeanV3_00.add(WmDataPackLocalRootOperationV3_00.class);
        protocolBeanV3_00.add(WmDataPackLocalStationConfigRespV3_00.class);
        protocolBeanV3_00.add(WmDataPackLocalStationConfigV3_00.class);
        protocolBeanV3_00.add(WmDataPackLoginV3_00.class);
        protocolBeanV3_00.add(WmDataPackOfflineCardAuthenRespV3_00.class);
        protocolBeanV3_00.add(WmDataPackOfflineCardAuthenV3_00.class);
        protocolBeanV3_00.add(WmDataPackOfflineCardAuthorRespV3_00.class);
        protocolBeanV3_00.add(WmDataPackOfflineCardAuthorV3_00.class);
        protocolBeanV3_00.add(WmDataPackOfflineCardQueryRespV3_00.class);
        protocolBeanV3_00.add(WmDataPackOfflineCardQueryV3_00.class);
        protocolBeanV3_00.add(WmDataPackOfflineCardReadRespV3_00.class);
        protocolBeanV3_00.add(WmDataPackOfflineCardReadV3_00.class);
        protocolBeanV3_00.add(WmDataPackPileDataInfoRespV3_00.class);
        protocolBeanV3_00.add(WmDataPackPileDataInfoV3_00.class);
        protocolBeanV3_00.add(WmDataPackStartChargeNoticeV3_00.class);
        protocolBeanV3_00.add(WmDataPackStopChargeRespV3_00.class);
        protocolBeanV3_00.add(WmDataPackStopChargeV3_00.class);
        protocolBeanV3_00.add(WmDataPackWifiModelSsidRespV3_00.class);
        protocolBeanV3_00.add(WmDataPackWifiModelSsidV3_00.class);


    }


    /**
     * Builds the WM 2.00 handlers. Up handlers get no protocol object; every down handler gets
     * wmProtocol. As in the MT builder, new instances are made on each call, so repeating it swaps
     * every stored handler for a fresh one.
     */
    public static void initHandlerV2_00(WMProtocol wmProtocol, CacheUtil cacheUtil, WMGunStateApplyDataService wmGunStateApplyDataService) {

        upHandlerV2_00.put(WMAcChargeDataUpHandler.class, new WMAcChargeDataUpHandler());
        // The alarm, invite charge query, invite charge set control, invite charge set, login and
        // upgrade download data up handlers receive the cache helper; the other WM 2.00 up
        // handlers are built with no arguments, apart from the gun state one.
        upHandlerV2_00.put(WMAlarmUpHandler.class, new WMAlarmUpHandler(cacheUtil));
        upHandlerV2_00.put(WMBillingModeQueryUpHandler.class, new WMBillingModeQueryUpHandler());
        upHandlerV2_00.put(WMBillingModeSetUpHandler.class, new WMBillingModeSetUpHandler());
        upHandlerV2_00.put(WMChargeOrderUpHandler.class, new WMChargeOrderUpHandler());
        // The WM gun state up handler takes the gun state service and not the cache helper, unlike
        // its MT 1.0 counterpart, which takes both.
        upHandlerV2_00.put(WMGunStateUpHandler.class, new WMGunStateUpHandler(wmGunStateApplyDataService));
        upHandlerV2_00.put(WMHeartBeatUpHandler.class, new WMHeartBeatUpHandler());
        upHandlerV2_00.put(WMInviteChargeQueryUpHandler.class, new WMInviteChargeQueryUpHandler(cacheUtil));
        upHandlerV2_00.put(WMInviteChargeSetControlUpHandler.class, new WMInviteChargeSetControlUpHandler(cacheUtil));
        upHandlerV2_00.put(WMInviteChargeSetUpHandler.class, new WMInviteChargeSetUpHandler(cacheUtil));
        upHandlerV2_00.put(WMLoginUpHandler.class, new WMLoginUpHandler(cacheUtil));
        upHandlerV2_00.put(WMOfflineCardAuthenUpHandler.class, new WMOfflineCardAuthenUpHandler());
        upHandlerV2_00.put(WMOfflineCardAuthorUpHandler.class, new WMOfflineCardAuthorUpHandler());
        upHandlerV2_00.put(WMOfflineCardQueryUpHandler.class, new WMOfflineCardQueryUpHandler());
        upHandlerV2_00.put(WMOfflineCardReadUpHandler.class, new WMOfflineCardReadUpHandler());
        upHandlerV2_00.put(WMRemoteEventTriggerUpHandler.class, new WMRemoteEventTriggerUpHandler());
        upHandlerV2_00.put(WMRemoteParmQueryUpHandler.class, new WMRemoteParmQueryUpHandler());
        upHandlerV2_00.put(WMRemoteParmSetUpHandler.class, new WMRemoteParmSetUpHandler());
        upHandlerV2_00.put(WMStartChargeNoticeUpHandler.class, new WMStartChargeNoticeUpHandler());
        upHandlerV2_00.put(WMStartChargeUpHandler.class, new WMStartChargeUpHandler());
        upHandlerV2_00.put(WMStopChargeNoticeUpHandler.class, new WMStopChargeNoticeUpHandler());
        upHandlerV2_00.put(WMStopChargeUpHandler.class, new WMStopChargeUpHandler());
        upHandlerV2_00.put(WMUpgradeDownloadDataUpHandler.class, new WMUpgradeDownloadDataUpHandler(cacheUtil));
        upHandlerV2_00.put(WMUpgradeSendUpHandler.class, new WMUpgradeSendUpHandler());
        upHandlerV2_00.put(WMUpgradeStateNoticeUpHandler.class, new WMUpgradeStateNoticeUpHandler());


        // Every WM 2.00 down handler gets wmProtocol, and only the invite charge set one also gets
        // the cache helper.
        downHandlerV2_00.put(WMAlarmDownHandler.class, new WMAlarmDownHandler(wmProtocol));
        downHandlerV2_00.put(WMBillingModeQueryDownHandler.class, new WMBillingModeQueryDownHandler(wmProtocol));
        downHandlerV2_00.put(WMBillingModeSetDownHandler.class, new WMBillingModeSetDownHandler(wmProtocol));
        downHandlerV2_00.put(WMChargeOrderDownHandler.class, new WMChargeOrderDownHandler(wmProtocol));
        downHandlerV2_00.put(WMGunStateDownHandler.class, new WMGunStateDownHandler(wmProtocol));
        downHandlerV2_00.put(WMHeartBeatDownHandler.class, new WMHeartBeatDownHandler(wmProtocol));
        downHandlerV2_00.put(WMInviteChargeQueryDownHandler.class, new WMInviteChargeQueryDownHandler(wmProtocol));
        downHandlerV2_00.put(WMInviteChargeSetDownHandler.class, new WMInviteChargeSetDownHandler(wmProtocol, cacheUtil));
        downHandlerV2_00.put(WMLoginDownHandler.class, new WMLoginDownHandler(wmProtocol));
        downHandlerV2_00.put(WMOfflineCardAuthenDownHandler.class, new WMOfflineCardAuthenDownHandler(wmProtocol));
        downHandlerV2_00.put(WMOfflineCardAuthorDownHandler.class, new WMOfflineCardAuthorDownHandler(wmProtocol));
        downHandlerV2_00.put(WMOfflineCardQueryDownHandler.class, new WMOfflineCardQueryDownHandler(wmProtocol));
        downHandlerV2_00.put(WMOfflineCardReadDownHandler.class, new WMOfflineCardReadDownHandler(wmProtocol));
        downHandlerV2_00.put(WMRemoteEventTriggerDownHandler.class, new WMRemoteEventTriggerDownHandler(wmProtocol));
        downHandlerV2_00.put(WMRemoteParmQueryDownHandler.class, new WMRemoteParmQueryDownHandler(wmProtocol));
        downHandlerV2_00.put(WMRemoteParmSetDownHandler.class, new WMRemoteParmSetDownHandler(wmProtocol));
        downHandlerV2_00.put(WMStartChargeDownHandler.class, new WMStartChargeDownHandler(wmProtocol));
        downHandlerV2_00.put(WMStartChargeNoticeDownHandler.class, new WMStartChargeNoticeDownHandler(wmProtocol));
        downHandlerV2_00.put(WMStopChargeDownHandler.class, new WMStopChargeDownHandler(wmProtocol));
        downHandlerV2_00.put(WMStopChargeNoticeDownHandler.class, new WMStopChargeNoticeDownHandler(wmProtocol));
        downHandlerV2_00.put(WMUpgradeDownloadDataDownHandler.class, new WMUpgradeDownloadDataDownHandler(wmProtocol));
        downHandlerV2_00.put(WMUpgradeSendDownHandler.class, new WMUpgradeSendDownHandler(wmProtocol));
        downHandlerV2_00.put(WMUpgradeStateNoticeDownHandler.class, new WMUpgradeStateNoticeDownHandler(wmProtocol));

        // The off-peak down handler goes into the same 2.00 down map as the others; its class name
        // uses Wm rather than WM, and the key is exactly that class, WmOffPeakHourDownHandler.
        downHandlerV2_00.put(WmOffPeakHourDownHandler.class, new WmOffPeakHourDownHandler(wmProtocol));
    }

    /**
     * Builds the WM 2.01 handlers: four up handlers with empty constructors and five down
     * handlers, each given wmProtocolV2_01.
     */
    public static void initHandlerV2_01(WMProtocolV2_01 wmProtocolV2_01, CacheUtil cacheUtil) {
        upHandlerV2_01.put(WMBillingModeQueryUpHandlerV2_01.class, new WMBillingModeQueryUpHandlerV2_01());
        upHandlerV2_01.put(WmChargeOrderUpHandlerV2_01.class, new WmChargeOrderUpHandlerV2_01());
        upHandlerV2_01.put(WmOccupiedBillingModeQueryUpHandlerV2_01.class, new WmOccupiedBillingModeQueryUpHandlerV2_01());
        upHandlerV2_01.put(WmOccupiedBillingModeSetUpHandlerV2_01.class, new WmOccupiedBillingModeSetUpHandlerV2_01());

        downHandlerV2_01.put(WmBillingModeSetDownHnadlerV2_01.class, new WmBillingModeSetDownHnadlerV2_01(wmProtocolV2_01));
        downHandlerV2_01.put(WmOccupiedBillingModeQueryDownHandlerV2_01.class, new WmOccupiedBillingModeQueryDownHandlerV2_01(wmProtocolV2_01));
        downHandlerV2_01.put(WmOccupiedBillingModeSetDownHandlerV2_01.class, new WmOccupiedBillingModeSetDownHandlerV2_01(wmProtocolV2_01));
        downHandlerV2_01.put(WMOfflineCardAuthenDownHandlerV2_01.class, new WMOfflineCardAuthenDownHandlerV2_01(wmProtocolV2_01));
        // The 2.01 start charge down handler is a separate class from the 2.00 and 2.10 start
        // charge down handlers; each sits in its own version map, so none replaces another.
        downHandlerV2_01.put(WMStartChargeDownHandlerV2_01.class, new WMStartChargeDownHandlerV2_01(wmProtocolV2_01));

    }

    /**
     * Builds the WM 2.10 handlers. The cache helper goes to the alarm and the three invite charge
     * up handlers and to the invite charge set down handler; the stop charge notice, billing mode
     * query and charge order up handlers are built with no arguments.
     */
    public static void initHandlerV2_10(WMProtocolV2_10 wmProtocolV2_10, CacheUtil cacheUtil) {
        upHandlerV2_10.put(WMAlarmUpHandlerV2_10.class, new WMAlarmUpHandlerV2_10(cacheUtil));

        upHandlerV2_10.put(WMInviteChargeQueryUpHandlerV2_10.class, new WMInviteChargeQueryUpHandlerV2_10(cacheUtil));
        upHandlerV2_10.put(WMInviteChargeSetControlUpHandlerV2_10.class, new WMInviteChargeSetControlUpHandlerV2_10(cacheUtil));
        upHandlerV2_10.put(WMInviteChargeSetUpHandlerV2_10.class, new WMInviteChargeSetUpHandlerV2_10(cacheUtil));


        upHandlerV2_10.put(WMStopChargeNoticeUpHandlerV2_10.class, new WMStopChargeNoticeUpHandlerV2_10());
        upHandlerV2_10.put(WMBillingModeQueryUpHandlerV2_10.class, new WMBillingModeQueryUpHandlerV2_10());
        upHandlerV2_10.put(WMChargeOrderUpHandlerV2_10.class, new WMChargeOrderUpHandlerV2_10());


        // Each 2.10 down handler is built with wmProtocolV2_10, the protocol object passed to
        // initV2_10.
        downHandlerV2_10.put(WMChargeOrderDownHandlerV2_10.class, new WMChargeOrderDownHandlerV2_10(wmProtocolV2_10));
        downHandlerV2_10.put(WMGunStateDownHandlerV2_10.class, new WMGunStateDownHandlerV2_10(wmProtocolV2_10));
        downHandlerV2_10.put(WMInviteChargeQueryDownHandlerV2_10.class, new WMInviteChargeQueryDownHandlerV2_10(wmProtocolV2_10));
        downHandlerV2_10.put(WMInviteChargeSetDownHandlerV2_10.class, new WMInviteChargeSetDownHandlerV2_10(wmProtocolV2_10, cacheUtil));

        // WmOffPeakHourDownHandlerV2_10 is a different class from the 2.00
        // WmOffPeakHourDownHandler and the 2.11 off-peak down handler, so one off-peak down
        // handler per version map can be registered without any replacing another.
        downHandlerV2_10.put(WmOffPeakHourDownHandlerV2_10.class, new WmOffPeakHourDownHandlerV2_10(wmProtocolV2_10));

        downHandlerV2_10.put(WMBillingModeSetDownHandlerV2_10.class, new WMBillingModeSetDownHandlerV2_10(wmProtocolV2_10));
        downHandlerV2_10.put(WMStartChargeDownHandlerV2_10.class, new WMStartChargeDownHandlerV2_10(wmProtocolV2_10));
    }


    /**
     * Builds the WM 2.11 handlers. The cache helper goes to the off-peak up handler, the run data
     * up handler and the off-peak down handler; the remaining up handlers take no arguments.
     */
    public static void initHandlerV2_11(WMProtocolV2_11 wmProtocolV2_11, CacheUtil cacheUtil) {
        upHandlerV2_11.put(WMLoginUpHandlerV2_11.class, new WMLoginUpHandlerV2_11());
        upHandlerV2_11.put(WmOffPeakHourUpHandlerV2_11.class, new WmOffPeakHourUpHandlerV2_11(cacheUtil));
        upHandlerV2_11.put(WmDataPackPboxUpHandlerV2_11.class, new WmDataPackPboxUpHandlerV2_11());
        upHandlerV2_11.put(WmRunDataUpHandlerV2_11.class, new WmRunDataUpHandlerV2_11(cacheUtil));
        upHandlerV2_11.put(WMRemoteParmQueryUpHandlerV2_11.class, new WMRemoteParmQueryUpHandlerV2_11());
        upHandlerV2_11.put(WmParamChangeNoticeUpHandlerV2_11.class, new WmParamChangeNoticeUpHandlerV2_11());
        upHandlerV2_11.put(WmInformationChangeNoticeUpHandlerV2_11.class, new WmInformationChangeNoticeUpHandlerV2_11());


        // Every 2.11 down handler receives wmProtocolV2_11; the off-peak one is the only one that
        // also receives the cache helper.
        downHandlerV2_11.put(WmOffPeakHourDownHandlerV2_11.class, new WmOffPeakHourDownHandlerV2_11(wmProtocolV2_11, cacheUtil));
        downHandlerV2_11.put(WmDataPackPboxDownHandlerV2_11.class, new WmDataPackPboxDownHandlerV2_11(wmProtocolV2_11));
        downHandlerV2_11.put(WmRunDataDownHandlerV2_11.class, new WmRunDataDownHandlerV2_11(wmProtocolV2_11));
        downHandlerV2_11.put(WmParamChangeNoticeDownHandlerV2_11.class, new WmParamChangeNoticeDownHandlerV2_11(wmProtocolV2_11));
        downHandlerV2_11.put(WmInformationChangeNoticeDownHandlerV2_11.class, new WmInformationChangeNoticeDownHandlerV2_11(wmProtocolV2_11));

    }


    /**
     * Builds the WM 3.00 handlers: 18 up handlers, of which only the invite charge query and set
     * ones receive the cache helper, and 13 down handlers, each given wmProtocolV3_00.
     */
    public static void initHandlerV3_00(WMProtocolV3_00 wmProtocolV3_00, CacheUtil cacheUtil) {


        upHandlerV3_00.put(WmAcChargeDataUpHandlerV3_00.class, new WmAcChargeDataUpHandlerV3_00());
        upHandlerV3_00.put(WmBluetoothKeySwitchSetUpHandlerV3_00.class, new WmBluetoothKeySwitchSetUpHandlerV3_00());
        upHandlerV3_00.put(WmChargeOrderUpHandlerV3_00.class, new WmChargeOrderUpHandlerV3_00());
        upHandlerV3_00.put(WmEvenNoticeUpHandlerV3_00.class, new WmEvenNoticeUpHandlerV3_00());
        upHandlerV3_00.put(WmInviteChargeQueryUpHandlerV3_00.class, new WmInviteChargeQueryUpHandlerV3_00(cacheUtil));
        upHandlerV3_00.put(WmInviteChargeSetUpHandlerV3_00.class, new WmInviteChargeSetUpHandlerV3_00(cacheUtil));
        upHandlerV3_00.put(WmInviteFailUpHandlerV3_00.class, new WmInviteFailUpHandlerV3_00());
        upHandlerV3_00.put(WmLocalRootOperationUpHandlerV3_00.class, new WmLocalRootOperationUpHandlerV3_00());
        upHandlerV3_00.put(WmLocalStationConfigUpHandlerV3_00.class, new WmLocalStationConfigUpHandlerV3_00());
        upHandlerV3_00.put(WmLoginUpHandlerV3_00.class, new WmLoginUpHandlerV3_00());
        upHandlerV3_00.put(WmOfflineCardAuthenUpHandlerV3_00.class, new WmOfflineCardAuthenUpHandlerV3_00());
        upHandlerV3_00.put(WmOfflineCardAuthorUpHandlerV3_00.class, new WmOfflineCardAuthorUpHandlerV3_00());
        upHandlerV3_00.put(WmOfflineCardQueryUpHandlerV3_00.class, new WmOfflineCardQueryUpHandlerV3_00());
        upHandlerV3_00.put(WmOfflineCardReadUpHandlerV3_00.class, new WmOfflineCardReadUpHandlerV3_00());
        upHandlerV3_00.put(WmPileDataInfoUpHandlerV3_00.class, new WmPileDataInfoUpHandlerV3_00());
        upHandlerV3_00.put(WmStartChargeNoticeUpHandlerV3_00.class, new WmStartChargeNoticeUpHandlerV3_00());
        upHandlerV3_00.put(WmStopChargeUpHandlerV3_00.class, new WmStopChargeUpHandlerV3_00());
        upHandlerV3_00.put(WmWifiModelSsidUpHandlerV3_00.class, new WmWifiModelSsidUpHandlerV3_00());


        downHandlerV3_00.put(WmBluetoothKeySwitchSetDownHandlerV3_00.class, new WmBluetoothKeySwitchSetDownHandlerV3_00(wmProtocolV3_00));
        downHandlerV3_00.put(WmEvenNoticeDownHandlerV3_00.class, new WmEvenNoticeDownHandlerV3_00(wmProtocolV3_00));
        // The invite charge set down handler is the only 3.00 down handler that also takes the
        // cache helper, matching the invite charge set down handlers of the MT 1.0, WM 2.00 and WM
        // 2.10 maps.
        downHandlerV3_00.put(WmInviteChargeSetDownHandlerV3_00.class, new WmInviteChargeSetDownHandlerV3_00(wmProtocolV3_00, cacheUtil));
        downHandlerV3_00.put(WmInviteFailDownHandlerV3_00.class, new WmInviteFailDownHandlerV3_00(wmProtocolV3_00));
        downHandlerV3_00.put(WmLocalRootOperationDownHandlerV3_00.class, new WmLocalRootOperationDownHandlerV3_00(wmProtocolV3_00));
        downHandlerV3_00.put(WmLocalStationConfigDownHandlerV3_00.class, new WmLocalStationConfigDownHandlerV3_00(wmProtocolV3_00));
        downHandlerV3_00.put(WmOfflineCardAuthenDownHandlerV3_00.class, new WmOfflineCardAuthenDownHandlerV3_00(wmProtocolV3_00));
        downHandlerV3_00.put(WmOfflineCardAuthorDownHandlerV3_00.class, new WmOfflineCardAuthorDownHandlerV3_00(wmProtocolV3_00));
        downHandlerV3_00.put(WmOfflineCardQueryDownHandlerV3_00.class, new WmOfflineCardQueryDownHandlerV3_00(wmProtocolV3_00));
        downHandlerV3_00.put(WmOfflineCardReadDownHandlerV3_00.class, new WmOfflineCardReadDownHandlerV3_00(wmProtocolV3_00));
        downHandlerV3_00.put(WmPileDataInfoDownHandlerV3_00.class, new WmPileDataInfoDownHandlerV3_00(wmProtocolV3_00));
        downHandlerV3_00.put(WmStopChargeDownHandlerV3_00.class, new WmStopChargeDownHandlerV3_00(wmProtocolV3_00));
        downHandlerV3_00.put(WmWifiModelSsidDownHandlerV3_00.class, new WmWifiModelSsidDownHandlerV3_00(wmProtocolV3_00));

    }


    /**
     * 初始化mt协议2.00 版本的接口
     */
    public static void initMtV2_00(MTProtocolV2_00 mtProtocolV2_00, CacheUtil cacheUtil) {
        // The MT 2.00 model set is filled first, then the handlers; as elsewhere, the two steps
        // touch separate collections, so their order does not change the resulting tables.
        initMtProtocolBeanV2_00();
        initMtHandlerV2_00(mtProtocolV2_00, cacheUtil);
    }

    // 初始化mt协议 2.00版本的接口
    public static void initMtHandlerV2_00(MTProtocolV2_00 mtProtocelV2_00, CacheUtil cacheUtil) {
        // These three up handlers join the two card batch up handlers already put into this map by
        // initHandlerV1_0; all three are built with no arguments.
        upMtHandlerV2_00.put(MTCheckTimeUpHandlerV2_00.class, new MTCheckTimeUpHandlerV2_00());
        upMtHandlerV2_00.put(MTWifiModelSsidUpHandlerV2_00.class, new MTWifiModelSsidUpHandlerV2_00());
        upMtHandlerV2_00.put(MTNetworkConnectionStatusUpHandlerV2_00.class, new MTNetworkConnectionStatusUpHandlerV2_00());

        // Each of these four down handlers is built with mtProtocelV2_00. The 2.00 login down
        // handler is a different class from the 1.0 MTLoginDownHandler and goes into the MT 2.00
        // map, so both login down handlers stay registered.
        downMtHandlerV2_00.put(MTCheckTimeDownHandlerV2_00.class, new MTCheckTimeDownHandlerV2_00(mtProtocelV2_00));
        downMtHandlerV2_00.put(MTLoginDownHandlerV2_00.class, new MTLoginDownHandlerV2_00(mtProtocelV2_00));
        downMtHandlerV2_00.put(MTNetworkConnectionStatusDownHandlerV2_00.class, new MTNetworkConnectionStatusDownHandlerV2_00(mtProtocelV2_00));
        downMtHandlerV2_00.put(MTWifiModelSsidDownHandlerV2_00.class, new MTWifiModelSsidDownHandlerV2_00(mtProtocelV2_00));
    }

    /**
     * The only method that fills protocolMtBeanV2_00, with seven classes: the check time, network
     * connection status and WiFi model SSID pairs, plus the 2.00 login down model.
     */
    public static void initMtProtocolBeanV2_00() {
        protocolMtBeanV2_00.add(MTCheckTimeDownV2_00.class);
        protocolMtBeanV2_00.add(MTCheckTimeUpV2_00.class);
        protocolMtBeanV2_00.add(MTLoginDownV2_00.class);
        protocolMtBeanV2_00.add(MTNetworkConnectionStatusDownV2_00.class);
        protocolMtBeanV2_00.add(MTNetworkConnectionStatusUpV2_00.class);
        protocolMtBeanV2_00.add(MTWifiModelSsidDownV2_00.class);
        protocolMtBeanV2_00.add(MTWifiModelSsidUpV2_00.class);
    }


}
