/*
 * Sets up the gender step of sign-up by inflating its layout, hiding the action bar and giving
 * each button a separate listener object built with this activity. The male and female buttons
 * share one listener class, each passing itself first, the other button second, and the codes 0
 * and 1. Nothing here reads the two flags.
 */
package com.syrotec.calitracker.View;

import app.ui.GenderToggleListener;

import android.os.Bundle;
import android.widget.TextView;

import com.syrotec.calitracker.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.support.CompatActivity;
import app.support.DeleteAccountHost;

import java.util.Objects;

import app.common.FragmentHolder;

/**
 * Sign-up step for choosing a gender. selectionPending (male) and selectionLocked (female) both
 * start false on every new instance.
 */
public class SignUpSelectGender extends CompatActivity {
    /**
     * Public, so any code holding this activity can read or change these flags.
     */
    public boolean selectionPending = false;
    public boolean selectionLocked = false;
    public FirebaseAuth mAuth;




    @Override
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.signup_activity_select_gender);

        TextView deleteBtn = findViewById(R.id.anti_delete_gender);
        TextView continueBtn = findViewById(R.id.btn_continue_gender);
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();

        // Assigned only here, so mAuth is null until onCreate has run.
        mAuth = FirebaseAuth.getInstance();

        // requireNonNull throws NullPointerException if the helper returns null, which stops
        // onCreate before any listener is attached.
        Objects.requireNonNull(getActionBarHelper()).hide();

        TextView maleBtn = (TextView) findViewById(R.id.btn_male);
        TextView femaleBtn = (TextView) findViewById(R.id.btn_female);


        //checks which button was pressed
        maleBtn.setOnClickListener((new GenderToggleListener(this, maleBtn, femaleBtn, 0)));

        //checks which button was pressed
        femaleBtn.setOnClickListener((new GenderToggleListener(this, femaleBtn, maleBtn, 1)));

        // The delete control gets its own handler built with this activity and code 6.
        deleteBtn.setOnClickListener(new DeleteAccountHost(this, 6));


        // Continue passes this activity and the Firestore instance to FragmentHolder with code 4.
        continueBtn.setOnClickListener(new FragmentHolder(4, this, firestore));


    }



}
