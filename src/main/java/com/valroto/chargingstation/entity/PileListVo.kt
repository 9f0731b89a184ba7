/*
 * Holds everything known about one charging pile (identifiers, guns, nearby BLE device and signal
 * strength, firmware, current limits, alarms) and carries it between Android components as a
 * Parcelable. Its only constructor rebuilds the object from a Parcel, reading fields in exactly
 * the order writeToParcel writes them, so the two must always change together. Two helpers derive
 * values for the screen: a signal icon from rss, and whether the alarm list holds the
 * entrance-guard fault. Reading gunList anywhere, including inside writeToParcel and toString, can
 * add a placeholder gun to the stored list.
 */
package com.valroto.chargingstation.entity

import android.os.Parcel
import android.os.Parcelable
import com.clj.fastble.data.BleDevice
import com.valroto.chargingstation.R
import com.valroto.chargingstation.enum_.PileAlarmTypeEnum

//单一个桩信息综合
class PileListVo : Parcelable {
    var chargerId: String? = null
    var deviceSN: String? = null
    var gunList: ArrayList<GunListData>? = ArrayList()
        // an empty list gets one placeholder gun before it is returned
        get() {
            // A null list stays null because the safe call skips add. The placeholder is stored in
            // the field itself, so later reads see size 1 and add nothing more.
            if (field == null || field!!.size == 0) {
                field?.add(GunListData(null, 0, null, null, null, 0, null))
            }
            return field
        }
    var mode: String? = null
    var pileID: String? = null
    var status: String? = null
    var pileName: String? = null
    var isCanConnect: Boolean = false
    /**
     * The default of -100 falls into the lowest band of getRssiIcon.
     */
    var rss: Int = -100//rss
    var loadTime: Long = 0L//加载时间
    var mac: String? = null  //mac地址
    var pileVersion: String? = null//桩固件版本
    var workMode: Int = 0
    var model: String? = null//设备型号
    var isCheck: Boolean = false
    var functionList: ArrayList<String>? = ArrayList()
    var operationFlag: String? = null
    var minCurrent: Int = 6  //最小电流
    var maxCurrent: Int = 16  //最大电流
    var debugSwitch: Int = 0
    var offPeakHourFlag: Int = 0
    var alarmList: ArrayList<String>? = ArrayList()//告警字符串集合
    var owner: Boolean = false  //是否群主
    var protocolType: String? = null
    var joinNetworkType: Int = -1
    var device: BleDevice? = null

    /**
     * Every field is read in the same order writeToParcel writes it. Adding, removing or
     * reordering a field in only one of the two shifts every later read and corrupts the object.
     */
    constructor(parcel: Parcel) {
        device = parcel.readParcelable(BleDevice::class.java.classLoader)
        chargerId = parcel.readString()
        deviceSN = parcel.readString()
        gunList = parcel.createTypedArrayList(GunListData.CREATOR)
        mode = parcel.readString()
        pileID = parcel.readString()
        status = parcel.readString()
        pileName = parcel.readString()
        // Booleans travel as one byte each, and any non-zero byte reads back as true.
        isCanConnect = parcel.readByte() != 0.toByte()
        rss = parcel.readInt()
        loadTime = parcel.readLong()
        mac = parcel.readString()
        pileVersion = parcel.readString()
        workMode = parcel.readInt()
        model = parcel.readString()
        isCheck = parcel.readByte() != 0.toByte()
        functionList = parcel.createStringArrayList()
        operationFlag = parcel.readString()
        minCurrent = parcel.readInt()
        maxCurrent = parcel.readInt()
        debugSwitch = parcel.readInt()
        offPeakHourFlag = parcel.readInt()
        alarmList = parcel.createStringArrayList()
        owner = parcel.readByte() != 0.toByte()
        protocolType = parcel.readString()
        joinNetworkType = parcel.readInt()
    }

    /**
     * A value of 0 is treated like a weak signal rather than a strong one. For example, -65 gives
     * xh3, -80 gives xh2, and both -95 and the default -100 give xh1.
     */
    fun getRssiIcon(): Int {
        return if (rss == 0) R.mipmap.xh1
        else if (rss >= -70) R.mipmap.xh3
        else if (rss >= -90 && rss < -70) R.mipmap.xh2
        else R.mipmap.xh1
    }

    override fun toString(): String {
        return "PileListVo{" +
                "chargerId='" + chargerId + '\'' +
                ", deviceSN='" + deviceSN + '\'' +
                ", gunList=" + gunList +
                ", mode='" + mode + '\'' +
                ", pileID='" + pileID + '\'' +
                ", status='" + status + '\'' +
                ", pileName='" + pileName + '\'' +
                ", isCanConnect=" + isCanConnect +
                ", rss=" + rss +
                ", loadTime=" + loadTime +
                ", mac='" + mac + '\'' +
                ", pileVersion='" + pileVersion + '\'' +
                ", workMode=" + workMode +
                ", model='" + model + '\'' +
                ", isCheck=" + isCheck +
                ", functionList=" + functionList +
                ", operationFlag='" + operationFlag + '\'' +
                ", minCurrent=" + minCurrent +
                ", maxCurrent=" + maxCurrent +
                ", debugSwitch=" + debugSwitch +
                ", offPeakHourFlag=" + offPeakHourFlag +
                ", alarmList=" + alarmList +
                ", owner=" + owner +
                ", protocolType='" + protocolType + '\'' +
                ", joinNetworkType=" + joinNetworkType +
                '}'
    }

    /**
     * Only an exact match with the ENTRANCE_GUARD_FAULT message counts. Any other alarm string in
     * the list still returns false.
     */
    fun alarm(): Boolean {
        if (alarmList == null || alarmList!!.size == 0) return false
        for (str in alarmList!!) {
            if (str == PileAlarmTypeEnum.ENTRANCE_GUARD_FAULT.message) {
                return true
            }
        }
        return false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(device, flags)
        parcel.writeString(chargerId)
        parcel.writeString(deviceSN)
        // This goes through the gunList getter, so writing an empty gun list sends one placeholder
        // gun and also stores it in this object. A null list is written as null and read back as
        // null.
        parcel.writeTypedList(gunList)
        parcel.writeString(mode)
        parcel.writeString(pileID)
        parcel.writeString(status)
        parcel.writeString(pileName)
        parcel.writeByte(if (isCanConnect) 1 else 0)
        parcel.writeInt(rss)
        parcel.writeLong(loadTime)
        parcel.writeString(mac)
        parcel.writeString(pileVersion)
        parcel.writeInt(workMode)
        parcel.writeString(model)
        parcel.writeByte(if (isCheck) 1 else 0)
        parcel.writeStringList(functionList)
        parcel.writeString(operationFlag)
        parcel.writeInt(minCurrent)
        parcel.writeInt(maxCurrent)
        parcel.writeInt(debugSwitch)
        parcel.writeInt(offPeakHourFlag)
        parcel.writeStringList(alarmList)
        parcel.writeByte(if (owner) 1 else 0)
        parcel.writeString(protocolType)
        parcel.writeInt(joinNetworkType)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the static CREATOR field that the named companion
     * provides. newArray only allocates a null-filled array for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<PileListVo> {
        override fun createFromParcel(parcel: Parcel): PileListVo {
            return PileListVo(parcel)
        }

        override fun newArray(size: Int): Array<PileListVo?> {
            return arrayOfNulls(size)
        }
    }
}
