/*
 * Sets up the push notification step of sign-up: it shows its layout, hides the action bar and
 * wires the three controls. Each control's listener receives this activity, and the listener kind
 * picks its branch.
 */
package com.syrotec.calitracker.View;

import app.ui.PushNavClickListener;
import app.ui2.CheckBoxCheckedListener;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syrotec.calitracker.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.support.CompatActivity;

import java.util.Objects;

/**
 * Sign-up step for push notifications: the checkbox subscribes to the topic and saves the choice,
 * previous goes back to the unit step and continue goes on to the last step.
 */
public class SignUpPushNotifications extends CompatActivity {
    public FirebaseAuth firebaseAuth;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.signup_activity_push_notifications);
        // requireNonNull makes a missing action bar fail at once rather than later.
        Objects.requireNonNull(getActionBarHelper()).hide();
        // Kept in a public field, where listeners that are given this activity can read it.
        firebaseAuth = FirebaseAuth.getInstance();

        CheckBox pushCheckBox = findViewById(R.id.push_checkbox);
        TextView previousBtn = findViewById(R.id.push_previous);
        TextView continueBtn = findViewById(R.id.push_continue);

        // Kind 2 is CheckBoxCheckedListener's push branch.
        pushCheckBox.setOnCheckedChangeListener(new CheckBoxCheckedListener(2, this, FirebaseFirestore.getInstance()));
        // Kind 0 is previous and kind 1 is continue; one listener class serves both buttons.
        previousBtn.setOnClickListener(new PushNavClickListener(this, 0));
        continueBtn.setOnClickListener(new PushNavClickListener(this, 1));
    }
}
