/*
 * Dialog button handler on the movie screen. It opens a Play Store details page for an external
 * player app, and the mode given at construction chooses which app's page is opened.
 */
package app.player.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.iptvpromax.player.activities.MovieActivity;

public final class MoviePlayerInstallClickListener implements DialogInterface.OnClickListener {
    /**
     * Mode 1 opens the page for the first package id below and mode 2 the page for the second.
     */
    public final int mode;
    public final MovieActivity activity;

    public MoviePlayerInstallClickListener(MovieActivity movieActivity, int i) {
        this.activity = movieActivity;
        this.mode = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent;
        if (mode == 1) {
            intent = new Intent("android.intent.action.VIEW").setData(Uri.parse("https://play.google.com/store/apps/details?id=org.videolan.vlc&hl=en_US"));
        } else if (mode != 2) {
            intent = null;
        } else {
            intent = new Intent("android.intent.action.VIEW").setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad"));
        }
        // The view intent is started from the movie activity, so the store page opens on top of
        // that screen.
        this.activity.startActivity(intent);
    }
}
