package model

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.widget.TextView

/**
 * Represents a font item by its asset file path.
 * @property fontPath Relative path to the font asset file.
 */
data class FontItem(
    val fontPath: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    /**
     * Applies the font to the given [TextView].
     * Keeps the current text style (bold, italic) intact.
     * @param context Context for asset access.
     * @param textView Target TextView to apply the font.
     */
    fun applyFont(context: Context, textView: TextView) {
        // A missing or unreadable asset throws. It is caught, so the view keeps its current
        // typeface.
        try {
            val typeface = Typeface.createFromAsset(context.assets, fontPath)
            textView.setTypeface(
                typeface,
                textView.typeface?.style ?: 0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The path is the only field, so it is the only value written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fontPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FontItem> {
        override fun createFromParcel(parcel: Parcel): FontItem {
            return FontItem(parcel)
        }

        override fun newArray(size: Int): Array<FontItem?> {
            return arrayOfNulls(size)
        }
    }
}
