/*
 * Stand-in for com.swnishan:materialdatetimepicker's MaterialTimePickerView (not served): a time picker of three
 * wheels (hour 0-23, minute 0-59, AM/PM) that snap to one value each; the picked time is read with getHour/getMinute
 * and set with setHour/setMinute.
 */
package com.swnishan.materialdatetimepicker.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.swnishan.materialdatetimepicker.common.LowFlingRecyclerView;

import java.util.Locale;

public class MaterialTimePickerView extends LinearLayout {
    /** The wheels: q the hours, A the minutes, B the period (AM, PM). */
    public static final class Wheels {
        public final LowFlingRecyclerView q;
        public final LowFlingRecyclerView A;
        public final LowFlingRecyclerView B;

        Wheels(LowFlingRecyclerView q, LowFlingRecyclerView A, LowFlingRecyclerView B) {
            this.q = q;
            this.A = A;
            this.B = B;
        }
    }

    public final Wheels U;
    private int hour;
    private int minute;

    public MaterialTimePickerView(Context context) {
        this(context, null);
    }

    public MaterialTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        U = new Wheels(addWheel(24, "%02d", 0), addWheel(60, "%02d", 1), addWheel(2, null, 2));
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
        U.q.scrollToPosition(hour);
        U.B.scrollToPosition(hour < 12 ? 0 : 1);
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
        U.A.scrollToPosition(minute);
    }

    /** Picks the period at this position (0 AM, 1 PM), keeping the hour within the day's half it names. */
    public void v(int position) {
        if (position == 0 && hour >= 12) setHour(hour - 12);
        else if (position == 1 && hour < 12) setHour(hour + 12);
    }

    private void onPicked(int wheel, int position) {
        if (wheel == 0) setHour(position);
        else if (wheel == 1) minute = position;
        else v(position);
    }

    private LowFlingRecyclerView addWheel(int count, String format, int wheel) {
        LowFlingRecyclerView list = new LowFlingRecyclerView(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView text = new TextView(parent.getContext());
                text.setGravity(Gravity.CENTER);
                text.setTextSize(22);
                text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(format == null ? (position == 0 ? "AM" : "PM") : String.format(Locale.US, format, position));
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(list);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                View snapped = newState == RecyclerView.SCROLL_STATE_IDLE ? snapHelper.findSnapView(manager) : null;
                if (snapped != null) onPicked(wheel, manager.getPosition(snapped));
            }
        });
        addView(list, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return list;
    }
}
