/*
 * Shows one movie's name and builds its stream URL from the stored server and credentials; the
 * play button passes that URL to play, which SeriesInfoActivity also uses for episodes.
 */
package com.iptvpromax.player.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import app.player.R;
import app.player.listeners.DialogCancelListener;
import app.player.listeners.MoviePlayerInstallClickListener;

import helpers.PreferenceHelper;

/** One movie, opened with its stream id, name and container extension. */
public class MovieActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.movie_name)).setText(intent.getStringExtra("name"));
        PreferenceHelper preferenceHelper = new PreferenceHelper(this);
        // For stream_id 30 and extension mkv the URL is server/movie/user/password/30.mkv; a
        // missing extra is concatenated as the text null.
        String url = preferenceHelper.getServerUrl() + "/movie/" + preferenceHelper.getUsername() + "/" + preferenceHelper.getPassword() + "/"
                + intent.getStringExtra("stream_id") + "." + intent.getStringExtra("container_extension");
        // The URL is fixed when the activity is created; the two install listeners, modes 1 and 2,
        // become the dialog's positive and neutral buttons.
        findViewById(R.id.play).setOnClickListener(view -> play(this, url,
                new MoviePlayerInstallClickListener(this, 1), new MoviePlayerInstallClickListener(this, 2)));
    }

    /** Plays the URL in an installed app, or offers to install a player where none can take it. */
    public static void play(Activity activity, String url, DialogInterface.OnClickListener vlc, DialogInterface.OnClickListener mxPlayer) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*");
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
            return;
        }
        new AlertDialog.Builder(activity).setMessage(R.string.install_player)
                .setPositiveButton("VLC", vlc)
                .setNeutralButton("MX Player", mxPlayer)
                .setNegativeButton(android.R.string.cancel, DialogCancelListener.INSTANCE)
                .show();
    }
}
