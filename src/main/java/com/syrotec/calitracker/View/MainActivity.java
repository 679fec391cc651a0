package com.syrotec.calitracker.View;

import com.syrotec.calitracker.R;
import app.ui.MainAuthStateListener;

import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;

import app.support.CompatActivity;

import java.util.Objects;

public class MainActivity extends CompatActivity {
   public final MainAuthStateListener authStateListener;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_main);
      Objects.requireNonNull(this.getCompatActionBar()).hide();
      FirebaseAuth auth = FirebaseAuth.getInstance();
      // Firebase calls the listener once right after it is added, so the current sign-in state is
      // handled without waiting for a change. Keeping it in a final field lets the same instance
      // be removed, as onDestroy does.
      auth.addAuthStateListener(this.authStateListener);
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      FirebaseAuth.getInstance().removeAuthStateListener(this.authStateListener);
   }

   public MainActivity() {
      super();
      this.authStateListener = new MainAuthStateListener(this);
   }
}
