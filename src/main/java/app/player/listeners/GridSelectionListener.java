/*
 * Keeps the selected look on the focused grid item. On each child selection it clears the selected
 * state of the view held in slot 0 of a caller-supplied array and marks the newly selected item
 * view instead.
 */
package app.player.listeners;

import android.view.View;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSelectionListener extends OnChildViewHolderSelectedListener {
    public final View[] selectedViews;

    public GridSelectionListener(View[] viewArr) {
        this.selectedViews = viewArr;
    }

    @Override // androidx.leanback.widget.OnChildViewHolderSelectedListener
    public final void onChildViewHolderSelected(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int position, int subposition) {
        View[] viewArr = this.selectedViews;
        // Selection only moves once slot 0 holds a view; while slot 0 is null the call does
        // nothing.
        if (viewArr[0] != null) {
            viewArr[0].setSelected(false);
            View[] viewArr2 = this.selectedViews;
            viewArr2[0] = viewHolder.itemView;
            viewArr2[0].setSelected(true);
        }
    }
}
