/*
 * Holds a path with an optional item type and active flag and moves it through Android Parcels;
 * writeToParcel and the private Parcel constructor must handle the fields in the same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class DiyModel(
    val path: String, val type: DiyItemType?, var active: Boolean?
) : Parcelable {
    /**
     * Each nullable field is preceded by an int marker, 0 for null, so a set flag takes two ints:
     * active true is read as 1 then 1, and a type as 1 then its name.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!, if (parcel.readInt() == 0) null else DiyItemType.valueOf(parcel.readString()!!), when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt() != 0
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        when (type) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeString(type.name)
            }
        }
        when (active) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (active!!) 1 else 0)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DiyModel> {
        override fun createFromParcel(parcel: Parcel) = DiyModel(parcel)

        override fun newArray(size: Int) = arrayOfNulls<DiyModel>(size)
    }
}
