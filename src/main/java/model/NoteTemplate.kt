/*
 * A parcelable note template. writeToParcel writes the four strings in declaration order, and the
 * Parcel constructor reads them back in that same order. id is the title.
 */
package model

import android.os.Parcel
import android.os.Parcelable

/** A ready-made note body that a new note can start from; [imageUrl] is its preview picture. */
data class NoteTemplate(
    val title: String,
    val description: String,
    val content: String,
    val imageUrl: String?,
) : Parcelable {
    val id: String get() = title

    /**
     * The first three strings must be non-null in the parcel, or !! throws; imageUrl may be null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(content)
        dest.writeString(imageUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NoteTemplate> {
        override fun createFromParcel(parcel: Parcel) = NoteTemplate(parcel)
        override fun newArray(size: Int): Array<NoteTemplate?> = arrayOfNulls(size)
    }
}
