/*
 * Parses a raw series-info response into the activity's seasons and shows them, reading one of two
 * layouts chosen by the mode. Mode 1 names seasons after the keys of the "episodes" object and
 * numbers them from 1. Other modes parse "seasons" into Season objects and pair each entry of the
 * "episodes" array with the season found for its 1-based index. Both paths map every episode with
 * Gson, attach its info when present, restore the saved season position and fill both adapters.
 * onDone, the DoneCallback side, copies RealmHelper's stored items into preferences.
 */
package app.player.listeners;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.iptvpromax.player.activities.SeriesInfoActivity;
import com.iptvpromax.player.models.EpisodeInfoModel;
import com.iptvpromax.player.models.EpisodeModel;
import com.iptvpromax.player.models.Info;
import com.iptvpromax.player.models.Season;

import helpers.DoneCallback;
import helpers.RealmHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SeriesInfoListener implements DoneCallback, Response.Listener {
    /**
     * Any value other than 1 takes the default branch; SeriesInfoCallback passes either 1 or 2.
     */
    public final int mode;
    public final SeriesInfoActivity activity;

    public SeriesInfoListener(SeriesInfoActivity seriesInfoActivity, int i) {
        this.mode = i;
        this.activity = seriesInfoActivity;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        // mode 1: "episodes" is an object keyed by season; otherwise "seasons" plus an array of episode arrays
        switch (this.mode) {
            case 1:
                SeriesInfoActivity seriesInfoActivity = this.activity;
                // The body arrives as a String, which matches the StringRequests that
                // SeriesInfoCallback queues.
                String response = (String) obj;
                try {
                    Gson gson = new Gson();
                    // If the "episodes" object is missing or the JSON is malformed, this line
                    // throws and the outer catch shows the no-episode message.
                    JSONObject episodesObject = new JSONObject(response).getJSONObject("episodes");
                    seriesInfoActivity.seasons = new ArrayList<>();
                    try {
                        Iterator<String> keys = episodesObject.keys();
                        // The season number counts keys in the order keys() returns them, not the
                        // key's value. For example, keys "1" and "3" give seasons numbered 1 and
                        // 2, named "Season 1" and "Season 3".
                        int seasonNumber = 1;
                        while (keys.hasNext()) {
                            String key = keys.next();
                            Season season = new Season("Season " + key, seasonNumber, "");
                            JSONArray episodeArray = episodesObject.getJSONArray(key);
                            ArrayList<EpisodeModel> episodeList = new ArrayList<>();
                            // A malformed episode is logged and skipped, and the rest of the
                            // season still loads.
                            for (int episodeIndex = 0; episodeIndex < episodeArray.length(); episodeIndex++) {
                                try {
                                    JSONObject episodeObject = episodeArray.getJSONObject(episodeIndex);
                                    // Gson maps the whole episode object, so fields such as title
                                    // and id come straight from the JSON.
                                    EpisodeModel episodeModel = gson.fromJson(episodeObject.toString(), EpisodeModel.class);
                                    // Info is attached only when the key exists. If "info" is not
                                    // an object, the episode is kept without info.
                                    if (episodeObject.has("info")) {
                                        try {
                                            Info info = gson.fromJson(episodeObject.getJSONObject("info").toString(), Info.class);
                                            EpisodeInfoModel episodeInfoModel = new EpisodeInfoModel();
                                            episodeInfoModel.setMovie_image(info.getMovie_image());
                                            episodeInfoModel.setPlot(info.getPlot());
                                            episodeInfoModel.setTmdb_id(info.getTmdb_id());
                                            episodeModel.setInfo(episodeInfoModel);
                                        } catch (JSONException infoError) {
                                            Log.e("info error", "info _error");
                                        }
                                    }
                                    episodeList.add(episodeModel);
                                } catch (JSONException episodeError) {
                                    Log.e("episode error", "episode error");
                                }
                            }
                            season.setEpisodeModels(episodeList);
                            seriesInfoActivity.seasons.add(season);
                            seasonNumber++;
                        }
                    } catch (Exception parseError) {
                        seriesInfoActivity.defaultFocusView.setFocusable(true);
                        seriesInfoActivity.defaultFocusView.requestFocus();
                        Toast.makeText(seriesInfoActivity, seriesInfoActivity.wordModels.getNo_episode(), Toast.LENGTH_SHORT).show();
                    }
                    // With no seasons the method returns without a message, and both adapters keep
                    // whatever they held before.
                    if (seriesInfoActivity.seasons.size() > 0) {
                        seriesInfoActivity.seasonAdapter.setSeasons(seriesInfoActivity.seasons);
                        // The saved position is clamped to the last index. For example, with 2
                        // seasons a saved position of 4 resets to 0.
                        seriesInfoActivity.seasonPos = seriesInfoActivity.seriesModel.getSeason_pos();
                        if (seriesInfoActivity.seasonPos > seriesInfoActivity.seasons.size() - 1) {
                            seriesInfoActivity.seasonPos = 0;
                        }
                        // The chosen season's episodes become the current list and fill the
                        // episode adapter. The grid scrolls to the top and the season list selects
                        // the same position.
                        List<EpisodeModel> episodeModels = seriesInfoActivity.seasons.get(seriesInfoActivity.seasonPos).getEpisodeModels();
                        seriesInfoActivity.episodeModels = episodeModels;
                        seriesInfoActivity.episodeAdapter.setEpisodes(episodeModels);
                        seriesInfoActivity.episodeGrid.scrollToPosition(0);
                        seriesInfoActivity.seasonList.setSelection(seriesInfoActivity.seasonPos);
                        return;
                    }
                    return;
                } catch (Exception error) {
                    // Any parse failure puts focus back on the default view and shows the
                    // localized no-episode text.
                    seriesInfoActivity.defaultFocusView.setFocusable(true);
                    seriesInfoActivity.defaultFocusView.requestFocus();
                    Toast.makeText(seriesInfoActivity, seriesInfoActivity.wordModels.getNo_episode(), Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                SeriesInfoActivity seriesInfoActivity2 = this.activity;
                String response2 = (String) obj;
                try {
                    Gson gson2 = new Gson();
                    JSONObject responseObject = new JSONObject(response2);
                    // A missing "seasons" array throws here and is handled by the outer catch.
                    JSONArray seasonArray = responseObject.getJSONArray("seasons");
                    seriesInfoActivity2.seasons = new ArrayList<>();
                    // The type token lets Gson build a List<Season> from the array, and the result
                    // is copied into a new ArrayList.
                    List<Season> seasonList = new ArrayList<>(gson2.fromJson(seasonArray.toString(), new SeasonListTypeToken().getType()));
                    JSONArray episodeArrays = responseObject.getJSONArray("episodes");
                    int seasonIndex = 0;
                    // Entry i of "episodes" is read as the episode array of season "i+1". For
                    // example, index 0 looks up season "1" through findSeason.
                    while (seasonIndex < episodeArrays.length()) {
                        Season season2 = seriesInfoActivity2.findSeason(seasonList, String.valueOf(seasonIndex + 1));
                        try {
                            JSONArray episodeArray2 = episodeArrays.getJSONArray(seasonIndex);
                            ArrayList<EpisodeModel> episodeList2 = new ArrayList<>();
                            for (int episodeIndex2 = 0; episodeIndex2 < episodeArray2.length(); episodeIndex2++) {
                                try {
                                    JSONObject episodeObject2 = episodeArray2.getJSONObject(episodeIndex2);
                                    EpisodeModel episodeModel2 = gson2.fromJson(episodeObject2.toString(), EpisodeModel.class);
                                    if (episodeObject2.has("info")) {
                                        try {
                                            Info info2 = gson2.fromJson(episodeObject2.getJSONObject("info").toString(), Info.class);
                                            EpisodeInfoModel episodeInfoModel2 = new EpisodeInfoModel();
                                            episodeInfoModel2.setMovie_image(info2.getMovie_image());
                                            episodeInfoModel2.setPlot(info2.getPlot());
                                            episodeInfoModel2.setTmdb_id(info2.getTmdb_id());
                                            episodeModel2.setInfo(episodeInfoModel2);
                                        } catch (JSONException infoError2) {
                                            Log.e("info error", "info _error");
                                        }
                                    }
                                    episodeList2.add(episodeModel2);
                                } catch (JSONException episodeError2) {
                                    Log.e("episode error", "episode error");
                                }
                            }
                            season2.setEpisodeModels(episodeList2);
                        } catch (JSONException seasonError) {
                            seasonError.printStackTrace();
                        }
                        // The season list therefore gains one entry for each element of the
                        // "episodes" array.
                        seriesInfoActivity2.seasons.add(season2);
                        seasonIndex++;
                    }
                    // An empty result returns quietly, just as in mode 1.
                    if (seriesInfoActivity2.seasons.size() > 0) {
                        seriesInfoActivity2.seasonAdapter.setSeasons(seriesInfoActivity2.seasons);
                        // The clamp keeps the restored position within the list, falling back to
                        // the first season.
                        seriesInfoActivity2.seasonPos = seriesInfoActivity2.seriesModel.getSeason_pos();
                        if (seriesInfoActivity2.seasonPos > seriesInfoActivity2.seasons.size() - 1) {
                            seriesInfoActivity2.seasonPos = 0;
                        }
                        List<EpisodeModel> episodeModels2 = seriesInfoActivity2.seasons.get(seriesInfoActivity2.seasonPos).getEpisodeModels();
                        seriesInfoActivity2.episodeModels = episodeModels2;
                        seriesInfoActivity2.episodeAdapter.setEpisodes(episodeModels2);
                        seriesInfoActivity2.episodeGrid.scrollToPosition(0);
                        seriesInfoActivity2.seasonList.setSelection(seriesInfoActivity2.seasonPos);
                        return;
                    }
                    return;
                } catch (Exception error2) {
                    // When parsing fails, focus is restored and the no-episode message is shown,
                    // as in mode 1.
                    seriesInfoActivity2.defaultFocusView.setFocusable(true);
                    seriesInfoActivity2.defaultFocusView.requestFocus();
                    Toast.makeText(seriesInfoActivity2, seriesInfoActivity2.wordModels.getNo_episode(), Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }

    @Override // helpers.DoneCallback
    public final void onDone() {
        // Reads the items Realm currently holds and saves them through the preference helper.
        this.activity.preferenceHelper.setStoredItems(RealmHelper.getInstance().getStoredItems());
    }
}
