package J4

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import com.google.android.material.resources.MaterialResources

/** Material's resource helpers: y reads a colour state list from the array. */
object b_2 {
    fun y(context: Context, array: TypedArray, index: Int): ColorStateList? = MaterialResources.getColorStateList(context, array, index)
}
