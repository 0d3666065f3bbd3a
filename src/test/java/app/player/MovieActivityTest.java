/*
 * Checks the movie screen: its name, the install dialog's positive and cancel buttons when no app
 * can play the movie, and direct playback once one can.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.iptvpromax.player.activities.MovieActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import panel.StandInPanel;

@RunWith(RobolectricTestRunner.class)
public class MovieActivityTest {
    @Test
    public void playsTheMovieOrOffersAPlayer() throws Exception {
        StandInPanel panel = Start.login();
        Intent intent = new Intent().putExtra("stream_id", "30").putExtra("name", "The Long Road").putExtra("container_extension", "mkv");
        MovieActivity activity = Robolectric.buildActivity(MovieActivity.class, intent).setup().get();
        assertEquals("The Long Road", ((TextView) activity.findViewById(R.id.movie_name)).getText().toString());
        View play = activity.findViewById(R.id.play);
        // No player can be resolved yet, so this opens the dialog.
        play.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog delivers the button click through the main looper, so the looper must be
        // idled before the started activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=org.videolan.vlc&hl=en_US", shadowOf(activity).getNextStartedActivity().getDataString());
        play.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After cancel, the dialog must no longer be showing.
        assertFalse(dialog.isShowing());
        // The same form play builds: panel URL, /movie/, credentials, stream id and extension.
        String url = panel.getUrl() + "/movie/demo/secret/30.mkv";
        // Once an app can take this URL, play starts it instead of showing the dialog.
        Start.installPlayer(activity, url);
        play.performClick();
        assertEquals(url, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
