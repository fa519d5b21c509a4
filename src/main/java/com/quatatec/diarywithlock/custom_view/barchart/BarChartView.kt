/*
 * Shows mood chart entries in a horizontal RecyclerView. The constructor inflates the layout into
 * this frame, builds the binding, and gives the list a horizontal layout manager, a MoodAdapter
 * and an item decoration. setChartData submits a list to that adapter and, when some entry has a
 * nonzero percent, posts a ViewActionRunnable for that entry's index.
 */
package com.quatatec.diarywithlock.custom_view.barchart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.c_2
import databinding.BarChartBinding
import model.MoodChart
import ui.mood.MoodAdapter
import ui.mood.SemaphoreCore
import ui.mood.ViewActionRunnable

class BarChartView : FrameLayout {

    val binding: BarChartBinding
    private val adapter: MoodAdapter

    constructor(context: Context, attr: AttributeSet?) : super(context, attr, 0) {
        val view = LayoutInflater.from(context).inflate(2131558443, this, false)
        addView(view)
        // Throws if the inflated view lacks this RecyclerView id, so a broken layout fails at
        // construction.
        val recyclerView = c_2.g(view, 2131362484) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362484))
        binding = BarChartBinding(view as ConstraintLayout, 5, recyclerView)
        adapter = MoodAdapter(MoodAdapter.DIFF_CALLBACK)
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        (binding.rcvMoods as RecyclerView).layoutManager = linearLayoutManager
        (binding.rcvMoods as RecyclerView).adapter = adapter

        (binding.rcvMoods as RecyclerView).addItemDecoration(SemaphoreCore())

    }

    fun setChartData(listMoodChart: MutableList<MoodChart>) {
        adapter.submitList(listMoodChart)
        // Stays -1 when the list is empty or every calculatePercent() is 0; percents [0, 0, 40,
        // 10] give 2.
        var indexFirstNotNull = -1
        for (i in listMoodChart.indices) {
            if (listMoodChart[i].calculatePercent() != 0) {
                indexFirstNotNull = i
                break
            }
        }
        if (indexFirstNotNull != -1){
            // Posted, not run directly, so it runs from the RecyclerView's message queue after
            // this call returns.
            val runnable = ViewActionRunnable(indexFirstNotNull, 0, this)
            (binding.rcvMoods as RecyclerView).post(runnable)
        }
    }



}
