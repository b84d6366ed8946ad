/*
 * Describes a wallpaper entry that travels through Android Parcels, with secondary constructors
 * that fill defaults and hand-written toString and hashCode alongside the generated data-class
 * equals.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class WallpaperModel(
    val id: Int,
    val path: String,
    val pathGif: String,
    val mime: String,
    val isGif: Boolean,
    val type: Int
) : Parcelable {
    /**
     * A path-only entry defaults to a non-GIF "png" with an empty GIF path and type 1.
     */
    constructor(id: Int, path: String) : this(id, path, "", "png", false, type = 1)

    /**
     * All-empty entry, distinguished by type 2.
     */
    constructor() : this(0, "", "", "", false, type = 2)

    // Named arguments keep the parcel read order: isGif is stored before mime
    private constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readString()!!,
        parcel.readString()!!,
        isGif = when (parcel.readInt()) {
            0 -> false
            else -> true
        },
        mime = parcel.readString()!!,
        type = parcel.readInt()
    )

    override fun toString(): String =
        "WallpaperModel(id=$id, path=$path, pathGif=$pathGif, isGif=$isGif, mime=$mime, type=$type)"

    override fun hashCode(): Int {
        // Folds every field with the usual 31 multiplier; it covers the same fields as the
        // generated equals, so equal models always hash equally.
        var result = id
        result = 31 * result + path.hashCode()
        result = 31 * result + pathGif.hashCode()
        result = 31 * result + (if (isGif) 1 else 0)
        result = 31 * result + mime.hashCode()
        result = 31 * result + type
        return result
    }

    /**
     * Order id, path, pathGif, isGif, mime, type must match the Parcel constructor; isGif goes out
     * as 1 or 0, and any nonzero value reads back as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(path)
        parcel.writeString(pathGif)
        parcel.writeInt(if (isGif) 1 else 0)
        parcel.writeString(mime)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WallpaperModel> {
        override fun createFromParcel(parcel: Parcel) = WallpaperModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<WallpaperModel>(size)
    }
}
