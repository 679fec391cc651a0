/*
 * Sets up the unit-system step of sign-up: it inflates the layout, hides the action bar and
 * attaches listeners to five text views. The metric and imperial buttons share one toggle listener
 * class, each passing itself first, the other button second, and the codes 0 and 1. Back and
 * delete share one navigation listener class with codes 0 and 1.
 */
package com.syrotec.calitracker.View;

import app.ui.MetricNavClickListener;
import app.ui.MetricToggleListener;

import android.os.Bundle;
import android.widget.TextView;

import com.syrotec.calitracker.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.support.CompatActivity;

import java.util.Objects;

import app.common.FragmentHolder;

public class SignUpSelectMetric extends CompatActivity  {

    /**
     * Both flags start false on each new instance and are public, so any code holding this
     * activity can change them; nothing in this class reads them.
     */
    public boolean selectionPending = false;
    public boolean selectionLocked = false;
    public FirebaseAuth mAuth;
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.signup_activity_select_metrics);

        FirebaseFirestore firestore = FirebaseFirestore.getInstance();

        // Assigned only in onCreate, so mAuth is null before it runs.
        mAuth = FirebaseAuth.getInstance();

        // Throws NullPointerException if no helper is returned, so no listener below would be
        // attached.
        Objects.requireNonNull(getActionBarHelper()).hide();

        TextView metricBtn = (TextView) findViewById(R.id.btn_metric);
        TextView imperialBtn = (TextView) findViewById(R.id.btn_Imperial);
        TextView previousBtn = (TextView)findViewById(R.id.tv_sbmetric_prev_btn);
        TextView continueBtn = (TextView)findViewById(R.id.btn_continue);
        TextView anti_delete = (TextView)findViewById(R.id.anti_delete);


        //checks which button was pressed
        metricBtn.setOnClickListener((new MetricToggleListener(this, metricBtn, imperialBtn, 0)));

        //checks which button was pressed
        imperialBtn.setOnClickListener((new MetricToggleListener(this, imperialBtn, metricBtn, 1)));

        //go back
        previousBtn.setOnClickListener(new MetricNavClickListener(this, 0));

        //Continue
        continueBtn.setOnClickListener(new FragmentHolder(5, this, firestore));

        // Uses the same listener class as the back button, told apart only by code 1 instead of 0.
        anti_delete.setOnClickListener(new MetricNavClickListener(this, 1));

    }



}
