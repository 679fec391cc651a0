/*
 * Plays a YouTube video in an activity that can switch to fullscreen, and also registers a back
 * callback and starts the Mobile Ads setup. The player view is initialized by hand. Automatic
 * initialization is turned off, a FullscreenViewListener receives the view and the container used
 * for fullscreen content, and a PlayerInitListener is handed to initialize. The youTubePlayer and
 * isFullscreen fields are public and are never written in this class.
 */
package com.syrotec.calitracker.View;

import com.syrotec.calitracker.R;
import app.ui.FullscreenBackCallback;
import app.ui.FullscreenViewListener;
import app.ui.AdInitListener;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedDispatcher;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import com.google.android.gms.ads.MobileAds;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

import app.youtube.listener.PlayerInitListener;

import app.support.CompatActivity;

import java.util.Objects;

public final class FullscreenYouTubeActivity extends CompatActivity {
   public YouTubePlayer youTubePlayer;
   public boolean isFullscreen;
   /**
    * This is created in the constructor, so it already exists when onCreate registers it. It is
    * added without a lifecycle owner, so it stays registered until it is removed explicitly.
    */
   public final FullscreenBackCallback backPressedCallback;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_fullscreen_youtube);
      Objects.requireNonNull(this.getCompatActionBar()).hide();
      OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();
      FullscreenBackCallback callback = this.backPressedCallback;
      dispatcher.addCallback(callback);
      MobileAds.initialize(this, new AdInitListener(this));
      YouTubePlayerView playerView = this.findViewById(R.id.youtube_player);
      FrameLayout fullscreenContainer = this.findViewById(R.id.fullscreen_container);
      IFramePlayerOptions.Builder optionsBuilder = new IFramePlayerOptions.Builder();
      // controls(1) shows the player controls, and fullscreen(1) shows the fullscreen button whose
      // presses reach the fullscreen listener.
      optionsBuilder.controls(1);
      optionsBuilder.fullscreen(1);
      IFramePlayerOptions options = optionsBuilder.build();
      // This must be false before the manual initialize call below. The check that follows throws
      // IllegalStateException otherwise, so with this order it never fires.
      playerView.setEnableAutomaticInitialization(false);
      FullscreenViewListener fullscreenListener = new FullscreenViewListener(this, playerView, fullscreenContainer);
      playerView.addFullscreenListener(fullscreenListener);
      PlayerInitListener initListener = new PlayerInitListener(this, 2);
      if (playerView.getEnableAutomaticInitialization()) {
         throw new IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false.");
      }
      playerView.initialize(initListener, true, options);
      // Observing the activity lifecycle lets the player view react to pause and destroy events
      // without any extra calls here.
      this.getLifecycle().addObserver(playerView);
   }

   public FullscreenYouTubeActivity() {
      super();
      this.backPressedCallback = new FullscreenBackCallback(this);
   }
}
