package app.timepicker

import android.os.Parcel
import android.os.Parcelable
import android.view.View

import app.parcel.CreatorFactory

class TimePickerSavedState : View.BaseSavedState {

    var hour = 0
    var minute = 0
    var period: String? = null

    /**
     * Written as hour, minute, period; the reading side must take them in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(hour)
        dest.writeInt(minute)
        dest.writeString(period)
    }


    constructor(superState: Parcelable?) : super(superState)

    /**
     * Only superclass state is restored here; hour, minute and period stay 0, 0 and null.
     */
    constructor(parcel: Parcel) : super(parcel)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimePickerSavedState> = CreatorFactory(14)
    }
}
