/*
 * Carries three int values and an optional ads flag as a Parcelable; the Parcel constructor reads
 * fields in exactly the order writeToParcel writes them.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class GuideModel(
    val img: Int = 0,
    val title: Int = -1,
    val subText: Int = -1, val isAds: Boolean? = false
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readInt(), parcel.readInt(), when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt() != 0
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(img)
            writeInt(title)
            writeInt(subText)
            // isAds takes one int when null (0) and two when set, e.g. false is written as 1 then
            // 0, so the reader checks the marker first.
            when (isAds) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (isAds!!) 1 else 0)
                }
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GuideModel> {
        override fun createFromParcel(parcel: Parcel) = GuideModel(parcel)

        override fun newArray(size: Int) = arrayOfNulls<GuideModel>(size)
    }
}
