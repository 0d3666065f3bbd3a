/*
 * Builds the live-channel screen: a stream grid, a search box and a category list, then loads the
 * panel's categories and streams on a background thread. Once both arrive, the main thread stores
 * the streams in RealmHelper, lists the category names and runs the search watcher, which fills
 * the grid for the category at categoryPos. A category click changes categoryPos and runs the same
 * watcher with the current text, so the search text and the category always combine. The stream
 * adapter and the grid's selection listener share selectedStream.
 */
package com.iptvpromax.player.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.leanback.widget.VerticalGridView;

import app.player.R;
import app.player.listeners.GridSelectionListener;
import app.player.listeners.SearchTextWatcher;

import com.iptvpromax.player.adapters.StreamAdapter;
import com.iptvpromax.player.models.CategoryModel;
import com.iptvpromax.player.models.StreamModel;

import helpers.ApiService;
import helpers.PreferenceHelper;
import helpers.RealmHelper;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/** The launcher: the live channels of a category, with search. */
public class LiveCatchActivity extends Activity {
    /**
     * Empty until the load succeeds, then replaced by the panel's list, whose order matches the
     * category rows.
     */
    public List<CategoryModel> categories = new ArrayList<>();
    /**
     * Row of the chosen category; it starts at 0, the first one.
     */
    public int categoryPos;
    public RealmResults<StreamModel> streamResults;
    public StreamAdapter streamAdapter;
    public VerticalGridView streamGrid;
    /**
     * One-slot holder shared by the adapter and the selection listener; the adapter puts the view
     * bound at position 0 into it.
     */
    private final View[] selectedStream = new View[1];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_catch);
        streamGrid = findViewById(R.id.stream_grid);
        streamAdapter = new StreamAdapter(selectedStream);
        streamGrid.setAdapter(streamAdapter);
        streamGrid.setOnChildViewHolderSelectedListener(new GridSelectionListener(selectedStream));
        EditText search = findViewById(R.id.search);
        SearchTextWatcher searchTextWatcher = new SearchTextWatcher(this);
        search.addTextChangedListener(searchTextWatcher);
        ArrayAdapter<String> categoryNames = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView categoryList = findViewById(R.id.category_list);
        categoryList.setAdapter(categoryNames);
        categoryList.setOnItemClickListener((parent, view, position, id) -> {
            // Set before the watcher runs, so the search uses the newly clicked category.
            categoryPos = position;
            searchTextWatcher.afterTextChanged(search.getText());
        });
        PreferenceHelper preferenceHelper = new PreferenceHelper(this);
        ApiService apiService = ApiService.create(preferenceHelper);
        String username = preferenceHelper.getUsername();
        String password = preferenceHelper.getPassword();
        // execute() blocks, and the main thread may not do network work, so both calls run here,
        // one after the other.
        new Thread(() -> {
            try {
                List<CategoryModel> loadedCategories = apiService.getLiveCategories(username, password).execute().body();
                List<StreamModel> streams = apiService.getLiveStreams(username, password).execute().body();
                // A null body from either call leaves the screen empty.
                if (loadedCategories != null && streams != null) {
                    runOnUiThread(() -> {
                        // Streams are saved before the watcher runs, so its search sees them.
                        RealmHelper.getInstance().saveStreams(streams);
                        categories = loadedCategories;
                        for (CategoryModel category : categories) {
                            categoryNames.add(category.getCategory_name());
                        }
                        // With no categories there is nothing at categoryPos to search.
                        if (!categories.isEmpty()) {
                            searchTextWatcher.afterTextChanged(search.getText());
                        }
                    });
                }
            } catch (Exception loadError) { // nothing loads
            }
        }).start();
    }
}
