/*
 * Hosts the main screen: a bottom navigation bar, one fragment container and a set of fragments
 * that are created once per activity instance. On create it shows the home fragment, restores the
 * tab stored in HomeViewModel, reads the signed-in user's Firestore document, requests an in-app
 * review flow and requests consent information. Tab selection and the view model's tabState are
 * each sent to a separate HomeConsentHandler bound to this activity. AppUpdateHelper links three
 * stages: its request code filters activity results, onResume checks for updates through its
 * manager, and onDestroy unregisters it from that manager.
 */
package com.syrotec.calitracker.View;

import com.syrotec.calitracker.R;
import app.ui.SettingsFragment;
import app.ui.ResendCodeFragment;
import app.ui.TaggedCallback;
import app.ui.HomeConsentHandler;
import app.ui.UserDocListener;
import app.ui.TabsFragment2;
import app.ui.TabsFragment;
import app.ui.MenuFragment;
import app.ui.ReviewFlowListener;

import app.start.StartFragment;

import app.exercise.AdvancedExercisesFragment;

import com.google.android.play.core.appupdate.AppUpdateManager;

import app.viewmodel.HomeViewModel;

import app.consent.ConsentParamsBuilder;
import app.consentparams.ConsentParams;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

import app.support.CompatActivity;

import app.stretching.StretchingFragment;

import java.util.Objects;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.SuccessCallbackListener;
import app.ui2.StateListenerAdapter;
import app.ui2.AppUpdateHelper;

public class HomeActivity extends CompatActivity {
   public BottomNavigationView bottomNav;
   public HomeViewModel viewModel;
   public FirebaseAuth auth;
   public final StartFragment homeFragment;
   public AppUpdateHelper appUpdateListener;
   public FirebaseAnalytics analytics;
   public zzj consentInfo;
   public final FirebaseFirestore firestore;
   public final TabsFragment2 progressFragment;
   public final SettingsFragment settingsFragment;
   public final ResendCodeFragment timerFragment;
   public final TabsFragment calculatorsFragment;

   @Override
   public final boolean dispatchTouchEvent(MotionEvent event) {
      // Any touch while a view has focus hides the soft keyboard first. The event is then
      // dispatched normally, so taps still reach their target.
      if (this.getCurrentFocus() != null) {
         ((InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
      }

      return super.dispatchTouchEvent(event);
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Any result other than RESULT_OK for the update request code, including a cancel, is
      // logged as a failure.
      if (requestCode == this.appUpdateListener.requestCode && resultCode != RESULT_OK) {
         Log.e("ERROR", "Update flow failed! Result code: " + resultCode);
      }

   }

   // Back navigation is delegated to the fragment currently shown in the container.
   @Override
   public final void onBackPressed() {
      Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

      // super.onBackPressed is never called. If the container holds any other fragment, or none,
      // pressing back does nothing.
      if (fragment instanceof StretchingFragment) {

         ((StretchingFragment) fragment).navigateToHome();

      } else if (fragment instanceof AdvancedExercisesFragment) {

         ((AdvancedExercisesFragment) fragment).openHomeActivity();

      } else if (fragment instanceof MenuFragment) {

         ((MenuFragment) fragment).openHome();

      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_home);
      this.analytics = FirebaseAnalytics.getInstance(this);
      Objects.requireNonNull(this.getCompatActionBar()).hide();
      this.auth = FirebaseAuth.getInstance();
      this.appUpdateListener = new AppUpdateHelper(this);
      this.bottomNav = this.findViewById(R.id.bottom_nav);
      // The view model outlives configuration changes, so selectedItemId carries the chosen tab
      // across recreation.
      this.viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
      // replace puts the home fragment in the container on every onCreate, including recreation,
      // before the stored tab is selected again.
      transaction.replace(R.id.fragment_container, this.homeFragment, null);
      transaction.commit();
      this.viewModel.tabState.observe(this, new HomeConsentHandler(this));
      // The selection listener is set before setSelectedItemId so that the restored item is
      // delivered to it. The observer and this listener are two separate HomeConsentHandler
      // instances.
      this.bottomNav.setOnItemSelectedListener(new HomeConsentHandler(this));
      this.bottomNav.setSelectedItemId(this.viewModel.selectedItemId);
      FirebaseUser currentUser = this.auth.getCurrentUser();
      // The user document is read only when someone is signed in. Otherwise a long toast is
      // shown.
      if (currentUser != null) {
         // The document keyed by the user's uid in the users collection is fetched once. Its
         // result goes to UserDocListener with kind 0.
         this.firestore.collection("users").document(currentUser.getUid()).get().addOnCompleteListener(new UserDocListener(this, 0));
      } else {
         Toast.makeText(this, R.string.not_signed_in, Toast.LENGTH_LONG).show();
      }

      ReviewManager reviewManager = ReviewManagerFactory.create(this);
      // A review flow is requested on every onCreate. The completion listener receives both this
      // activity and the same manager.
      reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(this, reviewManager));
      ConsentParamsBuilder paramsBuilder = new ConsentParamsBuilder(1);
      paramsBuilder.tagForUnderAge = false;
      // The params are built only after tagForUnderAge is set to false, so that value is the one
      // sent with the consent request.
      ConsentParams params = new ConsentParams(paramsBuilder);
      this.consentInfo = zza.zza(this).zzb();
      // Besides the activity and the params, the request takes a new HomeConsentHandler and a
      // TaggedCallback built with 1 as its two callbacks.
      this.consentInfo.requestConsentInfoUpdate(this, params, new HomeConsentHandler(this), new TaggedCallback(1));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      AppUpdateHelper updateHelper = this.appUpdateListener;
      AppUpdateManager updateManager = updateHelper.updateManager;
      // The helper is removed as a listener from the update manager that the helper itself holds.
      updateManager.unregisterListener(updateHelper);
   }

   @Override
   public final void onResume() {
      super.onResume();
      AppUpdateHelper updateHelper = this.appUpdateListener;
      Task updateInfoTask = updateHelper.updateManager.getAppUpdateInfo();
      // Update info is fetched on every resume, not only at start. A successful result passes
      // through a SuccessCallbackListener that wraps a StateListenerAdapter for the helper, built
      // with 1.
      updateInfoTask.addOnSuccessListener(new SuccessCallbackListener(0, new StateListenerAdapter(updateHelper, 1)));

   }

   /**
    * Firestore and all the tab fragments are created here, once per instance. onCreate places only
    * homeFragment, and this class attaches none of the others.
    */
   public HomeActivity() {
      super();
      this.firestore = FirebaseFirestore.getInstance();
      this.homeFragment = new StartFragment();
      this.progressFragment = new TabsFragment2();
      this.settingsFragment = new SettingsFragment();
      this.timerFragment = new ResendCodeFragment();
      this.calculatorsFragment = new TabsFragment();
   }
}
