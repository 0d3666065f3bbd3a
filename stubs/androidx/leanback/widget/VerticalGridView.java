// Stand-in for leanback's VerticalGridView (Google's Maven is not served here). Only the members
// that the project calls.
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalGridView extends RecyclerView {
    private OnChildViewHolderSelectedListener listener;

    public VerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChildViewHolderSelectedListener(OnChildViewHolderSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects the item and tells the listener, as moving focus onto it does. */
    public void setSelectedPosition(int position) {
        if (position < holders.size()) {
            holders.get(position).itemView.requestFocus();
            if (listener != null) {
                listener.onChildViewHolderSelected(this, holders.get(position), position, 0);
            }
        }
    }

    /** Scrolls to the item at that position. */
    public void scrollToPosition(int position) {
        if (position < holders.size()) {
            scrollTo(0, holders.get(position).itemView.getTop());
        }
    }
}
