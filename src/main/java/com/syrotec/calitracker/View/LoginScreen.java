/*
 * Shows the intro screen: a background video, a horizontal pager of three slide fragments with a
 * row of dot indicators, and sign-in and sign-up buttons. Screen orientation is fixed before the
 * layout is set. setupVideo loads the bundled raw video and starts it, once on create and again on
 * every resume, each time with a VideoLoopListener of a different kind. The pager callback
 * receives the indicator count and the indicator array, and the first dot starts as active.
 */
package com.syrotec.calitracker.View;

import android.content.pm.ActivityInfo;
import com.syrotec.calitracker.R;
import app.ui.VideoLoopListener;
import app.ui.LoginScreenClickListener;
import app.ui.ImageSliderPageListener;

import app.slides.FirstSlideFragment;
import app.slides.SecondSlideFragment;
import app.slides.ThirdSlideFragment;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.viewpager2.widget.ViewPager2;

import app.support.CompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ui2.SlidePagerAdapter;

public class LoginScreen extends CompatActivity {
	public ViewPager2 viewPager;
	public LinearLayout indicatorLayout;
	public SlidePagerAdapter pagerAdapter;

	@Override
	public final void onBackPressed() {
		// super.onBackPressed is not called, so back only applies the fade transition and the
		// screen stays open.
		this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// NOSENSOR keeps the orientation from following the device's rotation sensor.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		this.setContentView(R.layout.activity_login_screen);
		Objects.requireNonNull(this.getCompatActionBar()).hide();
		Button signInbtn = this.findViewById(R.id.intro_sign_in_button);
		Button signUpBtn = this.findViewById(R.id.intro_sign_up_button);
		signInbtn.setOnClickListener(new LoginScreenClickListener(this, 0));
		signUpBtn.setOnClickListener(new LoginScreenClickListener(this, 1));
		this.setupVideo(1);
		this.viewPager = this.findViewById(R.id.slide_pager);
		this.indicatorLayout = this.findViewById(R.id.slide_indicators);
		this.pagerAdapter = new SlidePagerAdapter(this.getSupportFragmentManager(), this.getLifecycle());
		FirstSlideFragment firstSlide = new FirstSlideFragment();
		((ArrayList)this.pagerAdapter.fragments).add(firstSlide);
		SecondSlideFragment secondSlide = new SecondSlideFragment();
		((ArrayList)this.pagerAdapter.fragments).add(secondSlide);
		ThirdSlideFragment thirdSlide = new ThirdSlideFragment();
		((ArrayList)this.pagerAdapter.fragments).add(thirdSlide);
		this.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
		this.viewPager.setAdapter(this.pagerAdapter);
		this.viewPager.bringToFront();
		// The indicators are sized from the adapter's item count, not from a fixed number.
		int slideCount = this.pagerAdapter.getItemCount();
		ImageView[] indicators = new ImageView[slideCount];

		for(int i = 0; i < slideCount; ++i) {
			indicators[i] = new ImageView(this);
			ImageView indicator = indicators[i];
			Context appContext = this.getApplicationContext();
			indicator.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.indicator_inactive));
			ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margins are in pixels: 8 on the left and 8 on the right, so neighbouring dots sit 16
			// pixels apart.
			params.setMargins(8, 0, 8, 0);
			this.indicatorLayout.addView(indicators[i], params);
		}

		// This needs at least one slide. With a count of 0, indicators[0] throws
		// ArrayIndexOutOfBoundsException.
		ImageView firstIndicator = indicators[0];
		Context appContext = this.getApplicationContext();
		firstIndicator.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.indicator_active));
		// Registers the page change callback on the pager's callback list
		this.viewPager.registerOnPageChangeCallback(new ImageSliderPageListener(this, slideCount, indicators));
	}

	@Override
	public final void onResume() {
		super.onResume();
		// onResume also runs after onCreate, so on first launch the video is set up twice, the
		// second time with kind 0.
		this.setupVideo(0);
	}

	private void setupVideo(int listenerKind) {
		VideoView videoView = this.findViewById(R.id.intro_video);
		// The URI is made of the android.resource scheme, this app's package name and the numeric
		// id of R.raw.intro_video.
		String videoUri = "android.resource://" + this.getPackageName() + "/" + R.raw.intro_video;
		videoView.setVideoURI(Uri.parse(videoUri));
		videoView.start();
		// The completion listener is set after start, and the kind is passed to it unchanged.
		videoView.setOnCompletionListener(new VideoLoopListener(videoView, listenerKind));
	}
}
