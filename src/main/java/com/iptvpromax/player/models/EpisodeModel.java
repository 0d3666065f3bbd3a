/*
 * The episode as the app lists and plays it: the title labels its row, and the id and container
 * extension end its play URL. Its fields are filled through the setters, and because info is
 * transient, Gson neither reads nor writes it.
 */
package com.iptvpromax.player.models;

public class EpisodeModel {
    private String id;
    private String title;
    private String container_extension;
    private String season;
    private String episode_num;
    // Set by the app from the panel's "info", which Gson leaves alone: the panel sends [] when empty.
    private transient EpisodeInfoModel info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContainer_extension() {
        return container_extension;
    }

    public void setContainer_extension(String container_extension) {
        this.container_extension = container_extension;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setEpisode_num(String episode_num) {
        this.episode_num = episode_num;
    }

    public void setInfo(EpisodeInfoModel info) {
        this.info = info;
    }
}
