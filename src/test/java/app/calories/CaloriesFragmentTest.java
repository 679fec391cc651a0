/*
 * Drives the calories page through the weight tests' helpers: openProgress seeds entries under the
 * calories keys and opens the progress tabs, a tab click shows page f1, and each test then checks
 * the list, the chart, the add dialog or swipe deletion. Calling loadCalories and then idle reads
 * the database again, so a check after it proves what was stored rather than what the screen kept.
 */
package app.calories;

import static app.stretching.metric.WeightFragmentTest.*;
import static org.junit.Assert.*;

import androidx.appcompat.app.AlertDialog;
import app.ui.TabsFragment2;
import com.syrotec.calitracker.AppTest;
import com.syrotec.calitracker.R;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The calories page of the progress tabs, used from Home by a signed-in user. */
@Config(qualifiers = "h1000dp")
public class CaloriesFragmentTest extends AppTest {
    /**
     * Arguments come in time and value pairs, as openProgress expects; tapping the tab's view
     * selects page 1, and idle lets its fragment be created before the lookup by the "f1" tag.
     */
    static CaloriesFragment openCalories(Object... xy) {
        TabsFragment2 tabs = openProgress("xCaloriesValue", "yCaloriesValue", xy);
        tabs.tabLayout.getTabAt(1).view.performClick();
        idle();
        return (CaloriesFragment) tabs.getChildFragmentManager().findFragmentByTag("f1");
    }

    @Test
    public void listNewestFirstChartOldestFirst() {
        CaloriesFragment calories = openCalories(JAN10, 2000f, MAR1, 1800f, JAN23, 2100.5f);
        // From the same three entries, rows run newest first and chart points oldest first,
        // whatever order they were pushed in.
        assertEquals(Arrays.asList("1800.0 Mar 01, 2024", "2100.5 Jan 23, 2024", "2000.0 Jan 10, 2024"), rows(calories.binding.list));
        assertEquals(Arrays.asList("Jan 10:2000.0", "Jan 23:2100.5", "Mar 1:1800.0"), points(calories.binding.chart));
    }

    @Test
    @Config(qualifiers = "en-rGB-h1000dp")
    public void dayFirstDatesOutsideTheUsAndIncompleteEntriesSkipped() {
        CaloriesFragment calories = openCalories(JAN10, 2000f, MAR1, 1800f, JAN23, null);
        assertEquals(Arrays.asList("1800.0 01 Mar, 2024", "2000.0 10 Jan, 2024"), rows(calories.binding.list));
        // Only the two complete entries reach the chart.
        assertEquals(2, calories.binding.chart.getData().getDataSetByIndex(0).getEntryCount());
    }

    @Test
    public void addCaloriesThroughTheDialog() {
        CaloriesFragment calories = openCalories();
        // The date field holds the picked date before the confirm tap, and the saved entry then
        // shows in both views.
        assertEquals("14 Feb, 2024", add(calories.binding.button, R.id.calories_value_input, R.id.calories_date_input, "1950", true));
        assertEquals(Arrays.asList("1950.0 Feb 14, 2024"), rows(calories.binding.list));
        assertEquals(Arrays.asList("Feb 14:1950.0"), points(calories.binding.chart));
    }

    @Test
    public void addWithoutValueToastsAndWritesNothing() {
        CaloriesFragment calories = openCalories();
        // An empty value with a picked date still counts as incomplete.
        add(calories.binding.button, R.id.calories_value_input, R.id.calories_date_input, "", true);
        assertEquals("Please enter the calories and the date", ShadowToast.getTextOfLatestToast());
        calories.loadCalories();
        idle();
        assertEquals(0, calories.adapter.getItemCount());
    }

    @Test
    public void swipeAndConfirmDeletesTheEntry() {
        CaloriesFragment calories = openCalories(JAN10, 2000f, MAR1, 1800f, JAN23, 1900f);
        // The newest row is first, so the swipe removes the 1800.0 entry.
        swipeFirstRow(calories.binding.list, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Calories entry deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("1900.0 Jan 23, 2024", "2000.0 Jan 10, 2024"), rows(calories.binding.list));
        assertEquals(Arrays.asList("Jan 10:2000.0", "Jan 23:1900.0"), points(calories.binding.chart));
        // Entries removed elsewhere leave the list at the next load: one, then the last.
        calories.database.child(calories.entries.get(0).key).removeValue();
        calories.loadCalories();
        idle();
        assertEquals(Arrays.asList("2000.0 Jan 10, 2024"), rows(calories.binding.list));
        calories.database.removeValue();
        calories.loadCalories();
        idle();
        assertEquals(Collections.emptyList(), rows(calories.binding.list));
    }

    @Test
    public void swipeAndCancelKeepsTheEntry() {
        CaloriesFragment calories = openCalories(JAN10, 2000f, MAR1, 1800f);
        swipeFirstRow(calories.binding.list, AlertDialog.BUTTON_NEGATIVE);
        calories.loadCalories();
        idle();
        assertEquals(Arrays.asList("1800.0 Mar 01, 2024", "2000.0 Jan 10, 2024"), rows(calories.binding.list));
    }
}
