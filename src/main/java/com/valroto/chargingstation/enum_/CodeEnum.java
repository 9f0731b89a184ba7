/*
 * Maps the text codes of the cloud's answers to localized messages, covering failures and success
 * notices alike, such as DELETE_SUCCESSFULLY or QUERY_SUCCESSFULLY. Each constant stores its code
 * string and a string resource id. getValue compares a code against every key with equals, in
 * declaration order, and resolves the matching resource through the application instance when
 * called. Matching is exact and case-sensitive, so a code that differs in case, spacing or wording
 * finds nothing and yields an empty string. getKey exposes the stored code for callers that
 * compare codes themselves. Supporting a new answer means adding one constant whose key repeats
 * the cloud's text exactly and whose resource exists in R.string.
 */
package com.valroto.chargingstation.enum_;

import androidx.annotation.Keep;

import com.valroto.chargingstation.FoxApp;
import com.valroto.chargingstation.R;

/**
 * The cloud's answer codes (BaseResponse.code) with the message shown for each. A code is the
 * name of its constant.
 */
@Keep
public enum CodeEnum {
    /**
     * Listed first, although most of the other constants run alphabetically; because every key is
     * distinct, position changes only how many comparisons a lookup takes, which is one for this
     * code.
     */
    TOKEN_INVALID("TOKEN_INVALID", R.string.Invalid_token),
    ABNORMAL_VERIFICATION_OF_BILLING_MODEL_DATA("ABNORMAL_VERIFICATION_OF_BILLING_MODEL_DATA", R.string.Abnormal_verification_of_billing_model_data),
    ACCOUNTS_OF_CHINA_AND_OTHER_REGIONS_ARE_NOT_INTERCONNECTED("ACCOUNTS_OF_CHINA_AND_OTHER_REGIONS_ARE_NOT_INTERCONNECTED", R.string.Accounts_of_China_and_other_regions_are_not_interconnected),
    ADDED_TO_CHARGING_STATION_UNABLE_TO_UNBIND("ADDED_TO_CHARGING_STATION_UNABLE_TO_UNBIND", R.string.Added_to_charging_station_unable_to_unbind),
    ADMINISTRATOR_USER_DOES_NOT_EXIST("ADMINISTRATOR_USER_DOES_NOT_EXIST", R.string.Administrator_user_does_not_exist),
    ADMINISTRATOR_USER_EXISTED_ALREADY("ADMINISTRATOR_USER_EXISTED_ALREADY", R.string.Administrator_user_existed_already),
    ADMINISTRATOR_USER_IS_UNABLE_TO_DELETE_OPERATING_CHARGER("ADMINISTRATOR_USER_IS_UNABLE_TO_DELETE_OPERATING_CHARGER", R.string.Administrator_user_is_unable_to_delete_Operating_Charger),
    /**
     * One of several codes ending in BINDING_STATION_NOT_SUPPORTED, alongside ORDER_DATA,
     * STARTUP_RECORD_DATA, UPGRADE_TASK_DATA and WHITELIST_DATA; each is matched on its own, with
     * no prefix or pattern matching.
     */
    ALERT_DATA_EXISTED_AND_BINDING_STATION_NOT_SUPPORTED("ALERT_DATA_EXISTED_AND_BINDING_STATION_NOT_SUPPORTED", R.string.Alert_data_existed_and_binding_station_not_supported),
    ALERT_NOT_EXISTED("ALERT_NOT_EXISTED", R.string.Alert_not_existed),
    APPOINTMENT_CHARGING_RECORD_EXISTS_UNABLE_TO_OPERATE("APPOINTMENT_CHARGING_RECORD_EXISTS_UNABLE_TO_OPERATE", R.string.Appointment_charging_record_exists_unable_to_operate),
    ASSIGNED_ROLE_IS_NOT_BOUND_TO_PERMISSION("ASSIGNED_ROLE_IS_NOT_BOUND_TO_PERMISSION", R.string.Assigned_role_is_not_bound_to_permission),
    AUTHORIZATION_RECORD_DOES_NOT_EXIST("AUTHORIZATION_RECORD_DOES_NOT_EXIST", R.string.Authorization_record_does_not_exist),
    /**
     * A success code: getValue returns a message for it just as it does for a failure, so the
     * caller decides whether a non-empty message means an error.
     */
    AUTHORIZATION_SUCCESSFUL("AUTHORIZATION_SUCCESSFUL", R.string.Authorization_successful),
    AUTHORIZED_USER_DOES_NOT_EXIST("AUTHORIZED_USER_DOES_NOT_EXIST", R.string.Authorized_user_does_not_exist),
    /**
     * The resource name, Bind_Successfully_, need not mirror the key; only the key string has to
     * equal the cloud's code.
     */
    BIND_SUCCESSFULLY("BIND_SUCCESSFULLY", R.string.Bind_Successfully_),
    CANCEL_AUTHORIZATION_SUCCESSFULLY("CANCEL_AUTHORIZATION_SUCCESSFULLY", R.string.Cancel_authorization_successfully),
    CARD_HAS_BEEN_BOUND("CARD_HAS_BEEN_BOUND", R.string.Card_has_been_bound),
    CHARGER_BOUND_WITH_OPERATOR_EXISTED_AND_BINDING_STATION_NOT_SUPPORTED("CHARGER_BOUND_WITH_OPERATOR_EXISTED_AND_BINDING_STATION_NOT_SUPPORTED", R.string.Charger_bound_with_operator_existed_and_binding_station_not_supported),
    CHARGING_STATION_DOES_NOT_EXIST("CHARGING_STATION_DOES_NOT_EXIST", R.string.Charging_station_does_not_exist),
    CONFIGURATION_FAILED("CONFIGURATION_FAILED", R.string.Configuration_failed),
    CONFIGURATION_SUCCESSFUL("CONFIGURATION_SUCCESSFUL", R.string.Configuration_successful),
    DATE_SHALL_NOT_BE_NULL("DATE_SHALL_NOT_BE_NULL", R.string.Date_shall_not_be_null),
    DELETE_SUCCESSFULLY("DELETE_SUCCESSFULLY", R.string.Delete_successfully),
    DEVICE_NUMBER_MISMATCH("DEVICE_NUMBER_MISMATCH", R.string.Device_number_mismatch),
    DEVICE_OFFLINE("DEVICE_OFFLINE", R.string.Device_offline),
    DUPLICATE_GROUP_NAME("DUPLICATE_GROUP_NAME", R.string.Duplicate_group_name),
    EV_CHARGER_ALREADY_EXISTED("EV_CHARGER_ALREADY_EXISTED", R.string.EV_Charger_already_existed),
    EV_CHARGER_DOES_NOT_BELONG_TO_CURRENT_OPERATOR_AND_BINDING_STATION_NOT_SUPPORTED("EV_CHARGER_DOES_NOT_BELONG_TO_CURRENT_OPERATOR_AND_BINDING_STATION_NOT_SUPPORTED", R.string.EV_Charger_does_not_belong_to_current_operator_and_binding_station_not_supported),
    EV_CHARGER_DOES_NOT_EXIST("EV_CHARGER_DOES_NOT_EXIST", R.string.EV_Charger_does_not_exist),
    EV_CHARGER_EXISTS_IN_CHARGING_STATION_AND_BINDING_STATION_NOT_SUPPORTED("EV_CHARGER_EXISTS_IN_CHARGING_STATION_AND_BINDING_STATION_NOT_SUPPORTED", R.string.EV_Charger_exists_in_charging_station_and_binding_station_not_supported),
    EV_CHARGER_HAS_BEEN_BOUND("EV_CHARGER_HAS_BEEN_BOUND", R.string.EV_Charger_has_been_bound),
    EV_CHARGER_IN_UPGRADING("EV_CHARGER_IN_UPGRADING", R.string.EV_Charger_in_upgrading),
    EV_CHARGER_IN_USE("EV_CHARGER_IN_USE", R.string.EV_Charger_in_use),
    EV_CHARGER_MANUFACTURERS_DOES_NOT_EXIST("EV_CHARGER_MANUFACTURERS_DOES_NOT_EXIST", R.string.EV_Charger_manufacturers_does_not_exist),
    EV_CHARGER_MODEL_DOES_NOT_EXIST("EV_CHARGER_MODEL_DOES_NOT_EXIST", R.string.EV_Charger_model_does_not_exist),
    EV_CHARGER_TIMING_PARAMETER_DOES_NOT_EXIST("EV_CHARGER_TIMING_PARAMETER_DOES_NOT_EXIST", R.string.EV_Charger_timing_parameter_does_not_exist),
    EV_PLUG_DOES_NOT_EXIST("EV_PLUG_DOES_NOT_EXIST", R.string.EV_Plug_does_not_exist),
    E_MAIL_SHALL_NOT_BE_NULL("E_MAIL_SHALL_NOT_BE_NULL", R.string.E_mail_shall_not_be_null),
    EXPORT_SUCCESSFUL("EXPORT_SUCCESSFUL", R.string.Export_successful),
    FILE_DELETION_FAILED("FILE_DELETION_FAILED", R.string.File_deletion_failed),
    FILE_UPLOAD_FAILED("FILE_UPLOAD_FAILED", R.string.File_upload_failed),
    FIRMWARE_VERSION_OF_THIS_MANUFACTURER_S_MODEL_EXISTED_ALREADY("FIRMWARE_VERSION_OF_THIS_MANUFACTURER_S_MODEL_EXISTED_ALREADY", R.string.Firmware_version_of_this_manufacturer_s_model_existed_already),
    FUNCTION_UNAVAILABLE_TO_OPERATING_CHARGER("FUNCTION_UNAVAILABLE_TO_OPERATING_CHARGER", R.string.Function_unavailable_to_Operating_Charger),
    GENERATION_I_CHARGER_DOES_NOT_SUPPORT_CANCELING_UPGRADE("GENERATION_I_CHARGER_DOES_NOT_SUPPORT_CANCELING_UPGRADE", R.string.Generation_I_Charger_does_not_support_canceling_upgrade),
    GROUP_DOES_NOT_EXIST("GROUP_DOES_NOT_EXIST", R.string.Group_does_not_exist),
    /**
     * The 1 is part of the code text and is matched literally; nothing in this enum reads or
     * checks the ratio.
     */
    GROUPING_TRANSFORMATION_RATIO_SHALL_NOT_BE_1("GROUPING_TRANSFORMATION_RATIO_SHALL_NOT_BE_1", R.string.Grouping_transformation_ratio_shall_not_be_1),
    ILLEGAL_TIME_FORMAT("ILLEGAL_TIME_FORMAT", R.string.Illegal_time_format),
    IMPORT_SUCCESSFULLY("IMPORT_SUCCESSFULLY", R.string.Import_successfully),
    /**
     * LOG_OFF_SUCCESSFULLY and LOG_OUT_SUCCESSFULLY are two distinct codes with separate messages;
     * exact matching keeps them apart, so neither stands in for the other.
     */
    LOG_OFF_SUCCESSFULLY("LOG_OFF_SUCCESSFULLY", R.string.Log_off_successfully),
    LOG_OUT_SUCCESSFULLY("LOG_OUT_SUCCESSFULLY", R.string.Log_out_successfully),
    LOGIN_FAILED("LOGIN_FAILED", R.string.Login_failed),
    MANUFACTURER_MODEL_HAS_BEEN_BOUND_TO_SOFTWARE_MODEL("MANUFACTURER_MODEL_HAS_BEEN_BOUND_TO_SOFTWARE_MODEL", R.string.Manufacturer_model_has_been_bound_to_software_model),
    NOT_ALLOW_TO_DELETE_OFFLINE_CHARGER("NOT_ALLOW_TO_DELETE_OFFLINE_CHARGER", R.string.Not_allow_to_delete_offline_Charger),
    NOT_OPERATOR_USER_UNABLE_TO_ADD("NOT_OPERATOR_USER_UNABLE_TO_ADD", R.string.Not_operator_user_unable_to_add),
    OFFLINE_PILES_ARE_NOT_ALLOWED_TO_BE_REMOVED_FROM_THE_GROUP("OFFLINE_PILES_ARE_NOT_ALLOWED_TO_BE_REMOVED_FROM_THE_GROUP", R.string.Offline_piles_are_not_allowed_to_be_removed_from_the_group),
    OFFLINE_STATUS_CANNOT_BE_DELETED("OFFLINE_STATUS_CANNOT_BE_DELETED", R.string.Offline_status_cannot_be_deleted),
    OPERATING_CHARGER_BINDING_FAILED("OPERATING_CHARGER_BINDING_FAILED", R.string.Operating_Charger_binding_failed),
    OPERATING_CHARGER_OPERATE_FAILED("OPERATING_CHARGER_OPERATE_FAILED", R.string.Operating_Charger_operate_failed),
    OPERATOR_DOES_NOT_EXIST("OPERATOR_DOES_NOT_EXIST", R.string.Operator_does_not_exist),
    OPERATOR_EXISTED_ALREADY("OPERATOR_EXISTED_ALREADY", R.string.Operator_existed_already),
    ORDER_DATA_EXISTED_AND_BINDING_STATION_NOT_SUPPORTED("ORDER_DATA_EXISTED_AND_BINDING_STATION_NOT_SUPPORTED", R.string.Order_data_existed_and_binding_station_not_supported),
    /**
     * OTHER_ERRORS and OTHER_UNKNOWN_ERRORS are ordinary codes too; a code missing from this list
     * does not map to either of them but to an empty string.
     */
    OTHER_ERRORS("OTHER_ERRORS", R.string.Other_errors),
    OTHER_UNKNOWN_ERRORS("OTHER_UNKNOWN_ERRORS", R.string.Other_unknown_errors),
    PASSWORD_ERROR("PASSWORD_ERROR", R.string.Password_error),
    PERMISSION_DOES_NOT_EXIST("PERMISSION_DOES_NOT_EXIST", R.string.Permission_does_not_exist),
    PUBLISH_SUCCESS("PUBLISH_SUCCESS", R.string.Publish_success),
    QUERY_SUCCESSFULLY("QUERY_SUCCESSFULLY", R.string.Query_successfully),
    REFRESH_TOKEN_SUCCESSFULLY("REFRESH_TOKEN_SUCCESSFULLY", R.string.Refresh_token_successfully),
    ROLE_EXISTED_ALREADY("ROLE_EXISTED_ALREADY", R.string.Role_existed_already),
    SOFTWARE_MODEL_ALREADY_EXISTS("SOFTWARE_MODEL_ALREADY_EXISTS", R.string.Software_model_already_exists),
    SOFTWARE_MODEL_DOES_NOT_EXIST("SOFTWARE_MODEL_DOES_NOT_EXIST", R.string.Software_model_does_not_exist),
    STARTUP_RECORD_DATA_EXISTED_AND_BINDING_STATION_NOT_SUPPORTED("STARTUP_RECORD_DATA_EXISTED_AND_BINDING_STATION_NOT_SUPPORTED", R.string.Startup_record_data_existed_and_binding_station_not_supported),
    SUB_OPERATOR_UNABLE_TO_OPERATE("SUB_OPERATOR_UNABLE_TO_OPERATE", R.string.Sub_operator_unable_to_operate),
    SYNCHRONIZATION_SUCCESSFUL("SYNCHRONIZATION_SUCCESSFUL", R.string.Synchronization_successful),
    THE_BILLING_MODEL_DOES_NOT_EXIST("THE_BILLING_MODEL_DOES_NOT_EXIST", R.string.The_billing_model_does_not_exist),
    THE_BOUND_PILE_CANNOT_BE_EMPTY("THE_BOUND_PILE_CANNOT_BE_EMPTY", R.string.The_bound_pile_cannot_be_empty),
    THE_CHARGING_PILE_DOES_NOT_BELONG_TO_THE_CURRENT_USER("THE_CHARGING_PILE_DOES_NOT_BELONG_TO_THE_CURRENT_USER", R.string.The_charging_pile_does_not_belong_to_the_current_user),
    THE_CHARGING_STATION_DOES_NOT_BELONG_TO_THE_CURRENT_DEALER("THE_CHARGING_STATION_DOES_NOT_BELONG_TO_THE_CURRENT_DEALER", R.string.The_charging_station_does_not_belong_to_the_current_dealer),
    THE_CHARGING_STATION_DOES_NOT_BELONG_TO_THE_OPERATOR("THE_CHARGING_STATION_DOES_NOT_BELONG_TO_THE_OPERATOR", R.string.The_charging_station_does_not_belong_to_the_operator),
    /**
     * The 24-hour limit lives only in the code text and its message; the enum does no time
     * arithmetic.
     */
    THE_DIFFERENCE_BETWEEN_THE_END_TIME_AND_THE_START_TIME_MUST_BE_LESS_THAN_24_HOURS("THE_DIFFERENCE_BETWEEN_THE_END_TIME_AND_THE_START_TIME_MUST_BE_LESS_THAN_24_HOURS", R.string.The_difference_between_the_end_time_and_the_start_time_must_be_less_than_24_hours),
    THE_END_TIME_MUST_BE_GREATER_THAN_THE_START_TIME("THE_END_TIME_MUST_BE_GREATER_THAN_THE_START_TIME", R.string.The_end_time_must_be_greater_than_the_start_time),
    THE_INSTALLER_HAS_ALREADY_BOUND_THE_PILE("THE_INSTALLER_HAS_ALREADY_BOUND_THE_PILE", R.string.The_installer_has_already_bound_the_pile),
    THE_PILE_AND_USER_SOURCES_ARE_INCONSISTENT("THE_PILE_AND_USER_SOURCES_ARE_INCONSISTENT", R.string.The_pile_and_user_sources_are_inconsistent),
    THE_PILE_IS_NOT_IDLE_AND_CANNOT_BE_OPERATED("THE_PILE_IS_NOT_IDLE_AND_CANNOT_BE_OPERATED", R.string.The_pile_is_not_idle_and_cannot_be_operated),
    THE_SOFTWARE_VERSION_DOES_NOT_EXIST("THE_SOFTWARE_VERSION_DOES_NOT_EXIST", R.string.The_software_version_does_not_exist),
    THE_START_TIME_MUST_BE_GREATER_THAN_THE_CURRENT_TIME("THE_START_TIME_MUST_BE_GREATER_THAN_THE_CURRENT_TIME", R.string.The_start_time_must_be_greater_than_the_current_time),
    THE_UNBOUND_PILE_CANNOT_BE_EMPTY("THE_UNBOUND_PILE_CANNOT_BE_EMPTY", R.string.The_unbound_pile_cannot_be_empty),
    THE_USER_IS_REGISTERED("THE_USER_IS_REGISTERED", R.string.The_user_is_registered),
    THE_VERIFICATION_CODE_HAS_BEEN_SENT_SUCCESSFULLY("THE_VERIFICATION_CODE_HAS_BEEN_SENT_SUCCESSFULLY", R.string.The_verification_code_has_been_sent_successfully),
    THERE_ARE_BOUND_PERSONAL_STAKES_PRESENT("THERE_ARE_BOUND_PERSONAL_STAKES_PRESENT", R.string.There_are_bound_personal_stakes_present),
    THERE_ARE_OPERATIONAL_ORDERS_AND_CANNOT_BE_STARTED("THERE_ARE_OPERATIONAL_ORDERS_AND_CANNOT_BE_STARTED", R.string.There_are_operational_orders_and_cannot_be_started),
    THIS_EMAIL_IS_NOT_REGISTERED_PLEASE_REGISTER_FIRST("THIS_EMAIL_IS_NOT_REGISTERED_PLEASE_REGISTER_FIRST", R.string.This_email_is_not_registered_please_register_first),
    THIS_PILE_HAS_BEEN_RESERVED_AND_CANNOT_BE_OPERATED("THIS_PILE_HAS_BEEN_RESERVED_AND_CANNOT_BE_OPERATED", R.string.This_pile_has_been_reserved_and_cannot_be_operated),
    /**
     * The digits are part of the code string and are matched as written; no time value is parsed
     * here.
     */
    TIME_ERROR_IT_MUST_BE_00_00_24_00("TIME_ERROR_IT_MUST_BE_00_00_24_00", R.string.Time_error_it_must_be_00_00_24_00),
    TIMING_CHARGING_PARAMETER_DATA_EXISTED_AND_BINDING_STATION_NOT_SUPPORTED("TIMING_CHARGING_PARAMETER_DATA_EXISTED_AND_BINDING_STATION_NOT_SUPPORTED", R.string.Timing_charging_parameter_data_existed_and_binding_station_not_supported),
    TIMING_CHARGING_UNABLED_IN_PLUG_AND_PLAY_MODE("TIMING_CHARGING_UNABLED_IN_PLUG_AND_PLAY_MODE", R.string.Timing_charging_unabled_in_Plug_and_Play_mode),
    TIMING_TASK_HAS_REACHED_THE_UPPER_LIMIT("TIMING_TASK_HAS_REACHED_THE_UPPER_LIMIT", R.string.Timing_task_has_reached_the_upper_limit),
    /**
     * TOKEN_IS_NULL and TOKEN_INVALID are separate codes, the second listed at the very top; each
     * yields its own message.
     */
    TOKEN_IS_NULL("TOKEN_IS_NULL", R.string.Token_is_null),
    URL_SHALL_NOT_BE_NULL("URL_SHALL_NOT_BE_NULL", R.string.URL_shall_not_be_null),
    UNABLE_TO_BIND_THE_FIRST_GENERATION_PROTOCOL_STAKE("UNABLE_TO_BIND_THE_FIRST_GENERATION_PROTOCOL_STAKE", R.string.Unable_to_bind_the_first_generation_protocol_stake),
    UNABLE_TO_UNBIND_THE_FIRST_GENERATION_PROTOCOL_STAKE("UNABLE_TO_UNBIND_THE_FIRST_GENERATION_PROTOCOL_STAKE", R.string.Unable_to_unbind_the_first_generation_protocol_stake),
    UNABLE_TO_UPGRADE_SOFTWARE_OF_SAME_VERSION("UNABLE_TO_UPGRADE_SOFTWARE_OF_SAME_VERSION", R.string.Unable_to_upgrade_software_of_same_version),
    UNBIND_SUCCESSFULLY("UNBIND_SUCCESSFULLY", R.string.Unbind_successfully),
    UPGRADE_TASK_ALREADY_EXISTED_AND_CANNOT_BE_DELETED("UPGRADE_TASK_ALREADY_EXISTED_AND_CANNOT_BE_DELETED", R.string.Upgrade_task_already_existed_and_cannot_be_deleted),
    UPGRADE_TASK_DATA_EXISTED_AND_BINDING_STATION_NOT_SUPPORTED("UPGRADE_TASK_DATA_EXISTED_AND_BINDING_STATION_NOT_SUPPORTED", R.string.Upgrade_task_data_existed_and_binding_station_not_supported),
    UPGRADE_TASK_DOES_NOT_EXIST("UPGRADE_TASK_DOES_NOT_EXIST", R.string.Upgrade_task_does_not_exist),
    UPGRADED_VERSION_SHALL_NOT_BE_THE_SAME_AS_THE_ORIGINAL_VERSION("UPGRADED_VERSION_SHALL_NOT_BE_THE_SAME_AS_THE_ORIGINAL_VERSION", R.string.Upgraded_version_shall_not_be_the_same_as_the_original_version),
    /**
     * UPLOAD_FILE_IS_EMPTY and UPLOAD_SUCCESSFULLY are a failure answer and a success answer side
     * by side; getValue returns non-empty text for both, so its result says nothing about success.
     */
    UPLOAD_FILE_IS_EMPTY("UPLOAD_FILE_IS_EMPTY", R.string.Upload_file_is_empty),
    UPLOAD_SUCCESSFULLY("UPLOAD_SUCCESSFULLY", R.string.Upload_successfully),
    USER_DOES_NOT_EXIST("USER_DOES_NOT_EXIST", R.string.User_does_not_exist),
    /**
     * USER_HAS_BEEN_AUTHORIZED and USER_IS_AUTHORIZED differ only in wording, yet each is its own
     * code with its own message; a response that sends one never matches the other.
     */
    USER_HAS_BEEN_AUTHORIZED("USER_HAS_BEEN_AUTHORIZED", R.string.User_has_been_authorized),
    USER_HAS_OPEN_ORDERS("USER_HAS_OPEN_ORDERS", R.string.User_has_open_orders),
    USER_IS_AUTHORIZED("USER_IS_AUTHORIZED", R.string.User_is_authorized),
    USER_LOGGED_OFF("USER_LOGGED_OFF", R.string.User_logged_off),
    USER_NAME_FORMAT_ERROR("USER_NAME_FORMAT_ERROR", R.string.User_name_format_error),
    USER_NOT_LOGIN("USER_NOT_LOGIN", R.string.User_not_login),
    USER_PASSWORD_MODIFIED_PLEASE_LOG_IN_AGAIN("USER_PASSWORD_MODIFIED_PLEASE_LOG_IN_AGAIN", R.string.User_password_modified_Please_log_in_again),
    /**
     * THE_PILE_AND_USER_SOURCES_ARE_INCONSISTENT reads similarly but is a different code, so each
     * needs its own constant.
     */
    USER_SOURCES_ARE_INCONSISTENT("USER_SOURCES_ARE_INCONSISTENT", R.string.User_sources_are_inconsistent),
    VERIFICATION_CODE_INVALID("VERIFICATION_CODE_INVALID", R.string.Verification_code_invalid),
    VERSION_NUMBER_IS_NULL("VERSION_NUMBER_IS_NULL", R.string.Version_number_is_null),
    WHITELIST_DATA_EXISTS_AND_BINDING_STATION_NOT_SUPPORTED("WHITELIST_DATA_EXISTS_AND_BINDING_STATION_NOT_SUPPORTED", R.string.Whitelist_data_exists_and_binding_station_not_supported),
    /**
     * The limit of 10 appears only in the code and message text; this enum counts nothing.
     */
    YOU_CAN_ONLY_ADD_UP_TO_10_SUB_ACCOUNTS("YOU_CAN_ONLY_ADD_UP_TO_10_SUB_ACCOUNTS", R.string.You_can_only_add_up_to_10_sub_accounts),
    YOU_CANT_AUTHORIZE_YOURSELF("YOU_CANT_AUTHORIZE_YOURSELF", R.string.You_cant_authorize_yourself),
    /**
     * Its resource name starts in lower case, unlike the others; resource names are case-sensitive
     * identifiers and must be referred to exactly as written. Because it is listed last, a lookup
     * of this code compares against every other key first.
     */
    THE_REQUESTED_RESOURCE_DOES_NOT_EXIST_PLEASE_CONTACT_THE_DEVELOPER("THE_REQUESTED_RESOURCE_DOES_NOT_EXIST_PLEASE_CONTACT_THE_DEVELOPER", R.string.the_requested_resource_does_not_exist_please_contact_the_developer);

    /**
     * The cloud code this constant answers to. For each constant here it equals the constant's own
     * name, but getValue compares this string, not name(), so the two could differ without
     * breaking lookup.
     */
    private final String key;

    /**
     * A string resource id that getValue turns into text on each call, rather than text stored
     * when the class loads.
     */
    private final int value;

    /**
     * Enum constructors are implicitly private in Java; each pair is fixed when the class loads
     * and never changes.
     */
    CodeEnum(String key, int value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Returns the raw code, for a caller that must branch on a particular answer rather than show
     * its message.
     */
    public String getKey() {
        return key;
    }

    /**
     * The message for a code; empty for a code not listed, so callers fall back to their own text.
     */
    public static String getValue(String code) {
        // values() returns a fresh copy of the constant array on each call, and the loop compares
        // up to all 124 keys, stopping at the first equal one. With the constant's key on the left
        // of equals, a null code simply matches nothing instead of throwing.
        for (CodeEnum codeEnum : values()) {
            if (codeEnum.key.equals(code)) {
                // getString resolves the id against the application instance's resources, so
                // FoxApp must already be created when this runs; each id comes from R.string, so
                // it names a resource the app was built with.
                return FoxApp.instance().getString(codeEnum.value);
            }
        }
        // Reached for a null, empty or unlisted code. Example: "token_invalid" in lower case fails
        // every equals, including the one for TOKEN_INVALID, and ends here with an empty string.
        return "";
    }
}
