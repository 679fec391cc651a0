/*
 * Tests the settings screen against the Firestore user document it reads and writes. open signs a
 * user in, writes the given name and value pairs as users/{uid}, opens Settings from a new
 * HomeActivity and drains the activities started on the way, so later getNextStartedActivity calls
 * see only what a test's own tap started. field re-reads the document, so writes from dialogs and
 * switches are checked where they are stored, and choose drives the list dialogs. Ids are used as
 * they stand: unit_button and unit_text_view handle the gender, language_button and
 * language_text_view the unit, and gender_button the language.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.LocaleManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.syrotec.calitracker.AppTest;
import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.HomeActivity;
import com.syrotec.calitracker.View.LoginScreen;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen as the app shows it: HomeActivity's bottom navigation opens it for a
 *  signed-in user with a users/{uid} document. */
public class SettingsFragmentTest extends AppTest {
    private HomeActivity home;
    private SettingsFragment settings;
    private FirebaseUser user;

    private void open(Object... fields) {
        user = signIn("ann@example.com", "secret1");
        Map<String, Object> doc = new HashMap<>();
        // fields alternate name and value, so it must have even length.
        for (int i = 0; i < fields.length; i += 2) doc.put((String) fields[i], fields[i + 1]);
        userDoc().set(doc);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        home.bottomNav.setSelectedItemId(R.id.nav_settings);
        idle();
        settings = home.settingsFragment;
        while (shadowOf(home).getNextStartedActivity() != null) ;
    }

    private DocumentReference userDoc() {
        return FirebaseFirestore.getInstance().collection("users").document(user.getUid());
    }

    private Object field(String name) {
        // Reads the stored document again on each call, so a value written by the screen shows up
        // without reopening it.
        return userDoc().get().getResult().get(name);
    }

    private void click(int id) {
        settings.requireView().findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) settings.requireView().findViewById(id)).getText().toString();
    }

    /** Picks item (or none if -1) in the latest dialog and presses its Ok button. */
    private AlertDialog choose(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With -1 nothing is clicked, and Ok confirms whatever the dialog had selected when it
        // opened.
        if (item >= 0) dialog.getListView().performItemClick(null, item, item);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    @Test
    public void screenFillsFromUserDocument() {
        open("Gender", "Female", "DateOfBirth", "1/1/2000", "Metric", "Lb", "Notifications", true);
        assertEquals("Female", text(R.id.gender_text_view));
        // The age is the current year minus the birth year, so this expectation follows the clock.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 2000), text(R.id.age_text_view));
        assertEquals("Female", text(R.id.unit_text_view));
        assertEquals("LB", text(R.id.language_text_view));
        assertEquals("1/1/2000", text(R.id.birth_date));
        // With no stored language choice, English is shown.
        assertEquals("English", text(R.id.language_view));
        assertTrue(((CompoundButton) settings.requireView().findViewById(R.id.alarms_switch)).isChecked());
        assertFalse(((CompoundButton) settings.requireView().findViewById(R.id.screen_switch)).isChecked());
        // The document had no LockScreen field, and opening the screen writes false for it.
        assertEquals(false, field("LockScreen"));
    }

    @Test
    public void missingFieldsShowDefaults() {
        open("Email", "ann@example.com");
        // Without a Gender field the fallback text is shown, and without DateOfBirth no age can be
        // worked out.
        assertEquals("Prefer not to say", text(R.id.unit_text_view));
        assertEquals("", text(R.id.age_text_view));
        assertEquals("", text(R.id.birth_date));
        assertEquals(false, field("LockScreen"));
    }

    @Test
    public void unitPickerWritesKgOrLb() {
        open("Metric", "Lb");
        click(R.id.language_button);
        // Ok with no pick writes Kg although the document held Lb, so the dialog's starting choice
        // is Kg whatever is stored.
        choose(-1);
        assertEquals("Kg", field("Metric"));
        assertEquals("KG", text(R.id.language_text_view));
        click(R.id.language_button);
        // Item 1 is Lb.
        choose(1);
        assertEquals("Lb", field("Metric"));
        assertEquals("LB", text(R.id.language_text_view));
    }

    @Test
    public void languageIsStoredAndApplied() {
        open();
        click(R.id.gender_button);
        // Item 3 is French.
        choose(3);
        assertEquals("French", home.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("selected_language", null));
        assertEquals("French", text(R.id.language_view));
        // The choice reaches the fragment's resources and the platform LocaleManager, not only the
        // stored preference.
        assertEquals("fr", settings.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("fr", home.getSystemService(LocaleManager.class).getApplicationLocales().toLanguageTags());
        home.bottomNav.setSelectedItemId(R.id.nav_timer);
        // Leaving Settings and coming back shows the button in French, so the page's strings come
        // from the applied locale.
        home.bottomNav.setSelectedItemId(R.id.nav_settings);
        idle();
        assertEquals("Changer de langue", text(R.id.gender_button));
    }

    @Test
    public void unknownLanguageNameAppliesNothing() {
        open();
        // A stored name outside the dialog's list.
        home.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("selected_language", "Espagnol").commit();
        click(R.id.gender_button);
        // Ok with no pick then shows English and applies no locale.
        choose(-1);
        assertEquals("English", text(R.id.language_view));
        assertTrue(home.getSystemService(LocaleManager.class).getApplicationLocales().isEmpty());
    }

    @Test
    public void genderDialogWritesGender() {
        open("Gender", "Male");
        click(R.id.unit_button);
        // Item 1 is Female.
        choose(1);
        assertEquals("Female", field("Gender"));
        assertEquals("Female", text(R.id.unit_text_view));
    }

    @Test
    public void birthDatePickerWritesDate() {
        open("DateOfBirth", "1/1/2000");
        click(R.id.date_button);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so month 2 is stored as 3, written day first as
        // d/M/yyyy with no padding.
        dialog.updateDate(1990, 2, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("5/3/1990", field("DateOfBirth"));
        assertEquals("5/3/1990", text(R.id.birth_date));
    }

    @Test
    public void logOutOpensIntroSignedOut() {
        open();
        // Logging out both clears the Firebase user and starts LoginScreen.
        click(R.id.logout_button);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(LoginScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void supportOpensMailChooser() {
        open();
        click(R.id.support_button);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // A mailto URI with ACTION_SENDTO lets only mail apps take the intent.
        assertEquals("mailto:support@example.com", mail.getDataString());
    }

    private void delete(String email, String password) {
        click(R.id.delete_button);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.delete_email_input)).setText(email);
        ((TextView) dialog.findViewById(R.id.delete_password_input)).setText(password);
        // Ok with no list pick, which just submits the typed email and password.
        choose(-1);
    }

    @Test
    public void deleteAccountWithRightPassword() {
        open("Gender", "Male");
        delete("ann@example.com", "secret1");
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(userDoc().get().getResult().exists());
        // Signing in again with the old credentials fails, showing the account itself is gone, not
        // just signed out.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("ann@example.com", "secret1");
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(LoginScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteRefusesEmptyFieldsAndWrongPassword() {
        open("Gender", "Male");
        // A blank field gets a toast; a wrong password then leaves the user signed in, the
        // document intact and no screen started.
        delete("ann@example.com", "");
        assertEquals("Please enter your email and password", ShadowToast.getTextOfLatestToast());
        delete("ann@example.com", "wrong-password");
        assertSame(user, FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("Male", field("Gender"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void switchesWriteTheirFields() {
        open("LockScreen", false, "Notifications", false);
        // Each click flips the switch and writes its new state at once.
        click(R.id.screen_switch);
        assertEquals(true, field("LockScreen"));
        click(R.id.alarms_switch);
        assertEquals(true, field("Notifications"));
        // A second click writes false again, so every toggle is stored, not only the first.
        click(R.id.alarms_switch);
        assertEquals(false, field("Notifications"));
    }

    @Test
    public void interstitialIsRequested() {
        open();
        // Under Robolectric the Ads SDK answers with a failure, which AdLoadCallback only logs.
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.startsWith("Interstitial failed to load")));
    }
}
