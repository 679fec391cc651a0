/*
 * Shows the final sign-up screen with the action bar hidden. Its finish button gets a
 * DeleteAccountHost listener built with this activity and kind 5. The Firestore instance is taken
 * when the object is created.
 */
package com.syrotec.calitracker.View;

import com.syrotec.calitracker.R;
import android.os.Bundle;
import android.widget.Button;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.support.DeleteAccountHost;
import app.support.CompatActivity;

import java.util.Objects;

public class SignUpEnd extends CompatActivity {
   public FirebaseAuth auth;
   public final FirebaseFirestore firestore = FirebaseFirestore.getInstance();

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_sign_up_end);
      Objects.requireNonNull(this.getCompatActionBar()).hide();
      this.auth = FirebaseAuth.getInstance();
      Button finishButton = this.findViewById(R.id.finish_button);
      finishButton.setOnClickListener(new DeleteAccountHost(this, 5));
   }

}
