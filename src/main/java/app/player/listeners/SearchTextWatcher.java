/*
 * Filters the live-catch stream grid as the user types. After each edit it searches the currently
 * selected category for the typed text and loads the matches into the grid.
 */
package app.player.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.iptvpromax.player.activities.LiveCatchActivity;
import com.iptvpromax.player.models.StreamModel;

import helpers.RealmHelper;

import io.realm.RealmResults;

public final class SearchTextWatcher implements TextWatcher {
    public final LiveCatchActivity activity;

    public SearchTextWatcher(LiveCatchActivity liveCatchActivity) {
        this.activity = liveCatchActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        LiveCatchActivity liveCatchActivity = this.activity;
        String text = editable.toString();
        // The search uses the category at the activity's categoryPos and passes the text on
        // exactly as typed, including when it is empty.
        RealmResults<StreamModel> results = RealmHelper.getInstance().searchByCategory(liveCatchActivity.categories.get(liveCatchActivity.categoryPos), text);
        liveCatchActivity.streamResults = results;
        // The results are kept on the activity and given to the adapter. Selection and scroll then
        // go back to the first item, so the grid never keeps a position the new list may not have.
        liveCatchActivity.streamAdapter.setItems(results, -1);
        liveCatchActivity.streamGrid.setSelectedPosition(0);
        liveCatchActivity.streamGrid.scrollToPosition(0);
    }

    /**
     * Only afterTextChanged does any work; this callback and onTextChanged are empty.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
