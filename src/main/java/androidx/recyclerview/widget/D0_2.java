package androidx.recyclerview.widget;

import android.view.View;

/** The shrunk name under which the view holders extend RecyclerView.ViewHolder. */
public abstract class D0_2 extends RecyclerView.ViewHolder {
    public D0_2(View itemView) {
        super(itemView);
    }
}
