/*
 * Text size picker: four preset swatches and a slider that together set the edited note's size and
 * show which preset is current. initViews wires the listeners, then seeds the slider and highlight
 * from the activity's current note. onSliderValueChanged maps a size to a preset, and applyColor
 * resets and highlights the swatches before writing NoteColor.size into viewModel.noteItem and
 * calling applyTextSize. binding must be set whenever these run, since every method dereferences
 * it with !!.
 */
package app.notes.ui

import app.data.FolderViewModel
import app.databinding.ColorPickerBinding
import app.diary.ui.NoteEditFragment
import app.ui.base.BaseBindingFragment
import model.NoteColor
import com.quatatec.diarywithlock.R

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TextColorFragment : BaseBindingFragment<ColorPickerBinding>() {

    /**
     * Activity-scoped, so it is shared with the other screens of the same activity; only
     * currentNote is read here.
     */
    private val activityViewModel: FolderViewModel by activityViewModel()
    @JvmField
    var viewModel: NoteEditFragment? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ColorPickerBinding {
        return ColorPickerBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding!!.color1.setOnClickListener(ColorClickListener(this, 0))
        binding!!.color2.setOnClickListener(ColorClickListener(this, 1))
        binding!!.color3.setOnClickListener(ColorClickListener(this, 2))
        binding!!.color4.setOnClickListener(ColorClickListener(this, 3))
        // The slider listener is attached before the stored size is written into the slider below.
        binding!!.slider.addOnChangeListener(SliderChangeListener(binding!!, this, 2))

        val b = binding!!
        // Fractional sizes are truncated by toInt. With no note or size, the slider and highlights
        // stay untouched.
        activityViewModel.currentNote?.size?.toInt()?.let { b.slider.value = it.toFloat();this.onSliderValueChanged(it) }
    }

    /**
     * All four swatches are reset before the chosen one is marked, so only one stays highlighted.
     * With no viewModel the highlight still changes but the note does not.
     */
    fun applyColor(view: TextView, color: NoteColor) {
        val b = binding!!
        b.color1.setBackgroundResource(R.drawable.color_picker_color1)
        b.color2.setBackgroundResource(R.drawable.color_picker_color1)
        b.color3.setBackgroundResource(R.drawable.color_picker_color1)
        b.color4.setBackgroundResource(R.drawable.color_picker_color1)
        view.setBackgroundResource(R.drawable.color_picker_color3)

        viewModel?.run {
            noteItem.size = color.size
            applyTextSize()
        }
    }

    /**
     * Only 32, 24, 18 and 16 select a preset and move the highlight; any other value leaves the
     * previous swatch highlighted.
     */
    fun onSliderValueChanged(value: Int) {
        val b = binding!!
        // Example: 24 highlights color2 and stores NoteColor.H2's size; 20 matches no preset and
        // is stored as 20.
        when (value) {
            32 -> {
                applyColor(b.color1, NoteColor.H1)
            }

            24 -> {
                applyColor(b.color2, NoteColor.H2)
            }

            18 -> {
                applyColor(b.color3, NoteColor.H3)
            }

            16 -> {
                applyColor(b.color4, NoteColor.H4)
            }

            else -> {
                // Sizes without a preset are stored as they are
                viewModel?.run {
                    noteItem.size = value
                    applyTextSize()
                }
            }
        }
    }
}
