/*
 * Lets the user pick options in a six-column grid and set horizontal and vertical spacing with two
 * sliders, for the note in noteHost. initViews needs noteHost set, or the !! throws. It preloads
 * the adapter selection from the selected note's listAlign and attaches SliderChangeListener with
 * types 0 and 1. It then collects repository.liveAligns through NoteFlowCollector while started.
 * The slider positions are restored last from the note's stored spacing.
 */
package app.notes.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.R
import app.actions.OptionAdapter
import app.data.FolderViewModel
import app.data.SettingsViewModel
import app.databinding.SliderSettingsBinding
import app.diary.ui.NoteEditFragment
import app.ui.base.BaseBindingFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.ui.SpacingItemDecoration

class ImageGridFragment : BaseBindingFragment<SliderSettingsBinding>() {
    var adapter: OptionAdapter? = null

    private val viewModel: SettingsViewModel by activityViewModel(ownerProducer = ViewBindingProvider(this, 0))
    private val sharedViewModel: FolderViewModel by activityViewModel(ownerProducer = ViewBindingProvider(this, 1))

    @JvmField
    var noteHost: NoteEditFragment? = null
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SliderSettingsBinding {
        return SliderSettingsBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        val usedColorAdapter = OptionAdapter(noteHost!!)
        adapter = usedColorAdapter
        binding.recyclerView.adapter = usedColorAdapter
        // Ajouter un décorateur avec espacement horizontal et vertical
        val spacingInPixels = resources.getDimensionPixelOffset(R.dimen._14sdp)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(0, 0, spacingInPixels, spacingInPixels))

        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 6)
        sharedViewModel.selectedNote?.listAlign?.let {
            // The adapter gets its own mutable copy of listAlign rather than the note's list.
            adapter?.selected = it.toMutableList()
        }

        binding.slider.addOnChangeListener(SliderChangeListener(binding, this, 0))
        binding.secondSlider.addOnChangeListener(SliderChangeListener(binding, this, 1))
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedViewModel.repository.liveAligns()
                    .collectLatest(NoteFlowCollector(this@ImageGridFragment))
            }
        }

        // Because both listeners are already attached, a stored value that differs from a slider's
        // position is passed to SliderChangeListener, which writes it back to noteHost and
        // reapplies the spacing.
        sharedViewModel.selectedNote?.let {
            it.valueSpacingHorizontal?.let { v ->
                binding.slider.setValue(v.toFloat())
            }
            it.valueSpacingVertical?.let { v ->
                binding.secondSlider.setValue(v.toFloat())
            }
        }
    }
}
