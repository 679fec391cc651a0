/*
 * Builds the account-creation form, keeping its layouts, inputs, buttons and Firebase handles in
 * public fields so code holding this activity can reach them. onCreate finds each view, hides the
 * action bar and wires the checkbox, back button, submit button and the confirm-password field to
 * listener objects. Every touch also dismisses the soft keyboard.
 */
package com.syrotec.calitracker.View;

import app.ui.SignUpClickListener;

import app.calories.DatePickerListener;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syrotec.calitracker.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.support.CompatActivity;

import java.util.Calendar;
import java.util.Objects;

import app.common.FragmentHolder;

import listeners.TermsCheckedListener;

public class Sign_Up extends CompatActivity {


    /**
     * Passed as the code for the back button, while submit uses 1 with the same listener class.
     */
    public static final int DEFAULT_VALUE = 0;
    public FirebaseAuth auth;
    /**
     * Set to the current date and time when the activity object is built, before onCreate runs.
     */
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Matched in onCreate to views: firstInput is the user name, secondInput the password,
     * thirdInput the first name, fourthInput the last name and fifthInput the confirm-password
     * field.
     */
    public TextInputEditText secondInput, fifthInput, firstInput, thirdInput, fourthInput;

    /**
     * Created with the object, so it is usable even before onCreate.
     */
    public final FirebaseFirestore firestore = FirebaseFirestore.getInstance();

    public ImageView logoImage, backButton;

    public TextInputLayout secondLayout, fifthLayout, thirdLayout, fourthLayout, firstLayout;

    public Button submitButton;

    public TextView termsText;

    public CheckBox termsCheckBox;

    public LinearLayout container;

    public ProgressBar progressBar;

    public FirebaseAnalytics analytics;




    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Without this check, a touch when nothing holds focus would call getWindowToken on null
        // and throw.
        if(this.getCurrentFocus()!= null) {
            InputMethodManager inputMethodManager = (InputMethodManager)this.getSystemService(
                    Activity.INPUT_METHOD_SERVICE);

            // Runs on every touch, before the event is dispatched, so tapping anywhere closes the
            // keyboard.
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        // The event still goes to the views, so taps keep working after the keyboard closes.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_sign_up);
        analytics = FirebaseAnalytics.getInstance(this);

        // Built with this activity and code 2, then handed to FragmentHolder for clicks on
        // fifthInput.
        DatePickerListener datePickerListener = new DatePickerListener(this, 2);

        logoImage = (ImageView) findViewById(R.id.iv_logo_signUp);
        thirdLayout = (TextInputLayout) findViewById(R.id.firstNameLayout);
        fourthLayout = (TextInputLayout) findViewById(R.id.lastNameLayout);
        firstLayout = (TextInputLayout) findViewById(R.id.userNameLayout);
        secondLayout = (TextInputLayout) findViewById(R.id.passwordSignUpLayout);
        fifthLayout = (TextInputLayout) findViewById(R.id.confirmPasswordSignUpLayout);

        progressBar = findViewById(R.id.progressBar1);

        termsCheckBox = findViewById(R.id.check_box);
        termsText = findViewById(R.id.privacy_Policy);
        // Without a LinkMovementMethod, links in the policy text would not respond to taps.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        container = findViewById(R.id.container);

        Objects.requireNonNull(getActionBarHelper()).hide();

        auth = FirebaseAuth.getInstance();

        submitButton = (Button)findViewById(R.id.btn_save_signup);

        thirdInput = (TextInputEditText) findViewById(R.id.signUpFirstNameInput);
        fourthInput = (TextInputEditText) findViewById(R.id.signUpLastNameInput);
        firstInput = (TextInputEditText) findViewById(R.id.signUpUserName);
        secondInput = (TextInputEditText) findViewById(R.id.signUpPassword);
        fifthInput = (TextInputEditText) findViewById(R.id.signUpConfirmPassword);
        backButton = findViewById(R.id.go_back_buttom);

        //Terms and conditions checkBox
        termsCheckBox.setOnCheckedChangeListener((new TermsCheckedListener(this, 3)));



        //Go back
        backButton.setOnClickListener(new SignUpClickListener(this, DEFAULT_VALUE));


        //Enable datepicker
        fifthInput.setOnClickListener(new FragmentHolder(6, this, datePickerListener));


        // Submit uses the same class as the back button, told apart by code 1.
        submitButton.setOnClickListener(new SignUpClickListener(this, 1));











    }

}
