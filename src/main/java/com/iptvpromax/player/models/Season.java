/*
 * A season, either read by Gson or made by findSeason, plus the episode list the app attaches for
 * display.
 */
package com.iptvpromax.player.models;

import java.util.List;

public class Season {
    private String name;
    private int season_number;
    private String cover;
    // Filled by the app, not sent by the panel.
    private List<EpisodeModel> episodeModels;

    public Season() {
    }

    /**
     * findSeason passes an empty cover.
     */
    public Season(String name, int season_number, String cover) {
        this.name = name;
        this.season_number = season_number;
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public int getSeason_number() {
        return season_number;
    }

    /**
     * Null until setEpisodeModels runs.
     */
    public List<EpisodeModel> getEpisodeModels() {
        return episodeModels;
    }

    public void setEpisodeModels(List<EpisodeModel> episodeModels) {
        this.episodeModels = episodeModels;
    }
}
