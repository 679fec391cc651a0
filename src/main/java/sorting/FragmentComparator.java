/*
 * Compares two rows by parsing their date strings with the owning fragment's static parseDate and
 * comparing the resulting longs. The fragment and the row types must match the kind, or the casts
 * throw.
 */
package sorting;

import app.calories.CaloriesFragment;
import app.stretching.metric.WeightFragment;

import model.CaloriesItem;
import model.MetricEntry;

import java.util.Comparator;

/**
 * Orders list rows by the date their text shows, newest first, parsing it back with the
 * fragment's own date rule. Kind 2 compares CaloriesItem rows of a CaloriesFragment; any other
 * kind (3) compares MetricEntry rows of a WeightFragment.
 */
public final class FragmentComparator implements Comparator<Object> {
    public final Object fragment;
    public final int kind;

    public FragmentComparator(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 2: {
                CaloriesFragment caloriesFragment = (CaloriesFragment) fragment;
                // second is compared with first, which reverses the natural order: when first is
                // dated later, the result is negative and first sorts ahead.
                return Long.compare(CaloriesFragment.parseDate(caloriesFragment, ((CaloriesItem) second).date),
                        CaloriesFragment.parseDate(caloriesFragment, ((CaloriesItem) first).date));
            }
            default: {
                // Dates are parsed again on every comparison, so a sort costs two parses per
                // compare.
                WeightFragment weightFragment = (WeightFragment) fragment;
                return Long.compare(WeightFragment.parseDate(weightFragment, ((MetricEntry) second).date),
                        WeightFragment.parseDate(weightFragment, ((MetricEntry) first).date));
            }
        }
    }
}
