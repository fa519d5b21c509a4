/*
 * Builds a bottom-sheet dialog that lists every MoodIcon in a MultiTypeAdapter, starting from the
 * position passed in the arguments. Picking a row only updates selectedPosition through
 * MoodDialogCallback mode 0. The button (mode 2) reports that position to onMoodSelected and then
 * dismisses, while the card view (mode 1) only dismisses. Because dismiss() itself reports -1, a
 * button press delivers the position followed by -1, and the card view delivers just -1.
 */
package app.ui.mood

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView

import com.quatatec.diarywithlock.R
import app.actions.MultiTypeAdapter
import app.style.MoodIcon
import app.ui.CommonUtils
import ui.typeface.SpacingItemDecoration

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView

import kotlinx.coroutines.launch

/**
 * Bottom sheet for choosing a mood. The chosen position goes to [onMoodSelected];
 * every dismissal also reports -1.
 */
class MoodPickerDialogFragment : BottomSheetDialogFragment() {

     var binding : MoodPickerBinding? = null
    var adapter : MultiTypeAdapter? = null

    /**
     * If this is left null, both the picked position and the -1 from dismiss() go nowhere, since
     * every call uses ?.invoke.
     */
    var onMoodSelected : ((Any?) -> Any?)? = null
    /**
     * Starts at 0 and is overwritten in onCreate and then by each row pick; it is read to set up
     * the adapter and when the button is pressed.
     */
    var selectedPosition : Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when the key is absent, so a missing argument selects the first
        // MoodIcon entry.
        arguments?.let { selectedPosition = it.getInt("EXTRA POS SELECT MOOD") }
    }

    override fun getTheme(): Int {
        return R.style.ThemeOverlay_Led_BottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog =  super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        val view = layoutInflater.inflate(R.layout.mood_picker, null, false)

        // All picker views must exist; otherwise fail with the missing id
        var missingId = R.id.button
        val button = com.bumptech.glide.c_2.g(view, R.id.button) as AppCompatButton?
        if (button != null) {
            missingId = R.id.buttonContainer
            // The container is only checked for presence; it is not passed into the binding.
            if ((com.bumptech.glide.c_2.g(view, R.id.buttonContainer) as ConstraintLayout?) != null) {
                missingId = R.id.cardView
                val cardView = com.bumptech.glide.c_2.g(view, R.id.cardView) as MaterialCardView?
                if (cardView != null) {
                    missingId = R.id.recyclerView
                    val recyclerView = com.bumptech.glide.c_2.g(view, R.id.recyclerView) as RecyclerView?
                    if (recyclerView != null) {
                        val root = view as ConstraintLayout
                        binding = MoodPickerBinding(root, button, cardView, recyclerView, 2)


                        dialog.setContentView(root)

                        adapter = MultiTypeAdapter(MultiTypeAdapter.STICKER_CALLBACK)
                        // The adapter receives the restored position before its list is submitted.
                        adapter!!.selectedPosition = selectedPosition

                        val colorRingSize =
                            resources.getDimensionPixelOffset(R.dimen.largeMargin)
                        // The largeMargin offset goes into three of the four arguments, with 0 in
                        // the second.
                        val decoration = SpacingItemDecoration(colorRingSize, 0, colorRingSize, colorRingSize)
                        (binding!!.recyclerView as RecyclerView).adapter = adapter
                        (binding!!.recyclerView as RecyclerView).addItemDecoration(decoration)
                        // Positions index MoodIcon.entries in declaration order, so reordering the
                        // enum changes which mood a stored position means.
                        adapter?.submitList(MoodIcon.entries.toList())
                        adapter?.selectedHolder = MoodDialogCallback(this,0)
                        CommonUtils.setDebouncedClickListener(binding!!.cardView as MaterialCardView, MoodDialogCallback(this,1))
                        CommonUtils.setDebouncedClickListener(binding!!.button as AppCompatButton, MoodDialogCallback(this,2))


                        lifecycleScope.launch {
                            repeatOnLifecycle(Lifecycle.State.STARTED){

                            }
                        }

                        return dialog
                    }
                }
            }
        }
        // Reached when any of the four lookups comes back null; missingId then holds that view's
        // id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * MoodDialogCallback modes 1 and 2 both end here; the -1 is sent before super.dismiss() runs.
     */
    override fun dismiss() {
        onMoodSelected?.invoke(-1)
        super.dismiss()
    }
}
