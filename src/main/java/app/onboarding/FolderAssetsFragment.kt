/*
 * Fragment that shows the assets of one folder in a spaced recycler list. onCreate reads the
 * folder index from the arguments. initViews builds the adapter from factory and observes the view
 * model's folders for the view's lifecycle. It then launches the asset load for that index in the
 * view model's scope.
 */
package app.asset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.actions.CaseDispatcher
import app.actions.MixedItemAdapter
import coroutine.request.RequestFactoryLambda
import app.data.FolderViewModel
import app.data.LoadFolderAssetsBlock
import app.databinding.RecyclerScreenBinding
import app.diary.ui.NoteEditFragment
import app.observers.FunctionObserver
import app.ui.base.BaseBindingFragment
import app.ui.base.ProviderLambda
import kotlinx.coroutines.launch
import ui.typeface.SpacingItemDecoration

class FolderAssetFragment : BaseBindingFragment<RecyclerScreenBinding>() {

    /**
     * Built on first access without synchronization, so read it from one thread only.
     */
    private val viewModel: FolderViewModel by lazy(LazyThreadSafetyMode.NONE) { RequestFactoryLambda(this, 9, ProviderLambda(this, 23))() as FolderViewModel }

    var folderPosition: Int = 0
    lateinit var folderAdapter: MixedItemAdapter
    // The name CaseDispatcher case 17 submits the folder's assets through.
    val listAdapter: MixedItemAdapter? get() = folderAdapter

    @JvmField
    var factory: NoteEditFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retrieve the extra position argument
        arguments?.let {
            // A missing key yields 0, the same as the field's default, so index 0 is loaded when
            // no argument is given.
            folderPosition = it.getInt("EXTRA POS FOLDER ASSET")

        }


    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RecyclerScreenBinding {
        return RecyclerScreenBinding.inflate(inflater, container)
    }

    override fun initViews() {
        val binding = binding

        // factory is read only here, so it must be set before the views are initialised.
        folderAdapter = MixedItemAdapter(factory)

        binding.recyclerView.adapter = folderAdapter
        val spacingInPixels = resources.getDimensionPixelOffset(2131165738)
        // Passes the offset doubled as the first value and zero as the second; an offset of 8 px
        // gives 16, 0, 8, 8.
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                spacingInPixels * 2,
                0,
                spacingInPixels,
                spacingInPixels
            )
        )
        // Tied to the view's lifecycle, so updates stop once the view is destroyed.
        viewModel.folders.observe(
            viewLifecycleOwner, FunctionObserver(
                5,
                CaseDispatcher(this, 17)
            )
        )
        // Launched after the observer is registered; it runs in the view model's scope rather than
        // the view's.
        viewModel.viewModelScope.launch(block = LoadFolderAssetsBlock(viewModel, folderPosition, null))
    }
}
