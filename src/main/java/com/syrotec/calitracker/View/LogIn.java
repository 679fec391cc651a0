/*
 * Runs the sign-in screen for email and for Google. onCreate wires it in a fixed order: initUi
 * finds the views and FirebaseAuth, then the Google client is built and bound to its button, then
 * the logo, login button and sign-up text get their click handlers. The last two steps need the
 * views found in the first. A Google result with request code 100 is turned into a Firebase
 * credential from the ID token, which is stored in the static UserProfile.idToken, and sign-in
 * completion goes to LoginCompleteListener. If the Google step fails, the form views are shown
 * again and the progress bar is hidden.
 */
package com.syrotec.calitracker.View;

import android.content.Context;
import android.view.View;
import com.syrotec.calitracker.R;
import app.ui.ClickHandler;
import app.ui.LoginClickListener;

import app.profile.UserProfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import app.support.CompatActivity;

import java.util.Objects;

import app.common.GoogleSignInClickListener;

import app.ui.LoginCompleteListener;

public class LogIn extends CompatActivity {
	/**
	 * Fades from full opacity to 80 percent. It is created with the activity and is not started
	 * anywhere in this class.
	 */
	public final AlphaAnimation clickAnimation = new AlphaAnimation(1.0F, 0.8F);
	public TextInputLayout emailLayout;
	public TextInputLayout passwordLayout;
	public ImageView logoImage;
	public ImageView headerImage;
	public TextInputEditText passwordInput;
	public TextInputEditText emailInput;
	public MaterialButton loginButton;
	public ProgressBar progressBar;
	public TextView titleText;
	public TextView signUpText;
	public FirebaseAnalytics analytics;
	public FirebaseAuth auth;
	public SignInButton googleSignInButton;
	public LinearLayout formContainer;
	public TextView linkText;

	@Override
	public final boolean dispatchTouchEvent(MotionEvent event) {
		// Any touch while a view has focus hides the soft keyboard first, then the event is
		// dispatched as usual.
		if (this.getCurrentFocus() != null) {
			((InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
		}

		return super.dispatchTouchEvent(event);
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 100 is handled here. Results with any other code go only to super.
		if (requestCode == 100) {
			Task<GoogleSignInAccount> accountTask = GoogleSignIn.getSignedInAccountFromIntent(data);

			try {
				// getResult(ApiException.class) throws the ApiException stored in the task when
				// Google sign-in failed, which sends control to the catch block.
				GoogleSignInAccount account = (GoogleSignInAccount)accountTask.getResult(ApiException.class);
				// The token is stored in the static UserProfile.idToken before it is used for the
				// credential. SelectSignUpMethodActivity writes the same field.
				UserProfile.idToken = account.getIdToken();
				// Only the ID token is supplied; the access token argument is null.
				AuthCredential credential = GoogleAuthProvider.getCredential(UserProfile.idToken, null);
				FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(new LoginCompleteListener(this));
				// The login event, with method GOOGLE_LOGIN, is logged as soon as sign-in is
				// started, before its outcome reaches LoginCompleteListener.
				Bundle params = new Bundle();
				params.putString("method", "GOOGLE_LOGIN");
				this.analytics.logEvent("login", params);
			} catch (ApiException e) {
				// All the views that initUi finds are made visible again, except the logo, and the
				// progress bar is set to INVISIBLE.
				Toast.makeText(this, R.string.google_sign_in_failed, Toast.LENGTH_SHORT).show();
				this.progressBar.setVisibility(View.INVISIBLE);
				this.passwordInput.setVisibility(View.VISIBLE);
				this.emailInput.setVisibility(View.VISIBLE);
				this.loginButton.setVisibility(View.VISIBLE);
				this.titleText.setVisibility(View.VISIBLE);
				this.headerImage.setVisibility(View.VISIBLE);
				this.emailLayout.setVisibility(View.VISIBLE);
				this.passwordLayout.setVisibility(View.VISIBLE);
				this.signUpText.setVisibility(View.VISIBLE);
				this.googleSignInButton.setVisibility(View.VISIBLE);
				this.linkText.setVisibility(View.VISIBLE);
				this.formContainer.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_log_in);
		this.analytics = FirebaseAnalytics.getInstance(this);
		Objects.requireNonNull(this.getCompatActionBar()).hide();
		// initUi must run first. The next two calls set listeners on googleSignInButton,
		// logoImage, loginButton and signUpText, and these fields are null until initUi runs.
		this.initUi();
		this.internalCodeState();
		this.initListeners();
	}

	private void internalCodeState() {
		// Requesting the ID token and email means the returned account carries the ID token that
		// onActivityResult turns into a Firebase credential.
		GoogleSignInOptions options = (new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)).requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com").requestEmail().build();
		GoogleSignInClient client = GoogleSignIn.getClient(this, options);
		this.googleSignInButton.setOnClickListener(new GoogleSignInClickListener(this, client));
	}

	private void initUi() {
		this.auth = FirebaseAuth.getInstance();
		this.logoImage = this.findViewById(R.id.login_logo);
		this.passwordInput = this.findViewById(R.id.password_input);
		this.emailInput = this.findViewById(R.id.email_input);
		this.loginButton = this.findViewById(R.id.login_button);
		this.signUpText = this.findViewById(R.id.sign_up_text);
		this.progressBar = this.findViewById(R.id.login_progress);
		this.titleText = this.findViewById(R.id.login_title);
		this.headerImage = this.findViewById(R.id.login_header);
		this.emailLayout = this.findViewById(R.id.email_layout);
		this.passwordLayout = this.findViewById(R.id.password_layout);
		this.googleSignInButton = this.findViewById(R.id.google_sign_in_button);
		this.linkText = this.findViewById(R.id.forgot_password_text);
		this.formContainer = this.findViewById(R.id.login_form);
	}

	private void initListeners() {
		// The logo uses a ClickHandler with kind 0. LoginClickListener kind 0 serves the login
		// button and kind 1 serves the sign-up text.
		this.logoImage.setOnClickListener(new ClickHandler(this, 0));
		this.loginButton.setOnClickListener(new LoginClickListener(this, 0));
		this.signUpText.setOnClickListener(new LoginClickListener(this, 1));
	}

}
