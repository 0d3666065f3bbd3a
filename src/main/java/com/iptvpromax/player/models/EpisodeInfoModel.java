/*
 * Holds an episode's tmdb id, image and plot once the app builds it; it is attached through
 * EpisodeModel.setInfo.
 */
package com.iptvpromax.player.models;

public class EpisodeInfoModel {
    private String tmdb_id;
    private String movie_image;
    private String plot;

    public void setTmdb_id(String tmdb_id) {
        this.tmdb_id = tmdb_id;
    }

    public void setMovie_image(String movie_image) {
        this.movie_image = movie_image;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }
}
