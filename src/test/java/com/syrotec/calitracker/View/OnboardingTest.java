/*
 * Walks the launcher, intro, sign-in, sign-up and the sign-up steps by clicking their views. Each
 * click's outcome is checked by the activity it starts, the toast shown, form errors and the
 * users/{uid} Firestore document. The helpers share one pattern: click performs the click, and
 * next idles the main looper and takes the next started intent, so each call sees only what
 * happened since the last. Accounts come from AppTest.signIn or createUserWithEmailAndPassword,
 * and newUser also writes an empty document and fills UserProfile's static email and password.
 */
package com.syrotec.calitracker.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import app.profile.UserProfile;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.syrotec.calitracker.AppTest;
import com.syrotec.calitracker.R;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** Onboarding and sign-in through the screens as the app joins them, then the rules. */
public class OnboardingTest extends AppTest {
    static final String EMAIL = "ann@example.com", PASSWORD = "secret1";

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Clicks the view; returns the screen the click started, if any. */
    static String click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return next(activity);
    }

    static String next(Activity activity) {
        idle();
        // getNextStartedActivity takes the intent off the queue, so a second call returns null
        // unless another screen was started in between.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static String name(Class<?> screen) {
        return screen.getName();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static DocumentSnapshot doc() {
        // Needs a signed-in user, since getCurrentUser is dereferenced, and a get task that is
        // already complete, since getResult is read at once.
        return FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).get().getResult();
    }

    /** A signed-up user with the users/{uid} document, as the sign-up steps find them. */
    static void newUser() {
        signIn(EMAIL, PASSWORD);
        // set with an empty map makes sure the document exists when a step writes to it.
        FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).set(new HashMap<>());
        UserProfile.email = EMAIL;
        UserProfile.password = PASSWORD;
    }

    static void fill(Sign_Up form, String dateOfBirth) {
        // The five inputs take email, password, first name, last name and date of birth, in that
        // order. The terms box is ticked so only the field under test can block the save.
        form.firstInput.setText(EMAIL);
        form.secondInput.setText(PASSWORD);
        form.thirdInput.setText("Ann");
        form.fourthInput.setText("Lee");
        form.fifthInput.setText(dateOfBirth);
        form.termsCheckBox.setChecked(true);
    }

    /** The result Google's account picker (not rebuilt here) returns: a Google account with an ID token. */
    static Intent googlePick() {
        // The claims are JSON in URL-safe Base64 and form the middle of the token's three
        // dot-separated parts. Their email and name are the ones later expected on the Firebase
        // user and the document.
        String claims = Base64.getUrlEncoder().encodeToString("{\"email\":\"gus@example.com\",\"name\":\"Gus Lee\"}".getBytes());
        GoogleSignInAccount account = GoogleSignInAccount.zaa("1", "h." + claims + ".s", "gus@example.com", "Gus Lee", "Gus", "Lee", null, 9999999999L, "1", new HashSet<>());
        // The extras googleSignInAccount and googleSignInStatus carry the account and a success
        // status, as the picker's result intent does.
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    /** Taps the Google button and answers the account picker it starts (request 100) with the result. */
    static void pickGoogle(Activity activity, View button, int resultCode, Intent result) {
        ((ViewGroup) button).getChildAt(0).performClick();
        // The picker must have been started for a result with request code 100. Its intent is then
        // answered with the given result code and data, as when the user picks or cancels.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, picker.requestCode);
        shadowOf(activity).receiveResult(picker.intent, resultCode, result);
    }

    @Test
    public void nobodySignedInGoesToTheIntroOnce() {
        MainActivity main = start(MainActivity.class);
        // Nobody is signed in, so the launcher opens the intro and finishes itself.
        assertEquals(name(LoginScreen.class), next(main));
        assertTrue(main.isFinishing());
        // The finished launcher does not route again when the user signs up later.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(EMAIL, PASSWORD);
        // Null: a user who appears after the launcher has finished starts no further screen.
        assertNull(next(main));
    }

    @Test
    public void introLoopsTheVideoPagesTheSlidesAndOpensSignUpAndSignIn() {
        LoginScreen intro = start(LoginScreen.class);
        VideoView video = intro.findViewById(R.id.intro_video);
        video.stopPlayback();
        // After playback is stopped, firing the completion listener must put the video back in
        // START, so the listener restarts it and the intro loops.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertEquals(3, intro.pagerAdapter.getItemCount());
        intro.viewPager.setCurrentItem(2);
        // With page 2 of 3 selected, only the third indicator uses the active drawable; each dot
        // is checked by the resource it was created from.
        int[] dots = {R.drawable.indicator_inactive, R.drawable.indicator_inactive, R.drawable.indicator_active};
        for (int i = 0; i < 3; i++) {
            assertEquals(dots[i], shadowOf(((ImageView) intro.indicatorLayout.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        // As asserted, intro_sign_in_button opens the sign-up choice and intro_sign_up_button
        // opens LogIn.
        assertEquals(name(SelectSignUpMethodActivity.class), click(intro, R.id.intro_sign_in_button));
        assertEquals(name(LogIn.class), click(intro, R.id.intro_sign_up_button));
    }

    @Test
    public void verifiedUserSignsInByEmailAndGoesHome() {
        signIn(EMAIL, PASSWORD);
        // Signs out after the set-up so the login form does the signing in itself.
        FirebaseAuth.getInstance().signOut();
        LogIn login = start(LogIn.class);
        login.emailInput.setText(EMAIL);
        login.passwordInput.setText(PASSWORD);
        assertEquals(name(HomeActivity.class), click(login, R.id.login_button));
    }

    @Test
    public void resetNeedsAnEmailThenMailsTheLink() {
        LogIn login = start(LogIn.class);
        click(login, R.id.sign_up_text);
        // Tapping sign_up_text with no email only toasts valid_email_forget; with an email entered
        // it toasts forget instead.
        assertEquals(login.getString(R.string.valid_email_forget), toast());
        login.emailInput.setText(EMAIL);
        click(login, R.id.sign_up_text);
        assertEquals(login.getString(R.string.forget), toast());
    }

    @Test
    public void logoGoesBackToTheIntro() {
        LogIn login = start(LogIn.class);
        assertEquals(name(LoginScreen.class), click(login, R.id.login_logo));
        // Besides opening the intro, the login screen finishes itself.
        assertTrue(login.isFinishing());
    }

    @Test
    public void googleSignInGoesHome() {
        LogIn login = start(LogIn.class);
        pickGoogle(login, login.googleSignInButton, Activity.RESULT_OK, googlePick());
        assertEquals(name(HomeActivity.class), next(login));
        // The Firebase user takes the email of the picked account.
        assertEquals("gus@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void signUpChoiceOpensTheEmailFormOrGoesBack() {
        SelectSignUpMethodActivity choice = start(SelectSignUpMethodActivity.class);
        assertEquals(name(Sign_Up.class), click(choice, R.id.email_sign_up_button));
        assertEquals(name(LoginScreen.class), click(choice, R.id.sign_up_back));
    }

    @Test
    public void googleSignUpWritesTheDocumentAndGoesToTheSteps() {
        SelectSignUpMethodActivity choice = start(SelectSignUpMethodActivity.class);
        pickGoogle(choice, choice.googleSignInButton, Activity.RESULT_OK, googlePick());
        assertEquals(name(SignUpSelectGender.class), next(choice));
        // A Google sign-up fills the document from the account, FirstName from its given name and
        // Email from its address, and writes the Kg default for Metric.
        assertEquals("Gus", doc().getString("FirstName"));
        assertEquals("gus@example.com", doc().getString("Email"));
        assertEquals("Kg", doc().getString("Metric"));
    }

    @Test
    public void emailSignUpMakesTheAccountAndDocumentAndMailsTheLink() {
        Sign_Up form = start(Sign_Up.class);
        fill(form, "");
        form.fifthInput.performClick();
        // Clicking the date field opens a DatePickerDialog. Months there count from 0, so
        // updateDate(2001, 2, 7) is 7 March 2001.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2001, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(name(EmailVerification.class), click(form, R.id.btn_save_signup));
        assertEquals(EMAIL, FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // The stored date is day/month/year with the month 1-based and not padded, so 7 March 2001
        // becomes 07/3/2001.
        assertEquals("07/3/2001", doc().getString("DateOfBirth"));
        assertEquals("Lee", doc().getString("LastName"));
        // The form has no gender field, so the default Prefer not to say is written.
        assertEquals("Prefer not to say", doc().getString("Gender"));
        // true here is the test's check that sign-up mailed a verification link to the address.
        assertTrue(FirebaseAuth.openVerificationLink(EMAIL));
    }

    @Test
    public void verificationGoesOnOnceTheLinkIsOpened() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(EMAIL, PASSWORD);
        FirebaseAuth.getInstance().getCurrentUser().sendEmailVerification();
        EmailVerification check = start(EmailVerification.class);
        // Before the link is opened, the verify button starts nothing and shows
        // email_not_verified_yet.
        assertNull(click(check, R.id.verify_button));
        assertEquals(check.getString(R.string.email_not_verified_yet), check.statusText.getText().toString());
        FirebaseAuth.openVerificationLink(EMAIL);
        assertEquals(name(SignUpSelectGender.class), click(check, R.id.verify_button));
    }

    @Test
    public void genderStepSavesTheLastToggleOrSkips() {
        newUser();
        SignUpSelectGender step = start(SignUpSelectGender.class);
        click(step, R.id.btn_male);
        // Male is tapped, then female; only the last toggle counts, so Female is saved.
        click(step, R.id.btn_female);
        assertEquals(name(SignUpSelectMetric.class), click(step, R.id.btn_continue_gender));
        assertEquals("Female", doc().getString("Gender"));
        // Skipping with anti_delete_gender leads to the same next step.
        assertEquals(name(SignUpSelectMetric.class), click(step, R.id.anti_delete_gender));
    }

    @Test
    public void unitsStepSavesTheLastToggleGoesBackOrSkips() {
        newUser();
        SignUpSelectMetric step = start(SignUpSelectMetric.class);
        click(step, R.id.btn_metric);
        click(step, R.id.btn_Imperial);
        assertEquals(name(SignUpPushNotifications.class), click(step, R.id.btn_continue));
        // Metric then Imperial saves Lb. The previous button returns to the gender step, and
        // anti_delete skips ahead.
        assertEquals("Lb", doc().getString("Metric"));
        assertEquals(name(SignUpSelectGender.class), click(step, R.id.tv_sbmetric_prev_btn));
        assertEquals(name(SignUpPushNotifications.class), click(step, R.id.anti_delete));
    }

    @Test
    public void notificationsStepSavesTheCheckboxAndMovesOn() {
        newUser();
        SignUpPushNotifications step = start(SignUpPushNotifications.class);
        // Each click toggles the checkbox and writes Notifications at once: true after the first
        // click and false after the second.
        click(step, R.id.push_checkbox);
        assertEquals(true, doc().get("Notifications"));
        click(step, R.id.push_checkbox);
        assertEquals(false, doc().get("Notifications"));
        assertEquals(name(SignUpSelectMetric.class), click(step, R.id.push_previous));
        assertEquals(name(SignUpEnd.class), click(step, R.id.push_continue));
    }

    @Test
    public void finishOpensHome() {
        SignUpEnd end = start(SignUpEnd.class);
        assertEquals(name(HomeActivity.class), click(end, R.id.finish_button));
        // The final step finishes itself after opening Home.
        assertTrue(end.isFinishing());
    }

    // The rules and error paths beneath these screens.

    @Test
    public void launcherSendsAVerifiedUserHomeAndTellsAnUnverifiedOne() {
        signIn(EMAIL, PASSWORD);
        // A verified user goes straight to Home.
        assertEquals(name(HomeActivity.class), next(start(MainActivity.class)));
        // createUserWithEmailAndPassword leaves the new, unverified account as the current user.
        // The next launcher therefore sends it to the intro with the email_verified toast.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("new@example.com", PASSWORD);
        MainActivity main = start(MainActivity.class);
        assertEquals(name(LoginScreen.class), next(main));
        assertEquals(main.getString(R.string.email_verified), toast());
    }

    @Test
    public void emailSignInRejectsEmptyFieldsAWrongPasswordAndAnUnverifiedEmail() {
        LogIn login = start(LogIn.class);
        // With both fields empty, no screen starts and each layout shows its own error.
        assertNull(click(login, R.id.login_button));
        assertEquals(login.getString(R.string.valid_email), login.emailLayout.getError().toString());
        assertEquals(login.getString(R.string.valid_password), login.passwordLayout.getError().toString());
        // The account exists but is not verified; signing out means the form must sign in.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(EMAIL, PASSWORD);
        FirebaseAuth.getInstance().signOut();
        login.emailInput.setText(EMAIL);
        login.passwordInput.setText("wrong1");
        assertNull(click(login, R.id.login_button));
        // After the failed attempt the login button is visible again.
        assertEquals(login.getString(R.string.failed_login), toast());
        assertEquals(View.VISIBLE, login.loginButton.getVisibility());
        login.passwordInput.setText(PASSWORD);
        assertNull(click(login, R.id.login_button));
        // With the right password, the unverified email is refused with email_verified, and the
        // form comes back with the progress bar hidden.
        assertEquals(login.getString(R.string.email_verified), toast());
        assertEquals(View.VISIBLE, login.loginButton.getVisibility());
        assertEquals(View.INVISIBLE, login.progressBar.getVisibility());
    }

    @Test
    public void cancelledGooglePickToastsAndRestoresTheForm() {
        LogIn login = start(LogIn.class);
        pickGoogle(login, login.googleSignInButton, Activity.RESULT_CANCELED, new Intent());
        // A cancelled picker toasts google_sign_in_failed on LogIn and restores the buttons on
        // both screens; nobody is signed in afterwards.
        assertEquals(login.getString(R.string.google_sign_in_failed), toast());
        assertEquals(View.VISIBLE, login.loginButton.getVisibility());
        SelectSignUpMethodActivity choice = start(SelectSignUpMethodActivity.class);
        pickGoogle(choice, choice.googleSignInButton, Activity.RESULT_CANCELED, new Intent());
        assertEquals(View.VISIBLE, choice.emailSignUpButton.getVisibility());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void signUpNeedsEveryFieldAndTheTerms() {
        Sign_Up form = start(Sign_Up.class);
        TextView[] inputs = {form.firstInput, form.secondInput, form.thirdInput, form.fourthInput, form.fifthInput};
        TextInputLayout[] layouts = {form.firstLayout, form.secondLayout, form.thirdLayout, form.fourthLayout, form.fifthLayout};
        int[] errors = {R.string.email_hint, R.string.password_hint, R.string.age_hint, R.string.weight_hint, R.string.height_hint};
        // Each pass refills the form and empties one field. Only that field's layout may carry an
        // error and every other must be null, so errors from the previous pass must have been
        // cleared. Objects.toString maps a null error to null and any other error to its String
        // for the compare.
        for (int empty = 0; empty < 5; empty++) {
            fill(form, "07/3/2001");
            inputs[empty].setText("");
            assertNull(click(form, R.id.btn_save_signup));
            for (int i = 0; i < 5; i++) {
                assertEquals(i == empty ? form.getString(errors[i]) : null, Objects.toString(layouts[i].getError(), null));
            }
        }
        fill(form, "07/3/2001");
        // All fields are filled but the terms are unticked, so terms_error_toast shows and no
        // account is created.
        form.termsCheckBox.setChecked(false);
        assertNull(click(form, R.id.btn_save_signup));
        assertEquals(form.getString(R.string.terms_error_toast), toast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void takenEmailRestoresTheSignUpForm() {
        // The email is already taken by an account made and signed out beforehand.
        signIn(EMAIL, PASSWORD);
        FirebaseAuth.getInstance().signOut();
        Sign_Up form = start(Sign_Up.class);
        fill(form, "07/3/2001");
        assertNull(click(form, R.id.btn_save_signup));
        // The refused sign-up toasts email_already_exists, shows the submit button again and
        // leaves nobody signed in.
        assertEquals(form.getString(R.string.email_already_exists), toast());
        assertEquals(View.VISIBLE, form.submitButton.getVisibility());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
