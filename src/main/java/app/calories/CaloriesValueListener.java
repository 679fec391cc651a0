/*
 * Rebuilds the calorie list and the chart from one read of the user's node. Each child that has
 * xCaloriesValue (epoch milliseconds), yCaloriesValue and a key becomes a CaloriesItem with a
 * locale-formatted date and the value as text, plus a chart Entry of (time, value); children
 * missing any of these are skipped. The rows are sorted and swapped into the adapter as a fresh
 * copy, with remove and insert notifications. When there are entries and the fragment still has a
 * context and views, they become one filled cubic line set on the chart. onCancelled only checks
 * its argument, so a failed read leaves the list and chart as they were.
 */
package app.calories;

import comparators.EntryComparator;

import kotlin.collections.CollectionsKt;

import android.graphics.Color;

import com.syrotec.calitracker.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import androidx.core.content.ContextCompat;

import layouts.ScreenViews;

import model.CaloriesItem;

import sorting.FragmentComparator;

import util.Checks;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class CaloriesValueListener implements ValueEventListener {
    public final CaloriesFragment fragment;

    public CaloriesValueListener(CaloriesFragment caloriesFragment) {
        this.fragment = caloriesFragment;
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onCancelled(DatabaseError databaseError) {
        Checks.checkParameter(databaseError, "error");
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onDataChange(DataSnapshot dataSnapshot) {
        Checks.checkParameter(dataSnapshot, "snapshot");
        CaloriesFragment fragment = this.fragment;
        // Cleared first, so each pass reflects only this snapshot.
        fragment.entries.clear();
        ArrayList<Entry> arrayList = new ArrayList<>();
        for (DataSnapshot itemSnapshot : dataSnapshot.getChildren()) {
            Long xValue = itemSnapshot.child("xCaloriesValue").getValue(long.class);
            Float yValue = itemSnapshot.child("yCaloriesValue").getValue(float.class);
            String key = itemSnapshot.getKey();
            if (xValue != null && yValue != null && key != null) {
                long longValue = xValue;
                float time = new Date(longValue).getTime();
                // The value is shown as String.valueOf of a Float, so a stored 250 reads as 250.0.
                String string = String.valueOf(yValue);
                ArrayList<CaloriesItem> calories = fragment.entries;
                String format;
                // These are the same two patterns parseDate uses, so the text can be parsed back
                // under the same default locale.
                if (Checks.areEqual(Locale.getDefault(), Locale.US)) {
                    Date date = new Date(longValue);
                    format = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(date).toString();
                } else {
                    Date date = new Date(longValue);
                    format = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(date).toString();
                }
                calories.add(new CaloriesItem(format, string, key));
                float floatValue = yValue;
                arrayList.add(new Entry(time, floatValue));
                if (arrayList.size() > 1) {
                    CollectionsKt.sortWith(arrayList, new EntryComparator(1));
                }
            }
        }
        // The rows are sorted only when at least one complete child was read.
        if (!fragment.entries.isEmpty()) {
            if (fragment.entries.size() > 1) {
                CollectionsKt.sortWith(fragment.entries, new FragmentComparator(fragment, 2));
            }
            CaloriesAdapter adapter = fragment.adapter;
            if (adapter == null) {
                Checks.throwUninitialized("adapter");
                throw null;
            }
            ArrayList<CaloriesItem> arrayList2 = fragment.entries;
            Checks.checkParameter(arrayList2, "calories");
            // The old size is read before the swap. The adapter gets a copy of fragment.entries,
            // so a later clear of entries leaves the rows it shows as they are until the next swap.
            int size = adapter.items.size();
            adapter.items = new ArrayList<>(arrayList2);
            adapter.notifyItemRangeRemoved(0, size);
            // Removing every old row and then inserting every new one makes RecyclerView rebind
            // all rows, even where a position keeps the same index.
            adapter.notifyItemRangeInserted(0, arrayList2.size());
        } else {
            // No complete child remains, so the rows shown before are removed too.
            int size = fragment.adapter.items.size();
            fragment.adapter.items = new ArrayList<>();
            fragment.adapter.notifyItemRangeRemoved(0, size);
        }
        // The context check guards the requireContext calls below, which throw once the fragment
        // is detached; the binding check the chart, which is gone once the view is destroyed.
        if (!arrayList.isEmpty() && fragment.getContext() != null && fragment.binding != null) {
            LineDataSet lineDataSet = new LineDataSet(arrayList, "Data Set 1");
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            lineDataSet.setColor(Color.parseColor("#23F5A6"));
            lineDataSet.setDrawCircles(true);
            lineDataSet.setLineWidth(1.8f);
            lineDataSet.setCircleRadius(3.0f);
            lineDataSet.setValueTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.label_color));
            lineDataSet.setCircleColor(Color.parseColor("#A623F5"));
            lineDataSet.setDrawCircleHole(true);
            lineDataSet.setCircleHoleColor(Color.parseColor("#A623F5"));
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillColor(ContextCompat.getColor(fragment.requireContext(), R.color.calitracker_primary));
            // A fill alpha of 20 out of 255 keeps the area under the line faint.
            lineDataSet.setFillAlpha(20);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            ILineDataSet[] dataSets = {lineDataSet};
            // The chart gets a single data set, and setData replaces whatever it showed before.
            LineData lineData = new LineData(dataSets);
            ScreenViews views = fragment.binding;
            Checks.checkNotNull(views);
            ((LineChart) views.chart).setData(lineData);
            ScreenViews views2 = fragment.binding;
            Checks.checkNotNull(views2);
            ((LineChart) views2.chart).invalidate();
        }
    }
}
