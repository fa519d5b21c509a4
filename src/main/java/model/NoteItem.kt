/*
 * Holds one diary note with its text, images, stickers, mood and formatting choices, and carries
 * it between Android components as a Parcelable. Construction always recomputes dateUpdate from
 * timeUpdateByUser, so a dateUpdate passed in or read from a parcel is replaced. formatDateTime
 * and buildKey read the same timestamps for display and keying. writeToParcel and the Parcel
 * constructor must keep the same field order, and each nullable field goes out as a 1 or 0 flag
 * followed by its value only when the flag is 1.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import style.BulletStyle

data class NoteItem(
    val createTime: Long,
    var timeUpdateByUser: Long,
    var title: String?,
    var content: String?,
    @JvmField var listImage: MutableList<String>,
    var stickers: MutableList<StickerItem>?,
    val backgroundNote: String?,
    var moodTypeOrigin: Int?,

    var dateUpdate: String,
    var timeUpdateAuto: Long,
    var isVisibleLine: Boolean,

    var fontItem: FontItem?,
    var colorItem: ColorItem?,
    var listAlign: MutableList<Int>?,
    var size: Int?,
    var opacity: Int?,
    var valueSpacingHorizontal: Int?,
    var valueSpacingVertical: Int?,
    var bulletStyle: BulletStyle?,
    var backgroundItem: BackgroundItem,
) : Parcelable {
    /**
     * SimpleDateFormat uses the device time zone, so the same timestamp can fall on different days
     * on different devices; Locale.US keeps the yyyy-MM-dd text free of the device language.
     */
    init {
        // The update date is always derived from timeUpdateByUser
        dateUpdate = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.US
        ).format(Date(timeUpdateByUser))
    }

    /**
     * Formats note update time into date and time strings.
     * Returns a pair of (date, time) strings based on system language.
     */
    fun formatDateTime(): Pair<String, String> {
        val date = Date(timeUpdateByUser)
        // For Vietnamese the pattern prints the quoted literal Thg before a numeric month, while
        // every other language gets the default locale's abbreviated month name.
        val datePart: String = if (Locale.getDefault().language == "vi") {
            // Vietnamese
            SimpleDateFormat("dd 'Thg' MM, yyyy", Locale.getDefault()).format(date)
        } else {
            SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(date)
        }

        // hh is the 12-hour clock (01 to 12) and a adds the locale's AM/PM marker, so 13:05
        // becomes 01:05 PM in English.
        val timePart: String = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date)

        return Pair(datePart, timePart)
    }

    /**
     * Builds a key from the timestamps and whether the note has images.
     * @return Key String.
     */
    fun buildKey(): String {
        // For createTime 100, timeUpdateByUser 200, timeUpdateAuto 300 and one image the key is
        // 100_200_300_true; edits to title or content alone leave it unchanged.
        val keyTime =
            "${createTime}_${timeUpdateByUser}_${timeUpdateAuto}_${listImage.isNotEmpty()}"

        return keyTime
    }

    /**
     * Kotlin evaluates the arguments left to right, so each read takes from the parcel in the
     * order writeToParcel wrote it; a flag of 1 means a value follows, and any other flag gives
     * null with nothing more read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.readInt().let { if (it == 1) MutableList(parcel.readInt()) { StickerItem.createFromParcel(parcel) } else null },
        parcel.readString(),
        parcel.readInt().let { if (it == 1) parcel.readInt() else null },
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt().let { if (it == 1) FontItem.createFromParcel(parcel) else null },
        parcel.readInt().let { if (it == 1) ColorItem.createFromParcel(parcel) else null },
        parcel.readInt().let { if (it == 1) MutableList(parcel.readInt()) { parcel.readInt() } else null },
        parcel.readInt().let { if (it == 1) parcel.readInt() else null },
        parcel.readInt().let { if (it == 1) parcel.readInt() else null },
        parcel.readInt().let { if (it == 1) parcel.readInt() else null },
        parcel.readInt().let { if (it == 1) parcel.readInt() else null },
        parcel.readInt().let { if (it == 1) BulletStyle.valueOf(parcel.readString()!!) else null },
        BackgroundItem.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(createTime)
        dest.writeLong(timeUpdateByUser)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeStringList(listImage)
        // Stickers go out as flag, count, then each sticker's own fields, which the constructor
        // reads back by calling StickerItem.createFromParcel that many times.
        dest.writeInt(if (stickers != null) 1 else 0)
        stickers?.let { list ->
            dest.writeInt(list.size)
            list.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(backgroundNote)
        dest.writeInt(if (moodTypeOrigin != null) 1 else 0)
        moodTypeOrigin?.let { dest.writeInt(it) }
        dest.writeString(dateUpdate)
        dest.writeLong(timeUpdateAuto)
        dest.writeInt(if (isVisibleLine) 1 else 0)

        dest.writeInt(if (fontItem != null) 1 else 0)
        fontItem?.writeToParcel(dest, flags)

        dest.writeInt(if (colorItem != null) 1 else 0)
        colorItem?.writeToParcel(dest, flags)

        dest.writeInt(if (listAlign != null) 1 else 0)
        listAlign?.let { list ->
            dest.writeInt(list.size)
            list.forEach { dest.writeInt(it) }
        }

        dest.writeInt(if (size != null) 1 else 0)
        size?.let { dest.writeInt(it) }

        dest.writeInt(if (opacity != null) 1 else 0)
        opacity?.let { dest.writeInt(it) }

        dest.writeInt(if (valueSpacingHorizontal != null) 1 else 0)
        valueSpacingHorizontal?.let { dest.writeInt(it) }

        dest.writeInt(if (valueSpacingVertical != null) 1 else 0)
        valueSpacingVertical?.let { dest.writeInt(it) }

        // The enum travels by name and comes back through valueOf, which throws
        // IllegalArgumentException if no constant has that name.
        dest.writeInt(if (bulletStyle != null) 1 else 0)
        bulletStyle?.let { dest.writeString(it.name) }

        // backgroundItem cannot be null, so it is written last with no flag.
        backgroundItem.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NoteItem> {
        override fun createFromParcel(parcel: Parcel): NoteItem {
            return NoteItem(parcel)
        }

        override fun newArray(size: Int): Array<NoteItem?> {
            return arrayOfNulls(size)
        }

        /**
         * The copy shares the same listImage, stickers and listAlign list objects and item
         * references with note, so changing a list through one note changes it in the other.
         */
        fun copy(note: NoteItem): NoteItem {
            return NoteItem(
                note.createTime,
                note.timeUpdateByUser,
                note.title,
                note.content,
                note.listImage,
                note.stickers,
                note.backgroundNote,
                note.moodTypeOrigin,
                note.dateUpdate,
                note.timeUpdateAuto,
                note.isVisibleLine,
                note.fontItem,
                note.colorItem,
                note.listAlign,
                note.size,
                note.opacity,
                note.valueSpacingHorizontal,
                note.valueSpacingVertical,
                note.bulletStyle,
                note.backgroundItem
            )
        }
    }
}
