/*
 * Describes one placed sticker by its drawable name, transform matrix, flip flags and size, and
 * carries it between components as a Parcelable. The fields are written and read back in the same
 * order, and createFloatArray returns null where a null matrix was written.
 */
package model

import android.os.Parcel
import android.os.Parcelable

/**
 * StickerItem - Represents a sticker with its properties and state.
 */
data class StickerItem(
    val drawableString: String?,
    val matrix: FloatArray?,
    val isFlippedHorizontally: Boolean,
    val isFlippedVertically: Boolean,
    val width: Int,
    val height: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createFloatArray(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(drawableString)
        dest.writeFloatArray(matrix)
        dest.writeInt(if (isFlippedHorizontally) 1 else 0)
        dest.writeInt(if (isFlippedVertically) 1 else 0)
        dest.writeInt(width)
        dest.writeInt(height)
    }

    override fun describeContents(): Int = 0

    /**
     * Equality looks only at drawableString and the matrix contents; flip flags, width and height
     * are ignored, so two stickers that differ only in size are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StickerItem

        if (drawableString != other.drawableString) return false
        if (matrix != null) {
            if (other.matrix == null) return false
            if (!matrix.contentEquals(other.matrix)) return false
        } else if (other.matrix != null) return false

        return true
    }

    /**
     * Built from the same two fields as equals, so equal stickers hash alike; a null matrix adds 0
     * through contentHashCode.
     */
    override fun hashCode(): Int {
        var prime = 31
        var result = drawableString?.hashCode() ?: 0
        result = prime * result + (matrix.contentHashCode())
        return result
    }

    companion object CREATOR : Parcelable.Creator<StickerItem> {
        override fun createFromParcel(parcel: Parcel): StickerItem {
            return StickerItem(parcel)
        }

        override fun newArray(size: Int): Array<StickerItem?> {
            return arrayOfNulls(size)
        }
    }
}
