/*
 * Carries one gun's ids, name, code and type between Android components as a Parcelable. The
 * secondary constructor and writeToParcel form a pair: one writes the seven fields in order, the
 * other reads them back in that order. CREATOR uses the constructor to rebuild the object.
 */
package com.valroto.chargingstation.entity

import android.os.Parcel
import android.os.Parcelable

data class GunListData(var bizId: String?, var id :Int ,var stationId: String?,var pileID: String?,var gunName: String?,var gunCode: Int,var gunType: String?):
    Parcelable{
    /**
     * The reads must follow writeToParcel's order exactly, because the Parcel holds values by
     * position and not by name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bizId)
        parcel.writeInt(id)
        parcel.writeString(stationId)
        parcel.writeString(pileID)
        parcel.writeString(gunName)
        parcel.writeInt(gunCode)
        parcel.writeString(gunType)
    }

    companion object CREATOR : Parcelable.Creator<GunListData> {
        override fun createFromParcel(parcel: Parcel): GunListData {
            return GunListData(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<GunListData?> {
            return arrayOfNulls(size)
        }
    }
}
