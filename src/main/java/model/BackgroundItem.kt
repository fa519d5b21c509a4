package model

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import com.quatatec.diarywithlock.R

/**
 * Represents a background item that can be applied to an [ImageView].
 * @property nameBackground Name or color string of the background.
 * @property isColor Indicates if the background is a color or drawable resource.
 */
data class BackgroundItem(
    val nameBackground: String,
    val isColor: Boolean
) : Parcelable {
    /**
     * Reads must follow the same order as writeToParcel: the name, then the flag as an int. A null
     * name throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    /**
     * Applies the background to the given [ImageView].
     * @param context Context for resources.
     * @param view ImageView to apply background.
     */
    fun applyBackground(context: Context, view: ImageView) {
        // The literal text "null", not a null reference, selects the default circle drawable.
        if (nameBackground == "null") {
            view.setImageResource(R.drawable.ic_background_circle)
        } else {
            if (isColor) {
                // Clears any earlier drawable so the background color is not hidden under it.
                view.setImageDrawable(null)
                // parseColor throws IllegalArgumentException for text it cannot parse, for example
                // "red1".
                // "#null", the seeded blank tile, is no colour at all: the view is left clear.
                if (nameBackground == "#null") view.setBackgroundColor(Color.TRANSPARENT) else
                view.setBackgroundColor(Color.parseColor(nameBackground))
            } else {
                // An unknown name gives identifier 0, and getDrawable then throws
                // Resources.NotFoundException.
                view.setImageDrawable(
                    context.getDrawable(
                        context.resources.getIdentifier(
                            nameBackground, "drawable", context.packageName
                        )
                    )
                )
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nameBackground)
        dest.writeInt(if (isColor) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BackgroundItem> {
        override fun createFromParcel(parcel: Parcel): BackgroundItem {
            return BackgroundItem(parcel)
        }

        override fun newArray(size: Int): Array<BackgroundItem?> {
            return arrayOfNulls(size)
        }
    }
}
