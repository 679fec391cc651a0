/*
 * Turns chart x-axis values, read as milliseconds since the epoch, into month-and-day labels in
 * the device's default locale; WeightFragment installs it on the chart's x axis.
 */
package app.stretching.metric;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import util.Checks;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateAxisFormatter implements IAxisValueFormatter {
    /**
     * The pattern gives an abbreviated month, a comma and a two-digit day; the locale is fixed
     * when the formatter is constructed.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM, dd", Locale.getDefault());

    @Override
    public final String getFormattedValue(float v, AxisBase axisBase) {
        // The float is cast to a long millisecond count, the same unit WeightDataListener uses for
        // each point's x position.
        String format = this.dateFormat.format(new Date((long) v));
        Checks.checkExpressionNotNull(format, "format(...)");
        return format;
    }


}
