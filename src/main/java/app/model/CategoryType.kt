/*
 * Tab categories that travel in a Bundle by name.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The list a wallpaper tab shows: all wallpapers, the animated ones, or the still images.
 */
enum class CategoryType : Parcelable {
    LAYOUT_ALL, LAYOUT_NEWEST, LAYOUT_POPULAR;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CategoryType> {
        /**
         * readString must return one of the three names. A null fails the !! and any other name
         * makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<CategoryType>(size)
    }
}
