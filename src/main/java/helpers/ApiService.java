/*
 * A Retrofit interface for the panel's three player_api.php actions; each fixed action is part of
 * the path, and the credentials and series id are added as query parameters. create builds the
 * service against the stored server.
 */
package helpers;

import android.os.Handler;
import android.os.Looper;

import com.iptvpromax.player.models.CategoryModel;
import com.iptvpromax.player.models.InfoSerie;
import com.iptvpromax.player.models.StreamModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The panel's player_api.php. */
public interface ApiService {
    @GET("player_api.php?action=get_live_categories")
    Call<List<CategoryModel>> getLiveCategories(@Query("username") String username, @Query("password") String password);

    @GET("player_api.php?action=get_live_streams")
    Call<List<StreamModel>> getLiveStreams(@Query("username") String username, @Query("password") String password);

    @GET("player_api.php?action=get_series_info")
    Call<InfoSerie> getSeriesInfo(@Query("username") String username, @Query("password") String password, @Query("series_id") String seriesId);

    /** The service of the stored server; callbacks run on the main thread. */
    static ApiService create(PreferenceHelper preferenceHelper) {
        // Retrofit needs a base URL that ends in a slash, so a call becomes
        // server/player_api.php?action=get_live_streams&username=…&password=…; a URL that won't
        // parse makes baseUrl throw. The executor only affects enqueue callbacks, and execute()
        // still returns on the calling thread.
        return new Retrofit.Builder().baseUrl(preferenceHelper.getServerUrl() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build().create(ApiService.class);
    }
}
