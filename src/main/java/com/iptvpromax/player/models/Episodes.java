/*
 * Looks up episode lists by an int season number, which it turns into the string key, and filters
 * a season list down to the seasons that have episodes.
 */
package com.iptvpromax.player.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The panel's "episodes" object: each season's episodes, keyed by its season number. */
public class Episodes extends HashMap<String, List<Episode>> {
    public List<Episode> getEpisodesBySaison(int season_number) {
        List<Episode> episodes = get(String.valueOf(season_number));
        // A missing key gives a new empty list that isn't stored, for example season 4 when only
        // "1" and "3" are keys.
        return episodes != null ? episodes : new ArrayList<>();
    }

    /** The seasons that have episodes, in their order. */
    public List<Season> getListSerieDisp(List<Season> seasons) {
        // Null seasons give null rather than an empty list.
        if (seasons == null) {
            return null;
        }
        // The given order is kept: seasons 1, 2 and 3 with keys "1" and "3" give seasons 1 and 3.
        List<Season> available = new ArrayList<>();
        for (Season season : seasons) {
            if (!getEpisodesBySaison(season.getSeason_number()).isEmpty()) {
                available.add(season);
            }
        }
        return available;
    }
}
