/*
 * Menu screen fragment that works once its layout is inflated. It logs an analytics select-content
 * event, fills a RecyclerView from two string-array resources plus a fixed icon list, and wires
 * the play and share buttons. If the fragment is added and visible at that moment, it also loads a
 * banner ad. The ad view is then paused, resumed and destroyed alongside the fragment's own
 * lifecycle, and each hook skips it when no ad was set up.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.DeleteAccountHost;
import app.ui2.ClickListener;
import app.ui2.MenuAdapter;
import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.HomeActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MenuFragment extends Fragment {

    public static final int DEFAULT_VALUE;
    public String[] names;
    public String[] descriptions;
    public ImageView playButton;
    public RecyclerView list;
    public ImageView shareButton;
    public AdView adView;
    public FirebaseAnalytics analytics;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Starts HomeActivity with the enter/exit animation pair; it does nothing when the fragment is
     * detached and getActivity() returns null.
     */
    public void openHome(){
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, HomeActivity.class));
            activity.overridePendingTransition(R.anim.enter_exit, R.anim.exit_enter);
        }
    }

    /**
     * Eight drawable ids handed to MenuAdapter next to the names and descriptions read from
     * R.array.names and R.array.descriptions.
     */
    public final int[] icons = new int[]{R.drawable.ic_baseline_sports_gymnastics_24, R.drawable.ic_baseline_display_settings_24, R.drawable.ic_baseline_arrow_left_24, R.drawable.ic_pushup, R.drawable.ic_settings_display_24, R.drawable.ic_arrow_back_24, R.drawable.ic_arrow_end_24, R.drawable.ic_walk};

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // adView is only assigned when the visibility check in onViewCreated passed, so it may be
        // null here and in onPause and onResume.
        if (adView != null) {
            adView.destroy();
        }
        shareButton.setOnClickListener(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        playButton = view.findViewById(R.id.play_button);
        list = view.findViewById(R.id.recyclerView);
        shareButton = view.findViewById(R.id.share_button);

        analytics = FirebaseAnalytics.getInstance(requireContext());

        Resources resources = getResources();
        names = resources.getStringArray(R.array.names);
        descriptions = resources.getStringArray(R.array.descriptions);
        // The event is logged on every view creation, so coming back to this fragment logs it
        // again.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "3");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "BASE_TRAINING");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "FEATURE");

        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        playButton.setOnClickListener(new ClickListener(this, 1));

        FragmentActivity activity = getActivity();
        // The adapter's data is assigned directly through its fields, all before setAdapter
        // attaches it to the list.
        MenuAdapter menuAdapter = new MenuAdapter();
        menuAdapter.activity = activity;
        menuAdapter.names = names;
        menuAdapter.descriptions = descriptions;
        menuAdapter.icons = icons;
        list.setAdapter(menuAdapter);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));

        // At this point the view has just been inflated; unless the fragment is already both added
        // and visible, no ad is requested for this view.
        if (this.isAdded() && this.isVisible()) {
            adView = view.findViewById(R.id.menu_test_ad_view);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // bringToFront raises the ad view above its siblings in the parent's drawing order.
            adView.bringToFront();
        }

        shareButton.setOnClickListener(new DeleteAccountHost(this, 3));

    }
}
