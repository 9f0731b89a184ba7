/*
 * Holds string keys and integer request codes for callers to share. Each request code value is
 * distinct, so a result handler that matches on them can tell which request a result belongs to.
 */
package com.valroto.chargingstation.util

class IntentImp {

    companion object {
        const val INTO = "into"
        const val BLE = "ble"
        const val NET = "net"
        const val ACTIVITY_REQUEST = 100
        const val ACTIVITY_SCANNER = 101
        const val ACTIVITY_ADD_PILE = 103

        const val ACTIVITY_EDIT_USERINFO = 1001
        const val ACTIVITY_UPGRADE_DETAIL = 1002

        const val REQUEST_BIOMETRIC_SWITCH = 1006
        const val REQUEST_FORGET_PASSWORD = 1007
        const val REQUEST_REGISTER = 1008
        const val REQUEST_GFLD = 1009

        const val REQUEST_SELECT_COUNTRY = 1005
        const val requestCode_AppointmentCharging = 1000
    }

}
