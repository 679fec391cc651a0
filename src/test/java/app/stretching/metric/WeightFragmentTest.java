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
import app.ui.TabsFragment2;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.charts.LineChart;
import com.google.firebase.database.DatabaseReference;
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

/** Jobs D1-D4: the progress tabs and the weight page, run from Home as a signed-in user does. */
@Config(qualifiers = "h1000dp")
public class WeightFragmentTest extends AppTest {
    static final long JAN10 = 1704888000000L, JAN23 = 1706011200000L, MAR1 = 1709294400000L; // noon UTC
    static DatabaseReference data;
    static String uid;

    /** A signed-in user with unit "Lb" and entries {x, y, x, y...} under xKey/yKey opens Home's progress tab. */
    public static TabsFragment2 openProgress(String xKey, String yKey, Object... xy) {
        uid = signIn("ann@example.com", "secret1").getUid();
        FirebaseFirestore.getInstance().collection("users").document(uid).set(Collections.singletonMap("Metric", "Lb"));
        data = FirebaseDatabase.getInstance().getReference().child("users/" + uid);
        for (int i = 0; i < xy.length; i += 2) {
            Map<String, Object> e = new HashMap<>();
            e.put(xKey, xy[i]);
            e.put(yKey, xy[i + 1]);
            data.push().setValue(e);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.bottomNav.setSelectedItemId(R.id.nav_progress);
        idle();
        return home.contentHelper;
    }

    static WeightFragment openWeight(Object... xy) {
        return (WeightFragment) openProgress("xValue", "yValue", xy).getChildFragmentManager().findFragmentByTag("f0");
    }

    /** The rows shown, "value date" each. */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.entry_value)).getText() + " " + ((TextView) row.findViewById(R.id.entry_date)).getText());
        }
        return rows;
    }

    /** The chart's points, "x:y" each. */
    public static List<String> points(LineChart chart) {
        List<String> points = new ArrayList<>();
        ILineDataSet set = chart.getData().getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            points.add((long) e.getX() / 1000 + ":" + e.getY());
        }
        return points;
    }

    /** Drags the first row to the left edge with the finger, as a user deletes it. */
    public static void swipeFirstRow(RecyclerView list) {
        View row = list.getChildAt(0);
        float x = list.getWidth() - 5, y = (row.getTop() + row.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x - x * i / 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 0, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Clicks a button of the dialog shown last. */
    public static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void probe() {
        TabsFragment2 tabs = openProgress("xValue", "yValue", JAN10, 80f, MAR1, 78f);
        WeightFragment w = (WeightFragment) tabs.getChildFragmentManager().findFragmentByTag("f0");
        swipeFirstRow(w.binding.recyclerView);
        System.out.println("PROBE tx " + w.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.getTranslationX());
        press(AlertDialog.BUTTON_NEGATIVE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("PROBE rows " + rows(w.binding.recyclerView) + " tx " + w.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.getTranslationX()+ " " + w.binding.recyclerView.getChildAt(1).getTranslationX());
        HomeActivity home = (HomeActivity) w.requireActivity();
        home.bottomNav.setSelectedItemId(R.id.nav_settings);
        idle();
        home.bottomNav.setSelectedItemId(R.id.nav_progress);
        idle();
        w = (WeightFragment) tabs.getChildFragmentManager().findFragmentByTag("f0");
        System.out.println("PROBE again " + rows(w.binding.recyclerView) + w.binding.weightSubtractionText.getText());
    }
}
