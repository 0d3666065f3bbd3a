/*
 * Binds the chosen season's episodes as text rows in the episode grid; clicking a row asks
 * SeriesInfoActivity to play that episode. The row bound at position 0 is written into the
 * selectedViews slot it shares with the grid's selection listener.
 */
package com.iptvpromax.player.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.player.R;

import com.iptvpromax.player.activities.SeriesInfoActivity;
import com.iptvpromax.player.models.EpisodeModel;

import java.util.List;

/** The episode titles of a season; a click plays the episode. */
public class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final SeriesInfoActivity activity;
    private final View[] selectedViews;
    /**
     * Null until setEpisodes runs; getItemCount reports 0 until then.
     */
    private List<EpisodeModel> episodes;

    public EpisodeAdapter(SeriesInfoActivity activity, View[] selectedViews) {
        this.activity = activity;
        this.selectedViews = selectedViews;
    }

    public void setEpisodes(List<EpisodeModel> episodes) {
        this.episodes = episodes;
        // Rebinds every row, so no row from an earlier season remains.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass is needed because ViewHolder is abstract; the item layout's
        // root must be a TextView for the cast made when binding.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EpisodeModel episode = episodes.get(position);
        ((TextView) holder.itemView).setText(episode.getTitle());
        // Set on every bind, because a recycled row would otherwise play the episode it showed
        // before.
        holder.itemView.setOnClickListener(view -> activity.playEpisode(episode));
        if (position == 0) {
            selectedViews[0] = holder.itemView;
        }
    }

    @Override
    public int getItemCount() {
        return episodes == null ? 0 : episodes.size();
    }
}
