/*
 * Checks the three training lists reached from the home tab's buttons: base training opens a menu
 * that leads to an exercises screen, while stretching and advanced show video rows directly. open
 * signs in, builds a HomeActivity and taps one button, and started drains the activities launched
 * so far, keeping the last, so each check sees only what the latest tap started. Ticks on an
 * exercises screen outlive the activity and are read back by rebuilding the screen from the same
 * intent.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syrotec.calitracker.AppTest;
import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.FullscreenYouTubeActivity;
import com.syrotec.calitracker.View.HomeActivity;
import com.syrotec.calitracker.View.exercises;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The three training lists as the home screen opens them. */
public class ExerciseListsTest extends AppTest {
    private HomeActivity home;

    /** Home with a signed-in user, then the home tab's button that opens a list. */
    private RecyclerView open(int button, int list) {
        signIn("a@b.c", "secret1");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        home.findViewById(button).performClick();
        idle();
        return home.findViewById(list);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Returns null for a position that is not laid out; the tests only use rows near the top.
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private static CheckBox box(RecyclerView list, int position, int id) {
        return row(list, position).itemView.findViewById(id);
    }

    /** The latest activity started from a; screen: the one it must open (null: no check). */
    private static Intent started(Activity a, Class<?> screen) {
        Intent i, last = null;
        while ((i = shadowOf(a).getNextStartedActivity()) != null) last = i;
        if (screen != null) assertEquals(screen.getName(), last.getComponent().getClassName());
        return last;
    }

    @Test
    public void baseTraining() {
        RecyclerView menu = open(R.id.base_training_button, R.id.recyclerView);
        assertEquals(8, menu.getAdapter().getItemCount());
        assertEquals("Core", text(row(menu, 2), R.id.menu_item_name));
        // The menu fragment in fragment_container has created its ad view.
        assertNotNull(((MenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).adView);
        home.findViewById(R.id.share_button).performClick();
        Intent share = started(home, null);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        home.findViewById(R.id.play_button).performClick();
        // The play button leads back to HomeActivity.
        started(home, HomeActivity.class);
        row(menu, 2).itemView.performClick();
        // The intent that opened this list is kept and reused to rebuild the screen, so the same
        // list comes back each time.
        Intent entry = started(home, exercises.class);

        exercises screen = Robolectric.buildActivity(exercises.class, entry).setup().get();
        RecyclerView list = screen.findViewById(R.id.exercises_list);
        // Row 2 of the menu, Core, lists three exercises.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Plank", text(row(list, 0), R.id.exercise_title));
        // Row 1 gets both its done tick and its plank tick; row 0 is left alone.
        box(list, 1, R.id.exercise_done_check).performClick();
        box(list, 1, R.id.exercise_plank_check).performClick();
        row(list, 0).itemView.performClick();
        // Tapping a row passes its video id to the player as the "videoUrl" extra.
        assertEquals("913o9RKJKd8", started(screen, FullscreenYouTubeActivity.class).getStringExtra("videoUrl"));
        screen.findViewById(R.id.exercises_back).performClick();
        assertTrue(screen.isFinishing());

        // Reopened: the ticks are shown again; un-ticking the plank is kept too.
        list = Robolectric.buildActivity(exercises.class, entry).setup().get().findViewById(R.id.exercises_list);
        assertTrue(box(list, 1, R.id.exercise_done_check).isChecked());
        assertFalse(box(list, 0, R.id.exercise_done_check).isChecked());
        // The plank box was ticked before, so this click clears it.
        box(list, 1, R.id.exercise_plank_check).performClick();
        list = Robolectric.buildActivity(exercises.class, entry).setup().get().findViewById(R.id.exercises_list);
        assertTrue(box(list, 1, R.id.exercise_done_check).isChecked());
        assertFalse(box(list, 1, R.id.exercise_plank_check).isChecked());
    }

    @Test
    public void stretching() {
        RecyclerView list = open(R.id.stretching_button, R.id.stretching_recycler);
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("Forward fold", text(row(list, 1), R.id.video_title));
        row(list, 1).itemView.performClick();
        assertEquals("D17eUtUt0zQ", started(home, FullscreenYouTubeActivity.class).getStringExtra("videoUrl"));
        // Back from the stretching list starts HomeActivity.
        home.onBackPressed();
        started(home, HomeActivity.class);
    }

    @Test
    public void advancedExercises() {
        // Advanced exercises reuse the stretching list's RecyclerView id.
        RecyclerView list = open(R.id.advanced_button, R.id.stretching_recycler);
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("Push-ups", text(row(list, 0), R.id.video_title));
        row(list, 0).itemView.performClick();
        assertEquals("GfZdgYoJBxs", started(home, FullscreenYouTubeActivity.class).getStringExtra("videoUrl"));
        home.findViewById(R.id.exit).performClick();
        // The exit button likewise starts HomeActivity.
        started(home, HomeActivity.class);
    }
}
