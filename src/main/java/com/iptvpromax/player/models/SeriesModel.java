/*
 * Remembers which season row was last chosen for a series; season_pos defaults to 0, the first
 * row, and series_id is the model's key in RealmHelper.
 */
package com.iptvpromax.player.models;

public class SeriesModel {
    private String series_id;
    private int season_pos;

    public SeriesModel(String series_id) {
        this.series_id = series_id;
    }

    public String getSeries_id() {
        return series_id;
    }

    public int getSeason_pos() {
        return season_pos;
    }

    public void setSeason_pos(int season_pos) {
        this.season_pos = season_pos;
    }
}
