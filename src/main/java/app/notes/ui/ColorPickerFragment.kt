/*
 * Shows a color list and an opacity slider for the note in noteHost. initViews builds the adapter
 * from noteHost as it is at that moment, so noteHost should be assigned first. It adds spacing and
 * the listeners, then collects stored colors while the fragment is started, marking or saving the
 * selected note's color. Opacity changes flow through SliderValueListener into noteHost.
 */
package app.notes.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.R
import app.actions.BackgroundAdapter
import app.actions.CaseDispatcher
import app.data.FolderViewModel
import app.data.SettingsViewModel
import app.databinding.SliderListBinding
import app.diary.ui.NoteEditFragment
import app.ui.base.BaseBindingFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.ui.SpacingItemDecoration

class ColorPickerFragment : BaseBindingFragment<SliderListBinding>() {
    /**
     * Both view models are activity-scoped, so selectedNote here is the one other fragments of the
     * same activity see.
     */
    private val viewModel: SettingsViewModel by activityViewModel(ownerProducer = ColorBindingProvider(this, 0))
    val sharedViewModel: FolderViewModel by activityViewModel(ownerProducer = ColorBindingProvider(this, 1))

    var adapter: BackgroundAdapter? = null

    @JvmField
    var noteHost: NoteEditFragment? = null
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SliderListBinding {
        return SliderListBinding.inflate(inflater, container, false)
    }

    override fun initViews() {

        val usedColorAdapter = BackgroundAdapter(noteHost, 1)
        adapter = usedColorAdapter
        binding.recyclerView.adapter = usedColorAdapter
        // Ajouter un décorateur avec espacement horizontal et vertical
        val spacingInPixels = resources.getDimensionPixelOffset(R.dimen._14sdp)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(0, 0, spacingInPixels, spacingInPixels))

        binding.slider.addOnChangeListener(SliderValueListener(this))
        adapter?.listener = CaseDispatcher(this@ColorPickerFragment, 18)

        lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on start, so each return to the
            // foreground collects the colors again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.colorDao.getAllColors()
                    .collectLatest { list ->
                        log("S\u1ed1 s\u1ea3nh trong list l\u00e0: $list")

                        // With no selected note or no color on it, the list is shown as is and the
                        // selection is left alone.
                        val noteColor = sharedViewModel.selectedNote?.colorItem ?: run {
                            adapter?.submitList(list)
                            return@collectLatest
                        }
                        val selectedPosition = list.indexOfFirst { it == noteColor }
                        // A color not in the list is saved and this emission is not shown; the
                        // list is submitted only once the color is found.
                        if (selectedPosition == -1) {
                            viewModel.saveColor(noteColor)
                        } else {
                            adapter?.selectedPosition = selectedPosition
                            adapter?.submitList(list)
                        }
                    }
            }
        }

        // The listener is already attached, so a restored opacity that differs from the slider's
        // position also passes through SliderValueListener into noteHost.
        sharedViewModel.selectedNote?.let {
            it.opacity?.let { v ->
                binding.slider.setValue(v.toFloat())
            }
        }
    }
}

/** Debug log of the style pages. */
internal fun log(message: String) {
    android.util.Log.d("NotePages", message)
}
