/*
 * An episode as the panel's episodes map sends it, with Gson filling each field from the JSON key
 * of the same name.
 */
package com.iptvpromax.player.models;

public class Episode {
    private String id;
    private String title;
    private String container_extension;
    private String season;
    private String episode_num;
    /**
     * Kept as Object so Gson accepts either a JSON object or an array here.
     */
    private Object info;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContainer_extension() {
        return container_extension;
    }

    public String getSeason() {
        return season;
    }

    public String getEpisode_num() {
        return episode_num;
    }

    public Object getInfo() {
        return info;
    }
}
