/*
 * Runs one of four settings actions, picked by the kind fixed at construction. The fragment builds
 * one listener per button, and the switch on kind picks the branch on each click. Each branch
 * reads the fragment's strings, its auth field or its activity, so a click must only arrive while
 * the fragment is attached; requireActivity and requireContext throw otherwise.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.LoginScreen;

import java.util.Arrays;

/**
 * The settings screen's plain buttons, chosen by kind: 0 mails support, 1 logs out and returns to
 * the intro screen, 2 opens the language choice, 3 opens the birth date picker.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsClickListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0, 1 or 2 falls to the default branch, the birth date picker.
        switch (kind) {
            case 0: {
                // A mail to support, through the chooser so any mail app can take it.
                Intent intent = new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("mailto:" + fragment.getString(R.string.support_email)));
                intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.support_subject));
                // createChooser makes the system show the app picker on every tap instead of using
                // a remembered default mail app.
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.contact_support)));
                break;
            }
            case 1: {
                // Signing out comes before the new screen starts, so the login screen opens with
                // no user signed in.
                fragment.auth.signOut();
                FragmentActivity activity = fragment.requireActivity();
                Intent intent = new Intent(activity, LoginScreen.class);
                // NEW_TASK with CLEAR_TASK removes every activity of the current task, so Back
                // from the login screen cannot return to the signed-in screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 2: {
                // The languages DialogChoiceListener kind 1 can apply. The pick is stored on each
                // tap (kind 0) and applied on Ok (kind 1).
                String[] languages = {
                        fragment.getString(R.string.english_lang),
                        fragment.getString(R.string.spanish),
                        fragment.getString(R.string.polish),
                        fragment.getString(R.string.french),
                        fragment.getString(R.string.portuguese)};
                // The same "settings" store is handed to both DialogChoiceListener instances, so
                // the preselected row, the stored pick and the applied language all read one file.
                SharedPreferences sharedPref = fragment.requireActivity()
                        .getSharedPreferences("settings", Context.MODE_PRIVATE);
                // The saved value is a language's display text, so the preselected row is found by
                // text. With nothing saved it is row 0, English. A stored text that is not in the
                // list gives -1, which leaves no row checked.
                int checked = Arrays.asList(languages)
                        .indexOf(sharedPref.getString("selected_language", languages[0]));
                new MaterialAlertDialogBuilder(fragment.requireContext())
                        .setTitle(R.string.settings_language)
                        .setSingleChoiceItems(languages, checked, new DialogChoiceListener(0, sharedPref, languages))
                        .setPositiveButton("Ok", new DialogChoiceListener(fragment, sharedPref))
                        .setNegativeButton(android.R.string.cancel, new DialogDismissListener(1))
                        .show();
                break;
            }
            default:
                // The tag "datePicker" names the dialog in the parent fragment manager.
                new BirthDatePickerFragment().show(fragment.getParentFragmentManager(), "datePicker");
        }
    }
}
