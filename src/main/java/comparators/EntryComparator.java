/*
 * Ascending comparator on the entry's x value, for sorting chart data.
 */
package comparators;

import com.github.mikephil.charting.data.Entry;

import java.util.Comparator;

/**
 * Orders chart entries by x, their date in epoch milliseconds, oldest first, as the line chart
 * needs. Kind 1 sorts the calories chart and kind 2 the weight chart; both order the same way.
 */
public final class EntryComparator implements Comparator<Entry> {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Entry first, Entry second) {
        // Float.compare sorts NaN after every number and -0 before 0, unlike the < operator. Equal
        // x values compare as 0, so a stable sort keeps their original order.
        return Float.compare(first.getX(), second.getX());
    }
}
