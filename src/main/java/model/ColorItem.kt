/*
 * Holds one color string and carries it between Android components as a Parcelable by writing and
 * reading that single string.
 */
package model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a color item with a color string.
 * @property color Color string.
 */
data class ColorItem(
    val color: String
) : Parcelable {
    /**
     * The !! expects a non-null string at this position, which writeToParcel always supplies
     * because color cannot be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColorItem> {
        override fun createFromParcel(parcel: Parcel): ColorItem {
            return ColorItem(parcel)
        }

        override fun newArray(size: Int): Array<ColorItem?> {
            return arrayOfNulls(size)
        }
    }
}
