package app.diary.util

import android.content.Context
import android.view.View
import app.ui.CommonUtils

/** The date header of a group of notes (CommonUtils.formatDateTitle). */
fun buildDateSpan(context: Context, date: String): CharSequence = CommonUtils.formatDateTitle(context, date)

/** A click listener that ignores taps repeated too fast (CommonUtils.setDebouncedClickListener). */
fun View.setDebouncedClickListener(action: (View) -> Any?) = CommonUtils.setDebouncedClickListener(this, action)
