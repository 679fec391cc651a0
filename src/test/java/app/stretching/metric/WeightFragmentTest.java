/*
 * Holds the shared fixture for the progress tabs and tests the weight page with it; the calories
 * tests import these helpers statically. openProgress signs a user in, gives them the Lb unit in
 * Firestore, pushes each time and value pair under users/{uid} in the Realtime Database and opens
 * the progress tab of a new HomeActivity. rows and points read back what the list and the chart
 * show, while add and swipeFirstRow drive the add dialog and swipe deletion. Calling loadWeights
 * and then idle re-reads the database, so assertions after it check stored data rather than what
 * the screen still holds.
 */
package app.stretching.metric;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.calories.CaloriesFragment;
import app.ui.TabsFragment2;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.syrotec.calitracker.AppTest;
import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.HomeActivity;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The progress tabs and the weight page, used from Home by a signed-in user. */
@Config(qualifiers = "h1000dp")
public class WeightFragmentTest extends AppTest {
    public static final long JAN10 = 1704888000000L, JAN23 = 1706011200000L, MAR1 = 1709294400000L; // noon UTC

    /** A signed-in user (unit "Lb") with entries {x, y, x, y...} under xKey/yKey (a null y: none) opens Home's progress tab. */
    public static TabsFragment2 openProgress(String xKey, String yKey, Object... xy) {
        String uid = signIn("ann@example.com", "secret1").getUid();
        // This unit is what makes the weight page end its difference text in lb.
        FirebaseFirestore.getInstance().collection("users").document(uid).set(Collections.singletonMap("Metric", "Lb"));
        // Values are read two at a time, so xy must have even length; push gives each entry its
        // own child key.
        for (int i = 0; i < xy.length; i += 2) {
            Map<String, Object> entry = new HashMap<>();
            entry.put(xKey, xy[i]);
            entry.put(yKey, xy[i + 1]);
            FirebaseDatabase.getInstance().getReference().child("users/" + uid).push().setValue(entry);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Selecting the item through bottomNav and idling lets the progress fragment attach before
        // it is returned.
        home.bottomNav.setSelectedItemId(R.id.nav_progress);
        idle();
        return home.progressFragment;
    }

    static WeightFragment openWeight(Object... xy) {
        // The weight page is tab 0, so its fragment carries the "f0" tag.
        return (WeightFragment) openProgress("xValue", "yValue", xy).getChildFragmentManager().findFragmentByTag("f0");
    }

    /** The rows shown, "value date" each. */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Only rows currently laid out are read, in on-screen order, so every row must fit on the
        // screen height the class's @Config gives.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.entry_value)).getText() + " " + ((TextView) row.findViewById(R.id.entry_date)).getText());
        }
        return rows;
    }

    /** The chart's points, "date:y" each. */
    public static List<String> points(LineChart chart) {
        List<String> points = new ArrayList<>();
        ILineDataSet set = chart.getData().getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            // x holds epoch milliseconds as a float and is cast back to long for the date
            // conversions; %tb gives the month's short name, %<te reuses that same argument for
            // the unpadded day, and %s prints y as the float's own text, so 79.25f reads "79.25".
            points.add(String.format(Locale.US, "%tb %<te:%s", (long) set.getEntryForIndex(i).getX(), set.getEntryForIndex(i).getY()));
        }
        return points;
    }

    /** Taps add, types the value, picks 14 Feb 2024 if asked, taps the confirm button; returns the date field's text. */
    public static String add(View addButton, int valueField, int dateField, String value, boolean pickDate) {
        addButton.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(valueField)).setText(value);
        if (pickDate) {
            dialog.findViewById(dateField).performClick();
            idle();
            // The picker opened by the date field is now the latest dialog, while the entry dialog
            // stays in dialog for the later reads.
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // The month argument is zero-based, so 1 selects the second month.
            picker.updateDate(2024, 1, 14);
            picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
            idle();
        }
        // Read before the confirm tap, so it shows exactly what the field held when the entry was
        // submitted.
        String date = ((TextView) dialog.findViewById(dateField)).getText().toString();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return date;
    }

    /** Drags the first row to the left edge with a finger, then taps a button of the dialog that opens. */
    public static void swipeFirstRow(RecyclerView list, int button) {
        View row = list.getChildAt(0);
        // The finger starts 5 px inside the right edge, at the row's vertical centre.
        float x = list.getWidth() - 5, y = (row.getTop() + row.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Step i moves the finger to x − x·i/10, so ten steps 10 ms apart reach the left edge:
            // with x = 1075 the positions are 967.5, 860 and so on down to 0.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x - x * i / 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 0, y, 0));
        // Two seconds of main-looper time let the swipe settle and open the confirm dialog before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void tabsShowWeightThenCalories() {
        TabsFragment2 tabs = openProgress("xValue", "yValue");
        assertEquals(2, tabs.tabLayout.getTabCount());
        assertEquals("Weight", tabs.tabLayout.getTabAt(0).getText());
        assertEquals("Calories", tabs.tabLayout.getTabAt(1).getText());
        // Before any tab click, page f0 is already showing.
        assertTrue(tabs.getChildFragmentManager().findFragmentByTag("f0").isVisible());
        tabs.tabLayout.getTabAt(1).view.performClick();
        idle();
        assertTrue(tabs.getChildFragmentManager().findFragmentByTag("f1") instanceof CaloriesFragment);
        assertTrue(tabs.getChildFragmentManager().findFragmentByTag("f1").isVisible());
    }

    @Test
    public void listNewestFirstChartOldestFirstAndDifferenceInUnit() {
        WeightFragment weight = openWeight(JAN10, 80.5f, MAR1, 78f, JAN23, 79.25f);
        assertEquals(Arrays.asList("78.0 Mar 01, 2024", "79.25 Jan 23, 2024", "80.5 Jan 10, 2024"), rows(weight.binding.recyclerView));
        assertEquals(Arrays.asList("Jan 10:80.5", "Jan 23:79.25", "Mar 1:78.0"), points(weight.binding.chart));
        // Oldest 80.5 minus newest 78 is a loss of 2.50, in the user's lb unit.
        assertEquals("You lost 2.50 lb", weight.binding.weightSubtractionText.getText().toString());
    }

    @Test
    public void differenceTextGainAndClearedWithoutUnit() {
        WeightFragment weight = openWeight(JAN10, 78f, MAR1, 80.25f);
        assertEquals("You gained 2.25 lb", weight.binding.weightSubtractionText.getText().toString());
        // Deleting the user document leaves no unit, and the next load clears the difference text.
        FirebaseFirestore.getInstance().collection("users").document(weight.userId).delete();
        weight.loadWeights();
        idle();
        assertEquals("", weight.binding.weightSubtractionText.getText().toString());
    }

    @Test
    @Config(qualifiers = "en-rGB-h1000dp")
    public void dayFirstDatesOutsideTheUsAndIncompleteEntriesSkipped() {
        WeightFragment weight = openWeight(JAN10, 80f, MAR1, 78f, JAN23, null);
        // The en-rGB locale puts the day before the month; the entry with a null value is left out
        // of both views.
        assertEquals(Arrays.asList("78.0 01 Mar, 2024", "80.0 10 Jan, 2024"), rows(weight.binding.recyclerView));
        assertEquals(2, weight.binding.chart.getData().getDataSetByIndex(0).getEntryCount());
    }

    @Test
    public void addWeightThroughTheDialog() {
        WeightFragment weight = openWeight();
        assertEquals("14 Feb, 2024", add(weight.binding.addButton, R.id.weight_value_input, R.id.weight_date_input, "81.5", true));
        assertEquals(Arrays.asList("81.5 Feb 14, 2024"), rows(weight.binding.recyclerView));
        assertEquals(Arrays.asList("Feb 14:81.5"), points(weight.binding.chart));
        // With a single entry the oldest and newest are the same, so there is no change to report.
        assertEquals("Your weight has not changed", weight.binding.weightSubtractionText.getText().toString());
    }

    @Test
    public void addWithoutDateToastsAndWritesNothing() {
        WeightFragment weight = openWeight();
        // The date is not picked, so the date field stays empty and the entry is refused.
        add(weight.binding.addButton, R.id.weight_value_input, R.id.weight_date_input, "81.5", false);
        assertEquals("Please enter the weight and the date", ShadowToast.getTextOfLatestToast());
        weight.loadWeights();
        idle();
        // A fresh load from the database finds nothing, so no entry was written.
        assertEquals(0, weight.adapter.getItemCount());
    }

    @Test
    public void swipeAndConfirmDeletesTheEntry() {
        WeightFragment weight = openWeight(JAN10, 80f, MAR1, 78f, JAN23, 79f);
        // The newest row, 78.0, is first, so it is the one deleted.
        swipeFirstRow(weight.binding.recyclerView, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Weight entry deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("79.0 Jan 23, 2024", "80.0 Jan 10, 2024"), rows(weight.binding.recyclerView));
        assertEquals(Arrays.asList("Jan 10:80.0", "Jan 23:79.0"), points(weight.binding.chart));
        // Entries removed elsewhere leave the list at the next load: one, then the last.
        weight.database.child(weight.weights.get(0).key).removeValue();
        weight.loadWeights();
        idle();
        assertEquals(Arrays.asList("80.0 Jan 10, 2024"), rows(weight.binding.recyclerView));
        weight.database.removeValue();
        weight.loadWeights();
        idle();
        assertEquals(Collections.emptyList(), rows(weight.binding.recyclerView));
    }

    @Test
    public void userDocumentArrivingAfterTheScreenIsLeftChangesNothing() {
        WeightFragment weight = openWeight(JAN10, 80f, MAR1, 78f);
        HomeActivity home = (HomeActivity) weight.requireActivity();
        weight.loadWeights();
        // Runs a single main-looper task, stopping the load midway so the user-document answer is
        // still pending when the screen is left.
        shadowOf(Looper.getMainLooper()).runOneTask(); // the records arrive and the user document is asked for
        home.bottomNav.setSelectedItemId(R.id.nav_home);
        home.getSupportFragmentManager().executePendingTransactions();
        // idle delivers the pending answer after the view is gone; the test finishing without an
        // exception shows that callback leaves the cleared binding alone.
        idle();
        assertNull(weight.binding);
    }

    @Test
    public void swipeAndCancelKeepsTheEntry() {
        WeightFragment weight = openWeight(JAN10, 80f, MAR1, 78f);
        swipeFirstRow(weight.binding.recyclerView, AlertDialog.BUTTON_NEGATIVE);
        weight.loadWeights();
        idle();
        // Reloading from the database shows both entries still stored.
        assertEquals(Arrays.asList("78.0 Mar 01, 2024", "80.0 Jan 10, 2024"), rows(weight.binding.recyclerView));
    }
}
