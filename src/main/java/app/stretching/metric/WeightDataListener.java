/*
 * Handles a single read of the user's records. Each child that has an xValue, a yValue and a key
 * becomes both a MetricEntry in the fragment's weights list and a chart Entry at (time in
 * milliseconds, value). The list is then sorted and handed to the adapter; a user document fetch
 * starts if the fragment is added and visible; and the chart gets a freshly styled data set when
 * there are points and a view. State is shared with the fragment through its public fields and
 * static accessors.
 */
package app.stretching.metric;

import kotlin.collections.CollectionsKt;

import android.graphics.Color;

import app.stretching.R;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import comparators.EntryComparator;

import androidx.core.content.ContextCompat;

import sorting.FragmentComparator;

import util.Checks;

import model.MetricEntry;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class WeightDataListener implements ValueEventListener {
    public final WeightFragment fragment;

    public WeightDataListener(WeightFragment weightFragment) {
        this.fragment = weightFragment;
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        Checks.checkParameterNotNull(error, "error");
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        Checks.checkParameterNotNull(snapshot, "snapshot");
        WeightFragment weightFragment = this.fragment;
        // Cleared before the rebuild, so repeated loads do not duplicate rows.
        weightFragment.weights.clear();

        List entries = new ArrayList();
        Iterator iterator = snapshot.getChildren().iterator();
        while (iterator.hasNext()) {
            DataSnapshot child = (DataSnapshot) iterator.next();
            // A missing or null field comes back as null, which the check below filters out.
            Long xValue = child.child("xValue").getValue(long.class);
            Float yValue = child.child("yValue").getValue(float.class);
            String key = child.getKey();

            // A child missing either value or its key is skipped entirely, so it produces neither
            // a row nor a chart point.
            if (xValue != null && yValue != null) {
                if (key != null) {
                    long time = xValue.longValue();
                    // The x position is the timestamp in milliseconds as a float, which
                    // DateAxisFormatter later turns back into a date.
                    float xPosition = (new Date(time)).getTime();
                    // The row stores the date formatted by the fragment's locale-dependent pattern
                    // and the value as a string.
                    MetricEntry entry = new MetricEntry(WeightFragment.formatDate(weightFragment, time), String.valueOf(yValue), key);
                    weightFragment.weights.add(entry);
                    entries.add(new Entry(xPosition, yValue.floatValue()));
                    // The points are re-sorted after each addition, so they are in comparator
                    // order once the loop ends.
                    if (entries.size() > 1) {
                        CollectionsKt.sortWith(entries, new EntryComparator(2));
                    }
                }
            }
        }

        if (!weightFragment.weights.isEmpty()) {
            if (weightFragment.weights.size() > 1) {
                // The rows are sorted with FragmentComparator before they reach the adapter, so
                // they appear in that order.
                CollectionsKt.sortWith(weightFragment.weights, new FragmentComparator(weightFragment, 3));
            }


            // The user document is fetched only while the fragment is added and visible.
            if (weightFragment.isAdded() && weightFragment.isVisible()) {
                String userId = WeightFragment.getUserId(weightFragment);
                if (userId == null) {
                    // userId is assigned in onViewCreated, so a null here means that step has not
                    // run.
                    Checks.throwUninitialized("userId");
                    throw null;
                }

                // The two callbacks differ only in their index and serve as the fetch's success
                // and failure handlers.
                MetricTextCallback metricTextCallback = new MetricTextCallback(weightFragment, 0);
                MetricTextCallback metricFetchHandler = new MetricTextCallback(weightFragment, 1);
                WeightFragment.fetchUserDocument(userId, metricTextCallback, metricFetchHandler);
            }

            WeightAdapter adapter = WeightFragment.getAdapter(weightFragment);
            if (adapter == null) {
                Checks.throwUninitialized("adapter");
                throw null;
            }
            // The adapter keeps a copy of this list, so the rows it shows change only here.
            adapter.setWeights(weightFragment.weights);
        } else {
            // No records remain, so the rows shown before are removed too.
            WeightFragment.getAdapter(weightFragment).setWeights(weightFragment.weights);
        }

        // With no valid points the chart keeps its old data. Without a context or once the view
        // is gone, the colours and the chart below cannot be reached.
        if (!entries.isEmpty() && weightFragment.getContext() != null && weightFragment.binding != null) {
            // The label is not shown, because onResume disables the chart's legend.
            LineDataSet dataSet = new LineDataSet(entries, "Data Set 1");
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            dataSet.setColor(Color.parseColor("#23F5A6"));
            dataSet.setDrawCircles(true);
            dataSet.setLineWidth(1.8F);
            dataSet.setCircleRadius(3.0F);
            // requireContext cannot throw here, since getContext was checked non-null above.
            dataSet.setValueTextColor(ContextCompat.getColor(weightFragment.requireContext(), R.color.weight_record_text_color));
            dataSet.setCircleColor(Color.parseColor("#A623F5"));
            dataSet.setDrawCircleHole(true);
            dataSet.setCircleHoleColor(Color.parseColor("#A623F5"));
            dataSet.setDrawFilled(true);
            dataSet.setFillColor(ContextCompat.getColor(weightFragment.requireContext(), R.color.weight_text_color));
            // The fill is drawn at an alpha of 20 out of 255.
            dataSet.setFillAlpha(20);
            dataSet.setDrawHorizontalHighlightIndicator(false);
            LineData lineData = new LineData(dataSet);
            // The binding was checked non-null in the condition above, so this lookup finds it.
            LineChart lineChart = (LineChart) WeightFragment.getBinding(weightFragment).chart;
            lineChart.setData(lineData);
            ((LineChart) WeightFragment.getBinding(weightFragment).chart).invalidate();
        }
    }


}
