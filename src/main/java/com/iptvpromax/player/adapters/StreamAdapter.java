/*
 * Binds the found live streams as text rows and marks the row at the selected index. setItems
 * swaps the whole list and rebinds, and the view at position 0 goes into the shared selectedViews
 * slot.
 */
package com.iptvpromax.player.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.player.R;

import com.iptvpromax.player.models.StreamModel;

import io.realm.RealmResults;

import java.util.List;

/** The names of the live channels found. */
public class StreamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final View[] selectedViews;
    /**
     * Starts empty, so the grid shows nothing before the first setItems.
     */
    private List<StreamModel> items = new RealmResults<>();
    private int selected = -1;

    public StreamAdapter(View[] selectedViews) {
        this.selectedViews = selectedViews;
    }

    /** Shows the items, the one at selected marked; -1 marks none. */
    public void setItems(RealmResults<StreamModel> items, int selected) {
        this.items = items;
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).getName());
        // Set on every bind so a recycled row loses an old mark; with -1, no position matches.
        holder.itemView.setSelected(position == selected);
        if (position == 0) {
            selectedViews[0] = holder.itemView;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
