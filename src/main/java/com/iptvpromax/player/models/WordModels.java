/*
 * Holds the no-episode text that SeriesInfoErrorListener shows as its toast.
 */
package com.iptvpromax.player.models;

public class WordModels {
    private String no_episode;

    public WordModels(String no_episode) {
        this.no_episode = no_episode;
    }

    public String getNo_episode() {
        return no_episode;
    }
}
