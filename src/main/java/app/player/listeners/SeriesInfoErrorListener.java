/*
 * A Volley error listener for SeriesInfoActivity: when the request fails, it moves focus to the
 * activity's default view and shows the activity's no-episode text as a short toast.
 */
package app.player.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.iptvpromax.player.activities.SeriesInfoActivity;

/**
 * Ends a failed fallback request of the given mode: focus goes to the default view, and the
 * no-episode toast shows.
 */
public final class SeriesInfoErrorListener implements Response.ErrorListener {
    public final int mode;
    public final SeriesInfoActivity activity;

    public SeriesInfoErrorListener(SeriesInfoActivity seriesInfoActivity, int i) {
        this.mode = i;
        this.activity = seriesInfoActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // The view is made focusable first, because requestFocus does nothing on a view that can't
        // take focus.
        this.activity.defaultFocusView.setFocusable(true);
        this.activity.defaultFocusView.requestFocus();
        Toast.makeText(this.activity, this.activity.wordModels.getNo_episode(), Toast.LENGTH_SHORT).show();
    }
}
