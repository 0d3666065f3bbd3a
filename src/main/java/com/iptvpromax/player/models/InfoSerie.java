/*
 * The series-info answer: its seasons list and its episodes map, either of which is null if the
 * panel leaves it out.
 */
package com.iptvpromax.player.models;

import java.util.List;

public class InfoSerie {
    private List<Season> seasons;
    private Episodes episodes;

    public List<Season> getSeasons() {
        return seasons;
    }

    public Episodes getEpisodes() {
        return episodes;
    }
}
