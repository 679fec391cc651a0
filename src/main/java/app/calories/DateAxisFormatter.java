/*
 * Labels chart x values, which are epoch milliseconds, as month and day in the default locale.
 */
package app.calories;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import util.Checks;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateAxisFormatter implements IAxisValueFormatter {
    /**
     * One SimpleDateFormat is kept per formatter and reused for every label; its pattern puts the
     * month before the day in every locale.
     */
    public final SimpleDateFormat formatter = new SimpleDateFormat("MMM, dd", Locale.getDefault());

    @Override // com.github.mikephil.charting.formatter.IAxisValueFormatter
    public final String getFormattedValue(float value, AxisBase axisBase) {
        // The float value is truncated to whole milliseconds before formatting.
        String format = this.formatter.format(new Date((long) value));
        Checks.checkExpression(format, "format(...)");
        return format;
    }
}
