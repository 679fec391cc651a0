/*
 * Completion callback for a one-time read of the user's document. It checks the task, then the
 * document, then sets the two labels independently, so a bad Gender does not stop the age, and a
 * bad date does not stop the gender.
 */
package app.tasks;

import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.syrotec.calitracker.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Fills the settings header from the users/{uid} document (kind 1, the settings screen): the
 * stored Gender as its label and the age in whole years from DateOfBirth ("d/M/yyyy", the format
 * sign-up and the birth date picker write). A failed read, a missing document or a missing or
 * unreadable field leaves the view as it is.
 */
public final class UserDataListener implements OnCompleteListener<DocumentSnapshot> {
    public final int kind;
    public final TextView genderView;
    public final TextView ageView;

    public UserDataListener(int kind, TextView genderView, TextView ageView) {
        this.kind = kind;
        this.genderView = genderView;
        this.ageView = ageView;
    }

    @Override
    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
        if (!task.isSuccessful()) {
            // The failed read is logged with its exception, and both views keep their previous
            // text.
            Log.d("data", "get failed with ", task.getException());
            return;
        }
        DocumentSnapshot document = task.getResult();
        if (document == null || !document.exists()) {
            Log.d("data", "No such document");
            return;
        }
        Object gender = document.get("Gender");
        // Stored values are fixed English words, and each maps to its localized string. Any other
        // value, including a missing field, leaves the gender label unchanged.
        if ("Male".equals(gender)) {
            genderView.setText(R.string.male);
        } else if ("Female".equals(gender)) {
            genderView.setText(R.string.female);
        } else if ("Prefer not to say".equals(gender)) {
            genderView.setText(R.string.prefer_not_to_say);
        }
        Object dateOfBirth = document.get("DateOfBirth");
        if (dateOfBirth != null) {
            try {
                // A fixed locale keeps the parse independent of the device language. The text
                // "null" that Google sign-up stores fails here with a ParseException and is only
                // logged.
                Date date = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH).parse(dateOfBirth.toString());
                if (date != null) {
                    ageView.setText(String.valueOf(yearsSince(date)));
                }
            } catch (ParseException e) {
                Log.d("data", "unreadable DateOfBirth " + dateOfBirth);
            }
        }
    }

    /** Whole years from date to today: one less while this year's birthday is still to come. */
    static int yearsSince(Date date) {
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar today = Calendar.getInstance();
        // Example: a birth 30 calendar years back on the 20th of this month gives 30, reduced to
        // 29 while today is still before the 20th.
        int years = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            years--;
        }
        return years;
    }
}
