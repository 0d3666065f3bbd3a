/*
 * Builds the activity's season and episode lists from the typed series-info reply, then shows
 * either the saved season or the first one. Each Episode is copied into an EpisodeModel that
 * carries an EpisodeInfoModel. The finished seasons go to the season adapter, and the chosen
 * season's episodes go to the episode adapter. A failed call falls back to SeriesInfoListener in
 * mode 2, and an empty season list falls back to mode 1, each paired with a
 * SeriesInfoErrorListener in the same mode. A null body only restores focus and shows the
 * no-episode message.
 */
package app.player.listeners;

import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.iptvpromax.player.activities.SeriesInfoActivity;
import com.iptvpromax.player.models.Episode;
import com.iptvpromax.player.models.EpisodeInfoModel;
import com.iptvpromax.player.models.EpisodeModel;
import com.iptvpromax.player.models.Info;
import com.iptvpromax.player.models.InfoSerie;
import com.iptvpromax.player.models.Season;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the activity's seasons from the typed series-info response. When the call fails or yields
 * no seasons, it falls back to a raw text request to the same endpoint, on a queue that stops once
 * that request is done.
 */
public final class SeriesInfoCallback implements Callback<InfoSerie> {
    public final SeriesInfoActivity activity;

    public SeriesInfoCallback(SeriesInfoActivity seriesInfoActivity) {
        this.activity = seriesInfoActivity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<InfoSerie> call, Throwable th) {
        // Focus returns to the default view before the fallback request is queued, so the screen
        // has a focused view while it waits.
        this.activity.defaultFocusView.setFocusable(true);
        this.activity.defaultFocusView.requestFocus();
        SeriesInfoActivity seriesInfoActivity = this.activity;
        RequestQueue newRequestQueue = Volley.newRequestQueue(seriesInfoActivity);
        newRequestQueue.addRequestFinishedListener(request -> newRequestQueue.stop());
        String url = seriesInfoActivity.preferenceHelper.getServerUrl() + "/player_api.php?action=get_series_info&username=" + seriesInfoActivity.preferenceHelper.getUsername() + "&password=" + seriesInfoActivity.preferenceHelper.getPassword() + "&series_id=" + seriesInfoActivity.seriesId;
        // In mode 2, SeriesInfoListener reads the "seasons" array together with an "episodes"
        // array of episode arrays.
        newRequestQueue.add(new StringRequest(Request.Method.GET, url, new SeriesInfoListener(seriesInfoActivity, 2), new SeriesInfoErrorListener(seriesInfoActivity, 2)));
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<InfoSerie> call, Response<InfoSerie> response) {
        if (response.body() != null) {
            SeriesInfoActivity candidateActivity2 = this.activity;
            InfoSerie infoSerie = response.body();
            // The season list is replaced before parsing, so entries from an earlier load never
            // mix with these.
            candidateActivity2.seasons = new ArrayList<>();
            List<Season> listSerieDisp = infoSerie.getEpisodes().getListSerieDisp(infoSerie.getSeasons());
            // A null list returns at once, leaving the season list empty and neither adapter
            // updated.
            if (listSerieDisp == null) {
                return;
            }
            // If the list is empty, the same endpoint is fetched again as raw text in mode 1,
            // which reads "episodes" as an object keyed by season.
            if (listSerieDisp.size() <= 0) {
                RequestQueue newRequestQueue = Volley.newRequestQueue(candidateActivity2);
                newRequestQueue.addRequestFinishedListener(request -> newRequestQueue.stop());
                String url = candidateActivity2.preferenceHelper.getServerUrl() + "/player_api.php?action=get_series_info&username=" + candidateActivity2.preferenceHelper.getUsername() + "&password=" + candidateActivity2.preferenceHelper.getPassword() + "&series_id=" + candidateActivity2.seriesId;
                newRequestQueue.add(new StringRequest(Request.Method.GET, url, new SeriesInfoListener(candidateActivity2, 1), new SeriesInfoErrorListener(candidateActivity2, 1)));
                return;
            }
            for (int i2 = 0; i2 < listSerieDisp.size(); i2++) {
                Season season = listSerieDisp.get(i2);
                int season_number = listSerieDisp.get(i2).getSeason_number();
                ArrayList<EpisodeModel> arrayList2 = new ArrayList<>();
                // Episodes are looked up by the season's number, not by the season's position in
                // the list.
                List<Episode> episodesBySaison = infoSerie.getEpisodes().getEpisodesBySaison(season_number);
                for (int i3 = 0; i3 < episodesBySaison.size(); i3++) {
                    Episode episode = episodesBySaison.get(i3);
                    EpisodeModel episodeModel = new EpisodeModel();
                    episodeModel.setTitle(episode.getTitle());
                    episodeModel.setSeason(episode.getSeason());
                    episodeModel.setEpisode_num(episode.getEpisode_num());
                    episodeModel.setId(episode.getId());
                    episodeModel.setContainer_extension(episode.getContainer_extension());
                    EpisodeInfoModel episodeInfoModel = new EpisodeInfoModel();
                    Gson gson = new GsonBuilder().create();
                    // The info is converted to JSON and back to turn whatever getInfo holds into
                    // an Info. If that throws, the episode keeps a blank EpisodeInfoModel.
                    if (episode.getInfo() != null) {
                        try {
                            Info info = gson.fromJson(gson.toJson(episode.getInfo()), Info.class);
                            episodeInfoModel.setTmdb_id(info.getTmdb_id());
                            episodeInfoModel.setMovie_image(info.getMovie_image());
                            episodeInfoModel.setPlot(info.getPlot());
                        } catch (Exception ignored) {
                        }
                    }
                    // Every episode receives an info model, and the model stays blank when the
                    // episode had no info.
                    episodeModel.setInfo(episodeInfoModel);
                    arrayList2.add(episodeModel);
                }
                season.setEpisodeModels(arrayList2);
                candidateActivity2.seasons.add(season);
            }
            candidateActivity2.seasonAdapter.setSeasons(candidateActivity2.seasons);
            // The saved season position is clamped. With 3 seasons, a saved position of 5 is past
            // the last index, 2, so season 0 is shown.
            candidateActivity2.seasonPos = candidateActivity2.seriesModel.getSeason_pos();
            if (candidateActivity2.seasonPos > candidateActivity2.seasons.size() - 1) {
                candidateActivity2.seasonPos = 0;
            }
            // The chosen season's episodes become the activity's current list and fill the episode
            // adapter. The grid then scrolls back to the top, and the season list highlights the
            // same position.
            List<EpisodeModel> episodeModels = candidateActivity2.seasons.get(candidateActivity2.seasonPos).getEpisodeModels();
            candidateActivity2.episodeModels = episodeModels;
            candidateActivity2.episodeAdapter.setEpisodes(episodeModels);
            candidateActivity2.episodeGrid.scrollToPosition(0);
            candidateActivity2.seasonList.setSelection(candidateActivity2.seasonPos);
            return;
        }
        // For a null body, focus is restored and the no-episode text from the activity's word
        // models is shown.
        this.activity.defaultFocusView.setFocusable(true);
        this.activity.defaultFocusView.requestFocus();
        SeriesInfoActivity seriesInfoActivity = this.activity;
        Toast.makeText(seriesInfoActivity, seriesInfoActivity.wordModels.getNo_episode(), Toast.LENGTH_SHORT).show();
    }
}
