/*
 * Shows the email verification screen with the action bar hidden and looks up its button, progress
 * bar and status text. Clicks on the button are handled by a FragmentHolder, built with kind 2,
 * this activity and the user who was signed in when the screen was created.
 */
package com.syrotec.calitracker.View;

import com.syrotec.calitracker.R;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.support.CompatActivity;

import java.util.Objects;

import app.common.FragmentHolder;

public class EmailVerification extends CompatActivity {
   public Button verifyButton;
   public FirebaseAuth auth;
   public TextView statusText;
   public ProgressBar progressBar;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_email_verification);
      Objects.requireNonNull(this.getCompatActionBar()).hide();
      this.verifyButton = this.findViewById(R.id.verify_button);
      this.progressBar = this.findViewById(R.id.verification_progress);
      this.statusText = this.findViewById(R.id.verification_status);
      this.auth = FirebaseAuth.getInstance();
      // This is read once in onCreate, so the listener keeps this user even if the sign-in state
      // changes later. It is null when nobody is signed in.
      FirebaseUser currentUser = this.auth.getCurrentUser();
      this.verifyButton.setOnClickListener(new FragmentHolder(2, this, currentUser));
   }

}
