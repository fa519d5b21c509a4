/*
 * Stand-in for com.swnishan:materialdatetimepicker (not served): the wheel list of its pickers, a RecyclerView
 * whose flings travel at half speed so that a wheel stops near the value it was flung toward.
 */
package com.swnishan.materialdatetimepicker.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class LowFlingRecyclerView extends RecyclerView {
    public LowFlingRecyclerView(Context context) {
        super(context);
    }

    public LowFlingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(velocityX / 2, velocityY / 2);
    }
}
