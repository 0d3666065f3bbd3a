/*
 * Reads the server URL and credentials from the private preferences file, each "" when unset, and
 * writes the stored series models there as JSON.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.iptvpromax.player.models.SeriesModel;

import java.util.List;

public class PreferenceHelper {
    private final SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public String getServerUrl() {
        return preferences.getString("server_url", "");
    }

    public String getUsername() {
        return preferences.getString("username", "");
    }

    public String getPassword() {
        return preferences.getString("password", "");
    }

    public void setStoredItems(List<SeriesModel> storedItems) {
        // The list is written as JSON under stored_items; apply updates memory at once and writes
        // to disk later.
        preferences.edit().putString("stored_items", new Gson().toJson(storedItems)).apply();
    }
}
