/*
 * Shows one folder's backgrounds as a spaced list, choosing the folder by a position read from the
 * arguments in onCreate. initViews builds the adapter, attaches a selection handler, and picks the
 * data path from that position. The adapter receives factory's value only at construction, so
 * factory has to be assigned before initViews runs.
 */
package app.folder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.R
import app.actions.BackgroundAdapter
import app.data.FolderViewModel
import app.data.SettingsViewModel
import app.databinding.RecyclerScreenBinding
import app.diary.ui.NoteEditFragment
import app.observers.FunctionObserver
import app.ui.base.BaseBindingFragment
import app.ui.typeface.SpacingItemDecoration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FolderFragment : BaseBindingFragment<RecyclerScreenBinding>() {

    @JvmField
    var factory: NoteEditFragment? = null

    /**
     * Stays 0 when there are no arguments, and Bundle.getInt also yields 0 for a missing key, so
     * either case takes the first-folder path.
     */
    private var folderPosition = 0

    private val viewModelLazy: Lazy<FolderViewModel> = viewModel()
    val viewModel: FolderViewModel by viewModelLazy

    /**
     * Activity-scoped, so this view model is shared with the hosting activity rather than owned by
     * this fragment.
     */
    val factoryLazy: Lazy<SettingsViewModel> = activityViewModel()

    var folderAdapter: BackgroundAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            folderPosition = it.getInt("EXTRA POS FOLDER ASSET")
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RecyclerScreenBinding = RecyclerScreenBinding.inflate(inflater, container)

    override fun initViews() {
        with(binding) {
            folderAdapter = BackgroundAdapter(factory, 0)

            recyclerView.adapter = folderAdapter
            // The first spacing argument gets twice this offset and the second gets none; with an
            // offset of 8 px, the four values are 16, 0, 8, 8.
            val offset = resources.getDimensionPixelOffset(R.dimen.dimen_4dp)
            recyclerView.addItemDecoration(
                SpacingItemDecoration(offset * 2, 0, offset, offset)
            )

            folderAdapter?.listener = BackgroundSelectionHandler(this@FolderFragment, 1)

            // The first folder is collected while started, the others are observed and loaded by position
            if (folderPosition == 0) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The block is cancelled when the view drops below STARTED and restarted when
                    // it returns, so collection stops while the screen is not visible.
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        observeBackgrounds(this)
                    }
                }
            } else {
                // The observer is bound to the view lifecycle, so it is removed when the view is
                // destroyed even though the fragment may live on.
                viewModel.folderItems.observe(
                    viewLifecycleOwner,
                    FunctionObserver(4, BackgroundSelectionHandler(this@FolderFragment, 0))
                )
            }

            if (folderPosition != 0) {
                viewModel.loadFolder(folderPosition)
            }
        }
    }

}
