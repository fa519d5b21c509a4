/*
 * Converts between a string list and its JSON text with Gson; a null column reads back as null.
 */
package app.data

import com.google.gson.Gson
import model.StringListTypeRef

/** Column listImage: the image paths as a JSON array. */
object StringListConverter {
    @JvmStatic
    fun fromString(value: String?): MutableList<String>? =
        if (value == null) null else Gson().fromJson(value, StringListTypeRef().type)

    @JvmStatic
    fun toString(list: List<String>): String = Gson().toJson(list)
}
