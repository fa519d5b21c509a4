package ui.mood

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.actions.ItemDiffCallback
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.F0
import databinding.MoodItemBinding
import model.MoodChart
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MoodAdapter(
    diffCallback: DiffUtil.ItemCallback<Any>
): ListAdapter<Any, MoodViewHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MoodViewHolder {
        val view = F0.e(parent, 2131558519, parent, false)

        // Id of the child view that is looked up next, reported if it is missing
        var missingId = 2131362127
        // missingId is set before each lookup, so the exception below names the first view that is
        // absent. The checks stop at the first null.
        val container = c_2.g(view, 2131362127) as FrameLayout?
        if (container != null) {
            missingId = 2131362438
            val positiveProgressBar = c_2.g(view, 2131362438) as ProgressBar?
            if (positiveProgressBar != null) {
                missingId = 2131362442
                val negativeProgressBar = c_2.g(view, 2131362442) as ProgressBar?
                if (negativeProgressBar != null) {
                    missingId = 2131362654
                    val dayText = c_2.g(view, 2131362654) as AppCompatTextView?
                    if (dayText != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws.
                        val root = view as ConstraintLayout
                        val binding = MoodItemBinding(
                            root,
                            container,
                            positiveProgressBar,
                            negativeProgressBar,
                            dayText,
                            2
                        )
                        return MoodViewHolder(binding)
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(
        holder: MoodViewHolder,
        position: Int
    ) {
        val item = getItem(position) as MoodChart

        holder.apply {
            val dayText: TextView = binding.dayText as AppCompatTextView

            // Locale.US keeps yyyy-MM-dd parsing independent of the device locale. Malformed text
            // throws ParseException. A null result leaves the calendar at the current date.
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(item.date)
            val cal = Calendar.getInstance()
            date?.let {
                cal.time = it
            }

            // The day of month is shown as two digits, so 7 becomes "07".
            dayText.text = String.format(
                Locale.getDefault(),
                "%02d",
                cal[Calendar.DAY_OF_MONTH]
            )

            val positiveProgressBar = binding.positiveProgressBar as ProgressBar
            val negativeProgressBar = binding.negativeProgressBar as ProgressBar
            val percent = item.calculatePercent()

            // Progress is reset and max set to 1000 before ProgressBarAnimation is built. Its
            // per-unit duration is read from max at construction, and a recycled holder would
            // otherwise animate from the previous item's value.
            positiveProgressBar.apply {
                clearAnimation()
                progress = 0
                max = 1000
            }

            negativeProgressBar.apply {
                clearAnimation()
                progress = 0
                max = 1000
            }

            // Transient state stops RecyclerView from recycling these views while they animate.
            positiveProgressBar.setHasTransientState(true)
            negativeProgressBar.setHasTransientState(true)

            // Start animation of main progress bar
            ProgressBarAnimation(positiveProgressBar).apply {
                // This scales percent onto max 1000, so 45 becomes 450.
                this.animateToProgress(percent * 10)
            }

            // Start animation of background progress bar
            ProgressBarAnimation(negativeProgressBar).apply {
                // 0 fills this bar completely (1000). Otherwise it stops 2 points short of the
                // rest: 45 gives (100-47)*10 = 530. Percents above 98 go negative and are clamped
                // to 0.
                this.animateToProgress(
                    (100 - if (percent == 0) {
                        0
                    }
                    else {
                        percent + 2
                    }) * 10
                )
            }

            val tag = "getMoodProcess $layoutPosition"
            val content = percent.toString()
        }
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = ItemDiffCallback(14)
    }
}
