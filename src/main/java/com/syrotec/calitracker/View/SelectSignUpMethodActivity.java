/*
 * Lets a new user choose between Google and email sign-up. onCreate finds each view, builds a
 * Google sign-in client that requests an ID token and email, and attaches click handlers, skipping
 * any view that findViewById did not find. A result whose request code equals the 100 set in the
 * constructor is turned into a Firebase credential from the account's ID token. That token is also
 * stored in the static UserProfile.idToken, and sign-in completion goes to
 * GoogleSignUpCompleteListener together with the account. On any exception the form is shown again
 * and a short toast reports the failure.
 */
package com.syrotec.calitracker.View;

import com.syrotec.calitracker.R;
import app.ui.SignUpClickListener2;
import app.ui.MultiClickListener;

import app.profile.UserProfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;

import app.support.CompatActivity;

import java.util.Objects;

import app.metrics.GoogleSignUpCompleteListener;

public final class SelectSignUpMethodActivity extends CompatActivity {
   public TextView titleText;
   public ProgressBar progressBar;
   public SignInButton googleSignInButton;
   public Button emailSignUpButton;
   public LinearLayout formContainer;
   public ImageView backButton;
   /**
    * Final and set to 100 in the constructor. onActivityResult compares each incoming code against
    * it.
    */
   public final int requestCode;
   public FirebaseAnalytics analytics;
   public final FirebaseFirestore firestore;

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode == this.requestCode) {
         Task<GoogleSignInAccount> accountTask = GoogleSignIn.getSignedInAccountFromIntent(data);

         try {
            GoogleSignInAccount account = accountTask.getResult(ApiException.class);
            // A null account leaves idToken null instead of throwing here, so the credential call
            // then receives null for both tokens.
            UserProfile.idToken = account != null ? account.getIdToken() : null;
            AuthCredential credential = GoogleAuthProvider.getCredential(UserProfile.idToken, null);
            FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(new GoogleSignUpCompleteListener(0, this, account));
         } catch (Exception e) {
               e.printStackTrace();
               // Each view is null-checked before use because the lookups in onCreate may have
               // returned null. The form views are shown and the progress bar is set to INVISIBLE.
               View view = this.progressBar;
            if (view != null) {
                  view.setVisibility(View.INVISIBLE);
            }

             view = this.titleText;
            if (view != null) {
                  view.setVisibility(View.VISIBLE);
            }

             view = this.googleSignInButton;
            if (view != null) {
                  view.setVisibility(View.VISIBLE);
            }

             view = this.emailSignUpButton;
            if (view != null) {
               view.setVisibility(View.VISIBLE);
            }

            view = this.formContainer;
            if (view != null) {
               view.setVisibility(View.VISIBLE);
            }

            Toast.makeText(this, this.getString(R.string.google_sign_in_failed), Toast.LENGTH_SHORT).show();
         }
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_select_sign_up_method);
      Objects.requireNonNull(this.getCompatActionBar()).hide();
      // The Kotlin extension getAnalytics on Firebase.INSTANCE returns the app's FirebaseAnalytics
      // instance.
      this.analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
      this.titleText = this.findViewById(R.id.sign_up_title);
      this.progressBar = this.findViewById(R.id.sign_up_progress);
      this.googleSignInButton = this.findViewById(R.id.google_sign_up_button);
      this.emailSignUpButton = this.findViewById(R.id.email_sign_up_button);
      this.formContainer = this.findViewById(R.id.sign_up_form);
      this.backButton = this.findViewById(R.id.sign_up_back);
      // requestIdToken lets the account carry the token that onActivityResult turns into a
      // credential.
      GoogleSignInOptions options = (new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)).requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com").requestEmail().build();
      GoogleSignInClient client = GoogleSignIn.getClient(this, options);
      View view = this.backButton;
      if (view != null) {
         // SignUpClickListener2 kind 0 serves the back button and kind 1 serves the email button.
         view.setOnClickListener(new SignUpClickListener2(this, 0));
      }

      view = this.googleSignInButton;
      if (view != null) {
         // The Google button's listener receives the client built above along with this activity.
         view.setOnClickListener(new MultiClickListener(0, client, this));
      }

      view = this.emailSignUpButton;
      if (view != null) {
         view.setOnClickListener(new SignUpClickListener2(this, 1));
      }

   }

   public SelectSignUpMethodActivity() {
      super();
      // The Firestore instance is also taken here, once for each activity instance.
      this.requestCode = 100;
      this.firestore = FirebaseFirestore.getInstance();
   }

}
