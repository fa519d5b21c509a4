/*
 * Saves a time picker's hour, minute and period across view state restoration by writing them
 * after the base state in a Parcel. The read order in the parcel constructor must match the write
 * order in writeToParcel, or the fields are read back wrongly.
 */
package app.timepicker

import android.os.Parcel
import android.os.Parcelable
import android.view.View

import app.parcel.CreatorFactory

class TimePickerSavedState : View.BaseSavedState {

    var hour = 0
    var minute = 0
    /**
     * A null period is written and read back as null by writeString and readString.
     */
    var period: String? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(hour)
        dest.writeInt(minute)
        dest.writeString(period)
    }


    constructor(superState: Parcelable?) : super(superState)

    /**
     * Reads hour, minute and period back in the order writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : super(parcel) {
        hour = parcel.readInt()
        minute = parcel.readInt()
        period = parcel.readString()
    }

    companion object {
        /**
         * Unparcelling goes through CreatorFactory, built with selector 14.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TimePickerSavedState> = CreatorFactory(14)
    }
}
