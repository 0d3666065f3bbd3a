/*
 * Robolectric tests of the series screen against the panel set up by Start.login: which seasons
 * and episodes appear for each shape of answer, the toast and focus when there is nothing to show,
 * the stored season choice, and episode playback or the install dialog.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.iptvpromax.player.activities.SeriesInfoActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import panel.StandInPanel;

@RunWith(RobolectricTestRunner.class)
public class SeriesInfoActivityTest {
    private static SeriesInfoActivity open(String seriesId) throws Exception {
        SeriesInfoActivity activity = Robolectric.buildActivity(SeriesInfoActivity.class, new Intent().putExtra("series_id", seriesId)).setup().get();
        // Waits until seasons appear or a toast shows, because a failed load only shows a toast.
        Start.idleUntil(() -> !activity.seasonAdapter.isEmpty() || ShadowToast.shownToastCount() > 0, 10_000);
        return activity;
    }

    /**
     * Compares the season names in the adapter and the episode titles in the grid.
     */
    private static void assertShows(SeriesInfoActivity activity, List<String> seasons, List<String> episodes) {
        assertEquals(seasons, Start.items(activity.seasonAdapter));
        assertEquals(episodes, Start.texts(activity.episodeGrid));
    }

    @Test
    public void listsTheSeasonsWithEpisodesFromEachFormOfTheAnswer() throws Exception {
        Start.login();
        // typed; Gson fails on an array of arrays (default mode); no listed season has episodes (mode 1)
        assertShows(open("10"), List.of("Season 1", "Season 2"), List.of("Arrival", "The Harbour"));
        assertShows(open("11"), List.of("First Light", "Season 2"), List.of("Dawn"));
        assertShows(open("12"), List.of("Season 3", "Season 5"), List.of("Late Start"));
        // each fallback request's queue stops its threads once the request is done
        BooleanSupplier queuesStopped = () -> Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> thread instanceof CacheDispatcher || thread instanceof NetworkDispatcher);
        // Waits up to 2000 for those threads to end; the assert then fails the test if any remain.
        Start.idleUntil(queuesStopped, 2000);
        assertTrue(queuesStopped.getAsBoolean());
    }

    @Test
    public void anUnknownSeriesOrAnUnreachablePanelShowsNoEpisodes() throws Exception {
        StandInPanel panel = Start.login();
        // An unknown id ends in the no-episode toast, with focus on the default view.
        SeriesInfoActivity unknown = open("99");
        assertEquals("No episodes available", ShadowToast.getTextOfLatestToast());
        assertTrue(unknown.defaultFocusView.isFocused());
        // Stopping the panel makes the next request fail outright.
        panel.stop();
        // Resetting the toast count keeps the earlier toast from ending the next open's wait at
        // once.
        ShadowToast.reset();
        SeriesInfoActivity unreachable = open("10");
        assertShows(unreachable, List.of(), List.of());
        assertEquals("No episodes available", ShadowToast.getTextOfLatestToast());
        assertTrue(unreachable.defaultFocusView.isFocused());
    }

    @Test
    public void pickingASeasonShowsItsEpisodesAndIsKept() throws Exception {
        Start.login();
        SeriesInfoActivity activity = open("10");
        // Row 1 is the second season; the click saves season_pos 1.
        activity.seasonList.performItemClick(null, 1, 1);
        assertEquals(List.of("Return"), Start.texts(activity.episodeGrid));
        // Checks the exact JSON form of SeriesModel, so renaming its fields breaks this test.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0)
                .getString("stored_items", "").contains("{\"series_id\":\"10\",\"season_pos\":1}"));
        // A new activity for the same id reads the saved model and opens on the second season.
        SeriesInfoActivity again = open("10");
        assertEquals(List.of("Return"), Start.texts(again.episodeGrid));
        again.seasonList.performItemClick(null, 0, 0); // back to the first season for the other tests
    }

    @Test
    public void clickingAnEpisodePlaysItOrOffersAPlayer() throws Exception {
        StandInPanel panel = Start.login();
        SeriesInfoActivity activity = open("10");
        // The form playEpisode builds for episode 1001 in mp4.
        String url = panel.getUrl() + "/series/demo/secret/1001.mp4";
        // Only this URL gets a player, so the second episode's URL goes to the dialog instead.
        Start.installPlayer(activity, url);
        activity.episodeGrid.getChildAt(0).performClick();
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(url, played.getDataString());
        assertEquals("video/*", played.getType());
        // The second episode's click opens the dialog, whose neutral button goes to the second
        // install listener, mode 2.
        activity.episodeGrid.getChildAt(1).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Idled so the dialog's click reaches its listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
