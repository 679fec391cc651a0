/*
 * Shows a date dialog for choosing a birth date, writes the chosen date into the host activity's
 * birth_date text view, and saves the same text as the DateOfBirth field of the signed-in user's
 * document in the users collection. The dialog opens on today's date, but it caps selectable dates
 * at the current time minus a fixed offset. onDateSet runs when the user confirms a date.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.resourceids.MapFactory;

import com.syrotec.calitracker.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Calendar;
import java.util.HashMap;

public class BirthDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

/** 
 *  @noinspection ALL
 */
//set ngay sinh

public FirebaseAuth auth;
/**
 * Obtained once per fragment instance, when the fragment is constructed. auth, by contrast, is
 * assigned only inside onDateSet.
 */
public final FirebaseFirestore db = FirebaseFirestore.getInstance();


    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        //bien ngay
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        //create dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DatePickerDialogTheme, this,
                year, month, day);


        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 568025136000L); // 18 years in milliseconds


        return datePickerDialog;
    }

    @SuppressLint("SetTextI18n")
    public void onDateSet(DatePicker view, int year, int month, int day)
    {
        TextView Date = getActivity().findViewById(R.id.birth_date);
        // DatePicker months are zero-based, hence the +1. For example, picking 5 March 2000
        // arrives as month 2 and shows "5/3/2000", with no zero padding.
        Date.setText(day + "/" + (month + 1) + "/" + year);

        String DateOfBirth = Date.getText().toString();

        auth = FirebaseAuth.getInstance();

        HashMap user = MapFactory.hashMapOf("DateOfBirth", DateOfBirth);

        FirebaseUser firebaseUser = auth.getCurrentUser();

        // Requires a signed-in user, because the uid names the document to write.
        String uid = firebaseUser.getUid();

        // update writes only the DateOfBirth key into the existing document and leaves its other
        // fields as they are.
        db.collection("users").document(uid).update(user);
    }
}
