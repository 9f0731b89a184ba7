/*
 * Holds one charging time slot (start and end hour and minute, a list of per-day flags, booking
 * mode, order code and several UI state flags) and makes it Parcelable so it can be passed between
 * Android components. The parcel constructor and writeToParcel must stay mirror images: each
 * Boolean goes over as one byte, and weeks is written last as a count followed by its flags.
 */
package com.valroto.chargingstation.entity

import android.os.Parcel
import android.os.Parcelable

//时间数据
class ChargeTimeModel() : Parcelable {
    var bizId: String? = null
    var timeId: String? = null
    var isCheck: Boolean = true
    var startHour: Int = 0
    var startMin: Int = 0
    var endHour: Int = 0
    var endMin: Int = 0
    var weeks: ArrayList<Boolean> = ArrayList()
    var isAdd: Boolean = true//是否可添加下一个时间段
    var isCanCheck: Boolean = true//选择时间 时间段是否可电击
    var appointmentMode: Int = 1//预约模式,1-启停,2-目标电量
    var orderCode: String? = "" //订单号
    var sendFlag: Boolean = false//目标电量0-程序自动配置 1-手动修改


    /**
     * Reads values in exactly the order writeToParcel writes them, including sendFlag before
     * appointmentMode; changing the order on one side makes every later field read shifted data.
     */
    constructor(parcel: Parcel) : this() {
        bizId = parcel.readString()
        timeId = parcel.readString()
        // Any non-zero byte becomes true, matching the 1 or 0 written for each Boolean.
        isCheck = parcel.readByte() != 0.toByte()
        startHour = parcel.readInt()
        startMin = parcel.readInt()
        endHour = parcel.readInt()
        endMin = parcel.readInt()
        isAdd = parcel.readByte() != 0.toByte()
        isCanCheck = parcel.readByte() != 0.toByte()
        sendFlag = parcel.readByte() != 0.toByte()
        appointmentMode = parcel.readInt()
        orderCode = parcel.readString()

        // The count comes first, so 7 means seven flag bytes follow; a count of 0 leaves weeks
        // empty.
        val size = parcel.readInt()
        for (i in 0 until size) {
            weeks.add(parcel.readByte() != 0.toByte())
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bizId)
        parcel.writeString(timeId)
        parcel.writeByte(if (isCheck) 1 else 0)
        parcel.writeInt(startHour)
        parcel.writeInt(startMin)
        parcel.writeInt(endHour)
        parcel.writeInt(endMin)
        parcel.writeByte(if (isAdd) 1 else 0)
        parcel.writeByte(if (isCanCheck) 1 else 0)
        parcel.writeByte(if (sendFlag) 1 else 0)
        parcel.writeInt(appointmentMode)
        parcel.writeString(orderCode)
        parcel.writeInt(weeks.size)
        weeks.forEach {
            parcel.writeByte(if (it) 1 else 0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild single instances and typed arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ChargeTimeModel> {
        override fun createFromParcel(parcel: Parcel): ChargeTimeModel {
            return ChargeTimeModel(parcel)
        }

        override fun newArray(size: Int): Array<ChargeTimeModel?> {
            return arrayOfNulls(size)
        }
    }
}
