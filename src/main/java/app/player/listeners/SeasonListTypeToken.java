package app.player.listeners;

import com.iptvpromax.player.models.Season;

import java.util.List;

import reflect.GenericType;

/**
 * Subclassed so the List<Season> type argument survives erasure and can be passed to Gson.
 */
class SeasonListTypeToken extends GenericType<List<Season>> {
    public SeasonListTypeToken() {
    }
}
