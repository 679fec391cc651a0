/*
 * Writes a date picked in a DatePickerDialog into a target chosen by kind. Kinds 0 and 1 treat the
 * target as a TextInputEditText and set its text to the date as day, month name and year in the
 * default locale. Any other kind treats the target as a Sign_Up screen: it stores the date in the
 * screen's calendar, shows it in fifthInput and clears the error on fifthLayout. The target's real
 * type must match kind, or the cast fails.
 */
package app.calories;

import app.stretching.metric.WeightFragment;

import android.app.DatePickerDialog;
import android.view.KeyEvent;
import android.widget.DatePicker;
import android.widget.TextView;

import com.syrotec.calitracker.View.Sign_Up;
import com.google.android.material.textfield.TextInputEditText;

import util.Checks;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public DatePickerListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int kind = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (kind) {
            case 0: {
                TextView editText = (TextInputEditText) callback;
                Checks.checkParameter(editText, "$editText");
                Calendar calendar = Calendar.getInstance();
                // Calendar.set keeps the current time of day, and month is zero-based as the
                // picker supplies it.
                calendar.set(year, month, dayOfMonth);
                editText.setText(new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(calendar.getTime()));
                return;
            }
            case 1: {
                TextView editText = (TextInputEditText) callback;
                Checks.checkParameter(editText, "$editText");
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);
                editText.setText(new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(calendar.getTime()));
                return;
            }
            default: {
                Sign_Up signUp = (Sign_Up) callback;
                // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH.
                signUp.calendar.set(1, year);
                signUp.calendar.set(2, month);
                signUp.calendar.set(5, dayOfMonth);
                // Locale.ENGLISH makes the numeric output the same in every default locale; M is
                // one-based, so picker month 2 is shown as 3, without padding.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/M/yyyy", Locale.ENGLISH);
                signUp.fifthInput.setText(simpleDateFormat.format(signUp.calendar.getTime()));
                // Clearing the error removes any earlier complaint now that a date is present.
                signUp.fifthLayout.setError(null);
                return;
            }
        }
    }
}
