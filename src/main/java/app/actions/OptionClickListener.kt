/*
 * Handles a click on one option cell by updating the adapter's selection and the note being
 * edited; mode picks a background (0), a font (1) or a note color (any other). The five
 * constructor slots carry different types per mode, and in modes other than 0 the slot names do
 * not match what they hold. On the usual path a branch resets the look of the adapter's previously
 * selected holder and highlights the clicked one. It then records that holder and its position in
 * the adapter and passes the choice to the NoteEditFragment when one is present.
 */
package app.actions

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.databinding.PhotoItemBinding
import app.databinding.ItemCardBinding
import app.folder.BackgroundSelectionHandler
import app.databinding.FontItemBinding
import app.actions.MultiTypeAdapter.ImageHolder as FontHolder
import model.BackgroundItem
import model.FontItem
import style.BulletStyle
import app.diary.ui.NoteEditFragment

import com.google.android.material.card.MaterialCardView

// Click handler; mode 0 picks a background, mode 1 a font, any other mode a note color
class OptionClickListener(_item: Any?, _holder: Any?, owner: Any?, _binding: Any?, mode: Int) : (View) -> Any {
    val holder: Any? = _holder
    val item: Any? = _item
    val owner: Any? = owner
    val binding: Any? = _binding
    val mode = mode

    override fun invoke(p1: View): Any {
        when (mode) {
            0 -> {
                val background = item as BackgroundItem
                val cardHolder = holder as MaterialCardHolder
                val adapter = owner as BackgroundAdapter
                // A color background at position 1 selects nothing. It only calls the adapter's
                // listener with Unit, so both the selection and the note stay unchanged.
                if (background.isColor && cardHolder.layoutPosition == 1) {
                    (adapter.listener as BackgroundSelectionHandler?)?.invoke(
                        Unit
                    )
                } else {
                    // The old card's stroke is reset before the clicked card gets the highlight
                    // color, so the two cards swap looks.
                    val lastSelected = adapter.selectedHolder as MaterialCardHolder?
                    (lastSelected?.binding?.root as MaterialCardView?)?.setStrokeColor(
                        cardHolder.itemView.context.getColor(2131100025)
                    )
                    val photoBinding = binding as PhotoItemBinding
                    (photoBinding.root as MaterialCardView).setStrokeColor(
                        cardHolder.itemView.context.getColor(2131099818)
                    )

                    adapter.selectedPosition = cardHolder.layoutPosition
                    adapter.selectedHolder = cardHolder
                    val fragment = adapter.fragment
                    // With no fragment, the adapter still records the selection, but the note is
                    // left unchanged.
                    if (fragment != null) {
                        fragment.noteItem.backgroundItem = background
                        fragment.applyBackground()
                    }
                }
            }

            1 -> {
                // In this mode item is the adapter, holder is the font row binding, owner is the
                // FontHolder and binding is the FontItem.
                val adapter = item as MultiTypeAdapter
                val lastSelected = adapter.selectedHolder as FontHolder?
                (lastSelected?.binding?.root as ConstraintLayout?)?.setBackgroundResource(2131230860)
                ((holder as FontItemBinding).root as ConstraintLayout).setBackgroundResource(2131230861)
                val fontHolder = owner as FontHolder
                adapter.selectedPosition = fontHolder.layoutPosition
                adapter.selectedHolder = fontHolder
                val fragment = adapter.host as NoteEditFragment?
                if (fragment != null) {
                    val fontItem = binding as FontItem
                    fragment.noteItem.fontItem = fontItem
                    fragment.applyFontStyle()
                }
            }

            else -> {
                // Here item is the adapter, holder is the GridHolder, owner is the BulletStyle and
                // binding is the card binding.
                val adapter = item as MultiTypeAdapter
                val pos = adapter.selectedPosition
                val _holder = holder as GridHolder
                val layoutPosition = _holder.layoutPosition
                val noteColor = owner as BulletStyle
                val fragment = adapter.host as NoteEditFragment?
                if (pos == layoutPosition) {
                    (binding as ItemCardBinding).card.setStrokeColor(_holder.itemView.context.getColor(2131100072))
                    // Tapping the already selected cell turns it off: its stroke returns to the
                    // unselected color and selectedPosition becomes -1, so a second tap on
                    // position 2 leaves nothing selected. setNoteColor still receives the clicked
                    // style.
                    adapter.selectedHolder = null
                    adapter.selectedPosition = -1
                    fragment?.setNoteColor(noteColor)
                } else {
                    val lastSelected = adapter.selectedHolder as GridHolder?
                    lastSelected?.binding?.card?.setStrokeColor(_holder.itemView.context.getColor(2131100072))
                    (binding as ItemCardBinding).card.setStrokeColor(_holder.itemView.context.getColor(2131099818))
                    adapter.selectedPosition = _holder.layoutPosition
                    adapter.selectedHolder = _holder
                    fragment?.setNoteColor(noteColor)
                }
            }
        }

        // Every path returns Unit.
        return Unit
    }
}
