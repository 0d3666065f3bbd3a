/*
 * A live category as Gson reads it from the panel; streams are matched to it by category_id.
 */
package com.iptvpromax.player.models;

public class CategoryModel {
    private String category_id;
    private String category_name;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }
}
