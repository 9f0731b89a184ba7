/*
 * Holds a charging pile's identity, status, mode and owner contact details as nullable strings
 * that all start as null. As a plain class rather than a data class, it compares by identity, so
 * toString is written by hand.
 */
package com.valroto.chargingstation.entity

class BleDeviceModel {
    /*
    * 充电桩 ID
    * */
    var pileID:String?=null
    /*
    * 充电桩 名称
    * */
    var pileName:String?=null
    /*
    * 充电桩 识别码
    * */
    var chargerID:String?=null
    /*
    * 充电桩 sn 序列号
    * */
    var deviceSN:String?=null
    /*
    * 状态
    * */
    var status:String?=null
    /*
    * 模式
    * */
    var mode:String?=null
    /*
    * phone
    * */
    var phone:String?=null
    /*
    * country
    * */
    var country:String?=null
    /*
    * city
    * */
    var city:String?=null
    /*
    * name
    * */
    var name:String?=null
    /*
    * address
    * */
    var address:String?=null

    var postCode:String?=null
    var email:String?=null
    override fun toString(): String {
        // Prints every property in declaration order; a null field appears as the text null.
        return "BleDeviceModel(pileID=$pileID, pileName=$pileName, chargerID=$chargerID, deviceSN=$deviceSN, status=$status, mode=$mode, phone=$phone, country=$country, city=$city, name=$name, address=$address, postCode=$postCode, email=$email)"
    }


}
