/*
 * Captures the generic type List<Season> so that Gson can parse a JSON array into season objects.
 */
package app.player.listeners;

import com.google.gson.reflect.TypeToken;
import com.iptvpromax.player.models.Season;

import java.util.List;

class SeasonListTypeToken extends TypeToken<List<Season>> {
    public SeasonListTypeToken() {
    }
}
