/*
 * A process-wide singleton that holds the loaded streams and the per-series models in memory.
 * saveStreams replaces all the streams and searchByCategory filters them for the live screen; the
 * series models are read when a series opens and saved on a season click.
 */
package helpers;

import com.iptvpromax.player.models.CategoryModel;
import com.iptvpromax.player.models.SeriesModel;
import com.iptvpromax.player.models.StreamModel;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The stored streams and series models, kept in memory: Realm's database can't run on the JVM. */
public class RealmHelper {
    private static final RealmHelper INSTANCE = new RealmHelper();

    private final List<StreamModel> streams = new ArrayList<>();
    private final Map<String, SeriesModel> seriesModels = new LinkedHashMap<>();

    public static RealmHelper getInstance() {
        return INSTANCE;
    }

    public void saveStreams(List<StreamModel> loaded) {
        // Clearing first means a second load replaces the streams and never duplicates them.
        streams.clear();
        streams.addAll(loaded);
    }

    /** The category's streams whose name contains the text, in any case. */
    public RealmResults<StreamModel> searchByCategory(CategoryModel category, String text) {
        RealmResults<StreamModel> results = new RealmResults<>();
        for (StreamModel stream : streams) {
            // Locale.ROOT makes case folding the same on every device; the text "NEWS" matches
            // "World News 24", and empty text keeps every stream in the category.
            if (category.getCategory_id().equals(stream.getCategory_id())
                    && stream.getName().toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                results.add(stream);
            }
        }
        return results;
    }

    /** The stored model of that series, or a new one on the first season. */
    public SeriesModel getSeriesModel(String seriesId) {
        SeriesModel model = seriesModels.get(seriesId);
        // The new model isn't stored until saveSeriesModel is called.
        return model != null ? model : new SeriesModel(seriesId);
    }

    public void saveSeriesModel(SeriesModel model, DoneCallback callback) {
        seriesModels.put(model.getSeries_id(), model);
        // The callback runs at once, on the caller's thread.
        callback.onDone();
    }

    public List<SeriesModel> getStoredItems() {
        // A copy in first-saved order; saving an existing id again keeps its place.
        return new ArrayList<>(seriesModels.values());
    }
}
