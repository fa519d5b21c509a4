/*
 * Subclassing TypeToken keeps each generic type argument, so Gson can read the lists and items
 * back as these exact types.
 */
package model

import com.google.gson.reflect.TypeToken

/** Gson type tokens for the JSON columns of NoteItem. */
class StringListTypeRef : TypeToken<MutableList<String>>()
class StickerListTypeRef : TypeToken<MutableList<StickerItem>>()
class FontItemTypeRef : TypeToken<FontItem>()
class ColorItemTypeRef : TypeToken<ColorItem>()
class ListAlignTypeRef : TypeToken<MutableList<Int>>()
class BackgroundItemTypeRef : TypeToken<BackgroundItem>()
