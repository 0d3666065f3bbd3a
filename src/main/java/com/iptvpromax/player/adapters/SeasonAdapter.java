/*
 * Lists season names for the season list; setSeasons clears and refills it in the seasons' order,
 * so row positions match list indexes.
 */
package com.iptvpromax.player.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.iptvpromax.player.models.Season;

import java.util.List;

/** The season names, for the season list. */
public class SeasonAdapter extends ArrayAdapter<String> {
    public SeasonAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    public void setSeasons(List<Season> seasons) {
        clear();
        for (Season season : seasons) {
            add(season.getName());
        }
    }
}
