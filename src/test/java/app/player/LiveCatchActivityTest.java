/*
 * Robolectric tests of the live screen against the panel set up by Start.login: category listing,
 * case-insensitive search within a category, switching category, and moving the grid's selection.
 */
package app.player;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;

import com.iptvpromax.player.activities.LiveCatchActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveCatchActivityTest {
    private static LiveCatchActivity open() throws Exception {
        Start.login();
        LiveCatchActivity activity = Robolectric.buildActivity(LiveCatchActivity.class).setup().get();
        // Waits for the background load and the first search to put rows in the grid.
        Start.idleUntil(() -> activity.streamGrid.getChildCount() > 0, 10_000);
        return activity;
    }

    @Test
    public void searchesTheStreamsOfTheChosenCategory() throws Exception {
        LiveCatchActivity activity = open();
        ListView categoryList = activity.findViewById(R.id.category_list);
        assertEquals(List.of("News", "Sports"), Start.items(categoryList.getAdapter()));
        // First category and empty search: all its streams, with the first one marked.
        assertEquals(List.of("World News 24 (selected)", "City News", "Weather Now"), Start.texts(activity.streamGrid));
        EditText search = activity.findViewById(R.id.search);
        // Upper-case text still finds the two names that contain News.
        search.setText("NEWS");
        assertEquals(List.of("World News 24 (selected)", "City News"), Start.texts(activity.streamGrid));
        // Cleared first, so the second category isn't filtered by the old text.
        search.setText("");
        categoryList.performItemClick(null, 1, 1);
        assertEquals(List.of("Football One (selected)", "Tennis TV"), Start.texts(activity.streamGrid));
    }

    @Test
    public void movingTheSelectionMarksOnlyTheNewItem() throws Exception {
        LiveCatchActivity activity = open();
        // Moving the selection must remove the mark from the first row.
        activity.streamGrid.setSelectedPosition(2);
        assertEquals(List.of("World News 24", "City News", "Weather Now (selected)"), Start.texts(activity.streamGrid));
    }
}
