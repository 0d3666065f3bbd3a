/*
 * Launches one activity under Robolectric against a local player_api.php server fed from
 * stubs/catalogue.json, then dumps its view tree to standard output. login() starts the server and
 * stores its address before any activity is built. start() takes the screen and its extras from
 * system properties, pumps the main looper, and hands the decor view to print(). The static
 * helpers are package-visible so tests in app.player can reuse them.
 */
package app.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import com.iptvpromax.player.activities.LiveCatchActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import panel.StandInPanel;

/**
 * The start: runs the stand-in panel with stubs/catalogue.json, stores its URL and login as the
 * app's login screen would, opens a screen as Android does and prints what it shows. System
 * properties name the screen (default LiveCatchActivity) and its extras. The tests share its helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    static StandInPanel login() throws Exception {
        // The username and password here must match the ones storeLogin writes, or the server
        // answers 401; the catalogue path is relative to the working directory.
        StandInPanel panel = new StandInPanel("demo", "secret", Files.readString(Paths.get("stubs/catalogue.json")));
        // The server binds a free port, so its URL is only known once it has been built.
        storeLogin(panel.getUrl());
        return panel;
    }

    static void storeLogin(String serverUrl) {
        // commit() writes synchronously, so the values are stored before the caller builds an
        // activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0).edit()
                .putString("server_url", serverUrl).putString("username", "demo").putString("password", "secret").commit();
    }

    /** Runs the main looper until done, or until the time is up. */
    static void idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        // Checks done before each round and sleeps 10 ms between rounds so background threads can
        // post to the main looper; a done that never turns true runs the whole time.
        for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static List<Object> items(Adapter adapter) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    static List<String> texts(ViewGroup grid) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Every child must be a TextView, or the cast throws; a selected child showing Sport
            // prints as "Sport (selected)".
            texts.add(((TextView) grid.getChildAt(i)).getText() + (grid.getChildAt(i).isSelected() ? " (selected)" : ""));
        }
        return texts;
    }

    /** Makes an installed app take the ACTION_VIEW of that video URL. */
    static void installPlayer(Activity activity, String url) {
        ResolveInfo player = new ResolveInfo();
        player.activityInfo = new ActivityInfo();
        player.activityInfo.packageName = "video.player";
        player.activityInfo.name = "video.player.Play";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*"), player);
    }

    @Test
    public void start() throws Exception {
        StandInPanel panel = login();
        Intent intent = new Intent();
        // Each extra is put as a String and absent properties are skipped, so -Dstream_id=12 gives
        // the String "12", not an int.
        for (String extra : new String[] {"series_id", "stream_id", "name", "container_extension"}) {
            if (System.getProperty(extra) != null) {
                intent.putExtra(extra, System.getProperty(extra));
            }
        }
        // With -Dscreen=Foo this names com.iptvpromax.player.activities.Foo; an unknown class
        // makes forName throw, and one that is not an Activity fails in asSubclass.
        String screen = LiveCatchActivity.class.getPackage().getName() + "." + System.getProperty("screen", "LiveCatchActivity");
        Activity activity = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), intent).setup().get();
        // The condition is never true, so this always waits the full three seconds for background
        // loads to land.
        idleUntil(() -> false, 3000);
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        panel.stop();
    }

    private static void print(View view) {
        // AdapterView and VerticalGridView are ViewGroups, so they are tested first and their
        // children are not walked; buttons are TextViews and print here too.
        if (view instanceof AdapterView) {
            System.out.println("list: " + items(((AdapterView<?>) view).getAdapter()));
        } else if (view instanceof VerticalGridView) {
            System.out.println("grid: " + texts((ViewGroup) view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty field prints its hint in brackets, such as "[Search]", or "[null]" when it
            // has no hint.
            System.out.println(textView.getText().length() > 0 ? textView.getText() : "[" + textView.getHint() + "]");
        }
    }
}
