/*
 * Shows a series' seasons and the episodes of the chosen season. onCreate loads the stored
 * SeriesModel for the series id, sets up the season list and the episode grid, and enqueues the
 * series-info request; its SeriesInfoCallback runs on the main thread and fills them. A season
 * click records the position in the model and saves it through RealmHelper, with
 * SeriesInfoListener told when that is done. The public fields are shared with those listeners and
 * the adapters, such as defaultFocusView and wordModels, which the error toast reads.
 */
package com.iptvpromax.player.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.leanback.widget.VerticalGridView;

import app.player.R;
import app.player.listeners.PlayerInstallClickListener;
import app.player.listeners.RowSelectionListener;
import app.player.listeners.SeriesInfoCallback;
import app.player.listeners.SeriesInfoListener;

import com.iptvpromax.player.adapters.EpisodeAdapter;
import com.iptvpromax.player.adapters.SeasonAdapter;
import com.iptvpromax.player.models.EpisodeModel;
import com.iptvpromax.player.models.Season;
import com.iptvpromax.player.models.SeriesModel;
import com.iptvpromax.player.models.WordModels;

import helpers.ApiService;
import helpers.PreferenceHelper;
import helpers.RealmHelper;

import java.util.List;

/** A series' seasons and the episodes of the chosen one; opened with the series id. */
public class SeriesInfoActivity extends Activity {
    public PreferenceHelper preferenceHelper;
    public String seriesId;
    public SeriesModel seriesModel;
    public WordModels wordModels;
    public List<Season> seasons;
    public int seasonPos;
    public List<EpisodeModel> episodeModels;
    public SeasonAdapter seasonAdapter;
    public EpisodeAdapter episodeAdapter;
    public ListView seasonList;
    public VerticalGridView episodeGrid;
    public View defaultFocusView;
    private final View[] selectedEpisode = new View[1];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_info);
        preferenceHelper = new PreferenceHelper(this);
        seriesId = getIntent().getStringExtra("series_id");
        // An id never seen before gets a fresh model on the first season; a saved model brings
        // back its season_pos.
        seriesModel = RealmHelper.getInstance().getSeriesModel(seriesId);
        wordModels = new WordModels(getString(R.string.no_episode));
        defaultFocusView = findViewById(R.id.default_focus);
        seasonList = findViewById(R.id.season_list);
        seasonAdapter = new SeasonAdapter(this);
        seasonList.setAdapter(seasonAdapter);
        seasonList.setOnItemClickListener((parent, view, position, id) -> {
            seasonPos = position;
            seriesModel.setSeason_pos(position);
            // seasons must already be set from the answer before a click, and its order must match
            // the rows of the season list.
            episodeModels = seasons.get(position).getEpisodeModels();
            episodeAdapter.setEpisodes(episodeModels);
            // The model is saved after its position changes, so the stored copy holds the new
            // season.
            RealmHelper.getInstance().saveSeriesModel(seriesModel, new SeriesInfoListener(this, 0));
        });
        episodeGrid = findViewById(R.id.episode_grid);
        episodeAdapter = new EpisodeAdapter(this, selectedEpisode);
        episodeGrid.setAdapter(episodeAdapter);
        episodeGrid.setOnChildViewHolderSelectedListener(new RowSelectionListener(selectedEpisode));
        // The request is asynchronous, so the season list stays empty until the callback runs.
        ApiService.create(preferenceHelper).getSeriesInfo(preferenceHelper.getUsername(), preferenceHelper.getPassword(), seriesId)
                .enqueue(new SeriesInfoCallback(this));
    }

    /** The season of that season_number, or a new one named as the panel's keys name them. */
    public Season findSeason(List<Season> seasonList, String number) {
        for (Season season : seasonList) {
            if (String.valueOf(season.getSeason_number()).equals(number)) {
                return season;
            }
        }
        // For number "3" with no season 3 listed, this gives Season("Season 3", 3, ""); a number
        // such as "03" never matches the int's text and also ends here, and a non-numeric one
        // makes parseInt throw.
        return new Season("Season " + number, Integer.parseInt(number), "");
    }

    /**
     * Builds server/series/user/password/id.extension, so episode 1001 in mp4 ends in /1001.mp4,
     * and plays it the way movies are played, with this activity's own install listeners.
     */
    public void playEpisode(EpisodeModel episode) {
        MovieActivity.play(this, preferenceHelper.getServerUrl() + "/series/" + preferenceHelper.getUsername() + "/" + preferenceHelper.getPassword() + "/"
                        + episode.getId() + "." + episode.getContainer_extension(),
                new PlayerInstallClickListener(this, 1), new PlayerInstallClickListener(this, 2));
    }
}
