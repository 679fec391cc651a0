/*
 * Immutable value for one weight row; all three fields are set once in the constructor.
 */
package model;

/** One weight row: the date text, the value text and the key of its database entry. */
public final class MetricEntry {
    public final String date;
    public final String value;
    public final String key;

    public MetricEntry(String date, String value, String key) {
        this.date = date;
        this.value = value;
        this.key = key;
    }
}
