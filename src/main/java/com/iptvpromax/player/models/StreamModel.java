/*
 * A live stream: its display name and the category_id it is filtered by.
 */
package com.iptvpromax.player.models;

public class StreamModel {
    private String name;
    private String category_id;

    public String getName() {
        return name;
    }

    public String getCategory_id() {
        return category_id;
    }
}
