/*
 * Builds the launcher Activity with Robolectric, whose setup takes it through create, start,
 * resume and making it visible. It then advances the paused main looper five seconds so delayed
 * tasks run, and prints the title, the text of the three card labels found by id, and each options
 * menu title.
 */
package akf.Therapeut;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Starts the app on a landscape screen and prints what it shows once the splash is gone (not a test). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class Launch {
@Test
public void run() {
main activity = Robolectric.buildActivity(main.class).setup().get();
shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
System.out.println("Title: " + activity.getTitle());
for (int id : new int[]{R.id.llbl, R.id.mlbl, R.id.rlbl}) {
System.out.println("Card: " + ((TextView) activity.findViewById(id)).getText());
}
Menu menu = shadowOf(activity).getOptionsMenu();
for (int i = 0; i < menu.size(); i++) System.out.println("Menu: " + menu.getItem(i).getTitle());
}
}
