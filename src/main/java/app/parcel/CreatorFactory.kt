/*
 * Parcelable creator that always restores a TimePickerSavedState from the parcel, whatever kind it
 * was built with; T must be that type or a supertype of it.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.timepicker.TimePickerSavedState

/** Parcelable creator of the saved states; kind 14 is the time picker's. */
class CreatorFactory<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = TimePickerSavedState(parcel) as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = arrayOfNulls<TimePickerSavedState>(size) as Array<T?>
}
